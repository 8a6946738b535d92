/*
 * Fills each item_rzr row with the record's name and phone and registers three clickable children,
 * and chooses the check icon from the record's status.
 */
package com.obtaren.yinji.mine.cyxx;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.RzrRes;

import java.util.List;

public class RzrListAdapter extends BaseQuickAdapter<RzrRes,BaseViewHolder>{

    public RzrListAdapter(int layoutResId, @Nullable List<RzrRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RzrRes item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, "手机号:" + item.getPhone());
        // Registering these ids routes their taps to the fragment's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_check);
        helper.addOnClickListener(R.id.img_edit);
        // Only status "1" shows circle_c; every other value shows circle_u, and a null status
        // would throw here.
        if (item.getStatus().equals("1")){
            helper.setBackgroundRes(R.id.img_check, R.drawable.circle_c);
        } else {
            helper.setBackgroundRes(R.id.img_check, R.drawable.circle_u);
        }
    }
}
