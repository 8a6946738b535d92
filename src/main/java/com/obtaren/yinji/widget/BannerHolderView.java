/*
 * Banner page holder like the detail variant, but with a plain ImageView. initView finds the image
 * once per page view, and updateUI fills it from the BannerRes image through Glide or with the
 * empty-photo drawable.
 */
package com.obtaren.yinji.widget;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.BannerRes;

public class BannerHolderView extends Holder<BannerRes> {

    private ImageView imageView;

    public BannerHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(BannerRes data) {
        // Placeholder and error share one drawable, so a failed load looks the same as an empty
        // image.
        RequestOptions options = new RequestOptions().error(R.mipmap.bg_enmpty_photo).placeholder(R.mipmap.bg_enmpty_photo);
        // With a null or empty image no request is made; the placeholder is shown instead.
        if (data.getImage()!=null && !data.getImage().isEmpty()) {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(CommonMethod.checkUrl(data.getImage()))
                    .apply(options)
                    .into(imageView);
        } else {
            // Without the clear, a request started for this view's previous data could finish
            // after the fallback drawable is set.
            Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.bg_enmpty_photo);
        }

    }

}
