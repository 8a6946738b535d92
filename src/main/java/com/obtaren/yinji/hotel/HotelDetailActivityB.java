/*
 * Shows one hotel's detail page: a full-height image banner, the name, score, address and tags, a
 * favourite toggle, share, call and map actions, and a tab strip over one fragment per commodity
 * type. initView sizes the banner and status bar, initData shows a loading dialog and asks
 * HotelDetailPresenter for the detail, and showDetail receives the answer and builds both the
 * banner and the tabs from it. The click handlers set in setClick read hotelDetailRes, isLove and
 * phoneNumber, which stay empty until showDetail has run. Each request carries an MD5 signature
 * built from a timestamp and its fields in alphabetical name order.
 */
package com.obtaren.yinji.hotel;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.BasePagerFragment;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.hotel.comment.TotalCommentNewActivity;
import com.obtaren.yinji.hotel.footbath.FootBathFragment;
import com.obtaren.yinji.hotel.ktv.KtvFrament;
import com.obtaren.yinji.hotel.restaurant.RestaurantFragment;
import com.obtaren.yinji.hotel.room.RoomFragment;
import com.obtaren.yinji.hotel.room.RoomListFragment;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DensityUtil2;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;
import com.obtaren.yinji.widget.IndictorView;
import com.obtaren.yinji.widget.LoadingDialog;
import com.obtaren.yinji.widget.ShareDialog;
import com.obtaren.yinji.widget.ViewPagerSlide;
import com.march.socialsdk.model.ShareObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelDetailActivityB extends BaseMvpActivity<HotelDetailPresenter> implements HotelDetailContract.View {
    @BindView(R.id.tv_see_fx)
    TextView tvSeeFx;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_e_name)
    TextView tvEName;
    @BindView(R.id.tv_call)
    ImageView tvCall;
    @BindView(R.id.tv_scorce)
    TextView tvScore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.img_detail_sc)
    ImageView imgSc;
    @BindView(R.id.rl_location)
    RelativeLayout rlLoaticon;
    @BindView(R.id.tv_hotel_names)
    TextView tvHotelNames;
    @BindView(R.id.img_detail_back)
    ImageView imgDetaiBack;
    @BindView(R.id.img_fh)
    ImageView imgFh;
    @BindView(R.id.tv_hotel_content)
    TextView tvContent;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_detail_fx)
    ImageView imgFx;
    @BindView(R.id.indictor_view)
    IndictorView indictorView;
    @BindView(R.id.tabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.hotel_viewPager)
    ViewPagerSlide viewPager;
    /**
     * Read from the launching intent's "hotelId" extra in initData and passed to every fragment
     * and request.
     */
    private String hotelId;
    /**
     * Null until showDetail runs, so the share and map handlers check it before use.
     */
    private HotelDetailRes hotelDetailRes;
    /**
     * Mirrors the server's favourite flag, and decides whether a tap on imgSc cancels or adds the
     * favourite.
     */
    private boolean isLove = false;
    /**
     * Set in showDetail and used both as the call dialog's title and as the number to dial.
     */
    private String phoneNumber;
    private LoadingDialog loadingDialog;
    private ArrayList<HotelRoomRes> roomRes;
    private RoomFragment roomFragment;
    private static final String TAG = "HotelDetailActivityA";
    private HotelDetailHbAdapter hotelDetailHbAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_detail_b;
    }

    @Override
    public void initView() {
        // On API 23 and later the status bar is white with dark icons; older versions cannot draw
        // dark status bar icons, so they get a black bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        /**
         * 设置轮播高度
         */
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // The banner fills the screen width and nearly the whole screen height.
        linearParams.width = DensityUtil2.getScreenWidth(this);// 控件的宽强制设成屏幕宽
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the status bar height is added back. For example, on a 1920px screen
            // where 40dp is 120px and the status bar is 72px, the banner is 1920 - 120 + 72 =
            // 1872px tall.
            linearParams.height = DensityUtil2.getScreenHeight(this) - DensityUtil2.dip2px(this, 40) + getStatusBarHeight();
        } else {
            linearParams.height = DensityUtil2.getScreenHeight(this) - DensityUtil2.dip2px(this, 40);
        }
        rlBanner.setLayoutParams(linearParams);
    }

    @Override
    public void initData() {
        // May be null if the caller sent no "hotelId" extra; it is used as is.
        hotelId = getIntent().getStringExtra("hotelId");
        mPresenter = new HotelDetailPresenter();
        mPresenter.attachView(this);
        // One timestamp is taken here and used both in the signature and in the call, so the
        // server sees the same time in both.
        String time = CommentUtil.getTime();
        loadingDialog = new LoadingDialog(this);
        // Stays visible until the presenter calls hideLoading.
        loadingDialog.show();
        String userId;
        // A stored empty user id is treated the same as a missing one, so a guest request always
        // sends "-1".
        if (SharedUtil.getString(this, "userid", "-1").isEmpty()) {
            userId = "-1";
        } else {
            userId = SharedUtil.getString(this, "userid", "-1");
        }
        HotelIDRequest hotelIDRequest = new HotelIDRequest(hotelId, userId);
        // The signature covers hotelId and userId in that order, matching the fields of
        // hotelIDRequest.
        mPresenter.getHotelDetail(getHotelDetail(time, hotelId, userId), time, hotelIDRequest, Contacts.vs);
    }

    @Override
    public void setClick() {

        /**
         * 分享
         */
        imgFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share only works after the detail has loaded. The first entry of the
                // comma-separated image list becomes the thumbnail, and the mini-program path
                // carries the hotel id.
                if (hotelDetailRes != null) {
                    List<String> result = Arrays.asList(hotelDetailRes.getDetailImages().split(","));
                    ShareObj shareObj = ShareObj.buildMiniProgramObj(hotelDetailRes.getHotelName(), "", "",
                            "http://www.baidu.com", "pages/home/details/main?id=" + hotelDetailRes.getHotelId(),
                            CommonMethod.checkUrl(result.get(0)),
                            "YOUR_MINI_PROGRAM_ID", 0);
                    new ShareDialog(HotelDetailActivityB.this).setShareObj(shareObj)
                            .shareWeiXin();
                }

            }
        });
        imgFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelDetailActivityB.this.finish();
            }
        });
        imgDetaiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelDetailActivityB.this.finish();
            }
        });
        rlLoaticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen needs the name, address, position and cover image, so a tap
                // before loading does nothing.
                if (hotelDetailRes == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("hotelName", hotelDetailRes.getHotelName());
                bundle.putString("hotelAddress", hotelDetailRes.getAddress());
                bundle.putString("position", hotelDetailRes.getPosition());
                bundle.putString("imgurl", hotelDetailRes.getCoverImage());
                UIUtil.toNextActivity(HotelDetailActivityB.this, HotelMapActivity.class, bundle);
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The comment screen reads the key "hotelid" in lower case, unlike the "hotel_id"
                // key given to fragments.
                bundle.putString("hotelid", hotelId);
                UIUtil.toNextActivity(HotelDetailActivityB.this, TotalCommentNewActivity.class, bundle);
            }
        });
        imgSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap cancels when the hotel is already a favourite and adds it otherwise. The
                // icon and isLove change only later, in showAddFrv or showCancleFrv, once the
                // presenter reports success.
                if (isLove) {
                    String time = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(HotelDetailActivityB.this, "userid", "-1"), hotelId);
                    // A missing user id falls back to "-1" here, and the same id goes into both
                    // the signature and the request body.
                    mPresenter.cancleFav(getHotelLoveSign(time, hotelId, SharedUtil.getString(HotelDetailActivityB.this, "userid", "-1")), time, addFavRequest, Contacts.vs);
                } else {
                    String time = CommentUtil.getTime();
                    AddFavRequest addFavRequest = new AddFavRequest(SharedUtil.getString(HotelDetailActivityB.this, "userid", "-1"), hotelId);
                    mPresenter.addFav(getHotelLoveSign(time, hotelId, SharedUtil.getString(HotelDetailActivityB.this, "userid", "-1")), time, addFavRequest, Contacts.vs);
                }
            }
        });
        tvSeeFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing the app bar scrolls the banner away so the tabbed content below is in
                // view.
                appBarLayout.setExpanded(false);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();

            }
        });
    }

    @Override
    public void showDetail(BaseBean<HotelDetailRes> detailResBaseBean) {
        // Any isFav other than 0 counts as a favourite.
        isLove = detailResBaseBean.getData().getIsFav() == 0 ? false : true;
        hotelDetailRes = detailResBaseBean.getData();
        if (isLove) {
            imgSc.setBackgroundResource(R.drawable.icon_sc_per);
        } else {
            imgSc.setBackgroundResource(R.drawable.icon_detail_title_sc);
        }
        // The image URLs come as one comma-separated string. For example, "a.jpg,b.jpg,c.jpg"
        // gives three banner pages. An empty string still splits into one empty entry, so the list
        // is never empty.
        List<String> result = Arrays.asList(detailResBaseBean.getData().getDetailImages().split(","));
        if (result.size() >= 1) {
            // Gives the custom dot indicator one dot per image.
            indictorView.setIndicatorsSize(result.size());
        }
        convenientBanner.setPages(new CBViewHolderCreator<DetailHolderView>() {
            @Override
            public DetailHolderView createHolder(View itemView) {
                return new DetailHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_home_view;
            }
        }, result).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index inside the dot range: with 3 images, a reported
                // position 4 selects dot 1.
                if (result.size() >= 1) {
                    if (convenientBanner != null)
                        indictorView.setSelectIndex(position % result.size());
                }
            }
        });
        // Auto-scrolling starts only when there is more than one image to cycle through.
        if (result.size() > 1)
            convenientBanner.startTurning();
        tvHotelNames.setText(detailResBaseBean.getData().getHotelName());
        tvHotelName.setText(detailResBaseBean.getData().getHotelName());
        tvEName.setText(detailResBaseBean.getData().getEnName());
        phoneNumber = detailResBaseBean.getData().getPhone();
        tvScore.setText(detailResBaseBean.getData().getScore());
        // The count is joined to a fixed suffix, so 12 is shown as "12条评论".
        tvComment.setText(detailResBaseBean.getData().getCommentSize() + "条评论");
        tvLocation.setText(detailResBaseBean.getData().getAddress());
        tvLocationDetail.setText(detailResBaseBean.getData().getAddressDetail());
        tvContent.setText(detailResBaseBean.getData().getTags());
        final List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> tabs = new ArrayList<>();
        // Tabs are built only when getDepartmentInfos is not null. The loop then walks
        // getCommodityTypeList and adds one fragment and one title per entry, so both lists stay
        // the same length and in the same order.
        if (hotelDetailRes.getDepartmentInfos() != null) {
            for (int i = 0; i <hotelDetailRes.getCommodityTypeList().size(); i++) {
                // Class code 1 gets the RoomFragment, which also receives the service id; any
                // other code gets a RoomListFragment filtered by that code.
                if (hotelDetailRes.getCommodityTypeList().get(i).getClassCode() == 1) {
                    fragments.add(getRoomFragment(hotelId, hotelDetailRes.getServiceId()));
                    tabs.add(hotelDetailRes.getCommodityTypeList().get(i).getClassName());
                } else {
                    fragments.add(getfragment(hotelId, hotelDetailRes.getCommodityTypeList().get(i).getClassCode()));
                    tabs.add(hotelDetailRes.getCommodityTypeList().get(i).getClassName());
                }
            }
        }
        // The titles array must match the adapter's page count for setViewPager below.
        String[] title = tabs.toArray(new String[tabs.size()]);
        // With zero or one page there is nothing to switch between, so the tab strip is hidden.
        if (fragments.size() < 2) {
            slidingTabLayout.setVisibility(View.GONE);
        }

        // The adapter serves the final fragments list built above; the list is not changed after
        // this point.
        FragmentPagerAdapter adapters = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapters);
        viewPager.setSlide(false);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);
        slidingTabLayout.setViewPager(viewPager, title);
    }

    @Override
    public void getRoom(ArrayList<HotelRoomRes> roomRes) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The null check covers a call that arrives before initData has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> emptyBeanBaseBean) {
        // Set only after the presenter reports that the add succeeded, so the icon never runs
        // ahead of the server.
        isLove = true;
        imgSc.setBackgroundResource(R.drawable.icon_sc_per);
        ToastUtil.showMessage(this, "收藏成功");
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> emptyBeanBaseBean) {
        isLove = false;
        ToastUtil.showMessage(this, "取消收藏");
        imgSc.setBackgroundResource(R.drawable.icon_detail_title_sc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's auto-scrolling when the activity is destroyed.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }

    }

    /**
     * Builds the detail request signature: MD5 of "t=<time>&", then CommentUtil.getSign of
     * "hotelId<id>userId<uid>", then a fixed salt suffix.
     */
    private String getHotelDetail(String time, String hotelId, String userid) {
        return MD5Util.md5("t=" + time + "&" + CommentUtil.getSign("hotelId" + hotelId + "userId" + userid) + "&YOUR_SIGN_SALT");
    }

    /**
     * Builds the same digest for the add and cancel favourite requests, which sign the same two
     * fields.
     */
    private String getHotelLoveSign(String time, String hotelId, String userid) {
        return MD5Util.md5("t=" + time + "&" + CommentUtil.getSign("hotelId" + hotelId + "userId" + userid) + "&YOUR_SIGN_SALT");
    }

    /**
     * 打电话
     */
    private void callPhone() {
        // The title shows the number. Only the right-hand button (btn_right) dials; any other id
        // falls through the switch without action.
        AlertDialogNew callDio = new AlertDialogNew(this).setTitle(phoneNumber)
                .setButtons("取消", "呼叫");
        callDio.show();
        callDio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_right:
                        callPhones(phoneNumber);
                        break;
                }
            }
        });
    }


    public void callPhones(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将返回的数据交给房间页
        if (requestCode == 1000 && resultCode == 10000) {
            // Forwards the result to the RoomFragment kept by getRoomFragment, which is assigned
            // only when a tab with class code 1 was built.
            roomFragment.setNewDate(data);
        }

    }


    /**
     * Same scheme as the other signatures, with endTime, hotelId, startTime and userId
     * concatenated in alphabetical key order.
     */
    private String getHotelSign(String dataTime, String endTime, String hotelId, String startTime, String useId) {
        return MD5Util.md5("t=" + dataTime + "&" + CommentUtil.getSign("endTime" + endTime + "hotelId" + hotelId + "startTime" + startTime + "userId" + useId) + "&YOUR_SIGN_SALT");
    }


    /**
     * Each call replaces the roomFragment field, so onActivityResult always reaches the most
     * recently built room tab.
     */
    private BasePagerFragment getRoomFragment(String hotelId, String serveId) {
        roomFragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotelId);
        bundle.putString("ServiceId", serveId);
        roomFragment.setArguments(bundle);
        return roomFragment;
    }

    /**
     * Makes a RestaurantFragment whose only argument is the hotel id under "hotel_id".
     */
    private BasePagerFragment getRessurantFragment(String hotelId) {
        RestaurantFragment restaurantFragment = new RestaurantFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotelId);
        restaurantFragment.setArguments(bundle);
        return restaurantFragment;
    }

    /**
     * The classId argument tells the list fragment which commodity class code to show.
     */
    private BasePagerFragment getfragment(String hotelId, int classId) {
        RoomListFragment roomListFragment = new RoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotelId);
        bundle.putInt("classId", classId);
        roomListFragment.setArguments(bundle);
        return roomListFragment;
    }

    /**
     * Makes a FootBathFragment with the hotel id under "hotel_id".
     */
    private BasePagerFragment getFootFragment(String hotelId) {
        FootBathFragment footBathFragment = new FootBathFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotelId);
        footBathFragment.setArguments(bundle);
        return footBathFragment;
    }

    /**
     * Makes a KtvFrament with the hotel id under "hotel_id".
     */
    private BasePagerFragment getKtvFragment(String hotelId) {
        KtvFrament ktvFrament = new KtvFrament();
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotelId);
        ktvFrament.setArguments(bundle);
        return ktvFrament;
    }

    /**
     * Reads the platform's "status_bar_height" dimension resource and returns it in pixels.
     */
    private int getStatusBarHeight() {
        Resources localResources = getResources();
        return localResources.getDimensionPixelSize(localResources.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
