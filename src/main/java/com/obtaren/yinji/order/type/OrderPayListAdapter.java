/*
 * Fills one list row per OrderPayList item with its payment time, final price and payment type.
 */
package com.obtaren.yinji.order.type;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.OrderPayList;

import java.util.List;

public class OrderPayListAdapter extends BaseQuickAdapter<OrderPayList, BaseViewHolder> {


    public OrderPayListAdapter(int layoutResId, @Nullable List<OrderPayList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayList item) {
        helper.setText(R.id.pay_time,item.getPayTime());
        helper.setText(R.id.tv_price,item.getFinalPay());
        helper.setText(R.id.tv_pay_type,item.getPayType());
    }
}
