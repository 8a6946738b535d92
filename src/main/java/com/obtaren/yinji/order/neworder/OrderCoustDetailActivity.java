/*
 * Shows a static screen with a fixed title and closes itself when the back row is tapped;
 * initData() is empty, so nothing is loaded.
 */
package com.obtaren.yinji.order.neworder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;

public class OrderCoustDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coust_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title is a fixed Chinese literal meaning fee breakdown rather than a string
        // resource, so it does not follow the device language.
        tvTitle.setText("费用明细");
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
