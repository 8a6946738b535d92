/*
 * Shows each NameMap as a two-text row, with the item's name as the title and its value as the
 * detail. Nothing else is stored or computed.
 */
package com.obtaren.yinji.hotel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.NameMap;

import java.util.List;

public class ZcAdapter extends BaseQuickAdapter<NameMap, BaseViewHolder> {

    public ZcAdapter(int layoutResId, @Nullable List<NameMap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameMap item) {
        helper.setText(R.id.tv_zc_title, item.getName());
        helper.setText(R.id.tv_zc_detail, item.getValue());

    }
}
