/*
 * Builds its whole layout in code: a black FrameLayout with a ViewPager filling it and a counter
 * TextView pinned at the bottom centre. The pager adapter creates one ImageView per page and
 * removes it in destroyItem. The page listener and the initial call both go through showIndex, the
 * only code that writes the counter.
 */
package com.obtaren.yinji.hotel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.bean.BannerImg;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer. Shows the List<BannerImg> of the "bigimg" extra in a swipeable pager,
 * starting at the "position" extra, with an "n/total" counter. Tapping a photo closes it.
 */
public class BigPhotoActivity extends AppCompatActivity {
    /**
     * Never null after onCreate. A missing extra becomes an empty list, which gives a pager with
     * no pages.
     */
    private List<BannerImg> images;
    private TextView tvIndex;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the List part of the cast is checked at runtime; each element is cast when
        // images.get uses it.
        images = (List<BannerImg>) getIntent().getSerializableExtra("bigimg");
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        // An id lets the framework save and restore the pager's state, since views without ids are
        // skipped.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        // This converts 24dp to pixels; at a density of 3.0 it is 72 px, the counter's gap from
        // the bottom.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = pad;
        root.addView(tvIndex, lp);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                String url = images.get(position).getImgUrl();
                // A null or empty URL leaves the page blank on the black background instead of
                // being passed to Glide.
                if (url != null && !url.isEmpty()) {
                    Glide.with(BigPhotoActivity.this).load(CommonMethod.checkUrl(url)).into(imageView);
                }
                // Under the PagerAdapter contract, the page view must be added to the container
                // here.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages the pager no longer keeps, so off-screen ImageViews do not pile
                // up.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // 0 is already the pager's default, and out-of-range values are ignored; for example,
        // position 5 with 3 images stays on the first page. false skips the scroll animation.
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Covers the case where setCurrentItem was not called, such as position 0, so the counter
        // reads "1/n" from the start.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // position is 0-based and the counter 1-based, so index 2 of 5 shows "3/5". With no images
        // the counter is blank.
        tvIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
