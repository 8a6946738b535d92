/*
 * Fills each hotel row from a HomeHotelRes with distance, name, price and score values, and loads
 * the cover image with Glide as the background of a container. Rows are recycled, so the image
 * request for a container is stored in that view's tag and cleared before a new one starts.
 */
package com.obtaren.yinji.home;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HomeHotelRes;

import java.util.List;

public class HomeHotelAdapter extends BaseQuickAdapter<HomeHotelRes, BaseViewHolder> {


    public HomeHotelAdapter(int layoutResId, @Nullable List<HomeHotelRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotelRes item) {
        // A null or empty distance writes an empty string, so a recycled row does not keep the
        // previous hotel's distance.
        if(item.getDistanceStr()!=null && !item.getDistanceStr().isEmpty()){
            helper.setText(R.id.tv_hotel_leave,item.getDistanceStr());
        }else {
            helper.setText(R.id.tv_hotel_leave,"");
        }
        helper.setText(R.id.tv_hotel_name, item.getHotelName());
        helper.setText(R.id.tv_item_price, item.getPrice());
        helper.setText(R.id.tv_jifen, item.getAccumulatedScore());
        // Puts the score price between a fixed prefix and suffix.
        helper.setText(R.id.tv_get_scorce_type,"积分+¥"+item.getScorePrice()+"元");
        final LinearLayout linearLayout = helper.getView(R.id.ll_back);
        // The tag, keyed by R.id.ll_back, holds the target from this row's previous bind, if there
        // was one.
        Object previousTarget = linearLayout.getTag(R.id.ll_back);
        if (previousTarget instanceof SimpleTarget) {
            // Clearing the old target stops a slower earlier load from replacing this item's
            // background.
            Glide.with(mContext).clear((SimpleTarget) previousTarget);
        }
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                linearLayout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When the load is cleared, the placeholder, which can be null, replaces the
                // background and removes the old image.
                linearLayout.setBackground(placeholder);
            }
        };
        linearLayout.setTag(R.id.ll_back, target);
        // The cover path is passed through CommonMethod.checkUrl before loading.
        Glide.with(mContext).load(CommonMethod.checkUrl(item.getCoverImage())).into(target);
    }
}
