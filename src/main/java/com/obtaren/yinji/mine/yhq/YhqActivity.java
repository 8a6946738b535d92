/*
 * Hosts a three-page swipeable screen whose pages are all YhqDetailFragment instances that differ
 * only in an integer "type" argument of 0, 1 or 2. initView styles the status bar and sets the
 * title, and initData builds the fragments, puts them in a pager adapter and labels the tabs with
 * three string resources. setClick makes the back row close the screen. The view fields are filled
 * by the generated YhqActivity_ViewBinding from their ids.
 */
package com.obtaren.yinji.mine.yhq;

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

public class YhqActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    public void initView() {
        // On API 23 (M) and above the bar is white with dark icons; otherwise a black bar keeps
        // the light icons readable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置状态栏颜色为黑色
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true).init();

        }
        tvTitle.setText(R.string.myyhq);
    }

    @Override
    public void initData() {
        List<BasePagerFragment> fragments = new ArrayList<>();
        // Page position equals the type argument, so tab 0 shows type 0, and so on.
        fragments.add(getYhqFragment(0));
        fragments.add(getYhqFragment(1));
        fragments.add(getYhqFragment(2));
        // getItem hands out the prebuilt fragments from the list instead of creating new ones per
        // position.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // The title array has to hold exactly as many entries as the adapter has pages, three
        // here, in the same order as the fragments.
        slidingTabLayout.setViewPager(viewPager, new String[]{getString(R.string.yhq_1),getString(R.string.yhq_2),getString(R.string.yhq_3)});
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_yhq;
    }
    /**
     * The fragment reads this value back under the same "type" key in its initData; renaming the
     * key on one side only breaks that lookup.
     */
    private BasePagerFragment getYhqFragment(int type){
        BasePagerFragment basePagerFragment = new YhqDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        basePagerFragment.setArguments(bundle);
        return basePagerFragment;
    }
}
