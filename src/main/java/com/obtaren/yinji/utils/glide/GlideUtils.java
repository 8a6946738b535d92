/*
 * Static helpers that load an Object or String source into an ImageView with Glide. Each pairs a
 * base RequestOptions, taken from RequestOptionsUtil or from Glide's circleCropTransform, with its
 * own cache and animation settings. Methods without a Context argument take it from
 * view.getContext(), so the view must not be null.
 */
package com.obtaren.yinji.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * desc ： Glide 图片加载
 * note ：通用设置 RequestOptionsUtil
 */

public class GlideUtils {

    /**
     * 显示带圆角的 图片
     *
     * @param objectUrl
     * @param view
     * @param radius    圆角半径（dp）
     */
    public static void loadCornersPic(Object objectUrl, ImageView view, int radius) {
        // With a single int argument, getOptions resolves to the getOptions(int type) overload,
        // which uses the value as the corner radius under CenterCrop.
        Glide.with(view.getContext())
                .load(objectUrl)
                .apply(RequestOptionsUtil.getOptions(radius)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                ).into(view);
    }


    /**
     * 显示圆形 图片，不缓存
     *
     * @param mContext
     * @param objectUrl
     * @param view
     */
    public static void loadPicWithCorners(Context mContext, String objectUrl, ImageView view) {
        // Bypasses both the disk and memory caches, so every call fetches and decodes the source
        // again.
        Glide.with(mContext)
                .load(objectUrl)
                .apply(RequestOptions
                        .circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(view);
    }

    /**
     * 原图加载
     *
     * @param objectUrl
     * @param view
     */
    public static void loadImg2View(Object objectUrl, ImageView view) {
        // getOptions(Context) goes through getOptions(context, 0, 0), giving placeholder and error
        // resource ids of 0 before the cache and animation settings are added.
        Glide.with(view.getContext())
                .load(objectUrl)
                .apply(RequestOptionsUtil.getOptions(view.getContext())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate())//禁用动画，防止图片闪动
                .into(view);
    }

    /**
     * 原图加载
     *
     * @param objectUrl
     * @param view
     * @param errorRoad
     */
    public static void loadImg2View(Object objectUrl, ImageView view, int errorRoad) {
        // The error call here replaces the 0 set by getOptions(Context), so errorRoad is what
        // shows on failure.
        Glide.with(view.getContext())
                .load(objectUrl)
                .apply(RequestOptionsUtil.getOptions(view.getContext())
                        .error(errorRoad)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate())
                .into(view);
    }


    /**
     * 显示直播带圆角的 图片
     *
     * @param objectUrl
     * @param view
     * @param radius    圆角半径（dp）
     */
    public static void loadLiveCornersPic(Object objectUrl, ImageView view, int radius, int placeholderId, int errorResId) {
        // Same rounded base as loadCornersPic, with placeholderId shown while loading and
        // errorResId shown on failure.
        Glide.with(view.getContext())
                .load(objectUrl)
                .apply(RequestOptionsUtil.getOptions(radius)
                        .placeholder(placeholderId)
                        .error(errorResId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                ).into(view);
    }

}
