/*
 * Shows one searched user and sends a friend request. initData reads the FriendRes passed by
 * AddFriendActivity, fills the profile views and, from getIsFriend, sets both the add button's
 * look and the click flag. The add button then builds a UserRelation, signs it with esSign and
 * sends it through AddFriendDetailPresenter. Its success callbacks show a toast and close the
 * screen.
 */
package com.obtaren.yinji.im.addfriend;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.FriendRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddFriendDetailActivity extends BaseMvpActivity<AddFriendDetailPresenter> implements AddFriendDetailContract.View {

    @BindView(R.id.head_img)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.img_edt)
    ImageView imgEdt;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_nice_name_2)
    TextView tvNickName;
    private FriendRes friendRes;

    /**
     * Gates the add button. It is true by default and set to false when getIsFriend is "0".
     */
    private boolean click = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend_detail;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText("添加好友");

        mPresenter = new AddFriendDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

        // If the activity is started without the "FriendRes" extra, this is null and the next line
        // throws a NullPointerException.
        friendRes  = (FriendRes)getIntent().getSerializableExtra("FriendRes");
        tvAccount.setText(friendRes.getAccount());
        Glide.with(this).load(CommonMethod.checkUrl(friendRes.getImg()))
                .into(roundedImageView);
        tvName.setText(friendRes.getNick());
        tvNickName.setText( friendRes.getNick());

        // equals is called on getIsFriend, so a null value throws. Any value other than "0" or "1"
        // leaves the button in its layout style, with click still true.
        if(friendRes.getIsFriend().equals("0")){

        tvAdd.setBackgroundResource(R.drawable.shape_btn_order_1);
            tvAdd.setText("已添加");
            click = false;
        }else if(friendRes.getIsFriend().equals("1")){

            tvAdd.setBackgroundResource(R.drawable.shape_btn_order_2);
            tvAdd.setTextColor(getResources().getColor(R.color.c_FFC0A369));
            tvAdd.setText("加好友");
            click = true;
            imgEdt.setVisibility(View.GONE);
        }

    }

    @Override
    public void setClick() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click) {


                    // The fields set here must carry the same values passed to esSign below, or
                    // the signature will not match the body.
                    UserRelation res = new UserRelation();
                    res.setRelationRemarks("");
                    res.setRelationUserId(friendRes.getUserId());
                    res.setStatus("0");
                    res.setUserRemarks("");
                    res.setUserId(SharedUtil.getString(AddFriendDetailActivity.this, "userid", ""));
                    String time = CommentUtil.getTime();

                    // esSign takes relationUserId before relationRemarks. The arguments are the
                    // target user id, empty remarks, status "0", the caller id from SharedUtil and
                    // empty user remarks, matching the fields set on res above.
                    mPresenter.establishRelation(esSign(time,friendRes.getUserId(),"","0",SharedUtil.getString(AddFriendDetailActivity.this, "userid", ""),""), time, res, Contacts.vs);
                }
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



            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Both callbacks react the same way, with a toast and then closing the screen; the reply body
     * is not read.
     */
    @Override
    public void setRelation(BaseBean<String> res) {
        ToastUtil.showMessage(AddFriendDetailActivity.this,"好友请求发送成功");

        finish();
    }

    @Override
    public void establishRelation(BaseBean<String> res) {
        ToastUtil.showMessage(AddFriendDetailActivity.this,"好友请求发送成功");

        finish();
    }

    // Request signature: MD5 over timestamp, signed field string and app salt
    private String addFriendSign(String t, String relationRemarks, String relationUserId, String status, String userId, String userRemarks) {

        // Uses snake_case key names, so for the same values its digest differs from esSign's; the
        // add button signs with esSign.
        String s = "t=" + t + "&" + CommentUtil.getSign( "relation_remarks" + relationRemarks  + "relation_user_id" + relationUserId + "status" + status +  "userId" + userId +  "user_remarks" + userRemarks) + "&YOUR_SIGN_SALT";

        return MD5Util.md5(s);
    }

    private String esSign(String t, String relationUserId, String relationRemarks, String status, String userId, String userRemarks) {

        // Joins key and value pairs with no separators in a fixed order. For relationUserId "42"
        // and userId "7", the input to getSign is
        // "relationRemarksrelationUserId42status0userId7userRemarks". That result is wrapped as
        // t=<time>&<result> plus a fixed suffix, then hashed with MD5Util.md5.
        String s = "t=" + t + "&" + CommentUtil.getSign( "relationRemarks" + relationRemarks  + "relationUserId" + relationUserId + "status" + status +  "userId" + userId +  "userRemarks" + userRemarks) + "&YOUR_SIGN_SALT";

        return MD5Util.md5(s);
    }
}
