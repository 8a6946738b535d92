/*
 * Runs the booking form for one hotel room: it shows the live price, collects guest, contact,
 * invoice, coupon and add-on service choices, and submits the order. initView reads the stay from
 * the launching Intent and asks the presenter for a first price quote. The presenter answers
 * through orderInfoInit, which refreshes the price labels on every reply but fills the form and
 * builds the service list only on the first one. Changes to the dates, the room count, service
 * quantities or the coupon all go through updateInit, which re-quotes with the current rooms,
 * dates, coupon JSON and service JSON. Commit checks name and phone, builds the order from the
 * latest quote and the selections, and payOrder moves on to payment.
 */
package com.obtaren.yinji.hotel.order;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.ExpenseDetailVoList;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.bean.GbDetailRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.InfoInvioceVo;
import com.obtaren.yinji.bean.OrderInfoInitRes;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderInitRequest;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.bean.YhqRequest;
import com.obtaren.yinji.hotel.GbAdapter;
import com.obtaren.yinji.hotel.HotelSelectTime;
import com.obtaren.yinji.hotel.order.fp.SelectFpActivity;
import com.obtaren.yinji.hotel.order.rzr.SelectRzrActivity;
import com.obtaren.yinji.hotel.ordernew.UseYhqActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.CenterDetailDialog;
import com.obtaren.yinji.widget.SelectRoomDialog;
import com.obtaren.yinji.widget.TsDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * The View side of OrderInitContract: the presenter delivers quote and order results back through
 * orderInfoInit and payOrder.
 */
