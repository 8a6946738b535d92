/*
 * Form screen that adds a new invoice entry or edits an existing one, chosen by the intent's type
 * extra. When editing, initView fills the form from a serialized FpRes. The save button validates
 * the two text fields, builds an AddInvoice body, computes an MD5 sign over its fields with the
 * timestamp and key, and calls AddFpPresenter. The switch keeps isCheck in sync, and isCheck
 * becomes the status value; both presenter callbacks show a toast and close the screen.
 */
package com.obtaren.yinji.mine.cyxx;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.suke.widget.SwitchButton;

public class AddFpActivity extends BaseMvpActivity<AddFpPresenter> implements AddFpContract.View{
    // Key appended to every request signature
    private static final String API_KEY = "YOUR_SIGN_KEY";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.btn_switch)
    SwitchButton switchButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.edt_tax)
    EditText edtTax;

    /**
     * Mirrors the SwitchButton state through its listener; it is sent as status "1" when true and
     * "0" when false.
     */
    private boolean isCheck = false;
    /**
     * A value of 0 selects add mode; any other value from the intent selects edit mode, which
     * reads the fp extra.
     */
    private int type = 0;
    private FpRes fpRes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_fp;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            //其他情况
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvRight.setTextColor(getResources().getColor(R.color.c_FF666666));
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // The presenter is created and attached here because the save handler calls mPresenter,
        // and each presenter call returns early without an attached view.
        mPresenter = new AddFpPresenter();
        mPresenter.attachView(this);
        type = getIntent().getIntExtra("type",0);
        if (type ==0){
            tvTitle.setText("添加发票信息");
        }else{
            tvTitle.setText("修改发票信息");
            fpRes = (FpRes)getIntent().getSerializableExtra("fp");
            edtTax.setText(fpRes.getTaxcode());
            edtCompany.setText(fpRes.getCompany());
            // Status "1" turns the switch on and any other value turns it off; isCheck is set
            // before the switch so both agree before the user touches it.
            isCheck = fpRes.getStatus().equals("1")?true:false;
            switchButton.setChecked(isCheck);
        }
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
                // Both fields must be non-empty; a failure shows a toast and sends nothing. The
                // text is not trimmed, so input made only of spaces passes.
                if (edtCompany.getText().toString().isEmpty()){
                    ToastUtil.showMessage(AddFpActivity.this,"公司名称不能为空");
                    return;
                }
                if (edtTax.getText().toString().isEmpty()){
                    ToastUtil.showMessage(AddFpActivity.this,"公司税号不能为空");
                    return;
                }
                if(type == 0){
                    // The same timestamp t goes into both the signature and the request.
                    String t = CommentUtil.getTime();
                    AddInvoice addInvoice = new AddInvoice();
                    addInvoice.setCompany(edtCompany.getText().toString());
                    addInvoice.setTaxcode(edtTax.getText().toString());
                    addInvoice.setUserId(SharedUtil.getString(AddFpActivity.this, "userid", ""));
                    addInvoice.setStatus(isCheck?"1":"0");
                    mPresenter.addInvoice(getSign(t,edtCompany.getText().toString(), edtTax.getText().toString(),isCheck?"1":"0", SharedUtil.getString(AddFpActivity.this, "userid", "")),
                            t, addInvoice, Contacts.vs);
                }else{
                    String t = CommentUtil.getTime();
                    AddInvoice addInvoice = new AddInvoice();
                    addInvoice.setCompany(edtCompany.getText().toString());
                    addInvoice.setTaxcode(edtTax.getText().toString());
                    addInvoice.setUserId(SharedUtil.getString(AddFpActivity.this, "userid", ""));
                    addInvoice.setStatus(isCheck?"1":"0");
                    // Edit mode sends the id of the loaded FpRes in both the body and the
                    // signature, which is the only difference from add mode.
                    addInvoice.setId(fpRes.getId());
                    mPresenter.updateInvoice(getUpSign(t,edtCompany.getText().toString(), edtTax.getText().toString(),isCheck?"1":"0", SharedUtil.getString(AddFpActivity.this, "userid", ""),fpRes.getId()),
                            t, addInvoice, Contacts.vs);
                }

            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isCheck = isChecked;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addInvoice(BaseBean<String> baseBean) {
        // Reached only through the presenter's onNextImpl, so the toast and close follow a
        // delivered response; the content of baseBean is not inspected.
        ToastUtil.showMessage(AddFpActivity.this,"添加成功");
        finish();
    }

    @Override
    public void updateInvoice(BaseBean<String> baseBean) {
        ToastUtil.showMessage(AddFpActivity.this,"更新成功");
        finish();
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

    /**
     * The hashed string is t=<t>&<CommentUtil.getSign of the joined fields>&<API_KEY>. Each field
     * appears as its name followed by its value, with names in alphabetical order and no
     * separators. For company A, status 1, taxcode B and userId u, the inner string is
     * companyAstatus1taxcodeBuserIdu. Changing the order or the set of fields changes the sign.
     */
    private String getSign(String t,String company,String taxcode,String status,String userId){
        return MD5Util.md5("t=" + t +"&"+  CommentUtil.getSign("company" +company+
                "status" + status+
                "taxcode" + taxcode+
                "userId" + userId )+"&"+API_KEY);
    }

    /**
     * Uses the same scheme as getSign, with id inserted after company to keep alphabetical order.
     * For id 7 and the values above, the inner string is companyAid7status1taxcodeBuserIdu.
     */
    private String getUpSign(String t,String company,String taxcode,String status,String userId,String id){
        return MD5Util.md5("t=" + t +"&"+  CommentUtil.getSign("company" +company+
                "id" +id+
                "status" + status+
                "taxcode" + taxcode+
                "userId" + userId )+"&"+API_KEY);
    }

}
