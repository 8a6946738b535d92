/*
 * Lets the user search stored contacts by name and open a chat with a chosen one. The fields are
 * filled by SearchUserActivity_ViewBinding, and initView styles the status bar and sets a vertical
 * list layout. The search button and the keyboard search key both query
 * UserInfoDaoUtil.queryLikeName with the typed text and the stored "userid", keep the result in
 * userInfos and bind a fresh SearchUserAdapter over it, then show a toast for no matches or hide
 * the keyboard. Tapping a row starts ChatActivity with that user's id under "TargetId".
 */
package com.obtaren.yinji.im.search;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced on every search; the click listeners read rows through this field, so a tap
     * resolves against the most recently bound results.
     */
    SearchUserAdapter searchUserAdapter;
    /**
     * Starts as an empty list but is never filled in place: each search assigns the list returned
     * by the DAO, and that same list becomes the adapter's data.
     */
    List<UserInfo> userInfos = new ArrayList<>();

    @Override
    public void initView() {
        // API 23 and later can show dark status-bar icons, so those devices get a white bar with
        // dark text, while older ones keep a black bar.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.
                    fitsSystemWindows(true).
                    statusBarColor(R.color.white).
                    statusBarDarkFont(true).
                    flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list shows nothing until a search sets an adapter.
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the input leaves the last results in the list.
                edtSearch.setText("");
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected; whitespace-only input is still sent to
                // the query.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showMessage(SearchUserActivity.this, "搜索内容不能为空");
                } else {
                    UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
                    // Query arguments are the typed text and the saved "userid" string, which
                    // falls back to the empty default when it is absent.
                    userInfos = userInfoDaoUtil.queryLikeName(edtSearch.getText().toString(), SharedUtil.getString(SearchUserActivity.this, "userid", ""));
                    searchUserAdapter = new SearchUserAdapter(R.layout.item_search_friend, userInfos);
                    searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle1 = new Bundle();
                            // The tapped contact's user id is the chat target handed to
                            // ChatActivity.
                            bundle1.putString("TargetId", searchUserAdapter.getData().get(position).getUserId());
                            UIUtil.toNextActivity(SearchUserActivity.this, ChatActivity.class, bundle1);
                        }
                    });
                    // Binding happens before the size check, so an empty result clears the rows
                    // left by an earlier search.
                    recyclerView.setAdapter(searchUserAdapter);
                    // No matches shows a toast and returns early, so the keyboard stays up.
                    if (userInfos.size() == 0) {
                        ToastUtil.showMessage(SearchUserActivity.this, "暂无搜索内容");
                        return;
                    }
                    // Hides the keyboard after a non-empty result, using the token of the view
                    // that currently has focus.
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // Only the keyboard's search action is handled here; it mirrors the search button and
        // returns true so the action counts as consumed.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showMessage(SearchUserActivity.this, "搜索内容不能为空");
                    // The empty-input case is also reported as handled, so the search key does
                    // nothing further.
                    return true;
                } else {

                    UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
                    userInfos = userInfoDaoUtil.queryLikeName(edtSearch.getText().toString(), SharedUtil.getString(SearchUserActivity.this, "userid", ""));
                    searchUserAdapter = new SearchUserAdapter(R.layout.item_search_friend, userInfos);
                    searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("TargetId", searchUserAdapter.getData().get(position).getUserId());
                            UIUtil.toNextActivity(SearchUserActivity.this, ChatActivity.class, bundle1);
                        }
                    });
                    recyclerView.setAdapter(searchUserAdapter);
                    if (userInfos.size() == 0) {
                        ToastUtil.showMessage(SearchUserActivity.this, "暂无搜索内容");
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }

            }
            // Any other editor action returns false and is left to the framework.
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_search_user;
    }
}
