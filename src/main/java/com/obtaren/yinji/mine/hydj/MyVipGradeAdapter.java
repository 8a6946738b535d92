/*
 * RecyclerView adapter that fills each benefit row from a VipRes: Glide loads the image from the
 * item's URL after CommonMethod.checkUrl has processed it, and the title and subject go into two
 * text views.
 */
package com.obtaren.yinji.mine.hydj;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.VipRes;

import java.util.List;

public class MyVipGradeAdapter extends BaseQuickAdapter<VipRes, BaseViewHolder> {
    public MyVipGradeAdapter(int layoutResId, @Nullable List<VipRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRes item) {

        // Glide loads the image in the background and sets it on img_vip when it is ready.
        Glide.with(mContext)
                .load(CommonMethod.checkUrl(item.getImage()))
                .into((ImageView) helper.getView(R.id.img_vip));
        helper.setText(R.id.tv_tips, item.getTitle());
        helper.setText(R.id.tv_subject, item.getSubject());
    }
}
