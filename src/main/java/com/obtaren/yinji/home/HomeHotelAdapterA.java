/*
 * Binds one hotel record from the home feed into a list row. The row may be recycled, so this runs
 * on every bind. It shows or hides the content block by a flag and fills name, slogan, tags and
 * price. It loads the cover images with Glide and picks the favourite icon. Taps on the favourite
 * and share icons go back through the adapter's item-child click listener.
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
import com.obtaren.yinji.bean.HomeHotelRes;

import java.util.Arrays;
import java.util.List;

public class HomeHotelAdapterA extends BaseQuickAdapter<HomeHotelRes, BaseViewHolder> {
    public HomeHotelAdapterA(int layoutResId, @Nullable List<HomeHotelRes> data) {
        super(layoutResId, data);
    }

    /**
     * Every branch sets visibility or an image explicitly, because the row may still hold a
     * previous hotel's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeHotelRes item) {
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


        // The cover field is a comma-separated list. With "a.jpg,b.jpg" the size is 2, so the
        // strip shows a and b and img_3 is cleared. With "a.jpg" alone the strip is hidden and the
        // single large image is loaded.
        List<String> listImage = Arrays.asList(item.getCoverImage().split(","));
        if (listImage.size() > 1){
            Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(0))).into(img_1);
            Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(1))).into(img_2);
            ll_img_detail.setVisibility(View.VISIBLE);
            if (listImage.size() > 2 ){
                Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(2))).into(img_3);
            }else {
                // Loading null cancels any earlier request on img_3, so a reused row doesn't keep
                // a stale third picture.
                Glide.with(mContext).load((String) null).into(img_3);
            }

        }else {
            ll_img_detail.setVisibility(View.GONE);
            if (listImage.size() > 0  ){
                Glide.with(mContext).load(CommonMethod.checkUrl(listImage.get(0))).into(img_sigle_hotel);
            }
        }

        helper.setText(R.id.tv_content,item.getSlogan());
        helper.setText(R.id.tv_js,item.getTags());
        helper.setText(R.id.tv_price,item.getPrice());

        // Only the value 1 shows the filled favourite icon; any other value gets the outline one.
        if (item.getIsFav() == 1){
            img_sc.setBackgroundResource(R.drawable.icon_h_sc_c);
        }else {
            img_sc.setBackgroundResource(R.drawable.icon_h_sc);
        }
        // Registering these ids lets the host handle favourite and share taps separately from a
        // tap on the whole row.
        helper.addOnClickListener(R.id.img_sc);
        helper.addOnClickListener(R.id.img_share);



    }
}
