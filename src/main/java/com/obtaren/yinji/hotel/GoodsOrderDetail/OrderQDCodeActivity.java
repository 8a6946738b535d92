/*
 * Shows an order number both as text and as a QR code image. The number arrives in the launching
 * intent under the key "orderNo", which GoodsOrderDetailActivity fills from its loaded order.
 * initData writes it to the text view and encodes the same string into a bitmap for the image
 * view. The back button only closes the screen.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.QRCode;

public class OrderQDCodeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.erweima)
    ImageView erweima;

    /**
     * This field is never assigned; the number is read straight from the intent each time it is
     * needed.
     */
    private String order_no;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_qdcode;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void setClick() {

    }

    @Override
    public void initData() {
        orderNo.setText(getIntent().getStringExtra("orderNo"));
        // Encodes the same extra that is shown as text, so the image and the visible number always
        // match; 176 by 176 is the size passed to QRCode.createQRImage, and the image view may
        // still scale the result.
        erweima.setImageBitmap(QRCode.createQRImage(getIntent().getStringExtra("orderNo"), 176, 176));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
