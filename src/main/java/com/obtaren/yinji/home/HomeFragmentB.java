/*
 * Shows the home hotel list inside a fragment: it builds a paged, signed hotel query for the
 * current city and hands it to HomePresenter, which answers through getHomePageHotelList and
 * hideLoading. The fields page, isFirst and Count drive paging: a response that arrives while
 * isFirst is set replaces the list, later ones are appended, and onLoadMoreRequested stops once
 * (page-1)*pageSize reaches the server's total. The flags loadingMore and refreshPending keep a
 * pull-to-refresh from overlapping a load-more by deferring it until hideLoading runs. The city
 * comes from a saved pick, the saved location or a default, while the date range chosen in a
 * bottom dialog only updates the header labels.
 */
package com.obtaren.yinji.home;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpFragment;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.CityLocationInfo;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HomeHotelResB;
import com.obtaren.yinji.bean.HomeHotelResTotal;
import com.obtaren.yinji.bean.HotelPageSelectRequestB;
import com.obtaren.yinji.bean.LocationInfo;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;
import com.obtaren.yinji.widget.CalendarList;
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

/**
 * Acts as the HomeContract view for HomePresenter, and as the refresh and load-more listener that
 * the swipe layout and the adapter call back into.
 */
public class HomeFragmentB extends BaseMvpFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * may only be touched between those two calls.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.ll_heat_ranking)
    LinearLayout llHeatRanking;
    @BindView(R.id.price_start)
    LinearLayout priceStart;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_strat_week)
    TextView tvStratWeek;
    @BindView(R.id.night_num)
    TextView nightNum;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.rl_choose_date)
    RelativeLayout rlChooseDate;
    @BindView(R.id.recyclerView_home)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.weizhi)
    LinearLayout weizhi;
    /**
     * Total number of hotels reported by the server, overwritten by every list response. It is 0
     * until the first response, so a load-more requested before then ends the list at once,
     * because (1-1)*10 >= 0.
     */
    private int Count ;
    /**
     * Number of the next page to request. It is reset to 1 before a first-page request and raised
     * by one per response, so after page 1 arrives it holds 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * While true, the next list response replaces the shown hotels instead of being appended.
     */
    private boolean isFirst = true;
    /**
     * Set only after a load-more request was handed to the presenter without throwing, and cleared
     * again in hideLoading.
     */
    private boolean loadingMore = false;
    /**
     * Records a pull-to-refresh that arrived during a load-more, so that hideLoading can run it
     * afterwards.
     */
    private boolean refreshPending = false;

    private HomeHotelAdapterB homeHotelAdapterB;
    private String location = "   ";
    private Dialog dateDialog;
    /**
     * newstartDate and newendDate hold the confirmed stay shown in the header, while the choose
     * fields hold the calendar's latest selection until the sure button copies them over.
     */
    private String newstartDate;
    private String newendDate;
    private String choosetartDate;
    private String chooseendDate;
    /**
     * Calendar positions of the confirmed range. They are handed back to CalendarList.setOnClick
     * so that the dialog opens with this range marked.
     */
    private int newstartPoint = 0;
    private int newendPoint = 0;
    private int choosestartPoint = 0;
    private int chooseendPoint = 0;
    private String cityCode = "330100";//杭州市code为330100
    Unbinder unbinder;
    /**
     * This is the list object given to the adapter, and the item-click handler reads hotels from
     * it by position. That is why the first-page branch of getHomePageHotelList also hands the new
     * list to the adapter.
     */
    private ArrayList<HomeHotelResB> homeHotelResList = new ArrayList<>();
    private int positons;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_b;
    }

    /**
     * Styles the status bar each time this page becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The dark-font variant is used from API 23, where a light status bar with dark icons is
        // available. Older devices instead get a black status bar and content that fits below the
        // system windows.
        if (isVisibleToUser && mImmersionBar != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                mImmersionBar.reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            } else {
                mImmersionBar.reset()
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        // Applies the same status-bar styling as setUserVisibleHint for the case where the
        // fragment is already visible when its view is built.
        if (getUserVisibleHint() && mImmersionBar != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                mImmersionBar.reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            } else {
                mImmersionBar.reset()
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
            }
        }
        // Resetting these two fields makes the first response replace the list and move page on to
        // 2.
        isFirst = true;
        page = 1;
        newstartDate = DateUtils.getCurrentTime_Today_1();
        newendDate = DateUtils.getCurrentTime_After();
        // The default stay ends at the calendar position right after the start position, so that
        // the dialog can mark the range with setOnClick.
        newstartPoint = DateUtils.getCurrentDayTime() + DateUtils.getCurrentMonthDay();
        newendPoint = newstartPoint + 1;

        tvStartDate.setText(DateUtils.getMD2(newstartDate));
        tvEndDate.setText(DateUtils.getMD2(newendDate));
        tvStratWeek.setText(DateUtils.week2(newstartDate));
        tvEndWeek.setText(DateUtils.week2(newendDate));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        homeHotelAdapterB = new HomeHotelAdapterB(R.layout.b_item_home, homeHotelResList);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        homeHotelAdapterB.setOnLoadMoreListener(this,recyclerView);
        homeHotelAdapterB.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only hotelId travels in the bundle, while unionHotelId and extensionChannel are
                // written to shared preferences under these keys. Whatever reads them must
                // therefore look there.
                Bundle bundle = new Bundle();
                bundle.putSerializable("hotelId", homeHotelResList.get(position).getHotelId());
                SharedUtil.putInt(getActivity(),"unionHotelId",homeHotelResList.get(position).getUnionHotelId());
                SharedUtil.putInt(getActivity(),"extensionChannel",homeHotelResList.get(position).getExtensionChannel());
                UIUtil.toNextActivity(getActivity(), HotelDetailActivityB.class, bundle);
            }
        });
        homeHotelAdapterB.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_sc:
                        positons = position;
                        break;
                    case R.id.img_share:
                        // frontImage is a comma-separated list, and its first entry becomes the
                        // share thumbnail. For an empty string, split yields a single empty entry,
                        // so get(0) still works.
                        List<String> fuIamges = Arrays.asList(homeHotelAdapterB.getData().get(position).getFrontImage().split(","));
                        // The mini-program path carries the hotel id as its id query parameter.
                        ShareObj miniProgramObj = ShareObj.buildMiniProgramObj(homeHotelAdapterB.getData().get(position).getHotelName(), "", "",
                                "http://www.baidu.com",
                                "pages/home/details/main?" + "id=" + homeHotelAdapterB.getData().get(position).getHotelId(),
                                CommonMethod.checkUrl(fuIamges.get(0)), "YOUR_MINI_PROGRAM_ID", 0);

                        ShareDialog dialog = new ShareDialog(getActivity());
                        dialog.setShareObj(miniProgramObj).shareWeiXin();
                        break;
                }

            }
        });
        recyclerView.setAdapter(homeHotelAdapterB);
        String userid = SharedUtil.getString(getActivity(), "userid", "-1");
        if(!userid.isEmpty()){
                String ckoken = SharedUtil.getString(getActivity(), "userid", "-1");
        }
        // A city the user picked earlier takes priority. If its code differs from the located
        // city's code, an empty code when none was located, a located city is offered to switch to.
        if (SharedUtil.getObject(getActivity(), CityLocationInfo.class) != null) {
            if(!TextUtils.isEmpty(SharedUtil.getObject(getActivity(), CityLocationInfo.class).getAirCode())){
                tvLocation.setText(SharedUtil.getObject(getActivity(), CityLocationInfo.class).getName());
                cityCode = SharedUtil.getObject(getActivity(), CityLocationInfo.class).getAirCode();
                if (!SharedUtil.getObject(getActivity(), CityLocationInfo.class).getAirCode().equals(SharedUtil.getObject(getActivity(), LocationInfo.class) == null || TextUtils.isEmpty(SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode()) ? "" :
                        SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode())) {
                    if (SharedUtil.getObject(getActivity(), LocationInfo.class) != null)
                        changeCity();
                }
            }
        } else if (SharedUtil.getObject(getActivity(), LocationInfo.class) != null) {
            tvLocation.setText(SharedUtil.getObject(getActivity(), LocationInfo.class).getName());
            cityCode = SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode();
        } else {
            tvLocation.setText("杭州市");
        }
        HotelPageSelectRequestB hotelPageSelectRequest = new HotelPageSelectRequestB();
        // The stored value is read as "longitude,latitude". Its default of " , " splits into two
        // single spaces, so both coordinates go out blank. A stored value must contain a comma,
        // because index 1 is read outside the try.
        List<String> location = Arrays.asList(SharedUtil.getString(getActivity(), "location", " , ").split(","));
        hotelPageSelectRequest.setPageNo(page + "");
        hotelPageSelectRequest.setPageSize(pageSize + "");
        hotelPageSelectRequest.setLongitude(location.get(0));
        hotelPageSelectRequest.setLatitude(location.get(1));
        // locationId carries the city code; every other filter and sort field goes out as an empty
        // string. This request is built the same way in onRefresh, onActivityResult, changeCity
        // and onLoadMoreRequested, so keep those copies in step.
        hotelPageSelectRequest.setAvgScore("");
        hotelPageSelectRequest.setBareaName("");
        hotelPageSelectRequest.setBrandId("");
        hotelPageSelectRequest.setBreakfastType("");
        hotelPageSelectRequest.setHotelStar("");
        hotelPageSelectRequest.setItemId("");
        hotelPageSelectRequest.setLocationId(cityCode);
        hotelPageSelectRequest.setMaxPrice("");
        hotelPageSelectRequest.setMinPrice("");
        hotelPageSelectRequest.setPoiType("");
        hotelPageSelectRequest.setPrice("");
        hotelPageSelectRequest.setRoomType("");
        hotelPageSelectRequest.setSearchContent("");
        hotelPageSelectRequest.setSortType("");
        hotelPageSelectRequest.setThemeTag("");
        // One signTime is read and used both inside the signature and as its own argument, so the
        // two must match. The JSON is signed only after every field has been set, because a later
        // change would leave the signature out of step with the body. Any exception is swallowed,
        // so a failure sends nothing and the list stays as it was.
        try {
            String signTime=CommentUtil.getTime();
            mPresenter.getHomePageHotelList((CommentUtil.getBodySign(new Gson().toJson(hotelPageSelectRequest),signTime))
                    , signTime, hotelPageSelectRequest, Contacts.vs);
        } catch (Exception e) {
        }
    }

    @Override
    public void getHomePageHotelList(BaseBean<HomeHotelResTotal> homeHotelRes) {
        // Count is refreshed on every response, so onLoadMoreRequested always compares against the
        // server's latest total.
        Count=homeHotelRes.getData().getTotalSize();
        if (isFirst) {
            // The field is switched to the response's list so that item clicks index the same data
            // the adapter now shows.
            homeHotelResList= homeHotelRes.getData().getHotelList();
            homeHotelAdapterB.setNewData(homeHotelResList);
            isFirst = false;
            page++;
        } else {
            // The appended page ends the footer's loading state, and page++ moves on to the next
            // page. For example, with 25 hotels, page goes from 2 to 3 after the second page
            // arrives.
            homeHotelAdapterB.addData(homeHotelRes.getData().getHotelList());
            homeHotelAdapterB.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> bannerRes) {

    }

    @Override
    public void getHotelList(BaseBean<ArrayList<HomeHotelRes>> homeHotelResList) {

    }

    @Override
    public void hideLoading() {
        // Ends both the pull-to-refresh spinner and the load-more state, so that a deferred
        // refresh can now start.
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        // A page that arrived has already ended the footer's loading, so one still loading failed.
        if (homeHotelAdapterB.isLoading())
            homeHotelAdapterB.loadMoreFail();
        // The deferred refresh is run only after loadingMore has been cleared above; otherwise
        // onRefresh would just defer itself again.
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Disposes subscriptions that use this converter when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view, because ButterKnife looks the
        // bound ids up in that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fields no longer point at the destroyed view.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_location, R.id.ll_heat_ranking, R.id.rl_choose_date, R.id.ll_shaixuan
            , R.id.weizhi, R.id.price_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                Intent intent = new Intent(getActivity(), CityListSelectActivity.class);
                // The request code 50 must match the one checked in onActivityResult, where the
                // picked city is read.
                startActivityForResult(intent, 50);
                break;
            case R.id.rl_choose_date:
                showdialog();
                break;
            case R.id.ll_heat_ranking:
                break;
            case R.id.price_start:
                break;
            case R.id.ll_shaixuan:
                break;
            case R.id.weizhi:
                break;
        }
    }

    /**
     * Builds a fresh bottom-sheet calendar dialog on every call. Choices made in it reach the
     * header only when the sure button is pressed.
     */
    private void showdialog() {
        dateDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_choose_date, null);
        Window window = dateDialog.getWindow();
        // The dialog is pinned to the bottom with no decor padding and full width, so it spans the
        // screen edge to edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dateDialog.setContentView(v);
        ImageView close = v.findViewById(R.id.close);
        Button sure = v.findViewById(R.id.sure);
        CalendarList calendarList = v.findViewById(R.id.calendarList);
        dateDialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the calendar's latest selection as the confirmed stay and refreshes the
                // night count and the date labels. No new hotel request is sent from here.
                newstartDate = choosetartDate;
                newendDate = chooseendDate;
                nightNum.setText("共" + DateUtils.getCutDay(newstartDate, newendDate) + "晚");
                tvStartDate.setText(DateUtils.getMD2(newstartDate));
                tvStratWeek.setText(DateUtils.week2(newstartDate));
                tvEndDate.setText(DateUtils.getMD2(newendDate));
                tvEndWeek.setText(DateUtils.week2(newendDate));
                newstartPoint = choosestartPoint;
                newendPoint = chooseendPoint;
                dateDialog.dismiss();
            }
        });
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String startDate, String endDate, int startPoint, int endPoint) {
                // A full range has been reported, so confirming is allowed again and the selection
                // is held in the choose fields.
                sure.setVisibility(View.VISIBLE);
                choosetartDate = startDate;
                chooseendDate = endDate;
                choosestartPoint = startPoint;
                chooseendPoint = endPoint;
            }
        });
        calendarList.setDateStarted(new CalendarList.OnDateStarted() {
            @Override
            public void dateStarted(String date) {
                // The sure button stays hidden while only a start date has been picked, so that an
                // unfinished range cannot be confirmed.
                sure.setVisibility(View.GONE);
            }
        });
        // Marks the confirmed range in the calendar when the dialog opens.
        calendarList.setOnClick(newstartPoint, newendPoint);
    }

    @Override
    public void onRefresh() {
        // A load-more is in flight. Resetting page and isFirst now would make its response replace
        // the list as if it were the first page, so the refresh waits for hideLoading instead.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        // Starting from page 1 with isFirst set makes the response replace the list rather than
        // being appended to it.
        page = 1;
        isFirst = true;
        String ckoken = SharedUtil.getString(getActivity(), "userid", "-1");
        if(!ckoken.isEmpty()){
                String ckoken2 = SharedUtil.getString(getActivity(), "userid", "-1");
        }
        HotelPageSelectRequestB hotelPageSelectRequest = new HotelPageSelectRequestB();
        List<String> location = Arrays.asList(SharedUtil.getString(getActivity(), "location", " , ").split(","));
        hotelPageSelectRequest.setPageNo(page + "");
        hotelPageSelectRequest.setPageSize(pageSize + "");
        hotelPageSelectRequest.setLongitude(location.get(0));
        hotelPageSelectRequest.setLatitude(location.get(1));
        hotelPageSelectRequest.setAvgScore("");
        hotelPageSelectRequest.setBareaName("");
        hotelPageSelectRequest.setBrandId("");
        hotelPageSelectRequest.setBreakfastType("");
        hotelPageSelectRequest.setHotelStar("");
        hotelPageSelectRequest.setItemId("");
        hotelPageSelectRequest.setLocationId(cityCode);
        hotelPageSelectRequest.setMaxPrice("");
        hotelPageSelectRequest.setMinPrice("");
        hotelPageSelectRequest.setPoiType("");
        hotelPageSelectRequest.setPrice("");
        hotelPageSelectRequest.setRoomType("");
        hotelPageSelectRequest.setSearchContent("");
        hotelPageSelectRequest.setSortType("");
        hotelPageSelectRequest.setThemeTag("");
        try {
            String signTime=CommentUtil.getTime();
            mPresenter.getHomePageHotelList((CommentUtil.getBodySign(new Gson().toJson(hotelPageSelectRequest),signTime))
                    , signTime, hotelPageSelectRequest, Contacts.vs);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city picked with request code 50 and RESULT_OK is handled here; a null intent or
        // a missing cityinfo extra leaves everything unchanged.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            CityInfoBean info = data.getExtras().getParcelable("cityinfo");
            if (info == null) {
                return;
            }
            // The pick is saved as a CityLocationInfo whose airCode is the city id. initView
            // prefers this saved value over the located city on the next start.
            CityLocationInfo cityInfo = new CityLocationInfo();
            cityInfo.setAirCode(info.getId());
            cityInfo.setName(info.getName());
            SharedUtil.putObject(getActivity(), cityInfo);
            cityCode = info.getId();
            tvLocation.setText(info.getName());
            // Reloads from page 1 for the new city, replacing the current list.
            page = 1;
            isFirst = true;
            HotelPageSelectRequestB hotelPageSelectRequest = new HotelPageSelectRequestB();
            List<String> location = Arrays.asList(SharedUtil.getString(getActivity(), "location", " , ").split(","));
            hotelPageSelectRequest.setPageNo(page + "");
            hotelPageSelectRequest.setPageSize(pageSize + "");
            hotelPageSelectRequest.setLongitude(location.get(0));
            hotelPageSelectRequest.setLatitude(location.get(1));
            hotelPageSelectRequest.setAvgScore("");
            hotelPageSelectRequest.setBareaName("");
            hotelPageSelectRequest.setBrandId("");
            hotelPageSelectRequest.setBreakfastType("");
            hotelPageSelectRequest.setHotelStar("");
            hotelPageSelectRequest.setItemId("");
            hotelPageSelectRequest.setLocationId(cityCode);
            hotelPageSelectRequest.setMaxPrice("");
            hotelPageSelectRequest.setMinPrice("");
            hotelPageSelectRequest.setPoiType("");
            hotelPageSelectRequest.setPrice("");
            hotelPageSelectRequest.setRoomType("");
            hotelPageSelectRequest.setSearchContent("");
            hotelPageSelectRequest.setSortType("");
            hotelPageSelectRequest.setThemeTag("");
            try {
                String signTime=CommentUtil.getTime();
                mPresenter.getHomePageHotelList((CommentUtil.getBodySign(new Gson().toJson(hotelPageSelectRequest),signTime))
                        , signTime, hotelPageSelectRequest, Contacts.vs);
            } catch (Exception e) {
            }
        }
    }

    private void changeCity() {
        // Only the right-hand button (R.id.btn_right) is handled; any other click leaves the city
        // unchanged.
        AlertDialogNew adn = new AlertDialogNew(getActivity()).setTitle("切换到当前定位城市？").setButtons("取消", "确定");
        adn.show();
        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_right:
                        tvLocation.setText(SharedUtil.getObject(getActivity(), LocationInfo.class).getName());
                        cityCode = SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode();
                        // Saving the located city as the picked city makes both codes equal, so
                        // initView does not offer the switch again on the next start.
                        CityLocationInfo cityInfo = new CityLocationInfo();
                        cityInfo.setAirCode(SharedUtil.getObject(getActivity(), LocationInfo.class).getAirCode());
                        cityInfo.setName(SharedUtil.getObject(getActivity(), LocationInfo.class).getName());
                        SharedUtil.putObject(getActivity(), cityInfo);
                        // Reloads the first page for the located city, replacing the current list.
                        page = 1;
                        isFirst = true;
                        HotelPageSelectRequestB hotelPageSelectRequest = new HotelPageSelectRequestB();
                        List<String> location = Arrays.asList(SharedUtil.getString(getActivity(), "location", " , ").split(","));
                        hotelPageSelectRequest.setPageNo(page + "");
                        hotelPageSelectRequest.setPageSize(pageSize + "");
                        hotelPageSelectRequest.setLongitude(location.get(0));
                        hotelPageSelectRequest.setLatitude(location.get(1));
                        hotelPageSelectRequest.setAvgScore("");
                        hotelPageSelectRequest.setBareaName("");
                        hotelPageSelectRequest.setBrandId("");
                        hotelPageSelectRequest.setBreakfastType("");
                        hotelPageSelectRequest.setHotelStar("");
                        hotelPageSelectRequest.setItemId("");
                        hotelPageSelectRequest.setLocationId(cityCode);
                        hotelPageSelectRequest.setMaxPrice("");
                        hotelPageSelectRequest.setMinPrice("");
                        hotelPageSelectRequest.setPoiType("");
                        hotelPageSelectRequest.setPrice("");
                        hotelPageSelectRequest.setRoomType("");
                        hotelPageSelectRequest.setSearchContent("");
                        hotelPageSelectRequest.setSortType("");
                        hotelPageSelectRequest.setThemeTag("");
                        try {
                            String signTime=CommentUtil.getTime();
                            mPresenter.getHomePageHotelList((CommentUtil.getBodySign(new Gson().toJson(hotelPageSelectRequest),signTime))
                                    , signTime, hotelPageSelectRequest, Contacts.vs);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // (page-1) is the number of pages already loaded. With Count 25 and pageSize 10, page 2
        // gives 10 < 25 and page 3 gives 20 < 25, so both load. At page 4, 30 >= 25, so the footer
        // shows the end.
        if ((page-1) * pageSize >= Count) {
            homeHotelAdapterB.loadMoreEnd();
        }else {
            HotelPageSelectRequestB hotelPageSelectRequest = new HotelPageSelectRequestB();
            List<String> location = Arrays.asList(SharedUtil.getString(getActivity(), "location", " , ").split(","));
            hotelPageSelectRequest.setPageNo(page+"");
            hotelPageSelectRequest.setPageSize(pageSize+"");
            hotelPageSelectRequest.setLongitude(location.get(0));
            hotelPageSelectRequest.setLatitude(location.get(1));
            hotelPageSelectRequest.setAvgScore("");
            hotelPageSelectRequest.setBareaName("");
            hotelPageSelectRequest.setBrandId("");
            hotelPageSelectRequest.setBreakfastType("");
            hotelPageSelectRequest.setHotelStar("");
            hotelPageSelectRequest.setItemId("");
            hotelPageSelectRequest.setLocationId(cityCode);
            hotelPageSelectRequest.setMaxPrice("");
            hotelPageSelectRequest.setMinPrice("");
            hotelPageSelectRequest.setPoiType("");
            hotelPageSelectRequest.setPrice("");
            hotelPageSelectRequest.setRoomType("");
            hotelPageSelectRequest.setSearchContent("");
            hotelPageSelectRequest.setSortType("");
            hotelPageSelectRequest.setThemeTag("");
            try {
                String signTime = CommentUtil.getTime();
                mPresenter.getHomePageHotelList((CommentUtil.getBodySign(new Gson().toJson(hotelPageSelectRequest),signTime))
                        , signTime, hotelPageSelectRequest, Contacts.vs);
                // The flag is set only after the call returned without throwing, so a failed
                // attempt never holds back a later refresh.
                loadingMore = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> blank) {

    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> blank) {

    }
}
