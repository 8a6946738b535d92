/*
 * Loads an image source of any type T into an ImageView with Glide, picking a RequestOptions
 * preset per method: plain, center-cropped, rounded, circular or blurred. Each preset method
 * builds its options and passes them to the four-argument showImageView, which holds the Context
 * guard. The blur method calls Glide itself and repeats that guard. getInstance offers one shared
 * instance.
 */
package com.obtaren.yinji.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obtaren.yinji.utils.DensityUtil2;

public class GlideImageUtil<T> {
    private final static String TAG = "GlideImageUtil";
    /**
     * Raw-typed shared instance, created on the first getInstance call and reused afterwards.
     */
    private static GlideImageUtil instance = null;

    public GlideImageUtil() {
    }

    public static GlideImageUtil getInstance() {
        if (instance == null)
            instance = new GlideImageUtil();
        return instance;
    }

    public void showImageToImageView(Context context, T t, ImageView imageView) {
        // Disk-caches the transformed resource and turns off animation, with no scaling transform.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();

        showImageView(context, t, imageView, options);
    }

    @SuppressLint("NewApi")
    public void showImageView(Context context, T t, ImageView imageView, RequestOptions options) {
        // With no Context, or with an Activity that is already destroyed, the load is skipped and
        // the ImageView is left as it was, so Glide.with never receives a dead Activity.
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed()))
            return;

        Glide.with(context)
                .load(t)
                .apply(options)
                .into(imageView);
    }

    public void showImageView(Context context, T t, ImageView imageView) {
        // Passes 0 for width and height, so it gets the center-cropped preset.
        showImageView(context, t, imageView, 0, 0);
    }

    @SuppressLint("NewApi")
    public void showImageView(Context context, T t, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .centerCrop();

        showImageView(context, t, imageView, options);
    }

    @SuppressLint("NewApi")
    public void showRoundImageView(Context context, T t, ImageView imageView) {
        showRoundImageView(context, t, imageView, 4);
    }

    @SuppressLint("NewApi")
    public void showRoundImageView(Context context, T t, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame. No
        // disk strategy or dontAnimate is set here, so Glide's defaults apply.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil2.dip2px(context, radius)));

        showImageView(context, t, imageView, options);
    }

    @SuppressLint("NewApi")
    public void showCircleImageView(Context context, T t, ImageView imageView) {
        showCircleImageView(context, t, imageView, 0, 0);
    }

    @SuppressLint("NewApi")
    public void showCircleImageView(Context context, T t, ImageView imageView, int strokeWidth, int strokeColor) {
        // The circle preset bypasses the disk cache, and the no-stroke overload passes 0 for both
        // stroke values to CircleTransform.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .transforms(new CircleTransform(strokeWidth, strokeColor));

        showImageView(context, t, imageView, options);
    }

    @SuppressLint("NewApi")
    public void showBlurImageView(Context context, T t, ImageView imageView) {
        // Default radius 40 and sampling 1, passed straight to GlideBlurTransformer.
        showBlurImageView(context, t, imageView, 40, 1);
    }

    @SuppressLint("NewApi")
    public void showBlurImageView(Context context, T t, ImageView imageView, int radius, int sampling) {
        // Needed here because this path calls Glide directly rather than through showImageView.
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed()))
            return;

        Glide.with(context)
                .load(t)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformer(context, radius, sampling)))
                .into(imageView);
    }

    @SuppressLint("NewApi")
    public void showRoundGifImageView(Context context, T t, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil2.dip2px(context, radius)));

        showImageView(context, t, imageView, options);
    }
}
