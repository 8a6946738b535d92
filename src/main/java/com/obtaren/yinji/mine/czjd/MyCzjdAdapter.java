/*
 * Renders the past-stays rows: a header row shows its date text, and a stay row shows the cover
 * image, hotel, room, price and a stay summary.
 */
package com.obtaren.yinji.mine.czjd;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.MyCzjdSection;

import java.util.List;

public class MyCzjdAdapter extends BaseSectionQuickAdapter<MyCzjdSection, BaseViewHolder> {

    public MyCzjdAdapter(int layoutResId, int sectionHeadResId, List<MyCzjdSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCzjdSection item) {
        // Header rows carry only the header text set when the row was built.
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCzjdSection item) {
        // Image loading errors are swallowed, so a bad cover URL still leaves the text fields
        // filled.
        try {
            Glide.with(mContext).load(CommonMethod.checkUrl(item.t.getCoverImage())).into((ImageView) helper.getView(R.id.img_col));

        }catch (Exception e){

        }
        helper.setText(R.id.tv_name, item.t.getHotelName());
        helper.setText(R.id.tv_type, item.t.getRoomName());
        helper.setText(R.id.tv_vip_content, item.t.getVipLevelPrice());
        // For example, days 2 and rooms 1 give the check-in time, 至, the check-out time, then 共2晚
        // 1 间.
        helper.setText(R.id.tv_address, item.t.getInTime()+" 至 "+ item.t.getOutTime()+"共"+ item.t.getDays()+"晚 "+ item.t.getRooms()+" 间");
    }
}
