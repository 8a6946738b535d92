/*
 * Shows the user's membership level, point balance and benefit grid. initView reads the level from
 * the launching intent, sets the title texts, attaches a MyVipLevelPresenter and requests the
 * level data. When the presenter calls getUserVip, that method fills the points text and a
 * four-column grid backed by a new MyVipAdapter. The same level value is passed on when the
 * points-detail screen is opened.
 */
package com.obtaren.yinji.mine.myvip;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

public class MyVipLevelActivity extends BaseMvpActivity<MyVipLevelPresenter> implements MyVipLevelContract.View {

    @BindView(R.id.img_qx)
    ImageView imgQx;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.recyclerView_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip_tips)
    TextView tvTips;


    private MyVipAdapter myVipAdapter;

    /**
     * Membership level from the "vipLevel" extra, 0 when absent. It drives both title texts, the
     * diff request parameter and the extra given to the detail screen.
     */
    private int type = 0;


    @Override
    public void initView() {

        type = getIntent().getIntExtra("vipLevel", 0);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        recyclerViewVip.setLayoutManager(gridLayoutManager);

        tvRight.setText("积分明细");

        tvTitle.setText(CommonMethod.getVip(type));

        tvTips.setText("您当前是" + CommonMethod.getVip(type));

        // The presenter is created and attached before the request, because the presenter's
        // getUserVip returns without doing anything while no view is attached.
        mPresenter = new MyVipLevelPresenter();

        mPresenter.attachView(this);

        // The same time string is used as input to the sign and as the time parameter of the
        // request.
        String time = CommentUtil.getTime();

        // The level is sent as the diff parameter in string form, so level 2 becomes "2". The user
        // id is read through SharedUtil under the "userid" key.
        mPresenter.getUserVip(CommentUtil.getGetSign(time), time, type + "", SharedUtil.getString(this, "userid", ""));


    }

    @Override
    public void setClick() {
        imgQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();

                // The detail screen gets type 0 and the current level, under the same "vipLevel"
                // key this screen reads.
                bundle.putInt("type", 0);
                bundle.putInt("vipLevel", type);

                UIUtil.toNextActivity(MyVipLevelActivity.this, IntegralDetailActivity.class, bundle);

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip;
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
    public void getUserVip(BaseBean<VipPointRes> vipPointRes) {

        tvJf.setText(vipPointRes.getData().getPoint());

        // A new adapter is built for each response, so a repeated call replaces the grid instead
        // of adding to it.
        myVipAdapter = new MyVipAdapter(R.layout.item_vip, vipPointRes.getData().getUserVipBenefits());

        recyclerViewVip.setAdapter(myVipAdapter);


    }
}
