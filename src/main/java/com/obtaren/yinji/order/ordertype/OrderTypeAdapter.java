/*
 * Binds each OrderList to one order row: hotel name, creation time, price shown as "¥ " followed
 * by the final pay amount, commodity name, and a payment-status label whose text and color depend
 * on the status code.
 */
package com.obtaren.yinji.order.ordertype;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.OrderList;

import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    //构造

    public OrderTypeAdapter(int layoutResId, @Nullable List<OrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        helper.setText(R.id.tv_hotel_name, item.getHotelName());
        helper.setText(R.id.tv_time, item.getCrtTime());
        helper.setText(R.id.tv_price, "¥ " + item.getFinalPay());
        helper.setText(R.id.tv_content, item.getCommodityName());
        // Status 1 shows 待支付 in c_FFED5858 and status 2 shows 已支付 in c_FF262626. Any other value
        // sets neither the text nor the color of tv_type.
        switch (item.getPayStatus()) {
            case 1:
                helper.setText(R.id.tv_type, "待支付");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FFED5858));
                break;
            case 2:
                helper.setText(R.id.tv_type, "已支付");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                break;
        }

    }
}
