/*
 * Binds UnderlingInfos items to rows by loading each item's work avatar into img_person with
 * Glide, after the URL goes through CommonMethod.checkUrl. It then registers that image as a
 * clickable child, so taps reach whatever item-child listener the owner sets.
 */
package com.obtaren.yinji.hotel.ktv;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.UnderlingInfos;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<UnderlingInfos, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<UnderlingInfos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UnderlingInfos item) {
            // When the avatar is null, no load starts, but the click listener below is still
            // added.
            if (item.getWorkAvatar() != null) {
                Glide.with(mContext).load(CommonMethod.checkUrl(item.getWorkAvatar())).into((ImageView) helper.getView(R.id.img_person));
            }
             helper.addOnClickListener(R.id.img_person);
    }
}
