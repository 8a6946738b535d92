/*
 * Binds each room (TypeRes) into a row: Glide loads the image, with the empty-room drawable as
 * placeholder and error image, and the name, introduction and price are filled in. Order-button
 * and image clicks are registered as child clicks, which KtvFrament handles by position.
 */
package com.obtaren.yinji.hotel.ktv;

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

public class KtvRoomAdapter extends BaseQuickAdapter<TypeRes, BaseViewHolder> {

    public KtvRoomAdapter(int layoutResId, @Nullable List<TypeRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRes item) {
        //加载图片
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_room_empty)
                .placeholder(R.drawable.img_room_empty);
        // With no image string, any earlier request is cleared and the placeholder is shown.
        if (item.getCommodityImg() != null) {
            // The whole image string is passed to CommonMethod.checkUrl; the fragment splits the
            // same string on commas for the photo viewer.
            Glide.with(mContext).load(CommonMethod.checkUrl(item.getCommodityImg())).apply(options).into((ImageView) helper.getView(R.id.img_detail));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_detail));
            ((ImageView) helper.getView(R.id.img_detail)).setImageResource(R.drawable.img_room_empty);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_detail, item.getIntroduction());
        // The price is joined to the "¥" sign by string concatenation, so a null price shows as
        // "¥null".
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // Without these registrations, taps on the order button or the image would not reach the
        // fragment's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_order);
        helper.addOnClickListener(R.id.img_detail);
    }
}
