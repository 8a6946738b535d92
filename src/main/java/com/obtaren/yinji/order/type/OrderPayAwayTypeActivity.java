/*
 * Shows the payment screen for one order: it loads the order by number, shows the final price and
 * a payment countdown, lets the user pick one of two payment types, then asks the server for
 * payment data. initView reads the intent, attaches the presenter and requests the order detail,
 * and the presenter's callback getOrderInfoDetail fills the prices and starts the timer. Tapping
 * llPay sends the pay request, and orderPayByEzt passes the answer to UnifyPayPlugin for payType 0
 * or to a web page otherwise.
 */
package com.obtaren.yinji.order.type;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.bean.OrderPayRequest;
import com.obtaren.yinji.mine.setting.WebActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.HtmlUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;

import java.text.DecimalFormat;

public class OrderPayAwayTypeActivity extends BaseMvpActivity<OrderPayAwayTypePresenter> implements OrderPayAwayTypeContract.View, UnifyPayListener {


    @BindView(R.id.check_wechat)
    CheckBox checkBoxWechat;
    @BindView(R.id.check_zhifunbao)
    CheckBox checkBoxZhifubao;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_check_pay_away)
    TextView tvPaycheck;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;

    private LoadingDialog loadingDialog;

    private String orderNo;//订单号
    private int payType = 0;//0 微信，1,ali

    // 0: fixed 30-minute countdown, otherwise counted from the order's creation time
    private int orderType = 0;

    private String price;

    /**
     * Kept so onDestroy can cancel it; a new timer is made each time order detail arrives.
     */
    private CountDownTimer timer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_payaway_type;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // getStringExtra gives null when the caller passed no orderNo, and that null is then sent
        // in both requests.
        orderNo = getIntent().getStringExtra("orderNo");

        orderType = getIntent().getIntExtra("orderType", 0);


        mPresenter = new OrderPayAwayTypePresenter();

        mPresenter.attachView(this);

        // The same time string goes into the sign and into the request, since getSign hashes it.
        String time = CommentUtil.getTime();
        mPresenter.getOrderInfoDetail(getSign(time), time, orderNo);
        // performClick checks the box; the next two lines repeat what the checkBoxWechat listener
        // sets, so the default holds even if setClick has not attached that listener yet.
        checkBoxWechat.performClick();
        // A checked box is made unclickable so tapping it cannot leave both boxes unchecked; only
        // tapping the other box switches the choice.
        checkBoxWechat.setClickable(false);
        tvPaycheck.setText("使用微信支付");
    }

    @Override
    public void initData() {

        // The plugin reports payment results to onResult, which leaves this screen unchanged.
        UnifyPayPlugin.getInstance(OrderPayAwayTypeActivity.this).setListener(this);

    }

    @Override
    public void setClick() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the checked branch acts; the uncheck caused by the other box's listener is ignored,
        // so each switch sets payType and the label once.
        checkBoxWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxZhifubao.setChecked(false);
                    checkBoxWechat.setClickable(false);
                    checkBoxZhifubao.setClickable(true);
                    payType = 0;
                    tvPaycheck.setText("使用微信支付");
                }
            }
        });

        checkBoxZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxWechat.setChecked(false);
                    checkBoxZhifubao.setClickable(false);
                    checkBoxWechat.setClickable(true);
                    payType = 1;
                    tvPaycheck.setText("使用支付宝支付");
                }
            }
        });

        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap; hideLoading dismisses only the latest one,
                // and the presenter calls it after the pay request succeeds or fails.
                loadingDialog = new LoadingDialog(OrderPayAwayTypeActivity.this);
                loadingDialog.show();
                String time = CommentUtil.getTime();
                // payType + "" turns 0 or 1 into "0" or "1"; these strings and the flag "2" must
                // be the same ones getOrdePaySign hashes, or the sign will not fit the request.
                OrderPayRequest orderPayRequest = new OrderPayRequest(orderNo, payType + "", "2");
                mPresenter.orderPayByEzt(getOrdePaySign(time, orderNo, payType + "", "2"), time, orderPayRequest, Contacts.vs);
            }
        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResult(String s, String s1) {

    }

    @Override
    public void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> orderInfoDetailRes) {
        tvPrice.setText("¥ " + orderInfoDetailRes.getData().getFinalPay());
        tvBottomPrice.setText("¥ " + orderInfoDetailRes.getData().getFinalPay());
        tvTips.setText(HtmlUtil.fromHtml(getString(R.string.cancle_tips)));
        this.price = orderInfoDetailRes.getData().getFinalPay();
        // orderType 0 counts down 30 * 60 * 1000 = 1,800,000 ms; any other value counts down what
        // is left of 30 minutes since getCrtTime.
        if (orderType == 0) {
            startCountDownTime(30 * 60 * 1000);
        } else {
            startCountDownTime(getTimeExpend(orderInfoDetailRes.getData().getCrtTime(), DateUtils.getTodayDateTime()));
        }
    }

    @Override
    public void orderPayByEzt(BaseBean<AlipayBean> baseBean) {
        // payType 0 sends the getWeChatNew data through UnifyPayPlugin on channel "01"; any other
        // value opens WebActivity with a title and the getAlipay QR code URL.
        if (payType == 0) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "01";
            request.payData = baseBean.getData().getWeChatNew();
            UnifyPayPlugin.getInstance(OrderPayAwayTypeActivity.this).sendPayRequest(request);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", "支付宝支付");
            bundle.putString("url", baseBean.getData().getAlipay().getQrCode());
            UIUtil.toNextActivity(OrderPayAwayTypeActivity.this, WebActivity.class, bundle);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * MD5 of "t=", the time, "&" and a fixed salt; used only for the order detail request.
     */
    private String getSign(String time) {
        return MD5Util.md5("t=" + time + "&" + "SIGN_SALT_PLACEHOLDER");
    }


    /**
     * Ticks every 1000 ms and shows minutes:seconds. With 125,400 ms left, 125400 / 60000 = 2 and
     * 125400 % 60000 / 1000 = 5, so the text shows 2:5.
     */
    private void startCountDownTime(long time) {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat df = new DecimalFormat("##.##");
                tvCancleTime.setText("支付将在 " + (int) Math.floor(millisUntilFinished / (1 * 60 * 1000)) + ":" + df.format((millisUntilFinished % (1 * 60 * 1000) / 1000)) + " 后关闭");
            }

            @Override
            public void onFinish() {
                // When the time runs out, a toast tells the user the order expired and the screen
                // closes.
                ToastUtil.showMessage(OrderPayAwayTypeActivity.this, "订单时间到期");
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and keeps onFinish from calling finish on a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Returns 30 minutes minus the time from beginTime to endTime. An order created at 10:00:00
     * and viewed at 10:12:30 gives 1,800,000 - 750,000 = 1,050,000 ms, shown as 17:30. After 30
     * minutes the result is zero or negative, and CountDownTimer then finishes at once.
     */
    private long getTimeExpend(String beginTime, String endTime) {
        long beginTimeLong = DateUtils.getTimeMillis(beginTime);
        long endTimeLong = DateUtils.getTimeMillis(endTime);
        return 30 * 60 * 1000 - (endTimeLong - beginTimeLong);
    }

    /**
     * Returns the plain elapsed milliseconds from beginTime to endTime, with no 30-minute limit.
     */
    private long getTimeExpend2(String beginTime, String endTime) {
        long beginTimeLong = DateUtils.getTimeMillis(beginTime);
        long endTimeLong = DateUtils.getTimeMillis(endTime);
        return endTimeLong - beginTimeLong;
    }


    /**
     * Joins the name-value pairs with no separators, e.g. commodityOrderFlag2orderNoA1payType0,
     * and passes that to CommentUtil.getSign. It then MD5s "t=", the time, "&", that result, "&"
     * and the salt.
     */
    private String getOrdePaySign(String time, String orderNo, String payType, String commodityOrderFlag) {
        return MD5Util.md5("t=" + time + "&" + CommentUtil.getSign("commodityOrderFlag" + commodityOrderFlag + "orderNo" + orderNo + "payType" + payType) + "&" + "SIGN_SALT_PLACEHOLDER");
    }
}
