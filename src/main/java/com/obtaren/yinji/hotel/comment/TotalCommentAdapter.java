/*
 * Fills one list row per VoList comment: the text, the reviewer name, a date with a fixed suffix,
 * the VIP label, an avatar image and an optional reply block. BaseQuickAdapter calls convert for
 * each bound row. Every branch sets the image and the visibility explicitly because row views are
 * reused.
 */
package com.obtaren.yinji.hotel.comment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.VoList;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class TotalCommentAdapter extends BaseQuickAdapter<VoList, BaseViewHolder> {

    public TotalCommentAdapter(int layoutResId, @Nullable List<VoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoList item) {
        helper.setText(R.id.tv_comment, item.getContent());
        // Each item must carry non-null user info, since it is read several times in this method.
        helper.setText(R.id.tv_name, item.getUserInfo().getNickName());
        // The date is formatted by DateUtils.getMD1 from the creation time and followed by a fixed
        // suffix.
        helper.setText(R.id.tv_name_time, DateUtils.getMD1(item.getCrtTime()) + "入住");
        helper.setText(R.id.tv_vip, item.getUserInfo().getVipName());
        // A null or empty avatar falls back to the bundled drawable. Only a non-empty value is
        // passed through checkUrl and loaded from its URL with Glide.
        if (item.getUserInfo().getAvatar() != null){
            if (item.getUserInfo().getAvatar().isEmpty()){
                helper.setBackgroundRes(R.id.img_head, R.drawable.pho_info_tx);
                Glide.with(mContext).load(R.drawable.pho_info_tx).into((ImageView) helper.getView(R.id.img_head));
            }else {
                Glide.with(mContext).load(CommonMethod.checkUrl(item.getUserInfo().getAvatar())).into((ImageView) helper.getView(R.id.img_head));
            }
        }else {
            helper.setBackgroundRes(R.id.img_head, R.drawable.pho_info_tx);
            Glide.with(mContext).load(R.drawable.pho_info_tx).into((ImageView) helper.getView(R.id.img_head));
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_re_comment);
        // A reply made only of whitespace counts as absent. The GONE branch is needed because a
        // recycled row may still show an earlier item's reply.
        if (item.getReplyContent() != null && !item.getReplyContent().trim().isEmpty()){
            linearLayout.setVisibility(View.VISIBLE);
            TextView tv = helper.getView(R.id.tv_reComment);
            tv.setText(item.getReplyContent());
        }else {
            linearLayout.setVisibility(View.GONE);
        }

    }

}
