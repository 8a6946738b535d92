/*
 * Binds each VipRes benefit in a list to one row of a RecyclerView through BaseQuickAdapter, which
 * calls convert once for every item it binds.
 */
package com.obtaren.yinji.mine.myvip;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.VipRes;

import java.util.List;

public class MyVipAdapter extends BaseQuickAdapter<VipRes, BaseViewHolder> {

    public MyVipAdapter(int layoutResId, @Nullable List<VipRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipRes vipRes) {

        // The image path goes through CommonMethod.checkUrl before Glide loads it. Glide.with uses
        // the adapter's context, mContext, from BaseQuickAdapter.
        Glide.with(mContext).load(CommonMethod.checkUrl(vipRes.getImage())).into((ImageView) baseViewHolder.getView(R.id.img_vip));

        // The title fills tv_tips and the subject fills tv_subject, so the layout given to the
        // constructor must contain img_vip, tv_tips and tv_subject.
        baseViewHolder.setText(R.id.tv_tips, vipRes.getTitle());
        baseViewHolder.setText(R.id.tv_subject, vipRes.getSubject());

    }
}
