/*
 * Binds name and value pairs into rows, showing the placeholder "暂无" when a value is null or
 * empty.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.NameMap;

import java.util.List;

public class RuzhuAdapter extends BaseQuickAdapter<NameMap, BaseViewHolder> {

    public RuzhuAdapter(int layoutResId, @Nullable List<NameMap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameMap item) {
        helper.setText(R.id.tv_name, item.getName());
        // The null check comes first, so isEmpty is never called on a null value.
        helper.setText(R.id.tv_value, item.getValue() != null && !item.getValue().isEmpty() ? item.getValue() : "暂无");
    }
}
