/*
 * Lets the user search stored chat messages by their text and open the matching conversation from
 * the results. The fields are filled by SearchMessage_ViewBinding, and initView styles the status
 * bar and gives the list a vertical layout. setClick wires a clear icon, a search button and the
 * keyboard's search action; the last two run the same sequence: query
 * MessageDaoUtil.queryLikeContent with the typed text and the stored "userid", build a new
 * SearchMessageAdapter, bind it, then report an empty result or hide the keyboard. Tapping a row
 * starts ChatActivity with the row's group id under "TargetId".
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
import com.obtaren.yinji.db.Message;
import com.obtaren.yinji.db.MessageDaoUtil;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.List;

public class SearchMessage extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the adapter from the latest search; each search replaces it, and the row-click
     * listeners read rows back through this field at tap time.
     */
    SearchMessageAdapter searchMessageAdapter;
    @Override
    public void initView() {
        // From API 23 Android can draw dark status-bar icons, so newer devices get a white bar
        // with dark text; older ones get a black bar so the default light icons stay visible.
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
        // No adapter is set here, so the list stays empty until the first search binds one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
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
                // Only the input is cleared; the results of the previous search stay on screen.
                edtSearch.setText("");
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks for zero length, so input made of spaces still
                // counts as a query.
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showMessage(SearchMessage.this, "搜索内容不能为空");
                } else {

                    MessageDaoUtil messageDaoUtil = new MessageDaoUtil();
                    // The query takes the typed text and the string saved under "userid"; when
                    // nothing is saved the default empty string is passed.
                    List<Message> messages = messageDaoUtil.queryLikeContent(edtSearch.getText().toString(), SharedUtil.getString(SearchMessage.this, "userid", ""));
                    searchMessageAdapter = new SearchMessageAdapter(R.layout.item_search_friend, messageDaoUtil.queryLikeContent(edtSearch.getText().toString(), SharedUtil.getString(SearchMessage.this, "userid", "")));
                    searchMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle1 = new Bundle();
                            // position indexes the adapter's current data list, and the message's
                            // group id becomes the chat target.
                            bundle1.putString("TargetId", searchMessageAdapter.getData().get(position).getMsgGroupId());
                            UIUtil.toNextActivity(SearchMessage.this, ChatActivity.class, bundle1);
                        }
                    });
                    // The adapter is bound before the empty check, so a search with no matches
                    // also replaces the old rows with an empty list.
                    recyclerView.setAdapter(searchMessageAdapter);
                    // With no matches the user sees a toast and the method returns early, leaving
                    // the keyboard open for another try.
                    if (messages.size() == 0) {
                        ToastUtil.showMessage(SearchMessage.this, "暂无搜索内容");
                        return;
                    }
                    // The keyboard is hidden only after a non-empty result, using the window token
                    // of whichever view currently holds focus.
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // Same sequence as the search button, triggered by the keyboard's search key; returning
        // true tells the framework the action was handled.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    ToastUtil.showMessage(SearchMessage.this, "搜索内容不能为空");
                    // Empty input is still reported as handled, so the keyboard does not run its
                    // default action for the search key.
                    return true;
                } else {
                    MessageDaoUtil messageDaoUtil = new MessageDaoUtil();
                    List<Message> messages = messageDaoUtil.queryLikeContent(edtSearch.getText().toString(), SharedUtil.getString(SearchMessage.this, "userid", ""));
                    searchMessageAdapter = new SearchMessageAdapter(R.layout.item_search_friend, messages);
                    searchMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("TargetId", searchMessageAdapter.getData().get(position).getMsgGroupId());
                            UIUtil.toNextActivity(SearchMessage.this, ChatActivity.class, bundle1);
                        }
                    });
                    recyclerView.setAdapter(searchMessageAdapter);
                    if (messages.size() == 0) {
                        ToastUtil.showMessage(SearchMessage.this, "暂无搜索内容");
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
            }
            // Actions other than search return false so the framework applies its own handling to
            // them.
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_search_message;
    }
}
