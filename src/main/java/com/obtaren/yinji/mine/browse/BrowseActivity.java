/*
 * Screen that binds a back row, a title and a RecyclerView, styles the status bar by API level,
 * and closes when the back row is tapped. It is the View side of BrowseContract and is paired with
 * BrowsePresenter through BaseMvpActivity.
 */
package com.obtaren.yinji.mine.browse;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.SearchRes;

import java.util.ArrayList;

public class BrowseActivity extends BaseMvpActivity<BrowsePresenter> implements BrowseContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_browse)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.acitvity_browse;
    }

    @Override
    public void initView() {
        // From Android M onward the status bar can show dark icons, so it gets a white background
        // with dark font and a Flyme-specific font color. Older versions keep a black bar, because
        // light text is the default there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            //其他情况
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText("浏览历史");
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
    public void initData() {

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
    public void getSearchView(BaseBean<ArrayList<SearchRes>> baseBean) {

    }
}
