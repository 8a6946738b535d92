/*
 * Renders one favourite-hotel row per HotelFavRes: name, price, address, score, comment count,
 * cover image, and a heart whose drawable follows isFav. Heart taps are registered as child
 * clicks, so they reach SaveActivity's OnItemChildClickListener rather than the item click
 * listener.
 */
package com.obtaren.yinji.mine.save;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.HotelFavRes;

import java.util.List;

public class SaveAdapter extends BaseQuickAdapter<HotelFavRes, BaseViewHolder> {
    public SaveAdapter(int layoutResId, @Nullable List<HotelFavRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelFavRes item) {
        helper.setText(R.id.tv_name, item.getHotelName());ImageView imageViewLove=helper.getView(R.id.img_love);
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_address, item.getAddress());
        // Unit suffixes are appended to the raw values; for example, a score of 4.5 shows as
        // "4.5分" and 12 comments as "12条评论".
        helper.setText(R.id.tv_score, item.getScore() + "分");
        helper.setText(R.id.tv_comment, item.getCommentSize() + "条评论");
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.bg_enmpty_photo)
                .placeholder(R.mipmap.bg_enmpty_photo);
        // Glide is asked to load only when a cover URL is present. The path goes through
        // CommonMethod.checkUrl first, and the same drawable serves as placeholder and error
        // image.
        if (item.getCoverImage()!=null&&!item.getCoverImage().isEmpty()){
            Glide.with(mContext).load(CommonMethod.checkUrl(item.getCoverImage())).apply(options).into((ImageView) helper.getView(R.id.img_col));
        }
        if (item.getIsFav() == 1) {
            imageViewLove.setBackground(mContext.getResources().getDrawable(R.drawable.icon_sc_per));
        } else {
            imageViewLove.setBackground(mContext.getResources().getDrawable(R.drawable.icon_sc_nor));

        }
        helper.addOnClickListener(R.id.img_love);

    }
}
