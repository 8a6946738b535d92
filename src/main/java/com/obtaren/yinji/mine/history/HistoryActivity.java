/*
 * Shows the user's hotel browsing history as a list grouped by date. Setup configures the status
 * bar, builds a section adapter, then creates and attaches the presenter. It then asks the
 * presenter for the history, passing a timestamp, a signature derived from that timestamp and the
 * stored user id. The presenter calls back getHistoryList with the server reply. That reply is
 * flattened into date header rows, each followed by its hotel rows, and tapping a hotel row opens
 * the hotel detail screen with that hotel's id.
 */
package com.obtaren.yinji.mine.history;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.SearchRes;
import com.obtaren.yinji.bean.SearchViewRes;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseMvpActivity<HistoryPresenter> implements HistoryContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_czjd)
    RecyclerView recyclerView;
    /**
     * Layout the adapter shows when the reply holds no hotels; it is inflated once in initView and
     * reused.
     */
    private View emptyView;
    private MyHistoryAdapter myHistoryAdapter;
    /**
     * Only the adapter's starting list; getHistoryList hands the adapter a freshly built list
     * rather than filling this one.
     */
    private List<MyHistorySection> listss = new ArrayList<>();

    @Override
    public void initView() {
        // From API 23 the status bar is white with dark icons; dark status bar icons need that
        // level, so older versions get a black bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true).init();
        }
        tvTitle.setText("浏览历史");
        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // resolve without adding it to the hierarchy; the adapter attaches it when needed.
        emptyView = getLayoutInflater().inflate(R.layout.history_empty, (ViewGroup) recyclerView.getParent(), false);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        myHistoryAdapter = new MyHistoryAdapter(R.layout.item_history_list, R.layout.item_czjd_header, listss);
        recyclerView.setAdapter(myHistoryAdapter);
        // The presenter must be attached before the request below, because
        // HistoryPresenter.getHistoryList returns without doing anything when no view is attached.
        mPresenter = new HistoryPresenter();
        mPresenter.attachView(this);
        // The signature is computed from the same timestamp that is sent with the request, so both
        // must come from this single getTime call.
        String tt = CommentUtil.getTime();
        String sign = CommentUtil.getGetSign(tt);

        // An empty user id is sent when none is stored under userid.
        mPresenter.getHistoryList(sign, tt, SharedUtil.getString(this,"userid",""));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_czjd;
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
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getHistoryList(BaseBean<ArrayList<SearchRes>> res) {
        // The empty view is set for null data, an empty list, or a first date group without
        // hotels; only the first group's hotels are checked, and rows are still built below.
        if (res.getData() == null || res.getData().size() == 0 || res.getData().get(0).getHotelVos().size() <= 0) {
            myHistoryAdapter.setEmptyView(emptyView);
        }
        List<MyHistorySection> lists = new ArrayList<>();
        // Each date group becomes one header row with its time string, followed by one row per
        // hotel. For example, groups with 2 and 1 hotels give 5 rows: header, hotel, hotel,
        // header, hotel. The null check in the loop condition turns null data into an empty list.
        for (int i = 0; res.getData() != null && i < res.getData().size(); i++) {
            lists.add(new MyHistorySection(true, res.getData().get(i).getTime()));
            for (int j = 0; j < res.getData().get(i).getHotelVos().size(); j++) {
                // Copies id, name, cover image, address, score, price and comment count into a
                // SearchViewRes, which is the type the adapter's hotel rows read.
                lists.add(new MyHistorySection(new SearchViewRes(res.getData().get(i).getHotelVos().get(j).getId(),
                        res.getData().get(i).getHotelVos().get(j).getHotelName(), res.getData().get(i).getHotelVos().get(j).getCoverImage(), res.getData().get(i).getHotelVos().get(j).getAddress(),
                        res.getData().get(i).getHotelVos().get(j).getScore(), res.getData().get(i).getHotelVos().get(j).getPrice(),
                        res.getData().get(i).getHotelVos().get(j).getCommentSize())));
            }
        }
        myHistoryAdapter.setNewData(lists);
        // The click listener is set again on every reply and reads the adapter's current data, so
        // the position matches the row shown.
        myHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // date headers carry no hotel
                if (myHistoryAdapter.getData().get(position).isHeader) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen receives the hotel id under the key hotelId.
                bundle.putSerializable("hotelId", myHistoryAdapter.getData().get(position).t.getId());
                UIUtil.toNextActivity(HistoryActivity.this, HotelDetailActivityB.class,bundle);
            }
        });
    }
}
