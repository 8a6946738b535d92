/*
 * Banner image loader that loads each path through Glide after CommonMethod.checkUrl rewrites it.
 * Memory caching stays on, the crossfade is off, and the empty-photo drawable serves as both
 * placeholder and error image.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.bg_enmpty_photo)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.mipmap.bg_enmpty_photo);

        // The request is bound to the application context, not the calling screen; path must be
        // non-null, since toString is called on it.
        Glide.with(context.getApplicationContext())
                .load(CommonMethod.checkUrl(path.toString()))
                .apply(options)
                .into(imageView);

    }

}
