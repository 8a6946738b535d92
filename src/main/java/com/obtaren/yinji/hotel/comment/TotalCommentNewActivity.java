/*
 * Shows a hotel's review page: the overall score, four sub-scores as progress bars, the comment
 * count, the minimum price and a paged comment list filtered by room type. initView sends the
 * first signed request for page 1. Each reply arrives in getAllComment, which replaces the list on
 * a filter's first page and appends after that. Reaching the list end calls onLoadMoreRequested
 * with the current offset. Picking a different room type resets offset and isFirst and requests
 * page 1 again. offset, isFirst, roomId and roomIdType are the paging state these paths share.
 */
package com.obtaren.yinji.hotel.comment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class TotalCommentNewActivity extends BaseMvpActivity<TotalCommentPresenter> implements TotalCommentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView;
    /**
     * One-based page number of the next request. It is incremented after each successful response.
     */
    private int offset = 1;
    /**
     * Kept as a string because it goes into the request and the signature. It is parsed to int for
     * the end-of-list check.
     */
    private String limit = "10";
    private String hotelId;
    /**
     * An empty string means all room types, and it matches the roomId of the picker's first entry.
     */
    private String roomId="";
    private ArrayList<VoList> voLists = new ArrayList<>();
    /**
     * True while the next response should replace the list rather than append to it.
     */
    private boolean isFirst = true;
    private TotalCommentAdapter totalCommentAdapter;
    private ArrayList<RoomList> roomLists;
    private LoadingDialog loadingDialog;
    /**
     * True until the first response has supplied the room list, so the all-types entry is inserted
     * only once.
     */
    private boolean creatType = true;
    /**
     * Picker index of the current filter. Index 0 is the inserted all-types entry.
     */
    private int roomIdType = 0;
    @BindView(R.id.tv_scource)
    TextView tvScource;
    @BindView(R.id.progress_bar_1)
    ProgressBar progressBar1;
    @BindView(R.id.progress_bar_2)
    ProgressBar progressBar2;
    @BindView(R.id.progress_bar_3)
    ProgressBar progressBar3;
    @BindView(R.id.progress_bar_4)
    ProgressBar progressBar4;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    /**
     * Total comment count from the latest response. It bounds paging.
     */
    private int total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // From Android M onward the status bar is white with dark text; older versions keep a
        // black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.
                    fitsSystemWindows(true)
                    .statusBarColor(R.color.white).
                    statusBarDarkFont(true).
                    flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        tvTitle.setText("点评");

        // The presenter is attached before the request because getAllComment returns without
        // sending anything when no view is attached.
        mPresenter = new TotalCommentPresenter();
        mPresenter.attachView(this);
        loadingDialog = new LoadingDialog(this);
        hotelId = getIntent().getStringExtra("hotelid");
        String t = CommentUtil.getTime();
        // The first request always uses an empty roomId and offset 1. The signature must be built
        // from exactly the same values as the request.
        CommentRequest commentRequest = new CommentRequest(hotelId, "", SharedUtil.getString(this, "userid", ""), offset + "", limit, "1");
        String sign = getSign(t,  hotelId, SharedUtil.getString(this, "userid", ""), "", offset + "", limit, "1");
        mPresenter.getAllComment(sign, t, commentRequest, Contacts.vs);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter starts on the empty voLists list; setNewData in getAllComment gives it the
        // first real page.
        totalCommentAdapter = new TotalCommentAdapter(R.layout.item_comment, voLists);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        totalCommentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(totalCommentAdapter);
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionPicker(roomIdType);
            }
        });
    }

    @Override
    public void getAllComment(BaseBean<CommentRes> commentRes) {
        tvScource.setText(commentRes.getData().getScore());
        // Each sub-score string is parsed as a float and multiplied by 20, so "4.5" becomes
        // progress 90. Float.valueOf throws on a null or non-numeric string.
        progressBar1.setProgress((int) (Float.valueOf(commentRes.getData().getSeatScore()) * 20));
        progressBar2.setProgress((int) (Float.valueOf(commentRes.getData().getServiceScore()) * 20));
        progressBar3.setProgress((int) (Float.valueOf(commentRes.getData().getHygieneScore()) * 20));
        progressBar4.setProgress((int) (Float.valueOf(commentRes.getData().getPriceScore()) * 20));

        tvPrice.setText(commentRes.getData().getMinPrice());


        // The room list is taken from the first response only, and the all-types entry is put at
        // index 0 so picker indexes line up with roomIdType.
        if (creatType) {
            creatType = false;
            roomLists = commentRes.getData().getRoomList();
            RoomList roomList = new RoomList("", "全部房型", true);
            roomLists.add(0, roomList);

        }
        tvTotalComment.setText(commentRes.getData().getTotal() + "条客人评论");
        total = commentRes.getData().getTotal();
        // A filter's first page replaces the data, while later pages append and finish the
        // load-more footer. In both cases offset advances so the next request asks for the
        // following page.
        if (isFirst) {
            voLists = commentRes.getData().getVoList();
            totalCommentAdapter.setNewData(voLists);
            isFirst = false;
            offset++;
        } else {
            totalCommentAdapter.addData(commentRes.getData().getVoList());
            totalCommentAdapter.loadMoreComplete();
            offset++;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Puts the pending load-more into the adapter's failed state.
        totalCommentAdapter.loadMoreFail();
    }

    /**
     * The parameters are joined as key plus value in alphabetical key order (audit, hotelId,
     * limit, offset, roomId, userId), passed through CommentUtil.getSign, wrapped as t=<t>&
     * followed by that result and a fixed suffix, then MD5-hashed. Any change to a request value
     * must be mirrored here.
     */
    private String getSign(String t, String hotelId, String userId, String roomId, String offset, String limit, String audit) {
        String sign = "t=" + t + "&" + CommentUtil.getSign("audit" + audit + "hotelId" + hotelId + "limit" + limit + "offset" + offset + "roomId" + roomId + "userId" + userId) + "&YOUR_SIGN_SALT";
        return MD5Util.md5(sign);
    }

    @Override
    public void onLoadMoreRequested() {
        // offset is one past the last loaded page. With limit 10 and total 25: offset 2 gives 10 <
        // 25 and loads, offset 3 gives 20 and loads, and offset 4 gives 30 >= 25 and ends.
        if ((offset - 1) * Integer.valueOf(limit) >= total) {
            totalCommentAdapter.loadMoreEnd();
        } else {
            String t = CommentUtil.getTime();
            // Later pages carry the current roomId filter, unlike the initial request.
            CommentRequest commentRequest = new CommentRequest(hotelId, roomId, SharedUtil.getString(this, "userid", ""), offset + "", limit, "1");
            String sign = getSign(t, hotelId, SharedUtil.getString(this, "userid", ""), roomId, offset + "", limit, "1");
            mPresenter.getAllComment(sign, t, commentRequest, Contacts.vs);
        }


    }

    /**
     * Shows a single-choice picker over roomLists, starting at pos. roomLists is only filled once
     * a first response has arrived.
     */
    public void onOptionPicker(int pos) {
        /*
         * @Description:
         *          条件选择器
         */
        final OptionSinglePicker picker = new OptionSinglePicker(this, roomLists);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.3F);
        picker.setTopLineColor(getResources().getColor(R.color.white));
        picker.setLineSpaceMultiplier(3);
        picker.setLabelTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setSelectedIndex(pos);
        picker.setDividerColor(getResources().getColor(R.color.c_f5cf66));
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOffset(2);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<RoomList>() {
            @Override
            public void onItemPicked(int index, RoomList item) {

                // Re-picking the current entry does nothing. A new choice resets paging to page 1
                // with isFirst set, so the response replaces the list.
                if (index != roomIdType) {
                    offset = 1;
                    isFirst = true;
                    roomId = roomLists.get(index).getRoomId();
                    roomIdType = index;
                    String t = CommentUtil.getTime();
                    CommentRequest commentRequest = new CommentRequest(hotelId, roomLists.get(index).getRoomId(), SharedUtil.getString(TotalCommentNewActivity.this, "userid", ""), offset + "", limit, "1");
                    String sign = getSign(t, hotelId, SharedUtil.getString(TotalCommentNewActivity.this, "userid", ""), roomLists.get(index).getRoomId(), offset + "", limit, "1");
                    mPresenter.getAllComment(sign, t, commentRequest, Contacts.vs);
                }

            }
        });
        picker.show();
    }
}
