/*
 * Shows an order form for a hotel commodity and submits it as an order. initData reads the hotel,
 * commodity and type ids from the launching intent and asks the presenter for commodity info,
 * signed by getSign. The commodityInfoInit callback fills the price, name and prefilled contact
 * and invoice fields, and keeps the response; the coupon row and the submit button do nothing
 * until it exists. Coupon, invoice and contact pickers return through onActivityResult, which
 * stores their values in yhqRequest and infoInvioceVo, and picking a coupon repeats the info
 * request with the coupon JSON. Submitting builds a CommodityOrderRequest from the form, and on
 * success the payment-type screen opens with the returned order number and this screen closes.
 */
package com.obtaren.yinji.hotel.type;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.CommodityInfoInit;
import com.obtaren.yinji.bean.CommodityInfoInitRequest;
import com.obtaren.yinji.bean.CommodityOrderRequest;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.bean.InfoInvioceVo;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.bean.YhqRequest;
import com.obtaren.yinji.hotel.order.fp.SelectFpActivity;
import com.obtaren.yinji.hotel.ordernew.UseYhqActivity;
import com.obtaren.yinji.order.type.OrderPayAwayTypeActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.ButtomSelectTimeDialog;
import com.obtaren.yinji.widget.TsDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Receives presenter results through the contract's View callbacks; the presenter is created and
 * attached in initData, not in a constructor.
 */
