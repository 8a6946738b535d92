/*
 * Payment screen for a balance top-up. It reads the prepared order that YxkActivity passes under
 * the key PayYxkRes and shows its coupon and amount. On the pay button it builds a signed
 * PayYxkRequest, which RechageYxkPresenter sends through RechageYxkModel. One timestamp t is taken
 * per click and used in both the sign and the call.
 */
package com.obtaren.yinji.mine.yxk;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.PayYxkRequest;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;

/**
 * 充值支付页面
 */
public class RechargeYxkActivity extends BaseMvpActivity<RechageYxkPresenter> implements RechargeYxkContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_amount)
    TextView tvAmoss;
    @BindView(R.id.tv_amounts)
    TextView tvAmounts;
    private PayYxkRes payYxkRes;
    /**
     * Pay type sent with every request; nothing on this screen changes it, so it is always "1" in
     * both the request and the sign.
     */
    private String paytype = "1";


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_yxk;
    }

    @Override
    public void initView() {

        // Dark status bar text is applied only from API 23 up; older devices get a black bar
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.c_f6c642)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        tvTitle.setText("支付方式");
        mPresenter = new RechageYxkPresenter();
        mPresenter.attachView(this);

    }

    @Override
    public void initData() {
        // The extra must be present, because the next two lines dereference the result without a
        // null check.
        payYxkRes = (PayYxkRes) getIntent().getSerializableExtra("PayYxkRes");
        tvAmoss.setText(payYxkRes.getCoupon());
        tvAmounts.setText(payYxkRes.getAmount());
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //验签

                String t = CommentUtil.getTime();
                // Request and sign are built from the same amount, order number, pay type and
                // stored user id; a missing userid falls back to an empty string in both.
                PayYxkRequest request = new PayYxkRequest(payYxkRes.getAmount(),
                        payYxkRes.getOrderNo(),
                        paytype, SharedUtil.getString(RechargeYxkActivity.this, "userid", ""));
                String sign = getSign(t,payYxkRes.getAmount(),payYxkRes.getOrderNo(),paytype,
                        SharedUtil.getString(RechargeYxkActivity.this, "userid", ""));

                mPresenter.recharge(sign, t, request, Contacts.vs);


            }
        });

    }


    /**
     * Joins the arguments in a fixed order, adds the fixed salt suffix, then MD5-hashes the
     * result. For t=100, amount 3000, orderNo A1, payType 1 and userId 7, the hashed text is
     * t=100&amount3000orderNoA1payType1userId7 followed by the salt suffix.
     */
    private String getSign(String t,String amount,String orderNo,String payType,String userId) {


        String str = "t=" + t + "&amount" + amount + "orderNo" + orderNo + "payType" + payType + "userId" + userId + "&YOUR_SIGN_SALT";
        return MD5Util.md5(str);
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
    public void recharge(BaseBean<EmptyBean> baseBean) {

    }
}
