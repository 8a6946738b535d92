/*
 * Binds each TypeRes item to one list row. Glide loads its image from the URL passed through
 * CommonMethod.checkUrl, showing a fixed drawable while loading and on failure, and its name and a
 * yuan-prefixed price fill two text views.
 */
package com.obtaren.yinji.hotel.restaurant;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.TypeRes;

import java.util.List;

public class VerListAdapter extends BaseQuickAdapter<TypeRes,BaseViewHolder> {

    public VerListAdapter(int layoutResId, @Nullable List<TypeRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRes item) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_room_empty)
                .placeholder(R.drawable.img_room_empty);
        Glide.with(mContext)
                .load(CommonMethod.checkUrl(item.getCommodityImg()))
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_detail));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        // Registers the image as a child click target, so the adapter's item-child click listener
        // gets taps on it along with the row position.
        helper.addOnClickListener(R.id.img_detail);
    }
}
