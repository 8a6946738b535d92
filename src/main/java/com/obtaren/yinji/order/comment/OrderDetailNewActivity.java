/*
 * Shows one hotel order on a detail panel or, for refund statuses, on a refund-progress panel, and
 * routes the user's next step by the order's payStatu. initView attaches the presenter and asks
 * for the order named by the "orderNo" intent extra. The presenter answers through
 * getOrderInfoDetail, which keeps the response in orderInfoDetailRes, fills both panels and starts
 * a payment countdown. Every click handler except the two back buttons reads that kept response
 * and does nothing while it is still null. Cancelling goes through a confirm dialog to the
 * presenter, whose reply arrives in refundOrder and closes the screen.
 */
package com.obtaren.yinji.order.comment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.HotelMapActivity;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.order.refund.Refund2Activity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.HtmlUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.AlertDialogNew;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class OrderDetailNewActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.tv_type_1)
    TextView tvType_1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.tv_type_2)
    TextView tvType_2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_type)
    TextView tvPayTye;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.img_hotel_img)
    ImageView imgHotel;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail_1)
    TextView tvDetail1;
    @BindView(R.id.tv_detail_2)
    TextView tvDeatil2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_crt_time)
    TextView tvCrtTime;
    @BindView(R.id.tv_save_time)
    TextView tvSaveTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.img_check_2)
    ImageView imgCheckExit2;
    @BindView(R.id.tv_exit_1)
    TextView tvExit1;
    @BindView(R.id.tv_exit_2)
    TextView tvExit2;
    @BindView(R.id.tv_exit_3)
    TextView tvExit3;
    @BindView(R.id.tv_exit_hotel_name)
    TextView tvExitHotelName;
    @BindView(R.id.tv_exit_type)
    TextView tvExithotelType;
    @BindView(R.id.tv_exit_hotel_time)
    TextView tvExitHotelTime;
    @BindView(R.id.tv_exit_price)
    TextView tvExitPrice;
    @BindView(R.id.tv_exit_price_2)
    TextView tvExitPrice2;
    @BindView(R.id.tv_exit_step_1)
    TextView tvExitStep1;
    @BindView(R.id.tv_exit_step_2)
    TextView tvExitStep2;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCall;
    @BindView(R.id.ll_call_exit_phone)
    LinearLayout llCallExitPhone;
    @BindView(R.id.tv_fptt)
    TextView tvFptt; // 发票抬头
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.ll_fp)
    LinearLayout llFp; // 发票抬头
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.ll_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_exit_acount_Type)
    TextView tvExitCount;
    @BindView(R.id.tv_type_exit)
    TextView tvExitType;
    @BindView(R.id.tv_type_exit_tips)
    TextView tvExitTypeTips;

    @BindView(R.id.ll_back_1)
    LinearLayout llBack1;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;

    /**
     * Payment countdown started from getOrderInfoDetail; onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Latest order returned by the presenter; null until the first reply, which is why the click
     * handlers test it before use.
     */
    private OrderInfoDetailRes orderInfoDetailRes;
    /**
     * Order number from the launching intent, used only for the first detail request.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_deatil_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The presenter is created and attached before the request so that its reply has a view to
        // deliver getOrderInfoDetail to.
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // The same timestamp is both signed and sent, so the two arguments must come from this one
        // call.
        String time = CommentUtil.getTime();
        mPresenter.getOrderInfoDetail(CommentUtil.getGetSign(time), time, orderNo);
        tvTips.setText(HtmlUtil.fromHtml(getString(R.string.order_tips)));
        tvTitle1.setText("退款详情");
    }

    @Override
    public void setClick() {
        llBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llCallExitPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null && !orderInfoDetailRes.getHotelPhone().isEmpty()) {
                    callPhone(orderInfoDetailRes.getHotelPhone());
                }
            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null && !orderInfoDetailRes.getHotelPhone().isEmpty()) {
                    callPhone(orderInfoDetailRes.getHotelPhone());

                }
            }
        });
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("hotelName", orderInfoDetailRes.getHotelName());
                bundle.putString("hotelAddress", orderInfoDetailRes.getHotelAddress());
                bundle.putString("position", orderInfoDetailRes.getPosition());
                bundle.putString("imgurl", orderInfoDetailRes.getCoverImage());
                UIUtil.toNextActivity(OrderDetailNewActivity.this, HotelMapActivity.class, bundle);
            }
        });


        // Left bottom button: status 1 opens the cancel dialog, statuses 2 and 5 open the refund
        // screen with the whole order serialized under "hotel", and status 7 opens the review
        // screen; any other status does nothing.
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (orderInfoDetailRes != null) {
                    switch (orderInfoDetailRes.getPayStatu()) {
                        case 1://取消订单
                            cancleOrder();
                            break;
                        case 2://申请退款
                            Bundle bundlex = new Bundle();
                            bundlex.putSerializable("hotel", orderInfoDetailRes);
                            // The next screen is started before this one finishes, so the user
                            // does not come back to this detail page with Back.
                            UIUtil.toNextActivity(OrderDetailNewActivity.this, Refund2Activity.class, bundlex);
                            finish();
                            break;
                        case 7://已完成  立即点评
                            Bundle bundle = new Bundle();
                            // The review screen reads an OrderList: its order number (type 1 fetches the header) and id.
                            OrderList orderList = new OrderList();
                            orderList.setOrderNo(orderInfoDetailRes.getOrderNo());
                            orderList.setOrderId(orderInfoDetailRes.getId());
                            bundle.putSerializable("hotel", orderList);
                            bundle.putInt("type", 1);
                            UIUtil.toNextActivity(OrderDetailNewActivity.this, OrderCommentNewActivity.class, bundle);
                            finish();
                            break;
                        case 5:
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("hotel", orderInfoDetailRes);
                            UIUtil.toNextActivity(OrderDetailNewActivity.this, Refund2Activity.class, bundle1);
                            finish();
                            break;
                    }

                }
            }
        });

        // Right bottom button: status 1 opens payment for this order number with orderType 1, and
        // statuses 7 and 8 open the hotel page by hotelId to book again; other statuses do
        // nothing.
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null) {
                    switch (orderInfoDetailRes.getPayStatu()) {
                        case 1://立即支付
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("orderNo", orderInfoDetailRes.getOrderNo());
                            bundle1.putInt("orderType", 1);
                            UIUtil.toNextActivity(OrderDetailNewActivity.this, OrederPayAwayActivity.class, bundle1);
                            finish();
                            break;
                        case 7://再次预定
                        case 8:
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("hotelId", orderInfoDetailRes.getHotelId());
                            UIUtil.toNextActivity(OrderDetailNewActivity.this, HotelDetailActivityB.class, bundle);
                            finish();
                            break;
                    }

                }
            }
        });

        // Opens the cost breakdown only when the expense list exists, passing the list with the
        // total and final amounts as strings.
        tvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null && orderInfoDetailRes.getExpenseDetailVoList() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("expense", orderInfoDetailRes.getExpenseDetailVoList());
                    bundle.putString("totalPrice", orderInfoDetailRes.getTotalPay());
                    bundle.putString("finalPrice", orderInfoDetailRes.getFinalPay());
                    UIUtil.toNextActivity(OrderDetailNewActivity.this, OrderCountDetailActivity.class, bundle);
                }
            }
        });

        // Same extras as the llMap handler, so both entry points open the map screen for the same
        // hotel.
        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotelName", orderInfoDetailRes.getHotelName());
                    bundle.putString("hotelAddress", orderInfoDetailRes.getHotelAddress());
                    bundle.putString("position", orderInfoDetailRes.getPosition());
                    bundle.putString("imgurl", orderInfoDetailRes.getCoverImage());
                    UIUtil.toNextActivity(OrderDetailNewActivity.this, HotelMapActivity.class, bundle);
                }
            }
        });
    }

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
    public void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> bean) {
        // Stored first, before any view work, because every action handler reads this field rather
        // than the bean.
        orderInfoDetailRes = bean.getData();
        tvTitle.setText("订单号 " + bean.getData().getOrderNo());
        // Each case sets the status label, the bottom buttons and the tip; cases 4, 6, 11 and 12
        // instead swap llNormal for the llTuikuan refund panel. Status 3 sets only its label, and
        // a status with no case keeps the layout defaults.
        switch (bean.getData().getPayStatu()) {
            case 1://待付款
                tvPayTye.setText("待支付");
                tvType_1.setText("取消订单");
                tvType_2.setText("立即支付");
                llBottom.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                tvTypeTips.setText("请在30分钟内完成付款，过时订单将自动取消");
                break;
            case 2://待入住
                // Cancel "0" hides the whole bottom bar, so no refund button is offered; any other
                // value shows it with the refund text. The same flag picks the cancellation text
                // further down.
                if (orderInfoDetailRes.getCancel().equals("0")) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    tvType_1.setText("申请退款");
                }
                tvPayTye.setText("待入住");
                tvTypeTips.setText("请凭身份证件，到酒店前台办理入住手续。");
                break;
            case 3://已取消
                tvPayTye.setText("已取消");
                break;

            case 4://退款成功
                llNormal.setVisibility(View.GONE);
                llTuikuan.setVisibility(View.VISIBLE);
                tvExitType.setText("退款成功");
                // Refund destination comes from payType: "0" gives the WeChat text and any other
                // value the Alipay text.
                tvExitCount.setText(getAccountType(bean.getData().getPayType()));
                break;
            case 5:
                if (orderInfoDetailRes.getCancel().equals("0")) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    tvType_1.setText("申请退款");
                }
                tvPayTye.setText("待入住");
                tvTypeTips.setText("请凭身份证件，到酒店前台办理入住手续。");
                break;
            case 6:
                llNormal.setVisibility(View.GONE);
                llTuikuan.setVisibility(View.VISIBLE);
                tvExitType.setText("退款成功");
                tvExitCount.setText(getAccountType(bean.getData().getPayType()));
                break;
            case 7://已完成
                llBottom.setVisibility(View.VISIBLE);
                tvPayTye.setText("已完成");
                tvType_1.setText("立即点评");
                tvType_2.setText("再次预定");
                llType2.setVisibility(View.VISIBLE);
                tvTypeTips.setText("欢迎再次预定");

                break;
            case 8:
                llBottom.setVisibility(View.VISIBLE);
                tvPayTye.setText("已完成");
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.VISIBLE);
                tvType_2.setText("再次预定");
                tvTypeTips.setText("欢迎再次预定");
                break;

            case 11://退款中
                llNormal.setVisibility(View.GONE);
                llTuikuan.setVisibility(View.VISIBLE);
                tvExitType.setText("退款中");
                tvExitTypeTips.setText("支付金额退还  预计2个工作日左右到账  请您耐心等待");
                tvExitCount.setText(getAccountType(bean.getData().getPayType()));
                break;
            case 12:
                llNormal.setVisibility(View.GONE);
                llTuikuan.setVisibility(View.VISIBLE);
                tvExitType.setText("退款中");
                tvExitTypeTips.setText("支付金额退还  预计2个工作日左右到账  请您耐心等待");
                tvExitCount.setText(getAccountType(bean.getData().getPayType()));
                break;

        }

        // The refund-panel fields are filled for every status, including ones where that panel
        // stays hidden.
        tvExitPrice.setText("¥ " + bean.getData().getFinalPay());
        tvExitPrice2.setText("¥ " + bean.getData().getFinalPay());
        Glide.with(OrderDetailNewActivity.this).load(CommonMethod.checkUrl(bean.getData().getCoverImage())).into(imgHotel);
        tvExitHotelName.setText(bean.getData().getHotelName());
        tvExithotelType.setText(bean.getData().getRoomName() + "  " + bean.getData().getVipName() + "专享价");
        // For example, a two-night stay in one room reads "<in date> 至 <out date> 共2晚 1间", with
        // both dates formatted by DateUtils.getYMD_1.
        tvExitHotelTime.setText(DateUtils.getYMD_1(bean.getData().getInTime()) + " 至 " + DateUtils.getYMD_1(bean.getData().getOutTime()) + " 共" + bean.getData().getDays() + "晚 " + bean.getData().getRooms() + "间");
        tvExit1.setText("¥ " + bean.getData().getFinalPay());
        // The invoice-title row appears only when company is non-null and non-empty.
        if (bean.getData().getCompany() != null && !bean.getData().getCompany().isEmpty()) {
            llFp.setVisibility(View.VISIBLE);
            tvFptt.setText(bean.getData().getCompany());
        } else {
            llFp.setVisibility(View.GONE);
        }
        tvExit3.setText(bean.getData().getOrderNo());
        if (bean.getData().getRefundStep() != null) {
            if (bean.getData().getRefundStep().equals("1")) {

            }
            if (bean.getData().getRefundStepTimes() != null && !bean.getData().getRefundStepTimes().isEmpty()) {
                // refundStepTimes holds comma-separated step times: the first fills tvExit2 (date
                // form) and step 1; the second, if present, fills step 2.
                List<String> list = Arrays.asList(bean.getData().getRefundStepTimes().split(",")); // 步骤时间
                tvExit2.setText(DateUtils.getYMDS(list.get(0)));
                tvExitStep1.setText(list.get(0));
                // Step 2 is marked checked only when refundStep is "2" or "3" and at least two
                // times were sent; with one time the step 2 row keeps its layout state.
                if (bean.getData().getRefundStep().equals("2") || bean.getData().getRefundStep().equals("3")) {
                    if (list.size() >= 2) {
                        imgCheckExit2.setBackgroundResource(R.drawable.icon_check_order);
                        tvExitStep2.setText(list.size() >= 2 ? list.get(1) : "");
                        tvExitStep2.setVisibility(View.VISIBLE);

                    }

                }
            }

        }


        tvPrice.setText("¥ " + bean.getData().getFinalPay());
        tvHotelName.setText(bean.getData().getHotelName());
        tvAddress.setText(bean.getData().getHotelAddress());
        tvDetail1.setText(bean.getData().getRoomName() + "  " + bean.getData().getRooms() + "间");
        tvDeatil2.setText(DateUtils.getYMD_1(bean.getData().getInTime()) + " 至 " + DateUtils.getYMD_1(bean.getData().getOutTime()));
        // The hold time is the check-in date from getYMDS plus the fixed text " 18:00:00".
        tvSaveTime.setText(DateUtils.getYMDS(bean.getData().getInTime()) + " 18:00:00");
        tvName.setText(bean.getData().getUserName());
        tvPhoneNumber.setText(bean.getData().getPhone());
        tvMemo.setText(bean.getData().getMemo());
        tvOrderNum.setText(bean.getData().getOrderNo());
        tvCrtTime.setText(bean.getData().getCrtTime());


        if (bean.getData().getCancel().equals("0")) {
            tvCancle.setText(HtmlUtil.fromHtml(getString(R.string.order_cancle_1)));
        } else {
            // The check-in date is passed as the format argument of the order_cancle_2 string
            // before the HTML is parsed.
            tvCancle.setText(HtmlUtil.fromHtml(getString(R.string.order_cancle_2, DateUtils.getYMDS(bean.getData().getInTime()))));
        }


        // The countdown starts for any status, but in this method only status 1 makes llPayTime,
        // the countdown row, visible.
        startCountDownTime(getTimeExpend(bean.getData().getCrtTime(), DateUtils.getTodayDateTime()));
    }

    /**
     * Presenter reply to cancelOrder's request: shows a success toast, stores the "ischange" flag
     * as true in shared preferences, then closes the screen.
     */
    @Override
    public void refundOrder(BaseBean<EmptyBean> bean) {
        ToastUtil.showMessage(OrderDetailNewActivity.this, "订单取消成功");
        SharedUtil.putBoolean(OrderDetailNewActivity.this, "ischange", true);
        finish();
    }


    /**
     * The dialog title shows the number, and only the right-hand "呼叫" button goes on to dial; the
     * left button just closes the dialog.
     */
    private void callPhone(String phoneNumber) {
        AlertDialogNew adn = new AlertDialogNew(this).setTitle(phoneNumber)
                .setButtons("取消", "呼叫");
        adn.show();
        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    callPhones(phoneNumber);
                }
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call
     * there.
     */
    public void callPhones(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Only the right-hand "确定" button sends the request, with a fresh signed timestamp taken at
     * tap time, the stored order's number and an empty last argument; the result comes back
     * through refundOrder.
     */
    private void cancleOrder() {
        AlertDialog ad = new AlertDialog(this).setTitle("确定要取消订单?")
                .setButtons("再想想", "确定");
        ad.show();
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    String time = CommentUtil.getTime();
                    mPresenter.refundOrder(CommentUtil.getGetSign(time), time, orderInfoDetailRes.getOrderNo(), "");
                }
            }
        });
    }

    /**
     * 获取30分钟差
     */

    private long getTimeExpend(String startTime, String endTime) {
        // Returns the milliseconds left in a 30-minute window that starts at startTime. For
        // example, an order created at 10:00:00 and read at 10:12:26 has 746000 ms elapsed, so
        // 1800000 - 746000 = 1054000 ms remain. Past the window the result is zero or negative.
        long startT = DateUtils.getTimeMillis(startTime);
        long endT = DateUtils.getTimeMillis(endTime);
        return 30 * 60 * 1000 - (endT - startT);
    }


    /**
     * Ticks once a second; with a time at or below zero, CountDownTimer goes straight to onFinish,
     * which does nothing, so the label keeps its previous text.
     */
    private void startCountDownTime(long time) {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                // Minutes are the integer quotient and seconds the remainder, with no zero
                // padding: 1054000 ms shows "17:34", and 65000 ms shows "1:5".
                tvCancleTime.setText((int) Math.floor(millisUntilFinished / (60 * 1000)) + ":" + decimalFormat.format((millisUntilFinished % (60 * 1000)) / 1000));
            }

            @Override
            public void onFinish() {

            }
        };


        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the label after the screen is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Any value other than "0", including an unknown code, maps to the Alipay text; a null payType
     * fails on equals.
     */
    private String getAccountType(String accountType) {
        if (accountType.equals("0")) {
            return "退回微信账户";
        } else {
            return "退回支付宝账户";
        }
    }
}
