/*
 * Renders TypeRes rows, each with an avatar, a name, an introduction and a horizontal list of
 * UnderlingInfos avatars backed by a new ImageAdapter. Tapping an avatar in that nested list
 * splits the entry's workAvatar on commas into BannerImg items and opens BigPhotoActivity with
 * them. Taps on img_chat go to this adapter's own item-child listener instead.
 */
package com.obtaren.yinji.hotel.ktv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.TypeRes;
import com.obtaren.yinji.bean.UnderlingInfos;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KtvAdapter extends BaseQuickAdapter<TypeRes, BaseViewHolder> {

    public KtvAdapter(int layoutResId, @Nullable List<TypeRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TypeRes item) {
        // The empty-room drawable is shown while an image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_room_empty)
                .placeholder(R.drawable.img_room_empty);
        if (item.getWorkAvatar() != null) {
                Glide.with(mContext).load(CommonMethod.checkUrl(item.getWorkAvatar())).apply(options).into((ImageView) helper.getView(R.id.img_yule));
            }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_detail, item.getIntroduction());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are built on every bind, so a reused row shows only its
        // current item's underlings.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        helper.addOnClickListener(R.id.img_chat);
        // A null or empty list sets the nested view to GONE, so it takes no room in the row.
        if (item.getUnderlingInfos() != null && item.getUnderlingInfos().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);

            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_img_person, item.getUnderlingInfos());
            imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.img_person) {
                        // position picks the tapped underling. For example, "a.jpg,b.jpg" yields
                        // two BannerImg entries with indexes 0 and 1, and each carries the total
                        // "2".
                        List<String> imgs = Arrays.asList(imageAdapter.getData().get(position).getWorkAvatar().split(","));
                        List<BannerImg> list = new ArrayList<>();
                        for (int i = 0; i < imgs.size(); i++) {
                            list.add(new BannerImg(imgs.get(i), i, "" + imgs.size()));
                        }
                        Bundle bundle = new Bundle();
                        // The viewer opens at the first picture of the tapped underling's set.
                        bundle.putInt("position", 0);
                        bundle.putSerializable("bigimg", (Serializable) list);
                        UIUtil.toNextActivity(mContext, BigPhotoActivity.class, bundle);
                    }
                }
            });
            recyclerView.setAdapter(imageAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
