/*
 * Shows the signed-in user's rebate records as a vertical list. initView styles the status bar,
 * sets the title, creates and attaches a MyFanLiPresenter, then asks it for records with a
 * signature built from the current time, that time, and the stored user's id. The presenter later
 * calls selReturnMoney, which puts a non-empty result into MyFanLiAdapter. The back row finishes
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
import com.obtaren.yinji.bean.ReturnMoneyRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import java.util.ArrayList;

/**
 * 我的返利
 */
public class MyFanLiActivity extends BaseMvpActivity<MyFanLiPresenter> implements MyFanLiContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Initial backing list handed to the adapter; it starts empty, so no rows show until a
     * response arrives.
     */
    private ArrayList<ReturnMoneyRes> arrayList = new ArrayList<>();
    private MyFanLiAdapter myFanLiAdapter;

    @Override
    public int getLayoutId() {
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
        tvTitle.setText("我的返利");

        // Attaching must come before the request, because the presenter returns without fetching
        // when no view is attached.
        mPresenter = new MyFanLiPresenter();
        mPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // One time string feeds both the signature and the request, so the sign sent matches the
        // time sent.
        String time = CommentUtil.getTime();
        mPresenter.selReturnMoney(CommentUtil.getGetSign(time), time, SharedUtil.getObject(this, UserAllRes.class).getId());

        myFanLiAdapter = new MyFanLiAdapter(R.layout.item_my_fanli_list, arrayList);
        recyclerView.setAdapter(myFanLiAdapter);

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
    public void selReturnMoney(BaseBean<ArrayList<ReturnMoneyRes>> baseBean) {
        // An empty result leaves the current rows in place rather than clearing them. getData() is
        // read without a null check, so a response must carry a list.
        if (baseBean.getData().size() > 0) {
            myFanLiAdapter.setNewData(baseBean.getData());
        }
    }
}
