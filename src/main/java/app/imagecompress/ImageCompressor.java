/*
 * Compresses images into an images folder under the app cache directory with default bounds of
 * 612x816, JPEG and quality 80, handing each call to BitmapUtils.writeCompressed.
 */
package app.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {
  private int maxWidth = 612;
  private int maxHeight = 816;
  private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  private int quality = 80;
  private String outputDir;

  public ImageCompressor(Context context) {
    this.outputDir = context.getCacheDir().getPath() + File.separator + "images";
  }

  public File compress(File imageFile) throws IOException {
    // Keeps the source name, so two inputs with the same name write to the same output file.
    return compressTo(imageFile, imageFile.getName());
  }

  public File compressTo(File imageFile, String filename) throws IOException {
    return BitmapUtils.writeCompressed(
        imageFile,
        maxWidth,
        maxHeight,
        format,
        quality,
        outputDir + File.separator + filename
    );
  }


}
