/*
 * Binds a mixed list of section headers and entries through BaseSectionQuickAdapter. Header rows
 * use sectionHeadResId and show MySection.header. Entry rows use layoutResId and show the points,
 * formatted creation time and name taken from MySection.t.
 */
package com.obtaren.yinji.mine.integral;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.MySection;
import com.obtaren.yinji.utils.DateUtils;

import java.util.List;

public class MyIntegralAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public MyIntegralAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
       // Every amount is shown with a plus sign in front, so a value of 10 becomes "+10".
       helper.setText(R.id.tv_number,"+"+ item.t.getPoint());
        helper.setText(R.id.tv_time, DateUtils.getIntegralDate2(item.t.getCreatTime()));
        helper.setText(R.id.tv_title,item.t.getPointName());
    }
}
