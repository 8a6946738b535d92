/*
 * Binds one OrderList per row of a BaseQuickAdapter list. convert fills the hotel, room, member,
 * stay and price fields, and chooses the status label, its color and the two action buttons from
 * the pay status. Taps are not handled here: both button ids are registered as child clicks, so
 * whatever listens on the adapter decides what a tap does.
 */
package com.obtaren.yinji.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.OrderList;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderList,BaseViewHolder> {
    /**
     * The layout must contain every view id that convert looks up. BaseQuickAdapter replaces a
     * null data list with an empty one.
     */
    public OrderListAdapter(int layoutResId, @Nullable List<OrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        // Both buttons are fetched up front because each status branch sets their text, colors,
        // background and visibility directly. Holders are recycled, so a branch must reset any
        // property that a previous row may have changed.
        TextView tvTwo = helper.getView(R.id.btn_order_2);
        TextView tvOne = helper.getView(R.id.btn_order_1);
        // Status 1 shows both buttons. Statuses 2 and 5 give the same single-button row, as do 4
        // and 6, and 11 and 12. Status 7 shows two accent-colored buttons, while 8 hides the
        // second one.
        switch (item.getPayStatus()){
            case 1:
                helper.setText(R.id.tv_type,"待支付");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FFED5858));
                tvOne.setText("立即支付");
                tvTwo.setText("取消订单");
                tvOne.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
                tvTwo.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
                tvOne.setBackgroundResource(R.drawable.shape_btn_order_2);
                tvTwo.setBackgroundResource(R.drawable.shape_btn_order_1);
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.tv_type,"待入住");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvTwo.setVisibility(View.GONE);
                tvOne.setText("申请退款");
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setBackgroundResource(R.drawable.shape_btn_order_1);
                tvOne.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
                break;
            case 3:
                helper.setText(R.id.tv_type,"已取消");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FFED5858));
                tvTwo.setVisibility(View.GONE);
                tvOne.setText("删除");
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setBackgroundResource(R.drawable.shape_btn_order_1);
                tvOne.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
                break;
            case 4:
                helper.setText(R.id.tv_type,"退款成功");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                // tvOne becomes INVISIBLE rather than GONE, so it still takes up its space in the
                // layout. tvTwo is removed from the layout entirely.
                tvOne.setVisibility(View.INVISIBLE);
                tvTwo.setVisibility(View.GONE);
                break;
            case 5:
                helper.setText(R.id.tv_type,"待入住");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvTwo.setVisibility(View.GONE);
                tvOne.setText("申请退款");
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setBackgroundResource(R.drawable.shape_btn_order_1);
                tvOne.setTextColor(mContext.getResources().getColor(R.color.c_FF999999));
                break;
            case 6:
                helper.setText(R.id.tv_type,"退款成功");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvOne.setVisibility(View.INVISIBLE);
                tvTwo.setVisibility(View.GONE);
                break;
            case 7:
                helper.setText(R.id.tv_type,"已完成");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvOne.setText("再次预定");
                tvTwo.setText("立即点评");
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                tvOne.setBackgroundResource(R.drawable.shape_btn_order_2);
                tvTwo.setBackgroundResource(R.drawable.shape_btn_order_2);
                tvOne.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
                tvTwo.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
                break;
            case 8:
                helper.setText(R.id.tv_type,"已完成");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvOne.setText("再次预定");
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                tvOne.setBackgroundResource(R.drawable.shape_btn_order_2);
                tvOne.setTextColor(mContext.getResources().getColor(R.color.c_FFC0A369));
                break;
            case 11:
                helper.setText(R.id.tv_type,"退款中");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvOne.setVisibility(View.INVISIBLE);
                tvTwo.setVisibility(View.GONE);
                break;
            case 12:
                helper.setText(R.id.tv_type,"退款中");
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_FF262626));
                tvOne.setVisibility(View.INVISIBLE);
                tvTwo.setVisibility(View.GONE);
                break;
            // Any other status leaves the label and both buttons untouched, so a recycled holder
            // keeps the previous row's label, texts and visibility.
            default:
                break;
        }
        // This runs on every bind. Taps reach the adapter's item child click listener along with
        // the row position, not a handler in this class.
        helper.addOnClickListener(R.id.btn_order_2);
        helper.addOnClickListener(R.id.btn_order_1);
        helper.setText(R.id.tv_hotel_name,item.getHotelName());
        helper.setText(R.id.tv_content,item.getRoomName());
        helper.setText(R.id.tv_vip,item.getVipName());
        // The fields are joined as they are. For example, days 2 and rooms 1 give "<in> 至 <out>
        // 共2晚 1间", and a null field would show as the text null.
        helper.setText(R.id.tv_time,item.getInTime()+" 至 "+item.getOutTime()+"  共"+item.getDays()+"晚 "+item.getRooms()+"间");
        // The amount is formatted by CommonMethod.getNormalPrice and prefixed with the ¥ sign.
        helper.setText(R.id.tv_price,"¥"+ CommonMethod.getNormalPrice(item.getFinalPay()));
    }
}
