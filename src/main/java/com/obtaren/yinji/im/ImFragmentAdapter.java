package com.obtaren.yinji.im;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.db.NewestChatRecord;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.SharedUtil;

import java.util.List;

/**
 * One row per NewestChatRecord, showing preview text, time, contact avatar and name, and unread
 * count.
 */
public class ImFragmentAdapter extends BaseQuickAdapter<NewestChatRecord,BaseViewHolder> {


    public ImFragmentAdapter(int layoutResId, @Nullable List<NewestChatRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewestChatRecord item) {
        //<editor-fold desc="设置消息的内容">
        if(item.getType()==2){
            holder.setText(R.id.tv_content,"图片消息");
        }else if(item.getType()==3){
            holder.setText(R.id.tv_content,"语音消息");
        }else {
            holder.setText(R.id.tv_content, item.getContent());
        }
        //</editor-fold>

        //<editor-fold desc="时间设置">
        holder.setText(R.id.tv_time, DateUtils.timedateLimit(item.getTimeStrap()));
        //</editor-fold>

        //<editor-fold desc="用户设置">
        UserInfo userRes = new UserInfoDaoUtil().queryUserInfoByUserId(item.getMsgGroupId(),SharedUtil.getString(mContext,"userid",""));
        // With no local user info, img_head and tv_name are not set here and keep whatever the
        // view already shows.
        if (userRes != null) {
            //<editor-fold desc="用户头像">
            Glide.with(mContext).load(CommonMethod.checkUrl(userRes.getImg())).into((ImageView) holder.getView(R.id.img_head));
            //</editor-fold>
            //<editor-fold desc="用户昵称">
            if (!TextUtils.isEmpty(userRes.getUserRemarks())) {
                holder.setText(R.id.tv_name, userRes.getUserRemarks());
            } else {
                holder.setText(R.id.tv_name, userRes.getNickName());
            }
            //</editor-fold>
        }
        //</editor-fold>

        //<editor-fold desc="设置消息数量">
        TextView tvNumbers = (TextView) holder.getView(R.id.tv_numberss);
        // A zero or negative count hides the badge.
        if (item.getNumber() > 0) {
            tvNumbers.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_numberss,item.getNumber() + "");
        } else {
            tvNumbers.setVisibility(View.GONE);
        }
        //</editor-fold>

        holder.addOnClickListener(R.id.img_head);
    }

}
