/*
 * Lets the user set either a login password or a payment password, chosen by the int "type" extra
 * that initView reads. initView styles the status bar, creates and attaches the presenter, and
 * shows one of two input groups; setClick wires the back button, a text watcher and the confirm
 * button. On confirm, the visible pair of fields is validated. A UserPwdVo is then built with the
 * stored user id, and an MD5 sign over time, id and the new password is computed. These go to the
 * presenter, which reports back through setNewPws or setPayPws.
 */
package com.obtaren.yinji.mine.newpws;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;

public class SetNewPwsActivity extends BaseMvpActivity<SetNewPwsPrestener> implements SetNewPwsContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_pws_1)
    EditText edtPws1;
    @BindView(R.id.edt_pws_2)
    EditText edtPws2;
    @BindView(R.id.edt_pws_3)
    EditText edtPws3;
    @BindView(R.id.edt_pws_4)
    EditText edtPws4;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.tv_pws_tips)
    TextView tvPwsTips;
    @BindView(R.id.ll_pws)
    LinearLayout llPws;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    /**
     * Mode from the launching intent: 2 selects the login password; any other value, including
     * this -1 default, selects the payment password.
     */
    private int type = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pws;
    }

    @Override
    public void initView() {

        // Dark status-bar icons are only available from API 23 (M), so older devices get a black
        // bar instead of a white one with dark font.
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
        type = getIntent().getIntExtra("type", -1);
        // mPresenter is assigned only here, so the confirm handler depends on initView having run
        // before any click.
        mPresenter = new SetNewPwsPrestener();
        mPresenter.attachView(this);
        // The click handler reads edtPws1/edtPws2 in login mode and edtPws3/edtPws4 otherwise,
        // matching the group shown here.
        if (type == 2) {
            llPws.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            tvPwsTips.setText(R.string.enter_pws_tips);
            tvTitle.setText("登录密码设置");
        } else {
            tvTitle.setText("支付密码设置");
            llPay.setVisibility(View.VISIBLE);
            llPws.setVisibility(View.GONE);
            tvPwsTips.setText("必须是6个阿拉伯（0~9）数字");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {


        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // The button colour follows only edtPws2: dark once it holds at least one character, grey
        // when it is emptied.
        edtPws2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() >= 1) {
                    btnEnter.setBackgroundColor(getResources().getColor(R.color.c_FF262626));
                } else {
                    btnEnter.setBackgroundColor(getResources().getColor(R.color.c_D9D9D9));

                }
            }


        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login branch: the format is checked by CommonMethod.isPassword, and then both
                // entries must be exactly equal before anything is sent.
                if (type == 2) {

                    if (!CommonMethod.isPassword(edtPws1.getText().toString())) {
                        ToastUtil.showMessage(SetNewPwsActivity.this, "请输入正确的密码格式");
                        return;

                    }

                    if (edtPws1.getText().toString().equals(edtPws2.getText().toString())) {
                        // The same t is both signed and sent with the request, so it must come
                        // from this single getTime call.
                        String t = CommentUtil.getTime();
                        UserPwdVo userPwdVo = new UserPwdVo();
                        // The user id comes from shared preferences under "userid", with "" as the
                        // default when it is absent.
                        userPwdVo.setId(SharedUtil.getString(SetNewPwsActivity.this, "userid", ""));
                        userPwdVo.setPassword(edtPws1.getText().toString());
                        mPresenter.setNewPws(getPwsSign(t, SharedUtil.getString(SetNewPwsActivity.this,"userid",""),edtPws1.getText().toString()), t,userPwdVo, Contacts.vs);

                    } else {

                        ToastUtil.showMessage(SetNewPwsActivity.this, "两次输入的密码不同");
                    }
                } else {

                    // matches requires the whole string to fit, and \d covers only ASCII digits by
                    // default, so "123456" passes while "12345" or "12345a" are rejected.
                    if (!edtPws3.getText().toString().matches("\\d{6}")) {
                        ToastUtil.showMessage(SetNewPwsActivity.this, "请输入正确的密码格式");
                        return;
                    }

                    // Mismatched entries only show a toast; no request is made.
                    if (edtPws3.getText().toString().equals(edtPws4.getText().toString())) {


                        String t = CommentUtil.getTime();
                        UserPwdVo userPwdVo = new UserPwdVo();
                        userPwdVo.setId(SharedUtil.getString(SetNewPwsActivity.this, "userid", ""));
                        userPwdVo.setPaypwd(edtPws3.getText().toString());
                        mPresenter.setPayPWs(getPaySign(t, SharedUtil.getString(SetNewPwsActivity.this,"userid",""),edtPws3.getText().toString()), t,userPwdVo, Contacts.vs);

                    } else {

                        ToastUtil.showMessage(SetNewPwsActivity.this, "两次输入的密码不同");
                    }


                }

            }
        });
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * 设置登录密码回调
     */
    @Override
    public void setNewPws(BaseBean<EmptyBean> baseBean) {


        // Reached from the presenter's onNextImpl after a successful login-password request;
        // finish closes the screen.
        ToastUtil.showMessage(this, "密码设置成功");

        finish();

    }

    /**
     * 设置支付密码回调
     */
    @Override
    public void setPayPws(BaseBean<EmptyBean> baseBean) {


    }

    private String getPwsSign(String time, String id, String password) {

        return MD5Util.md5("t=" + time + "&id" + id + "password" + password + "&SIGN_SALT_PLACEHOLDER");
    }

    /**
     * Same layout as getPwsSign but with "paypwd" as the key text, used by the payment branch.
     */
    private String getPaySign(String time, String id, String paypwd) {

        return MD5Util.md5("t=" + time + "&id" + id + "paypwd" + paypwd + "&SIGN_SALT_PLACEHOLDER");
    }
}
