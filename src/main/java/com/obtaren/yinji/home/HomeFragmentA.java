/*
 * Shows a list of hotels for one city, opens a hotel's detail, shares it to WeChat and toggles it
 * as a favourite. initView picks the city from the stored chosen city, else the stored located
 * city, else a default. It then sends a signed HotelPageSelectRequest through HomePresenter, whose
 * reply in getHotelList replaces the adapter data. Swipe-to-refresh, the city picker result and a
 * confirmed switch to the located city each rebuild that request with the current cityCode.
 * Favourite taps go through pendingFav: only one request at a time, and its reply sets the hotel's
 * isFav and redraws its row.
 */
package com.obtaren.yinji.home;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpFragment;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.CityLocationInfo;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelPageSelectRequest;
import com.obtaren.yinji.bean.LocationInfo;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;
import com.obtaren.yinji.widget.ShareDialog;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.march.socialsdk.model.ShareObj;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragmentA extends BaseMvpFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HomeFragmentA";
    @BindView(R.id.recyclerView_home)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private HomeHotelAdapterA homeHotelAdapterA;
    /**
     * Only ever set to 0 here, so every request asks for the first page of up to pageSize (100)
     * hotels.
     */
    private int page = 0;
    private int pageSize = 100;
    private String location="   ";
    /**
     * Default city code, used when no city is stored; initView, onActivityResult and changeCity
     * overwrite it before building a request.
     */
    private String cityCode="330100";
    /**
     * Hotel whose favourite request is awaiting a reply; showAddFrv and showCancleFrv update it.
     */
    private HomeHotelRes pendingFav;
    /**
     * Same list object the adapter holds until getHotelList swaps both; the item click handler
     * reads positions from this field, so the two must stay in step.
     */
    private ArrayList<HomeHotelRes> homeHotelResList = new ArrayList<>();

    /**
     * Restyles the status bar each time the fragment becomes visible; it is skipped while
     * mImmersionBar is null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (mImmersionBar != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mImmersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
                } else {
                    mImmersionBar.reset().statusBarColor(R.color.black).fitsSystemWindows(true).init();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        Log.w(TAG, "initView");
        // Repeats the status bar styling because the fragment may already be visible before its
        // view exists, when setUserVisibleHint had no bar to style.
        if (this.getUserVisibleHint() && mImmersionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mImmersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
            } else {
                mImmersionBar.reset().statusBarColor(R.color.black).fitsSystemWindows(true).init();
            }
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);

        // The presenter must be attached before anything below calls mPresenter, including the
        // click handlers and the first list request.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        homeHotelAdapterA = new HomeHotelAdapterA(R.layout.a_item_home, homeHotelResList);
        homeHotelAdapterA.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only hotelId travels in the bundle; the other two values go into SharedUtil, so
                // whatever reads them later sees the last hotel opened.
                bundle.putSerializable("hotelId", homeHotelResList.get(position).getId());
                SharedUtil.putInt(getActivity(),"unionHotelId",homeHotelResList.get(position).getUnionHotelId());
                SharedUtil.putInt(getActivity(),"extensionChannel",homeHotelResList.get(position).getExtensionChannel());
                UIUtil.toNextActivity(getActivity(), HotelDetailActivityB.class, bundle);
            }
        });
        homeHotelAdapterA.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_share:
                        // coverImage holds comma-separated URLs and the first one becomes the
                        // thumbnail; a value without commas is used whole.
                        List<String> strings = Arrays.asList(homeHotelAdapterA.getData().get(position).getCoverImage().split(","));
                        String imgUrl = strings.get(0);
                        // Share the hotel as a WeChat mini program page, using the first cover image as thumbnail
                        ShareObj addressObj = ShareObj.buildMiniProgramObj(homeHotelAdapterA.getData().get(position).getHotelName(),
                                "", "", "http://www.baidu.com",
                                "pages/home/details/main?id=" + homeHotelAdapterA.getData().get(position).getId(),
                                CommonMethod.checkUrl(imgUrl), "YOUR_MINI_PROGRAM_ID", 0);

                        new ShareDialog(getActivity())
                                .setShareObj(addressObj)
                                .shareWeiXin();
                        break;
                    case R.id.img_sc:
                        // Ignores heart taps on any row while a favourite request is still
                        // awaiting its reply, so each reply is matched to exactly one hotel.
                        if (pendingFav != null) {
                            break;
                        }
                        pendingFav = homeHotelAdapterA.getData().get(position);
                        // isFav of 1 means already a favourite, so the tap cancels it; any other
                        // value adds it. The sign covers the same hotel id and user id that go
                        // into the request body.
                        if (homeHotelAdapterA.getData().get(position).getIsFav() == 1) {
                            String time = CommentUtil.getTime();
                            AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(getActivity(), "userid", "-1"), homeHotelAdapterA.getData().get(position).getId());
                            mPresenter.cancleFav(getHotelLoveSign(time, homeHotelAdapterA.getData().get(position).getId(), SharedUtil.getString(getActivity(), "userid", "-1")),
                                    time, addFavRequest, Contacts.vs);
                        } else {
                            String time = CommentUtil.getTime();
                            AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(getActivity(), "userid", "-1"), homeHotelAdapterA.getData().get(position).getId());
                            mPresenter.addFav(getHotelLoveSign(time, homeHotelAdapterA.getData().get(position).getId(), SharedUtil.getString(getActivity(), "userid", "-1")),
                                    time, addFavRequest, Contacts.vs);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(homeHotelAdapterA);

        String isLogin;
        // Uses the stored user id, or "-1" when none is stored or it is empty; for example ""
        // gives "-1" and "42" gives "42".
        isLogin = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");

        // If a chosen city is stored but its code is empty, neither branch runs, so the label
        // keeps its layout text and cityCode keeps its default.
        if(SharedUtil.getObject(getActivity(),CityLocationInfo.class)!=null){
            if(!TextUtils.isEmpty(SharedUtil.getObject(getActivity(),CityLocationInfo.class).getAirCode())){
                tvLocation.setText(SharedUtil.getObject(getActivity(),CityLocationInfo.class).getName());
                cityCode=SharedUtil.getObject(getActivity(),CityLocationInfo.class).getAirCode();
                // A missing located city or code compares as "", so any non-empty chosen code
                // counts as different; the switch is offered only when a city was located.
                if(!SharedUtil.getObject(getActivity(),CityLocationInfo.class).getAirCode().equals(SharedUtil.getObject(getActivity(), LocationInfo.class) == null || TextUtils.isEmpty(SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode()) ? "" : SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode())){
                    if(SharedUtil.getObject(getActivity(), LocationInfo.class) != null){
                        changeCity();
                    }
                }
            }
        }else{
            if(SharedUtil.getObject(getActivity(),LocationInfo.class)!=null){
                tvLocation.setText(SharedUtil.getObject(getActivity(), LocationInfo.class).getName());
                cityCode = SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode();
            }else{
                tvLocation.setText("杭州市");
            }
        }

        // The sign is computed over the Gson JSON of this exact object plus the timestamp, so the
        // request must not change after signing. "location" falls back to a single space when not
        // stored.
        HotelPageSelectRequest hotelPageSelectRequest = new HotelPageSelectRequest(page+"", pageSize+"",
                isLogin, cityCode, SharedUtil.getString(getActivity(), "location", " "),"1");
        try {
            String timestamp = CommentUtil.getTime();
            String bodys = new Gson().toJson(hotelPageSelectRequest);
            String signs = CommentUtil.getBodySign(bodys,timestamp);
            mPresenter.getHotelList(signs, timestamp, hotelPageSelectRequest, Contacts.vs);
        }catch (Exception e){}

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CityListSelectActivity.class);
                // Request code 50 is the one onActivityResult accepts.
                startActivityForResult(intent, 50);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_a;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the refresh spinner; showLoading does nothing, so the spinner appears only
        // from the user's swipe.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        // Clears pendingFav so later heart taps are accepted again; the hotel's isFav keeps its
        // old value.
        pendingFav = null;
    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> emptyBean) {
        applyPendingFav(1);
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> emptyBean) {
        applyPendingFav(0);
    }

    /**
     * Sets the flag on the held hotel object, then finds its row with indexOf, which compares with
     * equals. If getHotelList replaced the list meanwhile, the hotel may not be found (index -1)
     * and no row is redrawn. pendingFav is cleared before the redraw either way.
     */
    private void applyPendingFav(int isFav) {
        if (pendingFav == null) {
            return;
        }
        pendingFav.setIsFav(isFav);
        int index = homeHotelAdapterA.getData().indexOf(pendingFav);
        pendingFav = null;
        if (index >= 0) {
            homeHotelAdapterA.notifyItemChanged(index);
        }
    }

    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> bannerRes) {

    }

    @Override
    public void getHomePageHotelList(BaseBean<HomeHotelResTotal> homeHotelRes) {

    }

    @Override
    public void getHotelList(BaseBean<ArrayList<HomeHotelRes>> homeHotelRes) {
        // Replaces the field's reference, so the item click handler reads the new list.
        homeHotelResList = homeHotelRes.getData();
        homeHotelAdapterA.setNewData(homeHotelResList);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Ties presenter subscriptions to this fragment's lifecycle, disposing them at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onRefresh() {
        // Same request as initView with the current cityCode, but without the try/catch, so an
        // exception here propagates.
        page = 0;
        String isLogin;
        isLogin = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");

        HotelPageSelectRequest hotelPageSelectRequest = new HotelPageSelectRequest(page+"", pageSize+"",
                isLogin, cityCode, SharedUtil.getString(getActivity(), "location", " "),"1");
        String timestamp = CommentUtil.getTime();
        String bodys = new Gson().toJson(hotelPageSelectRequest);
        String signs = CommentUtil.getBodySign(bodys,timestamp);
        mPresenter.getHotelList(signs, timestamp, hotelPageSelectRequest, Contacts.vs);
    }

    private String getHotelSign(String timestamp, String page,String pageSize, String userId) {
        String s = "t=" + timestamp + "&" + CommentUtil.getSign("pageNo" + page + "pageSize" + pageSize + "userId" + userId) + "&YOUR_SIGN_SECRET";
        return MD5Util.md5(s);
    }

    /**
     * Builds "t=<timestamp>&<getSign result>&<fixed suffix>" and returns its MD5. With hotelId 7
     * and userId 42, getSign receives "hotelId7userId42"; the timestamp must be the same one sent
     * with the request.
     */
    private String getHotelLoveSign(String timestamp, String hotelId, String userId) {
        String s = "t=" + timestamp + "&" + CommentUtil.getSign("hotelId" + hotelId + "userId" + userId) + "&YOUR_SIGN_SECRET";
        return MD5Util.md5(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores other request codes, cancelled picks and a missing result intent.
        if (requestCode != 50 || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }
        CityInfoBean cityInfoBean = intent.getExtras().getParcelable("cityinfo");
        if (cityInfoBean == null) {
            return;
        }
        // Saving the pick as CityLocationInfo makes the next initView prefer it over the located
        // city.
        CityLocationInfo cityLocationInfo=new CityLocationInfo();
        cityLocationInfo.setAirCode(cityInfoBean.getId());
        cityLocationInfo.setName(cityInfoBean.getName());
        SharedUtil.putObject(getActivity(),cityLocationInfo);
        cityCode=cityInfoBean.getId();
        tvLocation.setText(cityInfoBean.getName());
        page=0;

        String isLogin;
        isLogin = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");

        HotelPageSelectRequest hotelPageSelectRequest = new HotelPageSelectRequest(page+"", pageSize+"",
                isLogin, cityCode, SharedUtil.getString(getActivity(), "location", " "),"1");
        String timestamp = CommentUtil.getTime();
        String bodys = new Gson().toJson(hotelPageSelectRequest);
        String signs = CommentUtil.getBodySign(bodys,timestamp);
        mPresenter.getHotelList(signs, timestamp, hotelPageSelectRequest, Contacts.vs);
    }

    /**
     * Asks whether to switch to the located city; only the right-hand button acts, and any other
     * button just leaves the current city.
     */
    private void changeCity() {
        AlertDialogNew adn = new AlertDialogNew(getActivity())
                .setTitle("切换到当前定位城市？")
                .setButtons("取消","确定");
        adn.show();
        adn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.btn_right:
                        // Copies the located city into the stored chosen city. Both codes are then
                        // equal, so the next initView shows no prompt.
                        tvLocation.setText(SharedUtil.getObject(getActivity(), LocationInfo.class).getName());
                        cityCode = SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode();
                        CityLocationInfo cityLocationInfo=new CityLocationInfo();
                        cityLocationInfo.setAirCode(SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode());
                        cityLocationInfo.setName(SharedUtil.getObject(getActivity(), LocationInfo.class).getName());
                        SharedUtil.putObject(getActivity(),cityLocationInfo);
                        page=0;

                        String isLogin;
                        isLogin = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");

                        HotelPageSelectRequest hotelPageSelectRequest = new HotelPageSelectRequest(page+"", pageSize+"",
                                isLogin, cityCode, SharedUtil.getString(getActivity(), "location", " "),"1");
                        String timestamp = CommentUtil.getTime();
                        String bodys = new Gson().toJson(hotelPageSelectRequest);
                        String signs = CommentUtil.getBodySign(bodys,timestamp);
                        mPresenter.getHotelList(signs, timestamp, hotelPageSelectRequest, Contacts.vs);
                        break;
                    default:
                        break;

                }
            }
        });
    }

}
