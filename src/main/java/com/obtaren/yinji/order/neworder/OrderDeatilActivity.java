/*
 * Opens the order-detail screen for the order number passed in the launching intent and requests
 * that order through OrderDeatilPresenter. initView() styles the status bar, creates and attaches
 * the presenter, then signs and sends the request. The presenter calls getOrderInfoDetail() back
 * with the response, which is kept in orderInfoDetailRes.
 */
package com.obtaren.yinji.order.neworder;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.utils.CommentUtil;

public class OrderDeatilActivity extends BaseMvpActivity<OrderDeatilPresenter> implements OrderDeatilContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String orderNo;
    private OrderInfoDetailRes orderInfoDetailRes;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // API 23 (M) is the first level where the status bar can show dark icons, which a white
        // bar needs to stay readable; older devices get a black bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        mPresenter = new OrderDeatilPresenter();
        // Attaching must come before the request below, because the presenter returns without
        // sending anything when no view is attached.
        mPresenter.attachView(this);
        // getStringExtra returns null when the intent has no orderNo extra, and that null is
        // passed on to the request unchanged.
        orderNo = getIntent().getStringExtra("orderNo");

        // The sign is derived from this exact timestamp, and both are sent together as one pair.
        String ts = CommentUtil.getTime();
        String sign = CommentUtil.getGetSign(ts);
        mPresenter.getOrderInfoDetail(sign, ts, orderNo);

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_deatil_new;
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
    public void refundOrder(BaseBean<EmptyBean> baseBean) {

    }



    @Override
    public void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> baseBean) {
        // Stores only the data part of the wrapper; this method displays nothing from it.
        orderInfoDetailRes = baseBean.getData();
    }
}
