/*
 * Loads one order's details by the order number passed in the starting intent, fills the screen
 * from the response, and lets the user act on that order. initView asks the presenter for the
 * details, and the presenter calls back into getOrderInfoDetail, addCommodityOrder or refundOrder.
 * getOrderInfoDetail stores the response in orderInfoDetailRes, which every click handler then
 * reads, and starts a countdown toward the 30‑minute payment deadline. Payment, cancellation and
 * add-payment requests are each signed with a fresh timestamp from CommentUtil, and each success
 * path opens another screen or closes this one.
 */
package com.obtaren.yinji.order.type;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddPayRequest;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.hotel.HotelMapActivity;
import com.obtaren.yinji.order.comment.OrderCountDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.HtmlUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.AlertDialogNew;

import java.text.DecimalFormat;

public class OrderTypeDetailActivity extends BaseMvpActivity<OrderTypeDetailPresenter>
        implements OrderTypeDetailContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.bz)
    TextView tvBz;
    @BindView(R.id.tv_detail_1)
    TextView tvDetail1;
    @BindView(R.id.tv_detail_2)
    TextView tvDeatil2;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rzr)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_crt_time)
    TextView tvCrtTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.tv_type_1)
    TextView tvType_1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.tv_type_2)
    TextView tvType_2;
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips;
    @BindView(R.id.tv_type)
    TextView tvPayTye;
    @BindView(R.id.line_1)
    View line;
    @BindView(R.id.ll_all_pay_time)
    LinearLayout llAllPayTime;
    @BindView(R.id.ll_pay_tips)
    LinearLayout llPayTips;
    @BindView(R.id.ll_pay_tips_2)
    LinearLayout llPayTips2;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_list)
    LinearLayout llPayList;
    @BindView(R.id.pay_list)
    RecyclerView recPayList;
    @BindView(R.id.ll_bottom_tips)
    LinearLayout llBoootmTips;
    @BindView(R.id.ll_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_fptt)
    TextView tvFptt;
    @BindView(R.id.ll_fp)
    LinearLayout llFp;
    @BindView(R.id.tv_ydsj)
    TextView tvYdsj;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCall;
    @BindView(R.id.edt_pay_number)
    EditText edtPayNumber;
    @BindView(R.id.add_pay)
    TextView tvAddPay;
    /**
     * Stays null until the detail response arrives, which is why most click handlers check it
     * before use.
     */
    private OrderInfoDetailRes orderInfoDetailRes;
private String orderNo;
/**
 * Kept so onDestroy can cancel it; it is replaced each time a detail response starts a new
 * countdown.
 */
