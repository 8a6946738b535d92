/*
 * First step of password recovery: the user enters a phone number, and the next button's
 * background follows whether the field is empty. A tap on next checks the number's format before
 * opening FindPwsCodeActivity with the number in a bundle under the key Phone. The back row just
 * closes the screen. Both click targets share one onClick, which switches on the view id.
 */
package com.obtaren.yinji.login;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;

public class FindPwsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_next)
    LinearLayout btnNext;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public void initView() {
        // Dark status-bar icons exist only from API 23, so newer devices get a white bar with dark
        // text while older ones use a black bar.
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
        btnNext.setClickable(false);
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here: any non-empty text, even one digit, gets the
                // active background, and clearing the field restores the gray one.
                if (s.toString().length() > 0) {
                    btnNext.setClickable(true);
                    btnNext.setBackground(getResources().getDrawable(
                            R.drawable.shape_login_phone_verify));
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackground(getResources().getDrawable(
                            R.drawable.shape_login_gray));
                }

            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_next:
                // The real format check runs only on tap; for example, a partial number keeps this
                // screen open and shows a toast.
                if (CommentUtil.isTelPhoneNumber(edtPhoneNumber.getText().toString())) {

                    Bundle bundle = new Bundle();
                    bundle.putString("Phone", edtPhoneNumber.getText().toString());
                    UIUtil.toNextActivity(FindPwsActivity.this, FindPwsCodeActivity.class, bundle);
                    // Finishing removes this screen from the back stack, so going back from the
                    // code screen does not return here.
                    finish();
                } else {
                    ToastUtil.showMessage(FindPwsActivity.this, "请输入正确手机号码");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pws;
    }
}
