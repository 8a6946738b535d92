/*
 * Shows two tabs in a ViewPagerSlide driven by a SlidingTabLayout: the guest list from RzrFragment
 * and the invoice list from FpFragment. The title bar's right-hand button opens the add screen for
 * whichever tab is showing, and the back button closes the activity.
 */
package com.obtaren.yinji.mine.cyxx;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class CyxxActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPagerSlide viewPager;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvAdd;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.
                    fitsSystemWindows(true).
                    statusBarColor(R.color.white).
                    statusBarDarkFont(true).
                    flymeOSStatusBarFontColor(R.color.black).
                    init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).
                    fitsSystemWindows(true).
                    init();
        }
        tvTitle.setText(R.string.cyxx);
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setText(R.string.add);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cyxx;
    }

    @Override
    public void initData() {
        // This list fixes the tab order: index 0 is guests and index 1 is invoices. The title
        // array passed to setViewPager and the add-button check both rely on that order.
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RzrFragment());
        fragmentList.add(new FpFragment());

        // getItem returns the same fragment instances held in the list rather than creating new
        // ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setSlide(false);
        slidingTabLayout.setViewPager(viewPager, new String[]{getString(R.string.rzr), getString(R.string.fpxx)});
    }

    @Override
    public void setClick() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 opens AddRzrActivity with no "type" extra, which it reads as add mode.
                // Any other page opens AddFpActivity.
                if (viewPager.getCurrentItem() == 0) {
                    UIUtil.toNextActivity(CyxxActivity.this, AddRzrActivity.class);
                } else {
                    UIUtil.toNextActivity(CyxxActivity.this, AddFpActivity.class);
                }
            }
        });
    }
}
