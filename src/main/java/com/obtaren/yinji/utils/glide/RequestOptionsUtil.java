/*
 * Builds Glide RequestOptions from a few parameters: placeholder and error images, a fixed
 * override size, and a rounded-corner transform whose radius goes through DensityUtil.dp2px. The
 * short overloads chain into longer ones, filling in 0 for absent values.
 */
package com.obtaren.yinji.utils.glide;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obtaren.yinji.utils.DensityUtil;

public class RequestOptionsUtil {
    public static RequestOptions getOptions(Context context) {
        return getOptions(context, 0, 0);
    }

    public static RequestOptions getOptions(Context context, int[] overrideSize) {
        // Chains to getOptions(context, overrideSize, 0) and then to getOptions(context, 0, 0,
        // overrideSize, 0), so it yields only the size override.
        return getOptions(context, overrideSize, 0);
    }

    public static RequestOptions getOptions(Context context, int[] overrideSize, int radius) {
        return getOptions(context, 0, 0, overrideSize, radius);
    }

    public static RequestOptions getOptions(Context context, int loadingResId, int loadFailResId) {
        return new RequestOptions()
                .placeholder(loadingResId) // 占位符，加载过程中显示
                .error(loadFailResId); // 错误占位符
    }

    public static RequestOptions getOptions(int type, int loadingResId, int radius) {
        return new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius))); // 圆角
    }

    /**
     * overrideSize needs at least two entries, width then height, or the array access throws.
     * Radius 0 gives the override alone. For example, {200, 100} with radius 8 gives override(200,
     * 100), then CenterCrop and RoundedCorners(dp2px(8)).
     */
    public static RequestOptions getOptions(Context context, int loadingResId, int loadFailResId, int[] overrideSize, int radius) {
        if (radius == 0) {
            return new RequestOptions()
                    .override(overrideSize[0], overrideSize[1]); // 指定尺寸
        } else {
            return new RequestOptions()
                    .override(overrideSize[0], overrideSize[1]) // 指定尺寸
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius)));
        }
    }

    public static RequestOptions getOptions(Context context, int loadingResId, int loadFailResId, int[] overrideSize, int radius, boolean isRing) {
        if (radius == 0) {
            return new RequestOptions()
                    .override(overrideSize[0], overrideSize[1]); // 指定尺寸
        } else {
            // Differs from the five-argument overload only in fitting the image with FitCenter
            // instead of cropping it before the corners are rounded.
            return new RequestOptions()
                    .override(overrideSize[0], overrideSize[1]) // 指定尺寸
                    .transforms(new FitCenter(), new RoundedCorners(DensityUtil.dp2px(radius)));
        }
    }

    /**
     * type is used as the corner radius; GlideUtils reaches this overload by passing a radius.
     */
    public static RequestOptions getOptions(int type) {
        return new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(type)));
    }
}
