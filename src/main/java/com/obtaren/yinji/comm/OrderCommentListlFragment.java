/*
 * initView builds the list and then every load goes through onRefresh, which asks MyDpPresenter
 * for the comment list of the stored user id and this page's type. The View callbacks
 * getIsCommentByUserId, hideLoading and onError each stop the refresh spinner. Three places start
 * a load: initView when the page is already visible, setUserVisibleHint once the views exist, and
 * onResume after the first resume. Taps on tv_dp go to openComment, which picks the target screen
 * by mType.
 */
package com.obtaren.yinji.comm;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.order.comment.OrderCommentNewActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * One page of the comment-order screen: the user's orders with the "type" argument as pay status,
 * 7 = to review ("立即点评" opens the comment screen), 8 = reviewed ("查看点评" shows the comment).
 * It loads when shown, on pull-to-refresh and when returning to it.
 */
public class OrderCommentListlFragment extends BaseViewMvpFragment<MyDpPresenter> implements MyDpContract.View, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private MyDpAdapter myDpAdapter;
    /**
     * Built in code and attached to the adapter only when a load returns no rows.
     */
    private TextView emptyView;
    /**
     * This value is sent to the server and also given to the adapter. It falls back to 7 when
     * there are no arguments or no "type" key.
     */
    private int mType;
    /**
     * Stays false until the first onResume has passed, so the resume that follows creation does
     * not add a second load on top of the one from initView.
     */
    private boolean resumed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhq_detail;
    }

    @Override
    protected void initView(View view) {
        mType = getArguments() == null ? 7 : getArguments().getInt("type", 7);
        mPresenter = new MyDpPresenter();
        // The presenter must exist before any onRefresh, because onRefresh returns early while
        // mPresenter is null.
        mPresenter.attachView(this);
        swipeRefreshLayout = view.findViewById(R.id.swip_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = new TextView(getActivity());
        emptyView.setText("暂无订单");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        myDpAdapter = new MyDpAdapter(R.layout.item_my_dp, new ArrayList<CommentsRes>());
        myDpAdapter.setType(mType);
        myDpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                if (v.getId() == R.id.tv_dp) {
                    // position indexes the adapter's current data, which setNewData replaces on
                    // every load.
                    openComment(myDpAdapter.getData().get(position));
                }
            }
        });
        recyclerView.setAdapter(myDpAdapter);
        // A visibility hint that arrives before initView is skipped by setUserVisibleHint because
        // myDpAdapter is still null; this call covers that case.
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    private void openComment(CommentsRes item) {
        Bundle bundle = new Bundle();
        // Any type other than 8, 7 included, takes the else branch. There only orderNo and orderId
        // of the new OrderList are filled from the row.
        if (mType == 8) {
            bundle.putSerializable("myComment", item);
            UIUtil.toNextActivity(getActivity(), MyCommentActivity.class, bundle);
        } else {
            // Type 1 makes the comment screen load the order's hotel by order number itself.
            OrderList orderList = new OrderList();
            orderList.setOrderNo(item.getOrderNo());
            orderList.setOrderId(item.getOrderId());
            bundle.putSerializable("hotel", orderList);
            bundle.putInt("type", 1);
            UIUtil.toNextActivity(getActivity(), OrderCommentNewActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        // Guards calls made before initView created the presenter or after the fragment left its
        // activity, since getActivity is needed to read the stored user id.
        if (mPresenter == null || getActivity() == null) return;
        // The same time value is both signed and sent, so both must come from this one call.
        String time = CommentUtil.getTime();
        // A missing user id is sent as an empty string, and mType is sent as text; for example, 7
        // becomes "7".
        mPresenter.getIsCommentByUserId(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid", ""), mType + "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // myDpAdapter is non-null only after initView, so hints that come before the views exist
        // do nothing here.
        if (isVisibleToUser && myDpAdapter != null) {
            onRefresh();
        }
    }

    /** Coming back from commenting moves an order from page 7 to 8, so the shown page reloads. */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, resumed is still false. Only later resumes reload, such as coming
        // back from the comment screen, and only while this page is the visible one.
        if (resumed && getUserVisibleHint()) {
            onRefresh();
        }
        resumed = true;
    }

    @Override
    public void getIsCommentByUserId(BaseBean<ArrayList<CommentsRes>> baseBean) {
        // The spinner is stopped first, so it also ends when the result is empty.
        swipeRefreshLayout.setRefreshing(false);
        // Null data and empty data both clear the list and show emptyView; for example, a type-8
        // page with no reviewed orders shows "暂无订单".
        if (baseBean.getData() != null && baseBean.getData().size() > 0) {
            myDpAdapter.setNewData(baseBean.getData());
        } else {
            // A fresh empty list replaces the old rows, so a page that had data and now has none
            // does not keep stale items.
            myDpAdapter.setNewData(new ArrayList<CommentsRes>());
            myDpAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request also ends the spinner, so it does not keep running.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams bound through this converter are disposed when the fragment reaches
        // ON_DESTROY, so late results no longer reach its views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
