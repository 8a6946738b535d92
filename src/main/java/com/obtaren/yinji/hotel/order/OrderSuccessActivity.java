/*
 * Shows a payment-success screen with the paid amount taken from the launching intent. Its two
 * buttons both open the main activity with a tab index and then close this screen. BaseActivity
 * drives the lifecycle hooks, and the view fields must be bound before initView and setClick use
 * them.
 */
package com.obtaren.yinji.hotel.order;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.UIUtil;

public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_look)
    LinearLayout tvLook;
    @BindView(R.id.ll_return)
    LinearLayout tvReturn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        // On API 23 and above the status bar gets a coloured background with dark text. Older
        // versions get a plain colour without the dark-font call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.c_f6c642).
                    statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // The "price" extra is passed through CommonMethod.checkPrice before the currency sign is
        // prefixed; a launch without that extra hands it null.
        tvNumber.setText("¥ "+ CommonMethod.checkPrice(getIntent().getStringExtra("price")));

    }

    @Override
    public void initData() {

    }

    @Override
    public void setClick() {
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // main_index 1 asks MainActivityA for the tab at index 1; the return button below
                // sends 0.
                bundle.putInt("main_index", 1);
                UIUtil.toNextActivity(OrderSuccessActivity.this, MainActivityA.class, bundle);
                // Finishing removes the success screen, so Back from the main activity does not
                // return here.
                finish();
            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("main_index", 0);
                UIUtil.toNextActivity(OrderSuccessActivity.this, MainActivityA.class, bundle);
                finish();
            }
        });
    }
}
