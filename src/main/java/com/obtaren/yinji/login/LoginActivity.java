/*
 * Login screen with two modes, SMS code and password, switched by a link that flips the type flag
 * and redraws the labels and input rows. On start it fetches the service-agreement and
 * privacy-policy URLs, which two text links open in WebActivity. Requesting a code or logging in
 * validates the phone number, signs the fields with MD5 over a time value, and calls
 * LoginPresenter. After a code is sent, a Handler and a Runnable sharing reSend and isStop count
 * down on the resend link once per second.
 */
package com.obtaren.yinji.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.MyApplication;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.mine.setting.WebActivity;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_find_pws)
    LinearLayout llFindPws;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_password)
    LinearLayout llPasword;
    @BindView(R.id.ll_send_code)
    LinearLayout llSendCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSms;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.head_img)
    RoundedImageView headImage;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_login_code)
    EditText edtLoginCode;
    @BindView(R.id.edt_login_pws)
    EditText edtLoginPws;

    @BindView(R.id.tv_service_xieyi)
    TextView tvServiceXieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;



    private boolean type=true;//true--短信验证登录，false--密码登录
    /**
     * Seconds left to show. The Runnable shows the value and then decrements it, and the Handler
     * resets it to 59 when a zero message arrives.
     */
    private int reSend = 59;
    /**
     * While true, the Runnable neither updates the text nor reposts itself. getSmsCode sets it
     * false to start a new countdown.
     */
    private boolean isStop = false;
    private LoadingDialog loadingDialog;
    /**
     * Null until getH5Url returns, so the agreement and privacy links do nothing before then.
     */
    private UrlRes urlRes;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        String sign = CommentUtil.getTime();
        // The URLs are requested at once so the links work soon. The same time value is both
        // signed and sent.
        mPresenter.getH5Url(CommentUtil.getGetSign(sign), sign);
        changeText();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        // Shows the cached avatar saved under headimg if there is one, otherwise the default head
        // image.
        if (!SharedUtil.getString(this, "headimg", "").isEmpty())
            Glide.with(this).load(CommonMethod.checkUrl(SharedUtil.getString(this, "headimg", ""))).into(headImage);
        else headImage.setBackgroundResource(R.mipmap.head_null);
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(this);
        llFindPws.setOnClickListener(this);
        tvLoginType.setOnClickListener(this);
        llSendCode.setOnClickListener(this);
        tvGetSms.setOnClickListener(this);
        btnLogin.setOnClickListener(this);


            tvServiceXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A link opens only a non-null, non-empty URL. Taps are ignored before the reply
                // arrives or when the server leaves that entry out.
                if (urlRes != null && !(urlRes.getServiceAgreement()==null)
                        && !urlRes.getServiceAgreement().isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putString("title","使用条款");
                    bundle.putString("url",urlRes.getServiceAgreement());
                    UIUtil.toNextActivity(LoginActivity.this, WebActivity.class,bundle);
                }
            }
        });

        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urlRes != null && !(urlRes.getPrivacyPolicy()==null)
                        && !urlRes.getPrivacyPolicy().isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putString("title","隐私保护政策");
                    bundle.putString("url",urlRes.getPrivacyPolicy());
                    UIUtil.toNextActivity(LoginActivity.this, WebActivity.class,bundle);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls that come before initView creates the dialog, which happens
        // after its first request is already started.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending callback and message stops the countdown Runnable from touching
        // views after destroy.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                // If MainActivityA is already held by AppManager, this screen just finishes.
                // Otherwise MainActivityA is started and this screen is left open.
                if (AppManager.getInstance().getActivity(MainActivityA.class) != null)
                    finish();
                else UIUtil.toNextActivity(this, MainActivityA.class);
                break;

            case R.id.ll_find_pws:
                UIUtil.toNextActivity(this, FindPwsActivity.class);


                break;

            case R.id.tv_login_type:
                type = !type;
                // changeText swaps the visible input row and the labels to match the new value of
                // type.
                changeText();
                break;

            case R.id.tv_get_sms_code:
                if (!CommonMethod.isTelPhoneNumber(edtPhoneNumber.getText().toString())) {
                    ToastUtil.showMessage(this, getResources().getString(R.string.input_corret_phone_number));
                } else {
                    loadingDialog.show();
                    String sign = CommentUtil.getTime();
                    // The trailing "1" is passed through unchanged. The signature covers only the
                    // time value.
                    mPresenter.getSmsCode(getSmsCodeSign(sign), sign, edtPhoneNumber.getText().toString(), "1");
                }
                break;

            case R.id.btn_login:
                if (!CommonMethod.isTelPhoneNumber(edtPhoneNumber.getText().toString())) {
                    ToastUtil.showMessage(this, getResources().getString(R.string.input_corret_phone_number));
                } else {
                    // Checks run in order: phone, then the field for the current mode. The SMS
                    // code is trimmed before the empty test but the password is not, so a password
                    // of only spaces passes.
                    if (TextUtils.isEmpty(edtLoginCode.getText().toString().trim()) && type) {
                        ToastUtil.showMessage(this, getResources().getString(R.string.input_sms_code));
                    } else if (!type && TextUtils.isEmpty(edtLoginPws.getText().toString())) {
                        ToastUtil.showMessage(this, getResources().getString(R.string.input_pws_code));
                    } else {
                        if (type){
                            loadingDialog.show();
                            String sign = CommentUtil.getTime();
                            UserPwdVo userPwdVo = new UserPwdVo();
                            // The device value is the IMEI with two spaces appended. The signature
                            // is built from the same padded string, so the body and the signature
                            // agree.
                            userPwdVo.setDevice(CommonMethod.getIMEI(this) + "  ");
                            userPwdVo.setSmsCode(edtLoginCode.getText().toString());
                            userPwdVo.setPhone(edtPhoneNumber.getText().toString());
                            mPresenter.loginSms(getLoginSmsSign(sign, CommonMethod.getIMEI(this) + "  ",
                                    edtPhoneNumber.getText().toString(), edtLoginCode.getText().toString()), sign,
                                    userPwdVo, Contacts.vs);
                        }else {
                            loadingDialog.show();
                            String sign = CommentUtil.getTime();
                            UserPwdVo userPwdVo = new UserPwdVo();
                            userPwdVo.setDevice(CommonMethod.getIMEI(this) + "  ");
                            userPwdVo.setPassword(edtLoginPws.getText().toString());
                            userPwdVo.setPhone(edtPhoneNumber.getText().toString());
                            mPresenter.loginPws(getLoginPwsSign(sign, CommonMethod.getIMEI(this) + "  ",
                                    edtPhoneNumber.getText().toString(), edtLoginPws.getText().toString()), sign,
                                    userPwdVo, Contacts.vs);
                        }
                    }
                }
                break;



        }
    }

    /**
     * SMS mode shows the code row and a +86 prefix, and password mode shows the password row and
     * an account label. The title and the switch link trade texts between the two modes.
     */
    private void changeText() {
        if (type) {
            tvLoginTitle.setText(getResources().getString(R.string.login_with_phone));
            tvLoginType.setText(getResources().getString(R.string.login_password));
            llPasword.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            tvAccountType.setText("+86");
        } else {
            tvLoginTitle.setText(getResources().getString(R.string.login_password));
            tvLoginType.setText(getResources().getString(R.string.login_with_phone));
            llPasword.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            tvAccountType.setText(getResources().getString(R.string.account));
        }


    }

    /**
     * Bound to the looper of the thread building the activity. Any nonzero message keeps the
     * resend link disabled. Zero ends the countdown, re-enables the link and resets reSend.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                isStop = true;
                tvGetSms.setClickable(true);
                tvGetSms.setText(getResources().getString(R.string.recapture));
                reSend = 59;
            } else tvGetSms.setClickable(false);
        }
    };

    /**
     * Each run shows reSend, reposts itself a second later, sends reSend as a message, then
     * decrements it. Trace: 59s down to 1s keep the link disabled. At 0 it shows 0s and sends 0,
     * and reSend drops to -1. The queued message then sets isStop and resets reSend to 59, so the
     * next posted run does nothing and the chain ends.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isStop) {
                tvGetSms.setText(reSend + "s");
                handler.postDelayed(this, 1000);
                Message message = Message.obtain();
                message.what = reSend;
                handler.sendMessage(message);
                reSend--;
            }
        }
    };


    @Override
    public void getSmsCode(BaseBean<EmptyBean> baseBean) {
        tvGetSms.setText("60s");
        isStop = false;
        // Removing any queued run keeps two chains from counting at once. The first run, a second
        // after this 60s, shows 59s.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        tvGetSms.setClickable(false);
        ToastUtil.showMessage(LoginActivity.this, "验证码发送成功");
    }

    @Override
    public void loginSms(BaseBean<LoginRes> baseBean) {
        // The user id and token are saved before MainActivityA opens. The token is written through
        // the application context.
        SharedUtil.putString(this, "userid", baseBean.getData().getUserVo().getId());
        SharedUtil.putString(MyApplication.getInstance(), "token", baseBean.getData().getToken());
        ToastUtil.showMessage(this, "登录成功");
        UIUtil.toNextActivity(this, MainActivityA.class);
        finish();
    }

    @Override
    public void getH5Url(BaseBean<UrlRes> baseBean) {
        urlRes=baseBean.getData();
    }

    private String getSmsCodeSign(String sign) {
        // Signs only the time value: t=time& followed by a constant trailing segment, then
        // MD5-hashed.
        String signB = "t=" + sign + "&" + "SIGN_SECRET_PLACEHOLDER";
        return MD5Util.md5(signB);
    }

    private String getLoginSmsSign(String time, String IMEI, String phoneNumber, String smsCode) {
        // The device, phone and smsCode keys appear in alphabetical order, and the code's value is
        // appended after the getSign result. For example, time 1000, device d, phone 555 and code
        // 42 give t=1000&, then getSign of devicedphone555smsCode, then 42, then the constant
        // segment, all MD5-hashed.
        String signB = "device" + IMEI + "phone" + phoneNumber + "smsCode";
        String sign = "t=" + time + "&" + CommentUtil.getSign(signB) + smsCode + "&SIGN_SECRET_PLACEHOLDER";
        return MD5Util.md5(sign);
    }

    private String getLoginPwsSign(String time,String imei,String phone,String pws){
        // Unlike the SMS variant, all three values sit inside the getSign input, and only the
        // constant segment follows it.
        String sign="device"+imei+"password"+pws+"phone"+phone;
        String signN="t="+time+"&"+CommentUtil.getSign(sign)+"&SIGN_SECRET_PLACEHOLDER";
        return MD5Util.md5(signN);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled like the back button. Returning true consumes the key, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (AppManager.getInstance().getActivity(MainActivityA.class) != null)
                finish();
            else UIUtil.toNextActivity(this, MainActivityA.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
