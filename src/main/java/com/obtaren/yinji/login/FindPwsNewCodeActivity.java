/*
 * Lets a user set a new password for the phone number passed in the "Phone" intent extra. Two
 * masked fields take the password and its repeat, and each eye icon toggles masking for its own
 * field. On confirm the input is checked, an MD5 signature is built from a time value, the phone
 * and the password, and FindPwsNewPresenter sends the request. Its reply reaches setNewPws, which
 * shows a toast and closes the screen.
 */
package com.obtaren.yinji.login;

import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.UserPwdVo;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.ToastUtil;

public class FindPwsNewCodeActivity extends BaseMvpActivity<FindPwsNewPresenter> implements FindPwsNewCodeContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.btn_enter)
    LinearLayout btnEnter;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_psw_2)
    EditText edtPasswordEnter;
    @BindView(R.id.img_hide_1)
    ImageView imageHide1;
    @BindView(R.id.img_hide_2)
    ImageView imgHide2;
    /**
     * Set from the "Phone" extra in initView. If the extra is absent it stays null, and both the
     * request body and the signature then carry that null.
     */
    private String phoneNumber;
    /**
     * Each flag is true while its field is masked. Both start masked, and the two fields toggle
     * independently.
     */
    private boolean hide1 = true, hide2 = true;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        phoneNumber = getIntent().getStringExtra("Phone");
        mPresenter = new FindPwsNewPresenter();
        // Attaching lets the presenter's isViewAttached check pass and gives it a target for the
        // reply callback.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        imageHide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Masked to revealed: HideReturnsTransformationMethod shows the characters as
                // typed and the icon becomes icon_zy. The else branch restores
                // PasswordTransformationMethod and icon_by_u.
                if (hide1 == true) {
                    hide1 = !hide1;
                    imageHide1.setBackgroundResource(R.drawable.icon_zy);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    hide1 = !hide1;
                    imageHide1.setBackgroundResource(R.drawable.icon_by_u);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        imgHide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hide2 == true) {
                    hide2 = !hide2;
                    imgHide2.setBackgroundResource(R.drawable.icon_zy);
                    edtPasswordEnter.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    hide2 = !hide2;
                    imgHide2.setBackgroundResource(R.drawable.icon_by_u);
                    edtPasswordEnter.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first field goes through CommonMethod.isPassword. The repeat only has
                // to equal it exactly.
                if (!CommonMethod.isPassword(edtPassword.getText().toString())) {
                    ToastUtil.showMessage(FindPwsNewCodeActivity.this, "请输入正确新密码");
                } else {
                    if (edtPassword.getText().toString().equals(edtPasswordEnter.getText().toString())) {
                        // The same time value feeds the signature and is sent alongside it, so
                        // both must come from this one call.
                        String sign = CommentUtil.getTime();
                        UserPwdVo userPwdVo = new UserPwdVo();
                        userPwdVo.setPhone(phoneNumber);
                        userPwdVo.setPassword(edtPassword.getText().toString());
                        // The first argument is the MD5 signature even though the contract calls
                        // it password. The plain password travels inside userPwdVo.
                        mPresenter.setNewPws(getPwsSign(sign, phoneNumber, edtPassword.getText().toString()),
                                sign, userPwdVo, Contacts.vs);
                    } else {
                        ToastUtil.showMessage(FindPwsNewCodeActivity.this, "两次密码不一致");
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pws_new;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setNewPws(BaseBean<EmptyBean> baseBean) {
        ToastUtil.showMessage(this, "密码设置成功");
        // Reached only through the presenter's onNextImpl, so the screen closes only after a reply
        // arrives.
        finish();
    }

    /**
     * Joins t=time&, then the password and phone keys with their values in alphabetical key order,
     * then a constant trailing segment, and MD5-hashes the result. For example, time 1000,
     * password ab12 and phone 555 give t=1000&passwordab12phone555& followed by that segment.
     */
    private String getPwsSign(String time, String phone, String password) {
        String sign = "t=" + time + "&" + "password" + password + "phone" + phone + "&SIGN_SECRET_PLACEHOLDER";
        return MD5Util.md5(sign);
    }

}
