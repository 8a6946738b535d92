/*
 * Binds one hotel room offer per row: a cover image with picture count, names and prices,
 * cancellation and breakfast terms, an order button showing availability and, when present, a
 * nested list of the item's RoomCraws. Rows whose show flag is 1 are collapsed to zero size
 * instead. Clicks on the detail text, image, top area and order button are registered as child
 * clicks, so the screen's handler decides what each one does.
 */
package com.obtaren.yinji.hotel;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.hotel.room.RoomCrawAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class HotelDetailListAdapter extends BaseQuickAdapter<HotelRoomRes, BaseViewHolder> {

    public HotelDetailListAdapter(int layoutResourceId, @Nullable List<HotelRoomRes> data) {
        super(layoutResourceId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomRes item) {
        LinearLayout llHotel = helper.getView(R.id.ll_hotel);
        ViewGroup.LayoutParams layoutParams = llHotel.getLayoutParams();
        // A collapsed row gets GONE plus a 0 by 0 size; the else branch restores visibility and
        // size because holders are reused, so a row collapsed for one item may be rebound to one
        // that must show.
        if (item.getShow() == 1) {
            llHotel.setVisibility(View.GONE);
            llHotel.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        } else {
            llHotel.setVisibility(View.VISIBLE);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            RoundedImageView imgHotel = helper.getView(R.id.img_hotel);

            // roomPic is a comma-separated list; only its first entry is loaded as the cover, with
            // the same drawable as both placeholder and error image.
            List<String> strings = Arrays.asList(item.getRoomPic().split(","));
            RequestOptions options = new RequestOptions().error(R.drawable.img_room_empty).placeholder(R.drawable.img_room_empty);
            Glide.with(mContext).load(CommonMethod.checkUrl(strings.get(0))).apply(options).into(imgHotel);
            // Splitting an empty string yields one empty entry, so "" shows 0张, while
            // "a.jpg,b.jpg" gives two entries and shows 2张.
            helper.setText(R.id.tv_page_number,  (TextUtils.isEmpty(strings.get(0))?"0":strings.size())+"张");

            helper.setText(R.id.tv_hotel, item.getName());
            helper.setText(R.id.tv_price, item.getPrice());
            helper.setText(R.id.tv_price_name, item.getPriceName());
            helper.setText(R.id.tv_ms_price, item.getDefaultPrice());
            LinearLayout llPrice = helper.getView(R.id.ll_price);
            TextView tvMsPrice = helper.getView(R.id.tv_ms_price);
            // setFlags replaces the whole flag set with strike-through, which drops anti-aliasing,
            // so the next line turns it back on; the default price appears crossed out.
            tvMsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMsPrice.getPaint().setAntiAlias(true);

            helper.addOnClickListener(R.id.tv_detail);
            helper.addOnClickListener(R.id.img_hotel);
            helper.addOnClickListener(R.id.ll_top);
            // A cancel value of "0" reads 不可取消 and anything else 可取消; a breakfast value ending in
            // "0" reads 不含早餐 and anything else 含早餐.
            helper.setText(R.id.tv_cancle, (item.getCancel().equals("0") ? "不可取消" : "可取消") + " | " + (item.getBreakfast().endsWith("0") ? "不含早餐" : "含早餐"));
            helper.setText(R.id.tv_total_price, "¥" + item.getPrice());
            TextView tvOrder = helper.getView(R.id.tv_order);
            helper.addOnClickListener(R.id.tv_order);
            // Status "0" shows 满房 with the _u background, and any other value shows 预定 with _c.
            // The click listener is added either way, so the handler must check status itself.
            if (item.getStatus().equals("0")) {
                tvOrder.setText("满房");
                tvOrder.setBackgroundResource(R.drawable.shape_detail_list_u);
            } else {
                tvOrder.setText("预定");
                tvOrder.setBackgroundResource(R.drawable.shape_detail_list_c);
            }
            // ll_price is made visible only here and is never hidden by this method.
            if (item.getRoomCraws() != null && item.getRoomCraws().size() > 0) {
                RecyclerView recyclerViewRaw = helper.getView(R.id.recyclerView_raw);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerViewRaw.setLayoutManager(layoutManager);
                recyclerViewRaw.setAdapter(new RoomCrawAdapter(R.layout.item_raw, item.getRoomCraws()));
                llPrice.setVisibility(View.VISIBLE);
            }
        }
        // Applied in both branches so the size chosen above takes effect on the row.
        llHotel.setLayoutParams(layoutParams);
    }
}
