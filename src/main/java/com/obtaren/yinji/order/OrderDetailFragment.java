/*
 * Shows one tab of paged orders, filtered by the pay status passed in the "type" argument, and
 * reacts to the buttons on each order. Every list request goes through the presenter with a sign
 * built by getSign, and the answer comes back in orderListByPayStatu. That answer either replaces
 * the list or appends a page, depending on isFirst. Refresh, a successful cancel or delete, the
 * first visible show, and the shared "ischange" flag seen on resume each set isFirst and pageNum
 * back to 1 and ask for page 1 again. Load-more asks for pageNum until the total Count is covered.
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
import com.obtaren.yinji.bean.OrderListRequest;
import com.obtaren.yinji.hotel.HotelDetailActivityA;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.order.comment.OrderCommentNewActivity;
import com.obtaren.yinji.order.comment.OrderDetailNewActivity;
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

public class OrderDetailFragment extends BaseViewMvpFragment<OrderListPresenter> implements OrderListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = "OrderDetailFragment";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Pay-status filter read from the "type" argument; it is sent, and signed, as payStatu in
     * every list request.
     */
    int mType;
    /**
     * Number of the page to ask for next; it is raised by one only when an answer for that page is
     * accepted.
     */
    private int pageNum=1;
    private int pageSize=10;
    private OrderListAdapter orderListAdapter;
    /**
     * While true, the next accepted answer replaces the list instead of appending to it.
     */
    private boolean isFirst=true;

    private LoadingDialog loadingDialog;

    private ArrayList<OrderList> orderListRes;

    /**
     * Total number of orders reported by the latest answer; load-more compares it with the pages
     * already fetched.
     */
    private int Count;

    private View emptyView;
    /**
     * Set through setDotNumber; it is called without a null check whenever an answer carries an
     * unpaid count, so it must be set before the first answer arrives.
     */
    private OnDotNumber onDotNumber;
    private String unpaidCount;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView(View view) {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser && isFirst){
            if(getActivity()==null){
                return;
            }
            loadingDialog.show();
            String t = CommentUtil.getTime();
            OrderListRequest orderListRequest = new OrderListRequest(SharedUtil.getString(getActivity(), "userid", ""), "" + mType, "" + pageNum, "" + pageSize);
            mPresenter.orderListByPayStatu(getSign(t, "" + mType, "" + pageNum, "" + pageSize, SharedUtil.getString(getActivity(), "userid", "")), t, orderListRequest, Contacts.vs);
        }
    }

    /**
     * Prepares the dialog, presenter, adapter and listeners; the presenter is created and attached
     * here, so no request can be sent before initView has run.
     */
    private void initData() {
        isFirst=true;
        pageNum=1;
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(getActivity());
        }
        orderListRes=new ArrayList<>();
        mType=getArguments().getInt("type");
        mPresenter=new OrderListPresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        orderListAdapter=new OrderListAdapter(R.layout.item_order_new,orderListRes);
        // Scrolling to the end of the list calls onLoadMoreRequested on this fragment.
        orderListAdapter.setOnLoadMoreListener(this,recyclerView);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderListAdapter.getData().get(position).getOrderNo());
                UIUtil.toNextActivity(getActivity(), OrderDetailNewActivity.class,bundle);
            }
        });
        // The two buttons on a row do different things depending on the order's pay status; any
        // status not listed here does nothing.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_order_1:
                        // Statuses 2 and 5 both open the refund screen with the whole order, and 7
                        // and 8 both open the hotel page by hotel id; 3 asks for confirmation
                        // before deleting.
                        switch (orderListAdapter.getData().get(position).getPayStatus()){
                            case 1:
                                Bundle bundle=new Bundle();
                                bundle.putString("orderNo", orderListAdapter.getData().get(position).getOrderNo());
                                bundle.putInt("orderType",1);
                                // orderType 1 is handed to the pay screen together with the order
                                // number.
                                UIUtil.toNextActivity(getActivity(),OrederPayAwayActivity.class, bundle);
                                break;
                            case 2:
                                Bundle bundle2=new Bundle();
                                bundle2.putSerializable("hotel", orderListAdapter.getData().get(position));
                                UIUtil.toNextActivity(getActivity(),RefundActivity.class, bundle2);
                                break;
                            case 3:
                                shanchu(position);
                                break;
                            case 5:
                                Bundle bundle5=new Bundle();
                                bundle5.putSerializable("hotel", orderListAdapter.getData().get(position));
                                UIUtil.toNextActivity(getActivity(),RefundActivity.class, bundle5);
                                break;
                            case 7:
                                Bundle extras = new Bundle();
                                extras.putSerializable("hotelId", orderListAdapter.getData().get(position).getHotelId());
                                UIUtil.toNextActivity(getActivity(), HotelDetailActivityA.class, extras);
                                break;
                            case 8:
                                Bundle extras1 = new Bundle();
                                extras1.putSerializable("hotelId", orderListAdapter.getData().get(position).getHotelId());
                                UIUtil.toNextActivity(getActivity(), HotelDetailActivityA.class, extras1);
                                break;
                        }
                        break;
                    case R.id.btn_order_2:
                        // On the second button, status 1 asks to cancel the order and status 7
                        // opens the comment screen with type 1.
                        switch (orderListAdapter.getData().get(position).getPayStatus()){
                            case 1:
                                cancleOrder(position);
                                break;
                            case 7:
                                Bundle bundle1=new Bundle();
                                bundle1.putSerializable("hotel", orderListAdapter.getData().get(position));
                                bundle1.putInt("type",1);
                                UIUtil.toNextActivity(getActivity(), OrderCommentNewActivity.class,bundle1);
                                break;
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(orderListAdapter);
        initEmptyView();
        // If the page is already visible when the view is built, page 1 is requested here;
        // setUserVisibleHint may also have asked for it.
        if (getUserVisibleHint()){
            if (isFirst){
                loadingDialog.show();
            }
            String t = CommentUtil.getTime();
            OrderListRequest orderListRequest=new OrderListRequest(SharedUtil.getString(getActivity(),"userid",""),""+mType,""+pageNum,""+pageSize);
            mPresenter.orderListByPayStatu(getSign(t,""+mType,""+pageNum,""+pageSize,SharedUtil.getString(getActivity(),"userid","")),t,orderListRequest,Contacts.vs);
        }
    }

    private void initEmptyView() {
        // Inflated without being attached; the adapter shows it only when the first page comes
        // back empty.
        emptyView = getLayoutInflater().inflate(R.layout.order_empty_new, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    public void orderListByPayStatu(BaseBean<MapList> data, String page) {
        // Only an answer for the page due next is taken: a second answer for a page already shown
        // (the first load asked twice) or a next page overtaken by a refresh is dropped.
        if (!page.equals("" + pageNum)) {
            return;
        }
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
        // Count and the unpaid count are refreshed from every accepted answer, not only from the
        // first page.
        Count=data.getData().getCount();
        unpaidCount=data.getData().getUnpaidCount();
        if(unpaidCount!=null){
            onDotNumber.onClick(unpaidCount);
        }
        // The first page replaces the adapter data, while later pages are appended and the
        // load-more footer is reset; either way pageNum then moves on by one.
        if(isFirst){
            // The empty view is set only on a first-page answer with a null or empty list.
            if(data.getData().getMapList() ==null || data.getData().getMapList().size()<=0){
                    orderListAdapter.setEmptyView(emptyView);
            }
            orderListRes= data.getData().getMapList();
            orderListAdapter.setNewData(orderListRes);
            isFirst=false;
            pageNum++;
        }else {
            orderListAdapter.addData(data.getData().getMapList());
            orderListAdapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "ischange = " + SharedUtil.getBoolean(getActivity(), "ischange", false));
        if (getUserVisibleHint()) {
            if (SharedUtil.getBoolean(getActivity(), "ischange", false)) {
                SharedUtil.putBoolean(getActivity(), "ischange", false);
                Log.w(TAG, "ischange2 = " + SharedUtil.getBoolean(getActivity(), "ischange", false));

                // Resetting isFirst and pageNum makes the page-1 answer replace the list instead
                // of being appended to it.
                isFirst=true;
                pageNum=1;
                orderListRes=new ArrayList<>();
                String t = CommentUtil.getTime();
                OrderListRequest orderListRequest=new OrderListRequest(SharedUtil.getString(getActivity(),"userid",""),""+mType,""+pageNum,""+pageSize);
                mPresenter.orderListByPayStatu(getSign(t,""+mType,""+pageNum,""+pageSize,SharedUtil.getString(getActivity(),"userid","")),t,orderListRequest,Contacts.vs);
            }
        }
    }

    @Override
    public void refundOrder(BaseBean<EmptyBean> data) {
        ToastUtil.showMessage(getActivity(),"取消成功");
        isFirst=true;
        pageNum=1;
        orderListRes=new ArrayList<>();
        if(isFirst){
            loadingDialog.show();
        }
        String t = CommentUtil.getTime();
        OrderListRequest orderListRequest=new OrderListRequest(SharedUtil.getString(getActivity(),"userid",""),""+mType,""+pageNum,""+pageSize);
        mPresenter.orderListByPayStatu(getSign(t,""+mType,""+pageNum,""+pageSize,SharedUtil.getString(getActivity(),"userid","")),t,orderListRequest,Contacts.vs);
    }

    @Override
    public void deleteOrder(BaseBean<EmptyBean> data) {
        ToastUtil.showMessage(getActivity(),"删除订单成功");
        isFirst=true;
        pageNum=1;
        orderListRes=new ArrayList<>();
        if(isFirst){
            loadingDialog.show();
        }
        String t = CommentUtil.getTime();
        OrderListRequest orderListRequest=new OrderListRequest(SharedUtil.getString(getActivity(),"userid",""),""+mType,""+pageNum,""+pageSize);
        mPresenter.orderListByPayStatu(getSign(t,""+mType,""+pageNum,""+pageSize,SharedUtil.getString(getActivity(),"userid","")),t,orderListRequest,Contacts.vs);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if(orderListAdapter!=null){
            orderListAdapter.loadMoreFail();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        );
    }
    /**
     * Signs a list request; the values must be the same ones put in the OrderListRequest.
     */
    private String getSign(String time, String payStatu, String pageNum, String  pageSize, String userId){
        // Keys and values are joined in a fixed order with no separators, for example pageNum "1",
        // pageSize "10", payStatu "2" and userId "u" give "pageNum1pageSize10payStatu2userIdu".
        String curSign = "pageNum"+pageNum+"pageSize"+pageSize+"payStatu"+payStatu+"userId"+userId;

        curSign = CommentUtil.getSign(curSign);
        // The time, the processed string and a constant are joined with "&" and hashed with MD5.
        return MD5Util.md5("t="+time+"&"+curSign+"&SIGN_SECRET_PLACEHOLDER");

    }
    @Override
    public void onLoadMoreRequested() {
        // With Count 25 and pageSize 10, pages 1 to 3 are fetched; after page 3 pageNum is 4, and
        // 30 >= 25 ends loading.
        if((pageNum-1)*pageSize>=Count){
            orderListAdapter.loadMoreEnd();
            return;
        }

        String t = CommentUtil.getTime();
        OrderListRequest orderListRequest=new OrderListRequest(SharedUtil.getString(getActivity(),"userid",""),""+mType,""+pageNum,""+pageSize);
        mPresenter.orderListByPayStatu(getSign(t,""+mType,""+pageNum,""+pageSize,SharedUtil.getString(getActivity(),"userid","")),t,orderListRequest,Contacts.vs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        isFirst=true;
        pageNum=1;
        orderListRes=new ArrayList<>();
        String t = CommentUtil.getTime();
        OrderListRequest orderListRequest=new OrderListRequest(SharedUtil.getString(getActivity(),"userid",""),""+mType,""+pageNum,""+pageSize);
        mPresenter.orderListByPayStatu(getSign(t,""+mType,""+pageNum,""+pageSize,SharedUtil.getString(getActivity(),"userid","")),t,orderListRequest,Contacts.vs);
    }

    //删除订单
    private void shanchu(final int position){
        // Only the right-hand button sends the delete, by order id; the success answer arrives in
        // deleteOrder.
        final AlertDialog mDialog=new AlertDialog(getActivity()).setTitle("确定要删除订单?").setButtons("再想想","确定");
        mDialog.show();
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_right:
                        String t = CommentUtil.getTime();
                        String sign=CommentUtil.getGetSign(t);
                        // The sign here depends only on the time, unlike the list requests.
                        mPresenter.deleteOrder(sign,t,orderListAdapter.getData().get(position).getOrderId());
                        break;

                }
            }
        });
    }

    //取消订单
    private void cancleOrder(final int position){
        final AlertDialog mDialog=new AlertDialog(getActivity()).setTitle("确定要取消订单?").setButtons("再想想","确定");
        mDialog.show();
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_right:
                        String t = CommentUtil.getTime();
                        String sign=CommentUtil.getGetSign(t);
                        // Cancel goes through refundOrder by order number with an empty last
                        // argument; the success answer arrives in refundOrder.
                        mPresenter.refundOrder(sign,t,orderListAdapter.getData().get(position).getOrderNo(),"");
                        break;

                }
            }
        });
    }

    /**
     * Must be called before the first list answer arrives, since that answer may pass on the
     * unpaid count.
     */
    public void setDotNumber(OnDotNumber mOnDotNumber) {
        this.onDotNumber=mOnDotNumber;
    }
}
