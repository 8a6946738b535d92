/*
 * Binds a list of User entries to list rows, showing a letter header above the first row of each
 * first-letter group, the display name, a label and an avatar loaded with Glide. getView reuses
 * row views through a ViewHolder kept in the view tag. It calls getPositionForSection to decide
 * whether the current row starts a group, so headers come out right only when users with the same
 * first letter sit next to each other, as sorting with User.compareTo gives. Tapping an avatar
 * opens ChangeNickActivity with that user's id.
 */
package com.obtaren.yinji.im.contract;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.im.changenick.ChangeNickActivity;
import com.obtaren.yinji.utils.UIUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so changes made to it show up once the
     * adapter is refreshed.
     */
    private List<User> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<User> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }


    public View getView(final int position, View view, ViewGroup arg2) {
        final User user = list.get(position);
        final ViewHolder viewHolder;
        // Child views are looked up only when a new row is inflated; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
            viewHolder.lab = (TextView) view.findViewById(R.id.tv_lab);
            viewHolder.roundedImageView = (RoundedImageView) view.findViewById(R.id.img_head);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Show the letter header only on the first item of each letter group
        int section = getPositionForSection(list.get(position).getFirstLetter());
        // For first letters A, A, B, rows 0 and 2 show "A" and "B", while row 1 finds section 0
        // and hides its header. Setting GONE matters because a recycled row may still have a
        // visible header.
        if (position == section) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(user.getFirstLetter().toUpperCase());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        // A non-empty remark takes priority over the user's own name.
        String name = TextUtils.isEmpty(list.get(position).getUserRemarks()) ? list.get(position).getName() : list.get(position).getUserRemarks();
        viewHolder.name.setText(name);
        viewHolder.lab.setText(list.get(position).getLab());
        String headUrl2 = list.get(position).getHeadImg().trim();

        // A blank head URL, after trimming, falls back to the bundled placeholder image.
        if (!TextUtils.isEmpty(headUrl2)) {
            Glide.with(mContext)
                    .load(CommonMethod.checkUrl(list.get(position).getHeadImg()))
                    .into(viewHolder.roundedImageView);

        } else {
            Glide.with(mContext)
                    .load(R.mipmap.head_null)
                    .into(viewHolder.roundedImageView);
        }
        // The listener is replaced on every bind, so a recycled avatar always opens the page for
        // the user at this row's position.
        viewHolder.roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("UserId",list.get(position).getUserId());
                UIUtil.toNextActivity(mContext, ChangeNickActivity.class,bundle);

            }
        });

        return view;

    }

    final static class ViewHolder {
        TextView name;
        TextView lab;
        TextView catalog;
        RoundedImageView roundedImageView;
    }


    /**
     * Linear scan that returns the index of the first user whose first letter matches, ignoring
     * case, or -1 when none does. Because getView calls it for every row, binding a row costs time
     * proportional to the list size.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }

        return -1;
    }

}
