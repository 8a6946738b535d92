/*
 * Screen that lists incoming friend requests and lets the user accept them. initView sets up the
 * status bar and the RecyclerView, attaches a new presenter and requests the list with a signed
 * timestamp and the stored user id. selRelation then builds the adapter from the response. Tapping
 * accept on a row with status 0 stores its index and sends a signed setRelation request, and the
 * reply marks that row as status 1.
 */
package com.obtaren.yinji.im.receviefriend;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.UserRequest;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.im.addfriend.AddFriendActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;

public class RecevieActivity extends BaseMvpActivity<ReceviePresenter> implements RecevieContract.View {
    @BindView(R.id.friend_recyclerview)
    RecyclerView recyclerView;
    private RecevieAdapter recevieAdapter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_lxr)
    RelativeLayout rlLxr;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Index of the row whose accept request was last sent, so that setRelation knows which row to
     * update. A second accept before the first reply arrives overwrites it.
     */
    private int pos;

    /**
     * The loading and error hooks from the view contract are left empty on this screen.
     */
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
        return R.layout.activity_recevie;
    }

    @Override
    public void initView() {
        // From API 23 the status bar can use dark icons on white; older versions get a black bar
        // instead.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The presenter must be attached before selRelation runs, because its methods return early
        // when no view is attached.
        mPresenter = new ReceviePresenter();
        mPresenter.attachView(this);
        // The timestamp is read once and used both for the sign and as the t parameter, so the two
        // always carry the same value.
        String t = CommentUtil.getTime();
        mPresenter.selRelation(CommentUtil.getGetSign(t), t, SharedUtil.getString(RecevieActivity.this, "userid", ""));
    }

    @Override
    public void initData() {
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(RecevieActivity.this, AddFriendActivity.class);
            }
        });
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlLxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(RecevieActivity.this, AddFriendActivity.class);
            }
        });
    }

    /**
     * Runs after an accept succeeds and updates only the stored row locally instead of reloading
     * the list.
     */
    @Override
    public void setRelation(BaseBean<String> response) {
        ToastUtil.showMessage(this, "接受好友请求成功");
        recevieAdapter.getData().get(pos).setStatus(1);
        recevieAdapter.notifyItemChanged(pos);
    }

    @Override
    public void selRelation(BaseBean<ArrayList<UserRes>> response) {
        // The adapter is created only here, so the click handler and setRelation depend on this
        // response having arrived first.
        recevieAdapter = new RecevieAdapter(R.layout.item_receve_friend, response.getData());
        recevieAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_acept:
                        // Status 0 is a pending request; taps on rows with any other status do
                        // nothing.
                        if (recevieAdapter.getData().get(position).getStatus() == 0) {
                            pos = position;
                            UserRequest userRequest = new UserRequest();
                            userRequest.setUserId(recevieAdapter.getData().get(position).getUserId());
                            userRequest.setRelationUserId(recevieAdapter.getData().get(position).getRelationUserId());
                            userRequest.setStatus("1");
                            userRequest.setRelationRemarks("");
                            userRequest.setUserRemarks("");
                            String t = CommentUtil.getTime();
                            // The values passed to the sign must match the request body: an empty
                            // relationRemarks, the row's relationUserId, status "1", the row's
                            // userId and an empty userRemarks.
                            mPresenter.setRelation(addFriendSign(t, "", recevieAdapter.getData().get(position).getRelationUserId(), "1", recevieAdapter.getData().get(position).getUserId(), ""), t, userRequest, Contacts.vs);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(recevieAdapter);
    }

    /**
     * Builds "t=<timestamp>&<getSign result>&" followed by the salt, then MD5-hashes it. The input
     * to getSign is each key in alphabetical order followed by its value. For relationUserId "7",
     * userId "3" and status "1", it is "relationRemarksrelationUserId7status1userId3userRemarks".
     * Changing the key order or any value changes the hash.
     */
    private String addFriendSign(String timestamp, String relationRemarks, String relationUserId
            , String status, String userId, String userRemarks) {

        StringBuilder sign = new StringBuilder();
        sign.append("t=");
        sign.append(timestamp);
        sign.append("&");
        sign.append(CommentUtil.getSign("relationRemarks" + relationRemarks + "relationUserId"
                + relationUserId + "status" + status + "userId" + userId + "userRemarks" + userRemarks));
        sign.append("&YOUR_SIGN_SALT");
        return MD5Util.md5(sign.toString());
    }
}
