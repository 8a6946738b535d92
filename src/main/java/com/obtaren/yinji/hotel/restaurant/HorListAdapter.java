/*
 * Binds each TypeRes item into one list row: Glide loads the commodity image, the name and
 * introduction fill two text views, and taps on the order button and on the image go to the
 * adapter's child-click listener, which the hosting screen sets.
 */
package com.obtaren.yinji.hotel.restaurant;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.TypeRes;

import java.util.List;

public class HorListAdapter extends BaseQuickAdapter<TypeRes, BaseViewHolder> {

    public HorListAdapter(int layoutResId, @Nullable List<TypeRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRes item) {
        // The same empty-room drawable is shown while the image loads and again if loading fails,
        // so a row never shows a blank image area.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_room_empty)
                .placeholder(R.drawable.img_room_empty);
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getCommodityImg())).apply(options).into((ImageView) helper.getView(R.id.img_pic));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_introduce, item.getIntroduction());
        helper.addOnClickListener(R.id.tv_order);
        helper.addOnClickListener(R.id.img_pic);
    }
}
