/*
 * Binds CommentsRes items into list rows. Each row shows the hotel cover, hotel and room names,
 * and the stay dates. The adapter-wide type picks the label and style of the tv_dp button, and
 * that button is registered for child clicks.
 */
package com.obtaren.yinji.comm;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class MyDpAdapter extends BaseQuickAdapter<CommentsRes, BaseViewHolder> {
    /**
     * Applies to every row bound after the call. Rows already on screen keep their old look until
     * they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, which falls into the "立即点评" branch.
     */
    private int type;

    public MyDpAdapter(int layoutResId, @Nullable List<CommentsRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsRes item) {
        TextView textView = helper.getView(R.id.tv_dp);
        // Only type 8 shows the grey "查看点评" style. Every other value, including 7 and 0, shows the
        // gold "立即点评" style.
        if (type == 8) {
            textView.setText("查看点评");
            textView.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
            textView.setBackgroundResource(R.drawable.shape_dp_text_u);
        } else {
            textView.setText("立即点评");
            textView.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
            textView.setBackgroundResource(R.drawable.shape_dp_text_c);
        }
        // Registers tv_dp as a child view, so taps on it reach the adapter's item-child click
        // listener rather than the whole-row click.
        helper.addOnClickListener(R.id.tv_dp);
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getCoverImage())).into((ImageView) helper.getView(R.id.img_hotel));
        helper.setText(R.id.tv_hotel_name, item.getHotelName());
        helper.setText(R.id.tv_hotel_type, item.getRoomName());
        // The same "in 至 out 共N晚 M间" text as the single-review screen. For example, days 3 and
        // rooms 2 end it with " 共3晚 2间".
        helper.setText(R.id.tv_time, DateUtils.getYMD_1(item.getInTime()) + " 至 " + DateUtils.getYMD_1(item.getOutTime()) + " 共" + item.getDays() + "晚 " + item.getRooms() + "间");
    }
}
