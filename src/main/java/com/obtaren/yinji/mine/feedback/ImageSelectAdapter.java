/*
 * Shows a grid of picked images plus an add tile. An item of type 1 shows the add-image control;
 * any other type shows its image from the stored URI, with a delete button. Clicks on the add
 * control and on the delete button are registered as child clicks, so the owning screen handles
 * them through the adapter's child-click listener.
 */
package com.obtaren.yinji.mine.feedback;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.ImageSelectBean;

import java.util.List;

/**
 * @Description : 图片选择-适配器
 */

public class ImageSelectAdapter extends BaseQuickAdapter<ImageSelectBean, BaseViewHolder> {

    public ImageSelectAdapter(int layoutResId, @Nullable List<ImageSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSelectBean item) {
        // Each branch makes one of rl_img and ll_img_select visible and hides the other, so a
        // recycled cell never shows both.
        if (item.getType() == 1) {
            helper.getView(R.id.rl_img).setVisibility(View.GONE);
            helper.getView(R.id.ll_img_select).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) helper.getView(R.id.img_detail)).setImageURI(Uri.parse(item.getImgUrl()));

            helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_img_select).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ll_img_select);
        helper.addOnClickListener(R.id.img_delete);
    }
}
