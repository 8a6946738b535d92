/*
 * Shows one hotel on an AMap 2D map and hands route planning off to one of three external map
 * apps. initView reads the hotel's name, address, image URL and a "position" string of the form
 * "longitude,latitude" from the launching intent. It splits that string into result and places a
 * marker whose info window comes from InfoWinAdapter. Every later action reads result again, as
 * get(0) for longitude and get(1) for latitude: re-centering on the hotel, the navigation popup
 * and the option picker. The my-location layer is switched on only after the fine-location
 * permission is granted, and the map view's lifecycle is forwarded from the activity's own
 * callbacks.
 */
package com.obtaren.yinji.hotel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.InfoWinAdapter;
import com.obtaren.yinji.widget.OptionPickerThree;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

public class HotelMapActivity extends BaseActivity implements AMapLocationListener,
        AMap.OnMapClickListener {

    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.map)
    MapView mMapView;
    AMap aMap;
    @BindView(R.id.img_hotel)
    ImageView imgHotel;
    @BindView(R.id.img_my_location)
    ImageView imgLocation;
    @BindView(R.id.tv_daohang)
    TextView tvDaohang;
    @BindView(R.id.ll_dahang)
    LinearLayout llDaohang;
    /**
     * Holds the two parts of positon after splitting on a comma; index 0 is read as longitude and
     * index 1 as latitude everywhere, e.g. "116.40,39.90" gives a hotel at LatLng(39.90, 116.40).
     */
    private List<String> result;
    private InfoWinAdapter adapter;
    /**
     * True until initMap has run once, so the location style and my-location layer are set up at
     * most once however often permission is granted.
     */
    private boolean isFirst = true;
    /**
     * positon is the raw "longitude,latitude" text from the intent; the other three are given to
     * the info-window adapter, and hotelName also goes into the external map URIs.
     */
    private String positon, hotelAddress, hotelName, imgUrl;
    /**
     * Last position reported by the my-location listener; both stay 0 until a fix with extras
     * arrives, and 0,0 is treated as "no fix yet" when the location button is used.
     */
    private double mLocationLongitude, mLocationLatitude;
    /**
     * Marker whose info window is hidden on a map click or info-window click; it starts as the
     * hotel marker and is replaced by whichever marker was clicked last.
     */
    private Marker oldMarker;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    private MyLocationStyle myLocationStyle;
    /**
     * Created afresh on each navigation tap in initPop; the cancel row dismisses whichever
     * instance is current.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own onCreate with the saved state before it can draw. Its other
        // lifecycle calls are passed on in onResume, onPause, onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_map;
    }

    @Override
    public void initView() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color
                .black).init();
        hotelName = getIntent().getStringExtra("hotelName");
        hotelAddress = getIntent().getStringExtra("hotelAddress");
        positon = getIntent().getStringExtra("position");
        imgUrl = getIntent().getStringExtra("imgurl");
        // Any exception from here on, such as a missing "position" extra (split on null) or a part
        // that is not a number, is caught and silently ends setup at that step, so the adapter,
        // listener or marker may be left unset.
        try {
            result = Arrays.asList(positon.split(","));
            aMap = mMapView.getMap();//初始化得到的AMap对象
            //实例化Adapter
            adapter = new InfoWinAdapter(HotelMapActivity.this, hotelName, hotelAddress,
                    imgUrl);
            aMap.setInfoWindowAdapter(adapter);
            aMap.getUiSettings().setZoomControlsEnabled(true);//设置是否显示放大缩小的按钮
            // The built-in my-location button is hidden; imgLocation takes its place and goes
            // through the permission request first.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            //监听自己的位置
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // Coordinates are stored only when the fix carries extras; otherwise the
                    // previous values, or the initial zeros, are kept.
                    if (location != null) {
                        if (location.getExtras() != null) {
                            mLocationLatitude = location.getLatitude();
                            mLocationLongitude = location.getLongitude();
                        }
                    }
                }
            });
            //标记酒店地址
            makepoint(Double.valueOf(result.get(0)), Double.valueOf(result.get(1)));
        } catch (Exception e) {
        }
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // Called only from requestPermision after the location permission is granted, because
        // enabling the my-location layer starts location updates.
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(6);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定
        // 位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));

        // Together with the stroke above, the accuracy circle's fill is fully transparent (alpha
        // 0), so only the location dot itself shows.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想
        // 使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点
        // 的概念，但是会持续回调位置信息。
        aMap.setMyLocationStyle(myLocationStyle);
        // Turning the layer on is what lets onMyLocationChange start filling mLocationLatitude and
        // mLocationLongitude.
        aMap.setMyLocationEnabled(true);
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void initData() {
    }

    /**
     * Takes longitude first, matching how result is split, while LatLng takes latitude first; it
     * adds the marker, opens its info window at once, wires marker and info-window clicks, then
     * jumps the camera to the hotel at zoom 17.
     */
    public void makepoint(double longitude, double latitude) {
        MarkerOptions markerOptions = new MarkerOptions();

        // LatLng is built latitude-first, so makepoint(116.40, 39.90) places the marker at
        // latitude 39.90, longitude 116.40.
        markerOptions.position(new LatLng(latitude, longitude))
                .title("标题").snippet("内容");
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap
                (BitmapFactory.decodeResource(getResources(), R.drawable.location_big)));


        // Keeping the added marker lets onMapClick and the info-window click hide its window even
        // before any marker has been clicked.
        oldMarker = aMap.addMarker(markerOptions);
        oldMarker.showInfoWindow();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                oldMarker = marker;
                // Returning false leaves the click unconsumed, so the map still runs its default
                // marker-click handling after the marker is remembered.
                return false;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Clicking any info window hides the window of the remembered marker rather than
                // the clicked one; with only the hotel marker these are the same.
                if (oldMarker != null) {
                    oldMarker.hideInfoWindow();
                }
            }
        });


        // The camera target is rebuilt from result rather than from the parameters; for the call
        // in initView both give the same point.
        CameraUpdate updata = CameraUpdateFactory
                .newLatLngZoom(new LatLng(Double.valueOf(result.get(1)),
                                Double.valueOf(result.get(0))),
                        17);
        aMap.moveCamera(updata);

        //更新地图
        aMap.invalidate();
    }


    /**
     * 检查是否安装地图应用
     */
    public boolean checkMapAppsIsExist(Context context, String url) {
        // Returns true only if the package manager finds the given package; a failed lookup, as
        // for a package that is not installed, is caught and logged, leaving packageInfo null and
        // the result false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(url, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    //腾讯地图
    private void openTencent(double latitude, double longitude, String hotelName) {
        // Expects latitude before longitude, matching the tocoord order in the URI; callers pass
        // result.get(1) then result.get(0).
        if (checkMapAppsIsExist(this, "com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This intent names no package, so Android resolves the custom-scheme URI to whichever
            // installed app handles it.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to=" +
                    hotelName + "&tocoord=" + latitude + "," + longitude + "&policy=1&referer=myapp"));
            startActivity(intent);
        } else {
            // When the package is absent, a short toast is shown and nothing is launched.
            Toast.makeText(this, "腾讯地图未安装",
                    Toast.LENGTH_SHORT).show();
        }
    }

    //百度地图
    private void openBaiduMap(double latitude, double longitude, String hotelName) {
        // Unlike the other two launchers, this one receives coordinates its callers have already
        // passed through GCJ2BD.
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" +
                    hotelName + "|latlng:" + latitude + "," + longitude + "&mode=driving&sy=0&index=0&target=1"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装",
                    Toast.LENGTH_SHORT).show();
        }
    }

    //高德地图
    private void openGaoDeMap(double latitude, double longitude, String hotelName) {
        // The setPackage call below restricts the intent to the checked package, so no other app
        // handling the same scheme can open it.
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("androidamap://route?sourceApplication=2131689518&sname=我的位置&dlat="
                    + latitude + "&dlon=" + longitude + "&dname=" + hotelName + "&dev=0&m=0&t=0"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装",
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setClick() {
        // Each tap on the navigation bar builds and shows a new chooser popup.
        llDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPop();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-centers on the hotel at the same zoom of 17 as makepoint, reading result in
                // latitude-then-longitude order.
                CameraUpdate updata = CameraUpdateFactory
                        .newLatLngZoom(new LatLng(Double.valueOf(result.get(1)),
                                        Double.valueOf(result.get(0))),
                                17);
                aMap.moveCamera(updata);
            }
        });
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location button never moves the camera directly; it goes through the
                // permission flow, which also enables the location layer on the first grant.
                requestPermision();
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来
                // 源
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map closes the info window of the hotel marker, or of the marker clicked
        // last.
        if (oldMarker != null) {
            oldMarker.hideInfoWindow();
        }
    }


    /**
     * Removes the fixed offsets (0.0065 from longitude, 0.006 from latitude), treats the result as
     * a polar vector, shrinks its length by 0.00002·sin(lat·π) and turns its angle by
     * −0.000003·cos(lng·π), then converts back; it undoes the steps of GCJ2BD in reverse order.
     */
    public static LatLng BD2GCJ(LatLng sourceLatLng) {
        double x = sourceLatLng.longitude - 0.0065;
        double y = sourceLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * Treats (longitude, latitude) as a point in the plane with radius z and angle theta, and
     * nudges z by +0.00002·sin(lat·π) and theta by +0.000003·cos(lng·π). It then converts back and
     * adds 0.0065 to longitude and 0.006 to latitude. Near longitude 116.4, latitude 39.9 the
     * radius is about 123, so the angle term shifts the point by up to roughly 0.0004 degrees on
     * top of the fixed offsets.
     */
    public static LatLng GCJ2BD(LatLng sourceLatLng) {
        double x = sourceLatLng.longitude, y = sourceLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);

    }

    /**
     * Builds the bottom chooser from R.layout.map_select; each app row reads result as latitude =
     * get(1), longitude = get(0) at tap time, so it always uses the hotel parsed in initView.
     */
    private void initPop() {
        final View view = View.inflate(this, R.layout.map_select, null);

        view.findViewById(R.id.ll_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //高德地图
                openGaoDeMap(Double.valueOf(result.get(1)), Double.valueOf(result.get(0)),
                        hotelName);
            }
        });
        view.findViewById(R.id.ll_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //百度地图
                LatLng map = new LatLng(Double.valueOf(result.get(1)), Double.valueOf(result
                        .get(0)));
                // Only this row runs the point through GCJ2BD before handing it on; the other two
                // rows pass result unchanged.
                LatLng transform = GCJ2BD(map);
                openBaiduMap(transform.latitude, transform.longitude,
                        hotelName);
            }
        });

        view.findViewById(R.id.ll_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //腾讯地图
                openTencent(Double.valueOf(result.get(1)), Double.valueOf(result.get(0)),
                        hotelName);
            }
        });
        view.findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the dismiss listener set below, which restores full window
                // opacity.
                popupWindow.dismiss();
            }
        });
        // A new PopupWindow is made on every call, so popupWindow always refers to the latest one.
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so the back key can dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // llComment only supplies the window to attach to; Gravity.BOTTOM with zero offsets pins
        // the popup to the bottom edge.
        popupWindow.showAtLocation(llComment, Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to 60% opacity while the popup shows; the dismiss listener
        // returns it to 1 however the popup closes.
        bgAlpha(0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Offers the same three choices as initPop in a wheel picker; indices 0, 1 and 2 trigger the
     * same actions as the ll_gaode, ll_baidu and ll_tx rows, and index 1 also converts through
     * GCJ2BD.
     */
    public void onOptionPicker() {
        OptionPickerThree picker = new OptionPickerThree(this, new String[]{"高德地图",
                "百度地图", "腾讯地图"});
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.3f);
        picker.setTopLineColor(getResources().getColor(R.color.white));
        picker.setLineSpaceMultiplier(3.0f);
        picker.setLabelTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setSelectedIndex(0);
        picker.setDividerColor(getResources().getColor(R.color.c_f5cf66));
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOffset(2);
        picker.setOnOptionPickListener(new OptionPicker
                .OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                switch (index) {
                    case 0:
                        //高德地图
                        openGaoDeMap(Double.valueOf(result.get(1)), Double.valueOf(result.get(0)),
                                hotelName);
                        break;
                    case 1:
                        //百度地图
                        LatLng map = new LatLng(Double.valueOf(result.get(1)), Double.valueOf(result
                                .get(0)));
                        LatLng transform = GCJ2BD(map);
                        openBaiduMap(transform.latitude, transform.longitude,
                                hotelName);
                        break;
                    case 2:
                        //腾讯地图
                        openTencent(Double.valueOf(result.get(1)), Double.valueOf(result.get(0)),
                                hotelName);
                        break;
                    default:
                        break;

                }
            }
        });

        picker.show();
    }

    /**
     * 动态权限申请
     */
    private void requestPermision() {
        // requestEach emits one Permission per requested name, so the consumer below runs once for
        // fine location on every tap of the button.
        RxPermissions mRxPermissions = new RxPermissions(this);
        mRxPermissions
                .requestEach(android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Three outcomes: granted, which sets up and may move the map; denied but
                        // still askable, which only logs; and denied for good, which shows a
                        // dialog.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            if (isFirst) {
                                // The layer is only turned on here, so on the first grant the
                                // stored fix is normally still 0,0 and the camera stays put until
                                // a later tap.
                                initMap();
                            }
                            // Moves to the last fix stored by the location-change listener, if one
                            // has arrived, at the same zoom of 17 used for the hotel.
                            if (mLocationLatitude != 0 || mLocationLongitude != 0) {
                                CameraUpdate mCameraUpdate = CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(mLocationLatitude, mLocationLongitude),
                                                17);
                                aMap.moveCamera(mCameraUpdate);
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d("permission", permission.name + " iis denied..");
                            final AlertDialog dialog = new AlertDialog(HotelMapActivity.this)
                                    .setTitle("当前定位服务权限未授权，请先手动授权")
                                    .setButtons("取消", "授权");
                            dialog.show();
                            dialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Both dialog buttons share this listener; only btn_right is
                                    // handled, calling CommonMethod.goIntentSetting, and any other
                                    // id falls through the switch.
                                    switch (v.getId()) {
                                        case R.id.btn_right:
                                            //前往设置
                                            CommonMethod.goIntentSetting(HotelMapActivity.this);
                                            break;
                                    }

                                }
                            });
                        }
                    }
                });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(final float bgAlpha) {
        // Changing alpha in the window's attributes fades the whole activity window; initPop uses
        // 0.6 while the popup shows and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
