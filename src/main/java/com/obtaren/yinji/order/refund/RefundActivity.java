/*
 * Presents a refund application for the order passed in as the Serializable intent extra "hotel",
 * here read as an OrderList, and sends the user's reason to the server through RefundPresenter.
 * initView attaches the presenter, reads orderList and asks for the hotel details; initData and
 * the click handlers read orderList afterwards, so they depend on initView having run first. The
 * hotel reply comes back in getOrderHotel and enables the call button; a successful refund comes
 * back in refundOrder, which records "ischange" and closes the screen.
 */
package com.obtaren.yinji.order.refund;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;

/**
 * 申请退款
 */
public class RefundActivity extends BaseMvpActivity<RefundPresenter> implements RefundContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.img_hotel)
    ImageView imgHotel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_exit_price)
    TextView tvExitPrice;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_commit)
    TextView tvCommint;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_comment_num)
    TextView tvInputNum;


    /**
     * Order received from the caller; set once in initView and read by the display code, the
     * submit button and the hotel lookup for its order number.
     */
    private OrderList orderList;
    /**
     * Hotel details from the server; null until getOrderHotel runs, which the call button checks
     * before dialing.
     */
    private OrderCommentHotelBean orderCommentHotelBean;



    @Override public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override public void initView() {
        // API 23 and above get a white status bar with dark icons; earlier versions cannot darken
        // the status-bar icons, so they get a black bar.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        }else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // The presenter must be attached before the lookup below, since its methods return early
        // without a view.
        mPresenter = new RefundPresenter();
        mPresenter.attachView(this);
        tvTitle.setText("申请退款");
        orderList = (OrderList) getIntent().getSerializableExtra("hotel");
        // The sign is derived from this timestamp and both are sent as a pair, so each request
        // builds its own.
        String time = CommentUtil.getTime();
        mPresenter.getOrderHotel(CommentUtil.getGetSign(time),time,orderList.getOrderNo());

    }


    @Override public void initData() {
        tvHotelName.setText(orderList.getHotelName());
        // A null VIP name is replaced by an empty string, so the text never shows null.
        tvOrderType.setText(orderList.getRoomName()+"  "+(orderList.getVipName()!=null?orderList.getVipName():""));
        // The check-in and check-out values are shown as getInTime and getOutTime return them,
        // without date formatting; with days 3 and rooms 2 the line ends "共3晚 2间".
        tvTime.setText(orderList.getInTime()+" 至 "+orderList.getOutTime()+"  共" + orderList.getDays() + "晚 "+orderList.getRooms()+"间");
        tvPrice.setText("¥ " + orderList.getFinalPay());
        // The refund amount shown is the full final payment; no partial amount is computed here.
        tvExitPrice.setText("退款金额：¥ " + orderList.getFinalPay());
        tvOrderTime.setText("申请时间："+DateUtils.getTodayDateTimes());
        tvOrder.setText("订  单  号 :  "+orderList.getOrderNo());

        // The counter is refreshed after every edit from text_num_1 and the current length, so ten
        // typed characters format it with 10.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable editable) {
                String text = getString(R.string.text_num_1, editable.length());
                tvInputNum.setText(text);
            }
        });
    }

    @Override public void setClick() {
        tvCommint.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The reason is sent as typed; an empty reason is not stopped here.
                String time = CommentUtil.getTime();
                mPresenter.refundOrder(CommentUtil.getGetSign(time),time,orderList.getOrderNo(),edtInput.getText().toString());
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Dialing happens only once the hotel reply has been stored and carries a
                // non-empty phone number.
                if (orderCommentHotelBean != null && !orderCommentHotelBean.getHotelPhone().isEmpty()){
                    callPhones(orderCommentHotelBean.getHotelPhone());
                }
            }
        });
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void onError(Throwable e) {

    }

    /**
     * Runs after the presenter reports a successful refund; it shows a toast, stores ischange =
     * true through SharedUtil for whatever reads that key, and finishes the activity.
     */
    @Override public void refundOrder(BaseBean<EmptyBean> bean) {
        ToastUtil.showMessage(this,"申请成功");
        SharedUtil.putBoolean(this,"ischange",true);
        finish();
    }


    /**
     * Stores the hotel details for the call button and loads the cover image, after passing its
     * URL through CommonMethod.checkUrl.
     */
    @Override public void getOrderHotel(BaseBean<OrderCommentHotelBean> bean) {
        orderCommentHotelBean = bean.getData();
        Glide.with(this).load(CommonMethod.checkUrl(orderCommentHotelBean.getCoverImage())).into(imgHotel);
    }

    //调用拨号界面
    public void callPhones(String tel){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }
}
