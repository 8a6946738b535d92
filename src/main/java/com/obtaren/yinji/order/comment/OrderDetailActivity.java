/*
 * Shows the details of one hotel order. initView reads the "orderNo" extra and asks
 * OrderDetailPresenter for that order. The result comes back through getOrderInfoDetail, which
 * stores the order, fills every label and picks the buttons and tip text from the numeric status.
 * Button clicks read the stored order to open the hotel, comment or payment page. The cancel
 * button opens a confirm dialog whose right button sends a refund request, and a successful refund
 * arrives in refundOrder, which records a flag and closes the screen.
 */
package com.obtaren.yinji.order.comment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderInfoDetailRes;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tvOrderNo; //订单号
    @BindView(R.id.tv_type)
    TextView tvType;// 订单状态
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName ;      //酒店名字
    @BindView(R.id.tv_hotel_detail)
    TextView tvDetail ; //房间描述
    @BindView(R.id.tv_name)
    TextView tvName ;   //入住人
    @BindView(R.id.tv_phone)
    TextView tvPhone ;  //入住人联系方式
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;  //特权
    @BindView(R.id.tv_price_number)
    TextView tvPrice ;  //订单金额
    @BindView(R.id.tv_call_Phone)
    TextView tvCallPhone;   //联系商家
    @BindView(R.id.tv_order_create_time)
    TextView tvCreatTime;   //订单创建时间
    @BindView(R.id.tv_intime)
    TextView tvIntime;  //入住时间
    @BindView(R.id.tv_outTime)
    TextView tvOutTime; //结束时间
    @BindView(R.id.tv_price)
    TextView tvPrive;   //实际支付多少钱
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent ;
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips ;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_yuding_next)
    TextView tvYudingNext;
    @BindView(R.id.tv_pingjia)
    TextView tvPinjia;
    @BindView(R.id.ll_button_2)
    LinearLayout llBtn2;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;  //取消订单
    @BindView(R.id.tv_kebian)
    TextView tvKebian;
    @BindView(R.id.ll_exit)
    LinearLayout llExit ;   //退款窗口
    @BindView(R.id.tv_exit)
    TextView tvExit;    //退款状态
    @BindView(R.id.tv_textPrice)
    TextView tvPriceExit;   //退款金额
    @BindView(R.id.v_1)
    View v1;    //退款下的连线
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.tv_exit_1)
    TextView tvExit1;
    @BindView(R.id.tv_exit_2)
    TextView tvExit2 ;

    /**
     * The last order delivered to getOrderInfoDetail. It is null until that response arrives,
     * which is why the call button checks it before dialing.
     */
    private OrderInfoDetailRes orderInfoDetailRes ;
    private String orderNo ;
    /**
     * Read only in getOrderInfoDetail: 0 keeps the cancel button visible and any other value hides
     * it.
     */
    private int isCancleBtn = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail ;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Dark status-bar text is only available from Android 6.0 (API 23), so older versions get
        // a black bar instead of the yellow one with dark font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.c_f6c642)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        // The presenter is created and attached before the first request so that the request's
        // result can be delivered back to this view.
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // The sign is computed from this same timestamp, so the two values are made together and
        // sent together.
        String time = CommentUtil.getTime();
        String sign = CommentUtil.getGetSign(time);
        mPresenter.getOrderInfoDetail(sign,time,orderNo);
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.this.finish();
            }
        });
        //联系商家
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when an order has loaded and it carries a non-empty hotel phone;
                // otherwise the tap does nothing.
                if (orderInfoDetailRes == null || orderInfoDetailRes.getHotelPhone() == null || orderInfoDetailRes.getHotelPhone().isEmpty()){

                }else {
                    callPhone(orderInfoDetailRes.getHotelPhone());
                }
            }
        });
        //预约下一单
        tvYudingNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Booking again opens the page for the same hotel and finishes this screen, so
                // going back does not return here.
                bundle.putSerializable("hotelId",orderInfoDetailRes.getHotelId());
                UIUtil.toNextActivity(OrderDetailActivity.this,HotelDetailActivity.class,bundle);
                finish();
            }
        });
        //评价
        tvPinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The comment page receives the cover image and the order, hotel and room ids as
                // string extras.
                bundle.putString("hotelImage",orderInfoDetailRes.getCoverImage());
                bundle.putString("orderId",orderInfoDetailRes.getId());
                bundle.putString("hotelId",orderInfoDetailRes.getHotelId());
                bundle.putString("roomId",orderInfoDetailRes.getRoomId());
                UIUtil.toNextActivity(OrderDetailActivity.this,OrderCommentActivity.class,bundle);
                finish();
            }
        });
        //取消订单
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder();
            }
        });
        //可变按钮
        tvKebian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvKebian sits in llButton, which getOrderInfoDetail shows only for statuses 3, 4
                // and 5. For status 3 it reads "立即支付" and opens the payment page with the order
                // number. For 4 and 5 it reads "再次预定" and opens the hotel page, like the book-next
                // button.
                if (orderInfoDetailRes.getOrderDetailStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo",orderInfoDetailRes.getOrderNo());
                    UIUtil.toNextActivity(OrderDetailActivity.this ,OrederPayAwayActivity.class,bundle);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hotelId",orderInfoDetailRes.getHotelId());
                    UIUtil.toNextActivity(OrderDetailActivity.this,HotelDetailActivity.class,bundle);
                    finish();
                }
            }
        });

    }

    /**
     * 状态码 1=交易关闭 2=取消 3=待付款 4=处理中 5=待出行 6-待评价 7=已评价
     * @param bean
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void getOrderInfoDetail(BaseBean<OrderInfoDetailRes> bean) {
        // Runs when the presenter delivers the order. The data is kept in orderInfoDetailRes so
        // that later clicks act on the same order.
        orderInfoDetailRes = bean.getData() ;
        if (isCancleBtn == 0){
            tvCancle.setVisibility(View.VISIBLE);
        }else {
            tvCancle.setVisibility(View.GONE);
        }
        // The server's status text is shown first, and the switch below overwrites it for codes 1
        // to 7. Any other code keeps the server text and leaves the buttons and tip as laid out.
        tvType.setText(bean.getData().getOrderStatusText());
        tvPrice.setText(CommonMethod.checkPrice(bean.getData().getFinalPay()) + "元");
        tvOrderNo.setText("订单号: " + bean.getData().getOrderNo());
        tvPrive.setText("¥ " + CommonMethod.checkPrice(bean.getData().getFinalPay()));
        // The switch chooses the button bar: llButton for codes 3 to 5 and llBtn2 for 1, 2, 6 and
        // 7. llContent is hidden only for closed and cancelled orders.
        switch (bean.getData().getOrderDetailStatus()){
            case 1 ://交易关闭
                tvType.setText("交易关闭");
                llButton.setVisibility(View.GONE);
                llBtn2.setVisibility(View.VISIBLE);
                tvPinjia.setVisibility(View.GONE);
                tvTypeTips.setText("订单已关闭，您可再次预订");
                llContent.setVisibility(View.GONE);
                break;
            case 2 ://已经取消
                tvType.setText("已取消");
                llButton.setVisibility(View.GONE);
                llBtn2.setVisibility(View.VISIBLE);
                tvPinjia.setVisibility(View.GONE);
                tvTypeTips.setText("订单已经取消，您可再次预订");
                llContent.setVisibility(View.GONE);
                // Only a cancelled order makes the refund panel visible; the panel is filled
                // further below.
                llExit.setVisibility(View.VISIBLE);
                break;
            case 3 ://待付款
                tvType.setText("等待付款");
                llButton.setVisibility(View.VISIBLE);
                llBtn2.setVisibility(View.GONE);
                tvPinjia.setVisibility(View.GONE);
                tvKebian.setText("立即支付");
                // The tip embeds the server's close time exactly as received, with no
                // reformatting.
                tvTypeTips.setText("该订单需要在" + orderInfoDetailRes.getOrderCloseTime() + "前支付，超时将自动关闭");
                llContent.setVisibility(View.VISIBLE);
                break;
            case 4 ://处理中
                tvType.setText("处理中");
                llButton.setVisibility(View.VISIBLE);
                llBtn2.setVisibility(View.GONE);
                tvKebian.setText("再次预定");
                tvTypeTips.setText("订单正在处理中，请耐心等待。");
                llContent.setVisibility(View.VISIBLE);
                break;
            case 5 ://待出行
                tvType.setText("待出行");
                llButton.setVisibility(View.VISIBLE);
                llBtn2.setVisibility(View.GONE);
                tvKebian.setText("再次预定");
                tvTypeTips.setText("酒店预订成功！期待您的光临！");
                llContent.setVisibility(View.VISIBLE);
                break;
            case 6 ://待评价
                tvType.setText("待评价");
                // Unlike the other llBtn2 cases, status 6 does not hide tvPinjia, so the comment
                // button keeps its layout visibility.
                llButton.setVisibility(View.GONE);
                llBtn2.setVisibility(View.VISIBLE);
                tvTypeTips.setText("入住成功！请对入住酒店的体验进行评价");
                llContent.setVisibility(View.VISIBLE);
                break;
            case 7 ://已评价
                tvType.setText("已评价");
                llButton.setVisibility(View.GONE);
                llBtn2.setVisibility(View.VISIBLE);
                tvPinjia.setVisibility(View.GONE);
                tvTypeTips.setText("订单已完成");
                llContent.setVisibility(View.VISIBLE);
                break;
        }
        tvHotelName.setText(bean.getData().getHotelName());
        // Joins room name, bed and breakfast with " |". For example, A, B and C give "A |B |C".
        tvDetail.setText(bean.getData().getRoomName() + " |" + bean.getData().getBed() + " |" + bean.getData().getBreakfast());

        tvName.setText(bean.getData().getUserName());
        tvPhone.setText(bean.getData().getPhone());

        tvCreatTime.setText(bean.getData().getCrtTime());
        // Check-in shows the date from DateUtils.getMD followed by a fixed "19:00前" suffix.
        tvIntime.setText(DateUtils.getMD(bean.getData().getInTime()) + "  19:00前");
        // Check-out appends the counts. For example, rooms 1 and days 2 give "<date> 共1间2晚".
        tvOutTime.setText(DateUtils.getMD(bean.getData().getOutTime())+ " 共" +bean.getData().getRooms() +"间"+ bean.getData().getDays()+"晚");
        // rights arrives as a string and is parsed to an int for checkQuanyi. For example, "1"
        // becomes 1 and shows "延迟退房".
        tvQuanyi.setText(checkQuanyi(Integer.valueOf(bean.getData().getRights())));

        // Pay type "0" selects the WeChat refund text; any other value selects Alipay.
        if (bean.getData().getPayType().equals("0")){
            tvExit.setText("退回微信账户");
        }else {
            tvExit.setText("退回支付宝账户");
        }
        tvPriceExit.setText("￥" + CommonMethod.checkPrice(bean.getData().getFinalPay()));
        // Refund progress is drawn only when the server sends a refund step. Without one, the
        // progress views keep their layout state.
        if (bean.getData().getRefundStep() != null){
            // Step "1" greys the second connector and the circle, and puts the exit_2 string
            // resource in the second label.
            if (bean.getData().getRefundStep().equals("1") ){
                v2.setBackgroundColor(getResources().getColor(R.color.c_e2e2e2));
                v3.setBackground(getResources().getDrawable(R.drawable.shape_circle_gray));
                tvExit2.setText(getResources().getString(R.string.exit_2));
            }
            if (bean.getData().getRefundStepTimes() != null && !bean.getData().getRefundStepTimes().isEmpty()){
                // The times are comma-separated. For example, "t1,t2" gives tvExit1 "已受理\nt1", and
                // for steps "2" or "3" tvExit2 gets "退款完成\nt2". With only "t1", the completion
                // label gets no time.
                List<String> listTime = Arrays.asList(bean.getData().getRefundStepTimes().split(","));
                tvExit1.setText("已受理\n" + listTime.get(0));
                if (bean.getData().getRefundStep().equals("2") || bean.getData().getRefundStep().equals("3") ){
                    tvExit2.setTextColor(getResources().getColor(R.color.c_f6c642));
                    tvExit2.setText("退款完成\n" + (listTime.size() >= 2 ? listTime.get(1) : ""));
                }
            }else {
                // Without times, the first stage shows only its label.
                tvExit1.setText("已受理");
            }
        }

    }

    //取消成功
    @Override
    public void refundOrder(BaseBean<EmptyBean> bean) {
        // Called once the refund request succeeds. It shows a toast, stores "ischange" as true in
        // shared preferences and closes the screen.
        ToastUtil.showMessage(this , "取消成功");
        SharedUtil.putBoolean(this,"ischange",true);
        finish();
    }

    //拨打电话方法
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    //取消该订单
    private void cancleOrder() {
        AlertDialog alertDialog = new AlertDialog(this).setTitle("确定要取消订单?").setButtons("再想想", "确定");
        alertDialog.show();
        alertDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click on the view with id btn_right sends the request; any other click
                // sends nothing.
                if (v.getId() == R.id.btn_right){
                    // A fresh timestamp and sign are made for each confirmation. The refund is
                    // sent with the loaded order's number and an empty reason.
                    String time = CommentUtil.getTime();
                    String sign = CommentUtil.getGetSign(time);
                    //退款原因为空字符串
                    mPresenter.refundOrder(sign,time,orderInfoDetailRes.getOrderNo(),"");
                }
            }
        });
    }

    /**
     * 特权 == 0.欢迎果盘 1.延迟退房 2.免费升房 3.酒店独享价
     * @param quanyi
     * @return
     */
    private String checkQuanyi(int quanyi){
        // Maps the rights code to its label. Any code outside 0 to 3 keeps "暂无"; for example, 5
        // gives "暂无".
        String strQuanyi = "暂无";
        switch (quanyi){
            case 0:
                strQuanyi = "欢迎果盘";
                break;
            case 1:
                strQuanyi = "延迟退房";
                break;
            case 2:
                strQuanyi = "免费升房";
                break;
            case 3:
                strQuanyi = "酒店独享价";
                break;
        }
        return strQuanyi ;
    }




    /**
     * Errors and loading states are not shown on this screen, so after a failed load the labels
     * stay as laid out.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
