/*
 * Shows the user's invite summary (invite count, rebate total, withdrawn total and remaining
 * balance) and links to the share, rules, rebate-detail, withdraw-detail and withdraw screens.
 * initView attaches a new InvitePresenter and asks it for the summary, using a signed request
 * built from the stored user's id and phone. The presenter calls back getMyInvite, which caches
 * the response in myInviteBean and fills the text views. The share and withdraw handlers read that
 * cached bean, so they do nothing until the first response arrives. Returning from the withdraw
 * screen repeats the same request, which refreshes the balance.
 */
package com.obtaren.yinji.mine.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.MyInviteBean;
import com.obtaren.yinji.bean.MyInviteRequest;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.mine.invite.detail.MyFanLiActivity;
import com.obtaren.yinji.mine.invite.detail.MyWithdrawActivity;
import com.obtaren.yinji.mine.invite.withdraw.WithdrawActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.ShareDialog;
import com.march.socialsdk.model.ShareObj;

public class InviteActivity extends BaseMvpActivity<InvitePresenter> implements InviteContract.View {

    @BindView(R.id.ll_back) LinearLayout llBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    /**
     * Field names and ids do not line up: tv1 shows the invite count, and tvPrice2 is bound to
     * tv_price_3.
     */
    @BindView(R.id.tv_person_num) TextView tv1;             //邀请人数
    @BindView(R.id.tv_price_1) TextView tvPrice1;          //返利
    @BindView(R.id.tv_price_3) TextView tvPrice2;           //提现
    @BindView(R.id.tv_price_left) TextView tvPriceLeft;     //剩余金额
    @BindView(R.id.tv_withdraw) TextView tvWithdraw;       //提现

    @BindView(R.id.rl_1) RelativeLayout rlNumber;
    @BindView(R.id.rl_2) RelativeLayout rlFanli;
    @BindView(R.id.rl_3) RelativeLayout rlWithdraw;
    @BindView(R.id.ll_share) LinearLayout llShare;

    private Bitmap bitmaps;

    /**
     * Latest summary from the server, set only in getMyInvite; it stays null until then, which is
     * why the share and withdraw handlers check it first.
     */
    private MyInviteBean myInviteBean;

    @Override
    public void initView() {
        // Dark status-bar icons are only supported from Android 6.0 (API 23), so the white bar
        // with dark text is used there, and older versions fall back to a black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        tvTitle.setText("邀请有礼");
        tvRight.setText("规则");
        tvRight.setTextColor(getResources().getColor(R.color.c_FF666666));
        tvRight.setVisibility(View.VISIBLE);

        // The presenter must be attached before getMyInvite is called, because the presenter
        // returns without sending anything while no view is attached.
        mPresenter = new InvitePresenter();
        mPresenter.attachView(this);

        // One timestamp is hashed into the sign and also passed beside it, so both must come from
        // this single call.
        String time = CommentUtil.getTime();
        MyInviteRequest request = new MyInviteRequest();
        // The stored user's id and phone go into the request body and also into the sign, so the
        // two must agree.
        request.setId(SharedUtil.getObject(this, UserAllRes.class).getId());
        request.setPhone(SharedUtil.getObject(this, UserAllRes.class).getPhone());

        mPresenter.getMyInvite(getMyInviteSign(time,
                SharedUtil.getObject(this, UserAllRes.class).getId(),
                SharedUtil.getObject(this, UserAllRes.class).getPhone()), time, request, Contacts.vs);
    }

    @Override
    public void setClick() {
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myInviteBean == null)
                    return;
                // Builds a web share from the cached title, image and link, with a single space as
                // the description, and sends it through ShareDialog.shareWeiXin.
                ShareObj shareObj =
                        ShareObj.buildWebObj(myInviteBean.getTitle(), " ", myInviteBean.getImg(), myInviteBean.getUrl());
                new ShareDialog(InviteActivity.this).setShareObj(shareObj).shareWeiXin();
            }
        });

        rlNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rlFanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(InviteActivity.this, MyFanLiActivity.class);
            }
        });

        rlWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(InviteActivity.this, MyWithdrawActivity.class);
            }
        });


        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(InviteActivity.this, InviteRuleActivity.class);
            }
        });

        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myInviteBean == null)
                    return;

                // The balance is a string parsed as a float. For example, "0.10" opens
                // WithdrawActivity with request code 1000, which onActivityResult matches, while
                // "0.05" only shows the toast.
                if (Float.valueOf(myInviteBean.getBalance()) >= 0.1) {
                    UIUtil.toNextActivity(InviteActivity.this, WithdrawActivity.class, 1000);
                } else {
                    ToastUtil.showMessage(InviteActivity.this, "剩余金额大于0.1元才可提现");

                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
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
     * Called by the presenter with each successful response. It caches the data and then enables
     * or disables the withdraw button by the sign of the balance: "12.5" leaves it clickable,
     * while "0" disables it and swaps in the shape_withdraw_u background.
     */
    @Override
    public void getMyInvite(BaseBean<MyInviteBean> bean) {
        myInviteBean = bean.getData();
        tvPriceLeft.setText("¥ " + bean.getData().getBalance());
        tv1.setText(bean.getData().getCountInvite());
        tvPrice1.setText(bean.getData().getRebate());
        tvPrice2.setText(bean.getData().getWithdraw());

        if (Float.valueOf(bean.getData().getBalance()) > 0) {
            tvWithdraw.setClickable(true);
        } else {
            tvWithdraw.setClickable(false);
            tvWithdraw.setBackground(getResources().getDrawable(R.drawable.shape_withdraw_u));
        }
    }

    /**
     * The string hashed is "t=<time>&" + getSign("id<id>phone<phone>") + "&" + a fixed suffix, and
     * the whole of it goes through MD5. For example, id "12" and phone "p" give getSign the input
     * "id12phonep". Changing any part or the order changes every sign.
     */
    private String getMyInviteSign(String time, String id, String phone) {
        StringBuilder sbSign = new StringBuilder();
        sbSign.append("t=").append(time).append("&");
        sbSign.append(CommentUtil.getSign("id" + id + "phone" + phone)).append("&");
        sbSign.append("SIGN_SALT_PLACEHOLDER");
        return MD5Util.md5(sbSign.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs whatever the resultCode is, so the summary is fetched again even when the
        // withdraw screen closes without a withdrawal.
        if (requestCode == 1000) {
            //申请提现
            String time = CommentUtil.getTime();
            MyInviteRequest request = new MyInviteRequest();
            request.setId(SharedUtil.getObject(this, UserAllRes.class).getId());
            request.setPhone(SharedUtil.getObject(this, UserAllRes.class).getPhone());

            mPresenter.getMyInvite(getMyInviteSign(time,
                    SharedUtil.getObject(this, UserAllRes.class).getId(),
                    SharedUtil.getObject(this, UserAllRes.class).getPhone()), time, request, Contacts.vs);
        }
    }
}
