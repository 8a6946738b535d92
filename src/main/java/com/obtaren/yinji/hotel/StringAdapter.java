/*
 * Lists plain strings in a RecyclerView, writing each one into the tv_hotel_string text view of
 * the row layout given to the constructor, so that layout must contain that id.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;

import java.util.ArrayList;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter(int layoutResId, @Nullable ArrayList<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hotel_string, item);

    }
}
