package app.callback;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Called with the saved bitmap and the Uri it was written to.
 */
public interface ImageSaveListener {
    void onImageSaved(Bitmap bitmap, Uri url);
}
