/*
 * Shows the user's favourite hotels and lets them toggle the heart on each row. initView builds
 * the list, attaches a SavePresenter and fetches the data; pull-to-refresh fetches it again, and
 * getHopeList swaps in the new list and wires the heart taps. A tap records the row in pendingFav
 * and asks the presenter to add or cancel, and showAddFrv, showCancleFrv or onError then clears
 * it, so one toggle is in flight at a time.
 */
package com.obtaren.yinji.mine.save;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.widget.LoadingDialog;

import java.util.ArrayList;

public class SaveActivity extends BaseMvpActivity<SavePresenter> implements SaveContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SaveAdapter saveAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Hotel whose heart tap awaits the server's answer. It must be set before the add or cancel
     * request is sent; showAddFrv and showCancleFrv update this hotel.
     */
    private HotelFavRes pendingFav;


    private View emptyView;
    private ArrayList<HotelFavRes> hotelFavRes = new ArrayList<>();

    @Override
    public void initView() {

        // From API 23 the status bar is white with dark font; older versions get a black bar
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).
                    statusBarDarkFont(true).
                    flymeOSStatusBarFontColor(R.color.black).
                    init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        tvTitle.setText("收藏酒店");

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // Inflated against the RecyclerView's parent only for layout params, since attachToRoot is
        // false; the adapter shows it when a fetched list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.sc_empty, (ViewGroup) recyclerView.getParent(), false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The presenter must be attached before getFavList, because its methods return without
        // sending a request when no view is attached.
        mPresenter = new SavePresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        saveAdapter = new SaveAdapter(R.layout.item_love_hotel, hotelFavRes);
        recyclerView.setAdapter(saveAdapter);
        String timeStamp = CommentUtil.getTime();
        mPresenter.getFavList(getSign(timeStamp), timeStamp, SharedUtil.getString(this, "userid", ""));
    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save;
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void onError(Throwable throwable) {
        // SavePresenter calls this after a failed add or cancel; dropping pendingFav is what lets
        // the next heart tap through.
        pendingFav = null;


    }

    @Override
    public void getHopeList(BaseBean<ArrayList<HotelFavRes>> response) {
        // Both the refresh spinner and the dialog are stopped here, because a successful fetch
        // does not go through hideLoading.
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
        hotelFavRes = response.getData();
        if (hotelFavRes == null || hotelFavRes.size() <= 0) {

            saveAdapter.setEmptyView(emptyView);
        }

        saveAdapter.setNewData(hotelFavRes);
        // Set again on every fetch, replacing the previous listener; it receives the heart taps
        // that SaveAdapter registers as child clicks.
        saveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap while an add or cancel is still outstanding is ignored, so a second
                // request cannot overwrite pendingFav.
                if (pendingFav != null) {
                    return;
                }
                pendingFav = saveAdapter.getData().get(position);
                // isFav 1 means the hotel is currently a favourite, so the tap cancels it, and any
                // other value adds it. The row's isFav changes only after the server answers.
                if (saveAdapter.getData().get(position).getIsFav() == 1) {
                    final String timeStamp = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(
                            SaveActivity.this, "userid", "-1"),
                            saveAdapter.getData().get(position).getId());
                    // The sign is built from the same hotel id and user id ("-1" when none is
                    // stored) that go into the request body.
                    mPresenter.cancleFav(getHotelLoveSign(timeStamp,
                            saveAdapter.getData().get(position).getId(), SharedUtil.getString(
                                    SaveActivity.this, "userid", "-1")),
                            timeStamp, addFavRequest, Contacts.vs);

                } else {
                    final String timeStamp = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(
                            SaveActivity.this, "userid", "-1"),
                            saveAdapter.getData().get(position).getId());
                    mPresenter.addFav(getHotelLoveSign(timeStamp,
                            saveAdapter.getData().get(position).getId(), SharedUtil.getString(
                                    SaveActivity.this, "userid", "-1")),
                            timeStamp, addFavRequest, Contacts.vs);
                }

            }
        });

        saveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> baseBean) {
        // A successful add marks the hotel with 1; showCancleFrv passes 0 after a cancel.
        applyPendingFav(1);
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> baseBean) {
        applyPendingFav(0);

    }

    private void applyPendingFav(int isFav) {
        if (pendingFav == null) {
            return;
        }
        pendingFav.setIsFav(isFav);
        // indexOf searches the adapter's current data. If a refresh replaced the list while the
        // request was pending, the old object may not be found (-1), and then no row is redrawn.
        int index = saveAdapter.getData().indexOf(pendingFav);
        // Cleared before the redraw so that the next tap is accepted.
        pendingFav = null;
        if (index >= 0) {
            saveAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void hideLoading() {
        // SavePresenter calls this when the list fetch fails, which ends the pull-to-refresh
        // spinner.
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();

    }

    @Override
    public void onRefresh() {

        String timeStamp = CommentUtil.getTime();
        mPresenter.getFavList(getSign(timeStamp), timeStamp, SharedUtil.getString(this, "userid", ""));
    }

    /**
     * 收藏酒店
     */
    private String getHotelLoveSign(String timeStamp, String hotelId, String userId) {
        // Example: timestamp T, hotel "7" and user "3" give MD5 of "t=T&" +
        // getSign("hotelId7userId3") + "&" + the fixed key string; inside getSign's input, hotelId
        // comes before userId.
        String signs = "t=" + timeStamp + "&";
        String sign = CommentUtil.getSign("hotelId" + hotelId + "userId" + userId);
        signs = signs + sign + "&" + "SIGN_KEY_PLACEHOLDER";
        signs = MD5Util.md5(signs);
        return signs;

    }

    /**
     * 收藏酒店列表
     */
    private String getSign(String timeStamp) {
        // MD5 of "t=<timestamp>&" joined directly to the fixed key string; unlike
        // getHotelLoveSign, no request fields are included.
        String signs = "t=" + timeStamp + "&";
        signs = signs + "SIGN_KEY_PLACEHOLDER";
        signs = MD5Util.md5(signs);
        return signs;

    }

}
