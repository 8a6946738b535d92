/*
 * Home screen fragment that shows a banner carousel above a hotel list, and serves as the view for
 * HomePresenter. initView creates and attaches the presenter, then sends the first hotel-list and
 * banner requests; onRefresh sends the same two requests again. Results come back through
 * getHotelList and getBanner, which rebuild the list adapter and the banner pages and stop the
 * pull-to-refresh spinner. Login state is read from shared preferences during setup and again on
 * each resume to show or hide the login strip. Status bar styling is applied whenever the fragment
 * becomes visible.
 */
package com.obtaren.yinji.home;

import android.arch.lifecycle.Lifecycle;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpFragment;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelPageSelectRequest;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.login.LoginActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.BannerHolderView;
import com.obtaren.yinji.widget.StickyScrollView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class HomeFragmentNew extends BaseMvpFragment<HomePresenter>
        implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.stickyScrollview)
    StickyScrollView stickyScrollView;
    /**
     * Replaced with a new adapter on every hotel-list response instead of being updated in place.
     */
    private HomeHotelAdapter homeHotelAdapter;
    /**
     * Reassigned to each response's list, and the item click handler reads positions from this
     * field.
     */
    private ArrayList<HomeHotelRes> homeHotelResList = new ArrayList<>();
    boolean isFirst = true;
    /**
     * page and pageSize never change in this class, so every request asks for page 1 with 10
     * items.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts empty so the size check in onResume works before the first banner response arrives.
     */
    private ArrayList<BannerRes> bannerRes = new ArrayList<>();

    /**
     * On API 23 and above it sets a white status bar with dark icons, which that API level
     * supports; on older versions it falls back to a black bar. Nothing is styled while
     * mImmersionBar is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mImmersionBar != null) {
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
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }


    @Override
    protected void initView(View view) {

        // Repeats the styling from setUserVisibleHint for a fragment that is already visible when
        // its view is set up, so correct styling does not depend on a later visibility change.
        if(getUserVisibleHint()){//fragment已经显示出来
            if (mImmersionBar != null) {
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
            }
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        // The presenter must be attached before the two requests below, because their results are
        // delivered back to this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.toNextActivity(getActivity(), LoginActivity.class);
            }
        });
        // The empty default means a missing userid counts as logged out, which shows the login
        // strip.
        if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
            llLogin.setVisibility(View.VISIBLE);
        } else {
            llLogin.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Every request value is sent as a string, and the position is the two numbers joined by a
        // comma.
        HotelPageSelectRequest request = new HotelPageSelectRequest(page + "", pageSize + "", 30.32867 + "," + 120.123735);
        // The hotel-list signature, the hotel request and the banner call all share this one
        // timestamp.
        String time = CommentUtil.getTime();
        mPresenter.getHotelList(getHotelSign(time, page + "", pageSize + "", 30.32867 + "," + 120.123735), time, request, Contacts.vs);
        mPresenter.getBanner(CommentUtil.getGetSign(time), time, "1");
        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always scrolls to a fixed vertical offset of 1000 pixels, whatever the content
                // height.
                stickyScrollView.scrollTo(0, 1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so coming back from LoginActivity after signing in hides
        // the strip.
        if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
            llLogin.setVisibility(View.VISIBLE);
        } else {
            llLogin.setVisibility(View.GONE);
        }
        if (convenientBanner != null) {
            // The carousel turns only when there are at least two pages; with zero or one banner
            // it stays still.
            if (bannerRes.size() > 1) {
                convenientBanner.startTurning();
            }
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Any subscription routed through this converter is disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void getHotelList(BaseBean<ArrayList<HomeHotelRes>> bean) {
        // Stops the spinner for the first load and for pull-to-refresh alike.
        swipeRefreshLayout.setRefreshing(false);
        homeHotelResList = bean.getData();
        // Setting a new adapter discards the old one together with its click listener.
        homeHotelAdapter = new HomeHotelAdapter(R.layout.item_home_hotel, homeHotelResList);
        recyclerView.setAdapter(homeHotelAdapter);
        homeHotelAdapter.notifyDataSetChanged();
        homeHotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes homeHotelResList, which is the list the adapter was built
                // from, and the hotel id is passed under the key "hotelId".
                bundle.putSerializable("hotelId", homeHotelResList.get(position).getId());
                UIUtil.toNextActivity(getActivity(), HotelDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Besides its own role, hideLoading also stops the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> bean) {
        // Assigned before setPages so the click handler and onResume both use the new list.
        bannerRes = bean.getData();
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public BannerHolderView createHolder(View itemView) {
                        return new BannerHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_home_view;
                    }
                }, bannerRes)
                .setPageIndicator(new int[]{R.drawable.shape_circle_c, R.drawable.shape_circle_u})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (bannerRes.get(position).getLink() != null) {
                            // The hotel id is the text after the first "id=" in the link; for
                            // example, "detail?id=42" splits into "detail?" and "42" and opens
                            // hotel "42". A link without "id=", or one that ends right after it,
                            // gives a single element and does nothing.
                            String[] ss = bannerRes.get(position).getLink().split("id=");
                            if (ss.length >= 2) {
                                if (!ss[1].isEmpty()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("hotelId", ss[1]);
                                    UIUtil.toNextActivity(getActivity(), HotelDetailActivity.class, bundle);
                                }
                            }
                        }
                    }
                });
        // Uses the same rule as onResume: turning starts only with two or more pages.
        if (bannerRes.size() > 1) {
            convenientBanner.startTurning();
        }
    }

    @Override
    public void getHomePageHotelList(BaseBean<HomeHotelResTotal> bean) {

    }

    /**
     * Builds the signature by joining the keys and values with no separators (for page 1 and size
     * 10: "pageNo1pageSize10userPosition" plus the position), passing that to CommentUtil.getSign,
     * and taking the MD5 of "t=" + time + "&" + that result + the fixed suffix.
     */
    private String getHotelSign(String time, String pageNo, String pageSize, String position) {

        return MD5Util.md5("t=" + time + "&" + CommentUtil.getSign("pageNo" + pageNo + "pageSize" + pageSize + "userPosition" + position) + "&SIGN_SALT_PLACEHOLDER");
    }


    @Override
    public void showAddFrv(BaseBean<EmptyBean> bean) {

    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> bean) {

    }

    /**
     * Stops the carousel on start; onResume, which follows, turns it again when there are at least
     * two banners.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }


    }

    /**
     * Sends the same page-1 requests as initView, so pulling to refresh replaces the list rather
     * than adding to it.
     */
    @Override
    public void onRefresh() {
        HotelPageSelectRequest request = new HotelPageSelectRequest(page + "", pageSize + "", 30.32867 + "," + 120.123735);
        String time = CommentUtil.getTime();
        mPresenter.getHotelList(getHotelSign(time, page + "", pageSize + "", 30.32867 + "," + 120.123735), time, request, Contacts.vs);
        mPresenter.getBanner(CommentUtil.getGetSign(time), time, "1");

    }
}
