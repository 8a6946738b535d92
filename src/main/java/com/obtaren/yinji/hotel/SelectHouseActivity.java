/*
 * Shows the room types of one hotel for a stay range and lets a user pick one to book. On start it
 * fills the range with default dates, shows a loading dialog and asks SelectHousePresenter for
 * rooms. The presenter calls back getRoom with the list, which builds the adapter, and
 * hideLoading, which closes the dialog. Tapping the range opens a date picker whose result sends
 * the query again with the new dates. startDate, endDate and houtelId are shared by the request,
 * its signature and the booking bundle.
 */
package com.obtaren.yinji.hotel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.hotel.order.OrderInitActivity;
import com.obtaren.yinji.login.LoginActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectHouseActivity extends BaseMvpActivity<SelectHousePresenter> implements SelectHouseContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_startdate)
    TextView tvStartdate;
    @BindView(R.id.tv_enddate)
    TextView tvEndDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start_1)
    TextView tvStart;
    @BindView(R.id.tv_end_1)
    TextView tvEnd;
    private HotelSelectHouseAdapter hotelSelectHouseAdapter;
    private ArrayList<HotelRoomRes> hotelRoomResList;
    private static String TAG = "SelectHouseActivity";
    /**
     * The dates are kept without a time of day; the time suffix is added only when a request is
     * built from picked dates. houtelId comes from the launching intent's "hotelid" extra and is
     * null when that extra is absent.
     */
    private String startDate, endDate, houtelId;
    /**
     * Created and shown in initView and closed through hideLoading; it is null until initView
     * runs, which is why hideLoading checks it.
     */
    LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_house;
    }

    @Override
    public void initView() {
        // On API 23 and above the status bar uses the app colour with dark icons; below that it is
        // black without the dark-font setting.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.c_f6c642)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        // The dialog is shown before the first query so it covers the wait; the presenter closes
        // it after either a result or an error.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        //默认开始时间 当前日期
        startDate = DateUtils.getCurrentTime_Today_1();
        endDate = DateUtils.getCurrentTime_After();
        //计算当月1号对应的星期数
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; both values computed here are only
        // written to the log.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Log.w(TAG, "day" + day);
        Log.w(TAG, "weekDay" + dayWeek);
        tvTitle.setText("选择房型");
        tvStartdate.setText(startDate);
        tvEndDate.setText(endDate);
        tvStart.setText(DateUtils.week(startDate));
        tvEnd.setText(DateUtils.week(endDate));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        houtelId = getIntent().getStringExtra("hotelid");
        // The presenter must be attached before getRoom, because its getRoom returns without
        // requesting anything when no view is attached.
        mPresenter = new SelectHousePresenter();
        mPresenter.attachView(this);
        // A missing user id is sent as "-1", so rooms can be listed before login; the booking taps
        // instead test for an empty stored id.
        HotelTimeSelectRequest hotelTimeSelectRequest = new HotelTimeSelectRequest(houtelId, startDate, endDate, SharedUtil.getString(this, "userid", "-1"));
        // The same ts string goes both into the signature and as its own argument, so both must
        // come from this one call.
        String ts = CommentUtil.getTime();
        // The sign is built from exactly the strings in the request body, here the bare default
        // dates, passed in the end, hotel, start order that getHotelSign expects.
        mPresenter.getRoom(getHotelSign(ts, endDate, houtelId, startDate), ts, hotelTimeSelectRequest, Contacts.vs);


    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is what onActivityResult matches to recognise the picker's
                // answer.
                UIUtil.toNextActivity(SelectHouseActivity.this, HotelSelectTime.class, 1000);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10000 for request 1000 carries new dates; a cancelled or different result
        // keeps the current range and room list.
        if (requestCode == 1000 && resultCode == 10000) {
            //选择入住时间后
            //填充房型的信息 数量等
            startDate = data.getStringExtra("startdate");
            endDate = data.getStringExtra("enddate");
            tvStartdate.setText(startDate);
            tvEndDate.setText(endDate);
            tvStart.setText(DateUtils.week(startDate));
            tvEnd.setText(DateUtils.week(endDate));
            // Picked dates get " 00:00:00" appended for the request, while the fields, labels and
            // booking bundle keep the bare date; the sign below is built from the same suffixed
            // strings as the body.
            HotelTimeSelectRequest hotelTimeSelectRequest = new HotelTimeSelectRequest(houtelId, startDate + " 00:00:00", endDate + " 00:00:00", SharedUtil.getString(this, "userid", "-1"));
            String ts = CommentUtil.getTime();
            mPresenter.getRoom(getHotelSign(ts, endDate + " 00:00:00", houtelId, startDate + " 00:00:00"), ts, hotelTimeSelectRequest, Contacts.vs);
        }

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getRoom(ArrayList<HotelRoomRes> bean) {
        // Each response builds a new adapter and replaces the previous one, so the list shows only
        // the latest query's rooms.
        hotelSelectHouseAdapter = new HotelSelectHouseAdapter(R.layout.item_select_house, bean);
        hotelSelectHouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row area and the second clickable area start the same booking flow;
                    // without a stored user id the tap opens login instead and no booking bundle
                    // is built.
                    case R.id.rl_1: {
                        if (SharedUtil.getString(SelectHouseActivity.this, "userid", "").isEmpty()) {
                            UIUtil.toNextActivity(SelectHouseActivity.this, LoginActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("inTime", startDate);
                            bundle.putString("outTime", endDate);
                            bundle.putString("hotelId", houtelId);
                            // position indexes the adapter's current data, and inTime and outTime
                            // carry the bare dates without a time of day.
                            bundle.putString("isCancle", hotelSelectHouseAdapter.getData().get(position).getCancel());
                            bundle.putString("roomId", hotelSelectHouseAdapter.getData().get(position).getId());
                            UIUtil.toNextActivity(SelectHouseActivity.this, OrderInitActivity.class, bundle);
                        }
                        break;
                    }
                    case R.id.ll_2: {
                        if (SharedUtil.getString(SelectHouseActivity.this, "userid", "").isEmpty()) {
                            UIUtil.toNextActivity(SelectHouseActivity.this, LoginActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("inTime", startDate);
                            bundle.putString("outTime", endDate);
                            bundle.putString("hotelId", houtelId);
                            bundle.putString("isCancle", hotelSelectHouseAdapter.getData().get(position).getCancel());
                            bundle.putString("roomId", hotelSelectHouseAdapter.getData().get(position).getId());
                            UIUtil.toNextActivity(SelectHouseActivity.this, OrderInitActivity.class, bundle);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(hotelSelectHouseAdapter);

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Signs a room query: the three values are concatenated as name then value with no separators,
     * in the fixed order endTime, hotelId, startTime, passed through CommentUtil.getSign, wrapped
     * as "t=<ts>&<that>&" plus a fixed key and MD5-hashed. For ts "12", hotelId "7", startDate "S"
     * and endDate "E" the inner string is "endTimeEhotelId7startTimeS". This method's parameter
     * order (ts, end, hotel, start) differs from the request constructor's (hotel, start, end).
     */
    private String getHotelSign(String ts, String endDate, String hotelId, String startDate) {
        return MD5Util.md5("t=" + ts + "&" + CommentUtil.getSign("endTime" + endDate + "hotelId" + hotelId + "startTime" + startDate) + "&YOUR_SIGN_KEY");
    }
}
