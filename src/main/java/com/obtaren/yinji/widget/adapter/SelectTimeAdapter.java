/*
 * Binds a list of SelectTime items to rows, showing each item's getXinqi and time text, and styles
 * a row with an accent text colour and a different background when its item is checked.
 */
package com.obtaren.yinji.widget.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;

import java.util.List;

public class SelectTimeAdapter extends BaseQuickAdapter<SelectTime, BaseViewHolder>{
    /**
     * The layout passed in must contain the tv_today, tv_time and ll_select views that convert
     * looks up.
     */
    public SelectTimeAdapter(int layoutResId, @Nullable List<SelectTime> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTime item) {
        helper.setText(R.id.tv_today, item.getXinqi());
        helper.setText(R.id.tv_time, item.getTime());
        LinearLayout layout = helper.getView(R.id.ll_select);
        // Both branches set the colours and the background because rows are recycled; without the
        // else branch, a reused row would keep the checked styling of an earlier item.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_today, mContext.getResources().getColor(R.color.c_FFC0A369));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.c_FFC0A369));
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_select_time_c));
        } else {
            helper.setTextColor(R.id.tv_today, mContext.getResources().getColor(R.color.c_FF262626));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.c_FF262626));
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_apply_bg));

        }
    }
}
