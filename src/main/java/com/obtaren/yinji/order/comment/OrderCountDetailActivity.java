/*
 * Shows the cost breakdown of an order: the total price, the final price and a list of expense
 * lines, all taken from intent extras. initView reads the extras and sets a vertical list layout.
 * initData then uses those extras to write the two prices and hand the list to
 * OrderCountDetailAdapter.
 */
package com.obtaren.yinji.order.comment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.bean.ExpenseDetailVoList;

import java.util.ArrayList;

public class OrderCountDetailActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;

    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView;


    private OrderCountDetailAdapter orderCountDetailAdapter;

    private String totalPrice;
    private String finalPrice;
    private ArrayList<ExpenseDetailVoList> expenseDetailVoList;
    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        // A missing price extra is null, and string concatenation then shows it as "¥ null".
        totalPrice = getIntent().getStringExtra("totalPrice");
        finalPrice = getIntent().getStringExtra("finalPrice");
        // The list arrives serialized under "expense"; the cast assumes it was put in as an
        // ArrayList of ExpenseDetailVoList.
        expenseDetailVoList = (ArrayList<ExpenseDetailVoList>) getIntent().getSerializableExtra("expense");



        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        tvTitle.setText("费用明细");
        tvPrice.setText("¥ "+totalPrice);
        tvFinalPrice.setText("¥ "+finalPrice);
        // Each entry is drawn with item_bottom_price. The adapter's data parameter is @Nullable,
        // so it accepts a missing list.
        orderCountDetailAdapter = new OrderCountDetailAdapter(R.layout.item_bottom_price,expenseDetailVoList);
        recyclerView.setAdapter(orderCountDetailAdapter);
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCountDetailActivity.this.finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coust_detail;
    }
}
