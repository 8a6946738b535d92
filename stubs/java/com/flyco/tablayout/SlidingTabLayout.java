// Stand-in for FlycoTabLayout (not served): called members only.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tabs titled for a ViewPager: a tap switches the page, paging moves the tab; red number/dot badges. */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECT_COLOR = 0xFF262626, UNSELECT_COLOR = 0xFF999999, INDICATOR_COLOR = 0xFFC0A369;
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // This stub passes the AttributeSet only to the superclass, so colours, text sizes, the
        // indicator and tab widths are fixed here, while the library reads its tl_ attributes from
        // the layout.
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setColor(INDICATOR_COLOR);
    }

    /**
     * This stub makes no checks here, while the library throws IllegalStateException when titles
     * is null or empty or its length differs from the pager adapter's page count.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(0xFFFFFFFF);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF95B5B);
            bg.setCornerRadius(100 * dp);
            badge.setBackground(bg);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    /** A red badge with the number at the top right of tab position's title. */
    public void showMsg(int position, int num) {
        TextView badge = badge(position);
        if (badge == null) {
            return;
        }
        // A num of zero or less shows as that number in this stub, where the library shows a dot
        // instead.
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        int pad = (int) (4 * dp);
        badge.setPadding(pad, 0, pad, 0);
        badge.setMinWidth((int) (16 * dp));
        badge.setMinHeight((int) (16 * dp));
        badge.setVisibility(VISIBLE);
        placeBadge(position, 0, 0);
    }

    /** A small red dot instead of a number. */
    public void showDot(int position) {
        TextView badge = badge(position);
        if (badge == null) {
            return;
        }
        badge.setText("");
        badge.setPadding(0, 0, 0, 0);
        badge.setMinWidth((int) (8 * dp));
        badge.setMinHeight((int) (8 * dp));
        badge.setVisibility(VISIBLE);
        placeBadge(position, 0, 0);
    }

    public void hideMsg(int position) {
        TextView badge = badge(position);
        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    /** Moves the badge of tab position by (leftPadding, bottomPadding) dp from the title's top right. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        placeBadge(position, leftPadding, bottomPadding);
    }

    private void placeBadge(final int position, final float left, final float bottom) {
        final TextView badge = badge(position);
        if (badge == null) {
            return;
        }
        badge.setTag(new float[]{left, bottom});
        post(new Runnable() {
            @Override
            public void run() {
                TextView title = (TextView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(0);
                float[] m = (float[]) badge.getTag();
                badge.setTranslationX(title.getWidth() / 2f + m[0] * dp);
                badge.setTranslationY(-title.getPaint().getTextSize() / 2f - m[1] * dp);
            }
        });
    }

    private TextView badge(int position) {
        return position < tabs.getChildCount() ? (TextView) ((FrameLayout) tabs.getChildAt(position)).getChildAt(1) : null;
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabs.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == currentTab ? SELECT_COLOR : UNSELECT_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = 20 * dp, left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - 2 * dp, left + width, getHeight(), paint);
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
