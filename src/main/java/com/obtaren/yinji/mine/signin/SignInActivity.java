/*
 * Shows the daily sign-in screen. On start it asks the presenter to record today's sign-in and to
 * fetch banners, and the presenter calls back into signIn and getBanner with the server responses.
 * signIn turns the returned count of consecutive days into a seven-entry strip for the horizontal
 * RecyclerView and shows the points total. getBanner fills the carousel and lets a tap open a
 * hotel detail page. The banner list is kept in a field so the click handler and the resume hook
 * can both read it, and auto-scrolling is started and stopped across the lifecycle.
 */
package com.obtaren.yinji.mine.signin;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.SignRes;
import com.obtaren.yinji.bean.SignResBean;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.utils.BottomIntegralDialog;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.BannerHolderView;

import java.util.ArrayList;

public class SignInActivity extends BaseMvpActivity<SignInPresenter> implements SignInContract.View {

    @BindView(R.id.ll_right_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_mine_jifen)
    TextView tvMyJifen;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.img_question)
    ImageView imgQuestion;

    /**
     * Created anew in each signIn callback, so it stays null until the first sign-in response
     * arrives.
     */
    private SignInAdapter signInAdapter;
    /**
     * Backing list handed to the adapter; every signIn callback appends seven entries to it.
     */
    private ArrayList<SignResBean> signResBeans = new ArrayList<>();

    /**
     * Replaced by the server list in getBanner; it starts empty so the size check in onResume
     * works before any response arrives.
     */
    private ArrayList<BannerRes> bannerRes = new ArrayList<>();

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        // The presenter must be attached before the two requests below, because each presenter
        // method returns without doing anything when no view is attached.
        mPresenter = new SignInPresenter();
        mPresenter.attachView(this);

        // Each request gets its own timestamp and sends the same time value it was signed with.
        String time = CommentUtil.getTime();

        String bannerTime = CommentUtil.getTime();

        // The banner request is signed through CommentUtil rather than getSign, and the third
        // argument is sent as the banner type.
        mPresenter.getBanner(CommentUtil.getGetSign(bannerTime), bannerTime, "2");

        // Uses the locally stored user id, or an empty string when none is saved.
        mPresenter.signIn(getSign(time), time, SharedUtil.getString(this, "userid", ""));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal so the seven day entries sit in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void initData() {
        tvTitle.setText("签到");
    }

    @Override
    public void setClick() {
        tvMyJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Type 0 is passed on to the points detail screen.
                bundle.putInt("type", 0);
                UIUtil.toNextActivity(SignInActivity.this, IntegralDetailActivity.class, bundle);
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomIntegralDialog dialog = new BottomIntegralDialog(SignInActivity.this);
                // The listener body is empty, so the dialog's delete action runs no extra code
                // from this screen.
                dialog.builder(true).setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.show();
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
    public void onError(Throwable t) {

    }

    @Override
    public void signIn(BaseBean<SignRes> signResBaseBean) {
        // The days string is parsed as an int; a non-numeric value throws NumberFormatException
        // before any UI update.
        int day = Integer.valueOf(signResBaseBean.getData().getDays()).intValue();

        // State "0" shows the sign-in-succeeded toast, and any other value shows the
        // already-signed toast.
        if (signResBaseBean.getData().getState().equals("0")){
            ToastUtil.showMessage(SignInActivity.this,"签到成功");
        }else{
            ToastUtil.showMessage(SignInActivity.this,"已经签到");
        }


        // With seven or more days the strip is fixed: the last seven days ending today, all with
        // the signed flag set, rewards +1 to +7, and the fourth flag set only on the first entry.
        if (day >= 7) {
            signResBeans.add(new SignResBean(CommonMethod.getOldDate(-6), "+1", true, true));
            signResBeans.add(new SignResBean(CommonMethod.getOldDate(-5), "+2", true, false));
            signResBeans.add(new SignResBean(CommonMethod.getOldDate(-4), "+3", true, false));
            signResBeans.add(new SignResBean(CommonMethod.getOldDate(-3), "+4", true, false));
            signResBeans.add(new SignResBean(CommonMethod.getOldDate(-2), "+5", true, false));
            signResBeans.add(new SignResBean("昨日", "+6", true, false));
            signResBeans.add(new SignResBean("今日", "+7", true, false));
        } else {
            // With fewer than seven days, entry i (1 to 7) sits a = i - day days from today. It is
            // labelled yesterday, today or tomorrow for a of -1, 0 or 1, and
            // CommonMethod.getOldDate(a) otherwise. The signed flag is true exactly when i <= day,
            // and the fourth flag is true only for i == 1. For day = 3: i = 1 gets offset -2 and
            // is signed; i = 2 is yesterday and i = 3 is today, both signed; i = 4 is tomorrow,
            // unsigned; i = 5 to 7 get offsets 2 to 4, unsigned.
            for (int i = 1; i <= 7; i++) {
                int a = i - day;
                switch (a) {
                    case 0:
                        signResBeans.add(new SignResBean("今日", "+" + i, true, i == 1));
                        break;
                    case -1:
                        signResBeans.add(new SignResBean("昨日", "+" + i, true, i == 1));
                        break;
                    case 1:
                        signResBeans.add(new SignResBean("明日", "+" + i, false, i == 1));
                        break;
                    default:
                        // Covers offsets below -1, which are past days so day - i > 0 holds, and
                        // offsets above 1, which are future days so it does not.
                        signResBeans.add(new SignResBean(CommonMethod.getOldDate(a), "+" + i, (day -
                                i) > 0, i == 1));
                        break;
                }
            }
        }

        tvDay.setText(signResBaseBean.getData().getDays());
        // The points value is formatted into the mine_jifen_detail string resource.
        tvMyJifen.setText(getResources().getString(R.string.mine_jifen_detail,signResBaseBean.getData().getPoints()));

        // A fresh adapter is built over the shared list each time a sign-in response arrives.
        signInAdapter = new SignInAdapter(R.layout.item_sign, signResBeans);
        recyclerView.setAdapter(signInAdapter);
    }

    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> bannerRes) {
        // Stored in the field so the click listener and onResume see the same list the carousel
        // shows.
        this.bannerRes = bannerRes.getData();

        convenientBanner
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public BannerHolderView createHolder(View itemView) {
                        return new BannerHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_home_view;
                    }
                }, this.bannerRes)
                .setPageIndicator(new int[]{R.drawable.shape_circle_c, R.drawable.shape_circle_u})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Banners with a null link are ignored. Otherwise the text after the first
                        // "id=" and before any later "id=" becomes the hotel id. A link ending in
                        // "?id=42" splits into a prefix and "42", so "42" is passed as hotelId. A
                        // link without "id=" splits into one piece, and nothing opens.
                        if (SignInActivity.this.bannerRes.get(position).getLink() != null) {
                            String[] arre = SignInActivity.this.bannerRes.get(position).getLink().split("id=");
                            if (arre.length >= 2) {
                                if (arre[1].isEmpty()) {

                                } else {
                                    Bundle bundle = new Bundle();

                                    bundle.putSerializable("hotelId", arre[1]);

                                    UIUtil.toNextActivity(SignInActivity.this, HotelDetailActivity.class, bundle);
                                }
                            }
                        }
                    }
                });

        // A single page, or none, is not auto-scrolled.
        if (this.bannerRes.size() > 1)
            convenientBanner.startTurning();
    }

    private String getSign(String time) {
        // Hashes "t=", then the timestamp, then a fixed suffix, so the caller must send this same
        // time value alongside the result.
        String signString = "t=" + time + "&SIGN_SALT_PLACEHOLDER";
        return MD5Util.md5(signString);

    }

    //开始轮播
    @Override
    public void onResume() {
        super.onResume();

        // onStart runs before onResume and stops scrolling, so scrolling is restarted here, but
        // only when more than one banner is loaded.
        if (convenientBanner != null && bannerRes.size() > 1)
            //开始轮播
            convenientBanner.startTurning();
    }

    //停止轮播
    @Override
    public void onStart() {
        super.onStart();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止轮播
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }
}
