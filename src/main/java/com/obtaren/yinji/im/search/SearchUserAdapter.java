/*
 * Shows each UserInfo from a name search as a row with a display name and an avatar loaded through
 * Glide after CommonMethod.checkUrl rewrites the image address.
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
import com.obtaren.yinji.db.UserInfo;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder>{
    public SearchUserAdapter(int layoutResId, @Nullable List<UserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        // A non-empty remark is shown in place of the nickname; a contact whose remark is "" shows
        // the nickname.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getUserRemarks()) ? item.getNickName() : item.getUserRemarks());
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getImg())).into((ImageView) helper.getView(R.id.img_head));
    }
}
