/*
 * Renders the history list. Date header rows show their header text; hotel rows show the cover
 * image loaded by Glide, plus name, score, comment count, address and price.
 */
package com.obtaren.yinji.mine.history;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;

import java.util.List;

public class MyHistoryAdapter extends BaseSectionQuickAdapter<MyHistorySection, BaseViewHolder> {
    public MyHistoryAdapter(int layoutResId, int sectionHeadResId, List<MyHistorySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyHistorySection item) {
        // Header rows carry only the string given to MyHistorySection's two-argument constructor.
        helper.setText(R.id.tv_header,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHistorySection item) {
        // Hotel rows read item.t, which only the SearchViewRes constructor sets. The cover URL
        // passes through CommonMethod.checkUrl before Glide loads it.
        Glide.with(mContext).load(CommonMethod.checkUrl(item.t.getCoverImage())).into((ImageView) helper.getView(R.id.img_col));
        helper.setText(R.id.tv_name,item.t.getHotelName());
        helper.setText(R.id.tv_score,item.t.getScore()+"分");
        helper.setText(R.id.tv_comment,item.t.getCommentSize()+"条评论");
        helper.setText(R.id.tv_address,item.t.getAddress());
        helper.setText(R.id.tv_price,item.t.getPrice());
    }
}
