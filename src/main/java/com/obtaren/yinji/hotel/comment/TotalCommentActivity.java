/*
 * Shows every comment for one hotel: the score summary, a strip of room-type filters, and a paged
 * comment list with pull-to-refresh and load-more. Each request is signed by getSign and sent
 * through mPresenter.getAllComment, and each answer returns through getAllComment. That method
 * uses isFirst to choose between replacing and appending the list, and advances offset to the next
 * page. Picking a room type, from the strip or from the picker, resets offset and isFirst and
 * stores roomId and roomIdType, which later refreshes and pages reuse.
 */
package com.obtaren.yinji.hotel.comment;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.CommentRequest;
import com.obtaren.yinji.bean.CommentRes;
import com.obtaren.yinji.bean.RoomList;
import com.obtaren.yinji.bean.VoList;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.widget.LoadingDialog;
import com.obtaren.yinji.widget.OptionSinglePicker;

import java.util.ArrayList;

public class TotalCommentActivity extends BaseMvpActivity<TotalCommentPresenter> implements TotalCommentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static String TAG = "TotalCommentActivity";

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    //房型列表
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;

    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.progress_bar_1)
    ProgressBar progressBar1;

    @BindView(R.id.progress_bar_2)
    ProgressBar progressBar2;
    @BindView(R.id.progress_bar_3)
    ProgressBar progressBar3;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.progress_bar_4)
    ProgressBar progressBar4;
    @BindView(R.id.tv_scource)
    TextView tvScource;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swip_refresh_comment)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_more_type)
    TextView tvType;
    private TotalCommentAdapter totalCommentAdapter;
    private TypeAdapter typeAdapter;
    /**
     * Page number of the next request. It starts at 1 and goes up by one after every successful
     * response.
     */
    private int offset = 1;
    private String hotelId;
    /**
     * Comment count reported by the latest response. onLoadMoreRequested compares it with the
     * pages already fetched.
     */
    private int total;
    /**
     * When true, the next response replaces the list instead of being appended. It is set again by
     * refresh and by every room-type change.
     */
    private boolean isFirst = true;
    /**
     * Ensures the room-type strip is built only from the first response.
     */
    private boolean creatType = true;
    private View emptyView;
    /**
     * An empty string asks for all room types, matching the "全部房型" entry put at the head of the
     * strip.
     */
    private String roomId = "";
    /**
     * Index of the selected entry in roomLists, where 0 is the added "全部房型" entry. It is used as
     * the picker's starting index.
     */
    private int roomIdType = 0;
    private LoadingDialog loadingDialog;
    private ArrayList<VoList> voLists = new ArrayList<>();
    private ArrayList<RoomList> roomLists;
    /**
     * Page size, kept as a string because it goes into the request and the signature as text. It
     * is parsed in onLoadMoreRequested.
     */
    private String limit = "10";

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Stops the refresh spinner and marks the current load-more as failed, so the adapter can
     * offer another try.
     */
    @Override
    public void onError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        totalCommentAdapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        tvTitle.setText("全部评论");
        // Dark status-bar text and the yellow bar color are used only on API 23 and above. Older
        // versions get a black bar.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.c_f6c642)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        // The presenter must be attached before the first request below, because its answer is
        // delivered back to this view.
        mPresenter = new TotalCommentPresenter();
        mPresenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.c_f6c642);
        loadingDialog = new LoadingDialog(this);
        hotelId = getIntent().getStringExtra("hotelid");
        String t = CommentUtil.getTime();

        // The first request asks for all room types (roomId ""), page 1, 10 per page, audit "1".
        // The same values must be passed to getSign so the signature matches the request.
        CommentRequest commentRequest = new CommentRequest(hotelId, "", SharedUtil.getString(this, "userid", ""), offset + "", limit, "1");

        mPresenter.getAllComment(getSign(t, hotelId, SharedUtil.getString(this, "userid", ""), "", offset + "", limit, "1"),
                t, commentRequest, Contacts.vs);//获取所有评论
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewType.setLayoutManager(linearLayoutManager1);

        // The adapter starts on the empty voLists. The first response replaces that list through
        // setNewData.
        totalCommentAdapter = new TotalCommentAdapter(R.layout.item_comment, voLists);
        totalCommentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(totalCommentAdapter);
        initEmptyView();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View topView;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    topView = null;
                } else {
                    topView = recyclerView.getChildAt(0);
                }
                int topRowVerticalPosition =
                        (topView == null) ? 0 : topView.getTop();
                // Pull-to-refresh is enabled only when the list is at its very top: the first
                // child's top is at or below 0 and the list cannot scroll further up. This keeps
                // the swipe gesture from competing with scrolling back up the list.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void setClick() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the picker with the current type already selected.
                onOptionPicker(roomIdType);
            }
        });
    }

    @Override
    public void getAllComment(BaseBean<CommentRes> result) {
        swipeRefreshLayout.setRefreshing(false);
        tv1.setText(result.getData().getSeatScore());
        tv2.setText(result.getData().getServiceScore());
        tv3.setText(result.getData().getHygieneScore());
        tv4.setText(result.getData().getPriceScore());
        // Scores come as strings and are scaled by 20 for the bars, so "4.5" gives 90. A
        // non-numeric score makes Float.valueOf throw.
        progressBar1.setProgress((int) (Float.valueOf(result.getData().getSeatScore()) * 20));
        progressBar2.setProgress((int) (Float.valueOf(result.getData().getServiceScore()) * 20));
        progressBar3.setProgress((int) (Float.valueOf(result.getData().getHygieneScore()) * 20));
        progressBar4.setProgress((int) (Float.valueOf(result.getData().getPriceScore()) * 20));
        tvScource.setText(result.getData().getScore());
        tvPriceType.setText(getScoureNumber(result.getData().getScore()));
        if (creatType) {
            creatType = false;

            roomLists = result.getData().getRoomList();
            // Puts a "全部房型" entry with an empty roomId at index 0 and marks it selected. Strip
            // positions therefore run one higher than in the server's room list.
            RoomList useRoomList = new RoomList("", "全部房型", true);
            roomLists.add(0, useRoomList);
            typeAdapter = new TypeAdapter(R.layout.item_room_type, roomLists);
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored while a page is loading, so a late page for the old type
                    // cannot be appended after the new type's list.
                    if (totalCommentAdapter.isLoading()) {
                        return;
                    }
                    // Clears every selection before marking the tapped entry, so exactly one type
                    // is highlighted.
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        typeAdapter.getData().get(i).setSelect(false);
                    }
                    typeAdapter.getData().get(position).setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                    offset = 1;
                    isFirst = true;
                    voLists = new ArrayList<>();
                    roomId = typeAdapter.getData().get(position).getRoomId();
                    roomIdType = position;
                    String t = CommentUtil.getTime();
                    CommentRequest commentRequest = new CommentRequest(hotelId, typeAdapter.getData().get(position).getRoomId(),
                            SharedUtil.getString(TotalCommentActivity.this, "userid", ""), offset + "", limit, "1");
                    mPresenter.getAllComment(getSign(t, hotelId, SharedUtil.getString(TotalCommentActivity.this, "userid", ""),
                            typeAdapter.getData().get(position).getRoomId(), offset + "", limit, "1"), t, commentRequest, Contacts.vs);
                }
            });
            recyclerViewType.setAdapter(typeAdapter);
        }

        // Refreshed on every response, so the paging limit follows the currently selected room
        // type.
        total = result.getData().getTotal();
        if (isFirst) {
            // The empty view is set only on a first page with no comments.
            if (result.getData().getVoList() == null || result.getData().getVoList().size() <= 0) {
                totalCommentAdapter.setEmptyView(emptyView);
            }

            // Replaces the list with the first page. offset becomes 2 so that load-more asks for
            // page 2.
            voLists = result.getData().getVoList();
            totalCommentAdapter.setNewData(voLists);
            isFirst = false;
            offset += 1;
        } else {
            // Appends the page and ends the load-more state. The server is assumed to return the
            // page that offset asked for.
            totalCommentAdapter.addData(result.getData().getVoList());
            totalCommentAdapter.loadMoreComplete();
            offset += 1;
        }

    }


    /**
     * Joins key and value pairs in alphabetical key order (audit, hotelId, limit, offset, roomId,
     * userId) with no separators and passes the result to CommentUtil.getSign. It then takes the
     * MD5 of "t=<t>", that result and a fixed suffix joined by "&". For audit "1", hotelId "H",
     * limit "10", offset "1", roomId "" and userId "U" the joined text is
     * "audit1hotelIdHlimit10offset1roomIduserIdU". Any change to the CommentRequest fields must be
     * matched here.
     */
    private String getSign(String t, String hotelId, String userId, String roomId, String offset, String limit, String audit) {

        String jita2 = "t=" + t;

        StringBuffer sb2 = new StringBuffer();
        sb2.append("audit" + audit);
        sb2.append("hotelId" + hotelId);
        sb2.append("limit" + limit);
        sb2.append("offset" + offset);
        sb2.append("roomId" + roomId);
        sb2.append("userId" + userId);
        String sign2 = CommentUtil.getSign(sb2.toString());

        return MD5Util.md5(jita2 + "&" + sign2 + "&" + "YOUR_SIGN_SALT");
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while load-more runs, so the two requests cannot race over offset
        // and isFirst.
        if (totalCommentAdapter.isLoading()) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isFirst = true;
        offset = 1;
        String t = CommentUtil.getTime();
        // A refresh keeps the currently selected room type and starts again from page 1.
        CommentRequest commentRequest = new CommentRequest(hotelId, roomId, SharedUtil.getString(this, "userid", ""), offset + "", limit, "1");
        mPresenter.getAllComment(getSign(t, hotelId, SharedUtil.getString(this, "userid", ""), roomId, offset + "", limit, "1"),
                t, commentRequest, Contacts.vs);
    }

    @Override
    public void onLoadMoreRequested() {
        // offset - 1 is the number of pages already loaded. With total 25 and limit 10, after
        // three pages offset is 4, and 30 >= 25 ends paging. After two pages, 20 < 25 requests
        // page 3.
        if ((offset - 1) * Integer.valueOf(limit) >= total) {
            totalCommentAdapter.loadMoreEnd();
        } else {
            String t = CommentUtil.getTime();
            CommentRequest commentRequest = new CommentRequest(hotelId, roomId, SharedUtil.getString(this, "userid", ""), offset + "", limit, "1");
            mPresenter.getAllComment(getSign(t, hotelId, SharedUtil.getString(this, "userid", ""), roomId, offset + "", limit, "1"),
                    t, commentRequest, Contacts.vs);
        }
    }

    private void initEmptyView() {

        // Inflated against the list's parent to get layout params, but not attached. The adapter
        // shows it only once setEmptyView is called.
        emptyView = getLayoutInflater().inflate(R.layout.empty_null_hotel, (ViewGroup) recyclerView.getParent(), false);
    }


    /**
     * Offers the same room types as the strip, in a wheel picker that starts at position. A pick
     * has effect only if it differs from the current type and no page is loading.
     */
    public void onOptionPicker(int position) {
        OptionSinglePicker picker = new OptionSinglePicker<>(this, roomLists);
        picker.setCanceledOnTouchOutside(true);

        picker.setDividerRatio(0.3f);
        picker.setTopLineColor(getResources().getColor(R.color.white));
        picker.setLineSpaceMultiplier(3.0f);
        picker.setLabelTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setSelectedIndex(position);
        picker.setDividerColor(getResources().getColor(R.color.c_f5cf66));
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOffset(2);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<RoomList>() {
            @Override
            public void onItemPicked(int index, RoomList item) {
                // Does the same reset and request as a strip tap. It also scrolls the strip so the
                // chosen entry is visible.
                if (index != roomIdType && !totalCommentAdapter.isLoading()) {
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        typeAdapter.getData().get(i).setSelect(false);
                    }
                    typeAdapter.getData().get(index).setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                    offset = 1;
                    isFirst = true;
                    roomId = typeAdapter.getData().get(index).getRoomId();
                    recyclerViewType.scrollToPosition(index);
                    roomIdType = index;
                    String t = CommentUtil.getTime();
                    CommentRequest commentRequest = new CommentRequest(hotelId, typeAdapter.getData().get(index).getRoomId(),
                            SharedUtil.getString(TotalCommentActivity.this, "userid", ""), offset + "", limit, "1");
                    mPresenter.getAllComment(getSign(t, hotelId, SharedUtil.getString(TotalCommentActivity.this, "userid", ""),
                            typeAdapter.getData().get(index).getRoomId(), offset + "", limit, "1"), t, commentRequest, Contacts.vs);
                }
            }
        });
        picker.show();

    }

    /**
     * Maps the overall score to a label: 4.9 or more gives "超出预期", 4.5 or more gives "非常好", and 4
     * or more gives "很好". Anything lower gives an empty string, so "4.7" yields "非常好" and "3.8"
     * yields "".
     */
    private String getScoureNumber(String number) {
        String s = "";
        if (Float.valueOf(number) >= 4.9) {

            s = "超出预期";
        } else if (Float.valueOf(number) >= 4.5) {

            s = "非常好";
        } else if (Float.valueOf(number) >= 4) {

            s = "很好";
        }
        return s;
    }
}
