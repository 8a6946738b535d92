/*
 * Shows one goods item from intent extras, lets the user change the quantity and pick a coupon,
 * and keeps the subtotal and the amount to pay in step on screen. Quantity changes, coupon results
 * and the pay button all run through the click and result handlers, which share goodsnum,
 * reduceAmount and userCouponId as the order state. Coupon picking opens UseYhqActivity with
 * request code 12000 and reads the choice back only when it returns result code 12001. Pressing
 * pay validates the contact fields, packs the state into an OrderRequest and hands it to
 * OrederPayActivity2, while the presenter's preOrder callback opens OrederPayAwayActivity with the
 * returned order number.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.hotel.ordernew.UseYhqActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.HideShowKeyboardUtils;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.utils.glide.GlideImageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsOrderActivity extends BaseMvpActivity<GoodsOrderPresenter> implements GoodsOrderContract.View {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_introduction)
    TextView goodsIntroduction;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.jie)
    Button jie;
    @BindView(R.id.jia)
    Button jia;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.rl_yhq)
    RelativeLayout rlYhq;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.sure_pay_price)
    TextView surePayPrice;
    @BindView(R.id.sure_pay)
    Button surePay;
    @BindView(R.id.goodsnumber)
    TextView goodsnumber;
    private String goods_img;
    private String goods_name;
    private String goodsid;
    private double goods_price;
    private String goods_introduction;
    private String hotel_name;
    private String hotelId;
    /**
     * Overwritten in initData by the goods_num extra, which defaults to 0 when missing, so this 1
     * only holds until then.
     */
    private int goodsnum = 1;
    private int saleType = 0;
    private String typeId;
    private YhqListRes yhqListRes;
    /**
     * Empty string means no coupon is chosen; it is sent as is in the order request.
     */
    private String userCouponId = "";
    /**
     * Coupon discount kept as text and parsed with Double.parseDouble at each price update, so it
     * must stay a parseable number; "0" means no discount.
     */
    private String reduceAmount = "0";
    /**
     * The three input fields handed to the keyboard helper in initData.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    public void initView() {
        // Dark status bar icons need API 23, so older devices get a black status bar instead of
        // white with dark font.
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
    }

    @Override
    public void initData() {
        goodsid = (getIntent().getStringExtra("goods_id"));
        goods_img = (getIntent().getStringExtra("goods_img"));
        goods_name = (getIntent().getStringExtra("goods_name"));
        goods_introduction = (getIntent().getStringExtra("goods_introduction"));
        typeId = (getIntent().getStringExtra("typeId"));
        hotel_name = (getIntent().getStringExtra("hotel_name"));
        hotelId = (getIntent().getStringExtra("hotel_id"));
        // A missing extra gives 0 items, and a missing goods_price gives 0.0 prices below.
        goodsnum = (getIntent().getIntExtra("goods_num", 0));
        goods_price = getIntent().getDoubleExtra("goods_price", 0);
        goodsIntroduction.setText(goods_introduction);
        goodsName.setText(goods_name);
        className.setText(hotel_name + "酒店");
        GlideImageUtil.getInstance().showRoundImageView(this, goods_img, goodsImg, 8);
        price.setText("¥ " + goods_price);
        // Both totals start without a discount; for example, 2 items at 15.5 show ¥ 31.0 in each.
        allPrice.setText("¥ " + goodsnum * goods_price);
        surePayPrice.setText("¥ " + goodsnum * goods_price);
        goodsnumber.setText(goodsnum + "");
        // The presenter is created and attached here, so its preOrder results reach this view.
        mPresenter = new GoodsOrderPresenter();
        mPresenter.attachView(this);
        viewList.add(etPhone);
        viewList.add(etMemo);
        viewList.add(userName);
        HideShowKeyboardUtils.hideSoftKeyboard(this, viewList);

    }

    /**
     * Only the order number and order type 0 go to the pay-method screen, and this screen closes
     * so that going back does not return to it.
     */
    @Override
    public void preOrder(BaseBean<OrderBean> bean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", bean.getData().getOrderNo());
        bundle.putInt("orderType", 0);
        UIUtil.toNextActivity(this, OrederPayAwayActivity.class, bundle);
        finish();
    }

    @Override
    public void setClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked to the layout's views; this runs only after
        // the superclass onCreate returns.
        ButterKnife.bind(this);
    }


    @Override
    public void queryOrderStatus(BaseBean<PayOrderStatusBean> bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12000 is the request code used by the coupon row click and 12001 the result code that
        // carries a chosen coupon; any other result leaves the current coupon in place.
        if (requestCode == 12000) {
            if (resultCode == 12001) {
                Bundle bundle = data.getBundleExtra("yhqs");
                yhqListRes = (YhqListRes) bundle.getSerializable("yhq");
                userCouponId = yhqListRes.getId();
                tvYhq.setText("-¥" + yhqListRes.getReduceAmount());
                reduceAmount = yhqListRes.getReduceAmount();
                // Amount to pay is the subtotal minus the discount: 2 x 30.0 with a coupon of 10
                // shows ¥ 50.0. The subtotal line is left unchanged.
                surePayPrice.setText("¥ " + (goods_price * goodsnum - Double.parseDouble(yhqListRes.getReduceAmount())));
            }
        }
    }

    @OnClick({R.id.back, R.id.jie, R.id.jia, R.id.rl_yhq, R.id.sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jie:
                // The quantity cannot drop below 1 here; at 1 a toast is shown instead.
                if (goodsnum < 2) {
                    ToastUtil.showMessage(this, "数量不能为0");
                } else {
                    goodsnum--;
                    // Drops the coupon once the new subtotal is below its discount, so the amount
                    // to pay cannot go negative. For example, at 30.0 each with a coupon of 50,
                    // going from 2 to 1 gives 30 < 50, which clears it and shows ¥ 30.0.
                    if (goods_price * goodsnum < Double.parseDouble(reduceAmount)) {
                        yhqListRes = null;
                        userCouponId = "";
                        reduceAmount = "0";
                        tvYhq.setText("");
                    }
                    goodsnumber.setText(goodsnum + "");
                    allPrice.setText("¥ " + goodsnum * goods_price);
                    surePayPrice.setText("¥ " + (goods_price * goodsnum - Double.parseDouble(reduceAmount)));
                }
                break;
            case R.id.jia:
                // Only the decrement path checks the coupon, since the subtotal only grows here.
                goodsnum++;
                goodsnumber.setText(goodsnum + "");
                allPrice.setText("¥ " + goodsnum * goods_price);
                surePayPrice.setText("¥ " + (goods_price * goodsnum - Double.parseDouble(reduceAmount)));
                break;
            case R.id.rl_yhq:
                Bundle bundle = new Bundle();
                bundle.putString("hotelId", hotelId);
                // The coupon screen gets the current undiscounted subtotal, roomId "0", type "1"
                // and typeId as the commodity type; request code 12000 matches onActivityResult.
                bundle.putString("amount", (goods_price * goodsnum) + "");
                bundle.putString("roomId", "0");
                bundle.putString("type", "1");
                bundle.putString("commodityTypeId", typeId);
                UIUtil.toNextActivity(this, UseYhqActivity.class, bundle, 12000);
                break;
            case R.id.sure_pay:
                // Checks run in order: name, empty phone, phone format. The first failure shows a
                // toast and stops without leaving the screen.
                if (userName.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请填写联系人姓名");
                    return;
                }
                if (etPhone.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请输入手机号");
                    return;
                }
                if (!CommonMethod.isTelPhoneNumber(etPhone.getText().toString())) {
                    ToastUtil.showMessage(this, getResources().getString(R.string.input_corret_phone_number));
                    return;
                }
                CommentUtil.getTime();
                OrderRequest orderRequest = new OrderRequest();
                // Holds a single entry: this screen orders one goods item with the chosen
                // quantity.
                List<CommodityInfos> commodityInfosList = new ArrayList<>();
                CommodityInfos commodityInfos = new CommodityInfos();
                commodityInfos.setCommodityId(goodsid);
                commodityInfos.setCommodityNum(goodsnum + "");
                commodityInfosList.add(commodityInfos);
                orderRequest.setCommodityInfos(commodityInfosList);
                // Computed with BigDecimal from the decimal text of each double, so binary
                // rounding noise stays out of the sent amount. For example, 0.1 x 3 gives 0.3
                // here, while the double product shown on screen is 0.30000000000000004.
                orderRequest.setFinalPay(BigDecimal.valueOf(goods_price).multiply(BigDecimal.valueOf(goodsnum))
                        .subtract(BigDecimal.valueOf(Double.parseDouble(reduceAmount))).toPlainString());
                orderRequest.setHotelId(hotelId);
                orderRequest.setMemo(etMemo.getText().toString());
                // Token and user id come from shared preferences and are empty when not stored.
                orderRequest.setToken(SharedUtil.getString(this, "token", ""));
                orderRequest.setPayPlatform("1");
                // Reservation fields are sent blank for this goods order.
                orderRequest.setReserveAmount("");
                orderRequest.setReserveDate("");
                orderRequest.setReserveNum("");
                orderRequest.setReserveTime("");
                orderRequest.setUserCouponId(userCouponId);
                orderRequest.setUserId(SharedUtil.getString(this, "userid", ""));
                orderRequest.setUserName(userName.getText().toString());
                orderRequest.setUserPhone(etPhone.getText().toString());
                Bundle mdbundle = new Bundle();
                mdbundle.putSerializable("orderRequest", orderRequest);
                // The screen closes after the hand-off, so the pay screen holds the request from
                // here on.
                UIUtil.toNextActivity(GoodsOrderActivity.this, OrederPayActivity2.class, mdbundle);
                finish();
                break;

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order;
    }

}
