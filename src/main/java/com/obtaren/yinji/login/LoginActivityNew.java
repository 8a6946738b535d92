/*
 * Drives the login screen, which switches between two panels: one requests an SMS code for a phone
 * number, the other logs in with phone and password. initView attaches a LoginPresenter and at
 * once asks it for the terms and privacy URLs, which arrive later in urlRes through getH5Url.
 * Click handlers check the input, show the loading dialog and call the presenter with an MD5
 * signature built from the current time. The presenter answers through getSmsCode, loginSms and
 * hideLoading. A successful login saves the user id, the token and the login data, then opens
 * MainActivityA and closes this screen.
 */
package com.obtaren.yinji.login;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.login.loginphone.LoginPhoneActivity;
import com.obtaren.yinji.mine.setting.WebActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;

public class LoginActivityNew extends BaseMvpActivity<LoginPresenter>  implements LoginContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvType;
    @BindView(R.id.ll_get_verify)
    LinearLayout llVerifyCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_password)
    LinearLayout llPws;
    @BindView(R.id.edt_login_phone)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_login_psw_phone)
    EditText edtLoginPwsPhone;
    @BindView(R.id.edt_login_psw)
    EditText edtLoginPws;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_service_xieyi)
    TextView tvServiceXieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_forget_pws)
    TextView tvForgetPws;
    @BindView(R.id.img_hide)
    ImageView imgHide;
    /**
     * true shows the phone/SMS-code panel and false shows the password panel; tv_right flips it
     * and changeText applies it.
     */
    private boolean type = true;
    private int reSend = 59;
    private boolean isStop = false;
    /**
     * true while the password field is masked; the img_hide listener flips it.
     */
    private boolean hide = true;
    private LoadingDialog loadingDialog;
    /**
     * Terms and privacy URLs from getH5Url; null until that response arrives, so the two agreement
     * links do nothing until then.
     */
    private UrlRes urlRes;

    @Override
    public void initView() {
        // On API 23 and above the status bar is white with dark text; below that it is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // The presenter must be attached before any request, because each presenter method returns
        // early when no view is attached.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // The same timestamp string goes into both the signature and the request, so the two
        // match.
        String str = CommentUtil.getTime();
        mPresenter.getH5Url(CommentUtil.getGetSign(str),str);
        // Applies the starting mode (type = true, the SMS panel) before the screen is shown.
        changeText();
        // Click handlers show this dialog, and hideLoading dismisses it; the presenter calls
        // hideLoading on both success and error.
        loadingDialog = new LoadingDialog(this);
        // setFlags replaces all paint flags with underline alone, so anti-aliasing has to be
        // turned back on below.
        tvServiceXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvForgetPws.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvServiceXieyi.getPaint().setAntiAlias(true);//抗锯齿
        tvYinsi.getPaint().setAntiAlias(true);
        tvForgetPws.getPaint().setAntiAlias(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        // These five views are dispatched by id in onClick(View); the password toggle and the two
        // agreement links use their own listeners.
        llBack.setOnClickListener(this);
        tvForgetPws.setOnClickListener(this);
        tvType.setOnClickListener(this);
        llVerifyCode.setOnClickListener(this);
        llLogin.setOnClickListener(this);
        imgHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Masked becomes plain text and plain becomes masked again, with the icon swapped
                // to match; only edtLoginPws changes.
                if(hide){
                    hide = !hide;
                    imgHide.setBackgroundResource(R.drawable.icon_zy);
                    edtLoginPws.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                }else{
                    hide = !hide;
                    imgHide.setBackgroundResource(R.drawable.icon_by_u);
                    edtLoginPws.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
            }
        });
        tvServiceXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until getH5Url has supplied a non-empty URL, so a slow or failed
                // URL request leaves the link inert.
                if(urlRes == null || urlRes.getServiceAgreement() == null || urlRes.getServiceAgreement().isEmpty()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title","使用条款");
                bundle.putString("url",urlRes.getServiceAgreement());
                UIUtil.toNextActivity(LoginActivityNew.this, WebActivity.class,bundle);
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(urlRes == null || urlRes.getPrivacyPolicy() == null || urlRes.getPrivacyPolicy().isEmpty()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title","隐私保护政策");
                bundle.putString("url",urlRes.getPrivacyPolicy());
                UIUtil.toNextActivity(LoginActivityNew.this, WebActivity.class,bundle);
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Handles the listeners registered by id in setClick.
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_pws:
                UIUtil.toNextActivity(this,FindPwsActivity.class);
                break;
            case R.id.tv_right:
                // Switches between the SMS-code panel and the password panel.
                type = !type;
                changeText();
                break;
            case R.id.ll_get_verify:
                // Only a number that passes isTelPhoneNumber reaches the network; the dialog stays
                // up until the presenter calls hideLoading.
                if(CommonMethod.isTelPhoneNumber(edtPhoneNumber.getText().toString())){
                    loadingDialog.show();
                    String time = CommentUtil.getTime();
                    // The signature covers only the timestamp; the phone number and the fixed "1"
                    // argument are sent outside it.
                    mPresenter.getSmsCode(getSmsCodeSign(time),time,edtPhoneNumber.getText().toString(),"1");
                }else{
                    ToastUtil.showMessage(this,getResources().getString(R.string.input_corret_phone_number));
                }
                break;
            case R.id.ll_login:
                // The password panel has its own phone field, edtLoginPwsPhone, separate from the
                // SMS panel's edtPhoneNumber.
                if(!CommonMethod.isTelPhoneNumber(edtLoginPwsPhone.getText().toString())){
                    ToastUtil.showMessage(this,getResources().getString(R.string.input_corret_phone_number));
                    return;
                }

                // A password of only spaces is rejected here, but the untrimmed text is what gets
                // sent and signed below.
                if(TextUtils.isEmpty(edtLoginPws.getText().toString().trim())){
                    ToastUtil.showMessage(this,getResources().getString(R.string.input_pws_code));
                    return;
                }

                loadingDialog.show();
                String time = CommentUtil.getTime();
                UserPwdVo pwdVo = new UserPwdVo();
                // Two spaces are appended to the IMEI; the signature below must use exactly the
                // same device string, or it will not match the request body.
                pwdVo.setDevice(CommonMethod.getIMEI(this)+"  ");
                pwdVo.setPassword(edtLoginPws.getText().toString());
                pwdVo.setPhone(edtLoginPwsPhone.getText().toString());
                // The signature arguments repeat the fields just set on pwdVo: time, device,
                // phone, password.
                mPresenter.loginPws(getLoginPwsSign(time,CommonMethod.getIMEI(this)+"  ",edtLoginPwsPhone.getText().toString(),edtLoginPws.getText().toString())
                        ,time,pwdVo,Contacts.vs);
                break;
        }
    }

    /**
     * Shows the login_password label while the phone panel is visible and the login_with_phone
     * label while the password panel is visible.
     */
    private void changeText() {
        if(type){
            tvType.setText(getResources().getString(R.string.login_password));
            llPhone.setVisibility(View.VISIBLE);llPws.setVisibility(View.GONE);
        }else{
            tvType.setText(getResources().getString(R.string.login_with_phone));
            llPhone.setVisibility(View.GONE);llPws.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSmsCode(BaseBean<EmptyBean> bean) {
        // Runs after the SMS code request succeeds; passes the phone number to LoginPhoneActivity
        // under the key "Phone".
        Bundle bundle = new Bundle();
        bundle.putString("Phone",edtPhoneNumber.getText().toString());
        UIUtil.toNextActivity(this,LoginPhoneActivity.class,bundle);
    }

    @Override
    public void loginSms(BaseBean<LoginRes> bean) {
        // Handles both SMS and password login results, because the presenter's loginPws success
        // also calls loginSms. The user id is saved with this activity as context; the token and
        // data use the application instance.
        SharedUtil.putString(this, "userid",bean.getData().getUserVo().getId());
        SharedUtil.putString(MyApplication.getInstance(),"token",bean.getData().getToken());
        SharedUtil.putObject(MyApplication.getInstance(),bean.getData());
        ToastUtil.showMessage(this,"登录成功");
        UIUtil.toNextActivity(this, MainActivityA.class);
        finish();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void getH5Url(BaseBean<UrlRes> bean) {
        // Cached for the agreement link handlers, which check it for null before use.
        urlRes = bean.getData();
    }

    /**
     * Signs the timestamp alone: the MD5 of "t=" plus the time, then "&" and a fixed suffix.
     */
    private String getSmsCodeSign(String t){
        String mdstr = "t="+t+"&YOUR_SIGN_SECRET";
        return MD5Util.md5(mdstr);
    }

    /**
     * Runs CommentUtil.getSign over device, phone and the literal "smsCode", then appends the raw
     * code outside getSign, before the fixed suffix.
     */
    private String getLoginSmsSign(String t,String device,String phone,String sms){
        String mdstr = "t="+t+"&"+CommentUtil.getSign("device"+device+"phone"+phone+"smsCode")+sms+"&YOUR_SIGN_SECRET";
        return MD5Util.md5(mdstr);
    }

    /**
     * Joins field names and values in the order device, password, phone; for example device D,
     * password X and phone P give getSign("deviceDpasswordXphoneP"). That result goes between
     * "t=<time>&" and the suffix, and the whole string is hashed with MD5.
     */
    private String getLoginPwsSign(String t,String device,String phone,String pwd){
        String mdstr = "t="+t+"&"+CommentUtil.getSign("device"+device+"password"+pwd+"phone"+phone)+"&YOUR_SIGN_SECRET";
        return MD5Util.md5(mdstr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and consumes the event, so the default back handling is
        // skipped.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            //调用退出
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
