package app.callback;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Called with the cropped bitmap and the Uri of the image it was cropped from.
 */
public interface ImageSaveListener {
    void onImageCropped(Bitmap croppedImage, Uri sourceUri);
}
