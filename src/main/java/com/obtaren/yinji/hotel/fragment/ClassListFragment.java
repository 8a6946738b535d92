/*
 * Shows a paged, pull-to-refresh list of commodities for one hotel class and opens a detail screen
 * on tap. The hotel_id, classId and supcode arguments fix the query, while pageNum, isFirst and
 * Count hold the paging state shared by every request path. The first page is requested from
 * initView or setUserVisibleHint, later pages from load-more, and a fresh first page from swipe
 * refresh. Each answer returns through getCommodityInfoList, which replaces the list while isFirst
 * is set, appends otherwise, and then advances pageNum.
 */
package com.obtaren.yinji.hotel.fragment;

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
import com.obtaren.yinji.bean.ClassLicstRequest;
import com.obtaren.yinji.bean.ClassListBean;
import com.obtaren.yinji.bean.ClassListInfo;
import com.obtaren.yinji.hotel.GoodsDetail.GoodsDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class ClassListFragment extends BaseViewMvpFragment<ClassListPresenter> implements ClassListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipRefresh;
    Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private String hotelId;
    private ClassListAdapter adapter;
    private List<ClassListInfo> classListInfos;
    private int SupCode;
    /**
     * Total item count reported by the latest response; onLoadMoreRequested compares it with the
     * number of items already requested.
     */
    private int Count;
    private int serviceId;
    /**
     * Number of the next page to request. It starts at 1 and rises by one after each accepted
     * response.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * While true, the next accepted response replaces the list instead of appending to it. It is
     * cleared when the first page arrives and set again by refresh.
     */
    private boolean isFirst = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classlist;
    }

    @Override
    protected void initView(android.view.View view) {
        // Reset so that a re-created view starts again from a fresh first page.
        isFirst = true;
        pageNum = 1;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        hotelId = getArguments().getString("hotel_id");
        serviceId = getArguments().getInt("classId", 0);
        SupCode = getArguments().getInt("supcode", 0);
        // The presenter must be attached before any request, because its getCommodityInfoList
        // returns early when no view is attached.
        mPresenter = new ClassListPresenter();
        mPresenter.attachView(this);
        classListInfos = new ArrayList<>();
        swipRefresh.setOnRefreshListener(this);
        swipRefresh.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ClassListAdapter(R.layout.item_class_list, classListInfos);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",classListInfos.get(position).getId()+"");
                bundle.putString("title", classListInfos.get(position).getName());
                bundle.putString("hotel_id",hotelId);
                UIUtil.toNextActivity(getActivity(), GoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);

        // Covers the case where the fragment is already visible when its view is built;
        // setUserVisibleHint covers it becoming visible later.
        if (getUserVisibleHint()) {
            if (isFirst) {
                loadingDialog.show();
            }
            Log.w("OrderTypeDetailFragment", "show..........");
            String date = CommentUtil.getTime();
            ClassLicstRequest request = new ClassLicstRequest();
            request.setClassCode(serviceId);
            // An empty hotel id leaves hotelId unset on the request. Any other value must parse as
            // an int.
            if (!hotelId.equals("")){
                request.setHotelId(Integer.parseInt(hotelId));
            }
            request.setLimit(pageSize);
            request.setPage(pageNum);
            request.setSupCode(SupCode);
            request.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            // The body sign is computed from the request's Gson JSON and the timestamp date, and
            // that same date is sent as time.
            mPresenter.getCommodityInfoList(CommentUtil.getBodySign(new Gson().toJson(request), date), date, request, Contacts.vs);
        }

    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first load reacts to becoming visible. After a page has been accepted, showing
        // the fragment again does not reload it.
        if (isVisibleToUser && isFirst) {
            // getActivity() is needed below to read the user id through SharedUtil.
            if (getActivity() == null) {
                return;
            }
            loadingDialog.show();
            String date = CommentUtil.getTime();
            ClassLicstRequest request = new ClassLicstRequest();
            request.setClassCode(serviceId);
            if (!hotelId.equals("")){
                request.setHotelId(Integer.parseInt(hotelId));
            }
            request.setLimit(pageSize);
            request.setPage(pageNum);
            request.setSupCode(SupCode);
            request.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            mPresenter.getCommodityInfoList(CommentUtil.getBodySign(new Gson().toJson(request), date), date, request, Contacts.vs);


        }

    }

    @Override
    public void getCommodityInfoList(BaseBean<ClassListBean> res, int page) {
        // Only an answer for the page due next is taken: a second answer for a page already shown
        // (the first load asked twice) or a next page overtaken by a refresh is dropped.
        if (page != pageNum) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // After onDestroyView the binding has set swipRefresh to null. A response can still arrive
        // then, because requests are only disposed at ON_DESTROY.
        if (swipRefresh == null) {
            return;
        }
        swipRefresh.setRefreshing(false);
        // Count is taken from totalSize on every accepted response, so a refresh picks up a
        // changed total.
        Count = res.getData().getTotalSize();
        if (isFirst) {
            if (res.getData().getList() != null) {
                res.getData().getList().size();
            }
            classListInfos = res.getData().getList();
            adapter.setNewData(classListInfos);
            isFirst = false;
            pageNum++;
        } else {
            adapter.addData(res.getData().getList());
            adapter.loadMoreComplete();
            pageNum++;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The presenter calls this before delivering every response and on errors. The dialog and
        // refresh spinner therefore stop even when getCommodityInfoList drops the page.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (swipRefresh != null) {
            swipRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound through this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        // Resetting isFirst and pageNum makes the answer to this request replace the whole list as
        // page 1.
        isFirst = true;
        pageNum = 1;
        classListInfos = adapter.getData();
        String date = CommentUtil.getTime();
        ClassLicstRequest classLicstRequest = new ClassLicstRequest();
        classLicstRequest.setClassCode(serviceId);
        if (!hotelId.equals("")){
            classLicstRequest.setHotelId(Integer.parseInt(hotelId));
        }
        classLicstRequest.setLimit(pageSize);
        classLicstRequest.setPage(pageNum);
        classLicstRequest.setSupCode(SupCode);
        classLicstRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
        mPresenter.getCommodityInfoList(CommentUtil.getBodySign(new Gson().toJson(classLicstRequest), date), date, classLicstRequest, Contacts.vs);

    }

    @Override
    public void onLoadMoreRequested() {
        // The items requested so far are (pageNum - 1) * pageSize. With Count 25 and pageSize 10,
        // pageNum 2 gives 10 and page 2 is asked for. pageNum 3 gives 20 and page 3 is asked for.
        // pageNum 4 gives 30, which is at least 25, so loading ends.
        if ((pageNum - 1) * pageSize >= Count) {
            adapter.loadMoreEnd();
        } else {
            String date = CommentUtil.getTime();
            ClassLicstRequest classLicstRequest = new ClassLicstRequest();
            classLicstRequest.setClassCode(serviceId);
            if (!hotelId.equals("")){
                classLicstRequest.setHotelId(Integer.parseInt(hotelId));
            }
            classLicstRequest.setLimit(pageSize);
            // pageNum already points at the next page, because it was advanced when the previous
            // page was accepted.
            classLicstRequest.setPage(pageNum);
            classLicstRequest.setSupCode(SupCode);
            classLicstRequest.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
            mPresenter.getCommodityInfoList(CommentUtil.getBodySign(new Gson().toJson(classLicstRequest), date), date, classLicstRequest, Contacts.vs);

        }
    }
}
