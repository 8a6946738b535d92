/*
 * Fills one row per NameList item. The row shows the item's name as a title and a detail line that
 * joins the names of its sub-list, each followed by "、".
 */
package com.obtaren.yinji.hotel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.Name;
import com.obtaren.yinji.bean.NameList;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<NameList, BaseViewHolder> {

    public ServiceAdapter(int layoutResId, @Nullable List<NameList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameList item) {
        helper.setText(R.id.tv_service_title, item.getName());

        // The detail text is set only when the sub-list has entries. For sub-names A and B the
        // text is "A、B、", with a trailing separator.
        if(item.getList().size()>0){
            StringBuffer sb = new StringBuffer();
            for(int i=0;i<item.getList().size();i++){
                // Each sub-list element is cast to Name, so a sub-list holding any other type
                // throws ClassCastException here.
                sb.append(((Name) item.getList().get(i)).getName() + "、");
            }

            helper.setText(R.id.tv_service_detail, sb);
        }

    }
}
