/*
 * Lets the user set a remark name for a contact and sends it to the server through
 * EditNickPresenter. initView reads the "NickName" and "RecevieId" extras, pre-fills the text
 * field, and creates and attaches the presenter. The save button builds a UserRequest plus a
 * signature and calls mPresenter.setRelation. On success the presenter calls back setRelation
 * here, which shows a toast and closes the screen. Empty input is refused with a toast instead.
 */
package com.obtaren.yinji.im.changenick;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;

public class EditNickActivity extends BaseMvpActivity<EditNickPresenter> implements EditNickContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    private String edtNickName;
    private String recevieId;

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }

        edtNickName = getIntent().getStringExtra("NickName");
        recevieId = getIntent().getStringExtra("RecevieId");

        edtName.setText(edtNickName);

        // Must be attached before save is tapped, because the presenter sends nothing while no
        // view is attached.
        mPresenter = new EditNickPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick;
    }

    @Override
    public void initData() {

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

                // TextUtils.isEmpty checks length only, so text made of spaces still passes.
                if(TextUtils.isEmpty(edtName.getText().toString())){
                    ToastUtil.showMessage(EditNickActivity.this,"备注名不能为空");
                }else {
                    UserRequest userRequest = new UserRequest();
                    userRequest.setUserId(SharedUtil.getString(EditNickActivity.this,"userid",""));
                    userRequest.setRelationUserId(recevieId);
                    userRequest.setStatus("1");
                    // The request sends an empty relation remark, and the same empty value is
                    // passed to addFriendSign so that the body and the signature agree.
                    userRequest.setRelationRemarks("");
                    userRequest.setUserRemarks(edtName.getText().toString());
                    // One timestamp feeds both the signature and the t argument; taking two
                    // separate readings could make them differ.
                    String time = CommentUtil.getTime();
                    // The signing arguments mirror the request fields: relationRemarks "",
                    // relationUserId recevieId, status "1", the current userId, and the typed
                    // remark.
                    mPresenter.setRelation(addFriendSign(time,"",recevieId,"1", SharedUtil.getString(EditNickActivity.this,"userid",""),edtName.getText().toString()),time,userRequest,Contacts.vs);
                }
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtName.setText("");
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

    @Override
    public void setRelation(BaseBean<String> data) {
        ToastUtil.showMessage(this,"修改成功");
        finish();
    }

    /**
     * Joins each key name with its value in fixed alphabetical order, for example status "1"
     * becomes "status1". It passes that string to CommentUtil.getSign, wraps the result as
     * "t=<time>&<sign>&" plus a fixed suffix, and returns the MD5 of the whole. Reordering the
     * keys or changing any value changes the hash.
     */
    private String addFriendSign(String time, String relationRemarks, String relationUserId, String status, String userId, String userRemarks) {
        String str = "relationRemarks" + relationRemarks + "relationUserId" + relationUserId + "status" + status + "userId" + userId + "userRemarks" + userRemarks;

        str = "t=" + time + "&" + CommentUtil.getSign(str) + "&YOUR_SIGN_SALT";
        return MD5Util.md5(str);
    }
}
