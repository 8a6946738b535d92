/*
 * Hosts the order tabs: five OrderDetailFragment pages with "type" 0 to 4 in a ViewPager tied to a
 * SlidingTabLayout. Whenever this fragment is shown and the status-bar helper exists, it styles
 * the status bar and rebuilds the pager. It is registered as each page's OnDotNumber, so the
 * unpaid count a page reports becomes the badge on the 待支付 tab.
 */
package com.obtaren.yinji.order;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseFragment;
import com.obtaren.yinji.base.BasePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * - 功 能:  订单第一个主页
 */
public class OrderFragment extends BaseFragment  implements OnDotNumber{

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View rootView) {
        // Handles a fragment that is already visible when its view is first built; later switches
        // to it go through setUserVisibleHint.
        if (getUserVisibleHint() && mImmersionBar != null) {
            // From API 23 a white bar with dark icons is used, since dark status-bar icons are
            // only available from that level; older devices get a black bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mImmersionBar
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            } else {
                mImmersionBar
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 在这里进行数据重载
        if (isVisibleToUser&& mImmersionBar != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // reset() drops settings applied to the bar before, then the same styles as in
                // initView are applied again.
                mImmersionBar
                        .reset()
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            } else {
                mImmersionBar
                        .reset()
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
            initData();
        }
    }

    /**
     * Creates fresh page fragments and a new adapter on every call. The pages are managed by the
     * child fragment manager, so they belong to this fragment.
     */
    private void initData() {
        List<BasePagerFragment> fragments = new ArrayList<>();
        fragments.add(getOrderFragment(0));
        fragments.add(getOrderFragment(1));
        fragments.add(getOrderFragment(2));
        fragments.add(getOrderFragment(3));
        fragments.add(getOrderFragment(4));
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // loaded lists.
        viewPager.setOffscreenPageLimit(1);
        // Titles are in the same order as types 0 to 4, so a tab's index equals its page's type;
        // index 1 is the tab that gets the badge.
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.order_all), "待支付", "待入住", "待点评", "退款单"});
    }

    /**
     * The page gets the type as its "type" argument and this fragment as its dot listener before
     * being handed to the pager.
     */
    private BasePagerFragment getOrderFragment(int type) {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        orderDetailFragment.setDotNumber(this);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderDetailFragment.setArguments(bundle);
        return orderDetailFragment;
    }

    @Override
    public void onClick(String msg) {
        if (Integer.valueOf(msg)==0){
            tabLayout.hideMsg(1);
        }else{
            tabLayout.showDot(1);
            tabLayout.showMsg(1, Integer.valueOf(msg));
            tabLayout.setMsgMargin(1, 5, 5);
        }
    }

}
