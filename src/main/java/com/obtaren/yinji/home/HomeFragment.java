/*
 * Home screen fragment that shows a banner carousel above a hotel list, loading both through
 * HomePresenter and reloading them on pull-down. initView starts continuous device location, wires
 * the list, banner and refresh controls, attaches the presenter, and sends the first hotel and
 * banner requests; onRefresh repeats those requests. Each hotel request is signed with a hash over
 * page, page size, saved location and a timestamp. Location fixes are saved under the "location"
 * preference, so a request uses the most recent fix saved before it, not one still pending.
 */
package com.obtaren.yinji.home;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 首页子fragment
 *
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter>implements HomeContract.View , AMapLocationListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initView; stopped, destroyed and cleared in onDestroyView.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Once getHotelList runs, this is the same list object the adapter shows, so item clicks index
     * into the displayed rows.
     */
    private ArrayList<HomeHotelRes> homeHotelResList = new ArrayList<>();
    private HomeHotelAdapter homeHotelAdapter;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private LoadingDialog loadingDialog;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    boolean isFirst = true;
    /**
     * page and pageSize are never changed here, so every request asks for the first page of ten
     * hotels.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Last fix as "longitude,latitude", reset to three spaces when a fix fails; requests read the
     * saved preference rather than this field.
     */
    private String location = "   ";
    private View emptyView;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_list)
    TextView tvList;

    /**
     * Banner data behind the carousel; its size decides whether auto-paging starts, and banner
     * clicks index into it.
     */
    private ArrayList<BannerRes> bannerRes = new ArrayList<>();

    /**
     * Reapplies the status-bar style each time the fragment becomes the visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mImmersionBar != null) {
            // Dark status-bar icons need API 23; older versions get a solid black bar with content
            // fitted below it instead.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                mImmersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true).
                        flymeOSStatusBarFontColor(R.color.black).init();
            } else {
                mImmersionBar.reset().statusBarColor(R.color.black).fitsSystemWindows(true).init();
            }
        }
    }

    @Override
    protected void initView(View rootView) {

        // Applies the same style when the fragment is already visible as its view is built.
        if (getUserVisibleHint() && mImmersionBar != null) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                mImmersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true).
                        flymeOSStatusBarFontColor(R.color.black).init();
            } else {
                mImmersionBar.reset().statusBarColor(R.color.black).fitsSystemWindows(true).init();
            }
        }

        // The dialog stays up until a presenter callback dismisses it after the first requests.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds, so a new fix is reported every 100 seconds while the
        // client runs.
        mLocationOption.setInterval(100000);
        mlocationClient.setLocationOption(mLocationOption);
        // Fixes arrive asynchronously in onLocationChanged, so the requests at the end of this
        // method use whatever location was saved earlier.
        mlocationClient.startLocation();

        //设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置刷新图标颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 means the app bar is fully expanded; pull-to-refresh is enabled only
                // then, so a downward drag on a collapsed bar opens it instead of refreshing.
                if (i >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // The presenter must be attached before the requests at the end of this method use it.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), LoginActivity.class);
            }
        });

        // An empty saved user id means no one is logged in, so the login prompt shows; onResume
        // checks this again after returning from login.
        if (SharedUtil.getString(getActivity(),"userid","").isEmpty()){
            llLogin.setVisibility(View.VISIBLE);
        }else {
            llLogin.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_null_net, (ViewGroup) recyclerView.getParent(), false);
        homeHotelAdapter = new HomeHotelAdapter(R.layout.item_home_hotel, homeHotelResList);
        homeHotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's hotel id to the detail screen.
                bundle.putSerializable("hotelId", homeHotelResList.get(position).getId());
                UIUtil.toNextActivity(getActivity(), HotelDetailActivity.class, bundle);
            }
        });

        recyclerView.setAdapter(homeHotelAdapter);

        // Requests page 1 of 10 hotels near the saved location; the same three values go into the
        // signature, so the signed and sent fields agree.
        HotelPageSelectRequest request = new HotelPageSelectRequest(page + "", pageSize + "", SharedUtil.getString(getActivity(),"location",""));

        // One timestamp is shared by the hotel and banner signatures.
        String time = CommentUtil.getTime();
        String sign = getHotelSign(time, page + "", pageSize + "", SharedUtil.getString(getActivity(),"location",""));
        mPresenter.getHotelList(sign, time, request, Contacts.vs);

        // The banner request is signed from the timestamp alone through a different helper and
        // asks for banner type "1".
        String bannerSign = CommentUtil.getGetSign(time);
        mPresenter.getBanner(bannerSign, time, "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharedUtil.getString(getActivity(),"userid","").isEmpty()){
            llLogin.setVisibility(View.VISIBLE);
        }else {
            llLogin.setVisibility(View.GONE);
        }
        // Restarts the auto-paging that onStart stopped, but only when there is more than one
        // page; a single banner stays still.
        if (convenientBanner!=null && bannerRes.size()>1) {
            convenientBanner.startTurning();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(false);
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Ends both loading indicators; setting the empty view here lets the empty layout appear if
     * the list is still empty when a request finishes.
     */
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        if (loadingDialog != null)
            loadingDialog.dismiss();
        homeHotelAdapter.setEmptyView(emptyView);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound through this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void getHomePageHotelList(BaseBean<HomeHotelResTotal> hotelResList) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getHotelList(BaseBean<ArrayList<HomeHotelRes>> hotelResList) {
        // Reassigning the field as well as the adapter data keeps the item click handler indexing
        // into the list on screen.
        homeHotelResList = hotelResList.getData();
        Log.w("HomeFragment","size = "+(homeHotelResList == null ? 0 : homeHotelResList.size()));
        if (homeHotelResList == null || homeHotelResList.size() <= 0) {
            homeHotelAdapter.setEmptyView(emptyView);
        }
        homeHotelAdapter.setNewData(homeHotelResList);
    }

    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> bannerRes) {
        this.bannerRes = bannerRes.getData();
        // Rebuilds the carousel from the new list, drawing each page with a BannerHolderView on
        // the banner_home_view layout.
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
                }, this.bannerRes)
                //设置两个点图片作为翻页指示器，不设置则没有指示器
                .setPageIndicator(new int[]{R.drawable.shape_circle_c, R.drawable.shape_circle_u})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

                //点击广告时，从链接中取出酒店id并打开酒店详情
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // The hotel id is the text after the first "id=" in the link; for example,
                        // "detail?id=42" splits into "detail?" and "42", so "42" is sent. A link
                        // with no "id=", or nothing after it, opens nothing.
                        if (HomeFragment.this.bannerRes.get(i).getLink() != null){
                            String[] strs = HomeFragment.this.bannerRes.get(i).getLink().split("id=");
                            if (strs.length >= 2 && !strs[1].isEmpty()){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("hotelId", strs[1]);
                                UIUtil.toNextActivity(getActivity(), HotelDetailActivity.class, bundle);
                            }
                        }
                    }
                });

        // Auto-paging starts only with two or more banners.
        if (this.bannerRes.size()>1) {
            convenientBanner.startTurning();
        }
    }


    /**
     * Signs a hotel-list request in two steps. The names and values are joined in the fixed order
     * pageNo, pageSize, userPosition (for page 1, size 10 and location "120.1,30.2" this gives
     * "pageNo1pageSize10userPosition120.1,30.2") and passed to CommentUtil.getSign. Then "t=" plus
     * the timestamp, that result and a fixed constant are joined with "&" and MD5-hashed. Callers
     * must pass the same values they put in the request.
     */
    private String getHotelSign(String time, String pageNo, String pageSize, String location) {
        String sign = CommentUtil.getSign("pageNo" + pageNo + "pageSize" + pageSize + "userPosition" + location);
        String sssg = "t=" + time + "&" + sign + "&" + "APP_SECRET_PLACEHOLDER";
        return MD5Util.md5(sssg);
    }

    @Override
    public void onDestroyView() {
        // Stops fixes and frees the client before the view goes away; nulling it makes a repeated
        // call skip this block.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Runs before onResume, which restarts paging when there are several banners, so the carousel
     * resumes each time the fragment returns to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (convenientBanner != null)       //停止自动翻页
            convenientBanner.stopTurning();
    }

    /**
     * Returns the SHA-1 fingerprint of the app's first signing certificate as uppercase hex byte
     * pairs joined by colons; for example, bytes 0x0A and 0xFF give "0A:FF". Returns null if the
     * package lookup or the digest algorithm fails.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values such as 0x0A, which prints as "A", to two characters.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon appended after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onRefresh() {
        // Repeats the initial loads with a fresh timestamp and signature; page stays 1, so a
        // refresh replaces the list rather than appending to it.
        loadingDialog.show();
        HotelPageSelectRequest request = new HotelPageSelectRequest(page + "", pageSize + "", SharedUtil.getString(getActivity(),"location",""));

        String time = CommentUtil.getTime();
        String sign = getHotelSign(time, page + "", pageSize + "", SharedUtil.getString(getActivity(),"location",""));
        mPresenter.getHotelList(sign, time, request, Contacts.vs);

        String bannerSign = CommentUtil.getGetSign(time);
        mPresenter.getBanner(bannerSign, time, "1");
    }

    /**
     * 展开顶部栏，或将其收起到列表标题处
     */
    public void scrollToTop(boolean expand) {
        // Offsets can only be set through the app bar's own behavior; any other behavior leaves
        // the layout unchanged.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (expand) {
                // Offset 0 shows the app bar fully expanded.
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                // A negative offset equal to the list title's top scrolls the bar up until that
                // title reaches the top; with tvList at 600 px, the offset becomes -600.
                appBarLayoutBehavior.setTopAndBottomOffset(-tvList.getTop());
            }
        }
    }

    /**
     * Collapses the top area so the hotel list starts at the top of the screen.
     */
    public void scrollToList() {
        scrollToTop(false);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix.
            if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                Log.w("HomeFragment","  ...");
                aMapLocation.getLongitude();//获取经度
                // Stored as "longitude,latitude", the form later read into the request and its
                // signature.
                location = String.valueOf(aMapLocation.getLongitude()) + "," + String.valueOf(aMapLocation.getLatitude());
                SharedUtil.putString(getActivity(),"location",location);
                Log.w("HomeFragment",location);
                aMapLocation.getAccuracy();//获取精度信息

            } else {
                // A failed fix only resets the field; the saved preference keeps the last good
                // location for later requests.
                location = "   ";
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public void showAddFrv(BaseBean<EmptyBean> isSuccess) {

    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> isSuccess) {

    }
}
