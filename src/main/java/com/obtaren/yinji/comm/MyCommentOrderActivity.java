/*
 * Hosts two pages of OrderCommentListlFragment behind a sliding tab bar. The first page is built
 * with type 7 and the second with type 8. Each fragment receives its type through an arguments
 * bundle. A FragmentPagerAdapter over a fixed two-item list feeds the ViewPager, and the tab
 * layout is then attached to that pager with two string titles. The back row finishes the
 * activity.
 */
package com.obtaren.yinji.comm;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.base.BasePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点评订单，待点评，已点评
 */
public class MyCommentOrderActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        // Reuses the activity_yhq layout. Whatever that layout contains must include tabLayout,
        // viewpager, ll_back and tv_title, or binding fails.
        return R.layout.activity_yhq;
    }

    @Override
    public void initView() {
        // The same status bar split as the single-review screen: white with dark font from API 23,
        // black below that.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText("评价订单");
    }

    @Override
    public void initData() {
        List<BasePagerFragment> list = new ArrayList<>();
        // Page order matters: index 0 is type 7 and index 1 is type 8. The titles passed on the
        // tab line must follow the same order.
        list.add(getYhqFragment(7));
        list.add(getYhqFragment(8));
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The list is built once and never changed, so getItem always returns the same
                // fragment instance for a given position.
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // The title array has two entries to match getCount(). Adding a page means adding a title
        // here as well.
        slidingTabLayout.setViewPager(viewPager, new String[]{getString(R.string.com_1), getString(R.string.com_2)});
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

    /**
     * Each call returns a new fragment whose arguments hold the given int under the key "type".
     */
    private BasePagerFragment getYhqFragment(int type) {
        BasePagerFragment fragment = new OrderCommentListlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
