/*
 * Binds each HotelFavRes to a row showing name, score, address, a cover image loaded with Glide,
 * and a heart icon. The icon depends on the adapter's type and on the item's own fav flag. The
 * hosting fragment sets the type after each list load and handles taps on the heart, which convert
 * registers as a child click for every row.
 */
package com.obtaren.yinji.hope;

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

public class HopeAdapter extends BaseQuickAdapter<HotelFavRes, BaseViewHolder> {
    /**
     * Read in convert on every bind; any value other than 0 falls through to the fixed stayed-at
     * icon.
     */
    private int type = 0;//0: 收藏 1: 住过

    public HopeAdapter(int layoutResId, @Nullable List<HotelFavRes> data) {
        super(layoutResId, data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelFavRes item) {
        helper.setText(R.id.tv_name, item.getHotelName());
        helper.setText(R.id.tv_scource, item.getScore());
        helper.setText(R.id.tv_content, item.getAddress());
        ImageView imgLove = helper.getView(R.id.img_love);
        // Placeholder and error share one drawable, so a row whose image is loading or failed
        // looks the same.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.bg_enmpty_photo)
                .placeholder(R.mipmap.bg_enmpty_photo);
        // A null or empty cover URL starts no Glide load at all.
        if (item.getCoverImage() != null && !item.getCoverImage().isEmpty()) {
            // The URL is passed through CommonMethod.checkUrl before loading.
            Glide.with(mContext).load(CommonMethod.checkUrl(item.getCoverImage())).apply(requestOptions).into((ImageView) helper.getView(R.id.img_col));
        }
        if (type == 0) {
            // Only exactly 1 counts as favourited; any other value shows the outline heart.
            if (item.getIsFav() == 1) {
                imgLove.setBackground(mContext.getResources().getDrawable(R.mipmap.love_c));
            } else {
                imgLove.setBackground(mContext.getResources().getDrawable(R.mipmap.love_u));
            }
        } else {
            // In stayed-at mode every row gets the same icon whatever its fav flag.
            imgLove.setBackground(mContext.getResources().getDrawable(R.mipmap.group_live_c));
        }
        // Makes the heart a child click target, so the fragment's OnItemChildClickListener
        // receives its taps.
        helper.addOnClickListener(R.id.img_love);
    }
}
