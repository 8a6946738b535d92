/*
 * Screen with two tabs, favourites and stayed-at hotels, sharing one RecyclerView, swipe-refresh
 * and loading dialog. A tab click sets type, restyles the tabs and asks the presenter for the
 * matching list. Results arrive in getHopeList, which swaps the adapter data and installs the
 * click listeners. Heart toggles go through pendingFav: it is set on tap, applied on success and
 * cleared on error, and while it is set, further taps are ignored. Becoming visible and onResume
 * reload the favourites tab by simulating a tap on it.
 */
package com.obtaren.yinji.hope;

import android.arch.lifecycle.Lifecycle;
import android.os.Build;
import android.os.Bundle;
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
import com.obtaren.yinji.base.BaseMvpFragment;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class HopeFragment extends BaseMvpFragment<HopePresenter> implements HopeContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Item whose add or cancel request is in flight; while non-null, heart taps are ignored.
     */
    private HotelFavRes pendingFav;
    private HopeAdapter hopeAdapter;

    private LoadingDialog loadingDialog;
    /**
     * Starts empty and is replaced by reference in getHopeList, so the item click handler reads
     * the latest loaded list.
     */
    private ArrayList<HotelFavRes> hotelFavRes = new ArrayList<>();
    /**
     * Also decides which list onRefresh reloads and which mode the adapter draws.
     */
    private int type = 0;//0: 收藏 1: 住过

    private View emptyView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On API 23 and above the status bar gets a yellow colour with dark font; below that it is
        // black.
        if (isVisibleToUser) {
            if (mImmersionBar != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(R.color.c_f6c642).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
                } else {
                    mImmersionBar.reset().statusBarColor(R.color.black).fitsSystemWindows(true).init();
                }
                // The favourites reload sits inside the mImmersionBar check, so it only happens
                // when that bar exists.
                llFav.performClick();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hope;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Created and attached before any click listener below can send a request through it.
        mPresenter = new HopePresenter();
        mPresenter.attachView(this);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }


        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it when a list comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_null_hope, (ViewGroup) recyclerView.getParent(), false);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        hopeAdapter = new HopeAdapter(R.layout.item_collection, hotelFavRes);
        recyclerView.setAdapter(hopeAdapter);

        if (getUserVisibleHint()) {
            if (mImmersionBar != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mImmersionBar.reset().fitsSystemWindows(true).statusBarColor(R.color.c_f6c642).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
                } else {
                    mImmersionBar.reset().statusBarColor(R.color.black).fitsSystemWindows(true).init();
                }
            }

        }


        // Pull-to-refresh is only enabled while the list is scrolled to the top
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top of the first visible child, or 0 with no children so refresh stays enabled
                // on an empty list; a top of -12 means the first row is partly scrolled off and
                // refresh is disabled.
                int topRowVerticalPosition =
                        recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        llFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                type = 0;
                llFav.setBackgroundColor(getResources().getColor(R.color.c_f6c642));
                llLive.setBackgroundColor(getResources().getColor(R.color.c_666666));
                tvFav.setTextColor(getResources().getColor(R.color.c_4d4d4d));
                tvLive.setTextColor(getResources().getColor(R.color.white));

                // Only the inactive tab stays clickable, so tapping the active tab again sends no
                // new request.
                llFav.setClickable(false);
                llLive.setClickable(true);
                // The same t goes into both the sign and the request, so the two must match.
                String t = CommentUtil.getTime();
                // User id comes from shared preferences, defaulting to an empty string when
                // absent.
                mPresenter.getFavList(getSign(t), t, SharedUtil.getString(getActivity(), "userid", ""));
            }
        });

        llLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                type = 1;
                llFav.setBackgroundColor(getResources().getColor(R.color.c_666666));
                llLive.setBackgroundColor(getResources().getColor(R.color.c_f6c642));
                tvFav.setTextColor(getResources().getColor(R.color.white));
                tvLive.setTextColor(getResources().getColor(R.color.c_4d4d4d));


                llFav.setClickable(true);
                llLive.setClickable(false);
                String t = CommentUtil.getTime();
                mPresenter.getLiveList(getSign(t), t, SharedUtil.getString(getActivity(), "userid", ""));
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (mImmersionBar != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.c_f6c642).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
                } else {
                    mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
                }
                // Always reloads favourites on resume, resetting type to 0 even if the stayed-at
                // tab was showing.
                llFav.performClick();
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh spinner and the dialog; the presenter calls this when a
        // list request fails.
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Clears the in-flight toggle so the next heart tap can send again; the argument is not
        // used.
        pendingFav = null;
    }

    @Override
    public void getHopeList(BaseBean<ArrayList<HotelFavRes>> arrayListBaseBean) {
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
        hotelFavRes = arrayListBaseBean.getData();
        if (hotelFavRes == null || hotelFavRes.size() <= 0) {
            // A null or empty result installs the empty view before the data is set.
            hopeAdapter.setEmptyView(emptyView);
        }
        hopeAdapter.setNewData(hotelFavRes);
        // Set after the new data so the rows drawn for this list use the matching heart mode.
        hopeAdapter.setType(type);

        // Reinstalled on every load, replacing the previous listener.
        hopeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stayed-at mode has no toggle, and a second tap while a request is pending is
                // dropped.
                if (type == 1 || pendingFav != null) {
                    return;
                }

                pendingFav = hopeAdapter.getData().get(position);
                // A favourited item is cancelled, any other is added; the success callback then
                // stores the opposite flag.
                if (hopeAdapter.getData().get(position).getIsFav() == 1) {
                    String t = CommentUtil.getTime();
                    // Toggle requests default the user id to "-1", while list requests default to
                    // an empty string.
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(getActivity(), "userid", "-1"), hopeAdapter.getData().get(position).getId());
                    mPresenter.cancleFav(getHotelLoveSign(t, hopeAdapter.getData().get(position).getId(), SharedUtil.getString(getActivity(), "userid", "-1")),
                            t, addFavRequest, Contacts.vs);
                } else {
                    String t = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(getActivity(), "userid", "-1"), hopeAdapter.getData().get(position).getId());
                    mPresenter.addFav(getHotelLoveSign(t, hopeAdapter.getData().get(position).getId(), SharedUtil.getString(getActivity(), "userid", "-1")),
                            t, addFavRequest, Contacts.vs);
                }
            }
        });


        hopeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from the field replaced on each load, indexed by the adapter position.
                bundle.putSerializable("hotelId", hotelFavRes.get(position).getId());
                UIUtil.toNextActivity(getActivity(), HotelDetailActivity.class, bundle);
            }
        });


    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound through this are disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    private String getSign(String t) {
        // MD5 of "t=" plus the timestamp plus a fixed suffix.
        String sign = MD5Util.md5("t=" +
                t + "&YOUR_SIGN_SALT");
        return sign;
    }

    @Override
    public void onRefresh() {
        // Only types 0 and 1 send a request; the presenter's callbacks then stop the spinner.
        switch (type) {
            case 0:
                String t = CommentUtil.getTime();
                mPresenter.getFavList(getSign(t), t, SharedUtil.getString(getActivity(), "userid", ""));
                break;
            case 1:
                String t1 = CommentUtil.getTime();
                mPresenter.getLiveList(getSign(t1), t1, SharedUtil.getString(getActivity(), "userid", ""));
                break;
        }
    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> arrayListBaseBean) {
        // A successful add marks the pending item as favourited.
        applyPendingFav(1);
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> arrayListBaseBean) {
        // A successful cancel marks the pending item as not favourited.
        applyPendingFav(0);
    }

    private void applyPendingFav(int isFav) {
        if (pendingFav == null) {
            return;
        }
        pendingFav.setIsFav(isFav);
        // The flag is changed on the object itself; indexOf only locates it to redraw that row,
        // and -1 when it is no longer in the data skips the redraw.
        int index = hopeAdapter.getData().indexOf(pendingFav);
        // Cleared before redrawing so the next tap is accepted.
        pendingFav = null;
        if (index >= 0) {
            hopeAdapter.notifyItemChanged(index);
        }
    }


    private String getHotelLoveSign(String t, String hotelId, String userId) {
        // Like getSign but with CommentUtil.getSign of "hotelId" + id + "userId" + uid between the
        // timestamp and the suffix, e.g. hotel 7 and user 3 give "hotelId7userId3".
        String sign = MD5Util.md5("t=" +
                t + "&" + CommentUtil.getSign("hotelId" + hotelId + "userId" + userId) + "&YOUR_SIGN_SALT");
        return sign;
    }
}
