/*
 * Shows one hotel service item passed in through the launching intent. It loads the item's image
 * with Glide and fills the price, name and description views, and the back row closes the screen.
 * The view fields are filled by ButterKnife through the `@BindView` ids.
 */
package com.obtaren.yinji.hotel.order;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.bean.HotelServiceVoList;

public class GbDetailActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_gb)
    ImageView imgGb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;


    private HotelServiceVoList hotelServiceVoList;
    @Override
    public void initView() {
        // Dark status-bar icons only exist from API 23, so newer devices get a white bar with dark
        // icons and older ones keep a black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void initData() {
        // The item must be put in the intent under the key "hotelServiceVoList"; if it is absent
        // the cast yields null and every getter call below throws.
        hotelServiceVoList= (HotelServiceVoList) getIntent().getSerializableExtra("hotelServiceVoList");
        Glide.with(this).load(CommonMethod.checkUrl(hotelServiceVoList.getImages()))
                .into(imgGb);
        // The price is shown after a yuan sign and a space, so a price of "88" displays as "¥ 88".
        tvPrice.setText("¥ "+hotelServiceVoList.getPrice());
        tvName.setText(hotelServiceVoList.getName());
        tvDetail.setText(hotelServiceVoList.getText());

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gb_detail;
    }


}
