/*
 * Binds each UnderlingInfos row to an avatar image and a name. The avatar is loaded through Glide
 * with an empty-room drawable as placeholder and error image, and taps on it are reported through
 * the adapter's child click listener.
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
import com.obtaren.yinji.bean.UnderlingInfos;

import java.util.List;

public class FootImageAdapter extends BaseQuickAdapter<UnderlingInfos, BaseViewHolder> {
    public FootImageAdapter(int layoutResId, @Nullable List<UnderlingInfos> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnderlingInfos item) {
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_room_empty)//异常时候显示的图片
                .placeholder(R.drawable.img_room_empty);//加载成功前显示的图片
        // A null avatar skips the Glide load and shows the empty-room drawable instead.
        if (item.getWorkAvatar()!=null){
            Glide.with(mContext).load(CommonMethod.checkUrl(item.getWorkAvatar())).apply(requestOptions).into((ImageView) helper.getView(R.id.img_person));
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so a
            // late load cannot overwrite the fallback drawable set on the next line.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img_person));
            ((ImageView) helper.getView(R.id.img_person)).setImageResource(R.drawable.img_room_empty);
        }
        helper.setText(R.id.tv_name,item.getName());
        // Registers the avatar so that taps on it reach the adapter's child click listener.
        helper.addOnClickListener(R.id.img_person);

    }
}
