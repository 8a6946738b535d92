/*
 * Shows the user's withdrawable rebate balance and bound payout account, and lets them change the
 * account and submit a withdrawal. On start it attaches a WithdrawPresenter and requests rebate
 * info. The reply fills rebateInfoRes, which the amount watcher and the all-amount button both
 * read, so they do less until it arrives. Editing the account keeps the new value in
 * accountZhifubao and shows it only after the update call succeeds. Each request is signed from a
 * fresh timestamp, and a successful withdrawal closes the screen.
 */
package com.obtaren.yinji.mine.invite.withdraw;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.RebateInfoRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserRebateBean;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.widget.AlertAddTipsDialog;
import com.obtaren.yinji.widget.AlertEditAccountDialog;

public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_ts)
    ImageView imgTs;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    /**
     * Last rebate info from the server; it is null until userRebateInfo runs, and the watcher and
     * tvAll check for that.
     */
    private RebateInfoRes rebateInfoRes;
    /**
     * Account typed into the edit dialog, kept so userRebateUpdate can display it once the server
     * accepts it.
     */
    private String accountZhifubao;
    private String accountName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white)
                    .statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // The presenter is created here, and every click handler in setClick calls through it, so
        // those handlers depend on initView having run.
        mPresenter = new WithdrawPresenter();
        mPresenter.attachView(this);
        String time = CommentUtil.getTime();
        // Signs with the same timestamp it sends; the user id comes from the UserAllRes stored
        // through SharedUtil.
        mPresenter.userRebateInfo(CommentUtil.getGetSign(time), time,
                SharedUtil.<UserAllRes>getObject(this, UserAllRes.class).getId());
        tvCommit.setClickable(false);
    }

    @Override
    public void initData() {
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-positive input disables the button and sets the inactive
                // background.
                if (s.toString().isEmpty() || CommonMethod.parseAmount(s.toString()) <= 0) {
                    tvCommit.setClickable(false);
                    tvCommit.setBackgroundResource(R.drawable.shape_withdraw_tv);
                } else {
                    // Caps the amount at the available balance. With an available amount of 50,
                    // typing 60 shows a toast and rewrites the field to 50, which runs this
                    // watcher again; 50 is not greater than 50, so that pass enables the button.
                    // Before rebate info arrives, no cap applies.
                    if (rebateInfoRes != null && Float.valueOf(s.toString()) > Float.valueOf(rebateInfoRes.getAmount())) {
                        ToastUtil.showMessage(WithdrawActivity.this, "提现超过可提金额");
                        edtAmount.setText(rebateInfoRes.getAmount());
                    }
                    tvCommit.setClickable(true);
                    tvCommit.setBackgroundResource(R.drawable.shape_withdraw_tv_c);
                }
            }
        });
    }

    @Override
    public void setClick() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks stop before any request: an account must be shown and the name must
                // not be blank after trimming.
                if (tvAccount.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(WithdrawActivity.this, "请先绑定支付宝账号");
                    return;
                }
                if (tvName.getText().toString().trim().isEmpty()) {
                    ToastUtil.showMessage(WithdrawActivity.this, "请输入绑定支付宝账号姓名");
                    return;
                }
                String time = CommentUtil.getTime();
                // The amount is sent as the raw field text, while the name is trimmed.
                mPresenter.rebateCash(CommentUtil.getGetSign(time), time,
                        SharedUtil.<UserAllRes>getObject(WithdrawActivity.this, UserAllRes.class).getId(),
                        tvAccount.getText().toString(), edtAmount.getText().toString(), tvName.getText().toString().trim());
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertAddTipsDialog(WithdrawActivity.this).show();
            }
        });
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加支付宝账号
                new AlertEditAccountDialog(WithdrawActivity.this).setOnEditAccountClick(new AlertEditAccountDialog.OnEditAccountClick() {
                    @Override
                    public void onClick(String str) {
                        // An empty entry leaves the account unchanged and sends nothing.
                        if (str.isEmpty()) {
                            return;
                        }
                        accountZhifubao = str;
                        UserRebateBean userRebateBean = new UserRebateBean();
                        userRebateBean.setId(SharedUtil.<UserAllRes>getObject(WithdrawActivity.this, UserAllRes.class).getId());
                        userRebateBean.setRebateAccount(str);
                        String time = CommentUtil.getTime();
                        // The sign covers the user id and the new account as well as the time; see
                        // getRebateAccount.
                        mPresenter.userRebateUpdate(getRebateAccount(time,
                                SharedUtil.<UserAllRes>getObject(WithdrawActivity.this, UserAllRes.class).getId(), str), time, userRebateBean, Contacts.vs);
                    }
                }).show();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the balance has loaded; afterwards it fills in the whole
                // available amount, which the watcher then accepts.
                if (rebateInfoRes == null) {
                    return;
                }
                edtAmount.setText(rebateInfoRes.getAmount());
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

    @Override
    public void userRebateUpdate(BaseBean<String> data) {
        // Shows the account saved before the request rather than anything from the response.
        tvAccount.setText(accountZhifubao);
    }

    @Override
    public void userRebateInfo(BaseBean<RebateInfoRes> data) {
        rebateInfoRes = data.getData();
        // A blank account in the reply leaves tvAccount as it was. The balance gets a ¥ prefix and
        // a trailing comma, so an amount of 12.50 appears as ¥12.50,.
        if (!data.getData().getAccount().trim().isEmpty()) {
            tvAccount.setText(data.getData().getAccount());
        }
        tvPrice.setText("¥" + data.getData().getAmount() + ",");
    }

    @Override
    public void rebateCash(BaseBean<String> data) {
        finish();
    }

    /**
     * Builds the sign for the account update: for time T, id 7 and account acc1,
     * CommentUtil.getSign receives "id7rebateAccountacc1", and the MD5 is taken over "t=T&" plus
     * that result plus the fixed suffix.
     */
    private String getRebateAccount(String time, String id, String account) {
        return MD5Util.md5("t=" + time + "&" + CommentUtil.getSign("id" + id + "rebateAccount" + account) + "&YOUR_SIGN_SALT");
    }
}