public class OrderTypeInitActivity extends BaseMvpActivity<OrderTypeInitPresenter> implements OrderTypeInitContract.View {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_detail)
    TextView tvTypeDetail;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_emo)
    EditText edtMemo;
    @BindView(R.id.rl_yhq)
    RelativeLayout rlYhq;
    @BindView(R.id.rl_fp)
    RelativeLayout rlFp;
    @BindView(R.id.tv_r_2)
    TextView tvPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_txl)
    ImageView imgTxl;
    @BindView(R.id.ll_delete_phone)
    LinearLayout llDeletePhone;
    @BindView(R.id.tv_yhq_price)
    TextView tvYhqPrice;
    @BindView(R.id.tv_fp_title)
    TextView tvFpTitle;
    @BindView(R.id.rg_sex)
    RadioGroup radioGroup;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.ll_ts)
    LinearLayout llTs;
    @BindView(R.id.img_select_time)
    ImageView imgSelectTime;
    /**
     * Ids read once from the launching intent in initData; commodityInfoId is sent and signed as
     * commodityId in both the info request and the order.
     */
    private String hotelId;
    private String commodityInfoId;
    private String typeId;
    /**
     * Most recent info response, replaced on each commodityInfoInit callback; null until the first
     * one arrives, and coupon clicks and submits return early while it is null.
     */
    private CommodityInfoInit commodityInfoInit;
    /**
     * Set only from a 13000/11001-style result pair (13000/13001) and used just to fill the name
     * and phone fields.
     */
    private RzrRes rzrRes;
    private FpRes fpRes;
    /**
     * JSON of yhqRequest after a coupon is picked, passed to updateInit; stays empty until then.
     */
    private String yhqDetail = "";
    /**
     * 0 until a radio button is checked, then 1 for rbMan and 2 for rbWoman; sent as a string, so
     * an untouched group submits "0".
     */
    private int sex = 0;
    private YhqListRes yhqListRes;
    /**
     * Created up front so submit can read its fields without a null check on the object; its id
     * and price stay null until a coupon is picked, and submit then sends "" for both.
     */
    private YhqRequest yhqRequest = new YhqRequest();
    /**
     * Invoice company and tax code, filled either from the server's prefilled invoice or from the
     * SelectFpActivity result; null fields are sent as "".
     */
    private InfoInvioceVo infoInvioceVo = new InfoInvioceVo();
    private static final String TAG = "OrderTypeInitActivity";

    /**
     * Android 6.0 (M) and later get a white status bar with dark icons; earlier versions get a
     * black bar, since dark status bar icons need M or later.
     */
    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
    }

    /**
     * The presenter must be attached before the request below is sent, because the response
     * arrives through this activity's callbacks.
     */
    @Override
    public void initData() {
        mPresenter = new OrderTypeInitPresenter();
        mPresenter.attachView(this);
        hotelId = getIntent().getStringExtra("hotelId");
        commodityInfoId = getIntent().getStringExtra("commodityInfoId");
        typeId = getIntent().getStringExtra("typeId");
        // Default schedule text: today's date plus the label getTiemType returns for slot 0, in
        // the same "date,slot" form that the time dialog writes.
        tvOrderTime.setText(DateUtils.getCurrentTime_MM(0) + ",不限");
        String currentTime = CommentUtil.getTime();
        CommodityInfoInitRequest commodityInfoInitRequest = new CommodityInfoInitRequest();
        commodityInfoInitRequest.setUserId(SharedUtil.getString(this, "userid", ""));
        commodityInfoInitRequest.setHotelId(hotelId);
        commodityInfoInitRequest.setCommodityId(commodityInfoId);
        commodityInfoInitRequest.setCouponOrderVoStr("");
        // The sign uses the same values as the request, with an empty coupon string in both, and
        // the same currentTime is passed alongside so the two match.
        mPresenter.commodityInfoInit(getSign(currentTime, commodityInfoId, "", hotelId, SharedUtil.getString(this, "userid", "")), currentTime, commodityInfoInitRequest, Contacts.vs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_type_init;
    }

    @Override
    public void setClick() {
        // The dialog returns a slot index and a day offset; the text becomes the offset date, a
        // comma, and the slot label, and this text is later sent unchanged as
        // commodityScheduledTime.
        imgSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtomSelectTimeDialog buttomSelectTimeDialog = new ButtomSelectTimeDialog(OrderTypeInitActivity.this);
                buttomSelectTimeDialog.builder(true).setOnTimeClick(new ButtomSelectTimeDialog.OnTimeClick() {
                    @Override
                    public void onTimeClick(int type, int date) {
                        tvOrderTime.setText(DateUtils.getCurrentTime_MM(date) + "," + getTiemType(type));
                    }
                }).setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                buttomSelectTimeDialog.show();
            }
        });
        llTs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TsDialog tsDialog = new TsDialog(OrderTypeInitActivity.this);
                tsDialog.show();
            }
        });
        // Both ids are compared separately; a checked id matching neither button (for example -1
        // after the group is cleared) leaves sex at its previous value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbMan.getId()) {
                    sex = 1;
                }
                if (rbWoman.getId() == i) {
                    sex = 2;
                }
            }
        });
        // Opens the coupon list with the commodity price as amount, an empty roomId and type "1";
        // the pick comes back under request code 12000 with result code 12001.
        rlYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodityInfoInit == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("hotelId", hotelId);
                bundle.putString("amount", commodityInfoInit.getCommodityPrice());
                bundle.putString("roomId", "");
                bundle.putString("type", "1");
                bundle.putString("commodityTypeId", typeId);
                UIUtil.toNextActivity(OrderTypeInitActivity.this, UseYhqActivity.class, bundle, 12000);
            }
        });
        // Invoice pick comes back under request code 11000 with result code 11001.
        rlFp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(OrderTypeInitActivity.this, SelectFpActivity.class, 11000);
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Contact pick needs READ_CONTACTS first; requestPermision starts the picker only once it
        // is granted.
        imgTxl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermision();
            }
        });
        // Checks run in order: name non-empty, then phone non-empty and valid after trimming, each
        // showing a toast; a missing info response returns silently. The phone is validated
        // trimmed but sent untrimmed.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtName.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(OrderTypeInitActivity.this, "请输入入住人");
                    return;
                }
                if (edtPhone.getText().toString().isEmpty() || !CommentUtil.isTelPhoneNumber(edtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage(OrderTypeInitActivity.this, "请输入正确联系电话");
                    return;
                }
                if (commodityInfoInit == null) {
                    return;
                }
                String currentTime = CommentUtil.getTime();
                CommodityOrderRequest commodityOrderRequest = new CommodityOrderRequest();
                commodityOrderRequest.setUserId(SharedUtil.getString(OrderTypeInitActivity.this, "userid", ""));
                commodityOrderRequest.setHotelId(hotelId);
                // totalPay is the commodity price and finalPay comes from the latest info
                // response, which after a coupon pick is the one requested with the coupon JSON.
                commodityOrderRequest.setFinalPay(commodityInfoInit.getFinalPay());
                commodityOrderRequest.setCommodityId(commodityInfoId);
                commodityOrderRequest.setCommodityScheduledTime(tvOrderTime.getText().toString());
                commodityOrderRequest.setUserName(edtName.getText().toString());
                commodityOrderRequest.setSex(sex + "");
                commodityOrderRequest.setPhone(edtPhone.getText().toString());
                System.out.println("yhqRequest.getId() =" + yhqRequest.getId());
                // Without a picked coupon, the id and price are null and both go out as "".
                commodityOrderRequest.setCouponId(yhqRequest.getId() != null ? yhqRequest.getId() : "");
                commodityOrderRequest.setCouponPay(yhqRequest.getCouponPrice() != null ? yhqRequest.getCouponPrice() : "");
                commodityOrderRequest.setMemo(edtMemo.getText().toString());
                commodityOrderRequest.setTotalPay(commodityInfoInit.getCommodityPrice());
                commodityOrderRequest.setTaxcode(infoInvioceVo.getTaxcode() != null ? infoInvioceVo.getTaxcode() : "");
                commodityOrderRequest.setCompany(infoInvioceVo.getCompany() != null ? infoInvioceVo.getCompany() : "");
                // Stored int "unionHotelId"; when absent, -1 is used and sent as the string "-1".
                commodityOrderRequest.setUnionId(SharedUtil.getInt(OrderTypeInitActivity.this, "unionHotelId", -1) + "");
                commodityOrderRequest.setPayPlatform("1");
                // The body sign is computed from the Gson JSON of this exact request and the same
                // timestamp, so no field may change between serialising and sending.
                mPresenter.saveCommodityOrder(CommentUtil.getBodySign(new Gson().toJson(commodityOrderRequest), currentTime), currentTime, commodityOrderRequest, Contacts.vs);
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
    public void onError(Throwable t) {

    }

    /**
     * Runs for the first load and again after each coupon pick; every call overwrites the stored
     * response and the shown prices, and a prefilled invoice also overwrites whatever name and
     * phone the user typed.
     */
    @Override
    public void commodityInfoInit(BaseBean<CommodityInfoInit> data) {
        commodityInfoInit = data.getData();
        tvHotelName.setText(data.getData().getHotelName());
        tvPrice.setText("¥" + data.getData().getFinalPay());
        tvTotalPay.setText("¥" + data.getData().getCommodityPrice());
        tvTypeName.setText(data.getData().getCommodityName());
        tvTypeDetail.setText(data.getData().getIntroduction());
        if (data.getData().getInfoInvioceVo() != null) {
            edtName.setText(data.getData().getInfoInvioceVo().getName());
            edtPhone.setText(data.getData().getInfoInvioceVo().getPhone());
            if (data.getData().getInfoInvioceVo().getCompany() != null) {
                tvFpTitle.setText(data.getData().getInfoInvioceVo().getCompany());
            }
            // commodityInfoInit is data.getData() here; the tax code is copied together with the
            // company whenever the company is non-null, even if the tax code itself is null.
            if (commodityInfoInit.getInfoInvioceVo().getCompany() != null) {
                infoInvioceVo.setCompany(commodityInfoInit.getInfoInvioceVo().getCompany());
                infoInvioceVo.setTaxcode(commodityInfoInit.getInfoInvioceVo().getTaxcode());
            }
        }
    }

    /**
     * The returned data is the order number, handed on with orderType 0; finish() runs after the
     * new screen starts, so Back does not return to the filled form.
     */
    @Override
    public void saveCommodityOrder(BaseBean<String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", data.getData());
        bundle.putInt("orderType", 0);
        UIUtil.toNextActivity(this, OrderPayAwayTypeActivity.class, bundle);
        finish();
    }

    /**
     * MD5 of "t=" + time + "&" + CommentUtil.getSign over key/value pairs joined with no
     * separators, followed by "&" and a fixed suffix. Keys appear in alphabetical order:
     * commodityId, couponOrderVoStr, hotelId, userId.
     */
    private String getSign(String currentTime, String commodityId, String couponOrderVoStr, String hotelId, String userId) {
        return MD5Util.md5("t=" + currentTime + "&" + CommentUtil.getSign("commodityId" + commodityId + "couponOrderVoStr" + couponOrderVoStr + "hotelId" + hotelId + "userId" + userId) + "&SIGN_SECRET_PLACEHOLDER");
    }

    /**
     * Same scheme over the order fields, concatenated in alphabetical key order (couponId before
     * couponPay) rather than in parameter order.
     */
    private String getOrderSign(String currentTime, String commodityId, String commodityScheduledTime, String company, String couponPay, String couponId, String finalPay, String hotelId, String memo, String phone, String sex, String taxcode, String totalPay, String userId, String userName) {
        return MD5Util.md5("t=" + currentTime + "&" + CommentUtil.getSign("commodityId" + commodityId +
                "commodityScheduledTime" + commodityScheduledTime + "company" + company + "couponId" + couponId
                + "couponPay" + couponPay + "finalPay" + finalPay + "hotelId" + hotelId + "memo" + memo + "phone" + phone
                + "sex" + sex + "taxcode" + taxcode + "totalPay" + totalPay + "userId" + userId + "userName" + userName) + "&SIGN_SECRET_PLACEHOLDER");
    }

    /**
     * Dispatches on the request code; only the contact branch ignores resultCode, and it relies on
     * data being null when the pick is cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 48) {
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = null;
                String phone = null;
                String name = null;
                if (uri != null) {
                    // Projection of the display name and "data1", which for the phone-only picker
                    // set up in requestPermision holds the number.
                    cursor = contentResolver.query(uri, new String[]{"display_name", "data1"}, null, null, null);
                }
                // Any further rows overwrite the earlier ones, so the last row's name and number
                // win.
                while (cursor != null && cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex("display_name"));
                    phone = cursor.getString(cursor.getColumnIndex("data1"));
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (phone != null) {
                    // Strips dashes and spaces, for example "138-1234 5678" becomes "13812345678",
                    // before validation.
                    phone = phone.replaceAll("-", " ").replaceAll(" ", "");
                }
                // Fields are filled only when the cleaned number passes the same check that submit
                // uses; otherwise a toast is shown and the form stays as it was.
                if (CommentUtil.isTelPhoneNumber(phone)) {
                    edtPhone.setText(phone);
                    edtName.setText(name);
                } else {
                    ToastUtil.showMessage(this, "请选择正确手机号码");
                }
            }
        } else if (requestCode == 13000 && resultCode == 13001) {
            // Reads an RzrRes from bundle "rzrs" under key "rzr" and copies its name and phone
            // into the form.
            Bundle bundle = data.getBundleExtra("rzrs");
            rzrRes = (RzrRes) bundle.getSerializable("rzr");
            edtName.setText(rzrRes.getName());
            edtPhone.setText(rzrRes.getPhone());
        } else if (requestCode == 11000 && resultCode == 11001) {
            Bundle bundle = data.getBundleExtra("fps");
            // Invoice result: the company is shown and both company and tax code go into
            // infoInvioceVo for the order.
            fpRes = (FpRes) bundle.getSerializable("fp");
            tvFpTitle.setText(fpRes.getCompany());
            infoInvioceVo.setCompany(fpRes.getCompany());
            infoInvioceVo.setTaxcode(fpRes.getTaxcode());
        } else if (requestCode == 12000 && resultCode == 12001) {
            Bundle bundle = data.getBundleExtra("yhqs");
            // Coupon result: name, reduce amount and id go into yhqRequest, which is then
            // serialised. A reduce amount of "20" shows "-¥20", and the info is refetched with
            // that JSON.
            yhqListRes = (YhqListRes) bundle.getSerializable("yhq");
            yhqRequest.setCouponName(yhqListRes.getCouponName());
            yhqRequest.setCouponPrice(yhqListRes.getReduceAmount());
            yhqRequest.setId(yhqListRes.getId());
            yhqDetail = new Gson().toJson(yhqRequest);
            tvYhqPrice.setText("-¥" + yhqListRes.getReduceAmount());
            updateInit(yhqDetail);
        }
    }

    /**
     * Same request as initData, except that the coupon JSON goes into both couponOrderVoStr and
     * the sign, so the signature covers the coupon.
     */
    private void updateInit(String yhqDetail) {
        String currentTime = CommentUtil.getTime();
        CommodityInfoInitRequest commodityInfoInitRequest = new CommodityInfoInitRequest();
        commodityInfoInitRequest.setUserId(SharedUtil.getString(this, "userid", ""));
        commodityInfoInitRequest.setHotelId(hotelId);
        commodityInfoInitRequest.setCommodityId(commodityInfoId);
        commodityInfoInitRequest.setCouponOrderVoStr(yhqDetail);
        mPresenter.commodityInfoInit(getSign(currentTime, commodityInfoId, yhqDetail, hotelId, SharedUtil.getString(this, "userid", "")), currentTime, commodityInfoInitRequest, Contacts.vs);
    }

    /**
     * requestEach emits one Permission for READ_CONTACTS. If granted, the phone picker opens with
     * request code 48. If it is denied but a rationale may still be shown, the code only logs, so
     * the next tap asks again. If it is permanently denied, a dialog offers to open the app
     * settings.
     */
    private void requestPermision() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    Log.d("permission", permission.name + " is granted.");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Restricting the picker to phone entries makes the returned uri point at a
                    // phone row, whose data1 column onActivityResult reads as the number.
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 48);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    Log.d("permission", permission.name + " iis denied..");
                    AlertDialog dialog = new AlertDialog(OrderTypeInitActivity.this)
                            .setTitle("打开通讯录权限未授权，请先手动授权")
                            .setButtons("取消", "授权");
                    dialog.show();
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the right button acts, opening settings; other buttons run
                            // nothing here.
                            if (view.getId() == R.id.btn_right) {
                                CommonMethod.goIntentSetting(OrderTypeInitActivity.this);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps slot index 0 to 3 to its label, for example 2 gives "12:00～18:00"; any other value
     * keeps the default label of slot 0.
     */
    private String getTiemType(int type) {
        String timeType = "不限";
        switch (type) {
            case 0:
                timeType = "不限";
                break;
            case 1:
                timeType = "09:00～12:00";
                break;
            case 2:
                timeType = "12:00～18:00";
                break;
            case 3:
                timeType = "18:00～24:00";
                break;
        }
        return timeType;
    }
}
