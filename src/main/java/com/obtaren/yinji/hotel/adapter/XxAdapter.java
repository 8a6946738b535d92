/*
 * Binds one HotelDetailExtraInfoVos per row, showing its title as text and its image in the row's
 * ImageView. The image address is passed through CommonMethod.checkUrl before Glide loads it.
 */
package com.obtaren.yinji.hotel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;

import java.util.List;

public class XxAdapter  extends BaseQuickAdapter<HotelDetailExtraInfoVos, BaseViewHolder> {


    public XxAdapter(int layoutResId, @Nullable List<HotelDetailExtraInfoVos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailExtraInfoVos item) {
        helper.setText(R.id.tv_detail, item.getTitle());

        ImageView img = helper.getView(R.id.img_detail);

        // Glide loads the image asynchronously using the adapter's context mContext. It replaces
        // whatever the recycled ImageView showed once the load completes.
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getImage())).into(img);
    }
}
