/*
 * Loads the current user's rzr entries through SelectRzrPresenter and shows them in a
 * single-choice RecyclerView, where an entry whose status is "1" is drawn and treated as selected.
 * The field pos mirrors that choice as an adapter index. Tapping the right-hand title text returns
 * the chosen entry to the caller with result code 13001. Adding or editing opens AddRzrActivity
 * with request code 30000, and coming back from it reloads the list from the server, which
 * rebuilds the adapter and recomputes pos.
 */
package com.obtaren.yinji.hotel.order.rzr;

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
import com.obtaren.yinji.bean.RzrRes;
import com.obtaren.yinji.mine.cyxx.AddRzrActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;

public class SelectRzrActivity extends BaseMvpActivity<SelectRzrPresenter> implements SelectRzrContract.View {

    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.recyclerView_rzr)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Replaced by a new instance on every list load, so the listeners read whichever adapter is
     * currently attached.
     */
    private SelectRzrAdapter selectRzrAdapter;
    /**
     * Adapter index of the selected entry, or -1 when nothing is selected. It is kept in step with
     * the entry whose status is "1".
     */
    private int pos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_rzr;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A white status bar with dark text is used only from API 23 on.
        if(Build.VERSION.SDK_INT>= 23) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else{
            //深色状态栏文字不可用时, 使用黑色状态栏
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        // The presenter is created and attached before the first request below, because its load
        // method returns without doing anything while no view is attached.
        mPresenter = new SelectRzrPresenter();
        mPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        tvRight.setText("完成");
        tvTitle.setText("联系人");
        tvRight.setVisibility(View.VISIBLE);

        // The sign is derived from the same timestamp that is sent with the request. The user id
        // comes from shared preferences under "userid" and is an empty string when it is absent.
        String time = CommentUtil.getTime();
        mPresenter.getCustomerInfoList(CommentUtil.getGetSign(time),time,
                SharedUtil.getString(SelectRzrActivity.this,"userid",""));

    }

    @Override
    public void setClick() {


        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the activity closes without calling setResult, so the caller
                // gets the default canceled result and no extras.
                if(pos==-1){
                    finish();
                }else{
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    // The entry goes into a Bundle under "rzr", and that Bundle goes into the
                    // intent under "rzrs". The caller has to check result code 13001 and read both
                    // keys.
                    b.putSerializable("rzr", selectRzrAdapter.getData().get(pos));
                    intent.putExtra("rzrs", b);
                    setResult(13001,intent);
                    finish();
                }

            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 30000 is what makes onActivityResult reload the list afterwards.
                UIUtil.toNextActivity(SelectRzrActivity.this,AddRzrActivity.class,30000);
            }
        });


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void getCustomerInfoList(BaseBean<ArrayList<RzrRes>> arrayListBaseBean) {
        // Reset first so that an index from the previous list cannot outlive the new data.
        pos = -1;
        if(arrayListBaseBean!=null && arrayListBaseBean.getData().size()>0){
            // The last entry with status "1" wins. For example, statuses ["0","1","1"] leave pos
            // at 2.
            for(int i=0;i<arrayListBaseBean.getData().size();i++){
                if(arrayListBaseBean.getData().get(i).getStatus().equals("1")){
                    pos = i;
                }
            }
        }
        // The adapter holds the response list itself, so the setStatus calls below change the same
        // objects that the done button later puts into the result intent.
        selectRzrAdapter = new SelectRzrAdapter(R.layout.item_select_rzr, arrayListBaseBean.getData());
        selectRzrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon, registered as a child click in the adapter, opens the
                // editor. It passes type 1 and the tapped entry, and uses the same request code as
                // adding so the list reloads on return.
                if (view.getId() == R.id.img_edit) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    bundle.putSerializable("rzr", selectRzrAdapter.getData().get(position));
                    UIUtil.toNextActivity(SelectRzrActivity.this, AddRzrActivity.class, bundle, 30000);
                }

            }
        });

        selectRzrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row clears its selection and sets pos to -1. Tapping any
                // other row sets every status to "0" and then marks that row. For example, with
                // pos 0, tapping row 2 leaves only row 2 at "1" and sets pos to 2.
                if(selectRzrAdapter.getData().get(position).getStatus().equals("1")){
                    selectRzrAdapter.getData().get(position).setStatus("0");
                    selectRzrAdapter.notifyDataSetChanged();
                    pos = -1;
                }else{

                    for(int i=0;i<selectRzrAdapter.getData().size();i++){
                        selectRzrAdapter.getData().get(i).setStatus("0");
                    }
                    pos = position;
                    selectRzrAdapter.getData().get(position).setStatus("1");
                    selectRzrAdapter.notifyDataSetChanged();
                }
            }
        });

        recyclerView.setAdapter(selectRzrAdapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for any result code, including a cancel. The new adapter and pos come
        // from the statuses the server returns, so taps made on this screen are replaced.
        if(requestCode == 30000){
            String time = CommentUtil.getTime();
            mPresenter.getCustomerInfoList(CommentUtil.getGetSign(time),time,
                    SharedUtil.getString(SelectRzrActivity.this,"userid",""));
        }
    }
}
