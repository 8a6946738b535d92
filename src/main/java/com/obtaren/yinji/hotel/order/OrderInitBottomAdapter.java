/*
 * Fills each row of a quick-adapter list with one expense entry, showing its name and detail text.
 * The entry's type decides the colours of both text views.
 */
package com.obtaren.yinji.hotel.order;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.ExpenseDetailVoList;

import java.util.List;

public class OrderInitBottomAdapter extends BaseQuickAdapter<ExpenseDetailVoList, BaseViewHolder> {
    public OrderInitBottomAdapter(int layoutResId, @Nullable List<ExpenseDetailVoList> data) {
        super(layoutResId, data);
    }

    /**
     * Colours are set in both branches because row holders are reused, so a type-1 colour would
     * otherwise stay on a later row of another type.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExpenseDetailVoList item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // Type 1 draws name and price in one shared colour; any other type, including unknown
        // ones, gets separate name and price colours.
        if (item.getType() == 1){
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
        }else{

            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FF262626));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_FFED5858));
        }
        tvName.setText(item.getExpenseName());

        // The price view shows the expense detail string as given, with no number formatting.
        tvPrice.setText(item.getExpenseDetail());
    }
}
