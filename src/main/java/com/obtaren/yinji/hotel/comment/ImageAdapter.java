package com.obtaren.yinji.hotel.comment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView img=helper.getView(R.id.img_comment);

        Glide.with(mContext).load("http://"+item).into(img);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setOnItemClick(View view, int i) {
        super.setOnItemClick(view, i);
    }
}
