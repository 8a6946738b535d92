/*
 * Shows each feedback category as a labelled cell whose background marks whether it is selected.
 * The owning screen flips the check flags and refreshes the adapter, and convert redraws each cell
 * from those flags.
 */
package com.obtaren.yinji.mine.feedback;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.FeedLis;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedLis, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId, @Nullable List<FeedLis> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedLis item) {
        helper.setText(R.id.tv_content,item.getName());
        // Both branches set a background, so a recycled cell never keeps the previous item's
        // highlight.
        if(item.isCheck()){
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_feedback_c);
        }else {
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shape_feedback_u);
        }

    }
}
