/*
 * Shows a swipe-to-refresh list of RzrRes records fetched for the user id stored under "userid".
 * The user can mark one row with status "1", delete a row after confirming, or open AddRzrActivity
 * to edit a row or add a new one. Each request goes through RzrPresenter, which calls back into
 * the same-named view method here: getCustomerInfoList, updateCustomerInfo or deleteCustomerInfo.
 * The pos field carries the tapped row index from the click handler to the update or delete
 * callback. initView must run first, because it creates the presenter and the adapter that every
 * later step uses.
 */
package com.obtaren.yinji.mine.cyxx;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.bean.AddCustomerInfo;
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;
import com.obtaren.yinji.widget.SlideRecyclerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;

public class RzrFragment extends BaseViewMvpFragment<RzrPresenter>  implements RzrContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    SlideRecyclerView recyclerView;
    private RzrListAdapter rzrListAdapter;
    /**
     * Backs the adapter; it is replaced with the server's list each time a load succeeds.
     */
    private ArrayList<RzrRes> rzrRes;
    private static final String TAG = "RzrFragment";
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    private boolean isFirst = true;
    /**
     * Index of the row last marked or confirmed for deletion; the update and delete callbacks act
     * on this index, so only the most recent tap counts.
     */
    private int pos = 0;
    @Override
    public void onRefresh() {
        // The adapter keeps showing its current list until the response replaces it through
        // setNewData.
        rzrRes = new ArrayList<>();
        String time = CommentUtil.getTime();
        // The sign is built from the same time string that is sent with it; the user id falls back
        // to "" if none is stored.
        mPresenter.getCustomerInfoList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid",""));
    }

    @Override
    protected void initView(View view) {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on becoming visible; the getActivity check matters because SharedUtil needs a
        // context.
        if (isVisibleToUser && isFirst) {
            if (getActivity() == null){
                return;
            }
            String time = CommentUtil.getTime();
            mPresenter.getCustomerInfoList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid",""));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stops the spinner so the user can pull to retry.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions bound with this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    private void initData() {
        isFirst = true;
        rzrRes = new ArrayList<>();
        mPresenter = new RzrPresenter();
        // Attaching must come before any request, since the presenter methods return early while
        // no view is attached.
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The empty view has to exist before the adapter's callbacks may need it.
        initEmptyView();
        rzrListAdapter = new RzrListAdapter(R.layout.item_rzr,rzrRes);
        rzrListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_check:
                        // Tapping a row that already has status "1" sends nothing.
                        if (rzrListAdapter.getData().get(position).getStatus().equals("1")){
                            return;
                        }
                        Log.w(TAG, "start");
                        String time = CommentUtil.getTime();
                        // Saved before the request so updateCustomerInfo later marks this row.
                        pos = position;
                        AddCustomerInfo addCustomerInfo = new AddCustomerInfo();
                        addCustomerInfo.setId(rzrListAdapter.getData().get(position).getId());
                        addCustomerInfo.setName(rzrListAdapter.getData().get(position).getName());
                        addCustomerInfo.setPhone(rzrListAdapter.getData().get(position).getPhone());
                        addCustomerInfo.setStatus("1");
                        addCustomerInfo.setIdcard(rzrListAdapter.getData().get(position).getIdcard());
                        addCustomerInfo.setUserId(SharedUtil.getString(getActivity(), "userid",""));
                        // The sign covers the same name, idcard, phone, status "1", user id and id
                        // that go into addCustomerInfo.
                        mPresenter.updateCustomerInfo(
                                getSign(time,
                                rzrListAdapter.getData().get(position).getName(),
                                rzrListAdapter.getData().get(position).getIdcard(),
                                rzrListAdapter.getData().get(position).getPhone(),
                                "1", SharedUtil.getString(getActivity(), "userid",""),
                                rzrListAdapter.getData().get(position).getId())
                                , time, addCustomerInfo, Contacts.vs);

                        break;
                    case R.id.tv_delete:
                        AlertDialogNew alertDialogNew = new AlertDialogNew(getActivity()).setTitle("确定要删除？")
                                .setButtons("再想想", "确定");
                        alertDialogNew.show();
                        alertDialogNew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                if (view1.getId() == R.id.btn_right) {
                                    String time = CommentUtil.getTime();
                                    // pos is set only when the right button is pressed; any other
                                    // button leaves the list untouched.
                                    pos = position;
                                    mPresenter.deleteCustomerInfo(CommentUtil.getGetSign(time), time, rzrListAdapter.getData().get(position).getId());
                                }
                            }
                        });
                        break;
                    case R.id.img_edit:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // Opens the editor with type 1 and the row itself; this cast requires
                        // RzrRes to be Serializable.
                        bundle.putSerializable("rzr", (Serializable) rzrListAdapter.getData().get(position));
                        UIUtil.toNextActivity(getActivity(), AddRzrActivity.class, bundle);
                        break;
                }
            }
        });
        recyclerView.setAdapter(rzrListAdapter);
        // Loads at once if the fragment is already visible when its view is built.
        if (getUserVisibleHint()) {
            String time = CommentUtil.getTime();
            mPresenter.getCustomerInfoList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid",""));
        }
    }

    @Override
    public void getCustomerInfoList(BaseBean<ArrayList<RzrRes>> baseBean) {
        swipeRefreshLayout.setRefreshing(false);
        // Null or empty data clears the rows and shows the add prompt.
        if (baseBean.getData() == null || baseBean.getData().size() <= 0){
            rzrListAdapter.setEmptyView(emptyView);
            rzrRes = new ArrayList<>();
            rzrListAdapter.setNewData(rzrRes);
        } else {
            rzrRes = baseBean.getData();
            rzrListAdapter.setNewData(rzrRes);
        }
    }

    @Override
    public void updateCustomerInfo(BaseBean<String> baseBean) {
        // Clears every row, then marks only pos, so at most one row stays "1" without reloading;
        // e.g. rows [1,0,0] with pos 2 become [0,0,1].
        for (int i = 0; i < rzrListAdapter.getData().size(); i++) {
            rzrListAdapter.getData().get(i).setStatus("0");
        }
        rzrListAdapter.getData().get(pos).setStatus("1");
        rzrListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fp_detail;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while visible, so changes made in AddRzrActivity show up on
        // return.
        if (getUserVisibleHint()) {
            String time = CommentUtil.getTime();
            mPresenter.getCustomerInfoList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid",""));
        }
    }

    @Override
    public void deleteCustomerInfo(BaseBean<String> baseBean) {
        rzrListAdapter.getData().remove(pos);
        rzrListAdapter.notifyDataSetChanged();
        // Removing the last row shows the add prompt.
        if (rzrListAdapter.getData().size() <= 0){
            rzrListAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Joins each field as key+value in the fixed key order id, idcard, name, phone, status,
     * userId, passes that through CommentUtil.getSign, wraps it as "t=" + time + "&" + result +
     * "&" + a fixed suffix, and returns the MD5 of the whole string.
     */
    private String getSign(String term, String name, String idcard, String phone, String status, String userId, String id){
        return MD5Util.md5("t="+ term+"&"+ CommentUtil.getSign("id"+id+"idcard"+idcard+"name"+name+"phone"+phone+"status"+status+"userId"+userId)+"&YOUR_SIGN_SALT");
    }

    private void initEmptyView() {
        // Inflated with the list's parent for layout parameters but not attached; the adapter
        // decides when to show it.
        emptyView = getLayoutInflater().inflate(
                R.layout.fp_add_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv_add);
        TextView tips = emptyView.findViewById(R.id.tv_add_tips);
        tips.setText("暂无入住人，快去添加吧");
        textView.setText("+   新增入住人");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddRzrActivity without a bundle, unlike the edit path, which passes type
                // 1.
                UIUtil.toNextActivity(getActivity(), AddRzrActivity.class);
            }
        });
    }
}
