/*
 * Shows one tab of the user's commodity orders, filtered by the "commodityPayStatus" argument, as
 * a list with pull-to-refresh and load-more paging. Every load builds a signed request for page
 * pageNum and gives it to the presenter, which calls back getMyCommodityOrderList with the page it
 * asked for. The load paths share pageNum, isFirst and Count: a first or refreshed load replaces
 * the list, later loads append to it, and each accepted response moves pageNum on by one. The
 * first page is fetched either when the view is built while the tab is visible or when the tab
 * later becomes visible.
 */
package com.obtaren.yinji.hotel.orderlist;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.hotel.GoodsOrderDetail.GoodsOrderDetailActivity;
import com.obtaren.yinji.order.OnDotNumber;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseViewMvpFragment<OrderListInfoPresenter> implements OrderListContract.View
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "OrderTypeDetailFragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private OrderListInfoAdapter orderTypeAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Next page to request, counted from 1; it is reset to 1 on refresh and goes up by one after
     * each response that is applied.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * True while the next applied response must replace the list instead of appending to it; it
     * also limits setUserVisibleHint to the first load.
     */
    private boolean isFirst = true;
    private List<OrderListInfo> orderListRes;
    private String commodityPayStatus;
    private View emptyView;
    /**
     * Total order count from the last response; it stays 0 until a response arrives, so a
     * load-more before then ends the list at once.
     */
    private int Count;
    private int commodityType;
    private OnDotNumber onDotNumber;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView(View view) {


        initData();
    }

    /**
     * Runs on each view creation, so it resets paging and builds a new presenter and adapter; it
     * fetches page 1 only if the tab is already visible, and setUserVisibleHint starts the fetch
     * otherwise.
     */
    private void initData() {
        isFirst = true;
        pageNum = 1;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        orderListRes = new ArrayList<>();
        // The arguments must hold this key; the status is sent unchanged with every request.
        commodityPayStatus = getArguments().getString("commodityPayStatus");
        mPresenter = new OrderListInfoPresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        orderTypeAdapter = new OrderListInfoAdapter(R.layout.item_order_other_list, orderListRes);
        orderTypeAdapter.setOnLoadMoreListener(this, recyclerView);
        orderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               Bundle bundle = new Bundle();
               // Reads the row from the adapter's current data, because responses replace the
               // adapter's list and orderListRes may no longer be that list.
               bundle.putString("orderNo", orderTypeAdapter.getData().get(position).getOrderNo());
               bundle.putString("hotel_id", orderTypeAdapter.getData().get(position).getHotelId() + "");
               UIUtil.toNextActivity(getActivity(), GoodsOrderDetailActivity.class, bundle);

            }
        });

        recyclerView.setAdapter(orderTypeAdapter);

        initEmptyView();

        if (getUserVisibleHint()) {

            if (isFirst)
                loadingDialog.show();
            Log.w(TAG, "show..........");
            // One timestamp feeds both the signature and the call, so both must take this same
            // value.
            String dateTime = CommentUtil.getTime();
            GetOrderListRequest request = new GetOrderListRequest();
            request.setClassCode("");
            request.setLimit(pageSize);
            request.setPage(pageNum);
            request.setStatus(commodityPayStatus);
            request.setToken(SharedUtil.getString(getActivity(), "token", ""));
            request.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            // The signature covers the JSON of the finished request, so every field has to be set
            // before this line.
            mPresenter.getMyCommodityOrderList(CommentUtil.getBodySign(new Gson().toJson(request), dateTime), dateTime, request, Contacts.vs);

        }
    }


    private void initEmptyView() {
        // Inflated against the list's parent without attaching it; the adapter shows it only when
        // a first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.order_empty_new, (ViewGroup) recyclerView.getParent(), false);

    }


    @Override
    public void getMyCommodityOrderList(BaseBean<OrderLIstBean> orderListRes, int page) {
        // Only an answer for the page due next is taken: a second answer for a page already shown
        // (the first load asked twice) or a next page overtaken by a refresh is dropped.
        if (page != pageNum) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // unbind in onDestroyView nulls the bound views, so a response that arrives after the view
        // is gone stops here.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);

        Count = orderListRes.getData().getTotalCount();

        // The empty view is set only on a first or refreshed page, so an empty later page just
        // appends nothing.
        if (isFirst) {
            if (orderListRes.getData().getList() == null || orderListRes.getData().getList().size() <= 0) {
                orderTypeAdapter.setEmptyView(emptyView);
            }
            this.orderListRes = orderListRes.getData().getList();
            orderTypeAdapter.setNewData(this.orderListRes);
            isFirst = false;
            // After page 1 is applied, pageNum is 2, and the next load-more asks for page 2.
            pageNum++;
        } else {
            // Later pages are appended, and the adapter's load-more state is marked complete.
            orderTypeAdapter.addData(orderListRes.getData().getList());
            orderTypeAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Starts only the first load; once a page is applied isFirst is false, and showing the tab
        // again fetches nothing. Before the fragment is attached getActivity() is null and no
        // request can be built.
        if (isVisibleToUser && isFirst) {
            if (getActivity() == null)
                return;
            Log.w(TAG, "isVisibleToUser");
            loadingDialog.show();
            String dateTime = CommentUtil.getTime();
            GetOrderListRequest request = new GetOrderListRequest();
            request.setClassCode("");
            request.setLimit(pageSize);
            request.setPage(pageNum);
            request.setStatus(commodityPayStatus);
            request.setToken(SharedUtil.getString(getActivity(), "token", ""));
            request.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            mPresenter.getMyCommodityOrderList(CommentUtil.getBodySign(new Gson().toJson(request), dateTime), dateTime, request, Contacts.vs);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions are disposed when this fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onError(Throwable throwable) {
        // The presenter has already called hideLoading; this only marks the adapter's load-more as
        // failed.
        orderTypeAdapter.loadMoreFail();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // The flag is cleared before refreshing, so later resumes do not reload again unless
            // it is set anew.
            if (SharedUtil.getBoolean(getActivity(), "ischange", false)) {
                SharedUtil.putBoolean(getActivity(), "ischange", false);
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        isFirst = true;
        pageNum = 1;
        // Only the field is replaced; the adapter keeps its old rows until the page 1 response
        // swaps them in.
        orderListRes = new ArrayList<>();
        String dateTime = CommentUtil.getTime();
        GetOrderListRequest request = new GetOrderListRequest();
        request.setClassCode("");
        request.setLimit(pageSize);
        request.setPage(pageNum);
        request.setStatus(commodityPayStatus);
        request.setToken(SharedUtil.getString(getActivity(), "token", ""));
        request.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
        mPresenter.getMyCommodityOrderList(CommentUtil.getBodySign(new Gson().toJson(request), dateTime), dateTime, request, Contacts.vs);


    }

    @Override
    public void onLoadMoreRequested() {
        // With Count 25 and pageSize 10: pageNum 2 gives 10 < 25 and requests page 2, pageNum 3
        // gives 20 < 25 and requests page 3, and pageNum 4 gives 30 ≥ 25 and ends loading.
        if ((pageNum - 1) * pageSize >= Count) {
            orderTypeAdapter.loadMoreEnd();
        } else {
            String dateTime = CommentUtil.getTime();
            GetOrderListRequest request = new GetOrderListRequest();
            request.setClassCode("");
            request.setLimit(pageSize);
            request.setPage(pageNum);
            request.setStatus(commodityPayStatus);
            request.setToken(SharedUtil.getString(getActivity(), "token", ""));
            request.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            mPresenter.getMyCommodityOrderList(CommentUtil.getBodySign(new Gson().toJson(request), dateTime), dateTime, request, Contacts.vs);
        }


    }

    public void setDotNumber(OnDotNumber onDotNumber){
        this.onDotNumber = onDotNumber;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the two annotated views into the inflated layout; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
