package com.obtaren.yinji.hotel;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelServiceVoList;

import java.util.List;

/**
 * Add-on services of the order screen: picture, name, price and the chosen count. The detail link
 * and the +/- buttons are child clicks; the screen changes the counts and refreshes the list.
 */
public class GbAdapter extends BaseQuickAdapter<HotelServiceVoList, BaseViewHolder> {

    public GbAdapter(int layoutResId, @Nullable List<HotelServiceVoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelServiceVoList item) {
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getImages())).into((ImageView) helper.getView(R.id.img_gb));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_num, item.getCount() + "");
        // Nothing to take away at zero, so the minus button only shows once something is added.
        helper.getView(R.id.img_jianshao).setVisibility(item.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.img_add);
        helper.addOnClickListener(R.id.img_jianshao);
    }
}
