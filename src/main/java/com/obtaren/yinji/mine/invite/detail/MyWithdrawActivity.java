/*
 * Shows the signed-in user's withdrawal records as a vertical list. initView styles the status
 * bar, sets the title, creates and attaches a MyWithdrawPresenter, then requests records with a
 * time-based signature, the time, and the stored user's id. The presenter later calls
 * selWithdrawDeposit, which puts a non-empty result into MyWithdrawAdapter. The back row finishes
 * the activity.
 */
package com.obtaren.yinji.mine.invite.detail;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.WithDrawRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import java.util.ArrayList;

/**
 * 已提现
 */
public class MyWithdrawActivity extends BaseMvpActivity<MyWithdrawPresenter> implements MyWithdrawContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyWithdrawAdapter myWithdrawAdapter;
    private  ArrayList<WithDrawRes>arrayList;

    @Override
    public int getLayoutId() {
        // Reuses the rebate screen's layout, which provides the same back row, title and list ids
        // that are bound here.
        return R.layout.activity_my_fanli;
    }

    @Override
    public void initView() {

        // Dark status bar icons need API 23 (M), so newer devices get a white bar with dark text
        // and older ones keep a black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.
                    fitsSystemWindows(true).
                            statusBarColor(R.color.white).//状态栏颜色
                            statusBarDarkFont(true).//状态栏字体是深色
                            flymeOSStatusBarFontColor(R.color.black).//修改flyme OS状态栏字体颜色
                            init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText("已提现");

        // Attaching must come before the request, because the presenter skips fetching when no
        // view is attached.
        mPresenter = new MyWithdrawPresenter();
        mPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // One time string feeds both the signature and the request, so the sign sent matches the
        // time sent.
        String time = CommentUtil.getTime();
        mPresenter.selWithdrawDeposit(CommentUtil.getGetSign(time), time, SharedUtil.getObject(this, UserAllRes.class).getId());
        myWithdrawAdapter = new MyWithdrawAdapter(R.layout.item_withdraw_list,arrayList);
        recyclerView.setAdapter(myWithdrawAdapter);


    }

    @Override
    public void initData() {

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void selWithdrawDeposit(BaseBean<ArrayList<WithDrawRes>> baseBean) {
        // An empty result leaves the current rows untouched. getData() is read without a null
        // check, so a response must carry a list.
        if (baseBean.getData().size() > 0) {
            myWithdrawAdapter.setNewData(baseBean.getData());
        }
    }
}
