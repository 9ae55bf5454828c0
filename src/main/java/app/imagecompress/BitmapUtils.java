/*
 * Decodes an image file downsampled by a power of two, turns it upright from its EXIF orientation
 * and writes it compressed to a destination path. writeCompressed drives the flow through
 * decodeSampled, which reads the bounds, gets the factor from calculateSampleSize, then decodes
 * and rotates.
 */
package app.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapUtils {
  static File writeCompressed(File imageFile, int maxWidth, int maxHeight,
      Bitmap.CompressFormat compressFormat, int quality, String destinationPath)
      throws IOException {
    FileOutputStream fileOutputStream = null;
    File file = new File(destinationPath);
    File parent = file.getParentFile();
    // Missing parent directories are created so the FileOutputStream can open the destination, and
    // an existing file there is overwritten.
    if (!parent.exists()) {
      parent.mkdirs();
    }
    try {
      fileOutputStream = new FileOutputStream(destinationPath);
      decodeSampled(imageFile, maxWidth, maxHeight)
          .compress(compressFormat, quality, fileOutputStream);
    } finally {
      // The stream is flushed and closed even when decoding or compressing throws, and that
      // exception still reaches the caller.
      if (fileOutputStream != null) {
        fileOutputStream.flush();
        fileOutputStream.close();
      }
    }
    return new File(destinationPath);
  }

  static Bitmap decodeSampled(File imageFile, int maxWidth, int maxHeight) throws IOException {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // This first pass fills only outWidth and outHeight, so the sample size is chosen without
    // allocating pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
    options.inSampleSize = calculateSampleSize(options, maxWidth, maxHeight);
    options.inJustDecodeBounds = false;
    // decodeFile returns null for an unreadable image, which is reported as an IOException.
    Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
    if (bm == null) {
      throw new IOException("Unable to decode image: " + imageFile.getAbsolutePath());
    }
    ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

    Matrix matrix = new Matrix();
    // Only the three plain rotations are handled; any other orientation, mirrored ones included,
    // leaves the matrix as identity.
    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
      matrix.postRotate(90);
    }
    else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
      matrix.postRotate(180);
    }
    else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
      matrix.postRotate(270);
    }
    return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true); // rotating bitmap
  }

  /**
   * Doubles the factor while both halved sides divided by it stay at or above the limits, using
   * the stored sides before rotation; 4000x3000 against 612x816 halves to 2000 and 1500, passes at
   * 1, fails at 2 since 750 < 816, and returns 2.
   */
  private static int calculateSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
    int height = options.outHeight;
    int width = options.outWidth;
    int sampleSize = 1;
    if (height > maxHeight || width > maxWidth) {
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      while (halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth) {
        sampleSize *= 2;
      }
    }
    return sampleSize;
  }
}
