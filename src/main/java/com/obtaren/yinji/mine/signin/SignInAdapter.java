/*
 * Renders each SignResBean as one day in the sign-in strip. It colours the connector line and the
 * badge from the bean's flags and fills in the reward and the day label.
 */
package com.obtaren.yinji.mine.signin;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.SignResBean;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<SignResBean, BaseViewHolder> {

    public SignInAdapter(int layoutResId, @Nullable List<SignResBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignResBean item) {

        View imgView = helper.getView(R.id.img_line);
        TextView tvView = helper.getView(R.id.tv_number);

        // For the line, the last flag takes priority over the signed flag: a last item's line
        // turns white. A signed, non-last item gets the c_f6c642 colour. An unsigned, non-last
        // item keeps whatever background the line already has.
        if (item.isLast()) {
            imgView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            if (item.isSign()) {
                imgView.setBackgroundColor(mContext.getResources().getColor(R.color.c_f6c642));
            }
        }

        if (item.isSign()) {
            tvView.setBackground(mContext.getResources().getDrawable(R.mipmap.img_sign_c));
        } else {
            tvView.setBackground(mContext.getResources().getDrawable(R.mipmap.img_sign_u));
        }

        helper.setText(R.id.tv_number, item.getDayNumber());
        helper.setText(R.id.tv_time, item.getTime());

    }

}
