/*
 * Runs the SMS-code login screen: the phone number arrives in the "Phone" intent extra, a
 * 60-second countdown locks the resend link, and the next button sends the typed code. Each click
 * builds an MD5 signature from a timestamp and passes it to LoginPhonePresenter, which answers
 * through loginSms or getSmsCode. The countdown is a self-reposting Runnable plus a Handler that
 * unlocks the link at zero; both share isStop and reSend.
 */
package com.obtaren.yinji.login.loginphone;

import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.MyApplication;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.VerificationCodeEditText;

public class LoginPhoneActivity extends BaseMvpActivity<LoginPhonePresenter> implements LoginPhoneContract.View, View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_return)
    TextView tvRurn;

    @BindView(R.id.btn_next_set_pws)
    LinearLayout btnNext;
    @BindView(R.id.verifcation_edt)
    VerificationCodeEditText verificationCodeEditText;
    @BindView(R.id.tv_phone)
    TextView tvPhone;



    /**
     * Number read from the intent in initView and reused for both resend and login requests.
     */
    private String phoneNumber;
    @Override
    public int getLayoutId() {
        return R.layout.activity_verticode;
    }

    @Override
    public void initView() {
        //改变状态栏的颜色
        if (Build.VERSION.SDK_INT >= 23) {
            // API 23 and up can draw dark status-bar icons, so a white bar with dark font is used
            // there; older versions get a black bar.
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        phoneNumber = getIntent().getStringExtra("Phone");
        // Created and attached here so the click handlers have a presenter; its request methods
        // return without sending while no view is attached.
        mPresenter = new LoginPhonePresenter();
        mPresenter.attachView(this);
        // Starts the countdown at once: the link shows 60S, the first tick one second later shows
        // 59, and the link stays unclickable until the count ends.
        tvRurn.setText("重新获得(60S)");
        tvRurn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRurn.getPaint().setAntiAlias(true);//抗锯齿
        isStop = false;
        handler.postDelayed(runnable, 1000);
        tvRurn.setClickable(false);

    }

    @Override
    public void initData() {
        verificationCodeEditText.setOnInputListener(new VerificationCodeEditText.OnInputListener() {
            @Override
            public void OnInputOk(String code) {
            }

            @Override
            public void OnEdittextChange(CharSequence s, int start, int before, int count) {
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loginSms(BaseBean<LoginRes> bean) {
        // Relies on getData() and getUserVo() returning objects; id and token go under separate
        // keys and the whole response object is stored too.
        SharedUtil.putString(MyApplication.getInstance(), "userid", bean.getData().getUserVo().getId());
        SharedUtil.putString(MyApplication.getInstance(), "token", bean.getData().getToken());
        SharedUtil.putObject(MyApplication.getInstance(), bean.getData());
        ToastUtil.showMessage(this,"登录成功");
        UIUtil.toNextActivity(this, MainActivityA.class);
        // Finishing removes this screen, so Back from the main screen does not return to code
        // entry.
        finish();
    }

    @Override
    public void getSmsCode(BaseBean<EmptyBean> bean) {
        tvRurn.setText("重新获得(60S)");
        isStop =false;
        // Removing the pending tick first keeps a single chain; two chains would each decrement
        // reSend and the count would drop by two per second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        tvRurn.setClickable(false);
        ToastUtil.showMessage(this,"验证码发送成功");
        tvPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        String time;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_return:
             time = CommentUtil.getTime();
              // The same time string goes into the signature and the request, so they match.
              mPresenter.getSmsCode( getSmsCodeSign(time),time,phoneNumber,"1");
                break;

            case R.id.btn_next_set_pws: {
                // Only an empty code is rejected before sending; its length is not checked here.
                if(verificationCodeEditText.getCode().isEmpty())
                {
                    ToastUtil.showMessage(this,"验证码为空");
                    return;
                }

                time=CommentUtil.getTime();
                UserPwdVo login=new UserPwdVo();
                // The IMEI plus two spaces is used both in the body and in the signature, so the
                // digest covers the exact device string sent.
                login.setDevice(CommonMethod.getIMEI(this)+"  ");
                login.setSmsCode(verificationCodeEditText.getCode());
                login.setPhone(phoneNumber);
                mPresenter.loginSms(getLoginSmsSign(time,CommonMethod.getIMEI(this)+"  ",phoneNumber,verificationCodeEditText.getCode()),time,login,Contacts.vs);

                break;
            }
        }
    }

    /**
     * isStop halts the tick chain; reSend is the count shown on the link, 59 down to 0.
     */
    private boolean isStop = false;
    private int reSend = 59;

    /**
     * MD5 of "t=", the timestamp and a fixed suffix; any change to this string changes the digest.
     */
    private String getSmsCodeSign(String time) {
        // 拼接md5
        return MD5Util.md5("t=" + time + "&SIGN_SALT_PLACEHOLDER");

    }
    private String getSmsSign(String time,String phone,String type, String smsCode) {
        // 拼接md5
        return MD5Util.md5("t=" + time + "&phone"+phone+"smsCode"+smsCode+"type"+type+"&SIGN_SALT_PLACEHOLDER");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every pending tick and message, so nothing touches the views after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 倒计时handler
     */
    Handler handler = new Handler() {
        // what carries the count just shown. At 0 the chain stops, the link turns clickable with
        // verify_return text and tvPhone hides; run() has already decremented reSend to -1 by
        // then, so resetting it here leaves 59 for the next round.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isStop = true;
                    tvRurn.setClickable(true); //设置是否可以点击
                    tvRurn.setText(getResources().getString(R.string.verify_return));
                    tvPhone.setVisibility(View.INVISIBLE);
                    reSend = 59;
                    break;
                default:
                    tvRurn.setClickable(false); //设置是否可以点击
            }
        }
    };

    /**
     * 倒计时线程runnable
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: ticks at 1 s to 60 s show 59 to 0; the message for 0 is handled before the
            // tick queued for 61 s, sets isStop, and that tick then does nothing and does not
            // repost.
            if (!isStop) {
                tvRurn.setText("重新获得" + "(" + reSend + "S)");
                handler.postDelayed(this, 1000);
                Message msg = Message.obtain();
                msg.what = reSend;
                handler.sendMessage(msg);
                reSend--;
            }

        }
    };
    /**
     * Device, phone and the "smsCode" label go through CommentUtil.getSign; the code value is
     * appended after that result, then the fixed suffix, and the whole string is MD5-hashed.
     */
    private String getLoginSmsSign(String time,String device,String phone, String smsCode) {
        // 拼接md5
        return MD5Util.md5("t=" + time + "&"+ CommentUtil.getSign("device"+device+"phone"+phone+"smsCode")+smsCode+"&SIGN_SALT_PLACEHOLDER");

    }

}
