/*
 * Shows a hotel's services and facilities. initView reads the hotel and service ids from the
 * launching Intent, creates and attaches a ServicePresenter, and requests the details signed with
 * a timestamp. It also gives each of the three lists its layout manager. When the presenter
 * delivers the response, getService fills the text fields and builds a fresh adapter for each
 * list. The back row closes the screen.
 */
package com.obtaren.yinji.hotel.service;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.ServiceDetailRes;
import com.obtaren.yinji.hotel.adapter.ServiceAdapter;
import com.obtaren.yinji.hotel.adapter.XxAdapter;
import com.obtaren.yinji.hotel.adapter.ZcAdapter;
import com.obtaren.yinji.utils.CommentUtil;

public class ServiceActivity extends BaseMvpActivity<ServicePresenter> implements ServiceContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hotelname)
    TextView tvHotelName;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_hotelType)
    TextView tvHotelType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recyclerView_zc)
    RecyclerView recyclerViewZc;
    @BindView(R.id.recyclerView_xx)
    RecyclerView recyclerViewXx;
    @BindView(R.id.recyclerView_service)
    RecyclerView recyclerViewService;
    private String hotelId;
    private String serviceId;
    private ZcAdapter zcAdapter;
    private XxAdapter xxAdapter;
    private ServiceAdapter serviceAdapter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        // Dark status-bar icons need API 23 (M) or later, so only those versions get a white bar
        // with dark font. Older versions get a black bar without the dark-font setting.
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
        tvTitle.setText("服务与设施");
        // Both extras are null if the launching Intent omits them, and they are passed to the
        // request unchanged.
        hotelId = getIntent().getStringExtra("hotelId");
        serviceId = getIntent().getStringExtra("serviceId");
        // attachView must come before getService, because the presenter returns without sending
        // the request when no view is attached.
        mPresenter = new ServicePresenter();
        mPresenter.attachView(this);
        // The signature is computed from the same time value that is sent with the request, so
        // both must come from this single getTime call.
        String time = CommentUtil.getTime();
        String sign = CommentUtil.getGetSign(time);
        mPresenter.getService(sign, time, serviceId, hotelId);

        // The Xx list is a four-column grid, so eight items fill two rows; the Zc and service
        // lists scroll vertically as single columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewXx.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewZc.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        recyclerViewService.setLayoutManager(linearLayoutManager1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action of the back row.
                finish();
            }
        });

    }

    /**
     * The presenter calls this with the response. It requires getData, getNotice and getService to
     * be non-null, because a null at any of them throws NullPointerException before the remaining
     * views are filled. Each call builds three new adapters instead of updating the existing ones.
     */
    @Override
    public void getService(BaseBean<ServiceDetailRes> bean) {
        tvHotelName.setText(bean.getData().getHotelName());
        // The opening year is concatenated with a fixed suffix, so a null year shows as "null"
        // followed by that suffix.
        tvOpen.setText(bean.getData().getOpenYear() + "年");
        tvHotelType.setText(bean.getData().getHotelType());
        tvAddress.setText(bean.getData().getAddress());
        tvPhone.setText(bean.getData().getPhone());
        tvDetail.setText(bean.getData().getDetailText());
        xxAdapter = new XxAdapter(R.layout.item_hotel_xx, bean.getData().getHotelDetailExtraVos());
        recyclerViewXx.setAdapter(xxAdapter);
        zcAdapter = new ZcAdapter(R.layout.item_hotel_zc, bean.getData().getNotice().getList());
        recyclerViewZc.setAdapter(zcAdapter);
        serviceAdapter = new ServiceAdapter(R.layout.item_hotel_service, bean.getData().getService().getList());
        recyclerViewService.setAdapter(serviceAdapter);
    }
}
