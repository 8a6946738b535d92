package com.obtaren.yinji.hotel;

import android.support.annotation.Nullable;

import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.hotel.adapter.XxAdapter;

import java.util.List;

/**
 * One page of a hotel-detail extra-info strip (title and image), bound like the service screen's
 * XxAdapter; the layout item_hotel_detail holds tv_detail and img_detail.
 */
public class HorAdapter extends XxAdapter {

    public HorAdapter(int layoutResId, @Nullable List<HotelDetailExtraInfoVos> data) {
        super(layoutResId, data);
    }
}
