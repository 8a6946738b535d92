/*
 * Shows the list for one type inside YhqActivity's pager. initData reads the type, attaches a new
 * presenter, sets up pull-to-refresh, the list, an empty view and the adapter. Requests are sent
 * when the page is already visible at setup, when setUserVisibleHint reports it visible while
 * isFirst is true, and on pull-to-refresh. Each request sends the current time, a sign derived
 * from that time, the stored "userid" and the type, and the result arrives in getYhqList, which
 * replaces the adapter data.
 */
package com.obtaren.yinji.mine.yhq;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class YhqDetailFragment extends BaseViewMvpFragment<YhqPresenter> implements YhqContract.View, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the arguments in initData; it styles the adapter and is sent as the request type.
     */
    int mType;
    private YhqListAdapter yhqListAdapter;
    private ArrayList<YhqListRes> yhqListRes;
    private View emptyView;
    /**
     * Set to true in initData; setUserVisibleHint only sends a request while it is true.
     */
    private boolean isFirst=true;
    @Override
    protected void initView(View rootView) {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhq_detail;
    }

    @Override
    public void onRefresh() {
        yhqListRes = new ArrayList<>();
        // The sign is computed from the same time string that is sent, so both must come from one
        // getTime call.
        String time = CommentUtil.getTime();
        mPresenter.getYhqList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid", ""), mType + "");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirst) {
                // Visibility can be reported before the fragment is attached; without an activity
                // the stored userid can't be read, so nothing is sent.
                if (getActivity() == null) return;
                String time = CommentUtil.getTime();
                mPresenter.getYhqList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid", ""), mType + "");
            }
        }
    }
    @Override
    public void getYhqList(BaseBean<ArrayList<YhqListRes>> res) {
        // The spinner stops first, so it stops whether the result has data or not.
        swipeRefreshLayout.setRefreshing(false);
        // Adapter data is replaced on every result. A null or empty list clears it and sets the empty
        // view.
        if (res.getData()!=null&&res.getData().size()>0) {
            yhqListRes = res.getData();
            yhqListAdapter.setNewData(yhqListRes);
        }else {
            // An empty list is passed rather than null, and the empty view then takes the list's
            // place.
            yhqListAdapter.setNewData(new ArrayList<YhqListRes>());
            yhqListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The presenter calls this after every result and every error, so the refresh spinner
        // never stays on.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions made through this converter are disposed once the fragment reaches
        // ON_DESTROY, so no result reaches the view after that.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
    private void initData(){
        isFirst=true;
        yhqListRes = new ArrayList<>();
        // getArguments() returns null for a fragment created without a bundle, and this call would
        // then throw a NullPointerException.
        mType = getArguments().getInt("type");
        // The presenter must be attached before any request, because its getYhqList returns early
        // when no view is attached.
        mPresenter = new YhqPresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Inflating with the parent but attachToRoot false gives the view its layout params
        // without adding it; the adapter shows it only after setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.yhq_empty, (ViewGroup) recyclerView.getParent(), false);
        // The adapter starts out wrapping the same empty list that yhqListRes holds.
        yhqListAdapter = new YhqListAdapter(R.layout.item_yhq, yhqListRes);
        yhqListAdapter.setType(mType);
        recyclerView.setAdapter(yhqListAdapter);
        // Covers a page that is already visible when its view is built; otherwise
        // setUserVisibleHint sends the first request later.
        if (getUserVisibleHint()) {
            String time = CommentUtil.getTime();
            mPresenter.getYhqList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid", ""), mType + "");
        }
    }
}
