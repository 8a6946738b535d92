/*
 * Runs the payment screen for one order: it loads the order's details, shows the price and a
 * countdown to automatic close, lets the user choose WeChat (payType 0) or Alipay (payType 1), and
 * submits the payment through the presenter. initView sends the signed detail request, and
 * orderDetail fills the views and starts the timer. The pay button calls kjtAppPay, whose response
 * either opens a WeChat mini program or opens Alipay through KjtPayManager. After a successful
 * Alipay open, isalipay makes onResume poll the order status, and getOrderStatus moves to the
 * success screen. orderPay and orderPayByEzt handle the other payment responses, sending Alipay
 * SDK results to mHandler.
 */
package com.obtaren.yinji.hotel.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.AlipayBean;
import com.obtaren.yinji.bean.KjtAppPayBean;
import com.obtaren.yinji.bean.OrderNoBean;
import com.obtaren.yinji.bean.OrderPayRequest2;
import com.obtaren.yinji.bean.PayRes;
import com.obtaren.yinji.hotel.HotelDetailActivityA;
import com.obtaren.yinji.hotel.goodsOrder.PayOrderStatusBean;
import com.obtaren.yinji.mine.setting.WebActivity;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.HtmlUtil;
import com.obtaren.yinji.utils.HttpUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.kjtpay.sdk.aggregate.KjtOnAlipayCallback;
import com.kjtpay.sdk.aggregate.KjtPayManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Also receives results from the unify pay plugin, because initData registers this activity as
 * that plugin's listener.
 */
public class OrederPayAwayActivity extends BaseMvpActivity<OrderPayAwayPresenter> implements OrderPayAwayContract.View, UnifyPayListener {
    private static final String TAG = "OrederPayAwayActivity";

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
    @BindView(R.id.tv_check_pay_away)
    TextView tvPaycheck;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;

    /**
     * Only the two checkbox listeners change this, to 0 or 1. It goes into the pay request as "0"
     * or "1" and picks the branch in each response handler.
     */
    private int payType = 0;

    private LoadingDialog loadingDialog;

    private String orderNo;
    /**
     * Read from the launching intent. 0 gives a full 30-minute countdown; any other value counts
     * down only the part of the 30 minutes left since the order was created.
     */
    private int orderType = 0;
    /**
     * Set from the order detail's final pay amount and passed to OrderSuccessActivity under
     * "price".
     */
    private String price;
    /**
     * Set true only in the KJT Alipay success callback and false on the WeChat path; while true,
     * each onResume asks for the order status.
     */
    private boolean isalipay = false;
    /**
     * Counts status responses that were still pending (status 0). The value 1 both allows the one
     * delayed re-poll and triggers the completion toast.
     */
    private int pay_time = 0;

    private CountDownTimer timer;

    @Override
    public void showLoading() {

    }

    @Override
    public void initView() {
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

        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("orderType", 0);
        mPresenter = new OrderPayAwayPresenter();
        mPresenter.attachView(this);

        // The detail request sends the same timestamp t that was hashed into the sign, so both
        // must come from this one getTime call.
        String t = CommentUtil.getTime();
        String sign = getSign(t);
        mPresenter.orderDetail(sign, t, orderNo);
        // Checks WeChat as the default choice and makes it unclickable, so tapping the already
        // selected box cannot leave nothing selected.
        checkBoxWechat.performClick();
        checkBoxWechat.setClickable(false);
        tvPaycheck.setText("使用微信支付");
    }

    @Override
    public void initData() {
        //微信支付初始化
        try {
            // Any exception from plugin setup is swallowed so the screen still opens; WeChat
            // results just won't reach onResult.
            UnifyPayPlugin.getInstance(this).setListener(this);
        } catch (Exception e) {

        }
    }

