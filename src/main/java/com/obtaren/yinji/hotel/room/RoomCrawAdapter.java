/*
 * Shows one row per RoomCraw price offer, with its name, a starting price and a breakfast label.
 * Tapping the order button opens the offer's source URL with whatever app handles ACTION_VIEW, and
 * nothing happens if no app can.
 */
package com.obtaren.yinji.hotel.room;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.RoomCraw;

import java.util.List;

public class RoomCrawAdapter extends BaseQuickAdapter<RoomCraw, BaseViewHolder> {
    public RoomCrawAdapter(int layoutResId, @Nullable List<RoomCraw> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RoomCraw item) {
        helper.setText(R.id.tv_price_name2,item.getPriceName());
        helper.setText(R.id.tv_total_price2,"¥"+item.getPrice()+"起");
        // Only the string "0" gives the no-breakfast label, and any other value reads as breakfast
        // included.
        helper.setText(R.id.tv_cancle2,item.getBreakfast().equals("0")?"不含早餐":"含早餐");
        TextView textView = helper.getView(R.id.tv_order2);
        // A new listener is set on each bind because row views are reused, and the listener has to
        // capture the item currently bound.
        textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(item.getSourceUrl()));//Url 就是你要打开的网址
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    mContext.startActivity(intent); //启动浏览器
                } catch (ActivityNotFoundException e) {
                    // No installed app can open this address.
                }
            }
        });
    }
}
