/*
 * Draws one row per RzrRes with its name and its phone number after a label prefix. A status of
 * "1" switches the row to the highlighted background, shows the check area and colors the text;
 * any other status gives the plain look.
 */
package com.obtaren.yinji.hotel.order.rzr;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.RzrRes;

import java.util.List;

public class SelectRzrAdapter extends BaseQuickAdapter<RzrRes, BaseViewHolder> {

    public SelectRzrAdapter(int layoutResId, @Nullable List<RzrRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RzrRes item) {
        // Registering the edit icon as a child click sends taps on it to the activity's item-child
        // listener rather than its row click listener.
        helper.addOnClickListener(R.id.img_edit);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_number = helper.getView(R.id.tv_number);

        tv_name.setText(item.getName());
        tv_number.setText("电话号码：" + item.getPhone());

        // Both branches set the background, the check-area visibility and both text colors, so a
        // recycled row that was selected before does not keep its highlight.
        if(item.getStatus().equals("1")){
            helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_fp_bg_2);
            helper.getView(R.id.ll_select).setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));

        }else{
            helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.shape_fp_bg_4);
            helper.getView(R.id.ll_select).setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.c_FF666666));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.c_FF666666));
        }

    }



}
