/*
 * Supplies AMap with a custom info window for a marker. Each request copies the marker's position,
 * snippet and title into fields, then inflates a fresh view. That view is filled with the hotel
 * name and address given to the constructor, so the window text is the same for every marker.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.obtaren.yinji.R;

public class InfoWinAdapter implements AMap.InfoWindowAdapter,
        View.OnClickListener {
    private Context mContext;

    private ImageView imgDelete;
    private ImageView imgHotel;
    private TextView tvLocation;
    private TextView tvHotelName;
    private String imgurl;
    private String hotelName;
    private String hotelAddress;
    private LatLng latLng;
    private String snippet;
    private String agentName;

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a full view, so this content-only hook returns null.
        return null;
    }

    public InfoWinAdapter(Context context, String hotelName, String hotelAddress, String imgurl) {
        mContext = context;
        this.hotelName = hotelName;
        this.hotelAddress = hotelAddress;
        this.imgurl = imgurl;

    }

    private void initData(final Marker marker) {
        this.latLng = marker.getPosition();
        this.snippet = marker.getSnippet();
        this.agentName = marker.getTitle();
    }

    /**
     * 初始化自定义的infowindow窗口
     */
    private View initView() {
        // A new view is built on every call, and tvLocation and tvHotelName are reassigned to
        // point at the latest one.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_infowindow, null);
        tvLocation = (TextView) view.findViewById(R.id.tv_location);
        tvHotelName = (TextView) view.findViewById(R.id.tv_hotel_name);
        tvHotelName.setText(hotelName);
        tvLocation.setText(hotelAddress);
        return view;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


}
