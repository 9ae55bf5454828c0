package app.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * LRU cache for bitmaps loaded by the image loader.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    /**
     * The max size is in bytes, because sizeOf measures each entry by its pixel data.
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    public static int calculateCacheSize(Context context){
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;

        // Set the cache size as 3 screens worth of bytes.
        final int screenBytes = screenWidth * screenHeight
                * 4; // 4 = Bytes_Per_Pixel for ARGB8888
        // Example: a 1080 x 1920 screen at 4 bytes per pixel gives 8,294,400 bytes, so the cache
        // holds 24,883,200 bytes. The int product can overflow on a very large display.
        final int cacheSize = screenBytes * 3; // Cache = 3 screens worth of bytes
        return cacheSize;
    }

    public BitmapLruCache(Context context) {
        this(calculateCacheSize(context));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counts the bytes of pixel rows, so eviction follows memory use rather than entry count.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
