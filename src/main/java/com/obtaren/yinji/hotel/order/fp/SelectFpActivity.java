/*
 * Shows the user's invoice records as a list and lets them pick one to return to the calling
 * screen. initView styles the status bar, attaches a SelectFpPresenter to this view and requests
 * the list. The presenter's response arrives in getInvoiceList, which builds the adapter and finds
 * the entry whose status is "1". Row taps move that "1" status, and pos tracks its index. The
 * right-hand title button returns the chosen entry, and any return from AddFpActivity under
 * request code 3000 reloads the list.
 */
package com.obtaren.yinji.hotel.order.fp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.FpRes;
import com.obtaren.yinji.mine.cyxx.AddFpActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;

public class SelectFpActivity extends BaseMvpActivity<SelectFpPresenter> implements SelectFpContract.View {
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.recyclerView_fp)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Rebuilt on every list response; its data list is the one the presenter delivered, and the
     * status field of each entry holds the selection shown on screen.
     */
    private SelectFpAdapter selectFpAdapter;
    // index of the selected invoice, -1 when none is selected
    private int pos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fp;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Dark status-bar text is only requested from API 23 (M) up; older devices get a black
        // status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        // Attaching must come before getInvoiceList, because the presenter returns early and sends
        // nothing when no view is attached.
        mPresenter = new SelectFpPresenter();
        mPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//垂直布局
        recyclerView.setLayoutManager(linearLayoutManager);
        tvRight.setText("完成");
        tvTitle.setText("发票");
        tvRight.setVisibility(View.VISIBLE);
        // The sign is computed from the same time value that is sent with the request; the user id
        // falls back to an empty string when none is stored.
        String time = CommentUtil.getTime();
        mPresenter.getInvoiceList(CommentUtil.getGetSign(time), time, SharedUtil.getString(this, "userid", ""));
    }

    @Override
    public void setClick() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the screen closes without setting any result.
                if (pos == -1) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // pos indexes the adapter's current list, which getInvoiceList and the row
                    // taps keep in step. The entry is sent as a Serializable inside a bundle
                    // stored under "fps", with result code 11001.
                    bundle.putSerializable("fp", selectFpAdapter.getData().get(pos));
                    intent.putExtra("fps", bundle);
                    setResult(11001, intent);
                    finish();
                }
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 3000 makes onActivityResult reload the list once the add screen
                // closes.
                UIUtil.toNextActivity(SelectFpActivity.this, AddFpActivity.class, 3000);
            }
        });
    }

    @Override
    public void getInvoiceList(BaseBean<ArrayList<FpRes>> data) {
        // Reset before scanning, so a reload with no status "1" entry leaves nothing selected. If
        // several entries have status "1", the loop keeps the last one; for example, statuses
        // ["1","0","1"] give pos 2.
        pos = -1;
        if (data != null) {
            if (data.getData().size() > 0) {
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).getStatus().equals("1")) {
                        pos = i;
                    }
                }
            }
        }
        selectFpAdapter = new SelectFpAdapter(R.layout.item_select_fp, data.getData());
        selectFpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only img_edit is registered as a child click in the adapter. It opens
                // AddFpActivity with type 1 and the tapped entry, using the same request code 3000
                // so the list reloads afterwards.
                if (view.getId() == R.id.img_edit) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putSerializable("fp", selectFpAdapter.getData().get(position));
                    UIUtil.toNextActivity(SelectFpActivity.this, AddFpActivity.class, bundle, 3000);
                }
            }
        });
        selectFpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a selected row deselects it. Tapping any other row first sets every
                // status to "0" and then marks that row, so after such a tap exactly one row is
                // selected and pos matches it. notifyDataSetChanged redraws all rows because more
                // than one row can change its look.
                if (selectFpAdapter.getData().get(position).getStatus().equals("1")) {
                    selectFpAdapter.getData().get(position).setStatus("0");
                    selectFpAdapter.notifyDataSetChanged();
                    pos = -1;
                } else {
                    for (int i = 0; i < selectFpAdapter.getData().size(); i++) {
                        selectFpAdapter.getData().get(i).setStatus("0");
                    }
                    pos = position;
                    selectFpAdapter.getData().get(position).setStatus("1");
                    selectFpAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(selectFpAdapter);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from AddFpActivity, whether from adding or editing, sends a fresh request
        // with a new time and sign, whatever the result code. The response then rebuilds the
        // adapter and recomputes pos.
        if (requestCode == 3000) {
            String time = CommentUtil.getTime();
            mPresenter.getInvoiceList(CommentUtil.getGetSign(time), time, SharedUtil.getString(this, "userid", ""));
        }
    }

}
