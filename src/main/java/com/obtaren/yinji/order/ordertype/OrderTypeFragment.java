/*
 * Builds the order screen: a tab strip over a pager of order-list pages, plus a drop-down that
 * switches between two order groups. The first visible callback, from either setUserVisibleHint or
 * initView, runs initData once, which sets the label and the five default tabs. Picking the other
 * group in the popup sets types and rebuilds the shared list, adapter and titles through
 * setTabLayout1 or setTabLayout3. Each page gets this fragment as its OnDotNumber listener and
 * reports a count back through onClick, which drives the badge on the second tab.
 */
package com.obtaren.yinji.order.ordertype;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseFragment;
import com.obtaren.yinji.base.BasePagerFragment;
import com.obtaren.yinji.hotel.orderlist.OrderListFragment;
import com.obtaren.yinji.order.OnDotNumber;
import com.obtaren.yinji.order.OrderDetailFragmentA;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeFragment extends BaseFragment implements OnDotNumber {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    /**
     * Holds the current pager adapter; setTabLayout1 reuses it, so it must already exist from
     * setTabLayout, while setTabLayout2 and setTabLayout3 replace it.
     */
    private FragmentPagerAdapter adapter;
    /**
     * Selected group in the popup: 0 for the five-tab layout, 1 for the four-tab layout built by
     * setTabLayout3.
     */
    private int types = 0;
    /**
     * Live page list read by every adapter's getItem and getCount, so it must be refilled before
     * the adapter is set or notified.
     */
    final List<BasePagerFragment> list = new ArrayList<>();
    /**
     * Guards initData so the tabs are built once, whether setUserVisibleHint or initView first
     * sees the fragment visible.
     */
    private boolean isFirst = true;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_type;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mImmersionBar may still be null when the hint arrives before the view exists; then
        // nothing is styled and initData waits for initView.
        if (isVisibleToUser && mImmersionBar != null) {
            // From API 23 the status bar can use dark icons, so it is white with dark font; older
            // versions keep a black bar where light icons stay readable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mImmersionBar.reset()
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)//设置状态栏字体颜色
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            } else {
                mImmersionBar.reset()
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
            if (isFirst){
                isFirst = false;
                initData();
            }
        }
    }

    @Override
    protected void initView(View view) {
        // Covers a fragment that is already visible when its view is created; unlike
        // setUserVisibleHint it styles the bar without calling reset first.
        if (getUserVisibleHint()&&mImmersionBar != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mImmersionBar
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)//设置状态栏字体颜色
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            } else {
                mImmersionBar.statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
            if (isFirst){
                isFirst = false;
                initData();
            }
        }
    }


    private void initData() {
        tvOrderType.setText("客房订单");
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current types so the popup can highlight the active choice and ignore
                // a tap on it.
                showPopBottom(types);
            }
        });
        setTabLayout();
    }
    private void setTabLayout() {
        // Clearing first keeps a repeat call from leaving more than five pages in the list.
        list.clear();
        list.add(getOrderFragment(0));
        list.add(getOrderFragment(1));
        list.add(getOrderFragment(2));
        list.add(getOrderFragment(3));
        list.add(getOrderFragment(4));
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
            @Override
            public long getItemId(int position) {
                // Using the instance hash as the item id gives each new fragment its own tag, so
                // the adapter creates the new page instead of finding an old fragment under the
                // same position tag.
                return list.get(position).hashCode();
            }
            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE tells the ViewPager every current page is stale, so all are
                // destroyed and rebuilt when the data set changes.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // Titles must match the list order and count: five titles for five pages.
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.order_all), "待支付","待入住", "待点评", "退款单"});
    }

    private void setTabLayout1() {
        // Copies the old pages before clearing, since clear would drop the only references needed
        // to remove them from the fragment manager.
        final List<BasePagerFragment> oldPages = new ArrayList<>(list);
        list.clear();
        list.add(getOrderFragment(0));
        list.add(getOrderFragment(1));
        list.add(getOrderFragment(2));
        list.add(getOrderFragment(3));
        list.add(getOrderFragment(4));
        // Relies on the POSITION_NONE and hash-based ids above so the same adapter swaps in the
        // new fragments.
        adapter.notifyDataSetChanged();
        removePages(oldPages);
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.order_all), "待支付","待入住","待点评", "退款单"});
    }

    private void setTabLayout2(int commodityType) {
        final List<BasePagerFragment> oldPages = new ArrayList<>(list);
        list.clear();
        list.add(getOrderTypeFragment(0,commodityType));
        list.add(getOrderTypeFragment(1,commodityType));
        list.add(getOrderTypeFragment(2,commodityType));
        // A fresh adapter is built here, unlike setTabLayout1, which notifies the existing one.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
            @Override
            public long getItemId(int position) {
                return list.get(position).hashCode();
            }
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // Three titles for three pages; each page carries the same commodityType with pay status
        // 0, 1 or 2.
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.order_all), "待支付","已支付"});
        removePages(oldPages);
    }
    private void setTabLayout3() {
        final List<BasePagerFragment> oldPages = new ArrayList<>(list);
        list.clear();
        // The first page gets an empty pay-status string and the others "2", "3" and "4", in the
        // same order as the four titles below.
        list.add(getOrderTypeFragment2(""));
        list.add(getOrderTypeFragment2("2"));
        list.add(getOrderTypeFragment2("3"));
        list.add(getOrderTypeFragment2("4"));
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
            @Override
            public long getItemId(int position) {
                return list.get(position).hashCode();
            }
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager, new String[]{getString(R.string.order_all), "待使用","退款","已使用"});
        removePages(oldPages);
    }

    /**
     * Removes detached old pages from the child fragment manager so they do not pile up after a
     * rebuild.
     */
    private void removePages(List<BasePagerFragment> pages) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (BasePagerFragment page : pages) {
            // Skips pages that were never added to this fragment's child manager, such as ones the
            // pager never instantiated, because removing them would be meaningless.
            if (page.getFragmentManager() == getChildFragmentManager()) {
                transaction.remove(page);
            }
        }
        // Allows the commit after state has been saved, at the cost of this removal not being kept
        // in saved state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Factory for the default five tabs: type 0 to 4 go in the arguments under "type", and the
     * page reports counts back through this fragment.
     */
    private BasePagerFragment getOrderFragment(int type) {
        BasePagerFragment fragment = new OrderDetailFragmentA();
        OrderDetailFragmentA fragmentA = (OrderDetailFragmentA) fragment;
        fragmentA.setDotNumber(this);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts both values into the arguments as ints under "commodityPayStatus" and "commodityType".
     */
    private BasePagerFragment getOrderTypeFragment(int payStatus, int commodityType) {
        BasePagerFragment fragment = new OrderTypeDetailFragment();
        OrderTypeDetailFragment fragmentA = (OrderTypeDetailFragment) fragment;
        fragmentA.setDotNumber(this);
        Bundle bundle = new Bundle();
        bundle.putInt("commodityPayStatus", payStatus);
        bundle.putInt("commodityType", commodityType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the pay status into the arguments as a String under "commodityPayStatus", the same key
     * that getOrderTypeFragment fills with an int.
     */
    private BasePagerFragment getOrderTypeFragment2(String payStatus ) {
        BasePagerFragment fragment = new OrderListFragment();
        OrderListFragment fragmentA = (OrderListFragment) fragment;
        fragmentA.setDotNumber(this);
        Bundle bundle = new Bundle();
        bundle.putString("commodityPayStatus", payStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(String number) {
        // Example: "0" hides the badge on tab index 1, while "3" shows a dot, then the number 3
        // with a 5, 5 margin.
        if (Integer.valueOf(number)==0){
            tabLayout.hideMsg(1);
        }else {
            tabLayout.showDot(1);
            tabLayout.showMsg(1, Integer.valueOf(number));
            tabLayout.setMsgMargin(1, 5, 5);
        }

    }

    /**
     * Builds a new popup on each tap; colours mark the active option for type 0 or 1, and any
     * other type leaves the layout's default colours.
     */
    private void showPopBottom(final int type) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.pop_type_layout2, null, false);
        // The last argument makes the popup focusable, so it takes key and touch focus while open.
        final PopupWindow popWindow = new PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView btnCancel = (TextView) root.findViewById(R.id.tv_1);
        TextView btnCancel2 = (TextView) root.findViewById(R.id.tv_2);
        switch (type) {
            case 0:
                btnCancel.setTextColor(getResources().getColor(R.color.c_FFC0A369));
                btnCancel2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                btnCancel2.setTextColor(getResources().getColor(R.color.c_FFC0A369));
                btnCancel.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a change of group rebuilds the tabs; tapping the already selected option
                // just closes the popup.
                if (type != 0) {
                    types = 0;
                    tvOrderType.setText("客房订单");
                    popWindow.dismiss();
                    setTabLayout1();
                } else {
                    popWindow.dismiss();
                }
            }
        });
        btnCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with types 0, tapping this option sets types to 1, sets the label and
                // builds the four pages of setTabLayout3.
                if (type != 1) {
                    types = 1;
                    tvOrderType.setText("商品订单");
                    popWindow.dismiss();
                    setTabLayout3();
                } else {
                    popWindow.dismiss();
                }
            }
        });
        popWindow.setTouchable(true);

        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch go on to the popup's normal handling.
                return false;
            }
        });
        // A transparent background lets touches outside the popup dismiss it on platform versions
        // that need a background for that.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Drops below the type selector, shifted 40 pixels to the right.
        popWindow.showAsDropDown(llType,40,0);
    }
}
