/*
 * Renders groups of extra hotel details as rows, each with a title, a horizontal pager of that
 * group's entries and an "n / total" position counter. For every row, convert builds a new
 * horizontal layout manager, a snap helper and an adapter over the group's entries. A scroll
 * listener keeps the counter in step with the first visible page.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailHbAdapter extends BaseQuickAdapter<HotelDetailExtraInfoVos, BaseViewHolder> {
    /**
     * Reassigned on every convert, so it refers only to the adapter of the row bound most
     * recently.
     */
    private HorAdapter horAdapter;
    private ArrayList<HotelDetailExtraInfoVos> list;

    public HotelDetailHbAdapter(int layoutResId, @Nullable List<HotelDetailExtraInfoVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailExtraInfoVos item) {
        // Keeps this row's holder out of the recycling pool, so its nested list, snap helper and
        // scroll listener are not handed to another row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_total, "/ " + item.getHotelDetailExtraVos().size());
        TextView tvPos = helper.getView(R.id.tv_pos);
        tvPos.setTag(item.getId());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_hor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setTag(item.getId()+item.getTitle());
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        horAdapter = new HorAdapter(R.layout.item_hotel_detail, item.getHotelDetailExtraVos());
        recyclerView.setAdapter(horAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager1.findFirstVisibleItemPosition();
                // Positions are zero-based, so the first page shows 1; with five entries,
                // scrolling to the third page shows 3 beside "/ 5".
                tvPos.setText((firstVisibleItemPosition+1)+"");
            }
        });
    }
}
