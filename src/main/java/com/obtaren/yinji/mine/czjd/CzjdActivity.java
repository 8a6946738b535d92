/*
 * Shows the user's past hotel stays as a list grouped by check-in date, and opens a hotel's detail
 * screen when a stay is tapped. initView sets up the status bar, the list and its adapter. It then
 * attaches a new CzjdPresenter and asks it for the list, signed with the current time and the
 * stored user id. The presenter answers through getHotelList, which flattens each dated group into
 * a header row followed by one row per stay and replaces the adapter's data. The presenter must be
 * attached before the request, because it drops requests when no view is attached.
 */
package com.obtaren.yinji.mine.czjd;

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
import com.obtaren.yinji.bean.CzRes;
import com.obtaren.yinji.bean.HotelInfoMap;
import com.obtaren.yinji.bean.MyCzjdSection;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 曾住酒店
 */
public class CzjdActivity extends BaseMvpActivity<CzjdPresenter> implements CzjdContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_czjd)
    RecyclerView recyclerView;
    /**
     * Built once in initView and fed by getHotelList; its rows mix date headers and stay items.
     */
    private MyCzjdAdapter myCzjdAdapter;
    /**
     * Inflated in initView and handed to the adapter only when the response has no stays in its
     * first group.
     */
    private View emptyView;
    /**
     * Initial, empty backing list for the adapter; getHotelList passes a fresh list to setNewData
     * rather than filling this one.
     */
    private List<MyCzjdSection> listss = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_czjd;
    }

    @Override
    public void initView() {
        // Dark status bar text needs API 23, so older devices get a black bar instead of a white
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        }else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText("曾住酒店");
        // Passing the parent with attachToRoot false gives the empty view the parent's layout
        // params without adding it to the hierarchy.
        emptyView = getLayoutInflater().inflate(R.layout.czjd_history, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myCzjdAdapter = new MyCzjdAdapter(R.layout.item_czjd_list, R.layout.item_czjd_header, listss);
        recyclerView.setAdapter(myCzjdAdapter);
        // The presenter is attached before the request because its getHotelList returns early when
        // no view is attached.
        mPresenter = new CzjdPresenter();
        mPresenter.attachView(this);
        // The same timestamp goes into both the sign and the request; a missing user id is sent as
        // an empty string.
        String time = CommentUtil.getTime();
        mPresenter.getHotelList(CommentUtil.getGetSign(time), time, SharedUtil.getString(this, "userid", ""));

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getHotelList(BaseBean<ArrayList<CzRes>> res) {
        // The empty view is set when the data is null or empty, or when its first group holds no
        // stays; later groups are not checked, and rows are still built below.
        if (res.getData() == null || res.getData().size() == 0 || res.getData().get(0).getHotelInfoMap().size() <= 0) {
            myCzjdAdapter.setEmptyView(emptyView);
        }
        // Flattening example: two groups holding three stays and one stay give six rows: header,
        // stay, stay, stay, header, stay.
        List<MyCzjdSection> lisss =new ArrayList<>();
        // The null check in the loop condition lets null data fall through to an empty row list.
        for (int t = 0; res.getData() != null && t < res.getData().size(); t++) {
            lisss.add(new MyCzjdSection(true, res.getData().get(t).getInTimeStr()));
            for (int i = 0; i < res.getData().get(t).getHotelInfoMap().size(); i++) {
                // Each stay is copied field by field into a new HotelInfoMap that becomes the
                // row's item.
                HotelInfoMap hotelInfoMap = new HotelInfoMap(res.getData().get(t).getHotelInfoMap().get(i).getInTime(),
                        res.getData().get(t).getHotelInfoMap().get(i).getRooms(),
                        res.getData().get(t).getHotelInfoMap().get(i).getVipLevelPrice(),
                        res.getData().get(t).getHotelInfoMap().get(i).getCoverImage(),
                        res.getData().get(t).getHotelInfoMap().get(i).getDays(),
                        res.getData().get(t).getHotelInfoMap().get(i).getRoomName(),
                        res.getData().get(t).getHotelInfoMap().get(i).getOutTime(),
                        res.getData().get(t).getHotelInfoMap().get(i).getHotelId(),
                        res.getData().get(t).getHotelInfoMap().get(i).getHotelName());
                lisss.add(new MyCzjdSection(hotelInfoMap));
            }
        }
        // Replaces whatever the adapter held, so a repeated response does not stack rows.
        myCzjdAdapter.setNewData( lisss);
        // Registered again on every response; positions index the flattened row list just built.
        myCzjdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // date headers carry no hotel
                if (myCzjdAdapter.getData().get(position).isHeader) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The hotel id travels to the detail screen under the key hotelId.
                bundle.putSerializable("hotelId", myCzjdAdapter.getData().get(position).t.getHotelId());
                UIUtil.toNextActivity(CzjdActivity.this, HotelDetailActivityB.class, bundle);
            }
        });
    }
}
