/*
 * Binds each YhqListRes into an item_yhq row. The colours and background come from a single type
 * set for the whole adapter, not from the item, while the amount, name, scope and validity text
 * come from the item itself.
 */
package com.obtaren.yinji.mine.yhq;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class YhqListAdapter extends BaseQuickAdapter<YhqListRes, BaseViewHolder> {
    /**
     * If setType is never called, the rows get the type 0 styling.
     */
    private int myType = 0;
    public YhqListAdapter(int layoutResId, @Nullable List<YhqListRes> data) {
        super(layoutResId, data);
    }
    public void setType(int type){
        myType=type;
    }
    @Override
    protected void convert(BaseViewHolder helper, YhqListRes item) {
        TextView textView1 = helper.getView(R.id.tv_yhq_name);
        TextView textView2 = helper.getView(R.id.tv_yhq);
        LinearLayout linearLayout = helper.getView(R.id.ll_yuding);
        // Types 1 and 2 get identical grey and white styling with the bg_yhq_u background; any
        // other value leaves these three views unstyled.
        switch (myType){
            case 0:
                textView1.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
                textView2.setTextColor(mContext.getResources().getColor(R.color.c_FF262626));
                linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_yhq));
                break;
            case 1:
                textView1.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
                textView2.setTextColor(mContext.getResources().getColor(R.color.white));
                linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yhq_u));

                break;
            case 2:
                textView1.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
                textView2.setTextColor(mContext.getResources().getColor(R.color.white));
                linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yhq_u));

                break;
        }
        // The amount is followed by the yuan sign, so 50 shows as "50元".
        helper.setText(R.id.tv_yuan,item.getReduceAmount()+"元");
        helper.setText(R.id.tv_yhq_name,item.getCouponName());

        // A common value of 0 shows a fixed "scope: whole platform" text; any other value shows
        // the hotelIds string as it is.
        if (item.getCommon() == 0){
            helper.setText(R.id.tv_yhq_type,"适用范围：全平台");
        }else {
            helper.setText(R.id.tv_yhq_type,item.getHotelIds());
        }

        // Both times go through DateUtils.getYMD and are joined with " 至 " between them.
        helper.setText(R.id.tv_yhq_time,"有效期："+ DateUtils.getYMD(item.getEffectiveTime())+" 至 "+DateUtils.getYMD(item.getExpireTime()));
        // Taps on ll_yuding are passed to any child-click listener set on the adapter.
        helper.addOnClickListener(R.id.ll_yuding);
    }
}
