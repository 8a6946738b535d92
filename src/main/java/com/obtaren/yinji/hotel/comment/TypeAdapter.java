/*
 * Renders each RoomList as a text row showing its name. The row gets a highlight background when
 * the item is selected and white otherwise; both branches set the color because rows are reused.
 */
package com.obtaren.yinji.hotel.comment;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.RoomList;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<RoomList, BaseViewHolder> {


    public TypeAdapter(int layoutResId, @Nullable List<RoomList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomList item) {

            helper.setText(R.id.tv_type, item.getRoomName());
            // Selection comes only from the item's own flag; the adapter keeps no selected index.
            if (item.isSelect()){
                helper.setBackgroundColor(R.id.tv_type, mContext.getResources().getColor(R.color.c_f6c642));
            }else {
                helper.setBackgroundColor(R.id.tv_type, mContext.getResources().getColor(R.color.white));
            }


    }
}
