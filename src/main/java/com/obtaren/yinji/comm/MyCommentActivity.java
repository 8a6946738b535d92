/*
 * Shows a single review that was passed in, not loaded from the network. initView sets up the
 * status bar and title and pulls a CommentsRes from the launching intent. initData then copies its
 * fields into the bound views: avatar and cover image through Glide, then the name, VIP name,
 * text, hotel, room and stay dates. The back row finishes the activity. The loading and error
 * callbacks do nothing, because this screen starts no request of its own.
 */
package com.obtaren.yinji.comm;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.CommentsRes;
import com.obtaren.yinji.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCommentActivity extends BaseMvpActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.img_hotel)
    ImageView imgHotel;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private CommentsRes commentsRes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        // From API 23 the status bar can use dark icons, so the bar is white with dark font. Older
        // versions get a black bar instead, which keeps the default light icons readable.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        tvTitle.setText("我的点评");
        // Callers must put a CommentsRes under the key "myComment". initData dereferences
        // commentsRes without a null check.
        commentsRes = (CommentsRes) getIntent().getSerializableExtra("myComment");
    }

    @Override
    public void initData() {
        // Only the avatar is guarded against null. The cover image on the hotel line is passed to
        // checkUrl and Glide as it is.
        if (commentsRes.getAvatar() != null) {
            Glide.with(this).load(CommonMethod.checkUrl(commentsRes.getAvatar())).into(roundedImageView);
        }
        tvName.setText(commentsRes.getNickName());
        tvVipName.setText(commentsRes.getVipName());
        // The check-in date is formatted with getMD1 and followed by "入住". The full range uses
        // getYMD_1 instead.
        tvDays.setText(DateUtils.getMD1(commentsRes.getInTime()) + "入住");
        tvComment.setText(commentsRes.getContent());
        Glide.with(this).load(CommonMethod.checkUrl(commentsRes.getCoverImage())).into(imgHotel);
        tvHotelName.setText(commentsRes.getHotelName());
        tvHotelType.setText(commentsRes.getRoomName());
        // Builds "in 至 out 共N晚 M间" from the two dates, the night count and the room count. For
        // example, days 2 and rooms 1 end the text with " 共2晚 1间".
        tvTime.setText(DateUtils.getYMD_1(commentsRes.getInTime()) + " 至 " + DateUtils.getYMD_1(commentsRes.getOutTime()) + " 共" + commentsRes.getDays() + "晚 " + commentsRes.getRooms() + "间");
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
