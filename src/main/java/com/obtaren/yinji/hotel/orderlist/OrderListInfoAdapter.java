/*
 * Fills one list row per OrderListInfo. Text, visibility and colour are set on every bind because
 * rows are reused. saleType first picks the layout and label; orderStatus then sets the status
 * text, colour and code-button visibility, and later steps override earlier ones.
 */
package com.obtaren.yinji.hotel.orderlist;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.utils.glide.GlideImageUtil;

import java.util.List;

public class OrderListInfoAdapter extends BaseQuickAdapter<OrderListInfo, BaseViewHolder> {
    public OrderListInfoAdapter(int layoutResId, @Nullable List<OrderListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo item) {
        helper.setText(R.id.tv_hotel_name,item.getHotelName());
        helper.setText(R.id.goods_price,"¥ "+item.getOrderAmount());
        // Both branches set is_reserve and the code label, so a reused row does not keep the state
        // of its previous order.
        if (item.getSaleType() == 1) {
            helper.setVisible(R.id.is_reserve, false);
            helper.setText(R.id.erweima, "二维码");
            // Status 2 is the only one that shows the code button, labelled by the branch.
            if (item.getOrderStatus() == 2) {
                helper.setText(R.id.tv_order_status, "待使用");
                helper.setVisible(R.id.erweima, true);
            }
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FFAE08"));
        } else {
            helper.setVisible(R.id.is_reserve, true);
            helper.setText(R.id.erweima, "预约码");
            if (item.getOrderStatus() == 2) {
                helper.setText(R.id.tv_order_status, "预约成功");
                helper.setVisible(R.id.erweima, true);
            }
            // Only non-1 sale types fill reserve_time.
            helper.setText(R.id.reserve_time, item.getReserveTime());
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FFAE08"));
        }


        // Runs after the saleType block and overrides it: statuses 0, 1, 3 and 4 replace the text,
        // hide the code button and turn the status grey. Any other status keeps the orange colour
        // set above.
        if (item.getOrderStatus() == 0) {
            helper.setText(R.id.tv_order_status, "订单已取消");
            helper.setVisible(R.id.erweima, false);
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
        } else if (item.getOrderStatus() == 1) {
            helper.setText(R.id.tv_order_status, "退款中");
            helper.setVisible(R.id.erweima, false);
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
        } else if (item.getOrderStatus() == 3) {
            helper.setText(R.id.tv_order_status, "已退款");
            helper.setVisible(R.id.erweima, false);
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
        } else if (item.getOrderStatus() == 4) {
            helper.setText(R.id.tv_order_status, "已使用");
            helper.setVisible(R.id.erweima, false);
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
        }

        ImageView imageView = helper.getView(R.id.goods_img);
        helper.setText(R.id.tv_order_time,item.getCrtTime());
        // Loads the image with corner radius 8 through the shared Glide helper, using the view's
        // own context.
        GlideImageUtil.getInstance().showRoundImageView(imageView.getContext(),item.getOrderImage(),imageView,8);
        helper.setText(R.id.goods_name,item.getCommodityName());

    }
}
