/*
 * Fills one withdrawal row per WithDrawRes, showing only the amount and the creation date.
 */
package com.obtaren.yinji.mine.invite.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.WithDrawRes;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class MyWithdrawAdapter  extends BaseQuickAdapter<WithDrawRes,BaseViewHolder> {


    public MyWithdrawAdapter(int layoutResId, @Nullable List<WithDrawRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawRes item) {
        // The amount is appended as-is after the yuan sign, e.g. 50 shows "¥50".
        helper.setText(R.id.tv_price,"¥"+item.getWithdrawAmount());
        // The creation time is shown only after passing through DateUtils.getYMD.
        helper.setText(R.id.tv_time, DateUtils.getYMD(item.getCrtTime()));
    }
}
