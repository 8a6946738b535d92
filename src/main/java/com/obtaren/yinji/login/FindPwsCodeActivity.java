/*
 * Second step of password recovery: it takes the phone number passed under the key Phone, requests
 * an SMS code and sends a signed check of the entered code through FindPwsCodePresenter. A
 * successful request starts a 60-second countdown on the resend text, driven by a Runnable and a
 * Handler that share reSend and isStop. A successful check opens FindPwsNewCodeActivity with the
 * same number and closes this screen.
 */
package com.obtaren.yinji.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.VerificationCodeEditText;

public class FindPwsCodeActivity extends BaseMvpActivity<FindPwsCodePresenter> implements FindPwsCodeContract.View, View.OnClickListener {
    @BindView(R.id.tv_return)
    TextView tvRurn;
    @BindView(R.id.verifcation_edt)
    VerificationCodeEditText verificationCodeEditText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.btn_next_set_pws)
    LinearLayout btnNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private String phoneNumber;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).
                    statusBarColor(R.color.white).
                    statusBarDarkFont(true).
                    flymeOSStatusBarFontColor(R.color.black).
                    init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        // The key Phone must match the key FindPwsActivity writes; the number is reused for
        // resend, check and the next screen.
        phoneNumber = getIntent().getStringExtra("Phone");
                // The presenter is built and given this view here; its request methods do nothing
                // while isViewAttached() is false.
                mPresenter = new FindPwsCodePresenter();
        mPresenter.attachView(this);

    }

    @Override
    public void initData() {
        verificationCodeEditText.setOnInputListener(new VerificationCodeEditText.OnInputListener() {
            @Override
            public void OnEdittextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void OnInputOk(String code) {

            }
        });
    }

    @Override
    public void setClick() {
        tvRurn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                // A fresh timestamp is both signed and sent, so the sign and the time always
                // match; type 2 is also used for checkSms.
                String nTime = CommentUtil.getTime();
                mPresenter.getSmsCode(getSmsCodeSign(nTime), nTime, phoneNumber, "2");
                break;
            case R.id.btn_next_set_pws:
                String code = verificationCodeEditText.getCode();
                // Only an empty code is rejected locally; any other content is sent for checking.
                if (code.isEmpty()) {
                    ToastUtil.showMessage(FindPwsCodeActivity.this, "验证码为空");
                } else {
                    String nTime1 = CommentUtil.getTime();
                    UserPwdVo userPwdVo = new UserPwdVo();
                    userPwdVo.setSmsCode(verificationCodeEditText.getCode());
                    userPwdVo.setType("2");
                    userPwdVo.setPhone(phoneNumber);
                    // The sign covers the time, phone, type and code, the same values put into
                    // userPwdVo; Contacts.vs is passed but not signed.
                    mPresenter.checkSms(getSmsSign(nTime1, phoneNumber, "2", verificationCodeEditText.getCode()), nTime1, userPwdVo, Contacts.vs);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_find_pws_code;
    }



    @Override
    public void getSmsCode(BaseBean<EmptyBean> bean) {
        // Shows 60S at once; the first runnable tick, one second later, shows 59s, and 0s appears
        // at 60 seconds.
        tvRurn.setText("重新获得(60S)");
        // isStop must be cleared because a finished countdown left it true, and the runnable would
        // otherwise do nothing; removeCallbacks keeps a repeated success from running two tick
        // chains.
        isStop = false;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        tvRurn.setClickable(false);
        ToastUtil.showMessage(FindPwsCodeActivity.this, "验证码发送成功");
        tvPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkSms(BaseBean<EmptyBean> bean) {
        Bundle bundle = new Bundle();
        bundle.putString("Phone", phoneNumber);
        UIUtil.toNextActivity(FindPwsCodeActivity.this, FindPwsNewCodeActivity.class, bundle);
        finish();
    }

    /**
     * Next value to display; counts 59 down to 0 and is reset to 59 when the zero message is
     * handled.
     */
    private int reSend = 59;
    private boolean isStop = false;
    // 倒计时结束（what 为 0）时恢复“重新获取”按钮
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what carries the value just shown, so 0 marks the last tick: stop, re-enable resend,
            // and reset the text and counter; any other value keeps resend disabled.
            if (msg.what == 0) {
                isStop = true;
                tvRurn.setClickable(true);
                tvRurn.setText(getResources().getString(R.string.verify_return));
                reSend = 59;
            } else {
                tvRurn.setClickable(false);
            }

        }
    };
    // 每秒刷新一次倒计时
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick reposts itself before sending its message; once isStop is true, the
            // pending run returns without reposting, which ends the chain. At 0, reSend briefly
            // becomes -1 before the queued what=0 message resets it to 59.
            if (!isStop) {
                tvRurn.setText(reSend + "s");
                handler.postDelayed(this, 1000);
                Message message = Message.obtain();
                message.what = reSend;
                handler.sendMessage(message);
                reSend--;
            }
        }
    };

    private String getSmsCodeSign(String time) {
        // Signs the SMS request as the MD5 of t=, the time and a fixed suffix.
        return MD5Util.md5("t=" + time + "&YOUR_SIGN_SALT");
    }


    private String getSmsSign(String time, String phone, String type, String smsCode) {
        // The field order and literal separators are part of the digest input, so changing either
        // changes the sign.
        return MD5Util.md5("t=" + time + "&phone" + phone + "smsCode" + smsCode + "type" + type + "&YOUR_SIGN_SALT");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick and message so nothing touches the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
