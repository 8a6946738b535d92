/*
 * Fills one row per YhqListRes with its reduce amount plus the suffix "元", its name, its scope
 * text, its validity dates and a checkbox. The checkbox only mirrors the item's ischeck flag and
 * is registered as a child click target, so the activity's OnItemChildClickListener gets the taps
 * and decides the flag.
 */
package com.obtaren.yinji.hotel.ordernew;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class UseYhqAdapter extends BaseQuickAdapter<YhqListRes, BaseViewHolder> {

    public UseYhqAdapter(int layoutResId, @Nullable List<YhqListRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YhqListRes item) {

        helper.setText(R.id.tv_yuan, item.getReduceAmount() + "元");
        helper.setText(R.id.tv_yhq_name, item.getCouponName());

        CheckBox cbCheck = helper.getView(R.id.check_use);
        // A common value of 0 shows the fixed whole-platform text, and any other value shows the
        // raw hotelIds string.
        if (item.getCommon() == 0) {
            helper.setText(R.id.tv_yhq_type, "适用范围：全平台");
        } else {
            helper.setText(R.id.tv_yhq_type, item.getHotelIds());
        }

        helper.setText(R.id.tv_yhq_time, "有效期：" + DateUtils.getYMD(item.getEffectiveTime()) + " 至 " + DateUtils.getYMD(item.getExpireTime()));

        // Rows are recycled, so the state must be set on every bind, or a reused row would keep
        // the previous item's check mark.
        cbCheck.setChecked(item.isIscheck());

        helper.addOnClickListener(R.id.check_use);

    }

}
