/*
 * Binds each ClassListInfo to a rounded product image, name, introduction, a ¥-prefixed price and
 * a sale badge chosen from saleType. All images are loaded through GlideImageUtil.
 */
package com.obtaren.yinji.hotel.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.ClassListInfo;
import com.obtaren.yinji.utils.glide.GlideImageUtil;

import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<ClassListInfo, BaseViewHolder> {

    public ClassListAdapter(int layoutResId, @Nullable List<ClassListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListInfo item) {

        ImageView view = helper.getView(R.id.homeImg);
        // The product image is drawn with a corner radius argument of 8, using the ImageView's own
        // context.
        GlideImageUtil.getInstance().showRoundImageView(view.getContext(), item.getHomeImg(), view, 8);

        helper.setText(R.id.room_name, item.getName());
        helper.setText(R.id.introduction, item.getIntroduction());
        helper.setText(R.id.price, "¥ "+item.getPrice());
        ImageView imageView = helper.getView(R.id.bt_qg);
        // saleType 1 shows btn_qg and saleType 2 shows btn_yd. Any other value clears
        // bt_qg.
        if (item.getSaleType() == 1){
            GlideImageUtil.getInstance().showImageView(imageView.getContext(), R.mipmap.btn_qg, imageView);
        } else if (item.getSaleType() == 2){
            GlideImageUtil.getInstance().showImageView(imageView.getContext(), R.mipmap.btn_yd, imageView);
        } else {
            // Rows are recycled, so without this a row with another saleType would keep the badge
            // drawn for an earlier item.
            imageView.setImageDrawable(null);
        }
    }
}
