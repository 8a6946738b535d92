/*
 * Shows one hotel's details. initData reads the hotel id from the launching intent, shows a
 * loading dialog and asks HotelDetailPresenter for the detail with a signed request. The result
 * arrives in showDetail, which stores it and fills the banner, text sections, notice list,
 * facility list and map marker. Until then hotelDetailRes is null, so most click handlers return
 * early. The favourite icon calls addFav or cancleFav depending on isLove, which showDetail sets
 * from the server and the two success callbacks flip. The map view and banner follow the activity
 * lifecycle through the forwarded callbacks.
 */
package com.obtaren.yinji.hotel;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.MySectionSheShi;
import com.obtaren.yinji.hotel.comment.TotalCommentActivity;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.obtaren.yinji.widget.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelDetailActivity extends BaseMvpActivity<HotelDetailPresenter>implements HotelDetailContract.View, View.OnClickListener {

    private static final String TAG = "HotelDetailActivity";
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.ll_right_back)
    LinearLayout llBack;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.img_tuijian)
    ImageView imgTuijian;
    @BindView(R.id.rl_sheshi)
    RelativeLayout rlSheshi;
    @BindView(R.id.ll_recycler_zhu)
    LinearLayout ll_zhuchi;
    @BindView(R.id.rl_ruzhu)
    RelativeLayout rlRuzhu;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_number)
    TextView tvScoure;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.tv_nice)
    TextView tvNice;
    @BindView(R.id.rl_gailan)
    RelativeLayout rlGailan;
    @BindView(R.id.tv_page_number)
    TextView tvNumber;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.tv_gailan)
    TextView tvGailan;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.ll_sheshifuw)
    LinearLayout llSheshi;
    @BindView(R.id.ll_gailan)
    LinearLayout llGailan;
    @BindView(R.id.recyclerView_ruzhu)
    RecyclerView recyclerViewRuzhu;
    @BindView(R.id.recyclerView_sheshi)
    RecyclerView recyclerViewSheshi;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNum;
    @BindView(R.id.tv_hotel_type)
    TextView tvHoteType;
    @BindView(R.id.tv_item_price)
    TextView tvPrice;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_content_tips)
    TextView tvContentTips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_love)
    ImageView imgLove;
    @BindView(R.id.nestScrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.ll_content_empty)
    LinearLayout llEmpty;

    /**
     * Obtained from mapView in initData; makepoint draws on it, so it must run after initData.
     */
    AMap aMap;
    private RuzhuAdapter ruzhuAdapter;
    private HotelSectionAdapter hotelSectionAdapter;
    /**
     * Hotel id from the launching intent; used for the detail request, the favourite requests and
     * the comment screen, even before the detail has loaded.
     */
    private String hotelId;
    private HomeHotelRes homeHotelRes;
    /**
     * Chooses which favourite request a tap on imgLove sends. It changes only in showDetail and in
     * the add/cancel success callbacks, so a failed request leaves it unchanged.
     */
    private boolean isLove = false;
    private LoadingDialog loadingDialog;
    private MyLocationStyle myLocationStyle;
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Null until showDetail runs; the click handlers guard on it.
     */
    private HotelDetailRes hotelDetailRes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view receives the saved state right after super.onCreate. This relies on mapView
        // being bound by then, since it is dereferenced here.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_introduce;
    }

    @Override
    public void initView() {
        // On API 23 and above the status bar can use dark icons, so it gets a white background
        // with dark font; older versions get a black bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText(R.string.hotel_introduce);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewRuzhu.setLayoutManager(layoutManager);
        recyclerViewSheshi.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        aMap = mapView.getMap();
        // May be null if the intent has no "hotelId" extra; it is passed through to the request
        // and signature as is.
        hotelId = getIntent().getStringExtra("hotelId");
        mPresenter = new HotelDetailPresenter();
        mPresenter.attachView(this);
        // The same timestamp goes into both the signature and the request, so the server can
        // rebuild the signature from the values it receives.
        String time = CommentUtil.getTime();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // A missing stored user id falls back to "0" here, while the favourite requests fall back
        // to "-1".
        HotelIDRequest hotelIDRequest = new HotelIDRequest(hotelId, SharedUtil.getString(this
                , "userid", "0"));
        mPresenter.getHotelDetail(getHotelDetail(time, hotelId, SharedUtil.getString(this
                , "userid", "0")), time, hotelIDRequest, Contacts.vs);
    }

    @Override
    public void setClick() {
        // hotelDetailRes is assigned only in showDetail. The handlers that read it do nothing
        // until the detail has loaded.
        rlRuzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to expand unless the loaded detail has at least one notice entry.
                if (hotelDetailRes == null || hotelDetailRes.getNotice() == null || hotelDetailRes.getNotice().getList().size() <= 0) {
                    return;
                }
                ll_zhuchi.setVisibility(ll_zhuchi.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The arrow icon is chosen after the toggle, so it reflects the new state: up when
                // the notice list is now shown, down when hidden.
                imgDown.setBackground(ll_zhuchi.getVisibility() == View.VISIBLE ? getResources().getDrawable(R.mipmap.back_up) : getResources().getDrawable(R.mipmap.back_down));
            }
        });
        rlSheshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is checked before the toggle, so the page scrolls to the section
                // header only when the section is about to open.
                if (llSheshi.getVisibility() != View.VISIBLE) {
                    nestedScrollView.smoothScrollTo(0, rlSheshi.getTop());
                }
                llSheshi.setVisibility(llSheshi.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        llImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotelDetailRes == null) {
                    return;
                }
                // With no recommendation text the section is forced hidden, not toggled, so a tap
                // never opens an empty box.
                if (hotelDetailRes.getRecommendReason() == null || hotelDetailRes.getRecommendReason().trim().isEmpty()) {
                    llTuijian.setVisibility(View.GONE);
                } else {
                    llTuijian.setVisibility(llTuijian.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        rlGailan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the facilities header: scroll only when opening, then toggle.
                if (llGailan.getVisibility() != View.VISIBLE) {
                    nestedScrollView.smoothScrollTo(0, rlGailan.getTop());
                }

                llGailan.setVisibility(llGailan.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotelDetailRes == null) {
                    return;
                }
                // Passes the name, address, "longitude,latitude" position string and cover image
                // to the full map screen.
                Bundle bundle = new Bundle();
                bundle.putString("hotelName", hotelDetailRes.getHotelName());
                bundle.putString("hotelAddress", hotelDetailRes.getAddress());
                bundle.putString("position", hotelDetailRes.getPosition());
                bundle.putString("imgurl", hotelDetailRes.getCoverImage());
                UIUtil.toNextActivity(HotelDetailActivity.this, HotelMapActivity.class, bundle);

            }
        });
        imgLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches build the same request and signature; only the presenter call
                // differs. The icon is not changed here but in showAddFrv or showCancleFrv once
                // the server answers.
                if (isLove) {
                    String time = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(HotelDetailActivity.this, "userid", "-1")
                            , hotelId);
                    mPresenter.cancleFav(getHotelLoveSign(time, hotelId, SharedUtil.getString(HotelDetailActivity.this, "userid", "-1"))
                            , time, addFavRequest, Contacts.vs);
                } else {
                    String time = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(HotelDetailActivity.this, "userid", "-1")
                            , hotelId);
                    mPresenter.addFav(getHotelLoveSign(time, hotelId, SharedUtil.getString(HotelDetailActivity.this, "userid", "-1"))
                            , time, addFavRequest, Contacts.vs);
                }
            }
        });
        llBack.setOnClickListener(this);
        tvSelectNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hotelDetailRes == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("hotelid", hotelDetailRes.getHotelId());
                UIUtil.toNextActivity(HotelDetailActivity.this, SelectHouseActivity.class, bundle);
            }
        });
        tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the intent's hotelId rather than the loaded detail, so this works before
                // showDetail runs.
                Bundle bundle = new Bundle();
                bundle.putString("hotelid", hotelId);
                UIUtil.toNextActivity(HotelDetailActivity.this, TotalCommentActivity.class, bundle);
            }
        });
    }

    @Override
    public void showDetail(final BaseBean<HotelDetailRes> hotelDetailRes) {
        this.hotelDetailRes = hotelDetailRes.getData();
        // Any non-zero isFav counts as favourited.
        isLove = hotelDetailRes.getData().getIsFav() == 0 ? false : true;
        if (isLove) {
            imgLove.setBackgroundResource(R.mipmap.like_c);
        } else {

            imgLove.setBackgroundResource(R.mipmap.like_u);
        }
        // The notice adapter is created only when there are entries; otherwise the list keeps no
        // adapter and the header click does nothing.
        if (this.hotelDetailRes.getNotice() != null && this.hotelDetailRes.getNotice().getList().size() > 0) {
            ruzhuAdapter = new RuzhuAdapter(R.layout.item_hotel_notice, this.hotelDetailRes.getNotice().getList());
            recyclerViewRuzhu.setAdapter(ruzhuAdapter);
        }
        // Maps the numeric score to a rating word, e.g. "4.6" gives "非常好"; scores below 4.0 give
        // an empty label.
        tvNice.setText(getScoureNumber(this.hotelDetailRes.getScore())+"");
        tvGailan.setText(this.hotelDetailRes.getDetailText());

        if(this.hotelDetailRes.getRecommendReason()==null||this.hotelDetailRes.getRecommendReason().trim().isEmpty()){
            imgTuijian.setVisibility(View.GONE);
        }else{
            imgTuijian.setVisibility(View.VISIBLE);
        }
        tvTuijian.setText(this.hotelDetailRes.getRecommendReason());
        tvHotelName.setText(this.hotelDetailRes.getHotelName());
        tvScoure.setText(this.hotelDetailRes.getScore());
        tvHotelAddress.setText(this.hotelDetailRes.getAddress());
        tvPrice.setText(this.hotelDetailRes.getPrice());
        tvCommentNum.setText(this.hotelDetailRes.getCommentSize() + "条点评");
        // Joins the present parts with " | ". For example floor "F" and rooms "R" alone give "F |
        // R". Each part before rooms carries its own trailing separator, so a missing rooms value
        // leaves the text ending in " | ".
        StringBuffer stringBuilder = new StringBuffer();
        if (this.hotelDetailRes.getOpenYear() != null && !this.hotelDetailRes.getOpenYear().trim().isEmpty()) {
            stringBuilder.append(this.hotelDetailRes.getOpenYear() + "年开业 | ");
        }
        if (this.hotelDetailRes.getDecorateYear() != null && !this.hotelDetailRes.getDecorateYear().isEmpty()) {
            stringBuilder.append(this.hotelDetailRes.getDecorateYear() + "年装修 | ");
        }
        if (this.hotelDetailRes.getFloor() != null && !this.hotelDetailRes.getFloor().isEmpty()) {
            stringBuilder.append(this.hotelDetailRes.getFloor() + " | ");
        }
        if (this.hotelDetailRes.getRooms() != null && !this.hotelDetailRes.getRooms().isEmpty()) {
            stringBuilder.append(this.hotelDetailRes.getRooms());
        }
        tvContentTips.setText(stringBuilder + "");
        tvHoteType.setText(this.hotelDetailRes.getHotelType());
        // Glide targets that set the loaded images as the backgrounds of the overview and
        // facilities headers; each load is skipped when its image URL is missing or empty.
        final SimpleTarget gailanTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                rlGailan.setBackground(resource);
            }
        };
        final SimpleTarget sheshiTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                rlSheshi.setBackground(resource);
            }
        };

        if (hotelDetailRes.getData().getOverviewImg() != null && !hotelDetailRes.getData().getOverviewImg().isEmpty())
            Glide.with(this).load(CommonMethod.checkUrl(hotelDetailRes.getData().getOverviewImg())).into(gailanTarget);

        if (hotelDetailRes.getData().getServiceImg() != null && !hotelDetailRes.getData().getServiceImg().isEmpty())
            Glide.with(this).load(CommonMethod.checkUrl(hotelDetailRes.getData().getServiceImg())).into(sheshiTarget);
        // The image URLs come as one comma-separated string. For "a,b,c" three BannerImg entries
        // are built with indexes 0, 1, 2 and total "3", and the counter starts at "1 / 3".
        List<String> stringList = Arrays.asList(hotelDetailRes.getData().getDetailImages().split(","));
        final ArrayList<BannerImg> bannerImgs = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            bannerImgs.add(new BannerImg(stringList.get(i), i, stringList.size() + ""));
        }
        tvNumber.setText("1 / " + bannerImgs.size());
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderView createHolder(View itemView) {
                        return new NetworkImageHolderView(HotelDetailActivity.this, itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_holder_view;
                    }
                }, bannerImgs)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    // Opens the full-size viewer at the tapped page with the whole image list, so
                    // the user can swipe through all of them.
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putSerializable("bigimg", bannerImgs);
                        UIUtil.toNextActivity(HotelDetailActivity.this, BigPhotoActivity.class, bundle);
                    }
                });
        convenientBanner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The counter is updated only while this screen is the top activity tracked by
                    // AppManager; any exception is logged and ignored.
                    if (AppManager.getInstance().getTopActivity() instanceof HotelDetailActivity) {
                        tvNumber.setText((position + 1) + " / " + bannerImgs.size());
                    }
                } catch (Exception e) {
                    Log.w(TAG, "error");
                    e.printStackTrace();
                }
            }
        });

        // Auto-turning starts here only when there is more than one image.
        if (stringList.size() > 1)
            convenientBanner.startTurning();

        //服务设施
        if (hotelDetailRes.getData().getService() != null && hotelDetailRes.getData().getService().getList() != null && hotelDetailRes.getData().getService().getList().size() > 0) {
            // Each service group becomes two entries: a header with the group name, then one
            // content entry holding all item names of that group. Two groups therefore yield four
            // entries.
            List<MySectionSheShi> mySectionSheShis = new ArrayList<>();
            for (int i = 0; i < hotelDetailRes.getData().getService().getList().size(); i++) {
                mySectionSheShis.add(new MySectionSheShi(true, hotelDetailRes.getData().getService().getList().get(i).getName()));
                ArrayList<String> string = new ArrayList<>();
                for (int j = 0; j < hotelDetailRes.getData().getService().getList().get(i).getList().size(); j++) {

                    string.add(hotelDetailRes.getData().getService().getList().get(i).getList().get(j).getName());
                }
                mySectionSheShis.add(new MySectionSheShi(string));
            }
            hotelSectionAdapter = new HotelSectionAdapter(R.layout.item_hotel_head_content, R.layout.item_hotel_header, mySectionSheShis);
            recyclerViewSheshi.setAdapter(hotelSectionAdapter);
        }
        // The first part of the position string is passed as longitude and the second as latitude.
        List<String> points = Arrays.asList(this.hotelDetailRes.getPosition().split(","));
        makepoint(Double.valueOf(points.get(0)), Double.valueOf(points.get(1)));
        // The empty/loading overlay is hidden last, so it stays visible if any earlier step in
        // this method throws.
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void getRoom(ArrayList<HotelRoomRes> hotelRoomRes) {
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Restarts banner auto-turning whenever the screen returns, without the single-image check
        // made in showDetail.
        if (convenientBanner != null)
            //开始自动翻页
            convenientBanner.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
//停止翻页
        if (convenientBanner != null)
            convenientBanner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the base class tears down the activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> bean) {
        // Records the new state so the next tap on the icon sends a cancel request.
        isLove = true;
        imgLove.setBackgroundResource(R.mipmap.like_c);
        ToastUtil.showMessage(this, "收藏成功");
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> bean) {
        // Records the new state so the next tap on the icon sends an add request.
        isLove = false;
        imgLove.setBackgroundResource(R.mipmap.like_u);
        ToastUtil.showMessage(this, "取消收藏");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void hideLoading() {
        // The dialog is created in initData; the null check covers a call before that.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_back:
                // Removes this activity from AppManager's stack before finishing it.
                AppManager.getInstance().finishActivity(this);
                finish();
                break;

        }
    }

    private String getHotelDetail(String time, String placeId, String userid) {
        // Both signature helpers use the same scheme: CommentUtil.getSign over
        // "hotelId<id>userId<user>", then MD5 of "t=<time>&<that sign>&" plus a fixed suffix. The
        // time and ids must equal those sent in the request body.
        String s = CommentUtil.getSign("hotelId" + placeId + "userId" + userid);
        return MD5Util.md5("t=" + time + "&" + s + "&YOUR_SIGN_SECRET");

    }

    /**
     * Same scheme as getHotelDetail; kept separate for the favourite requests, which pass the "-1"
     * user id default.
     */
    private String getHotelLoveSign(String time, String hotelId, String userId) {
        String s = CommentUtil.getSign("hotelId" + hotelId + "userId" + userId);
        return MD5Util.md5("t=" + time + "&" + s + "&YOUR_SIGN_SECRET");
    }


    public void makepoint(double longitude, double latitude) {
        Log.w(TAG, "lat = " + longitude + " ==lng = " + latitude);
        MarkerOptions markerOption = new MarkerOptions();
        // The position string is "longitude,latitude" and LatLng takes latitude first. For "a,b",
        // the marker and the camera go to latitude b, longitude a.
        markerOption.position(new LatLng(latitude, longitude)).title("标题").snippet("内容");
        // The marker uses the large location drawable instead of the default pin.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.location_big)));

        aMap.addMarker(markerOption);
        UiSettings uiSettings = aMap.getUiSettings();
        // Zoom buttons are hidden; the camera is set directly at zoom level 17 below.
        uiSettings.setZoomControlsEnabled(false);
//控制初始地图令牌位置
        CameraUpdate mkUp = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);
        aMap.moveCamera(mkUp);
        aMap.invalidate();
    }

    private void initMapView() {
    }

    private String getScoureNumber(String value) {
        String scourceName = "";
        // Thresholds are checked from high to low, so the first match wins: 4.9 and up, then 4.5,
        // then 4.0. For example "4.95" gives "超出预期" and "4.2" gives "很好".
        if (Float.valueOf(value) >= 4.9) {
            scourceName = "超出预期";
        } else if (Float.valueOf(value) >= 4.5) {
            scourceName = "非常好";
        } else if (Float.valueOf(value) >= 4.0) {
            scourceName = "很好";
        }
        Log.w(TAG, "scourceName = " + scourceName);
        return scourceName;
    }
}
