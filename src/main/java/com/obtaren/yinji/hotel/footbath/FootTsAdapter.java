/*
 * Binds each TypeRes row to its name, introduction, a price prefixed with ¥ and a commodity image
 * loaded through Glide. Both the order button and the image report taps through the adapter's
 * child click listener.
 */
package com.obtaren.yinji.hotel.footbath;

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

public class FootTsAdapter extends BaseQuickAdapter<TypeRes, BaseViewHolder> {
    public FootTsAdapter(int layoutResId, @Nullable List<TypeRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeRes item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_detail,item.getIntroduction());
        helper.setText(R.id.tv_price,"¥"+item.getPrice());

        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_room_empty)//异常时候显示的图片
                .placeholder(R.drawable.img_room_empty);//加载成功前显示的图片

        // The image URL goes through CommonMethod.checkUrl first, and a failed load shows
        // img_room_empty through the error option.
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getCommodityImg())).apply(requestOptions).into((ImageView) helper.getView(R.id.img_detail));
        // Each view must be registered for its taps to reach the child click listener.
        helper.addOnClickListener(R.id.tv_order);
        helper.addOnClickListener(R.id.img_detail);
    }
}
