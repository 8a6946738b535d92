/*
 * Draws one favourite-hotel row per HotelFavRes, showing name, price and address and choosing the
 * icon background from isFav.
 */
package com.obtaren.yinji.mine.hotel;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelFavRes;

import java.util.List;

public class LoveHotelAdapter extends BaseQuickAdapter<HotelFavRes, BaseViewHolder> {
    public LoveHotelAdapter(int layoutResId, @Nullable List<HotelFavRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelFavRes item) {
        helper.setText(R.id.tv_name, item.getHotelName());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_address, item.getAddress());
        // isFav 1 selects icon_sc_per and any other value icon_sc_nor, so a row redrawn by
        // applyPendingFav shows the new state.
        helper.getView(R.id.img_love).setBackgroundResource(item.getIsFav() == 1 ? R.drawable.icon_sc_per : R.drawable.icon_sc_nor);
        // Registers img_love for child clicks so taps on it reach the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.img_love);
    }
}
