/*
 * Binds one hotel from the distance-based home list into a list row, using the same image layout
 * rules as the other home hotel adapter. It reads the front image field instead of the cover
 * field. It shows distance, score, price and star name in place of slogan, tags and favourite
 * state. Favourite and share taps are forwarded through the adapter's item-child click listener.
 */
package com.obtaren.yinji.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HomeHotelResB;

import java.util.Arrays;
import java.util.List;

public class HomeHotelAdapterB extends BaseQuickAdapter<HomeHotelResB, BaseViewHolder> {
    public HomeHotelAdapterB(int layoutResId, @Nullable List<HomeHotelResB> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotelResB item) {
        LinearLayout ll_img_detail = helper.getView(R.id.ll_img_detail);
        RelativeLayout rl_show = helper.getView(R.id.rl_show);

        if (item.getShowFlag() == 1){//不展示内容
            rl_show.setVisibility(View.GONE);
        }else {
            rl_show.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_hotel_name,item.getHotelName());
        ImageView img_sigle_hotel = helper.getView(R.id.img_sigle_hotel);
        ImageView img_1 = helper.getView(R.id.img_1);
        ImageView img_2 = helper.getView(R.id.img_2);
        ImageView img_3 = helper.getView(R.id.img_3);
        ImageView img_sc = helper.getView(R.id.img_sc);


        // Front images are comma-separated. Two or more fill the three-slot strip, and a missing
        // third slot is cleared with a null load. A single image hides the strip and goes into the
        // large image view.
        List<String> listImage = Arrays.asList(item.getFrontImage().split(","));
        if (listImage.size() > 1){
            Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(0))).into(img_1);
            Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(1))).into(img_2);
            ll_img_detail.setVisibility(View.VISIBLE);
            if (listImage.size() > 2 ){
                Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(2))).into(img_3);
            }else {
                Glide.with(mContext).load((String) null).into(img_3);
            }

        }else {
            ll_img_detail.setVisibility(View.GONE);
            if (listImage.size() > 0  ){
                Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(0))).into(img_sigle_hotel);
            }
        }

        // Distance and score are joined into fixed Chinese label text. For example, a distance of
        // 3.2 ends up between a distance prefix and a kilometre suffix, and a score of 4.5 between
        // a score prefix and a points suffix.
        helper.setText(R.id.tv_content,"距您直线距离"+item.getDistance() +"公里");
        helper.setText(R.id.tv_score,"评分"+item.getScore()+"分");
        helper.setText(R.id.tv_price,item.getPrice());
        helper.setText(R.id.hotel_starname,item.getStarName());

        // This adapter never changes the favourite icon's background; it only registers the icon's
        // tap, together with share.
        helper.addOnClickListener(R.id.img_sc);
        helper.addOnClickListener(R.id.img_share);



    }
}
