/*
 * Lists facility sections: header rows show the section's header text, and each content row holds
 * a nested two-column grid of strings shown with StringAdapter.
 */
package com.obtaren.yinji.hotel;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.MySectionSheShi;

import java.util.ArrayList;
import java.util.List;

public class HotelSectionAdapter extends BaseSectionQuickAdapter<MySectionSheShi, BaseViewHolder> {

    private StringAdapter stringAdapter;

    public HotelSectionAdapter(int layoutResId, int sectionHeadResId, List<MySectionSheShi> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySectionSheShi item) {
        helper.setText(R.id.tv_hotel_head,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySectionSheShi item) {
        RecyclerView recyclerViewGride = (RecyclerView) helper.getView(R.id.recyclerViewGride);
        recyclerViewGride.setLayoutManager(new GridLayoutManager(mContext, 2));
        // item.t is cast to ArrayList<String>, so each content item must carry such a list; a new
        // StringAdapter is made on every bind, and the field keeps only the latest one.
        stringAdapter = new StringAdapter(R.layout.item_string, (ArrayList<String>) item.t);
        recyclerViewGride.setAdapter(stringAdapter);
    }
}
