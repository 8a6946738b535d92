/*
 * Runs the user search screen. A tap on the search button sends the typed phone number or
 * nickname, with a timestamp and a signature, through AddFriendPresenter, and the presenter hands
 * the reply back to queryUserByPhoneOrNick. That callback fills the result row and keeps the
 * returned FriendRes. A tap on the row then passes that same object to AddFriendDetailActivity in
 * a Bundle. The presenter is created and attached in initView, so the search handler depends on
 * initView having run first.
 */
package com.obtaren.yinji.im.addfriend;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.FriendRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddFriendActivity extends BaseMvpActivity<AddFriendPresenter> implements AddFriendContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    EditText editName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_base)
    LinearLayout llBase;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Holds the last search result. It is null until the first reply arrives, and the result row's
     * click handler sends whatever it holds at that moment.
     */
    private FriendRes friendRes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        mPresenter = new AddFriendPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

        tvTitle.setText("添加好友");

    }

    @Override
    public void setClick() {
        llBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The "FriendRes" key must match the key AddFriendDetailActivity reads with
                // getSerializableExtra, or the detail screen gets no user.
                bundle.putSerializable("FriendRes", friendRes);
                UIUtil.toNextActivity(AddFriendActivity.this, AddFriendDetailActivity.class, bundle);

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty only tests for zero length, so text made only of spaces is
                // still sent as a search.
                if (TextUtils.isEmpty(editName.getText().toString())) {

                    ToastUtil.showMessage(AddFriendActivity.this, "搜索不能为空");
                } else {

                    // One timestamp feeds both the signature and the t parameter, so the two
                    // always agree; calling getTime twice could let them differ.
                    String time = CommentUtil.getTime();
                    mPresenter.queryUserByPhoneOrNick(CommentUtil.getGetSign(time), time, SharedUtil.getString(AddFriendActivity.this, "userid", ""), editName.getText().toString());
                }
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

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
    public void queryUserByPhoneOrNick(BaseBean<FriendRes> res) {

        llBase.setVisibility(View.VISIBLE);
        // Stored so that a later tap on the row opens the detail screen with this user.
        friendRes = res.getData();
        Glide.with(this).load(CommonMethod.checkUrl(res.getData().getImg()))
                .into(imgHead);
        tvName.setText(res.getData().getNick());
        // Clears any detail text left from an earlier result.
        tvDetail.setText("");
    }
}
