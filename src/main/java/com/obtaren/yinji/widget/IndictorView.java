/*
 * A row of indicator segments built in an inner LinearLayout, one ImageView per segment; one
 * segment shows the selected drawable and the rest the unselected one. Only the two-argument
 * constructor reads the XML attributes and inflates that inner layout. setIndicatorsSize and
 * setSelectIndex both rely on it. setSelectIndex moves the selected drawable from the last index
 * it stored to the new one.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtaren.yinji.R;
import com.obtaren.yinji.utils.DensityUtil2;

public class IndictorView extends LinearLayout {
    private Context context;
    private int count = 0;//初始化数量为0
    private int selectIndicatorResid = R.drawable.ic_indicator_circle_s;//选中图标
    private int noSelectIndicatorResid = R.drawable.ic_indicator_circle_n;//未选择图标
    private int indicatorWidhtDp_default = 7;//默认指示器小圆点大小，dp
    private int indictorHeightDp_default = 7;//默认指示器小圆点大小，dp
    private int indicatorMarginLeft_default = 3;//默认指示器小圆点之间的距离，dp
    private int indicatorWidhtDp;
    private int indictorHeightDp;
    private int indicatorMarginLeft;

    private LinearLayout layout;
    private View view;
    private int beforeSelectIndex = 0;//默认为0

    public IndictorView(Context context) {
        super(context, null);
        this.context = context;
    }

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndictorView);
        // Attributes are read by position in the IndictorView styleable array. A count of 0
        // creates no segments at inflation, which leaves setIndicatorsSize to the caller.
        count = ta.getInteger(4, 0);

        selectIndicatorResid = ta.getResourceId(0, R.drawable.ic_indicator_circle_s);
        noSelectIndicatorResid = ta.getResourceId(3, R.drawable.ic_indicator_circle_n);
        indicatorWidhtDp = ta.getDimensionPixelSize(5, 14);
        indictorHeightDp = ta.getDimensionPixelSize(1, 5);
        indicatorMarginLeft = ta.getDimensionPixelOffset(2, 10);
        ta.recycle();
        initViews();
    }

    public IndictorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    private void initViews() {

        view = LayoutInflater.from(context).inflate(R.layout.widget_indictor, this);
        layout = (LinearLayout) view.findViewById(R.id.widget_indicator_layout);

        if (count != 0) {

            setIndicatorsSize(count);
        }

    }

    public void setIndicatorsSize(int size) {
        // Segments are appended to any already present. A size of 0 or less runs no pass, so the
        // division below never sees zero.
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);

            imageView.setImageResource(selectIndicatorResid);
            // The view is added before its params are read, because addView supplies the
            // LinearLayout params that the cast below needs.
            layout.addView(imageView);
            LayoutParams params = (LayoutParams) imageView.getLayoutParams();
            params.height = 4;
            // Each width is (screen width − dip2px(20) − gaps) / size, using integer division. For
            // example, 1080 and 60 with a 10 px gap and 4 segments give (1080 − 60 − 30) / 4 =
            // 247.
            params.width = (DensityUtil2.getScreenWidth(context) - DensityUtil2.dip2px(context, 20)-(size-1)*(indicatorMarginLeft))/size;

            if (i != 0) {
                params.leftMargin = indicatorMarginLeft;
                imageView.setImageResource(noSelectIndicatorResid);

            }
            imageView.setLayoutParams(params);

        }
    }

    public void setSelectIndex(int nextIndex) {
        // getChildAt returns null for an index out of range, so such a call changes no drawable,
        // yet the index is still stored as the selected one.
        ImageView bItemImage = (ImageView) layout.getChildAt(beforeSelectIndex);
        ImageView nextItemImage = (ImageView) layout.getChildAt(nextIndex);
        if (bItemImage != null) {
            bItemImage.setImageResource(noSelectIndicatorResid);
        }
        if (nextItemImage != null) {
            nextItemImage.setImageResource(selectIndicatorResid);
        }
        beforeSelectIndex = nextIndex;

    }
}
