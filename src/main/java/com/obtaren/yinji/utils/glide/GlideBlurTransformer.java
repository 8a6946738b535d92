/*
 * Draws the source scaled down by sampling into a pooled bitmap, then blurs that small bitmap in
 * place with three rounds of horizontal and vertical box blur and returns it at the reduced size.
 * Sampling is at least 1 and the reduced size at least 1x1. Radius and sampling define equality,
 * hash and the cache key.
 */
package com.obtaren.yinji.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image: scaled down by sampling, then three box-blur passes of the given radius (close
 * to a gaussian blur).
 */
public class GlideBlurTransformer extends BitmapTransformation {
    private static final String ID = "com.obtaren.yinji.utils.glide.GlideBlurTransformer";
    private final int radius;
    private final int sampling;

    public GlideBlurTransformer(Context context, int radius, int sampling) {
        this.radius = radius;
        // Values below 1 become 1, which keeps the size division and the 1/sampling scale defined.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas fits the whole source into the smaller bitmap: with sampling 4 a
        // 400x300 image becomes 100x75, and the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Each pass blurs rows from pixels into temp, then columns from temp back into pixels, so
        // the result ends up in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, true);
            boxBlur(temp, pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One box blur along rows (horizontal) or columns, from src into dst, with a running sum. */
    private void boxBlur(int[] src, int[] dst, int width, int height, boolean horizontal) {
        // lines is how many rows or columns there are, length the pixels in each, and step the
        // array distance between neighbours.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        for (int line = 0; line < lines; line++) {
            int first = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums with the window for i = 0, pixels 0 to radius, capped at the
            // line's end.
            for (int k = 0; k <= Math.min(radius, length - 1); k++) {
                int p = src[first + k * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // n counts only pixels inside the line, so edges average a shorter window: radius
                // 2 gives n = 3 at i = 0 and n = 5 in the middle.
                int n = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;
                dst[first + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                // The window then slides one step: the pixel leaving on the left is subtracted and
                // the one entering on the right added, ready for i + 1.
                if (i - radius >= 0) {
                    int p = src[first + (i - radius) * step];
                    a -= p >>> 24;
                    r -= (p >> 16) & 0xff;
                    g -= (p >> 8) & 0xff;
                    b -= p & 0xff;
                }
                if (i + radius + 1 < length) {
                    int p = src[first + (i + radius + 1) * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformer && ((GlideBlurTransformer) o).radius == radius
                && ((GlideBlurTransformer) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "," + sampling).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
