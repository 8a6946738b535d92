/*
 * Hotel booking form. On start it reads the stay dates, hotel, room and cancel flag from the
 * intent, sends a signed OrderInitRequest through the presenter, and shows a loading dialog. The
 * presenter answers through orderInfoInit, which stores the result and fills the title, price,
 * room detail, reward points, dates and cancel text. The commit button checks the guest name and
 * phone, then builds an OrderHotelRequest from the stored result and the inputs. The contact row
 * asks for READ_CONTACTS and opens a phone picker whose result fills both inputs, and payOrder
 * opens the payment screen with the returned order number.
 */
package com.obtaren.yinji.hotel.order;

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
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.OrderHotelRequest;
import com.obtaren.yinji.bean.OrderInfoInitRes;
import com.obtaren.yinji.bean.OrderInitRequest;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.BottomRuleDialog;
import com.obtaren.yinji.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class OrderInitActivity extends BaseMvpActivity<OrderInitPresenter> implements OrderInitContract.View {
    @BindView(R.id.tv_select_number)
    TextView tvOrderCommit;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.ll_right_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rewardScore)
    TextView tvRewardScorce;
    @BindView(R.id.tv_room_detail)
    TextView tvRoomDetail;

    @BindView(R.id.ll_img)
    LinearLayout llImg;

    @BindView(R.id.img_user)
    ImageView imgPhone;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_name)
    EditText edtNmae;

    @BindView(R.id.edt_memo)
    EditText edtMemo;
    @BindView(R.id.tv_guize)
    TextView tvGuize;


    /**
     * Shown in initView and again on commit, and dismissed only through hideLoading.
     */
    LoadingDialog loadingDialog;

    private String inTime;
    private String outTime;
    private String hotelId;
    private String roomId;
    /**
     * The cancel flag string from the intent; orderInfoInit reads it with endsWith, so it must not
     * be null.
     */
    private String isCancle;

    /**
     * Sent as the "rights" value of the order request; nothing shown here changes it from 0.
     */
    private int rights = 0;


    /**
     * Null until the presenter calls orderInfoInit; until then the commit button does nothing
     * after validation.
     */
    private OrderInfoInitRes orderInfoInitRes;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        loadingDialog = new LoadingDialog(OrderInitActivity.this);
        loadingDialog.show();

        // Each date from the intent gets a midnight time suffix; a missing extra becomes the text
        // "null 00:00:00" because string concatenation turns null into "null".
        outTime = getIntent().getStringExtra("outTime") + " 00:00:00";
        inTime = getIntent().getStringExtra("inTime") + " 00:00:00";
        hotelId = getIntent().getStringExtra("hotelId");
        roomId = getIntent().getStringExtra("roomId");
        isCancle = getIntent().getStringExtra("isCancle");

        // The presenter must be attached before the request goes out so that its callbacks reach
        // this view.
        mPresenter = new OrderInitPresenter();
        mPresenter.attachView(this);

        // This one timestamp goes into both the signature and the request call, so the server
        // hashes the same value.
        String t = CommentUtil.getTime();

        OrderInitRequest orderInitRequest = new OrderInitRequest();

        orderInitRequest.setHotelId(hotelId);
        orderInitRequest.setInTime(inTime);
        orderInitRequest.setOutTime(outTime);
        orderInitRequest.setRoomId(roomId);
        // A missing stored user id falls back to an empty string, which is then both sent and
        // signed.
        orderInitRequest.setUserId(SharedUtil.getString(OrderInitActivity.this, "userid", ""));

        // The signature covers exactly the values set on the request above; any change to those
        // fields must be mirrored in getSign.
        String sign = getSign(t, hotelId, inTime, outTime, roomId, SharedUtil.getString(OrderInitActivity.this, "userid", ""));

        mPresenter.orderInfoInit(sign, t, orderInitRequest, Contacts.vs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_init;
    }


    @Override
    public void initData() {



    }

    @Override
    public void setClick() {
        // Opens the booking rules sheet; its delete listener does nothing, so closing depends on
        // the dialog's own handling.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomRuleDialog bottomRuleDialog = new BottomRuleDialog(OrderInitActivity.this);
                bottomRuleDialog.builder(true).setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                bottomRuleDialog.show();
            }
        });

        tvOrderCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: an empty name, then an empty phone or one that fails
                // isTelPhoneNumber after trimming; only then is the loaded result used, and if it
                // has not arrived yet the tap has no effect.
                if (edtNmae.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(OrderInitActivity.this, "请输入住人姓名");
                } else if (edtPhone.getText().toString().isEmpty() || !CommentUtil.isTelPhoneNumber(edtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage(OrderInitActivity.this, "请输入正确手机号码");
                } else if (orderInfoInitRes != null) {

                    // The dialog from initView is reused; a new one is created only if the field
                    // is null.
                    if(loadingDialog!=null)loadingDialog.show();
                    else {loadingDialog=new LoadingDialog(OrderInitActivity.this);loadingDialog.show();}

                    CommentUtil.getTime();

                    OrderHotelRequest orderHotelRequest= new OrderHotelRequest();

                    orderHotelRequest.setHotelId(hotelId);
                    orderHotelRequest.setRoomId(roomId);
                    // Days, prices, room and date data come from the loaded result rather than
                    // from the screen, and the same price fills both totalPay and finalPay.
                    orderHotelRequest.setDays(orderInfoInitRes.getDays());
                    orderHotelRequest.setTotalPay(orderInfoInitRes.getPrice());
                    orderHotelRequest.setHotelName(orderInfoInitRes.getHotelName());
                    orderHotelRequest.setRoomName(orderInfoInitRes.getRoomName());
                    orderHotelRequest.setBreakfast(orderInfoInitRes.getBreakfast());
                    orderHotelRequest.setBed(orderInfoInitRes.getBed());
                    orderHotelRequest.setWindow(orderInfoInitRes.getWindow());
                    orderHotelRequest.setInTime(orderInfoInitRes.getInTime());
                    orderHotelRequest.setOutTime(orderInfoInitRes.getOutTime());
                    // The room count, points and payment flags are fixed strings, not user
                    // choices.
                    orderHotelRequest.setRooms("1");
                    orderHotelRequest.setUserId(SharedUtil.getString(OrderInitActivity.this, "userid", ""));
                    orderHotelRequest.setUserName(edtNmae.getText().toString());
                    orderHotelRequest.setPhone(edtPhone.getText().toString());
                    // Concatenation with "" turns the int into text, for example 0 becomes "0".
                    orderHotelRequest.setRights(rights + "");
                    orderHotelRequest.setFinalPay(orderInfoInitRes.getPrice());
                    orderHotelRequest.setMemo(edtMemo.getText().toString());
                    orderHotelRequest.setIsPoints("1");
                    orderHotelRequest.setPoints("0");
                    orderHotelRequest.setIsPay("1");
                    orderHotelRequest.setHotelPay("0");
                }
            }
        });

        llImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Picking a contact first goes through the READ_CONTACTS permission request.
                    requestPermision();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void orderInfoInit(BaseBean<OrderInfoInitRes> orderInfoInitRes) {
        // The result data is stored in the field, which the parameter of the same name shadows.
        // The cancel text then depends on the flag's last character: a value ending in "0" shows
        // the no-change/no-cancel rule, and any other value shows the same-day 18:00 cancellation
        // rule.
        this.orderInfoInitRes = orderInfoInitRes.getData();
        //取消规则
        tvGuize.setText(isCancle.endsWith("0") ? "预订成功后，不可变更/取消" : "订单于当天18：00之前可取消");
        //酒店名称
        tvTitle.setText(this.orderInfoInitRes.getHotelName());
        //金额
        tvPrice.setText("¥ " + CommonMethod.checkPrice(this.orderInfoInitRes.getPrice()));
        //房间详情
        StringBuffer stringBuffer = new StringBuffer();

        // The room detail joins the room name with the breakfast, bed and window texts and skips
        // empty ones, so name "A", breakfast "", bed "B" and window "" gives "A |B |"; the getters
        // must not return null.
        stringBuffer.append(this.orderInfoInitRes.getRoomName() + " |");
        if (!this.orderInfoInitRes.getBreakfast().isEmpty()) {
            stringBuffer.append(this.orderInfoInitRes.getBreakfast() + " |");
        }
        if (!this.orderInfoInitRes.getBed().isEmpty()) {
            stringBuffer.append(this.orderInfoInitRes.getBed() + " |");
        }
        if (!this.orderInfoInitRes.getWindow().isEmpty()) {
            stringBuffer.append(this.orderInfoInitRes.getWindow());
        }
        tvRoomDetail.setText(stringBuffer);
        //积分
        tvRewardScorce.setText("预计获得" + orderInfoInitRes.getData().getRewardScore() +"积分");
        // The check-in and check-out times each pass through DateUtils.getMD, are joined by "-",
        // and are followed by the night count from getDays.
        tvTime.setText(DateUtils.getMD(this.orderInfoInitRes.getInTime()) + "-" + DateUtils.getMD(this.orderInfoInitRes.getOutTime()) + " 住" + this.orderInfoInitRes.getDays() + "晚");
    }

    @Override
    public void payOrder(BaseBean<String> payOrderRes) {
        // The order number goes to the payment screen under the key "orderNo", and this form then
        // finishes so that Back does not return to it.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", payOrderRes.getData());
        UIUtil.toNextActivity(OrderInitActivity.this, OrederPayAwayActivity.class, bundle);
        finish();
    }

    @Override
    public void hideLoading() {
        // Guarded because hideLoading can be called even when no dialog exists.
        if(loadingDialog!=null)loadingDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    private void requestPermision() {
        // requestEach emits one Permission result per requested permission; only READ_CONTACTS is
        // requested here.
        RxPermissions rxPermissions = new RxPermissions(OrderInitActivity.this);
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The picker lists phone-number rows, and code 48 is the value
                        // onActivityResult matches.
                        if (permission.granted) { // 用户已经同意该权限
                            Log.d("permission", permission.name + " is granted.");
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/phone_v2");
                            startActivityForResult(intent, 48);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                        } else {
                            // Neither granted nor eligible for a rationale: the user is offered a
                            // dialog whose right button leads to the app settings.
                            Log.d("permission", permission.name + " iis denied..");
                            AlertDialog alertDialog = new AlertDialog(OrderInitActivity.this).setTitle("打开通讯录权限未授权，请先手动授权").setButtons("取消", "授权");

                            alertDialog.show();

                            alertDialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the right button has an action here.
                                    switch (view.getId()) {
                                        case R.id.btn_right:
                                            //跳转设置
                                            CommonMethod.goIntentSetting(OrderInitActivity.this);
                                            break;
                                    }
                                }
                            });

                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is accepted on request code 48 and non-null data; resultCode is not checked,
        // so this relies on a cancelled pick giving no data.
        if (requestCode == 48 && data != null) {
            Uri uri = data.getData();
            ContentResolver resolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                // Only the display name and the number columns are read from the picked URI.
                cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }
            String phoneNumber = null;
            String phoneName = null;

            if (cursor != null) {
                // When the cursor has several rows, the last row's name and number win.
                while (cursor.moveToNext()) {
                    phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                cursor.close();
            }
            //将空格去掉，符合要求
            if (phoneNumber != null) {
                // Dashes are first turned into spaces and then all spaces are removed, so "1-2 3"
                // becomes "123".
                phoneNumber = phoneNumber.replaceAll("-", " ");
                phoneNumber = phoneNumber.replaceAll(" ", "");
            }


            // Both inputs change only for a number that passes the check; otherwise they keep
            // their values and a toast asks for a valid number.
            if (CommentUtil.isTelPhoneNumber(phoneNumber)) {
                edtPhone.setText(phoneNumber);
                edtNmae.setText(phoneName);
            } else {
                ToastUtil.showMessage(OrderInitActivity.this, "请选择正确手机号码");
            }
        }
    }

    /**
     * The string passed to MD5 is "t=" plus the timestamp, then "&", then CommentUtil.getSign
     * applied to the key/value pairs joined in alphabetical key order (hotelId, inTime, outTime,
     * roomId, userId), then "&" and the fixed salt.
     */
    private String getSign(String t, String hotelId, String inTime, String outTime, String roomId, String userid) {
        String signParams = "t=" + t + "&" + CommentUtil.getSign("hotelId" + hotelId + "inTime" + inTime + "outTime" + outTime + "roomId" + roomId + "userId" + userid) + "&" + "YOUR_SIGN_SALT";

        return MD5Util.md5(signParams);

    }

    /**
     * Uses the same scheme as getSign over the order fields, with keys in ASCII order from bed to
     * window. The price parameter is signed under "finalPay" and name under "userName", so the
     * arguments must match those request fields.
     */
    private String getOrderSign(String t, String hotelId, String roomId, String days, String hotelName, String roomName, String breakfast, String bed, String window, String inTime, String outTime, String rooms, String userId, String name, String phone, String rights, String price, String memo, String totalPay, String isPoints, String points, String isPay, String hotelPay) {
        String signParams = "t=" + t + "&" + CommentUtil.getSign("bed" + bed + "breakfast" + breakfast + "days"
                + days + "finalPay" + price + "hotelId" + hotelId + "hotelName" + hotelName + "hotelPay" + hotelPay +
                "inTime" + inTime + "isPay" + isPay + "isPoints" + isPoints + "memo" + memo + "outTime" + outTime + "phone" + phone +
                "points" + points + "rights" + rights + "roomId" + roomId + "roomName" + roomName + "rooms" + rooms + "totalPay" + totalPay
                + "userId" + userId + "userName" + name + "window" + window) + "&" + "YOUR_SIGN_SALT";

        return MD5Util.md5(signParams);
    }


}