private CountDownTimer timer;
    private OrderPayListAdapter orderPayListAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_type_detail;
    }

    @Override
    public void initView() {
        // The presenter must be attached before the request below, because its callbacks are
        // delivered to this view.
        mPresenter = new OrderTypeDetailPresenter();
        mPresenter.attachView(this);
        // Read from the "orderNo" extra; the same key is used when this class opens the payment
        // screen.
        orderNo = getIntent().getStringExtra("orderNo");
        // One timestamp serves both the signature and the request, so they agree.
        String time = CommentUtil.getTime();
        mPresenter.getOrderInfoDetail(CommentUtil.getGetSign(time),time,orderNo);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recPayList.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        tvTips.setText(HtmlUtil.fromHtml(getString(R.string.cancle_tips)));
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAddPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects blank input and any amount that CommonMethod.parseAmount reads as zero
                // or less, so "0" and "-5" are refused like an empty field.
                if (edtPayNumber.getText().toString().isEmpty()||CommonMethod.parseAmount(edtPayNumber.getText().toString()) <=0) {
                    ToastUtil.showMessage(OrderTypeDetailActivity.this, "买单金额不能为空");
                    return;
                }
                String time = CommentUtil.getTime();
                AddPayRequest addPayRequest = new AddPayRequest();
                // The typed text is sent unchanged rather than the parsed number, so the request
                // carries exactly what the user entered.
                addPayRequest.setFinalPay(edtPayNumber.getText().toString());
                addPayRequest.setHotelId(orderInfoDetailRes.getHotelId());
                addPayRequest.setParentOrderNo(orderInfoDetailRes.getOrderNo());
                addPayRequest.setUserId(SharedUtil.getString(OrderTypeDetailActivity.this,"userid",""));
                // With no stored "unionHotelId" the int default -1 is sent as the string "-1".
                addPayRequest.setUnionId(SharedUtil.getInt(OrderTypeDetailActivity.this,"unionHotelId",-1)+"");
                addPayRequest.setPayPlatform("1");
                // The body signature is computed over the Gson JSON of the same request object
                // that is then sent, using the same timestamp.
                mPresenter.addCommodityOrder(CommentUtil.getBodySign(new Gson().toJson(addPayRequest),time),time,addPayRequest, Contacts.vs);
            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when details are loaded and the hotel phone is non-empty.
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
                // Builds the same four-key bundle as the rlLocation handler below, so both open
                // the map with identical data.
                Bundle bundle = new Bundle();
                bundle.putString("hotelName",orderInfoDetailRes.getHotelName());
                bundle.putString("hotelAddress",orderInfoDetailRes.getHotelAddress());
                bundle.putString("position",orderInfoDetailRes.getPosition());
                bundle.putString("imgurl",orderInfoDetailRes.getCoverImage());
                UIUtil.toNextActivity(OrderTypeDetailActivity.this, HotelMapActivity.class,bundle);
            }
        });
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling is allowed only for status 1, the unpaid state handled in
                // getOrderInfoDetail.
                if (orderInfoDetailRes != null && orderInfoDetailRes.getPayStatu() == 1) {
                    cancleOrder();
                }
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null && orderInfoDetailRes.getPayStatu() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo",orderInfoDetailRes.getOrderNo());
                    // orderType 1 marks paying this existing order; addCommodityOrder sends 0 for
                    // a newly created add-on order.
                    bundle.putInt("orderType",1);
                    UIUtil.toNextActivity(OrderTypeDetailActivity.this, OrderPayAwayTypeActivity.class,bundle);
                    // Closing here means the user returns from the payment screen to whatever
                    // preceded this one, not to stale details.
                    finish();
                }
            }
        });
        tvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null) {
                    // The cost breakdown opens only when the expense list exists; an empty but
                    // non-null list still opens it.
                    if (orderInfoDetailRes.getExpenseDetailVoList() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("expense",orderInfoDetailRes.getExpenseDetailVoList());
                        bundle.putString("totalPrice",orderInfoDetailRes.getTotalPay());
                        bundle.putString("finalPrice",orderInfoDetailRes.getFinalPay());
                        UIUtil.toNextActivity(OrderTypeDetailActivity.this, OrderCountDetailActivity.class,bundle);
                    }
                }
            }
        });
        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoDetailRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotelName",orderInfoDetailRes.getHotelName());
                    bundle.putString("hotelAddress",orderInfoDetailRes.getHotelAddress());
                    bundle.putString("position",orderInfoDetailRes.getPosition());
                    bundle.putString("imgurl",orderInfoDetailRes.getCoverImage());
                    UIUtil.toNextActivity(OrderTypeDetailActivity.this, HotelMapActivity.class,bundle);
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
    public void onError(Throwable throwable) {

    }

    @Override
    public void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> bean) {
        // Stored first so click handlers can use the response even though the rest of this method
        // only reads bean.
        orderInfoDetailRes = bean.getData();
        tvTitle.setText("订单号 "+bean.getData().getOrderNo());
        // Status 1 shows the pay/cancel bar and hides paid-only sections; status 2 shows pay time,
        // tips and the sub-order list; any other status leaves views as the layout sets them.
        switch (bean.getData().getPayStatu()) {
            case 1:
                tvPayTye.setText("待支付");
                tvType_1.setText("取消订单");
                tvType_2.setText("立即支付");
                llBottom.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                tvTypeTips.setText("请在30分钟内完成付款，过时订单将自动取消");
                line.setVisibility(View.GONE);
                llAllPayTime.setVisibility(View.GONE);
                llPayTips.setVisibility(View.GONE);
                llPayTips2.setVisibility(View.GONE);
                llPayList.setVisibility(View.GONE);
                llBoootmTips.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPayTye.setText("已支付");
                tvTypeTips.setText("请凭身份证件，到酒店前台办理入住手续。");
                line.setVisibility(View.GONE);
                llAllPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(bean.getData().getPayTime());
                llPayTips.setVisibility(View.VISIBLE);
                llPayTips2.setVisibility(View.VISIBLE);
                // The list adapter is created only when there is at least one sub-order; otherwise
                // the list section keeps its layout visibility.
                if (bean.getData().getOrderList() != null && bean.getData().getOrderList().size() >0 ) {
                    llPayList.setVisibility(View.VISIBLE);
                    orderPayListAdapter = new OrderPayListAdapter(R.layout.item_pay_detail,bean.getData().getOrderList());
                    recPayList.setAdapter(orderPayListAdapter);
                }
                break;
            default:
                break;
        }
        // The company row appears only for a non-null, non-empty company string and is hidden
        // otherwise.
        if (bean.getData().getCompany() != null && !bean.getData().getCompany().isEmpty()) {
            llFp.setVisibility(View.VISIBLE);
            tvFptt.setText(bean.getData().getCompany());
        }else {
            llFp.setVisibility(View.GONE);
        }
        tvYdsj.setText(bean.getData().getCommodityScheduledTime());
        tvPrice.setText("¥ "+bean.getData().getFinalPay());
        tvHotelName.setText(bean.getData().getHotelName());
        tvAddress.setText(bean.getData().getHotelAddress());
        tvDetail1.setText(bean.getData().getCommodityName());
        tvDeatil2.setText(bean.getData().getCommodityTypeName());
        tvBz.setText(bean.getData().getMemo());
        tvName.setText(bean.getData().getUserName());
        tvPhoneNumber.setText(bean.getData().getPhone());
        tvOrderNum.setText(bean.getData().getOrderNo());
        tvCrtTime.setText(bean.getData().getCrtTime());
        // The countdown starts for every status, computed from the creation time and the current
        // device time.
        startCountDownTime(getTimeExpend(bean.getData().getCrtTime(),DateUtils.getTodayDateTime()));
    }

    @Override
    public void addCommodityOrder(BaseBean<String> bean) {
        Bundle bundle = new Bundle();
        // The response data is the new add-on order's number, which the payment screen receives
        // instead of the parent order number.
        bundle.putString("orderNo",bean.getData());
        bundle.putInt("orderType",0);
        UIUtil.toNextActivity(OrderTypeDetailActivity.this, OrderPayAwayTypeActivity.class,bundle);
        finish();
    }

    @Override
    public void refundOrder(BaseBean<EmptyBean> bean) {
        ToastUtil.showMessage(this,"订单取消成功");
        // Sets the "ischange" flag so another screen reading that key can tell an order was
        // changed.
        SharedUtil.putBoolean(this,"ischange",true);
        finish();
    }
    /**
     * 弹出一个对话框确认拨打电话
     * @param phone
     */
    private void callPhone(final String phone) {
        // Confirmation dialog titled with the number; only the right-hand button dials.
        final AlertDialogNew adn = new AlertDialogNew(this).setTitle(phone).setButtons("取消", "呼叫");
        adn.show();
        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    callPhones(phone);
                }
            }
        });
    }
    public void callPhones(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    private void cancleOrder() {
        final AlertDialog alertDialog = new AlertDialog(this).setTitle("确定要取消订单?").setButtons("再想想", "确定");
        alertDialog.show();
        alertDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    String time = CommentUtil.getTime();
                    // Reuses the GET-style signature over the timestamp alone; the trailing
                    // argument is sent as an empty string.
                    mPresenter.refundOrder(CommentUtil.getGetSign(time),time,orderInfoDetailRes.getOrderNo(),"");
                }
            }
        });
    }

    /***
     * 支付剩余的时间(最多半个小时)
     * @param createTime
     * @param nowTime
     * @return
     */
    private long getTimeExpend(String createTime, String nowTime) {
        // Both times are turned into milliseconds by DateUtils, so they must use the format
        // DateUtils.getTimeMillis parses.
        long createTimeMillis = DateUtils.getTimeMillis(createTime);
        long nowTimeMillis = DateUtils.getTimeMillis(nowTime);
        long timeExpend = nowTimeMillis - createTimeMillis;
        // 30 × 60 × 1000 = 1,800,000 ms minus the elapsed time; created 10:00:00 and now 10:12:30
        // gives 750,000 elapsed and 1,050,000 left, and after 30 minutes the result is negative.
        return 30 * 60 * 1000 - timeExpend;
    }
    private void startCountDownTime(long time) {
        // Ticks once per second; a zero or negative duration makes CountDownTimer call onFinish at
        // once with no ticks, so the label keeps its layout text.
        this.timer = new CountDownTimer(time, 1000L) {
            public void onTick(long millisUntilFinished) {
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                // Minutes come from whole-minute division and seconds from the remainder;
                // 1,050,000 ms shows "17:30", and since "##.##" adds no padding 65,000 ms shows
                // "1:5".
                tvCancleTime.setText(String.valueOf((int) Math.floor(millisUntilFinished / 60000L)) + ":" + decimalFormat.format(millisUntilFinished % 60000L / 1000L));
            }

            // Nothing is done at expiry; the screen is not refreshed when the countdown reaches
            // zero.
            public void onFinish() {
            }
        };
        this.timer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvCancleTime after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
    /*
	 * 根据参数，生成签名(签名方式+密钥)
	 */
    private String getSign(String timestamp, String finalPay,String hotelId,String parentOrderNo,String userId) {
        // The MD5 input is "t=" plus the timestamp, "&", CommentUtil.getSign over the fields
        // joined as name+value in the order finalPay, hotelId, parentOrderNo, userId, "&", then
        // the fixed trailing constant; changing that order changes the signature.
        return MD5Util.md5("t=" + timestamp + "&"
                + CommentUtil.getSign("finalPay"+finalPay+"hotelId"+hotelId+"parentOrderNo"+parentOrderNo+"userId"+userId) + "&"
                + "SIGN_SECRET_PLACEHOLDER");
    }
}
