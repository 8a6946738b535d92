/*
 * Static about screen. getLayoutId supplies the layout, initView styles the status bar and fills
 * in the title and version text, and setClick makes the back row close the activity. Nothing is
 * loaded, so initData is empty.
 */
package com.obtaren.yinji.mine.setting;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;

public class AboutYinjiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_right_back)
    LinearLayout llBack;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_yinji;
    }

    @Override
    public void initView() {
        // On API 23 and above the bar is white with dark icons, since dark status-bar icons exist
        // only from that level; older versions fall back to a black bar with default light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else{
            mImmersionBar
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        tvTitle.setText("关于印记");
        // The version name is prefixed with "Version ", so a version name of 1.2.0 is shown as
        // "Version 1.2.0".
        tvVersion.setText("Version "+ CommonMethod.getAppVersionName(this));
    }

    @Override
    public void initData() {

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
}
