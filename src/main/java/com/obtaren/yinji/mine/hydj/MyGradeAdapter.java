/*
 * Pager adapter that builds one page per grade, from a page layout with a level image, a type
 * image, a name, a help icon and a "my level" marker. Positions 0 to 4 each get their own pair of
 * drawables and the grade name from the list. The page whose index equals myLevel shows the
 * marker. The help icon forwards its tap to the OnDialogClick callback. Each page view is added to
 * the container and also returned as the page's key object, which is what destroyItem and
 * isViewFromObject rely on.
 */
package com.obtaren.yinji.mine.hydj;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.GradeBean;

import java.util.ArrayList;

public class MyGradeAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The list passed in is kept, not copied, and getCount reads its size on every call, so
     * changes made by the caller change the page count.
     */
    private ArrayList<GradeBean> gradeBeans;
    /**
     * This is compared with the page position, not with any field of GradeBean, so the marker
     * lands on page index myLevel.
     */
    private int myLevel;
    private LayoutInflater mLayoutInflater;
    private OnDialogClick onDialogClick;

    public MyGradeAdapter(Context mContext, int mylevel, ArrayList<GradeBean> stringArrayList, LayoutInflater layoutInflater, OnDialogClick onDialogClick) {
        this.mContext = mContext;
        this.myLevel = mylevel;
        this.gradeBeans = stringArrayList;
        this.mLayoutInflater = layoutInflater;
        this.onDialogClick = onDialogClick;
    }

    @Override
    public int getCount() {
        return gradeBeans.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added by hand further down; attaching it here
        // as well would add it to the container twice.
        View view = mLayoutInflater.inflate(R.layout.item_grade_vip, container, false);
        ImageView img_grade_level = view.findViewById(R.id.img_grade_level);
        TextView tv_grade = view.findViewById(R.id.tv_grade);
        ImageView img_grade_type = view.findViewById(R.id.img_grade_type);
        ImageView img_question = view.findViewById(R.id.img_question);
        ImageView img_my_level = view.findViewById(R.id.img_my_level);
        // Only positions 0 to 4 are handled. With a sixth entry, page 5 gets no drawables and
        // tv_grade keeps whatever text the layout gives it.
        switch (position) {
            case 0:
                img_grade_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grade_1));
                img_grade_type.setBackground(mContext.getResources().getDrawable(R.drawable.icon_bg_grade_1));
                tv_grade.setText(gradeBeans.get(position).getName());
                break;
            case 1:
                img_grade_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grade_2));
                img_grade_type.setBackground(mContext.getResources().getDrawable(R.drawable.icon_bg_grade_2));
                tv_grade.setText(gradeBeans.get(position).getName());
                break;
            case 2:
                img_grade_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grade_3));
                img_grade_type.setBackground(mContext.getResources().getDrawable(R.drawable.icon_bg_grade_3));
                tv_grade.setText(gradeBeans.get(position).getName());
                break;
            case 3:
                img_grade_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grade_4));
                img_grade_type.setBackground(mContext.getResources().getDrawable(R.drawable.icon_bg_grade_4));
                tv_grade.setText(gradeBeans.get(position).getName());
                break;
            case 4:
                img_grade_level.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grade_5));
                img_grade_type.setBackground(mContext.getResources().getDrawable(R.drawable.icon_bg_grade_5));
                tv_grade.setText(gradeBeans.get(position).getName());
                break;
        }

        // For example, myLevel 2 shows the marker on the third page only and hides it on the other
        // four.
        if (position == myLevel) {
            img_my_level.setVisibility(View.VISIBLE);
        } else {
            img_my_level.setVisibility(View.GONE);
        }

        // The callback gets no position, so the caller has to read the pager's current item itself
        // to know which grade was asked about.
        img_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onClick();
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, as returned by instantiateItem, so it can be
        // cast straight back and removed.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity check works because instantiateItem returns the same view it adds to the
        // container.
        return view == o;
    }

    public interface OnDialogClick {
        void onClick();
    }


}
