/*
 * Collects a table reservation for one goods item and hands it on for confirmation. initData reads
 * the goods id, name, hotel id, count and unit price from the launching intent and shows the
 * total. The date row opens a day picker that fills choose_time and reserve_date. The time row
 * works only after a date is chosen and offers half-hour slots, skipping past times when the date
 * is today. The confirm button checks the required fields in a fixed order, packs them with the
 * stored token and user id into an OrderRequest, and opens SureReserveOrderActivity, leaving this
 * screen open underneath.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.appupdate.utils.LogUtil;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.HideShowKeyboardUtils;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Of the presenter's view callbacks, only preOrder acts here; the loading, error and order-status
 * callbacks have empty bodies.
 */
public class ReserveOrderActivity extends BaseMvpActivity<GoodsOrderPresenter> implements GoodsOrderContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.et_people_num)
    EditText etPeopleNum;
    @BindView(R.id.reserve_date)
    TextView reserveDate;
    @BindView(R.id.rl_reserve_date)
    RelativeLayout rlReserveDate;
    @BindView(R.id.reserve_time)
    TextView reserveTime;
    @BindView(R.id.rl_reserve_time)
    RelativeLayout rlReserveTime;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_reserve_amount)
    EditText etReserveAmount;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.all_pay_price)
    TextView allPayPrice;
    @BindView(R.id.sure_order)
    Button sureOrder;
    @BindView(R.id.goods_number)
    TextView goodsNumber;

    /**
     * Rebuilt on every tap of the time row, so its hour list always reflects the clock at that
     * moment.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Hour column candidates, unpadded, so a chosen slot reads like "9:30" or "14:00"; each entry
     * must parse as an int for the today filter and the confirm check.
     */
    private String[] time = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11","12","13","14","15","16","17","18","19","20","21","22","23"};
    /**
     * Minute column: bookings fall only on the hour or the half hour.
     */
    private String[] minute = {"00", "30"};
    /**
     * Overwritten in initData from the "goods_num" extra, which falls back to 0, not to this 1.
     */
    private int goodsnum = 1;
    /**
     * Copied into the request as the coupon id; nothing in this class changes it, so it is sent
     * empty.
     */
    private String userCouponId = "";
    private String sex = "先生";
    private String goodsid, goods_name, hotelId;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" stamp of the picked date; it stays empty until a date is chosen,
     * and the time row checks that before opening.
     */
    private String choose_time = "";//选择的日期
    private double goods_price;
    /**
     * Date-only "yyyy-MM-dd" form copied into the request; the date label's text is not what gets
     * submitted.
     */
    private String reserve_date = "";//用于提交的时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void setClick() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        // From Android 6.0 (API 23) the status bar can show dark icons, so it is white with dark
        // font; older versions keep a black bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色
                    .statusBarDarkFont(true)   //状态栏字体颜色-》黑色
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
        goodsid = getIntent().getStringExtra("goods_id");
        goods_name = getIntent().getStringExtra("goods_name");
        hotelId = getIntent().getStringExtra("hotel_id");
        // Missing extras default to 0, so the shown count and total then become 0.
        goodsnum = getIntent().getIntExtra("goods_num", 0);
        goods_price = getIntent().getDoubleExtra("goods_price", 0);
        goodsNumber.setText(goodsnum + "个");
        goodsName.setText(goods_name);
        // The total is count times unit price as a double, e.g. 2 × 88.0 shows "¥ 176.0"; the same
        // product is later sent as finalPay.
        allPayPrice.setText("¥ " + goodsnum * goods_price);
        // The presenter is attached here, before any view callback such as preOrder can arrive.
        mPresenter = new GoodsOrderPresenter();
        mPresenter.attachView(this);
        // These five edit fields are the list that the back button and both pickers pass to the
        // keyboard helper.
        viewList.add(etPhone);
        viewList.add(etMemo);
        viewList.add(etPeopleNum);
        viewList.add(etReserveAmount);
        viewList.add(userName);
        HideShowKeyboardUtils.hideSoftKeyboard(this, viewList);
        LogUtil.i("时间      "
                , "小时=" + DateUtils.getHourOfDay() + "  分" + DateUtils.getMinute());
    }

    /**
     * Presenter callback for a created order: passes its order number with orderType 0 to the pay
     * screen and closes this one.
     */
    @Override
    public void preOrder(BaseBean<OrderBean> data) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", data.getData().getOrderNo());
        bundle.putInt("orderType", 0);
        UIUtil.toNextActivity(ReserveOrderActivity.this, OrederPayAwayActivity.class, bundle);
        finish();
    }

    @Override
    public void queryOrderStatus(BaseBean<PayOrderStatusBean> data) {

    }


    @Override
    public void onError(Throwable t) {

    }


    @OnClick({R.id.back, R.id.rl_reserve_date, R.id.rl_reserve_time, R.id.sure_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                HideShowKeyboardUtils.hideSoftKeyboard(ReserveOrderActivity.this, viewList);
                finish();
                break;
            case R.id.rl_reserve_date:
                HideShowKeyboardUtils.hideSoftKeyboard(ReserveOrderActivity.this, viewList);
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                // Calendar months count from zero, so the start date lowers DateUtils.getMonth()
                // by one; the end date sits in the year ten ahead of the current one.
                Calendar startDate = Calendar.getInstance();
                startDate.set(DateUtils.getYear(), DateUtils.getMonth() - 1, DateUtils.getDay());
                Calendar endDate = Calendar.getInstance();
                endDate.set(DateUtils.getYear() + 10, DateUtils.getMonth(), 1);
                // Only the year, month and day columns are shown, initially set to now; tapping
                // outside does not dismiss the picker.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // One pick stores three forms: display text, the submitted "yyyy-MM-dd"
                        // and the full stamp used to filter hours. A time picked earlier is
                        // cleared when the date changes.
                        reserveTime.setText("");
                        reserveDate.setText(DateUtils.getYMDS(getTime(date)));
                        reserveDate.setTextColor(Color.parseColor("#0B111F"));
                        reserve_date = getTime2(date);
                        choose_time = getTime(date);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setSubmitColor(Color.parseColor("#C0A369"))
                        .setCancelColor(Color.parseColor("#0B111F"))
                        .setContentTextSize(16)
                        .setTitleSize(16)
                        .setTitleText("预定日期")
                        .setOutSideCancelable(false)
                        .isCyclic(false)
                        .setTitleColor(Color.parseColor("#999999"))
                        .setTitleBgColor(Color.parseColor("#F9F9F9"))
                        .setRangDate(startDate, endDate)
                        .setDate(selectedDate)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(true)
                        .build();
                pvTime.show();
                break;
            case R.id.rl_reserve_time:
                HideShowKeyboardUtils.hideSoftKeyboard(ReserveOrderActivity.this, viewList);
                // The time picker filters hours against choose_time, so it must not open before a
                // date exists.
                if (choose_time.isEmpty()) {
                    ToastUtil.showMessage(ReserveOrderActivity.this, "请先选择日期");
                    return;
                }
                initNoLinkOptionsPicker();
                break;
            case R.id.sure_order:
                //组合订单  点击确定下单调到订单详情
                if (etPeopleNum.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请填写就餐人数");
                    return;
                }
                if (reserveDate.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请选择预订日期");
                    return;
                }

                if (reserveTime.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请选择预订时间");
                    return;
                }
                if (userName.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请填写联系人姓名");
                    return;
                }
                if (etPhone.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(this, "请输入手机号");
                    return;
                }
                // The format check comes after the empty check so that each case gets its own
                // message.
                if (!CommonMethod.isTelPhoneNumber(etPhone.getText().toString())) {
                    ToastUtil.showMessage(this, getResources().getString(R.string.input_corret_phone_number));
                    return;
                }

                CommentUtil.getTime();
                // The request carries a single commodity entry built from the intent's goods id
                // and count, both as strings.
                OrderRequest orderRequest = new OrderRequest();
                List<CommodityInfos> commodityInfosList = new ArrayList<>();
                CommodityInfos commodityInfos = new CommodityInfos();
                commodityInfos.setCommodityId(goodsid);
                commodityInfos.setCommodityNum(goodsnum + "");
                commodityInfosList.add(commodityInfos);
                orderRequest.setCommodityInfos(commodityInfosList);
                // This is the same double product as the shown total, turned into a string such as
                // "176.0".
                orderRequest.setFinalPay(goods_price * goodsnum + "");
                orderRequest.setHotelId(hotelId);
                orderRequest.setMemo(etMemo.getText().toString());
                orderRequest.setPayPlatform("1");
                // Token and user id come from shared storage and become empty strings when absent.
                orderRequest.setToken(SharedUtil.getString(this, "token", ""));
                orderRequest.setReserveAmount(etReserveAmount.getText().toString());
                // The submitted date is the yyyy-MM-dd form, while the time is the label text as
                // picked, e.g. "14:30".
                orderRequest.setReserveDate(reserve_date);
                orderRequest.setReserveNum(etPeopleNum.getText().toString());
                orderRequest.setReserveTime(reserveTime.getText().toString());
                orderRequest.setUserCouponId(userCouponId);
                orderRequest.setUserId(SharedUtil.getString(this, "userid", ""));
                orderRequest.setUserName(userName.getText().toString());
                orderRequest.setUserPhone(etPhone.getText().toString());

                Bundle bundle = new Bundle();
                bundle.putSerializable("orderRequest", orderRequest);
                bundle.putString("goodsname", goods_name);
                // This screen is not finished here. SureReserveOrderActivity closes it through
                // AppManager once the user proceeds, and its back button returns here with the
                // form intact.
                UIUtil.toNextActivity(this, SureReserveOrderActivity.class, bundle);
                break;
        }
    }

    //获取yyyy-MM-dd HH:mm:ss格式
    private String getTime(Date date) {
        // A new formatter is made per call and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//注意：月份是MM
        return format.format(date);
    }

    //获取yyyy-MM-dd格式
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//注意：月份是MM
        return format.format(date);
    }


    /**
     * Field initializers run at construction, so this list exists before initData fills it, even
     * though it is declared below the methods.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * 不联动的多级选项
     */
    private void initNoLinkOptionsPicker() {
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<String> options2Items = new ArrayList<>();
        // Example for today at 14:20: hour 14 stays because its :30 slot is still ahead, giving
        // 14–23; at 14:45 the list starts at 15.
        for (int i = 0; i < time.length; i++) {
            if (DateUtils.isToday(choose_time)) {//今天则只初始化当前时间之后的时间
                // The minute column is not filtered here; a past slot of the current hour is
                // refused when the selection is confirmed.
                if (DateUtils.getHourOfDay() == Integer.parseInt(time[i])) {
                    if (DateUtils.getMinute() < 30) {
                        options1Items.add(time[i]);
                    }
                } else if (DateUtils.getHourOfDay() < Integer.parseInt(time[i])) {
                    options1Items.add(time[i]);
                }
            } else {//其余时候初始化全部时间
                options1Items.add(time[i]);
            }
        }
        // Every hour is offered with both minute slots.
        for (int i = 0; i < minute.length; i++) {
            options2Items.add(minute[i]);
        }
        // When today is chosen at 23:30 or later, no hour survives, so a toast is shown and the
        // picker is not built.
        if (options1Items.isEmpty()) {
            ToastUtil.showMessage(ReserveOrderActivity.this, "今天已无可预订时间");
            return;
        }
        pvNoLinkOptions = new OptionsPickerBuilder(ReserveOrderActivity.this, new OnOptionsSelectListener() {
            // Rejects a slot already passed in the current hour: at 14:20, 14:00 is refused (20 >=
            // 0) while 14:30 is accepted. options1 and option2 index the filtered lists, not the
            // full arrays.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //通过转化字符串
                if (DateUtils.isToday(choose_time)
                        && DateUtils.getHourOfDay() == Integer.parseInt(options1Items.get(options1))
                        && DateUtils.getMinute() >= Integer.parseInt(options2Items.get(option2))) {
                    ToastUtil.showMessage(ReserveOrderActivity.this, "请选择当前时间之后的时间");
                    return;
                }
                // Writing this label is what satisfies the confirm button's reservation-time
                // check.
                reserveTime.setText(options1Items.get(options1) + ":" + options2Items.get(option2));
                reserveTime.setTextColor(Color.parseColor("#0B111F"));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(Color.parseColor("#C0A369"))
                .setCancelColor(Color.parseColor("#0B111F"))
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("预定日期")
                .setOutSideCancelable(false)
                .setTitleColor(Color.parseColor("#999999"))
                .setTitleBgColor(Color.parseColor("#F9F9F9"))
                .build();
        // Two independent columns, hours and minutes; the third is null, so only two columns
        // appear.
        pvNoLinkOptions.setNPicker(options1Items, options2Items, null);
        pvNoLinkOptions.show();
    }
}