public class OrderInitActivityA extends BaseMvpActivity<OrderInitPresenter> implements OrderInitContract.View {
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_r_2)
    TextView tvPrice;
    @BindView(R.id.tv_tips_vip)
    TextView tvTipsVip;
    @BindView(R.id.ll_b_t)
    LinearLayout llDate;
    /**
     * Check-in and check-out dates as date-only strings; every request appends " 00:00:00" to
     * them. The calendar result in onActivityResult replaces both.
     */
    private String startDate;
    private String endDate;
    @BindView(R.id.tv_intime)
    TextView tvInTime;
    @BindView(R.id.tv_outTime)
    TextView tvOutTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    /**
     * Opaque positions that are only passed to HotelSelectTime and stored back from its result;
     * nothing else here reads them.
     */
    private int startPoint = 0;
    private int endPoint = 0;
    private String hotelId;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_init_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_room_detail)
    TextView tvDetail;
    @BindView(R.id.rl_yhq)
    RelativeLayout rlYhq;
    /**
     * The room being booked, read from the Intent. It must be present, because its id goes into
     * every quote and order request without a null check.
     */
    private HotelRoomRes hotelRoomRes;
    /**
     * Latest quote from the presenter. It stays null until the first reply, which is why the
     * coupon and commit clicks return early.
     */
    private OrderInfoInitRes orderInfoInitRes;
    /**
     * Price breakdown rows shown in the bottom popup; null until the first quote arrives.
     */
    private ArrayList<ExpenseDetailVoList> expenseDetailVoLists;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_person)
    ImageView imgPerson;
    @BindView(R.id.ll_delete_prerson)
    LinearLayout llDeletePerson;
    @BindView(R.id.ll_delete_phone)
    LinearLayout llDeletePhone;
    @BindView(R.id.edt_emo)
    EditText edtEmo;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Last results returned by the guest, invoice and coupon pickers, kept only to copy their
     * fields out.
     */
    private RzrRes rzrRes;
    private FpRes fpRes;
    private YhqListRes yhqListRes;
    @BindView(R.id.img_txl)
    ImageView imgTxl;
    @BindView(R.id.tv_fp_title)
    TextView tvFpTitle;
    @BindView(R.id.recyclerView_gb)
    RecyclerView recyclerViewGb;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created once, on the first quote. Later quotes never replace its list, so service quantities
     * the user sets survive re-quoting.
     */
    private GbAdapter gbAdapter;
    /**
     * JSON of the chosen coupon, or the empty string for no coupon. updateInit treats empty as
     * "drop the coupon".
     */
    private String yhqDetail = "";
    /**
     * JSON array of the add-on services whose count is above zero. It stays "" until the first
     * service tap, and becomes "[]" once every count is back to zero.
     */
    private String gbDetail = "";
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_yhq_price)
    TextView tvYhqPrice;
    @BindView(R.id.ll_select_room)
    LinearLayout llSelectRoom;
    @BindView(R.id.rl_fp)
    RelativeLayout llFp;
    private ArrayList<GbDetailRequest> gbDetailRequests;
    /**
     * Holds the most recent price breakdown popup.
     */
    private PopupWindow popupWindow;
    /**
     * Cleared by the first quote so that later quotes do not overwrite typed fields or rebuild the
     * service adapter.
     */
    private boolean isFirst = true;
    /**
     * Room count. It starts at 1 to match the "1" sent by the first quote in initView.
     */
    private int rooms = 1;
    /**
     * Coupon used by the order. Filled from the coupon picker and replaced by an empty instance
     * whenever updateInit runs without a coupon, so commit then sends "" for coupon id and price.
     */
    private YhqRequest yhqRequest = new YhqRequest();
    /**
     * Invoice company and tax code sent with the order, taken from the first quote or from
     * SelectFpActivity.
     */
    private InfoInvioceVo infoInvioceVo = new InfoInvioceVo();
    @BindView(R.id.ll_ts)
    LinearLayout llTs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_init_a;
    }

    @Override
    public void initView() {
        // From API 23 the status bar is white with dark icons; older versions get a black bar,
        // where dark icons are not available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)   //状态栏字体是深色
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();  //初始化
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true)
                    .init();
        }
        // The view is attached before the first request so that the presenter's callback has a
        // view to reach.
        mPresenter = new OrderInitPresenter();
        mPresenter.attachView(this);
        endDate = getIntent().getStringExtra("outTime");
        startDate = getIntent().getStringExtra("inTime");
        startPoint = getIntent().getIntExtra("startPoint", 0);
        endPoint = getIntent().getIntExtra("endPoint", 0);
        hotelId = getIntent().getStringExtra("hotelId");
        // Dates and points come back unchanged from the previous screen; the room is a
        // Serializable extra.
        hotelRoomRes = (HotelRoomRes) getIntent().getSerializableExtra("HotelRoomRes");
        String time = CommentUtil.getTime();
        // First quote: always one room, with no coupon and no services. Its reply triggers
        // orderInfoInit with isFirst still true.
        OrderInitRequest orderInitRequest = new OrderInitRequest();
        orderInitRequest.setRooms("1");
        orderInitRequest.setHotelId(hotelId);
        orderInitRequest.setInTime(startDate + " 00:00:00");
        orderInitRequest.setOutTime(endDate + " 00:00:00");
        orderInitRequest.setRoomId(hotelRoomRes.getId());
        orderInitRequest.setUserId(SharedUtil.getString(this, "userid", ""));
        orderInitRequest.setCouponOrderVoStr("");
        orderInitRequest.setOrderHotelServiceListStr("");
        // The JSON body and the same timestamp are passed together so that the signature matches
        // the body that is sent.
        String body = new Gson().toJson(orderInitRequest);
        mPresenter.orderInfoInit(CommentUtil.getBodySign(body, time), time, orderInitRequest, Contacts.vs);

        // Only the layout manager is set here; the adapter is attached once the first quote
        // supplies the service list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewGb.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        // Shows the stay from the Intent extras; "共 N 晚" reads "N nights in total", with N taken
        // from DateUtils.getCutDay.
        tvInTime.setText(DateUtils.getMD2(startDate));
        tvOutTime.setText(DateUtils.getMD2(endDate));
        tvTotalTime.setText("共 " + DateUtils.getCutDay(startDate, endDate) + " 晚");
        // Shows the clear-name button only while the name field has text; llDeletePerson empties
        // it in setClick.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    llDeletePerson.setVisibility(View.VISIBLE);
                } else {
                    llDeletePerson.setVisibility(View.GONE);
                }
            }
        });
        // Same show-when-non-empty rule for the phone clear button.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    llDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    llDeletePhone.setVisibility(View.GONE);
                }
            }
        });
        edtEmo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Memo length goes into the text_num_3 format; for example, 12 typed characters
                // format that string with 12.
                String s = getString(R.string.text_num_3, editable.length());
                tvNumber.setText(s);
            }
        });

    }

    @Override
    public void setClick() {
        llSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeds the room dialog with the current count so that it opens on the existing
                // choice.
                setNickDialog(rooms);
            }
        });
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1000; onActivityResult accepts the answer only with result code
                // 10000, then re-quotes.
                Bundle bundle = new Bundle();
                bundle.putString("startTime", startDate);
                bundle.putString("endTime", endDate);
                bundle.putInt("startPoint", startPoint);
                bundle.putInt("endPoint", endPoint);
                UIUtil.toNextActivity(OrderInitActivityA.this, HotelSelectTime.class, bundle, 1000);
            }
        });
        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until the first quote has supplied the breakdown.
                if (expenseDetailVoLists != null) {
                    showPopBottom(expenseDetailVoLists);
                }
            }
        });
        rlYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderInfoInitRes == null) {
                    return;
                }
                // The coupon list is filtered by hotel, room and the quote's original price (not
                // the final price). The answer comes back as 12001 (chosen) or 12002 (cleared).
                Bundle bundle = new Bundle();
                bundle.putString("hotelId", hotelId);
                bundle.putString("amount", orderInfoInitRes.getOriginalPrice());
                bundle.putString("roomId", hotelRoomRes.getId());
                bundle.putString("type", "0");
                bundle.putString("commodityTypeId", "");
                UIUtil.toNextActivity(OrderInitActivityA.this, UseYhqActivity.class, bundle, 12000);
            }
        });
        llFp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invoice picker: request 11000, result 11001 carries the company and tax code.
                UIUtil.toNextActivity(OrderInitActivityA.this, SelectFpActivity.class, 11000);
            }
        });
        llDeletePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtName.setText("");
            }
        });
        llDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtPhone.setText("");
            }
        });
        imgPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved-guest picker: request 13000, result 13001 fills name and phone.
                UIUtil.toNextActivity(OrderInitActivityA.this, SelectRzrActivity.class, 13000);
            }
        });
        imgTxl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contacts picker opens only after READ_CONTACTS is granted; see
                // requestPermision.
                requestPermision();
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CenterDetailDialog(OrderInitActivityA.this).builder(hotelRoomRes).show();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: name, then phone (non-empty, with the trimmed text passing
                // isTelPhoneNumber), then the quote. Only the first two show a message; a missing
                // quote returns silently.
                if (edtName.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(OrderInitActivityA.this, "请输入入住人");
                    return;
                }
                if (edtPhone.getText().toString().isEmpty() || !CommentUtil.isTelPhoneNumber(edtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage(OrderInitActivityA.this, "请输入正确联系电话");
                    return;
                }
                if (orderInfoInitRes == null) {
                    return;
                }
                // Fresh timestamp for this request's signature, separate from the quote's.
                String time = CommentUtil.getTime();

                OrderInitNewRequest orderInitRequest = new OrderInitNewRequest();
                // VIP level, total and final pay come from the last completed quote, so they
                // reflect the most recent updateInit reply.
                orderInitRequest.setVipLevel(orderInfoInitRes.getVipLevel());
                orderInitRequest.setHotelId(hotelId);
                orderInitRequest.setRoomId(hotelRoomRes.getId());
                // Coupon and invoice fields fall back to "" when nothing was chosen or the coupon
                // was cleared.
                orderInitRequest.setCouponId(yhqRequest.getId() != null ? yhqRequest.getId() : "");
                orderInitRequest.setDays(DateUtils.getCutDay(startDate, endDate) + "");
                orderInitRequest.setInTime(startDate + " 00:00:00");
                orderInitRequest.setOutTime(endDate + " 00:00:00");
                orderInitRequest.setRooms(rooms + "");
                orderInitRequest.setUserId(SharedUtil.getString(OrderInitActivityA.this, "userid", ""));
                orderInitRequest.setUserName(edtName.getText().toString());
                orderInitRequest.setPhone(edtPhone.getText().toString());
                orderInitRequest.setTotalPay(orderInfoInitRes.getTotalPay());
                orderInitRequest.setFinalPay(orderInfoInitRes.getFinalPay());
                orderInitRequest.setTaxcode(infoInvioceVo.getTaxcode() != null ? infoInvioceVo.getTaxcode() : "");
                orderInitRequest.setCompany(infoInvioceVo.getCompany() != null ? infoInvioceVo.getCompany() : "");
                // Services go as the same JSON string last used for quoting.
                orderInitRequest.setHotelServiceVoListStr(gbDetail);
                orderInitRequest.setMemo(edtEmo.getText().toString());
                orderInitRequest.setCouponPrice(yhqRequest.getCouponPrice() != null ? yhqRequest.getCouponPrice() : "");
                // Stored as an int; when absent it is sent as "-1".
                orderInitRequest.setUnionId(SharedUtil.getInt(OrderInitActivityA.this, "unionHotelId", -1) + "");
                orderInitRequest.setPayPlatform("1");
                String body = new Gson().toJson(orderInitRequest);
                mPresenter.payOrder(CommentUtil.getBodySign(body, time), time, orderInitRequest, Contacts.vs);
            }
        });
        llTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TsDialog(OrderInitActivityA.this).show();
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
    public void orderInfoInit(BaseBean<OrderInfoInitRes> data) {
        // Every reply replaces the cached quote and refreshes the hotel name, final price,
        // breakdown and VIP texts.
        orderInfoInitRes = data.getData();
        tvHotelName.setText(orderInfoInitRes.getHotelName());
        tvPrice.setText(CommonMethod.getNormalPrice(orderInfoInitRes.getFinalPay()));
        expenseDetailVoLists = data.getData().getExpenseDetailVoList();
        tvVipName.setText(data.getData().getVipName());
        tvTipsVip.setText(getString(R.string.order_vip_tips, CommonMethod.checkPrice(data.getData().getFinalPay())));
        // The first reply alone prefills the guest and invoice fields and builds the service list.
        // Later replies would otherwise erase the user's edits and reset the quantities.
        if (isFirst) {
            isFirst = false;
            // Assumes the first reply carries a non-null invoice object; each of its fields is
            // copied only when present.
            if (orderInfoInitRes.getInfoInvioceVo().getName() != null) {
                edtName.setText(orderInfoInitRes.getInfoInvioceVo().getName());
            }
            // Company and tax code are copied together, and only when a company exists.
            if (orderInfoInitRes.getInfoInvioceVo().getCompany() != null) {
                infoInvioceVo.setCompany(orderInfoInitRes.getInfoInvioceVo().getCompany());
                infoInvioceVo.setTaxcode(orderInfoInitRes.getInfoInvioceVo().getTaxcode());
            }
            if (orderInfoInitRes.getInfoInvioceVo().getPhone() != null) {
                edtPhone.setText(orderInfoInitRes.getInfoInvioceVo().getPhone());
            }
            if (orderInfoInitRes.getInfoInvioceVo().getCompany() != null) {
                tvFpTitle.setText(orderInfoInitRes.getInfoInvioceVo().getCompany());
            }

            // The response's service objects back the adapter, and their counts are the source
            // that gbDetail is rebuilt from.
            gbAdapter = new GbAdapter(R.layout.item_gb, data.getData().getHotelServiceVoList());
            gbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.tv_detail:
                            Bundle bundle = new Bundle();
                            // Opens the detail screen with the tapped service object.
                            bundle.putSerializable("hotelServiceVoList", gbAdapter.getData().get(i));
                            UIUtil.toNextActivity(OrderInitActivityA.this, GbDetailActivity.class, bundle);
                            break;
                        // Raises the tapped count by one, then rebuilds the list from every item
                        // with a count above zero. Example: counts A=0 and B=1; tapping A gives
                        // A=1 and B=1, so two entries are serialized.
                        case R.id.img_add:
                            int k = gbAdapter.getData().get(i).getCount();
                            gbAdapter.getData().get(i).setCount(k + 1);
                            gbDetailRequests = new ArrayList<>();
                            gbAdapter.notifyDataSetChanged();
                            for (int index = 0; index < gbAdapter.getData().size(); index++) {
                                if (gbAdapter.getData().get(index).getCount() > 0) {
                                    GbDetailRequest gbDetailRequest = new GbDetailRequest();
                                    gbDetailRequest.setNumbers(gbAdapter.getData().get(index).getCount());
                                    gbDetailRequest.setId(gbAdapter.getData().get(index).getId());
                                    gbDetailRequest.setName(gbAdapter.getData().get(index).getName());
                                    gbDetailRequest.setPrice(gbAdapter.getData().get(index).getPrice());
                                    gbDetailRequests.add(gbDetailRequest);
                                }
                            }
                            gbDetail = new Gson().toJson(gbDetailRequests);
                            // Clearing yhqDetail makes updateInit reset yhqRequest, so the coupon
                            // is dropped from both the re-quote and the later order.
                            yhqDetail = "";
                            tvYhqPrice.setText("");
                            updateInit(yhqDetail, gbDetail);
                            break;
                        // A tap at zero does nothing and sends no request. Lowering the last item
                        // to zero serializes an empty list as "[]".
                        case R.id.img_jianshao:
                            int j = gbAdapter.getData().get(i).getCount();
                            if (j > 0) {
                                gbAdapter.getData().get(i).setCount(j - 1);
                                gbAdapter.notifyDataSetChanged();
                                gbDetailRequests = new ArrayList<>();
                                for (int index = 0; index < gbAdapter.getData().size(); index++) {
                                    if (gbAdapter.getData().get(index).getCount() > 0) {
                                        GbDetailRequest gbDetailRequest = new GbDetailRequest();
                                        gbDetailRequest.setNumbers(gbAdapter.getData().get(index).getCount());
                                        gbDetailRequest.setId(gbAdapter.getData().get(index).getId());
                                        gbDetailRequest.setName(gbAdapter.getData().get(index).getName());
                                        gbDetailRequest.setPrice(gbAdapter.getData().get(index).getPrice());
                                        gbDetailRequests.add(gbDetailRequest);
                                    }
                                }
                                gbDetail = new Gson().toJson(gbDetailRequests);
                                yhqDetail = "";
                                tvYhqPrice.setText("");
                                updateInit(yhqDetail, gbDetail);
                            }
                            break;
                    }
                }
            });
            recyclerViewGb.setAdapter(gbAdapter);
        }
    }

    @Override
    public void payOrder(BaseBean<String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", data.getData());
        bundle.putInt("orderType", 0);
        UIUtil.toNextActivity(this, OrederPayAwayActivity.class, bundle);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New dates and points from the calendar; the night count is redrawn, the coupon is
        // cleared and the stay is re-quoted with the current services.
        if (requestCode == 1000 && resultCode == 10000) {
            startDate = data.getStringExtra("startdate");
            endDate = data.getStringExtra("enddate");
            startPoint = data.getIntExtra("sPoint", 0);
            endPoint = data.getIntExtra("ePoint", 0);
            tvInTime.setText(DateUtils.getMD2(startDate));
            tvOutTime.setText(DateUtils.getMD2(endDate));
            tvTotalTime.setText("共 " + DateUtils.getCutDay(startDate, endDate) + " 晚");
            yhqDetail = "";
            tvYhqPrice.setText("");
            updateInit(yhqDetail, gbDetail);
        } else if (requestCode == 48) {
            if (data != null) {
                String phoneNum = null;
                String contactName = null;
                // 获取返回的数据
                Uri uri = data.getData();
                if (uri != null) {
                    // 查询选中联系人的姓名和号码
                    Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    // When the cursor has several rows, the last row's name and number win.
                    while (cursor.moveToNext()) {  // 循环一行一行查询
                        contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));// 获取联系人的姓名
                        phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)); // 获取联系人的手机号
                    }
                    cursor.close();
                    if (phoneNum != null) {
                        // Dashes become spaces and then all spaces are removed; for example,
                        // "12-34 56" becomes "123456".
                        phoneNum = phoneNum.replaceAll("-", " ").replaceAll(" ", "");
                    }
                    // Name and phone are filled only for a valid number; otherwise a toast shows
                    // and both fields keep their values.
                    if (CommentUtil.isTelPhoneNumber(phoneNum)) {
                        edtPhone.setText(phoneNum);
                        edtName.setText(contactName);
                    } else {
                        ToastUtil.showMessage(OrderInitActivityA.this, "请选择正确手机号码");
                    }
                }
            }
        } else if (requestCode == 13000 && resultCode == 13001) {
            // The guest arrives in the "rzrs" bundle under "rzr" and overwrites both fields; no
            // re-quote is made.
            Bundle bundle = data.getBundleExtra("rzrs");
            rzrRes = (RzrRes) bundle.getSerializable("rzr");
            edtName.setText(rzrRes.getName());
            edtPhone.setText(rzrRes.getPhone());
        } else if (requestCode == 11000 && resultCode == 11001) {
            // Invoice choice updates the title and the values sent at commit; the price is not
            // re-quoted.
            Bundle bundle = data.getBundleExtra("fps");
            fpRes = (FpRes) bundle.getSerializable("fp");
            tvFpTitle.setText(fpRes.getCompany());
            infoInvioceVo.setCompany(fpRes.getCompany());
            infoInvioceVo.setTaxcode(fpRes.getTaxcode());
        } else if (requestCode == 12000 && resultCode == 12001) {
            // Copies the coupon into yhqRequest, serializes it for quoting and shows the
            // reduction; for example, reduceAmount "20" is shown as "-¥20".
            Bundle bundle = data.getBundleExtra("yhqs");
            yhqListRes = (YhqListRes) bundle.getSerializable("yhq");
            yhqRequest.setCouponName(yhqListRes.getCouponName());
            yhqRequest.setCouponPrice(yhqListRes.getReduceAmount());
            yhqRequest.setBaseAmount(yhqListRes.getBaseAmount());
            yhqRequest.setId(yhqListRes.getId());
            yhqDetail = new Gson().toJson(yhqRequest);
            String i = "-¥" + yhqListRes.getReduceAmount();
            tvYhqPrice.setText(i);
            updateInit(yhqDetail, gbDetail);
        } else if (requestCode == 12000 && resultCode == 12002) {
            // Result 12002 clears the coupon, and the re-quote resets yhqRequest.
            yhqDetail = "";
            tvYhqPrice.setText("");
            updateInit(yhqDetail, gbDetail);
        }
    }

    /**
     * 获取通讯录
     */
    private void requestPermision() {
        // requestEach emits one Permission for the single requested permission, with three
        // outcomes: granted opens the picker; denied with a rationale only logs; denied for good
        // offers a dialog.
        RxPermissions rxPermissions = new RxPermissions(OrderInitActivityA.this);
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Log.d("permission", permission.name + " is granted.");
                            Intent intent = new Intent();
                            // Picks from the phone-number list type, so the returned Uri points at
                            // a phone row with a name and number; the result comes back as request
                            // 48.
                            intent.setAction("android.intent.action.PICK");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setType("vnd.android.cursor.dir/phone_v2");
                            startActivityForResult(intent, 48);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d("permission", permission.name + " iis denied..");
                            AlertDialog alertDialog = new AlertDialog(OrderInitActivityA.this).setTitle("打开通讯录权限未授权，请先手动授权").setButtons("取消", "授权");
                            alertDialog.show();
                            alertDialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the right button (授权) opens the app's system settings;
                                    // the other button does nothing here.
                                    if (v.getId() == R.id.btn_right) {
                                        //进入到这里代表没有权限. 跳转至系统设置页面
                                        CommonMethod.goIntentSetting(OrderInitActivityA.this);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 刷新页面
     *
     * @param couponOrderVoStr         优惠券信息
     * @param orderHotelServiceListStr 酒店服务信息
     */
    private void updateInit(String couponOrderVoStr, String orderHotelServiceListStr) {
        // Re-quotes the stay with the current room count, dates and the given coupon and service
        // JSON; the reply lands in orderInfoInit, where isFirst is already false.
        String time = CommentUtil.getTime();
        if (couponOrderVoStr.isEmpty()) {
            // A dropped coupon also leaves the order that is sent.
            yhqRequest = new YhqRequest();
        }
        // Mirrors the first quote in initView, except that rooms and both JSON strings reflect the
        // current choices.
        OrderInitRequest orderInitRequest = new OrderInitRequest();
        orderInitRequest.setRooms(rooms + "");
        orderInitRequest.setHotelId(hotelId);
        orderInitRequest.setInTime(startDate + " 00:00:00");
        orderInitRequest.setOutTime(endDate + " 00:00:00");
        orderInitRequest.setRoomId(hotelRoomRes.getId());
        orderInitRequest.setUserId(SharedUtil.getString(OrderInitActivityA.this, "userid", ""));
        orderInitRequest.setCouponOrderVoStr(couponOrderVoStr);
        orderInitRequest.setOrderHotelServiceListStr(orderHotelServiceListStr);
        String body1 = new Gson().toJson(orderInitRequest);
        mPresenter.orderInfoInit(CommentUtil.getBodySign(body1, time), time, orderInitRequest, Contacts.vs);
    }

    private String getOrderSign(String time, String company, String couponId, String couponPrice, String hotelId, String roomId, String days, String inTime, String outTime,
                                String rooms, String userId, String userName, String phone, String finalPay, String memo, String totalPay, String taxcode, String hotelServiceVoListStr, String vipLevel) {
        StringBuilder sb = new StringBuilder("t=");
        sb.append(time);
        sb.append("&");
        String key1 = "company" + company + "couponId" + couponId + "couponPrice" + couponPrice + "days" + days + "finalPay"
                + finalPay + "hotelId" + hotelId + "hotelServiceVoListStr" + hotelServiceVoListStr + "inTime" + inTime + "memo" + memo +
                "outTime" + outTime + "phone" + phone + "roomId" + roomId + "rooms" + rooms + "taxcode" + taxcode + "totalPay" + totalPay
                + "userId" + userId + "userName" + userName + "vipLevel" + vipLevel;
        sb.append(CommentUtil.getSign(key1));
        sb.append("&YOUR_SIGN_SALT");
        return MD5Util.md5(sb.toString());
    }

    private String getSign(String time, String couponOrderVoStr, String hotelId, String inTime, String outTime, String orderHotelServiceListStr, String roomId, String rooms, String userId) {
        StringBuilder sb = new StringBuilder("t=");
        sb.append(time);
        sb.append("&");
        String key1 = "couponOrderVoStr" + couponOrderVoStr + "hotelId" + hotelId + "inTime" + inTime + "orderHotelServiceListStr"
                + orderHotelServiceListStr + "outTime" + outTime + "roomId" + roomId + "rooms" + rooms + "userId" + userId;
        sb.append(CommentUtil.getSign(key1));
        sb.append("&YOUR_SIGN_SALT");
        return MD5Util.md5(sb.toString());
    }

    private void showPopBottom(ArrayList<ExpenseDetailVoList> expenseDetailVoList) {
        // Builds a bottom sheet that lists the breakdown rows through OrderInitBottomAdapter.
        View popView = LayoutInflater.from(this).inflate(
                R.layout.pop_bottom_layout, null, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView_init_bottom);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new OrderInitBottomAdapter(R.layout.item_bottom_price, expenseDetailVoList));
        // The final true makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch reach the popup normally.
                return false;
            }
        });
        // A transparent background is set so that a touch outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Measuring with zero specs (unspecified) gives the popup's natural height before it is
        // shown.
        popView.measure(0, 0);
        // 弹窗显示在底部栏上方
        int offsetY = -(popView.getMeasuredHeight() + llBottom.getHeight());
        popupWindow.showAsDropDown(llBottom, 0, offsetY);
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void setNickDialog(int rooms) {
        // The parameter hides the rooms field, so the callback writes through
        // OrderInitActivityA.this.
        new SelectRoomDialog(this, rooms).builder().setRoomClick(new SelectRoomDialog.OnRoomClick() {
            @Override
            public void onClick(int rooms) {
                // Stores the picked count and shows it as "N间". The coupon is cleared, then the
                // stay is re-quoted at the new count.
                OrderInitActivityA.this.rooms = rooms;
                String i = OrderInitActivityA.this.rooms + "间";
                tvRoom.setText(i);
                yhqDetail = "";
                tvYhqPrice.setText("");
                updateInit(yhqDetail, gbDetail);
            }
        }).show();
    }


}
