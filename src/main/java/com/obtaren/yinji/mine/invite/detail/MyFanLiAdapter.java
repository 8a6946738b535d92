/*
 * Fills one rebate row per ReturnMoneyRes, showing the phone, hotel name, amount and creation
 * date.
 */
package com.obtaren.yinji.mine.invite.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.ReturnMoneyRes;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class MyFanLiAdapter extends BaseQuickAdapter<ReturnMoneyRes,BaseViewHolder> {


    public MyFanLiAdapter(int layoutResId, @Nullable List<ReturnMoneyRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnMoneyRes item) {
        helper.setText(R.id.tv_phone_number,item.getPhone());
        helper.setText(R.id.tv_hotel_name,item.getHotelName());
        // The amount is appended as-is after the yuan sign, e.g. a seller amount of 12.5 shows
        // "¥12.5".
        helper.setText(R.id.tv_price,"¥"+item.getSellerAmount());
        // The creation time is shown only after passing through DateUtils.getYMD.
        helper.setText(R.id.tv_time,DateUtils.getYMD(item.getCrtTime()));
    }
}
