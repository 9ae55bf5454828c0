/*
 * Defines the base for image loaders: each subclass says whether it accepts a request and returns
 * a Result holding either a decoded Bitmap or a raw okio Source, plus where it came from and an
 * orientation value. The static helpers support a two-pass decode. createBitmapOptions turns on
 * bounds-only decoding when the request has a target size. A bounds-only decode then fills
 * outWidth and outHeight. calculateInSampleSize picks a downscale factor and clears the bounds
 * flag so the next decode with the same options yields pixels.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

import okio.Source;

public abstract class RequestHandler {

  public abstract boolean canHandleRequest(Request data);

  public abstract Result load(Request request, int networkPolicy)
      throws IOException;

  /**
   * These three defaults give no retries, no retry on a network change and no replay; a subclass
   * overrides them to opt in.
   */
  int getRetryCount() {
    return 0;
  }

  boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  boolean supportsReplay() {
    return false;
  }

  public static final class Result {
    private final Picasso.LoadedFrom loadedFrom;
    private final Source source;
    private final int rotation;
    private final Bitmap bitmap;

    /**
     * Both public constructors fix rotation at 0, so only the package-private constructor can
     * carry another orientation value.
     */
    public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
      this(Utils.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
    }

    public Result(Source source, Picasso.LoadedFrom loadedFrom) {
      this(null, Utils.checkNotNull(source, "source == null"), loadedFrom, 0);
    }

    /**
     * Throws AssertionError when both or neither of bitmap and source are non-null; the public
     * constructors reject a null argument before this check.
     */
    Result(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int rotation) {
      // Exactly one of bitmap or source must be present.
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = Utils.checkNotNull(loadedFrom, "loadedFrom == null");
      this.rotation = rotation;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }

    int getExifOrientation() {
      return rotation;
    }

    public Picasso.LoadedFrom getLoadedFrom() {
      return loadedFrom;
    }
    public Source getSource() {
      return source;
    }
  }

  /**
   * True only when options exist and bounds-only decoding is still on, meaning the request had a
   * size and calculateInSampleSize has not yet run, since that method clears the flag.
   */
  static boolean requiresInSampleSize(BitmapFactory.Options options) {
    return options != null && options.inJustDecodeBounds;
  }

  static BitmapFactory.Options createBitmapOptions(Request data) {
    final boolean justBounds = data.hasSize();
    final boolean hasConfig = data.config != null;
    BitmapFactory.Options options = null;
    // Options are built only when a flag or preferred config needs them; otherwise null is
    // returned, which requiresInSampleSize reads as false.
    if (justBounds || hasConfig || data.purgeable) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inInputShareable = data.purgeable;
      options.inPurgeable = data.purgeable;
      if (hasConfig) {
        options.inPreferredConfig = data.config;
      }
    }
    return options;
  }

  static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options,
      Request data) {
    // Reads the source size from outWidth and outHeight, so it must follow a bounds-only decode
    // that filled them.
    calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, data);
  }

  /**
   * Example: a 4000x3000 source with a 1000x1000 target gives ratios 4 (width) and 3 (height), so
   * 4 when request.centerInside is set and 3 otherwise. A zero target on one axis sizes by the other axis
   * alone; a source that already fits keeps 1.
   */
  static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
      BitmapFactory.Options options, Request request) {
    int sampleSize = 1;
    if (height > reqHeight || width > reqWidth) {
      if (reqHeight == 0) {
        sampleSize = (int) Math.floor((float) width / (float) reqWidth);
      } else if (reqWidth == 0) {
        sampleSize = (int) Math.floor((float) height / (float) reqHeight);
      } else {
        final int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
        final int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
        // With ratios 4 and 3, centerInside takes 4 so both axes fit inside the target (1000x750),
        // otherwise 3 gives 1333x1000, which covers the target on both axes.
        sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
      }
    }
    // A floored ratio can be 0, for example width 500 against reqWidth 1000 when only the height
    // exceeds its target; BitmapFactory treats any inSampleSize of 1 or less as 1.
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
  }
}
