/*
 * Center-crops a bitmap to its largest square and paints it as a filled circle into a new pooled
 * bitmap, optionally with a ring on top. The output is sized by the source's shorter side, not by
 * outWidth and outHeight. Equality, hash and disk cache key all derive from stroke width and
 * colour, so equal settings share cached results.
 */
package com.obtaren.yinji.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle, with an optional ring of strokeWidth pixels in strokeColor.
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "com.obtaren.yinji.utils.glide.CircleTransform";
    private final int strokeWidth;
    private final int strokeColor;

    public CircleTransform(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For a 300x200 source, size is 200 and centerCrop keeps the middle 200x200; an already
        // square source can come back as the same bitmap.
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Marked as having alpha so the corners outside the circle stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (strokeWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(strokeWidth);
            ring.setColor(strokeColor);
            // A stroke is centered on its path, so the radius is reduced by half the width to keep
            // the whole ring inside: width 4 on size 200 draws at radius 98, covering 96 to 100.
            canvas.drawCircle(r, r, r - strokeWidth / 2f, ring);
        }
        // Only an intermediate crop goes back to the pool; the source bitmap belongs to Glide.
        if (square != toTransform) {
            pool.put(square);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).strokeWidth == strokeWidth
                && ((CircleTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return (ID + strokeWidth + "," + strokeColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + strokeWidth + "," + strokeColor).getBytes(Charset.forName("UTF-8")));
    }
}
