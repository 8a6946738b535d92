package com.obtaren.yinji.mine.hotel;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.bean.HotelFavRes;

import java.util.List;

/**
 * Single row type for favourite hotels, backed by HotelFavRes.
 */
public class LoveHotelAdapter extends BaseQuickAdapter<HotelFavRes, BaseViewHolder> {
    /**
     * A null list is accepted and treated as empty.
     */
    public LoveHotelAdapter(int layoutResId, @Nullable List<HotelFavRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelFavRes item) {

    }
}
