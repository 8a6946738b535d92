/*
 * Shows either a points history or a spending history on one screen, chosen by the "type" intent
 * extra. initView attaches an IntegralPrestener to this activity and sends a signed request. The
 * presenter later hands the server response to getIntegralDetail or getBalanceDetail here. For
 * points, the response is flattened into header and entry rows for MyIntegralAdapter. A year
 * picker sends new points requests for a chosen year range, and every request signs the current
 * time with getSign.
 */
package com.obtaren.yinji.mine.integral;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.MySection;
import com.obtaren.yinji.bean.OrderDetail;
import com.obtaren.yinji.bean.PdDetail;
import com.obtaren.yinji.bean.PdRes;
import com.obtaren.yinji.bean.PointDetailVoList;
import com.obtaren.yinji.mine.hydj.RankGradeActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.IntegralRuleDialog;
import com.obtaren.yinji.widget.OptionPickerTwo;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseMvpActivity<IntegralPrestener> implements IntegralContract.View {

    @BindView(R.id.img_question)
    ImageView imgQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_number_guoqi)
    TextView tvNumberGuoqi;
    MyIntegralAdapter myIntegralAdapter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_jifen_type)
    TextView tvJifenType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_selecttime)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_vip_Detail)
    TextView tvVipDetail;
    /**
     * Level passed in by the caller and handed on unchanged to RankGradeActivity when the level
     * details text is tapped; it defaults to 0 when the extra is absent.
     */
    private int vipLevel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        // API 23 is the first Android version that supports dark status bar icons, so only there
        // is a white bar with dark font used; older versions get a black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        // The presenter must be attached before any request, because its request methods return
        // without doing anything while no view is attached.
        mPresenter = new IntegralPrestener();
        mPresenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vipLevel = getIntent().getIntExtra("vipLevel",0);
        // Type 0, or a missing extra, selects the points history; any other value selects the
        // spending history.
        if (getIntent().getIntExtra("type", 0) == 0) {//积分明细
            imgQuestion.setVisibility(View.VISIBLE);
            tvTitle.setText("积分明细");
            String  time = CommentUtil.getTime();
            // Requests points from the start of 2019 up to the date from
            // DateUtils.getCurrentTime_Today_1; the same time string goes both into the signature
            // and into the request.
            mPresenter.getIntegralDetail(getSign(time), time, SharedUtil.getString(this,"userid",""), "2019-01-01", DateUtils.getCurrentTime_Today_1());
        } else {//消费明细
            imgQuestion.setVisibility(View.GONE);
            tvTitle.setText("消费明细");
            tvType.setText("优享卡余额（元）");
            tvJifenType.setText("消费记录");
            // The balance shown here comes from the caller as text, not from the server response.
            tvJifen.setText(getIntent().getStringExtra("balance"));
            String  time = CommentUtil.getTime();
            // The spending response is delivered to getBalanceDetail below.
            mPresenter.getBalanceDetail(getSign(time), time, SharedUtil.getString(this,"userid",""),  "2019-01-01", DateUtils.getCurrentTime_Today_1());
        }

    }



    @Override
    public void setClick() {
        tvVipDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("vipLevel",vipLevel);
                UIUtil.toNextActivity(IntegralDetailActivity.this,RankGradeActivity.class,bundle);
            }
        });
        // Tapping the time selector opens the year picker, which requests a new range of points.
        llSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionPicker();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分规则
                IntegralRuleDialog integralRuleDialog = new IntegralRuleDialog(IntegralDetailActivity.this);
                integralRuleDialog.builder();
                integralRuleDialog.show();
            }
        });

    }

    @Override
    public void getBalanceDetail(BaseBean<ArrayList<OrderDetail>> object) {
    }

    /**
     * Flattens the response into one list: each pdList group adds a header row with its display
     * time, followed by one entry row per item in its pointDetailVoList. For example, two groups
     * with 3 and 1 entries give 6 rows: header, 3 entries, header, 1 entry. A new adapter is
     * created on each response, so picking another year replaces the whole list.
     */
    @Override
    public void getIntegralDetail(BaseBean<PdRes> object) {
        tvJifen.setText(object.getData().getPoints());//积分
        tvNumberGuoqi.setText("有" + object.getData().getExpirePoints() + "积分即将过期");
        List<MySection> list = new ArrayList<>();
        for (int i = 0; i < object.getData().getPdList().size(); i++) {
            list.add(new MySection(true, object.getData().getPdList().get(i).getDisplayTime()));
            for (int j = 0; j < object.getData().getPdList().get(i).getPointDetailVoList().size(); j++) {
                // Each entry copies only the name, creation time and points into a new
                // PointDetailVoList for the adapter.
                list.add(new MySection(new PointDetailVoList(object.getData().getPdList().get(i).getPointDetailVoList().get(j).getPointName(),
                        object.getData().getPdList().get(i).getPointDetailVoList().get(j).getCreatTime(), object.getData().getPdList().get(i).getPointDetailVoList().get(j).getPoint())));
            }
        }
        myIntegralAdapter = new MyIntegralAdapter(R.layout.item_integral_content, R.layout.item_integral_header, list);
        recyclerView.setAdapter(myIntegralAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    /**
     * The signature is the MD5 hash of "t=" plus the timestamp plus a fixed suffix, so the same
     * timestamp must be sent with it.
     */
    private String getSign(String time){
        String md5 = MD5Util.md5("t=" + time + "&YOUR_SIGN_SECRET");
        return md5;
    }

    /**
     * Offers three years. Picking one requests points from January 1 of that year up to January 1
     * of the next; for example, index 0 gives 2018-01-01 to 2019-01-01. Only points are requested,
     * whichever type the screen was opened with.
     */
    public void onOptionPicker() {
        OptionPickerTwo picker = new OptionPickerTwo(this, new String[]{"2018年", "2019年", "2020年"});
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.3f);
        picker.setTopLineColor(getResources().getColor(R.color.white));
        picker.setLineSpaceMultiplier(3);
        picker.setLabelTextColor(getResources().getColor(R.color.c_2d2c2b));
        picker.setTextColor(getResources().getColor(R.color.c_2d2c2b));
        // Index 1 is the 2019 entry, so the picker opens on the middle year.
        picker.setSelectedIndex(1);
        picker.setDividerColor(getResources().getColor(R.color.c_f5cf66));
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOffset(2);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
               // Each case takes a fresh timestamp and signature; an index outside 0 to 2 sends no
               // request.
               switch (index){
                   case 0:
                       String  time = CommentUtil.getTime();
                       mPresenter.getIntegralDetail(getSign(time), time, SharedUtil.getString(IntegralDetailActivity.this,"userid",""), "2018-01-01", "2019-01-01");
                       break;
                   case 1:
                       String  time1 = CommentUtil.getTime();
                       mPresenter.getIntegralDetail(getSign(time1), time1,  SharedUtil.getString(IntegralDetailActivity.this,"userid",""), "2019-01-01", "2020-01-01");
                       break;
                   case 2:
                       String  time2 = CommentUtil.getTime();
                       mPresenter.getIntegralDetail(getSign(time2), time2,  SharedUtil.getString(IntegralDetailActivity.this,"userid",""), "2020-01-01", "2021-01-01");
                       break;
               }
            }
        });
        picker.show();
    }


}
