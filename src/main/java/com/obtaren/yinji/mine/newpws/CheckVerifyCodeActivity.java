/*
 * Confirms the user's phone with an SMS code before a new password is set. The phone number comes
 * from the UserAllRes object stored through SharedUtil. Tapping send asks the presenter for a
 * code; on success, a one-second countdown starts, driven by a Runnable and a Handler that share
 * reSend and isStop. Tapping next sends the entered code in a signed request. A successful check
 * opens SetNewPwsActivity with the same type and closes this screen.
 */
package com.obtaren.yinji.mine.newpws;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;

public class CheckVerifyCodeActivity extends BaseMvpActivity<CheckVerifyCodePresenter> implements CheckVerifyCodeContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edt_verify_code)
    EditText edtCode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Purpose code from the "type" intent extra, -1 when absent. It is sent with both requests and
     * forwarded to the next screen.
     */
    private int type = -1;

    /**
     * Seconds shown by the countdown. It is set back to 59 when the countdown ends.
     */
    private int reSend = 59;

    /**
     * Stops the countdown Runnable. It is cleared when a code is sent and set when the countdown
     * reaches zero.
     */
    private boolean isStop = false;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_verify_code;
    }

    @Override
    public void initView() {

        // On API level 23 and above the status bar is white with dark icons. On older versions it
        // is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

        mPresenter = new CheckVerifyCodePresenter();
        mPresenter.attachView(this);

        type = getIntent().getIntExtra("type", -1);

        tvTitle.setText(getResources().getString(R.string.check_code_success));

        // The phone number is read from the stored UserAllRes each time it is needed, here and in
        // both click handlers.
        tvPhone.setText("已绑定手机号码： " + SharedUtil.getObject(this, UserAllRes.class).getPhone());

    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty code is rejected with a toast and no request is made.
                if (edtCode.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(CheckVerifyCodeActivity.this, "验证码为空");
                    return;
                }

                String time = CommentUtil.getTime();

                UserPwdVo userPwdVo = new UserPwdVo();
                userPwdVo.setSmsCode(edtCode.getText().toString());
                userPwdVo.setType(type + "");
                userPwdVo.setPhone(SharedUtil.getObject(CheckVerifyCodeActivity.this, UserAllRes.class).getPhone());

                // The sign is built from the same time, phone, type and code that go into
                // userPwdVo. A change to one side must also be made to the other.
                mPresenter.checkSms(getSmsSign(time,
                        SharedUtil.getObject(CheckVerifyCodeActivity.this, UserAllRes.class).getPhone(),
                        type + "",
                        edtCode.getText().toString()),
                        time,
                        userPwdVo
                        , Contacts.vs);

            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = CommentUtil.getTime();

                // The send request signs only the time string, and passes phone and type as plain
                // parameters.
                mPresenter.getSmsCode(getSmsCodeSign(time), time, SharedUtil.getObject(CheckVerifyCodeActivity.this, UserAllRes.class).getPhone(), type + "");
            }
        });

    }

    @Override
    public void getSmsCode(BaseBean<EmptyBean> emptyBeanBaseBean) {

        // The label shows 60s at once. The first Runnable tick, one second later, shows 59s.
        tvSend.setText("60s");

        isStop = false;
        // Removing pending runs first keeps only one countdown loop, even if this callback arrives
        // twice.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        tvSend.setClickable(false);

        ToastUtil.showMessage(this, "验证码发送成功");

    }

    @Override
    public void checkSms(BaseBean<EmptyBean> emptyBeanBaseBean) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        UIUtil.toNextActivity(this, SetNewPwsActivity.class, bundle);

        finish();

    }


    /**
     * Receives one message per tick, with what set to the seconds just shown. A non-zero value
     * keeps the send label disabled. A value of 0 ends the countdown: it re-enables the label,
     * shows the recapture text and resets reSend to 59.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    isStop = true;
                    tvSend.setClickable(true);
                    tvSend.setText(getResources().getString(R.string.recapture));
                    reSend = 59;
                    break;
                default:
                    tvSend.setClickable(false);
                    break;
            }
        }

    };
    /**
     * While not stopped, each run shows reSend, reposts itself one second later, sends reSend to
     * the handler and then decrements it. Trace at the end: with reSend at 0 it shows 0s, posts
     * again, sends what 0 and drops reSend to -1. The handler then sets isStop and puts reSend
     * back to 59, so the next queued run does nothing.
     */
    Runnable runnable = new Runnable() {
        public void run() {

            if (!isStop) {
                tvSend.setText(reSend + "s");

                handler.postDelayed(this, 1000); // 延迟1s后再发送消息
                Message msg = Message.obtain();
                msg.what = reSend;
                handler.sendMessage(msg); // 发送消息

                reSend--;

            }
        }
    };

    /**
     * Sign for the send request: MD5 of "t=", the time and a fixed suffix.
     */
    private String getSmsCodeSign(String t) {
        return MD5Util.md5("t=" + t + "&SIGN_SALT_PLACEHOLDER");
    }

    /**
     * Sign for the check request: MD5 over the time, phone, code and type, joined in that order
     * with the same fixed suffix.
     */
    private String getSmsSign(String t, String phone,String type, String code) {
        return MD5Util.md5("t=" + t + "&phone" + phone +"smsCode" + code+ "type" + type +"&SIGN_SALT_PLACEHOLDER");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown runs and messages, so neither one touches the views after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
