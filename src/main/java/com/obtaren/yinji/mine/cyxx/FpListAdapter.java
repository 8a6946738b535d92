/*
 * Renders each FpRes as a row with company name and tax code and marks the selected invoice with a
 * filled circle. The click ids registered here are the ones FpFragment's child-click listener
 * switches on.
 */
package com.obtaren.yinji.mine.cyxx;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.FpRes;

import java.util.List;

public class FpListAdapter extends BaseQuickAdapter<FpRes, BaseViewHolder> {
    public FpListAdapter(int layoutResId, @Nullable List<FpRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  FpRes item) {
        helper.setText(R.id.tv_name,item.getCompany());
        helper.setText(R.id.tv_phone,"识别号:"+item.getTaxcode());
        // tv_fp is made visible on every bind.
        helper.getView(R.id.tv_fp).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_check);
        helper.addOnClickListener(R.id.img_edit);
        // Only status "1" counts as selected; both branches set the background, so a recycled row
        // never keeps an old state.
        if (item.getStatus().equals("1")){
            helper.setBackgroundRes(R.id.img_check,R.drawable.circle_c);
        }else {
            helper.setBackgroundRes(R.id.img_check,R.drawable.circle_u);
        }

    }

}
