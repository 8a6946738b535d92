/*
 * A ConvenientBanner holder that binds one BannerImg into the item's ImageView. initView finds the
 * ImageView, and updateUI loads the image URL through Glide after CommonMethod.checkUrl. Without a
 * URL, it falls back to the empty-photo drawable.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.BannerImg;

/**
 * 自定义的Holder，提供给广告条使用
 */
public class NetworkImageHolderView extends Holder<BannerImg> {
    private Context context;
    private ImageView imageView;


    public NetworkImageHolderView(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        // updateUI relies on this lookup having run, since imageView stays null until then.
        imageView = (ImageView) itemView.findViewById(R.id.ivPost);

    }

    @Override
    public void updateUI(BannerImg data) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.bg_enmpty_photo)
                .placeholder(R.mipmap.bg_enmpty_photo);
        String url = data.getImgUrl();
        // A null or empty URL starts no load; the placeholder is shown instead.
        if (url != null && !url.isEmpty()) {
            Glide.with(context.getApplicationContext())
                    .load(CommonMethod.checkUrl(data.getImgUrl()))
                    .apply(options)
                    .into(imageView);
        } else {
            // Clearing first cancels any load still pending on this view, so an earlier URL can't
            // replace the placeholder when the holder is reused.
            Glide.with(context.getApplicationContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.bg_enmpty_photo);
        }
    }

}
