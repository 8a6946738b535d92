/*
 * Shows the user's saved invoices in a pull-to-refresh list and lets the user delete one, mark one
 * as selected, or open it for editing. Requests go through FpPresenter, which calls back into
 * getInvoiceList, delInvoiceList or updateInvoice here with the server reply. Each request is
 * signed from the current time via CommentUtil and carries the user id read from SharedUtil. The
 * row that a delete or select acts on is kept in the field pos, set just before the request is
 * sent, so the reply callbacks change that same adapter row.
 */
package com.obtaren.yinji.mine.cyxx;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.bean.AddInvoice;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;

public class FpFragment extends BaseViewMvpFragment<FpPresenter> implements FpContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * List last handed to the adapter; onRefresh resets it to a new empty list, and getInvoiceList
     * replaces it with the server data.
     */
    private ArrayList<FpRes> fpRes;
    private FpListAdapter fpListAdapter;
    /**
     * Built once in initEmptyView and shown only when a load returns no rows.
     */
    private View emptyView;
    /**
     * Set true in initData; setUserVisibleHint loads only while it is true.
     */
    private boolean isFirst=true;
    /**
     * Adapter index of the row whose delete or select request is in flight; delInvoiceList and
     * updateInvoice read it when the reply arrives.
     */
    private int pos=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fp_detail;
    }

    @Override
    protected void initView(View view) {
        initData();
    }

    /**
     * Loads the list when the fragment becomes visible to the user; with no activity it returns
     * early, because the user id lookup needs one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&isFirst){
            if (getActivity()==null){
                return;
            }
            String time = CommentUtil.getTime();
            mPresenter.getInvoiceList(CommentUtil.getGetSign(time),time, SharedUtil.getString(getActivity(),"userid",""));
        }
    }

    @Override
    public void getInvoiceList(BaseBean<ArrayList<FpRes>> invoice) {
        // The refresh spinner is stopped first, whichever branch follows.
        swipeRefreshLayout.setRefreshing(false);
        // A non-empty list replaces the adapter data. A null or empty list clears the rows and
        // sets the empty view.
        if (invoice.getData()!=null&&invoice.getData().size()>0){
            fpRes = invoice.getData();
            fpListAdapter.setNewData(fpRes);
        }else {
            fpRes = new ArrayList<>();
            fpListAdapter.setNewData(fpRes);
            fpListAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs on a delete reply and removes the row at pos locally instead of reloading; the reply
     * body is not read.
     */
    @Override
    public void delInvoiceList(BaseBean<String> invoice) {
       fpListAdapter.getData().remove(pos);
        fpListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a single selected invoice: every row's status is reset to "0" and then the row at pos
     * is set to "1". With rows A("1"), B("0") and pos=1, the result is A("0"), B("1").
     */
    @Override
    public void updateInvoice(BaseBean<String> invoice) {
        for (int i=0;i<fpListAdapter.getData().size();i++){
            fpListAdapter.getData().get(i).setStatus("0");
        }
        fpListAdapter.getData().get(pos).setStatus("1");
        fpListAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh reloads the list; the spinner is stopped in getInvoiceList or onError.
     */
    @Override
    public void onRefresh() {
        fpRes=new ArrayList<>();
        String time = CommentUtil.getTime();
        mPresenter.getInvoiceList(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid", ""));
    }

    /**
     * Only stops the refresh spinner; no message is shown.
     */
    @Override
    public void onError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Subscriptions made through this converter are disposed at ON_DESTROY, so replies are not
     * delivered after that.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Creates the presenter and attaches this view before any request is made, then wires refresh,
     * layout, empty view and adapter. The adapter must exist before the first load, because the
     * reply callbacks write into it.
     */
    private void initData() {
        isFirst=true;
        fpRes=new ArrayList<>();
        mPresenter = new FpPresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        initEmptyView();
        fpListAdapter = new FpListAdapter(R.layout.item_rzr,fpRes);
        // The child views switched on here are registered per row in FpListAdapter.convert.
        fpListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_delete:
                        // Delete asks for confirmation first; only the right-hand button sends the
                        // request.
                        AlertDialogNew Dialog = new AlertDialogNew(getActivity())
                                .setTitle("确定要删除？")
                                .setButtons("再想想", "确定");
                        Dialog.show();
                        Dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.btn_right:
                                        String time = CommentUtil.getTime();
                                        // pos is set at confirm time, so it names the row that the
                                        // reply will remove.
                                        pos=position;
                                        mPresenter.delInvoiceList(CommentUtil.getGetSign(time), time, fpListAdapter.getData().get(position).getId());
                                        break;
                                }
                            }
                        });

                        break;
                    case R.id.ll_check:
                        // A row that is already selected (status "1") ignores the click; any other
                        // row is sent back with status "1".
                        if (fpListAdapter.getData().get(position).getStatus().equals("1")){
                        }else {
                            pos=position;
                            String time = CommentUtil.getTime();
                            AddInvoice addInvoice = new AddInvoice();
                            addInvoice.setId(fpListAdapter.getData().get(position).getId());
                            addInvoice.setCompany(fpListAdapter.getData().get(position).getCompany());
                            addInvoice.setTaxcode(fpListAdapter.getData().get(position).getTaxcode());
                            addInvoice.setUserId(SharedUtil.getString(getActivity(),"userid",""));
                            addInvoice.setStatus("1");
                            // The sign covers the same company, tax code, status, user id and id
                            // that go in the body; Contacts.vs is passed as the content type.
                            mPresenter.updateInvoice(getSign(time, fpListAdapter.getData().get(position).getCompany(), fpListAdapter.getData().get(position).getTaxcode(), "1",
                                    SharedUtil.getString(getActivity(),"userid",""),fpListAdapter.getData().get(position).getId()),time,addInvoice, Contacts.vs);
                        }

                        break;
                    case R.id.img_edit:
                        // The edit screen gets type 1 and the whole row as an extra; the cast
                        // throws ClassCastException unless FpRes is Serializable.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",1);
                        bundle.putSerializable("fp",(Serializable) fpListAdapter.getData().get(position));
                        UIUtil.toNextActivity(getActivity(),AddFpActivity.class,bundle);
                        break;

                }
            }
        });
        recyclerView.setAdapter(fpListAdapter);
        // Loads at once if the fragment is already visible at setup time.
        if (getUserVisibleHint()){
            String time = CommentUtil.getTime();
            mPresenter.getInvoiceList(CommentUtil.getGetSign(time),time, SharedUtil.getString(getActivity(),"userid",""));
        }

    }

    /**
     * Reloads on every resume while visible, so the list reflects changes made in AddFpActivity
     * after returning from it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()){
            String time = CommentUtil.getTime();
            mPresenter.getInvoiceList(CommentUtil.getGetSign(time),time, SharedUtil.getString(getActivity(),"userid",""));
        }
    }

    // Request signature over the invoice fields for the update call
    private String getSign(String time,String company,String taxcode,String status,String userId,String id){
        // The fields are joined in alphabetical key order as name plus value with no separators
        // and passed through CommentUtil.getSign; the MD5 is then taken of "t=", the time, "&",
        // that result, and the fixed suffix.
        return MD5Util.md5
                ("t=" + time + "&"
                        + CommentUtil.getSign("company"+company+"id"+id+"status"+status+"taxcode"+taxcode+"userId"+userId) + "&YOUR_SIGN_SALT");
    }
    /**
     * Inflated against the RecyclerView's parent for layout params but not attached; the adapter
     * shows it. Its add button opens AddFpActivity with no bundle, unlike the edit path.
     */
    private void initEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.fp_add_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv_add);
        TextView textView2 = emptyView.findViewById(R.id.tv_add_tips);
        textView2.setText("暂无发票，快去添加吧");
        textView.setText("+   新增发票");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.toNextActivity(getActivity(), AddFpActivity.class);

            }
        });

    }
}
