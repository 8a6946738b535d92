/*
 * Binds each invoice record to a list row, showing the company name, a tax-code line, and a
 * selected or unselected look chosen from the record's status. Rows are drawn from the activity's
 * own list, so the highlight changes only when the activity changes a record's status and calls
 * notifyDataSetChanged.
 */
package com.obtaren.yinji.hotel.order.fp;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.FpRes;

import java.util.List;

public class SelectFpAdapter extends BaseQuickAdapter<FpRes, BaseViewHolder> {
    public SelectFpAdapter(int layoutResId, @Nullable List<FpRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FpRes detailBean) {
        // Registering img_edit makes its taps reach the activity's OnItemChildClickListener rather
        // than the row click listener.
        baseViewHolder.addOnClickListener(R.id.img_edit);

        TextView tvType = (TextView) baseViewHolder.getView(R.id.tv_select_type);
        TextView tvName = ((TextView) baseViewHolder.getView(R.id.tv_name));
        TextView numberTv = ((TextView) baseViewHolder.getView(R.id.tv_number));

        tvName.setText(detailBean.getCompany());
        numberTv.setText("识别号：" + detailBean.getTaxcode());

        // Status "1" shows the shape_fp_bg_2 background, makes ll_select visible and uses the
        // c_FFC0A369 text colour. Any other value hides ll_select and uses c_FF666666. Both
        // branches set every one of these properties, so a recycled row never keeps the previous
        // record's look.
        if (detailBean.getStatus().equals("1")) {
            baseViewHolder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_fp_bg_2);
            baseViewHolder.getView(R.id.ll_select).setVisibility(View.VISIBLE);
            tvType.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
            numberTv.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
        } else {
            baseViewHolder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_fp_bg_4);
            baseViewHolder.getView(R.id.ll_select).setVisibility(View.GONE);
            tvType.setTextColor(mContext.getResources().getColor(R.color.c_FF666666));
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_FF666666));
            numberTv.setTextColor(mContext.getResources().getColor(R.color.c_FF666666));
        }
    }

}
