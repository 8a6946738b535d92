/*
 * Screen that requests a list of YhqListRes entries for the hotel, amount, room, type and
 * commodity type passed in the launching Intent, shows them with checkboxes allowing at most one
 * choice, and returns the choice to the caller. initView reads the extras, attaches a new
 * UseYhqPresenter and starts the request, and the presenter later calls getUseYhqList, which
 * stores the list and installs the adapter. The field pos carries the selection between the
 * adapter's click listener and the confirm button.
 */
package com.obtaren.yinji.hotel.ordernew;

import android.content.Intent;
import android.os.Bundle;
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
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import java.util.ArrayList;

public class UseYhqActivity extends BaseMvpActivity<UseYhqPresenter> implements UseYhqContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.recyclerView_yhq)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private UseYhqAdapter useYhqAdapter;
    private String hotelId;
    private String amount;
    private String roomId;
    private String type;
    private String commodityTypeId;
    private ArrayList<YhqListRes> yhqListRes;
    /**
     * A value of -1 means nothing is chosen, -2 means the server returned an empty list, and 0 or
     * above is an index into yhqListRes.
     */
    private int pos=-1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yhq_use;
    }

    @Override
    public void initView() {

        // Dark status bar icons need API 23 (Android 6.0), so only from there on is the bar white
        // with dark font; older devices get a black bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {


            mImmersionBar
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true).init();
        }

        tvTitle.setText("使用优惠券");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        // getStringExtra returns null for any extra the caller left out, and such nulls are passed
        // on to the request as they are.
        hotelId = getIntent().getStringExtra("hotelId");
        amount = getIntent().getStringExtra("amount");
        roomId = getIntent().getStringExtra("roomId");
        type = getIntent().getStringExtra("type");
        commodityTypeId = getIntent().getStringExtra("commodityTypeId");

        // Attaching must come before the request, because UseYhqPresenter.getUseYhqList returns
        // without doing anything while no view is attached.
        mPresenter = new UseYhqPresenter();
        mPresenter.attachView(this);

        // The sign is computed from this same time value, and both are sent together; userid falls
        // back to an empty string when none is stored.
        String time = CommentUtil.getTime();
        String sign = CommentUtil.getGetSign(time);
        String userid = SharedUtil.getString(this, "userid", "");
        // The arguments map by position onto (sign, timestamp, userId, hotelId, consumption,
        // commodityTypeId, type, commodityId), so amount is sent as consumption and roomId as
        // commodityId.
        mPresenter.getUseYhqList(sign, time, userid, hotelId, amount, commodityTypeId, type, roomId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);


    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // There are three outcomes. pos -2 returns result 12002 with no data. pos 0 or above
        // returns 12001 with the chosen entry under "yhq" in a Bundle stored as extra "yhqs". pos
        // -1 just finishes without calling setResult, so the caller sees RESULT_CANCELED.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (pos != -1) {
                    if (pos==-2) {//没有优惠券
                        setResult(12002);
                        finish();
                    } else {//有优惠券

                        Intent intent = new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("yhq",yhqListRes.get(pos));
                        intent.putExtra("yhqs",bundle);
                        setResult(12001, intent);
                        finish();
                    }
                } else {
                    finish();
                }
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
    public void onError(Throwable throwable) {

    }

    /**
     * Called by the presenter with the server response. An empty list sets pos to -2, so the
     * confirm button reports 12002 even though no row can be tapped.
     */
    @Override
    public void getUseYhqList(final BaseBean<ArrayList<YhqListRes>> baseBean) {

        yhqListRes = baseBean.getData();
        if (yhqListRes.size() == 0) {
            pos=-2;
        }

        useYhqAdapter = new UseYhqAdapter(R.layout.item_yhq_use, baseBean.getData());
        // Tapping a checked row clears its flag and resets pos to -1. Tapping an unchecked row
        // clears every flag first and then sets that one, so at most one row is checked and pos
        // always names it. For example, with rows 0 to 2, tapping 1 gives pos 1, tapping 1 again
        // gives -1, and tapping 2 gives 2.
        useYhqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_use:
                        if (useYhqAdapter.getData().get(position).isIscheck()) {//当前位置已经选着时
                            pos = -1;
                            useYhqAdapter.getData().get(position).setIscheck(false);
                            // Rebinding every row makes each CheckBox show its item's flag again
                            // through UseYhqAdapter.convert, which also undoes the CheckBox's own
                            // toggle on tap.
                            useYhqAdapter.notifyDataSetChanged();
                        } else {

                            pos = position;
                            for (int i = 0; i < useYhqAdapter.getData().size(); i++) {
                                useYhqAdapter.getData().get(i).setIscheck(false);
                            }

                            useYhqAdapter.getData().get(position).setIscheck(true);
                            useYhqAdapter.notifyDataSetChanged();
                        }


                        break;

                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(useYhqAdapter);

    }
}
