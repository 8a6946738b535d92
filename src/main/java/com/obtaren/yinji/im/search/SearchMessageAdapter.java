/*
 * Renders each Message found by the search as a row with a sender name, the message text and an
 * avatar. For every row it looks up a UserInfo by the message's group id and the stored "userid",
 * then fills the name and avatar from that record.
 */
package com.obtaren.yinji.im.search;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.db.Message;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.utils.SharedUtil;

import java.util.List;

public class SearchMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder>{
    public SearchMessageAdapter(int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // A database lookup runs each time a row is bound, which includes rows rebound while
        // scrolling.
        UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
        UserInfo userInfo = userInfoDaoUtil.queryUserInfoByUserId(item.getMsgGroupId(), SharedUtil.getString(mContext, "userid", ""));

        // A non-empty remark wins over the nickname; with remark "" the nickname is shown instead.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(userInfo.getUserRemarks()) ? userInfo.getNickName() : userInfo.getUserRemarks());
        helper.setText(R.id.tv_detail, item.getContent());
        // The image address goes through CommonMethod.checkUrl before Glide loads it into the
        // row's avatar view.
        Glide.with(mContext).load(CommonMethod.checkUrl(userInfo.getImg())).into((ImageView) helper.getView(R.id.img_head));
    }
}
