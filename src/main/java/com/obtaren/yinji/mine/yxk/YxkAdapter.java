/*
 * Renders each YxkBean package in the grid. The number, the bonus text and a combined
 * number-and-bonus line are filled from string resources, and the item's select flag picks one of
 * two color schemes.
 */
package com.obtaren.yinji.mine.yxk;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.YxkBean;

import java.util.List;

public class YxkAdapter extends BaseQuickAdapter<YxkBean, BaseViewHolder> {
    public YxkAdapter(int layoutResId, @Nullable List<YxkBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, YxkBean item) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvSend = helper.getView(R.id.tv_send);
        TextView tvNumberSend = helper.getView(R.id.tv_number_send);
        LinearLayout llBg = helper.getView(R.id.ll_bg);

        // send_num and number_send are format strings; for example, package 3000 with bonus 240
        // passes 240 to the first and 3000 and 240 to the second.
        tvSend.setText(mContext.getResources().getString(R.string.send_num, item.getSend()));
        tvNumber.setText(item.getNumber());
        helper.setText(R.id.tv_number_send, mContext.getResources().getString(R.string.number_send, item.getNumber(), item.getSend()));

        // Both branches set the same four properties, so a recycled holder never keeps the colors
        // of the item it showed before.
        if (item.isSelect()) {
            //选中效果：填充背景色
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.black));
            tvNumberSend.setTextColor(mContext.getResources().getColor(R.color.c_d4d4d4));
            helper.setTextColor(R.id.tv_yuan, mContext.getResources().getColor(R.color.black));
            llBg.setBackgroundColor(mContext.getResources().getColor(R.color.c_f6c642));


        } else {
            //替换背景色与非选中效果
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.c_f6c642));
            tvNumberSend.setTextColor(mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_yuan, mContext.getResources().getColor(R.color.c_f6c642));
            // The unselected background is a drawable rather than a color, and Context.getDrawable
            // needs API 21 or later.
            llBg.setBackground(mContext.getDrawable(R.drawable.shape_item_hotel_btn_c));

        }


    }
}
