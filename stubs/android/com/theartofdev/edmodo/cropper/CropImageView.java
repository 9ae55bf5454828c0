// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not served by
// Maven Central): written from the app's calls only. An ImageView without the interactive crop
// window: it shows the whole image and getCroppedImage returns the largest centred part of it that
// has the set aspect ratio (1:1 unless changed), scaled down to fit the requested size.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private Uri imageUri;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int loadGeneration;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        loadGeneration++;
        bitmap = bm;
        imageUri = null;
        super.setImageBitmap(bm);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** Decodes the image on a background thread and shows it when done. */
    public void setImageUriAsync(final Uri uri) {
        if (uri == null) {
            return;
        }
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        // Unlike the library, this decodes the whole image at full size with no EXIF rotation. A
        // failed load is only logged and leaves the previous image in place.
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("CropImageView", "Failed to load image " + uri, e);
            }
            final Bitmap result = decoded;
            handler.post(() -> {
                if (generation != loadGeneration || result == null) {
                    return;
                }
                bitmap = result;
                imageUri = uri;
                CropImageView.super.setImageBitmap(result);
            });
        }, "CropImageView-load").start();
    }

    public Bitmap getCroppedImage() {
        return getCroppedImage(0, 0);
    }

    /**
     * The centred crop at the set aspect ratio, scaled down (never up) to fit inside reqWidth by
     * reqHeight; 0 means no limit. Null when no image is loaded.
     */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * aspectRatioY / aspectRatioX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectRatioX / aspectRatioY;
        }
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        float scale = 1f;
        if (reqWidth > 0 && cropWidth > reqWidth) {
            scale = Math.min(scale, reqWidth / (float) cropWidth);
        }
        if (reqHeight > 0 && cropHeight > reqHeight) {
            scale = Math.min(scale, reqHeight / (float) cropHeight);
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        return cropped;
    }
}
