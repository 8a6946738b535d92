/*
 * Collects a guest's name, phone, optional ID card and a status switch, then sends them to the
 * server as a new record or as an edit of an existing one. The intent's "type" extra picks the
 * mode, and in edit mode a serialized RzrRes fills the form and supplies the record id. The save
 * button checks the fields, builds an AddCustomerInfo body and an MD5 signature over the same
 * values plus a timestamp, and passes both to AddRzrPresenter. The presenter's success callback
 * shows a toast and closes the screen. Picking a contact, once READ_CONTACTS is granted, can fill
 * the phone and name.
 */
package com.obtaren.yinji.mine.cyxx;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AddRzrActivity extends BaseMvpActivity<AddRzrPresenter> implements AddRzrContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_idcard)
    EditText edtIdCard;
    @BindView(R.id.btn_switch)
    SwitchButton switchButton;
    /**
     * Mirrors the switch. True becomes the status string "1" and false becomes "0", both in the
     * request body and in the signature.
     */
    private boolean isCheck = false;
    /**
     * 0 means add mode and any other value means edit mode. It stays 0 when the intent has no
     * "type" extra, which is how CyxxActivity's add button opens this screen.
     */
    private int type = 0;
    private RzrRes rzrRes;

    @Override
    public void initView() {
        // From API 23 the status bar is white with dark text. Older versions get a black bar,
        // because dark status bar text is only available from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.
                    fitsSystemWindows(true).
                    statusBarColor(R.color.white).
                    statusBarDarkFont(true).
                    flymeOSStatusBarFontColor(R.color.black).
                    init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).
                    fitsSystemWindows(true).
                    init();
        }
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("新增入住人");
        } else {
            tvTitle.setText("修改入住人信息");
            // Edit mode needs an "rzr" Serializable extra of type RzrRes. Its values are copied
            // into the inputs, and only the exact status "1" starts the switch on.
            rzrRes = (RzrRes) getIntent().getSerializableExtra("rzr");
            edtName.setText(rzrRes.getName());
            edtIdCard.setText(rzrRes.getIdcard());
            edtPhone.setText(rzrRes.getPhone());
            isCheck = rzrRes.getStatus().equals("1");
            switchButton.setChecked(isCheck);
        }
        tvRight.setTextColor(getResources().getColor(R.color.c_FF666666));
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        mPresenter = new AddRzrPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Keeps isCheck in step with the switch. The save handler reads isCheck, never the switch
        // itself.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCheck = isChecked;
                System.out.println("isCheck = " + isCheck);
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
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty name, then empty phone,
                // then an ID card that is filled in but fails isLegalId. An empty ID card passes,
                // and a typed phone number is only checked for being non-empty.
                if (edtName.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(AddRzrActivity.this, "请输入入住人姓名");
                } else if (edtPhone.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(AddRzrActivity.this, "入住人手机号码不能为空");
                } else if (!edtIdCard.getText().toString().isEmpty() && !isLegalId(edtIdCard.getText().toString())) {
                    ToastUtil.showMessage(AddRzrActivity.this, "请输入正确身份证号码");
                } else {
                    if (type == 0) {
                        // One timestamp is read per save and used both inside the signature and as
                        // the separate time argument, so the two always match.
                        String time = CommentUtil.getTime();
                        AddCustomerInfo addCustomerInfo = new AddCustomerInfo();
                        addCustomerInfo.setName(edtName.getText().toString());
                        addCustomerInfo.setPhone(edtPhone.getText().toString());
                        addCustomerInfo.setStatus(isCheck ? "1" : "0");
                        addCustomerInfo.setIdcard(edtIdCard.getText().toString());
                        addCustomerInfo.setUserId(SharedUtil.getString(AddRzrActivity.this, "userid", ""));
                        // The signature is built from the same values as the body: the input
                        // texts, the status string, and the "userid" preference, which defaults to
                        // an empty string.
                        mPresenter.addRzrInfo(getSign(time, edtName.getText().toString(), edtIdCard.getText().toString(),
                                edtPhone.getText().toString(), isCheck ? "1" : "0", SharedUtil.getString(AddRzrActivity.this, "userid", "")), time, addCustomerInfo, Contacts.vs);
                    } else {
                        String time = CommentUtil.getTime();
                        AddCustomerInfo addCustomerInfo = new AddCustomerInfo();
                        addCustomerInfo.setId(rzrRes.getId());
                        addCustomerInfo.setName(edtName.getText().toString());
                        addCustomerInfo.setPhone(edtPhone.getText().toString());
                        addCustomerInfo.setStatus(isCheck ? "1" : "0");
                        addCustomerInfo.setIdcard(edtIdCard.getText().toString());
                        addCustomerInfo.setUserId(SharedUtil.getString(AddRzrActivity.this, "userid", ""));
                        // Same as the add path, except that the body and the signature also carry
                        // the id of the record being edited.
                        mPresenter.updateCustomerInfo(getUpSign(time, edtName.getText().toString(), edtIdCard.getText().toString(),
                                edtPhone.getText().toString(), isCheck ? "1" : "0", SharedUtil.getString(AddRzrActivity.this, "userid", ""),
                                rzrRes.getId()), time, addCustomerInfo, Contacts.vs);
                    }

                }
            }
        });

        llContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestPermision();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rzr_new;
    }

    @Override
    public void addRzrInfo(BaseBean<String> baseBean) {
        ToastUtil.showMessage(this, "添加成功");
        finish();
    }

    @Override
    public void updateCustomerInfo(BaseBean<String> baseBean) {
        ToastUtil.showMessage(this, "更新成功");
        finish();
    }

    private void requestPermision() {
        final RxPermissions permissions = new RxPermissions(this);
        // requestEach emits a Permission result for READ_CONTACTS. The branch taken depends on
        // whether it was granted, denied while rationale may still be shown, or denied
        // permanently.
        permissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Log.d("permission", permission.name + " is granted.");
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setType("vnd.android.cursor.dir/phone_v2");
                            // Request code 48 is the value onActivityResult matches to read the
                            // picked entry. The MIME type limits the picker to phone number rows.
                            startActivityForResult(intent, 48);

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d("permission", permission.name + " iis denied..");
                            // Reached when the permission is denied and the system will not ask
                            // again. A dialog offers to open the app's settings instead.
                            final AlertDialog dialog = new AlertDialog(AddRzrActivity.this).setTitle("打开通讯录权限未授权，请先手动授权").setButtons("取消", "授权");
                            dialog.show();
                            dialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the right-hand button calls
                                    // CommonMethod.goIntentSetting. This listener does nothing for
                                    // the left-hand one.
                                    if (v.getId() == R.id.btn_right) {
                                        CommonMethod.goIntentSetting(AddRzrActivity.this);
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
        // resultCode is not checked. Any result for code 48 that carries an Intent is processed.
        if (requestCode == 48 && data != null) {
            Cursor cursor = null;
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            String num = null;
            String name = null;
            if (uri != null) {
                cursor = cr.query(uri, new String[]{
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);

            }

            if (cursor != null) {
                // If the cursor holds several rows, each row overwrites name and num, so the last
                // row wins.
                while (cursor.moveToNext()) {
                    int nameFieldColumnIndex = cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    name = cursor.getString(nameFieldColumnIndex);
                    int numberFieldColumnIndex = cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    num = cursor.getString(numberFieldColumnIndex);
                }
                cursor.close();
            }
            // Dashes become spaces and then all spaces are removed, so "138-0000 0000" becomes
            // "13800000000".
            if (num != null) {
                num = num.replaceAll("-", " ");
                num = num.replaceAll(" ", "");
            }

            // Neither field is filled unless the number passes CommentUtil.isTelPhoneNumber.
            // Otherwise both inputs stay as they were and a toast asks for a valid mobile number.
            if (CommentUtil.isTelPhoneNumber(num)) {
                edtPhone.setText(num);
                edtName.setText(name);
            } else {
                ToastUtil.showMessage(this, "请选择正确手机号码");
            }

        }
    }

    // Request signature: MD5 over the timestamp, the field digest and the shared salt
    private String getSign(String t, String name, String idcard, String phone, String status, String userId) {
        // Keys and values are joined with no separators, in the order idcard, name, phone, status,
        // userId. For example, name "Li", an empty ID card, phone "1", status "1" and user id "7"
        // give "idcardnameLiphone1status1userId7". CommentUtil.getSign turns that string into the
        // digest, which is then hashed again with the timestamp.
        String sign = CommentUtil.getSign("idcard" + idcard +
                "name" + name +
                "phone" + phone +
                "status" + status +
                "userId" + userId);
        sign = MD5Util.md5("t=" + t + "&" + sign + "&SIGN_SALT_PLACEHOLDER");
        return sign;

    }

    private String getUpSign(String t, String name, String idcard, String phone, String status, String userId, String id) {
        // Same scheme as getSign, with "id" and the record id placed ahead of idcard.
        String sign = CommentUtil.getSign("id" + id +
                "idcard" + idcard +
                "name" + name +
                "phone" + phone +
                "status" + status +
                "userId" + userId);
        sign = MD5Util.md5("t=" + t + "&" + sign + "&SIGN_SALT_PLACEHOLDER");
        return sign;

    }

    /**
     * Accepts exactly 15 digits, or 17 digits followed by a digit or X. Upper-casing first lets a
     * trailing lowercase x pass, so "12345678901234567x" is accepted while a 16-digit string is
     * not. Only length and character pattern are checked.
     */
    public static boolean isLegalId(String id) {
        if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))
            return true;
        return false;
    }
}
