/*
 * Binds one banner page. initView finds the ivPost ImageView once, and updateUI either loads the
 * given path into it or shows the empty-photo image.
 */
package com.obtaren.yinji.hotel;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;

/**
 * Banner page of the hotel detail screens. The pages are the image paths split from
 * getDetailImages(), so unlike widget.BannerHolderDetailView (Holder<BannerRes>) this holds a String.
 */
public class DetailHolderView extends Holder<String> {
    private ImageView imageView;

    public DetailHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        // The same empty-photo image shows while loading and when the load fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.bg_enmpty_photo).placeholder(R.mipmap.bg_enmpty_photo);
        if (data != null && !data.isEmpty()) {
            // The application context keeps the request independent of the lifecycle of the
            // activity hosting the banner.
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(CommonMethod.checkUrl(data))
                    .apply(options)
                    .into(imageView);
        } else {
            // Clearing first cancels a load still running for this reused page, so it cannot
            // overwrite the empty-photo image set next.
            Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.bg_enmpty_photo);
        }
    }
}
