/*
 * Shows one tab of the user's orders as a paged list with swipe-to-refresh and load-more, filtered
 * by the pay status passed in the "type" argument. Every load builds the same signed
 * OrderTypeRequest and hands it to OrderTypePresenter. Answers come back through
 * orderListByPayStatu_V2, which takes only the page equal to pageNum and then either replaces the
 * list (while isFirst is set) or appends to it. Refresh, a resume after the change flag is set,
 * and a successful cancel or delete all reset pageNum to 1 and isFirst to true before asking
 * again. Each answer's unpaid count goes to the OnDotNumber listener.
 */
package com.obtaren.yinji.order;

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
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.order.comment.OrderCommentNewActivity;
import com.obtaren.yinji.order.comment.OrderDetailNewActivity;
import com.obtaren.yinji.order.ordertype.OrderTypeContract;
import com.obtaren.yinji.order.ordertype.OrderTypePresenter;
import com.obtaren.yinji.order.refund.RefundActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class OrderDetailFragmentA extends BaseViewMvpFragment<OrderTypePresenter> implements OrderTypeContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = "OrderDetailFragment";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private LoadingDialog loadingDialog;
    private OrderListAdapter orderListAdapter;
    /**
     * Backing list handed to the adapter. The refresh paths replace this field with an empty list,
     * but the adapter keeps showing its current rows until the page-1 answer calls setNewData.
     */
    private ArrayList<OrderList> orderListRes;
    /**
     * Next page to request, counted from 1; it advances only when an answer for exactly this page
     * is accepted.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total number of orders reported by the latest accepted answer; onLoadMoreRequested compares
     * it with the rows already requested.
     */
    private int Count;//总数
    /**
     * This tab's pay status, read from the "type" argument in initData and sent as payStatu in
     * every request and signature.
     */
    int mType;
    private View emptyView;
    private String unpaidCount;
    private OnDotNumber onDotNumber;//消息的小数字

    /**
     * Should be set before the first answer arrives, because orderListByPayStatu_V2 calls this
     * listener whenever an answer carries an unpaid count.
     */
    public void setDotNumber(OnDotNumber onDotNumber) {
        this.onDotNumber = onDotNumber;
    }

    /**
     * True while the next accepted answer should replace the list as page 1 rather than append to
     * it; cleared once that page is shown.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView(View rootView) {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w(TAG, "isVisibleToUser");
        // 在这里进行数据重载
        if (isVisibleToUser) {
            if (isFirst) {
                if (getActivity() == null) {
                    return;
                } else {
                    loadingDialog.show();
                    try {
                        // One timestamp feeds both the signature and the request call, so the two
                        // stay consistent.
                        String dateduiyingTime = CommentUtil.getTime();
                        OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
                        orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
                        orderTypeRequest.setPageNum("" + pageNum);
                        orderTypeRequest.setPageSize("" + pageSize);
                        orderTypeRequest.setPayStatu("" + mType);
                        orderTypeRequest.setCommodityPayStatus("0");
                        orderTypeRequest.setCommodityType("1");
                        mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
                    } catch (Exception e) {

                    }

                }
            }
        }
    }

    /**
     * Resets paging and builds the presenter, adapter and listeners. It asks for page 1 only if
     * the tab is already visible; otherwise setUserVisibleHint makes that request when the tab is
     * shown.
     */
    private void initData() {
        Log.w(TAG, "initData");
        isFirst = true;
        pageNum = 1;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        orderListRes = new ArrayList<>();
        // Bundle.getInt yields 0 when "type" was not put, so a missing argument behaves like the
        // type-0 tab.
        mType = getArguments().getInt("type");
        mPresenter = new OrderTypePresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(R.layout.item_order_new, orderListRes);
        // Ties load-more to this RecyclerView, so the adapter calls onLoadMoreRequested when the
        // list is scrolled to its footer.
        orderListAdapter.setOnLoadMoreListener(this, recyclerView);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderListAdapter.getData().get(position).getOrderNo());
                UIUtil.toNextActivity(getActivity(), OrderDetailNewActivity.class, bundle);
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons choose their action from the order's pay status. On button 1,
                // statuses with no case here (such as 4 or 6) do nothing.
                switch (view.getId()) {
                    case R.id.btn_order_1://按钮1
                        switch (orderListAdapter.getData().get(position).getPayStatus()) {
                            case 1://去支付
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", orderListAdapter.getData().get(position).getOrderNo());
                                bundle.putInt("orderType", 1);
                                UIUtil.toNextActivity(getActivity(), OrederPayAwayActivity.class, bundle);
                                break;
                            case 2://提交退款申请
                                bundle = new Bundle();
                                // The whole OrderList goes over as a Serializable under "hotel";
                                // statuses 2 and 5 open the same refund screen with the same data.
                                bundle.putSerializable("hotel", orderListAdapter.getData().get(position));
                                UIUtil.toNextActivity(getActivity(), RefundActivity.class, bundle);
                                break;
                            case 3://删除
                                shanchu(position);
                                break;
                            case 5://取消退款
                                bundle = new Bundle();
                                bundle.putSerializable("hotel", orderListAdapter.getData().get(position));
                                UIUtil.toNextActivity(getActivity(), RefundActivity.class, bundle);
                                break;
                            case 7://再来一单
                                bundle = new Bundle();
                                // Statuses 7 and 8 pass only the hotelId and open the hotel page.
                                bundle.putSerializable("hotelId", orderListAdapter.getData().get(position).getHotelId());
                                UIUtil.toNextActivity(getActivity(), HotelDetailActivityB.class, bundle);
                                break;
                            case 8://已退款
                                bundle = new Bundle();
                                bundle.putSerializable("hotelId", orderListAdapter.getData().get(position).getHotelId());
                                UIUtil.toNextActivity(getActivity(), HotelDetailActivityB.class, bundle);
                                break;
                        }
                        break;
                    case R.id.btn_order_2://按钮2
                        // Second button: status 1 cancels after confirmation, status 7 opens the
                        // comment screen with type 1, and any other status does nothing.
                        switch (orderListAdapter.getData().get(position).getPayStatus()) {
                            case 1:
                                cancleOrder(position);
                                break;
                            case 7://评论
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("hotel", orderListAdapter.getData().get(position));
                                bundle.putInt("type", 1);
                                UIUtil.toNextActivity(getActivity(), OrderCommentNewActivity.class, bundle);
                                break;
                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter(orderListAdapter);
        // The empty view has to exist before any answer arrives, because orderListByPayStatu_V2
        // installs it when page 1 has no rows.
        initEmptyView();
        // Covers a tab that is already visible when its view is created, where the visibility
        // callback could not yet make the request.
        if (getUserVisibleHint()) {
            if (isFirst) {
                loadingDialog.show();
            }
            String dateduiyingTime = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum("" + pageNum);
            orderTypeRequest.setPageSize("" + pageSize);
            orderTypeRequest.setPayStatu("" + mType);
            orderTypeRequest.setCommodityPayStatus("0");
            orderTypeRequest.setCommodityType("1");
            mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
        }
    }

    private void initEmptyView() {
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it in place of rows when the first page is empty.
        emptyView = getLayoutInflater().inflate(R.layout.order_empty_new, (ViewGroup) recyclerView
                .getParent(), false);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "isVisibleToUser");
        Log.w(TAG, "ischange = " + SharedUtil.getBoolean(getActivity(), "ischange", false));
        if (getUserVisibleHint() && SharedUtil.getBoolean(getActivity(), "ischange", false)) {
            // The flag is cleared before the request, so later resumes do not reload again for the
            // same change.
            SharedUtil.putBoolean(getActivity(), "ischange", false);
            Log.w(TAG, "ischange2 = " + SharedUtil.getBoolean(getActivity(), "ischange", false));
            isFirst = true;
            pageNum = 1;
            orderListRes = new ArrayList<>();
            String dateduiyingTime = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum("" + pageNum);
            orderTypeRequest.setPageSize("" + pageSize);
            orderTypeRequest.setPayStatu("" + mType);
            orderTypeRequest.setCommodityPayStatus("0");
            orderTypeRequest.setCommodityType("1");
            mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
        }
    }

    @Override
    public void orderListByPayStatu_V2(BaseBean<MapList> res, String page) {
        // Only an answer for the page due next is taken: a second answer for a page already shown
        // (the first load asked twice) or a next page overtaken by a refresh is dropped.
        if (!page.equals("" + pageNum)) {
            return;
        }
        // From here the answer is accepted: the dialog and the swipe spinner are both stopped,
        // whichever path asked for it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        swipeRefreshLayout.setRefreshing(false);
        // Count and unpaidCount are refreshed from every accepted page, so the total that
        // load-more checks stays current.
        Count = res.getData().getCount();
        unpaidCount = res.getData().getUnpaidCount();
        // A null unpaid count leaves the tab badge as it was.
        if (unpaidCount != null) {
            onDotNumber.onClick(unpaidCount);
        }
        // Page 1 replaces the list and installs the empty view when the answer's list is null or
        // empty; later pages are appended and end the footer's loading.
        if (isFirst) {
            if (res.getData().getMapList() != null) {
                if (res.getData().getMapList().size() > 0) {
                } else {
                    orderListAdapter.setEmptyView(emptyView);
                }
            } else {
                orderListAdapter.setEmptyView(emptyView);
            }

            orderListRes = res.getData().getMapList();
            orderListAdapter.setNewData(orderListRes);
            isFirst = false;
            // Example: accepting page 1 moves pageNum to 2. The next load-more then asks for page
            // 2, and only an answer tagged "2" is taken.
            pageNum++;
        } else {
            orderListAdapter.addData(res.getData().getMapList());
            orderListAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void refundOrder(BaseBean<EmptyBean> res) {
        ToastUtil.showMessage(getActivity(), "取消成功");
        isFirst = true;
        pageNum = 1;
        orderListRes = new ArrayList<>();
        if (isFirst) {
            loadingDialog.show();
        }
        String dateduiyingTime = CommentUtil.getTime();
        OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
        orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
        orderTypeRequest.setPageNum("" + pageNum);
        orderTypeRequest.setPageSize("" + pageSize);
        orderTypeRequest.setPayStatu("" + mType);
        orderTypeRequest.setCommodityPayStatus("0");
        orderTypeRequest.setCommodityType("1");
        mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
    }

    @Override
    public void deleteOrder(BaseBean<EmptyBean> res) {
        ToastUtil.showMessage(getActivity(), "删除订单成功");
        isFirst = true;
        pageNum = 1;
        orderListRes = new ArrayList<>();
        if (isFirst) {
            loadingDialog.show();
        }
        String dateduiyingTime = CommentUtil.getTime();
        OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
        orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
        orderTypeRequest.setPageNum("" + pageNum);
        orderTypeRequest.setPageSize("" + pageSize);
        orderTypeRequest.setPayStatu("" + mType);
        orderTypeRequest.setCommodityPayStatus("0");
        orderTypeRequest.setCommodityType("1");
        mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
        // A page that arrived has already ended the footer's loading, so one still loading failed.
        if (orderListAdapter.isLoading()) {
            orderListAdapter.loadMoreFail();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(OrderDetailFragmentA.this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Joins the six parameters as key+value in alphabetical key order, passes that through
     * CommentUtil.getSign, frames it as "t=<time>&…&" plus the fixed suffix, and hashes it with
     * MD5. Example: type 2, page 1, size 10 and user id "u" give
     * "commodityPayStatus0commodityType1pageNum1pageSize10payStatu2userIdu". The arguments arrive
     * with payStatu before pageNum, unlike the joined order. Their values must match those set on
     * the OrderTypeRequest.
     */
    private String getSign(String dateduiyingTime, String commodityPayStatus, String commodityType, String payStatu, String pageNum, String pageSize, String userId) {
        return MD5Util.md5("t=" + dateduiyingTime + "&" + CommentUtil.getSign(
                "commodityPayStatus" + commodityPayStatus
                        + "commodityType" + commodityType
                        + "pageNum" + pageNum
                        + "pageSize" + pageSize
                        + "payStatu" + payStatu
                        + "userId" + userId
        ) + "&YOUR_SIGN_SALT");
    }

    @Override
    public void onLoadMoreRequested() {
        if ((pageNum - 1) * pageSize >= Count) {
            orderListAdapter.loadMoreEnd();
        } else {
            String dateduiyingTime = CommentUtil.getTime();
            OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
            orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            orderTypeRequest.setPageNum("" + pageNum);
            orderTypeRequest.setPageSize("" + pageSize);
            orderTypeRequest.setPayStatu("" + mType);
            orderTypeRequest.setCommodityPayStatus("0");
            orderTypeRequest.setCommodityType("1");
            mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        isFirst = true;
        pageNum = 1;
        orderListRes = new ArrayList<>();
        String dateduiyingTime = CommentUtil.getTime();
        OrderTypeRequest orderTypeRequest = new OrderTypeRequest();
        orderTypeRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
        orderTypeRequest.setPageNum("" + pageNum);
        orderTypeRequest.setPageSize("" + pageSize);
        orderTypeRequest.setPayStatu("" + mType);
        orderTypeRequest.setCommodityPayStatus("0");
        orderTypeRequest.setCommodityType("1");
        mPresenter.orderListByPayStatu_V2(getSign(dateduiyingTime, "0", "1", "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), dateduiyingTime, orderTypeRequest, Contacts.vs);
    }

    /**
     * Deletes only when the right-hand button is tapped. The order id is read from the adapter at
     * that moment, and success comes back through deleteOrder, which reloads the list.
     */
    private void shanchu(int position) {
        AlertDialog alertDialog = new AlertDialog(getActivity()).setTitle("确定要删除订单?").setButtons("再想想", "确定");
        alertDialog.show();
        alertDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_right:
                        String date = CommentUtil.getTime();
                        mPresenter.deleteOrder(CommentUtil.getGetSign(date), date, orderListAdapter
                                .getData().get(position).getOrderId());
                        break;
                }
            }
        });
    }

    /**
     * Same confirmation flow as shanchu, but it cancels by order number with an empty last
     * argument; success comes back through refundOrder.
     */
    private void cancleOrder(int position) {
        AlertDialog alertDialog = new AlertDialog(getActivity()).setTitle("确定要取消订单?").setButtons("再想想", "确定");
        alertDialog.show();
        alertDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_right:
                        String date = CommentUtil.getTime();
                        mPresenter.refundOrder(CommentUtil.getGetSign(date), date, orderListAdapter
                                .getData().get(position).getOrderNo(), "");
                        break;
                }
            }
        });
    }

}
