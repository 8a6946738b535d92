/*
 * Binds each UserRes to an avatar, nick, label and accept button whose text and background reflect
 * the request status. It also registers the button as a child click, so the activity's
 * OnItemChildClickListener receives taps on it.
 */
package com.obtaren.yinji.im.receviefriend;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.UserRes;

import java.util.List;

public class RecevieAdapter extends BaseQuickAdapter<UserRes, BaseViewHolder> {

    public RecevieAdapter(int layoutResId, @Nullable List<UserRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRes item) {
        Glide.with(mContext)
                .load(CommonMethod.checkUrl(item.getImg()))
                .into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getNick());
        helper.setText(R.id.tv_detail, item.getLabel());
        TextView textView = helper.getView(R.id.tv_acept);
        // Status 0 shows "接受" (accept) with one background, and any other value shows "已添加"
        // (added). Both branches set the text and the background because row holders are reused.
        if (item.getStatus() == 0) {
            textView.setText("接受");
            textView.setBackgroundResource(R.drawable.shape_detail_list_c);
        } else {
            textView.setText("已添加");
            textView.setBackgroundResource(R.drawable.shape_detail_list_u);
        }
        // Without this registration, onItemChildClick is not called for the button.
        helper.addOnClickListener(R.id.tv_acept);
    }
}
