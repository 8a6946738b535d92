/*
 * Balance and top-up screen. It first shows the balance passed in under yxk_number, then replaces
 * it with the server value from YxkPresenter. Four fixed top-up packages are listed in a
 * two-column grid, and tapping one moves the single selection and rewrites the summary line. The
 * top-up button sends a signed order request for the selected package, and the PayYxkRes in the
 * reply is forwarded to RechargeYxkActivity. The detail link opens IntegralDetailActivity with the
 * current balance.
 */
package com.obtaren.yinji.mine.yxk;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.YxkBean;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.bean.RayYxkOrderRequest;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.HtmlUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;

/**
 * 余额与充值页面
 */
public class YxkActivity extends BaseMvpActivity<YxkPresenter> implements YxkContract.View {
    @BindView(R.id.ll_right_back)
    LinearLayout llBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send_and_number)
    TextView tvSendNumber;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_chognzhi)
    TextView tvChognzhi;

    private YxkAdapter yxkAdapter;
    private ArrayList<YxkBean> yxkBeans = new ArrayList<>();
    /**
     * Index into yxkBeans of the chosen package; it starts at 0 to match the one package created
     * with its select flag set.
     */
    private int select = 0;
    /**
     * Holds the intent balance until the server reply overwrites it, and is passed on to the
     * detail page.
     */
    private String balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yxk;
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
        //上一页面携带的余额
        balance = getIntent().getStringExtra("yxk_number");
        tvBalance.setText(balance);
        GridLayoutManager manager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(manager);

        // Packages given as number and bonus pairs; only the first starts selected, which matches
        // select = 0.
        yxkBeans.add(new YxkBean("3000", "240", true));
        yxkBeans.add(new YxkBean("5000", "500", false));
        yxkBeans.add(new YxkBean("10000", "1200", false));
        yxkBeans.add(new YxkBean("30000", "4500", false));

        // Summary line for the selected package; for example, select 0 fills number_send_detail
        // with 3000 and 240.
        tvSendNumber.setText(HtmlUtil.fromHtml(getString(R.string.
                number_send_detail, yxkBeans.get(select).getNumber(), yxkBeans.get(select).getSend())));
        yxkAdapter = new YxkAdapter(R.layout.item_yxk_cz, yxkBeans);

        yxkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                select = position;
                tvSendNumber.setText(HtmlUtil.fromHtml(getString(R.string.
                        number_send_detail, yxkBeans.get(select).getNumber(), yxkBeans.get(select).getSend())));


                // Flags only the tapped position so exactly one package is selected.
                // notifyDataSetChanged then rebinds every item, so the adapter recolors both the
                // old and the new choice.
                for (int i = 0; i < yxkBeans.size(); i++) {
                    if (i == position)
                        yxkBeans.get(i).setSelect(true);
                    else
                        yxkBeans.get(i).setSelect(false);
                }

                yxkAdapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(yxkAdapter);

        mPresenter = new YxkPresenter();
        mPresenter.attachView(this);
        //访问接口获取余额信息
        //验签
        String t = CommentUtil.getTime();

        // The balance call is signed over the timestamp alone, and the same t is sent with it.
        mPresenter.getYxkBalance(getSign1(t),t, SharedUtil.getString(this,"userid",""));
    }

    @Override
    public void initData() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.c_2d2c2b)
                .init();
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到交易明细页面，与积分长的布局一样
                Bundle bundle = new Bundle();
                // The type 1 and the current balance are the extras that IntegralDetailActivity
                // receives.
                bundle.putInt("type", 1);
                bundle.putString("balance", balance);
                UIUtil.toNextActivity(YxkActivity.this, IntegralDetailActivity.class, bundle);
            }
        });

        tvChognzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //发起订单获取订单号和优惠券列表

                //验签

                String t = CommentUtil.getTime();

                // The order amount is the selected package's number; for example, select 2 sends
                // 10000. The stored userid defaults to an empty string.
                RayYxkOrderRequest request = new RayYxkOrderRequest(yxkBeans.get(select).getNumber(), SharedUtil.getString(YxkActivity.this, "userid", ""));

                mPresenter.yxkChargeInint(getSign2(t, yxkBeans.get(select).getNumber(),
                        SharedUtil.getString(YxkActivity.this, "userid", "")), t, request, Contacts.vs);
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

    /**
     * 获取账户余额返回的数据
     * @param baseBean
     */
    @Override
    public void getYxkBalance(BaseBean<String> baseBean) {

        // The server value replaces both the displayed balance and the field passed to the detail
        // page.
        tvBalance.setText(baseBean.getData());

        //记录余额
        balance=baseBean.getData();


    }

    @Override
    public void yxkChargeInint(BaseBean<PayYxkRes> baseBean) {
        //跳转到支付页面
        Bundle bundle = new Bundle();
        // This key must match the one RechargeYxkActivity reads in initData.
        bundle.putSerializable("PayYxkRes", baseBean.getData());
        UIUtil.toNextActivity(YxkActivity.this, RechargeYxkActivity.class, bundle);
    }

    private String getSign1(String t) {
        // For t=100 the hashed text is t=100 followed by the fixed salt suffix.
        String str = "t=" + t + "&YOUR_SIGN_SALT";

        return MD5Util.md5(str);
    }

    private String getSign2(String t, String amount, String userId) {
        // For t=100, amount 3000 and userId 7, the hashed text is t=100&amount3000userId7 followed
        // by the fixed salt suffix.
        String str = "t=" + t + "&amount" + amount + "userId" + userId + "&YOUR_SIGN_SALT";

        return MD5Util.md5(str);
    }
}