    /**
     * 微信返回
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(".....", "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void setClick() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        checkBoxWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one box unchecks the other and swaps which one is clickable, so exactly
                // one option stays selected. Unchecked events are ignored.
                if (isChecked) {//被选中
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
                // Each tap creates a new dialog; hideLoading dismisses only the latest one held in
                // this field.
                loadingDialog = new LoadingDialog(OrederPayAwayActivity.this);
                loadingDialog.show();
                String time = CommentUtil.getTime();
                // The body sign is computed from the Gson JSON of this same request object and the
                // same time that are sent, so the two must match.
                OrderPayRequest2 payRequest = new OrderPayRequest2(orderNo, payType + "");
                mPresenter.kjtAppPay(CommentUtil.getBodySign(new Gson().toJson(payRequest), time), time, payRequest, Contacts.vs);
            }
        });
    }

    @Override
    public void orderDetail(BaseBean<OrderNoBean> bean) {
        tvPrice.setText("¥ " + bean.getData().getFinalPay());
        tvBottomPrice.setText("¥ " + bean.getData().getFinalPay());
        tv1.setText(bean.getData().getRzTime());
        // The cancel time is put into the cancle_time string resource and rendered as HTML.
        tv2.setText(HtmlUtil.fromHtml(getString(R.string.cancle_time, bean.getData().getCancleTime())));

        tvPrice.setText("¥ " + bean.getData().getFinalPay());

        price = bean.getData().getFinalPay();
        // Example for a non-zero orderType: an order created 10 minutes ago gets 1800000 - 600000
        // = 1200000 ms on the timer.
        if (orderType == 0) {
            startCountDownTime(1000 * 60 * 30);
        } else {
            startCountDownTime(getTimeExpend(bean.getData().getCreateTime(), DateUtils.getTodayDateTime()));
        }
    }


    /**
     * 支付宝支付
     */
    @Override
    public void orderPay(final BaseBean<PayRes> bean) {
        // PayTask.payV2 blocks, so it runs on a new thread. The result map is posted as what 0 to
        // mHandler, which was created with the activity and handles it on the main thread.
        if (payType != 0) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrederPayAwayActivity.this);
                    Map<String, String> result = alipay.payV2(bean.getData().getAlipay(), true);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("orderType", 0);
        // Runs when the user comes back to the screen after a successful KJT Alipay open, to check
        // whether the order has been paid.
        if (isalipay) {
            String t = CommentUtil.getTime();
            mPresenter.getOrderStatus(CommentUtil.getGetSign(t), t, orderNo);
        }
    }

    /**
     * 微信支付，或打开支付宝支付页面
     */
    @Override
    public void orderPayByEzt(BaseBean<AlipayBean> bean) {
        // WeChat is paid through the unify pay plugin with channel "01" and the getWeChatNew
        // payload. Alipay instead opens the returned QR code URL in WebActivity.
        if (payType == 0) {
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = "01";
            payRequest.payData = bean.getData().getWeChatNew();
            UnifyPayPlugin.getInstance(OrederPayAwayActivity.this).sendPayRequest(payRequest);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", "支付宝支付");
            bundle.putString("url", bean.getData().getAlipay().getQrCode());
            UIUtil.toNextActivity(OrederPayAwayActivity.this, WebActivity.class, bundle);
        }
    }

    @Override
    public void orderReturn(BaseBean<AlipayBean> bean) {
        Log.w(TAG, "bean.getCode" + bean.getCode());
        // Only code "610" acts: it opens MainActivityA at main_index 1, stores "ischange" as true
        // and closes this screen. Other codes are only logged.
        if (bean.getCode().equals("610")) {
            Bundle bundle = new Bundle();
            bundle.putInt("main_index", 1);
            UIUtil.toNextActivity(OrederPayAwayActivity.this, MainActivityA.class, bundle);
            SharedUtil.putBoolean(this, "ischange", true);
            finish();
        }
    }

    /**
     * 快捷通支付
     */
    @Override
    public void kjtAppPay(BaseBean<KjtAppPayBean> bean) {
        if (payType == 0) {
            isalipay = false;
            // Without WeChat installed nothing happens, and the loading dialog is left to
            // hideLoading.
            if (UIUtil.isInstallWxApp(OrederPayAwayActivity.this)) {
                //唤起微信
                Intent LaunchIntent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // Starts WeChat's launcher activity as a new task before sending the mini program
                // request.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(LaunchIntent.getComponent());
                startActivity(intent);

                String ghid = "YOUR_WECHAT_APP_ID";
                String username = "YOUR_MINI_PROGRAM_ID";
                String path = "pages/order/payment/main";
                String token = bean.getData().getBizContent().getReturn_url();
                // A null return_url would be formatted as "null" by String.format in openWechat,
                // so it is replaced with an empty string.
                if (token == null) {
                    token = "";
                }
                // HttpUtils.getEnviroment() true selects the release mini program; false selects
                // the preview build.
                int type = HttpUtils.getEnviroment() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                openWechat(this, ghid, username, path, token, type);
            }
        } else {
            // Errors are ignored and leave isalipay false, so onResume will not poll.
            KjtPayManager.getInstance().openAlipay(OrederPayAwayActivity.this, bean.getData().getBizContent().getReturn_url(), new KjtOnAlipayCallback() {
                @Override
                public void onSuccess() {
                    isalipay = true;
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }
    }

    @Override
    public void getOrderStatus(BaseBean<PayOrderStatusBean> bean) {
        // Trace while pending: the first response sets pay_time 0→1 and schedules runnable, which
        // polls again after 1 s. A second pending response shows the toast and sets pay_time to 2,
        // so the next runnable does nothing.
        if (bean.getData().getOrderStatus() == 0) {//支付中...
            if (pay_time == 1) {
                ToastUtil.showMessage(this, "交易完成，详情请查看订单");
            }
            pay_time++;
            mHandler2.postDelayed(runnable, 1000);
        } else {//支付成功
            // Paid: passes price to the success screen and closes both the hotel detail and this
            // activity through AppManager.
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            UIUtil.toNextActivity(OrederPayAwayActivity.this, OrderSuccessActivity.class, bundle);
            AppManager.getInstance().finishActivity(HotelDetailActivityA.class);
            AppManager.getInstance().finishActivity(OrederPayAwayActivity.class);
        }
    }

    /**
     * Polls again only while pay_time is exactly 1, which limits it to one re-poll per pending
     * sequence.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (pay_time == 1) {
                String t = CommentUtil.getTime();
                mPresenter.getOrderStatus(CommentUtil.getGetSign(t), t, orderNo);
                mHandler2.removeCallbacks(runnable);
            }
        }
    };

    /**
     * Used only as a delay queue for runnable. Its handleMessage takes no action.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;

        }
    };

    private void openWechat(Context context, String appId, String id, String path,
                            String token, int type) {
        // Example: path "pages/order/payment/main" and token "abc" give
        // "pages/order/payment/main?token=abc". An empty path sends an empty path.
        String p = String.format("%s?token=%s", path, token);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = TextUtils.isEmpty(path) ? "" : p;
        req.miniprogramType = type;
        api.sendReq(req);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    private String getSign(String t) {
        // MD5 of "t=<timestamp>&" followed by the fixed constant.
        String beforeSign = "t=" + t + "&" + "SIGN_SALT_PLACEHOLDER";
        return MD5Util.md5(beforeSign);
    }

    private String getOrdePaySign(String t, String orderNo, String type, String commodityOrderFlag) {
        // The inner sign joins key and value pairs with keys in alphabetical order
        // (commodityOrderFlag, orderNo, payType), and the result is hashed again with t and the
        // constant.
        String sign = CommentUtil.getSign("commodityOrderFlag" + commodityOrderFlag + "orderNo" + orderNo + "payType" + type);
        String beforeSign = "t=" + t + "&" + sign + "&" + "SIGN_SALT_PLACEHOLDER";
        return MD5Util.md5(beforeSign);
    }


    /**
     * 支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            try {
                // Any exception, such as a non-map obj or a null status, is caught and printed, so
                // the user stays on this screen. Status codes other than 9000 and 6001 count as
                // failure.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                Log.w("test", "payResult.getResultStatus()== " + payResult.getResultStatus());

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", price);
                    UIUtil.toNextActivity(OrederPayAwayActivity.this, OrderSuccessActivity.class, bundle);
                    AppManager.getInstance().finishActivity(HotelDetailActivityA.class);
                    AppManager.getInstance().finishActivity(OrederPayAwayActivity.class);
                } else if (resultStatus.equals("6001")) {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "6001"为用户中途取消
                    ToastUtil.showMessage(OrederPayAwayActivity.this, "取消支付");
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_index", 1);
                    UIUtil.toNextActivity(OrederPayAwayActivity.this, MainActivityA.class, bundle);
                    finish();
                } else {
                    ToastUtil.showMessage(OrederPayAwayActivity.this, "支付失败");
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_index", 1);
                    UIUtil.toNextActivity(OrederPayAwayActivity.this, MainActivityA.class, bundle);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void startCountDownTime(long time) {
        // Ticks every second. When time runs out it shows a toast and closes the screen.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat df = new DecimalFormat("##.##");
                // Example: 125000 ms gives 125000 / 60000 = 2 and 125000 % 60000 / 1000 = 5, shown
                // as "2:5". DecimalFormat "##.##" does not zero-pad seconds.
                tvCancleTime.setText("支付将在" + " " + ((int) Math.floor(millisUntilFinished / 60000)) + ":" + df.format(millisUntilFinished % 60000 / 1000) + " " + "后关闭");
            }

            @Override
            public void onFinish() {
                ToastUtil.showMessage(OrederPayAwayActivity.this, "订单时间到期");
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views or calling finish after the
        // activity is destroyed; removing runnable stops a pending status poll.
        if (timer != null) {
            timer.cancel();
        }
        if (mHandler2 != null) {
            mHandler2.removeCallbacks(runnable);
            mHandler2 = null;
            runnable = null;
        }
    }

    /**
     * 计算取消订单时间
     */
    private long getTimeExpend(String time1, String time2) {
        long timedistance = 0;
        long createTime = DateUtils.getTimeMillis(time1);//订单创建时间
        long curTime = DateUtils.getTimeMillis(time2);//当前时间
        timedistance = curTime - createTime;
        // Example: created at 10:00 with now at 10:12 gives 1800000 - 720000 = 1080000 ms left.
        return 1000 * 60 * 30 - timedistance;
    }

    private String checkQuanyi(int name) {
        // Codes 0 to 3 map to benefit labels; any other value returns "暂无".
        String str = "暂无";
        switch (name) {
            case 0:
                str = "欢迎果盘";
                break;
            case 1:
                str = "延迟退房";
                break;
            case 2:
                str = "免费升房";
                break;
            case 3:
                str = "酒店独享价";
                break;
        }
        return str;
    }
}
