/*
 * Screen that shows the five membership grades in a swipeable pager, with a four-column grid of
 * the benefits for the selected grade under it. initView sets up the status bar, creates and
 * attaches the presenter, fills the fixed grade list, and installs the pager listener and adapter.
 * Selecting a page asks the presenter for that page's benefits. The answer arrives in
 * getRankGrade, which replaces the grid's adapter, while onError empties the grid. The starting
 * page is the "vipLevel" intent extra, which defaults to 0.
 */
package com.obtaren.yinji.mine.hydj;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.GradeBean;
import com.obtaren.yinji.bean.VipPointRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DensityUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.widget.DecoratorViewPager;
import com.obtaren.yinji.widget.GradeDialog;
import com.obtaren.yinji.widget.RotationPageTransformer;

import java.util.ArrayList;

public class RankGradeActivity extends BaseMvpActivity<RankGradePresenter> implements RankGradeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.viewpager_like)
    DecoratorViewPager viewPagerLike;
    @BindView(R.id.recyclerView_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    private ArrayList<GradeBean> gradeBeans = new ArrayList<>();
    /**
     * This holds the index of the last selected page, which is sent as the request's type.
     */
    private int type = 0;
    private int myLevel = 0;
    private MyGradeAdapter myGradeAdapter;
    private MyVipGradeAdapter myVipGradeAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_rankgrade;
    }

    @Override
    public void initView() {
        // Dark status-bar icons are only available from Android M (API 23), so only those devices
        // get a white bar with dark text; older ones get a black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mImmersionBar.fitsSystemWindows(true)   //使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                    .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }

        // The presenter must be attached before any request, or its isViewAttached guard drops the
        // call without a word.
        mPresenter = new RankGradePresenter();
        mPresenter.attachView(this);
        myLevel = getIntent().getIntExtra("vipLevel", 0);

        GridLayoutManager manager = new GridLayoutManager(this, 4);

        recyclerViewVip.setLayoutManager(manager);
        tvVipName.setText(getVipName(myLevel));
        tvTitle.setText("会员等级");
        // The order of this list must match the indexes 0 to 4 used by MyGradeAdapter's switch and
        // by getVipName.
        gradeBeans.add(new GradeBean("星会员", 0));
        gradeBeans.add(new GradeBean("银会员", 1));
        gradeBeans.add(new GradeBean("金会员", 2));
        gradeBeans.add(new GradeBean("钛金会员", 3));
        gradeBeans.add(new GradeBean("黑金会员", 4));

        // A limit of 5 keeps all five pages alive, so swiping never rebuilds one.
        viewPagerLike.setOffscreenPageLimit(5);
        viewPagerLike.setPageMargin(DensityUtil.dp2px(5.0F));
        viewPagerLike.setPageTransformer(true, new RotationPageTransformer());

        // The listener is set before setCurrentItem so that it sees the initial jump to myLevel.
        viewPagerLike.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                type = position;
                tvVipName.setText(getVipName(position));

                String time = CommentUtil.getTime();
                // The type is the page index as a string; for example, swiping to the third page
                // sends "2".
                mPresenter.getRankGrade(CommentUtil.getGetSign(time), time, type + "", SharedUtil.getString(RankGradeActivity.this, "userid", ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        myGradeAdapter = new MyGradeAdapter(this, myLevel, gradeBeans, getLayoutInflater(), new MyGradeAdapter.OnDialogClick() {
            @Override
            public void onClick() {
                // The dialog receives the index of the page now showing, since the adapter's
                // callback carries no position.
                GradeDialog gradeDialog = new GradeDialog(RankGradeActivity.this, viewPagerLike.getCurrentItem());
                gradeDialog.show();
            }
        });

        viewPagerLike.setAdapter(myGradeAdapter);
        // When myLevel is not 0, this move away from page 0 fires onPageSelected, which makes the
        // first request. At 0 the page does not change, so no event fires and the branch below
        // makes the request instead.
        viewPagerLike.setCurrentItem(myLevel);

        if (myLevel == 0) {
            //网络请求，获取当前等级的相关信息
            String time = CommentUtil.getTime();
            mPresenter.getRankGrade(CommentUtil.getGetSign(time), time, myLevel + "", SharedUtil.getString(this, "userid", ""));
        }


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
    public void getRankGrade(BaseBean<VipPointRes> vipListRes) {

        // A new adapter is built for each response and replaces the old one; a response whose data
        // is null would throw here.
        myVipGradeAdapter = new MyVipGradeAdapter(R.layout.item_vip, vipListRes.getData().getUserVipBenefits());
        recyclerViewVip.setAdapter(myVipGradeAdapter);

    }

    /**
     * This maps a page index to its benefits heading; any index outside 0 to 4 gives an empty
     * string.
     */
    private String getVipName(int position) {
        String vipName = "";
        switch (position) {
            case 0:
                vipName = "星会员权益";
                break;
            case 1:
                vipName = "银会员权益";
                break;
            case 2:
                vipName = "金会员权益";
                break;
            case 3:
                vipName = "钛金会员权益";
                break;
            case 4:
                vipName = "黑金会员权益";
                break;
        }
        return vipName;
    }

    @Override
    public void onError(Throwable e) {
        // Clearing the adapter keeps the previous grade's benefits from staying under a page whose
        // request failed.
        recyclerViewVip.setAdapter(null);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {

    }
}
