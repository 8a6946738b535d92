/*
 * Shows one filtered list of orders, chosen by commodityPayStatus and commodityType from the
 * fragment arguments, in pages of 10 with pull-to-refresh and scroll-to-load-more. Every load
 * builds an OrderTypeRequest from the shared fields, signs it with getSign and hands it to the
 * presenter. The answer returns through orderListByPayStatu_V2, which either replaces or appends
 * rows depending on isFirst and then advances pageNum. initView must run first, because it creates
 * the dialog, presenter and adapter that the visibility, refresh, resume and load-more paths all
 * use.
 */
package com.obtaren.yinji.order.ordertype;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.MapList;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.bean.OrderTypeRequest;
import com.obtaren.yinji.order.OnDotNumber;
import com.obtaren.yinji.order.type.OrderTypeDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class OrderTypeDetailFragment extends BaseViewMvpFragment<OrderTypePresenter> implements OrderTypeContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "OrderTypeDetailFragment";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private OrderTypeAdapter orderTypeAdapter;

    /**
     * Total number of orders the server reports for this filter, updated by every accepted answer.
     * onLoadMoreRequested compares it with the rows already loaded.
     */
    private int Count;
    /**
     * Sent and signed as payStatu. Nothing in this class assigns it, so every request carries 0.
     */
    private int paystatus = 0;

    private String unpaidCount;//返回未支付消息原点

    /**
     * pageNum is the next page to ask for. It starts at 1 and rises only when an answer for that
     * page is accepted, so a failed page is asked for again under the same number.
     */
    private int pageNum = 1, pageSize = 10;

    private ArrayList<OrderList> orderListRes;

    private View emptyView;
    private LoadingDialog loadingDialog;

    /**
     * Set through setDotNumber. orderListByPayStatu_V2 passes it the unpaid count whenever an
     * answer carries one.
     */
    private OnDotNumber onDotNumber;


    /**
     * Read from the arguments in initData and sent, and signed, with every request.
     */
    private int commodityPayStatus, commodityType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst stays true until a first page is accepted, so becoming visible again later does
        // not reload. getActivity is null while the fragment is detached, and the user id lookup
        // below needs it.
        if (isVisibleToUser && isFirst) {//第一次并且可见的时候请求数据
            if (getActivity() == null) {
                return;
            }
            Log.w(TAG, "isVisibleToUser");
            loadingDialog.show();
            // Each request gets a fresh timestamp t, which goes both into the signature and into
            // the call.
            String t = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum(pageNum+ "");
            orderTypeRequest.setPageSize(pageSize+"");
            orderTypeRequest.setPayStatu(paystatus+"");
            orderTypeRequest.setCommodityPayStatus("" + commodityPayStatus);
            orderTypeRequest.setCommodityType("" + commodityType);
            // The same values set on the request are passed to getSign in its parameter order, so
            // the signature covers exactly what is sent.
            mPresenter.orderListByPayStatu_V2(getSign(t, commodityPayStatus + "", commodityType + "", paystatus + "", pageNum + "", pageSize + "", SharedUtil.getString(getActivity(), "userid", "")), t, orderTypeRequest, Contacts.vs);
        }

    }


    @Override
    public void onRefresh() {
        Log.w(TAG, "onRefresh");
        // Restarting at page 1 with isFirst set makes the answer replace the list instead of
        // appending. The spinner is stopped by orderListByPayStatu_V2 on success or by hideLoading
        // otherwise.
        isFirst = true;
        pageNum = 1;
        orderListRes = new ArrayList<>();
        String t = CommentUtil.getTime();
        OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
        orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
        orderTypeRequest.setPageNum(pageNum+ "");
        orderTypeRequest.setPageSize(pageSize+"");
        orderTypeRequest.setPayStatu(paystatus+"");
        orderTypeRequest.setCommodityPayStatus("" + commodityPayStatus);
        orderTypeRequest.setCommodityType("" + commodityType);
        mPresenter.orderListByPayStatu_V2(getSign(t, commodityPayStatus + "", commodityType + "", paystatus + "", pageNum + "", pageSize + "", SharedUtil.getString(getActivity(), "userid", "")), t, orderTypeRequest, Contacts.vs);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
        // Only the commodityPayStatus 1 list reloads from page 1 on every resume, such as after
        // returning from the order detail screen; the other lists keep their rows.
        if (commodityPayStatus == 1) {
            isFirst = true;
            pageNum = 1;
            orderListRes = new ArrayList<>();
            String t = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum(pageNum+ "");
            orderTypeRequest.setPageSize(pageSize+"");
            orderTypeRequest.setPayStatu(paystatus+"");
            orderTypeRequest.setCommodityPayStatus("" + commodityPayStatus);
            orderTypeRequest.setCommodityType("" + commodityType);
            mPresenter.orderListByPayStatu_V2(getSign(t, commodityPayStatus + "", commodityType + "", paystatus + "", pageNum + "", pageSize + "", SharedUtil.getString(getActivity(), "userid", "")), t, orderTypeRequest, Contacts.vs);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 10 and Count 25: after page 3 is accepted, pageNum is 4, and 30 >=
        // 25 ends loading. With Count 20, after page 2 pageNum is 3, and 20 >= 20 ends it without
        // an empty request.
        if ((pageNum - 1) * pageSize >= Count) {
            orderTypeAdapter.loadMoreEnd();
        } else {
            // Asks for page pageNum. The footer stops loading through loadMoreComplete on success
            // or loadMoreFail in hideLoading.
            String t = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum(pageNum+ "");
            orderTypeRequest.setPageSize(pageSize+"");
            orderTypeRequest.setPayStatu(paystatus+"");
            orderTypeRequest.setCommodityPayStatus("" + commodityPayStatus);
            orderTypeRequest.setCommodityType("" + commodityType);
            mPresenter.orderListByPayStatu_V2(getSign(t, commodityPayStatus + "", commodityType + "", paystatus + "", pageNum + "", pageSize + "", SharedUtil.getString(getActivity(), "userid", "")), t, orderTypeRequest, Contacts.vs);
        }
    }

    @Override
    protected void initView(View view) {
        initData();
    }

    /**
     * True while the next accepted answer should replace the list (first load, refresh, resume
     * reload); false afterwards, so answers append.
     */
    private boolean isFirst = true;

    private void initData() {
        Log.w(TAG, "OrderTypeDetailFragment");
        Log.w(TAG, "initData");
        isFirst = true;
        pageNum = 1;
        // Created only once and reused if the view is rebuilt.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());
        orderListRes = new ArrayList<>();
        //获取传过来的值
        Bundle bundle = getArguments();
        // getArguments is read without a check, so the fragment needs a Bundle here. A missing key
        // reads as 0.
        commodityPayStatus = bundle.getInt("commodityPayStatus");
        commodityType = bundle.getInt("commodityType");

        //初始化mPresenter
        mPresenter = new OrderTypePresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        orderTypeAdapter = new OrderTypeAdapter(R.layout.item_order_other, orderListRes);
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        orderTypeAdapter.setOnLoadMoreListener(this, recyclerView);
        orderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen for the tapped row's order number, taken from the
                // adapter's current data so it matches the row shown.
                bundle.putString("orderNo", orderTypeAdapter.getData().get(position).getOrderNo());
                UIUtil.toNextActivity(getActivity(), OrderTypeDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(orderTypeAdapter);
        initEmptyView();
        // Handles a fragment that is already visible when its view is built, since
        // setUserVisibleHint may have fired before initData. Both paths can then send page 1.
        if (getUserVisibleHint()) {//当前页面对于用户是可见的时候
            if (isFirst)
                loadingDialog.show();

            Log.w(TAG, "show..........");
            String t = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum(pageNum+ "");
            orderTypeRequest.setPageSize(pageSize+"");
            orderTypeRequest.setPayStatu(paystatus+"");
            orderTypeRequest.setCommodityPayStatus("" + commodityPayStatus);
            orderTypeRequest.setCommodityType("" + commodityType);
            mPresenter.orderListByPayStatu_V2(getSign(t, commodityPayStatus + "", commodityType + "", paystatus + "", pageNum + "", pageSize + "", SharedUtil.getString(getActivity(), "userid", "")), t, orderTypeRequest, Contacts.vs);

        }

    }

    private void initEmptyView() {
        // Inflated with the RecyclerView's parent for layout parameters but not attached. It is
        // handed to the adapter only when a first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.order_empty_new, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    public void orderListByPayStatu_V2(BaseBean<MapList> listBaseBean, String page) {
        // Only an answer for the page due next is taken: a second answer for a page already shown
        // (the first load asked twice) or a next page overtaken by a refresh is dropped.
        if (!page.equals("" + pageNum)) {
            return;
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        // Count and the unpaid count are taken from every accepted page, whether it is the first
        // or a later one.
        Count = listBaseBean.getData().getCount();
        unpaidCount = listBaseBean.getData().getUnpaidCount();
        if (unpaidCount != null)
            onDotNumber.onClick(unpaidCount);
        if (isFirst) {

            // A null or empty first page shows the empty view. Later empty pages only append
            // nothing.
            if (listBaseBean.getData().getMapList() == null || listBaseBean.getData().getMapList().size() <= 0) {
                orderTypeAdapter.setEmptyView(emptyView);
            }
            orderListRes = listBaseBean.getData().getMapList();
            orderTypeAdapter.setNewData(orderListRes);
            isFirst = false;
            pageNum++;
        } else {
            // addData followed by loadMoreComplete lets the adapter request the next page on
            // further scrolling.
            orderTypeAdapter.addData(listBaseBean.getData().getMapList());
            orderTypeAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void refundOrder(BaseBean<EmptyBean> baseBean) {

    }

    @Override
    public void deleteOrder(BaseBean<EmptyBean> baseBean) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        // A page that arrived has already ended the footer's loading, so one still loading failed.
        if (orderTypeAdapter.isLoading())
            orderTypeAdapter.loadMoreFail();
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed at ON_DESTROY, so an answer arriving
        // after that does not reach the views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 生成请求签名
     */
    private String getSign(String t, String commodityPayStatus, String commodityType, String payStatus, String pageNum, String pageSize, String userId) {
        // Keys and values are joined with no separators, in the fixed key order
        // commodityPayStatus, commodityType, pageNum, pageSize, payStatu, userId. For example, 1,
        // 2, page 1, size 10, status 0 and user u give
        // "commodityPayStatus1commodityType2pageNum1pageSize10payStatu0userIdu".
        String parameter = "commodityPayStatus" + commodityPayStatus + "commodityType" + commodityType + "pageNum" + pageNum + "pageSize" + pageSize + "payStatu" + payStatus + "userId" + userId;
        parameter = CommentUtil.getSign(parameter);
        // The CommentUtil result is wrapped as "t=" plus the time, "&", the result, and a fixed
        // "&" suffix, and then hashed with MD5Util. The digest becomes the sign argument sent with
        // t.
        parameter = "t=" + t + "&" + parameter + "&YOUR_SIGN_SALT";
        parameter = MD5Util.md5(parameter);
        return parameter;
    }

    /**
     * Must be called before an answer with an unpaid count arrives, because orderListByPayStatu_V2
     * calls onDotNumber without a null check.
     */
    public void setDotNumber(OnDotNumber onDotNumber) {
        this.onDotNumber = onDotNumber;
    }

}
