/*
 * Lists the user's favourite hotels. Pull to refresh reloads the list, tapping the img_love icon
 * toggles a hotel's favourite state, and tapping a row opens its detail screen. Requests go
 * through LoveHotelPresenter with a timestamp and an MD5 signature built from it. List replies
 * arrive in getHopeList, and add or cancel replies arrive in showAddFrv and showCancleFrv. Only
 * one toggle is in flight at a time: pendingFav holds the tapped hotel until the reply applies the
 * new state or onError clears it.
 */
package com.obtaren.yinji.mine.hotel;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;

public class LoveHotelActivity extends BaseMvpActivity<LoveHotelPresenter> implements LoveHotelContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoveHotelAdapter loveHotelAdapter;
    /**
     * The list last received from the server; replaced on each list reply and read by row clicks
     * to find the hotel id.
     */
    private ArrayList<HotelFavRes> hotelFavRes = new ArrayList<>();
    /**
     * Hotel whose toggle request is awaiting a reply. The add and cancel callbacks update this
     * hotel when the reply arrives.
     */
    private HotelFavRes pendingFav;

    @Override
    public void initView() {
        // From API 23 the bar is white with dark icons, otherwise black; reset() runs first so
        // earlier bar settings do not carry over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar
                    .reset()
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        tvTitle.setText("收藏酒店");
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        mPresenter = new LoveHotelPresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts over the empty list until the first reply arrives.
        loveHotelAdapter = new LoveHotelAdapter(R.layout.item_love_hotel, hotelFavRes);
        recyclerView.setAdapter(loveHotelAdapter);
        String tt = CommentUtil.getTime();
        // Initial load; onRefresh repeats the same call with a fresh timestamp.
        mPresenter.getFavList(getSign(tt), tt, SharedUtil.getString(this,"userid",""));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_hotel;
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getHopeList(BaseBean<ArrayList<HotelFavRes>> baseBean) {
        // Stops the refresh spinner whether the load came from pull to refresh or from initView.
        swipeRefreshLayout.setRefreshing(false);
        hotelFavRes = baseBean.getData();
        loveHotelAdapter.setNewData(hotelFavRes);
        // Both listeners are set again on every list reply.
        loveHotelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while a toggle awaits its reply, so a second tap cannot send a
                // competing request or replace the hotel that the reply will update.
                if (pendingFav != null) {
                    return;
                }
                pendingFav = loveHotelAdapter.getData().get(position);
                // A hotel with isFav 1 is cancelled, and any other value is added. Both branches
                // build the same request body and signature; only the presenter call differs.
                if (loveHotelAdapter.getData().get(position).getIsFav() == 1) {
                    // 取消收藏
                    String tt = CommentUtil.getTime();
                    AddFavRequest afr = new AddFavRequest(SharedUtil.getString(LoveHotelActivity.this,"userid","-1"), loveHotelAdapter.getData().get(position).getId());
                    // User id -1 is used when none is stored, in both the request body and the
                    // signature.
                    mPresenter.cancleFav(getHotelLoveSign(tt, loveHotelAdapter.getData().get(position).getId(), SharedUtil.getString(LoveHotelActivity.this,"userid","-1")), tt, afr, Contacts.vs);
                } else {
                    // 收藏
                    String tt = CommentUtil.getTime();
                    AddFavRequest afr = new AddFavRequest(SharedUtil.getString(LoveHotelActivity.this,"userid","-1"), loveHotelAdapter.getData().get(position).getId());
                    mPresenter.addFav(getHotelLoveSign(tt, loveHotelAdapter.getData().get(position).getId(), SharedUtil.getString(LoveHotelActivity.this,"userid","-1")), tt, afr, Contacts.vs);
                }
            }
        });
        loveHotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id comes from hotelFavRes, the list last set from a reply, and is passed to
                // the detail screen under hotelId.
                bundle.putSerializable("hotelId", hotelFavRes.get(position).getId());
                UIUtil.toNextActivity(LoveHotelActivity.this, HotelDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> baseBean) {
        // A successful add marks the pending hotel with isFav 1; a cancel reply below sets 0.
        applyPendingFav(1);
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> baseBean) {
        applyPendingFav(0);
    }

    /**
     * Sets the pending hotel's state and redraws its row. The row is found by indexOf when the
     * reply arrives, because a refresh may have replaced the list; if the hotel is gone, index is
     * -1 and nothing is redrawn. pendingFav is cleared before redrawing so the next tap is
     * accepted.
     */
    private void applyPendingFav(int isFav) {
        if (pendingFav == null) {
            return;
        }
        pendingFav.setIsFav(isFav);
        int index = loveHotelAdapter.getData().indexOf(pendingFav);
        pendingFav = null;
        if (index >= 0) {
            loveHotelAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request clears the pending hotel so further taps work again; its isFav and icon
        // stay as they were.
        pendingFav = null;
    }

    /**
     * Pull to refresh reloads the list with a new timestamp and matching signature.
     */
    @Override
    public void onRefresh() {
        String tt = CommentUtil.getTime();
        mPresenter.getFavList(getSign(tt), tt, SharedUtil.getString(this,"userid",""));
    }

    private String getSign(String tt) {
        // The list signature is the MD5 of the timestamp parameter joined to a fixed string, so
        // every new timestamp yields a new signature.
        String sign = MD5Util.md5("t=" + tt + "&" + "SIGN_SALT_PLACEHOLDER");
        return sign;
    }

    private String getHotelLoveSign(String tt, String favId, String userId) {
        // Toggle signatures also cover the hotel and the user. CommentUtil.getSign is applied to
        // the joined hotelId and userId pairs, and its result is placed between the timestamp and
        // the fixed string before hashing.
        String s = CommentUtil.getSign("hotelId" + favId + "userId" + userId);
        return MD5Util.md5("t=" + tt + "&" + s + "&" + "SIGN_SALT_PLACEHOLDER");
    }
}
