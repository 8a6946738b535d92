/*
 * Shows a read-only summary of the reservation built by ReserveOrderActivity and passes it on for
 * payment. initData takes the OrderRequest from the "orderRequest" extra and fills the guest,
 * party size, date, time, expected amount and memo labels. The confirm button forwards the same
 * request to OrederPayActivity2 and closes both this screen and the form through AppManager. Back
 * closes only this screen and returns to the form.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.UIUtil;

public class SureReserveOrderActivity extends BaseMvpActivity<GoodsOrderPresenter> implements GoodsOrderContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.guke_xinxi)
    TextView gukeXinxi;
    @BindView(R.id.people_number)
    TextView peopleNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_yuji)
    TextView tvYuji;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.sure_order)
    Button sureOrder;

    /**
     * Read from the intent once, then put into the next screen's bundle as is.
     */
    private OrderRequest orderRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色
                    .statusBarDarkFont(true)   //状态栏字体颜色-》黑色
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }


    }

    @Override
    public void initData() {
        // Needs the extra written by ReserveOrderActivity; the cast matches the type it put there.
        orderRequest= (OrderRequest) getIntent().getSerializableExtra("orderRequest");
        mPresenter = new GoodsOrderPresenter();
        mPresenter.attachView(this);
        goodsName.setText(getIntent().getStringExtra("goodsname"));
        // Name and phone are joined on one line with two spaces between them.
        gukeXinxi.setText(orderRequest.getUserName()+"  "+orderRequest.getUserPhone());
        peopleNumber.setText(orderRequest.getReserveNum()+"人");
        tvDate.setText(orderRequest.getReserveDate());
        tvTime.setText(orderRequest.getReserveTime());
        // Amount and memo are optional on the form and arrive as empty strings, which are shown as
        // "无" instead of a blank.
        if (orderRequest.getReserveAmount().isEmpty()) {
            tvYuji.setText("无");
        } else {
            tvYuji.setText(orderRequest.getReserveAmount());
        }
        if (orderRequest.getMemo().isEmpty()) {
            beizhu.setText("无");
        } else {
            beizhu.setText(orderRequest.getMemo());
        }
    }

    @Override
    public void preOrder(BaseBean<OrderBean> data) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", data.getData().getOrderNo());
        bundle.putInt("orderType", 0);
        UIUtil.toNextActivity(SureReserveOrderActivity.this, OrederPayAwayActivity.class, bundle);
        AppManager.getInstance().finishActivity(ReserveOrderActivity.class);
        finish();
    }

    @Override
    public void queryOrderStatus(BaseBean<PayOrderStatusBean> data) {

    }


    @Override
    public void onError(Throwable t) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_reserve_order;
    }

    @Override
    public void setClick() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.back, R.id.sure_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Only this screen closes; the form below keeps the values already entered, so
                // they can be edited.
                finish();
                break;
            case R.id.sure_order:
                CommentUtil.getTime();
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderRequest", orderRequest);
                // Here the request itself is passed on, not an order number as in preOrder.
                UIUtil.toNextActivity(this, OrederPayActivity2.class, bundle);
                // Closing the form takes it off the back stack, so leaving the payment screen does
                // not land on it.
                AppManager.getInstance().finishActivity(ReserveOrderActivity.class);
                finish();
                break;
        }
    }
}
