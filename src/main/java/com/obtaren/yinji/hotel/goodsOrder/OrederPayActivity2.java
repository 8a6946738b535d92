/*
 * Payment screen for a hotel order: it shows the order's final price, lets the user pick WeChat or
 * Alipay, asks GoodsOrderPresenter for a pre-order, then hands the returned pay token to the
 * chosen channel. WeChat payment launches the WeChat app and opens a mini program page carrying
 * the token; Alipay payment goes through KjtPayManager. After Alipay succeeds, the order status is
 * queried when the screen resumes. A status of 0 leads to at most one further delayed query
 * through mHandler and runnable, which onDestroy also clears. Any non-zero status opens the
 * success screen and closes this activity and the hotel detail activity.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.OrderStatusRequest;
import com.obtaren.yinji.hotel.HotelDetailActivityA;
import com.obtaren.yinji.hotel.order.OrderSuccessActivity;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.HttpUtils;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.kjtpay.sdk.aggregate.KjtOnAlipayCallback;
import com.kjtpay.sdk.aggregate.KjtPayManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class OrederPayActivity2 extends BaseMvpActivity<GoodsOrderPresenter> implements GoodsOrderContract.View {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.check_wechat)
    CheckBox checkWechat;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.check_zhifunbao)
    CheckBox checkZhifunbao;
    @BindView(R.id.tv_check_pay_away)
    TextView tvCheckPayAway;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    private LoadingDialog loadingDialog;
    private int payType = 0;   //0 微信 1 支付宝
    private int orderType = 0;
    /**
     * Filled from the pre-order response and sent in every status query; empty until preOrder has
     * been called back.
     */
    private String orderNo = "";
    /**
     * Read from the "orderRequest" intent extra; the price labels, the pre-order body and each
     * status query use it.
     */
    private OrderRequest orderRequest;
    /**
     * Counts status replies of 0. Only the value 1 makes runnable query again, which caps the
     * re-queries at one.
     */
    private int pay_time = 0;

    /**
     * Set only by the Alipay success callback and cleared when a WeChat payment starts; onResume
     * checks it to decide whether to query the order status.
     */
    private boolean isalipay = false;

    /**
     * Posted one second after a status-0 reply. It sends a query only while pay_time is exactly 1,
     * so later posts do nothing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (pay_time == 1) {
                String time = CommentUtil.getTime();
                OrderStatusRequest orderStatusRequest = new OrderStatusRequest(orderNo, orderRequest.getHotelId());
                Gson gson = new Gson();
                String json = gson.toJson(orderStatusRequest);
                mPresenter.queryOrderStatus(CommentUtil.getBodySign(json, time), time, orderStatusRequest, Contacts.vs);
                // Removes any other pending post of this runnable so the single re-query is not
                // repeated.
                mHandler.removeCallbacks(runnable);
            }
        }
    };
    /**
     * Every message falls through without action; the handler is used only to post and cancel
     * runnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_oreder_pay2;
    }

    @Override
    public void initView() {
        /**
         * 设置状态栏字体颜色
         */
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).
                    statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // The intent must carry an OrderRequest, or the getFinalPay calls below throw.
        orderRequest = (OrderRequest) getIntent().getSerializableExtra("orderRequest");
        tvPrice.setText("¥ " + orderRequest.getFinalPay());
        tvBottomPrice.setText("¥ " + orderRequest.getFinalPay());

        // Attaching the view lets the presenter deliver preOrder, queryOrderStatus and the loading
        // callbacks to this activity.
        mPresenter = new GoodsOrderPresenter();
        mPresenter.attachView(this);

        // Checking the WeChat box makes WeChat the default; the label is set directly as well, so
        // it is right whatever the listener state.
        checkWechat.performClick();
        // The selected box is made unclickable so the user cannot uncheck it and be left with no
        // payment method.
        checkWechat.setClickable(false);
        tvCheckPayAway.setText("使用微信支付");

    }

    @Override
    protected void onResume() {
        super.onResume();
        orderRequest = (OrderRequest) getIntent().getSerializableExtra("orderRequest");
        // Coming back from the Alipay app after its success callback triggers a status query with
        // the stored orderNo.
        if (isalipay) {
            String time = CommentUtil.getTime();
            OrderStatusRequest orderStatusRequest = new OrderStatusRequest(orderNo, orderRequest.getHotelId());
            Gson gson = new Gson();
            String json = gson.toJson(orderStatusRequest);
            mPresenter.queryOrderStatus(CommentUtil.getBodySign(json, time), time, orderStatusRequest, Contacts.vs);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the newly checked box acts. It clears the other box, locks itself and
                // unlocks the other, so exactly one method stays selected.
                if (b) {
                    checkZhifunbao.setChecked(false);
                    checkWechat.setClickable(false);
                    checkZhifunbao.setClickable(true);
                    payType = 0;
                    tvCheckPayAway.setText("使用微信支付");
                }
            }
        });
        checkZhifunbao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkWechat.setChecked(false);
                    checkZhifunbao.setClickable(false);
                    checkWechat.setClickable(true);

                    payType = 1;
                    tvCheckPayAway.setText("使用支付宝支付");
                }
            }
        });
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each tap; hideLoading dismisses the one made most
                // recently.
                loadingDialog = new LoadingDialog(OrederPayActivity2.this);
                loadingDialog.show();
                String time = CommentUtil.getTime();
                Gson gson = new Gson();
                // The body is signed together with the timestamp. The same request goes out for
                // both pay types, and preOrder later picks the channel from payType.
                String json = gson.toJson(orderRequest);
                if (payType == 0) {
                    mPresenter.preOrder(CommentUtil.getBodySign(json, time), time, orderRequest, Contacts.vs);
                } else {
                    mPresenter.preOrder(CommentUtil.getBodySign(json, time), time, orderRequest, Contacts.vs);
                }

            }
        });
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

    @Override
    public void preOrder(BaseBean<OrderBean> baseBean) {
        // Kept for the status queries in onResume and runnable.
        orderNo = baseBean.getData().getOrderNo();
        if (payType == 0) {
            isalipay = false;

            // When WeChat is not installed, neither the app nor the mini program is opened.
            if (UIUtil.isInstallWxApp(this)) {
                //1. 直接用包名启动整个微信应用
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm"); //包名
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Copies only the WeChat launcher component into a fresh MAIN/LAUNCHER intent with
                // FLAG_ACTIVITY_NEW_TASK.
                intent2.setComponent(intent.getComponent());
                startActivity(intent2);
                try {
                    JSONObject object = new JSONObject(baseBean.getData().getBizContent());

                    // pay_token comes from the bizContent JSON; if the key is missing, getString
                    // throws and the catch below handles it. Program type is 0 when
                    // getEnviroment() is true and 2 otherwise, per the javadoc on openWechat.
                    openWechat(this, "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/order/payment/main", object.getString("pay_token") != null ? object.getString("pay_token") : ""
                            , HttpUtils.getEnviroment() ? 0 : 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {


            try {
                JSONObject object = new JSONObject(baseBean.getData().getBizContent());
                // Only onSuccess does anything: it sets isalipay so the next onResume checks the
                // order status. Errors leave isalipay unchanged.
                KjtPayManager.getInstance().openAlipay(this, object.getString("pay_token")
                        , new KjtOnAlipayCallback() {
                            @Override
                            public void onSuccess() {
                                isalipay = true;
                            }

                            @Override
                            public void onError(String s, String s1) {

                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void queryOrderStatus(BaseBean<PayOrderStatusBean> baseBean) {

        // Example: the first status-0 reply finds pay_time at 0, raises it to 1 and posts
        // runnable, which queries again. A second status-0 reply shows the toast, raises pay_time
        // to 2 and posts runnable, which then does nothing.
        if (baseBean.getData().getOrderStatus() == 0) {
            if (pay_time == 1) {
                ToastUtil.showMessage(this, "交易完成，详情请查看订单");
            }
            pay_time++;
            mHandler.postDelayed(runnable, 1000);
        } else {
            // Any non-zero status counts as paid; the final price is handed to
            // OrderSuccessActivity in the bundle.
            Bundle bundle=new Bundle();
            bundle.putString("price",orderRequest.getFinalPay());
            UIUtil.toNextActivity(this, OrderSuccessActivity.class,bundle);
            AppManager.getInstance().finishActivity(HotelDetailActivityA.class);
            AppManager.getInstance().finishActivity(OrederPayActivity2.class);
        }

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending status query so runnable cannot fire after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
            runnable = null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through OrederPayActivity2_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * @param context
     * @param appId             小程序id
     * @param userName          原始Id
     * @param path              小程序路径和参数
     * @param miniprogramType   0-正式版、1-开发版、2-体验版
     */
    private void openWechat(Context context, String appId, String userName, String path, String token, int miniprogramType) {
        // Example: path "pages/order/payment/main" with token "abc" becomes
        // "pages/order/payment/main?token=abc"; an empty path stays empty and the token is
        // dropped.
        if (!TextUtils.isEmpty(path)) {
            path = String.format("%s?token=%s", path, token);
        } else {
            path = "";
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniprogramType/* 可选打开 开发版，体验版和正式版*/;
        // The request names the mini program by userName, opens it at path, and uses
        // miniprogramType to pick its version.
        api.sendReq(req);
    }
}
