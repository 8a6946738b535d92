/*
 * Binds each expense entry to a row showing its name and amount. Names always get the same colour,
 * while the price colour depends on the entry's type.
 */
package com.obtaren.yinji.order.comment;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.ExpenseDetailVoList;

import java.util.List;

public class OrderCountDetailAdapter extends BaseQuickAdapter<ExpenseDetailVoList, BaseViewHolder> {
    public OrderCountDetailAdapter(int layoutResId, @Nullable List<ExpenseDetailVoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseDetailVoList item) {


        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);

        tvName.setTextColor(mContext.getResources().getColor(R.color.c_FF888888));
        // Type 1 and type 2 each get their own colour; any other value, including 0, falls through
        // to c_FF262626. Rows are recycled, so each branch sets a colour that overwrites the
        // previous one.
        if (item.getType() == 1){
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
        }else if (item.getType() == 2){
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_FFED5858));
        }else{
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_FF262626));
        }

        // The amount is shown exactly as getExpenseDetail supplies it, with no formatting.
        tvName.setText(item.getExpenseName());
        tvPrice.setText(item.getExpenseDetail());

    }
}
