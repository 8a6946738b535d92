/*
 * Binds each hotel room record into a list row: a header chosen by status, text fields, a
 * collapsible details panel, and an image banner built from a comma-separated picture list. The
 * details panel is reset to hidden on every bind, and a tap on the details strip toggles it, so
 * the expanded state is not kept when a row is rebound. Clicks on two row areas are passed to the
 * base adapter for the host to handle. A banner tap opens BigPhotoActivity with the full picture
 * list and the tapped position, and a page counter follows the banner's selected page.
 */
package com.obtaren.yinji.hotel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row adapter over HotelRoomRes items; all binding happens in convert, which runs again for each
 * recycled row.
 */
public class HotelSelectHouseAdapter extends BaseQuickAdapter<HotelRoomRes, BaseViewHolder> {

    public HotelSelectHouseAdapter(int layoutResId, @Nullable List<HotelRoomRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomRes item) {

        LinearLayout linearLayout_2 = helper.getView(R.id.ll_details);
        LinearLayout linearLayout = helper.getView(R.id.ll_tuijian);
        // Hidden on every bind because a recycled row view may still show the previous item's
        // expanded panel.
        linearLayout.setVisibility(View.GONE);
        linearLayout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between VISIBLE and GONE; the local view is captured here, so each bind
                // installs a fresh listener on that row's own panel.
                linearLayout.setVisibility(linearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Status "0" shows img_bg and tv_man_fan and hides ll_type; any other value shows the
        // reverse set, so every branch sets all three views.
        if (item.getStatus().equals("0")) {
            helper.getView(R.id.img_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_type).setVisibility(View.GONE);
            helper.getView(R.id.tv_man_fan).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img_bg).setVisibility(View.GONE);
            helper.getView(R.id.ll_type).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_man_fan).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_room_name, item.getName());
        helper.setText(R.id.tv_are, item.getArea() + "m²");
        helper.setText(R.id.tv_number, item.getPeople());
        // Any window value ending in "0" shows the no-window label; every other value shows the
        // has-window label.
        helper.setText(R.id.tv_window, item.getWindow().endsWith("0") ? "无窗" : "有窗");
        helper.setText(R.id.tv_item_price, item.getPrice());
        helper.setText(R.id.tv_source, item.getAccumulatedScore());
        helper.setText(R.id.tv_source_type, "积分+¥ " + item.getScorePrice() + "元");
        // These child clicks are reported through BaseQuickAdapter's item-child click listener, so
        // the host sets that listener and tells rl_1 from ll_2 by view id.
        helper.addOnClickListener(R.id.rl_1);
        helper.addOnClickListener(R.id.ll_2);

        //展开的数据
        helper.setText(R.id.tv_chuanxing, item.getBed());
        helper.setText(R.id.tv_louceng, item.getFloor());

        // Trimming means an introduction of only whitespace also hides the view rather than
        // showing a blank line.
        if (item.getIntroduction().trim().isEmpty()) {
            helper.getView(R.id.tv_introduce).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_introduce).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_introduce, item.getIntroduction());
        }
        // Network, smoking and breakfast each map one flag value to one label and every other
        // value to the second label.
        helper.setText(R.id.tv_wangluo, item.getNetwork().equals("0") ? "暂无网络" : "无限Wifi 免费");
        helper.setText(R.id.tv_xiyan, item.getSmoking().equals("0") ? "不可吸烟" : "可吸烟");
        helper.setText(R.id.tv_zaocan, item.getBreakfast().equals("1") ? "有早餐" : "无早");
        TextView textView = helper.getView(R.id.tv_tuidinzhengce);
        // Cancel "0" gives the non-cancellable label and policy text; any other value gives the
        // timed-cancel label and the longer refund policy.
        helper.setText(R.id.tv_tuidin, item.getCancel().equals("0") ? "不可取消" : "限时取消");
        textView.setText(item.getCancel().equals("0") ? "预订成功后，不可变更/取消" : "入住当天18：00前可免费取消；过时未取消或未入住将收取您的房费。订单需确认后生效，确认结果以短信通知为准。如入住当天18：00前取消将全额退款至您相应的付款账户。");
        //下面的是轮播图
        TextView textView1 = helper.getView(R.id.tv_page_number);

        // For example "a.jpg,b.jpg,c.jpg" becomes three URLs, and each BannerImg gets its URL,
        // index 0 to 2 and the count "3" as a string.
        final List<String> list = Arrays.asList(item.getRoomPic().split(","));
        final List<BannerImg> bannerImgss = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bannerImgss.add(new BannerImg(list.get(i), i, "" + list.size()));
        }

        // The counter starts on page one, so three pictures show "1 / 3" before any swipe.
        textView1.setText("1 / " + bannerImgss.size());


        RequestOptions options = new RequestOptions()
                .error(R.mipmap.bg_enmpty_photo)
                .placeholder(R.mipmap.bg_enmpty_photo);

        final Banner banner = helper.getView(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        // 0：不显示指示器
        banner.setBannerStyle(0);

        //设置图片集合
        banner.setImages(list);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //启动轮播
        banner.start();

        // The tapped position and the whole BannerImg list are put in the bundle, so the full-size
        // viewer can open at that picture and page through the rest.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast works because bannerImgss is an ArrayList, which implements
                // Serializable.
                bundle.putSerializable("bigimg", (Serializable) bannerImgss);
                UIUtil.toNextActivity(mContext, BigPhotoActivity.class, bundle);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at zero, so index 1 of three pictures shows "2 / 3".
                textView1.setText((i + 1) + " / " + bannerImgss.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
