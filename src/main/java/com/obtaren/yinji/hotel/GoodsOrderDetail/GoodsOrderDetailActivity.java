/*
 * Shows the details of one goods order and the actions around it. initData reads the order number
 * and hotel id from the launching intent, attaches a GoodsOrderDetailPresenter and asks it for the
 * order. The presenter calls back getCommodityOrderDetail, which keeps the result in detailBean
 * and fills the status, goods, sale-type, guest, hotel and order sections. The click handler reads
 * detailBean, so every tap except back does nothing until the response has arrived. With the order
 * loaded, it dials the hotel after a confirm dialog, opens OrderQDCodeActivity with the order
 * number, or opens HotelMapActivity with the hotel's name, address, coordinates and cover image.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.hotel.HotelMapActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.utils.glide.GlideImageUtil;
import com.obtaren.yinji.widget.AlertDialogNew;

public class GoodsOrderDetailActivity extends BaseMvpActivity<GoodsOrderDetailPresenter> implements GoodsOrderDetailContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.reserve_time)
    TextView reserveTime;
    @BindView(R.id.ll_reserve_time)
    LinearLayout llReserveTime;
    @BindView(R.id.reserve_num)
    TextView reserveNum;
    @BindView(R.id.ll_reserve_num)
    LinearLayout llReserveNum;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.memo_refund)
    TextView memoRefund;
    @BindView(R.id.ll_memo_refund)
    LinearLayout llMemoRefund;
    @BindView(R.id.hotel_name)
    TextView hotelName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_hotel_phone)
    TextView tvHotelPhone;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.show_erweima)
    TextView showErweima;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_tk)
    TextView tvStatusTk;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    /**
     * Read from the launching intent in initData and passed unchanged to the presenter; both are
     * null if the caller omitted the extras.
     */
    private String orderNo;
    private String hotelId;
    /**
     * Null until the first successful response, which is why each click branch that reads it
     * checks for null first.
     */
    private GoodsOrderDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goos_order_detail;
    }

    @Override
    public void initView() {
        // Dark status bar text is only available from API 23, so older devices get a black bar
        // with the default light text instead of a white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void setClick() {

    }

    @Override
    public void initData() {
        // The keys "orderNo" and "hotel_id" must match what the launching screen puts in its
        // extras.
        orderNo = getIntent().getStringExtra("orderNo");
        hotelId = getIntent().getStringExtra("hotel_id");
        // The view must be attached before the request, because the presenter returns without
        // doing anything when no view is attached.
        mPresenter = new GoodsOrderDetailPresenter();
        mPresenter.attachView(this);
        // The same timestamp is used to build the sign and is sent with it, so the server can
        // check the sign against the time it was made for.
        String time = CommentUtil.getTime();
        mPresenter.getCommodityOrderDetail(CommentUtil.getGetSign(time), time, orderNo, hotelId);
    }

    @Override
    public void getCommodityOrderDetail(BaseBean<GoodsOrderDetailBean> bean) {
        // Kept for onViewClicked, which reads the phone, order number and hotel location from it
        // after the screen is filled.
        detailBean = bean.getData();

        // Status 2 is the only state in which the code button gets the gradient background and
        // stays clickable; every other status greys it out and shows a stamp image instead.
        if (bean.getData().getOrder().getOrderStatus() != 2) {
            showErweima.setBackgroundResource(R.drawable.bg_eb_radius_22);
            showErweima.setClickable(false);
            imgStatus.setVisibility(View.VISIBLE);
            // Status 0 shows "cancelled", 3 shows "refunded" plus the extra tvStatusTk line, and 4
            // shows "used"; only the refunded case makes tvStatusTk visible.
            if (bean.getData().getOrder().getOrderStatus() == 0) {
                imgStatus.setImageResource(R.mipmap.img_yqx);
                tvStatus.setText("已取消");
                tvStatusTk.setVisibility(View.GONE);
            } else if (bean.getData().getOrder().getOrderStatus() == 3) {
                imgStatus.setImageResource(R.mipmap.img_ytk);
                tvStatus.setText("已退款");
                tvStatusTk.setVisibility(View.VISIBLE);
            } else if (bean.getData().getOrder().getOrderStatus() == 4) {
                imgStatus.setImageResource(R.mipmap.img_ysy);
                tvStatus.setText("已使用");
                tvStatusTk.setVisibility(View.GONE);
            }
        } else {
            showErweima.setBackgroundResource(R.drawable.shap_jianbian);
            showErweima.setClickable(true);
            imgStatus.setVisibility(View.GONE);
            // Status 2 is shown as "unused".
            tvStatus.setText("未使用");
            tvStatusTk.setVisibility(View.GONE);
        }

        //商品信息
        if (bean.getData().getInfos() != null && bean.getData().getInfos().size() != 0) {
            // The last argument is the corner radius passed to the project's Glide helper.
            GlideImageUtil.getInstance().showRoundImageView(this,
                    bean.getData().getInfos().get(0).getHomeImages(), goodsImg, 8);
            goodsName.setText(bean.getData().getInfos().get(0).getCommodityName());
            goodsNum.setText("数量" + bean.getData().getInfos().get(0).getCommodityNum());
            goodsPrice.setText("¥ " + bean.getData().getInfos().get(0).getCommodityPrice());
        }

        //按销售类型显示优惠券或预约信息
        if (bean.getData().getOrder().getSaleType() == 1) {
            llReserveNum.setVisibility(View.GONE);
            llReserveTime.setVisibility(View.GONE);

            rlCoupon.setVisibility(View.VISIBLE);
            if (bean.getData().getCoupon() != null) {
                tvCouponPrice.setText("-¥ " + bean.getData().getCoupon().getCouponValue());
            } else {
                rlCoupon.setVisibility(View.GONE);
            }
        } else {
            rlCoupon.setVisibility(View.GONE);

            llReserveNum.setVisibility(View.VISIBLE);
            llReserveTime.setVisibility(View.VISIBLE);

            reserveTime.setText(bean.getData().getOrder().getReserveTime());
            // A reserve number of 3 displays "3人".
            reserveNum.setText(bean.getData().getOrder().getReserveNum() + "人");
        }
        //预约到店人
        userName.setText(bean.getData().getOrder().getUserName()
                + "  " + bean.getData().getOrder().getUserPhone());
        // An empty memo shows "无" so the row is never blank.
        if (bean.getData().getOrder().getMemo().isEmpty()) {
            memoRefund.setText("无");
        } else {
            memoRefund.setText(bean.getData().getOrder().getMemo());
        }
        //酒店信息
        hotelName.setText(bean.getData().getHotelInfo().getHotelName());
        tvHotelAddress.setText(bean.getData().getHotelInfo().getAddressDetail());
        tvHotelPhone.setText(bean.getData().getHotelInfo().getPhone());
        //订单信息
        tvAllPrice.setText(bean.getData().getOrder().getFinalPay() + "元");
        tvOrderNo.setText(bean.getData().getOrder().getOrderNo());
        tvOrderTime.setText(bean.getData().getOrder().getCrtTime());

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves five views and tells them apart by view id; ll_address and ll_map do the
     * same thing.
     */
    @OnClick({R.id.back, R.id.tv_hotel_phone, R.id.show_erweima, R.id.ll_address, R.id.ll_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_hotel_phone:
                // Dials only after the order has loaded and the hotel phone is non-empty;
                // otherwise the tap is ignored.
                if (detailBean!=null&&!detailBean.getHotelInfo().getPhone().isEmpty())
                callPhone(detailBean.getHotelInfo().getPhone());
                break;
            case R.id.show_erweima:
                if (detailBean != null) {
                    Bundle bundle = new Bundle();
                    // OrderQDCodeActivity reads this value under the same "orderNo" key and
                    // renders it as text and as a QR code.
                    bundle.putString("orderNo", detailBean.getOrder().getOrderNo());
                    UIUtil.toNextActivity(this, OrderQDCodeActivity.class, bundle);
                }
                break;
            case R.id.ll_address:
                if (detailBean != null && detailBean.getHotelInfo() != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("hotelName", detailBean.getHotelInfo().getHotelName());
                    bundle1.putString("hotelAddress", detailBean.getHotelInfo().getAddressDetail());
                    // Longitude comes first, e.g. longitude 120.1 and latitude 30.2 give
                    // "120.1,30.2".
                    bundle1.putString("position", detailBean.getHotelInfo().getLongitude() + "," +
                            detailBean.getHotelInfo().getLatitude());
                    bundle1.putString("imgurl", detailBean.getHotelInfo().getCoverImage());
                    UIUtil.toNextActivity(this, HotelMapActivity.class, bundle1);
                }
                break;
            case R.id.ll_map:
                if (detailBean != null && detailBean.getHotelInfo() != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("hotelName", detailBean.getHotelInfo().getHotelName());
                    bundle1.putString("hotelAddress", detailBean.getHotelInfo().getAddressDetail());
                    bundle1.putString("position", detailBean.getHotelInfo().getLongitude() + "," +
                            detailBean.getHotelInfo().getLatitude());
                    bundle1.putString("imgurl", detailBean.getHotelInfo().getCoverImage());
                    UIUtil.toNextActivity(this, HotelMapActivity.class, bundle1);
                }
                break;
        }
    }
    /**
     * 拨打酒店电话
     */
    private void callPhone(final String phoneNumber) {
        // The dialog title is the number itself; the left button cancels and the right one calls.
        AlertDialogNew adn = new AlertDialogNew(this).setTitle(phoneNumber).setButtons("取消", "呼叫");
        adn.show();
        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right-hand button dials; any other click from the dialog is ignored
                // here.
                if (v.getId() == R.id.btn_right) {
                    callPhones(phoneNumber);
                }
            }
        });
    }

    public void callPhones(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
