/*
 * Shows a contact's profile, looked up in the local user database by the id passed in the intent,
 * and offers two routes onward: start a chat or edit the remark name. initData reads the "UserId"
 * extra and queries UserInfoDaoUtil together with the signed-in user's id from shared preferences,
 * closing the screen when no record comes back. The chat button hands the id to ChatActivity as
 * "TargetId". The edit icon hands the shown name as "NickName" and the id as "RecevieId" to
 * EditNickActivity. Both handlers then finish this screen.
 */
package com.obtaren.yinji.im.changenick;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChangeNickActivity extends BaseActivity {
    @BindView(R.id.img_edt)
    ImageView imgEdt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.head_img)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_nice_name_2)
    TextView tvNickName;
    /**
     * Set in initData and read later by the click handlers, which therefore depend on initData
     * having run first.
     */
    private String userId;
    UserInfo userInfo;

    @Override
    public void initView() {
        // Dark status bar text needs API 23, so newer devices get a white bar with dark text and
        // older ones fall back to a black bar.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("UserId");

        Log.w("userId","userId = "+userId);
        // The lookup is keyed on both the contact's id and the current user's "userid" preference,
        // which is an empty string when unset.
        userInfo = (new UserInfoDaoUtil()).queryUserInfoByUserId(userId, SharedUtil.getString(this,"userid",""));
        // Without a record there is nothing to show, and the return keeps the lines below from
        // dereferencing null.
        if(userInfo == null){
            finish();
            return;
        }

        // The avatar is loaded only when an image path exists, passing it through
        // CommonMethod.checkUrl before Glide.
        if (userInfo.getImg() != null) {
            Glide.with(this).load(CommonMethod.checkUrl(userInfo.getImg())).into(roundedImageView);
        }
        tvName.setText(userInfo.getNickName());
        tvTitle.setText(userInfo.getNickName());
        // Shows the remark, falling back to the nickname when the remark is null or empty; for
        // example, remark "" with nickname "Li" shows "Li".
        tvNickName.setText(TextUtils.isEmpty(userInfo.getUserRemarks())?userInfo.getNickName():userInfo.getUserRemarks());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public void setClick() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TargetId",userId);
                UIUtil.toNextActivity(ChangeNickActivity.this, ChatActivity.class,bundle);
                finish();
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the text as displayed, so the editor starts from the remark or from the
                // nickname fallback.
                bundle.putString("NickName",tvNickName.getText().toString());
                bundle.putString("RecevieId",userId);
                UIUtil.toNextActivity(ChangeNickActivity.this,EditNickActivity.class,bundle);
                // Closing here means that leaving the editor does not return to this screen with
                // the old remark still showing.
                finish();
            }
        });
    }
}
