/*
 * Shows one hotel's detail page: an image banner, name, score, address, a membership notice,
 * extra-info groups and a room list for a chosen stay, with a favorite toggle, dialer, map,
 * comments, service and order navigation. initView sets a default one-night stay from today and
 * the list layout managers. initData attaches the presenter, shows a loading dialog and sends two
 * signed requests, one for details and one for rooms. The presenter answers through showDetail and
 * getRoom, which fill the views and store hotelDetailRes and roomRes for the click handlers. A new
 * date range comes back through onActivityResult and triggers a fresh room request.
 */
package com.obtaren.yinji.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelDetailRes;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.hotel.comment.TotalCommentNewActivity;
import com.obtaren.yinji.hotel.order.OrderInitActivityA;
import com.obtaren.yinji.hotel.service.ServiceActivity;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.mine.myvip.MyVipLevelActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;
import com.obtaren.yinji.widget.CenterDetailDialog;
import com.obtaren.yinji.widget.IndictorView;
import com.obtaren.yinji.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the View of HotelDetailContract; the presenter delivers results through showDetail,
 * getRoom, showAddFrv, showCancleFrv and hideLoading.
 */
public class HotelDetailActivityA extends BaseMvpActivity<HotelDetailPresenter> implements HotelDetailContract.View {


    @BindView(R.id.tv_rq)
    TextView tvRq;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_more)
    LinearLayout llmore;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.rl_location)
    RelativeLayout rlLoaticon;

    @BindView(R.id.tv_detail)
    TextView tvDetail;


    @BindView(R.id.indictor_view)
    IndictorView indictorView;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.img_detail_sc)
    ImageView imgSc;
    @BindView(R.id.img_detail_back)
    ImageView imgDetaiBack;
    @BindView(R.id.img_hotel_xh)
    ImageView imgScTitle;
    @BindView(R.id.img_fh)
    ImageView imgFh;
    @BindView(R.id.tv_hotel_names)
    TextView tvHotelNames;


    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_e_name)
    TextView tvEName;
    @BindView(R.id.tv_scorce)
    TextView tvScore;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_call)
    ImageView tvCall;

    @BindView(R.id.tv_gd)
    TextView tvGd;
    @BindView(R.id.tv_see_fx)
    TextView tvSeeFx;
    @BindView(R.id.ll_fs_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_detail_hy)
    TextView tvHyQyi;
    @BindView(R.id.tv_login)
    TextView tvLogin;


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerView;


    @BindView(R.id.recyclerView_hb)
    RecyclerView recyclerViewHb;


    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;


    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;


    private static final String TAG = "HotelDetailActivityA";
    private HotelDetailListAdapter hotelDetailListAdapter;
    /**
     * Day index handed to and returned by the date picker; initView sets it to current day time
     * plus current month day, and endPoint starts one past it to match the one-night default.
     */
    private int startPoint = 0;
    private int endPoint = 0;
    /**
     * Date strings from DateUtils; room requests append " 00:00:00" to both, and the order bundle
     * passes them on as check-in and check-out.
     */
    private String startDate;
    private String endDate;
    /**
     * Read from the "hotelId" intent extra in initData; both requests, the comment page and the
     * service page use it.
     */
    private String hotelId;
    /**
     * Set by showDetail and null until the detail response arrives; callPhone shows whatever value
     * it holds.
     */
    private String phoneNumber;
    /**
     * Favorite state; set from isFav in showDetail and changed only by the add/cancel success
     * callbacks, never at click time.
     */
    private boolean isLove = false;
    private LoadingDialog loadingDialog;
    /**
     * Null until showDetail runs, which is why the VIP, map, service and order handlers check it
     * before use.
     */
    private HotelDetailRes hotelDetailRes;
    private HotelDetailHbAdapter hotelDetailHbAdapter;
    private ArrayList<HotelRoomRes> roomRes;

    @Override
    public void initView() {

        // Dark status bar icons are only supported from API 23, so newer devices get a white bar
        // with dark font and older ones a black bar.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        // Draws the title bar above overlapping siblings so it stays visible over the banner.
        llTitle.bringToFront();
        // Default stay runs from today to the next day, which is why both night counters are set
        // to a literal 1.
        startDate = DateUtils.getCurrentTime_Today_1();
        endDate = DateUtils.getCurrentTime_After();
        tvStartDate.setText(DateUtils.getMD2(startDate));
        tvEndDate.setText(DateUtils.getMD2(endDate));
        tvRq.setText(DateUtils.getMD2(startDate) + "-" + DateUtils.getMD2(endDate));
        tvTotalDay.setText("共" + "1" + "晚");
        tvGd.setText("共" + "1" + "晚");
        startPoint = DateUtils.getCurrentDayTime() + DateUtils.getCurrentMonthDay();
        endPoint = startPoint + 1;
        //房间
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        //平面
        LinearLayoutManager linearLayoutManagerHb = new LinearLayoutManager(this);
        recyclerViewHb.setLayoutManager(linearLayoutManagerHb);

    }

    @Override
    public void initData() {
        hotelId = getIntent().getStringExtra("hotelId");
        // Presenter is created and attached here, before either request is sent.
        mPresenter = new HotelDetailPresenter();
        mPresenter.attachView(this);
        //请求数据
        String t = CommentUtil.getTime();
        // Dismissed only in hideLoading.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Uses the stored user id, or "-1" when no id is stored or the stored value is empty.
        String userid = SharedUtil.getString(this, "userid", "-1").isEmpty() == true ? "-1" : SharedUtil.getString(this, "userid", "-1");
        HotelIDRequest hotelIDRequest = new HotelIDRequest(hotelId, userid);
        // Signature is computed from the same timestamp, hotel id and user id that go into the
        // request body.
        String paramSign = getHotelDetail(t, hotelId, userid);
        mPresenter.getHotelDetail(paramSign, t, hotelIDRequest, Contacts.vs);

        //获取房间
        HotelTimeSelectRequest request = new HotelTimeSelectRequest(hotelId, startDate + " 00:00:00", endDate + " 00:00:00", userid);
        // Second request takes its own timestamp, and its signature is built from that one.
        String timeStart = CommentUtil.getTime();
        String hotelSign = getHotelSign(timeStart, endDate + " 00:00:00", hotelId, startDate + " 00:00:00", userid);
        mPresenter.getRoom(hotelSign, timeStart, request, Contacts.vs);

    }


    /**
     * Builds "t=<t>&<getSign of the key-value pairs>&<fixed constant>" and returns its MD5; keys
     * go in the order endTime, hotelId, startTime, userId, and the values must match the request
     * body exactly.
     */
    private String getHotelSign(String t, String endTime, String hotelId, String startTime, String userId) {
        String mStringBuilder = "t=" + t + "&" + CommentUtil.getSign("endTime" + endTime + "hotelId" + hotelId + "startTime" + startTime + "userId" + userId) + "&" + "SIGN_SALT_PLACEHOLDER";

        return MD5Util.md5(mStringBuilder);
    }


    @Override
    public void setClick() {
        // Opens the VIP level page only when a user id is stored and the detail has loaded,
        // passing the level from the detail response.
        rlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = SharedUtil.getString(HotelDetailActivityA.this, "userid", "");
                if (!userId.isEmpty() && hotelDetailRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("vipLevel", hotelDetailRes.getVipLevel());
                    UIUtil.toNextActivity(HotelDetailActivityA.this, MyVipLevelActivity.class, bundle);
                }

            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.toNextActivity(HotelDetailActivityA.this, LoginActivityNew.class);
            }
        });

        // Reveals the rooms beyond the first three by setting show to 0 on every room, then hides
        // itself; it uses the adapter that getRoom creates.
        llmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llmore.setVisibility(View.GONE);
                for (int i = 0; i < hotelDetailListAdapter.getData().size(); i++) {
                    hotelDetailListAdapter.getData().get(i).setShow(0);
                }
                hotelDetailListAdapter.notifyDataSetChanged();
            }
        });

        // Both back icons simply close the page.
        imgFh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgDetaiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Map page opens only after the detail has loaded, with name, address, position and cover
        // image taken from the response.
        rlLoaticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hotelDetailRes == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("hotelName", hotelDetailRes.getHotelName());
                bundle.putString("hotelAddress", hotelDetailRes.getAddress());
                bundle.putString("position", hotelDetailRes.getPosition());
                bundle.putString("imgurl", hotelDetailRes.getCoverImage());
                UIUtil.toNextActivity(HotelDetailActivityA.this, HotelMapActivity.class, bundle);

            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("hotelid", hotelId);
                UIUtil.toNextActivity(HotelDetailActivityA.this, TotalCommentNewActivity.class, bundle);
            }
        });
        // Both favorite icons run the same logic, and isLove picks cancel or add; the icons change
        // only in showAddFrv/showCancleFrv after the server answers.
        imgScTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLove) {
                    //取消收藏
                    String t = CommentUtil.getTime();
                    AddFavRequest request = new AddFavRequest(SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1"), hotelId);
                    mPresenter.cancleFav(getHotelLoveSign(t, hotelId, SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1")), t, request, Contacts.vs);

                } else {
                    //加入收藏
                    String t = CommentUtil.getTime();
                    AddFavRequest request = new AddFavRequest(SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1"), hotelId);
                    mPresenter.addFav(getHotelLoveSign(t, hotelId, SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1")), t, request, Contacts.vs);
                }
            }
        });

        imgSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLove) {
                    //取消收藏
                    String t = CommentUtil.getTime();
                    AddFavRequest request = new AddFavRequest(SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1"), hotelId);
                    mPresenter.cancleFav(getHotelLoveSign(t, hotelId, SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1")), t, request, Contacts.vs);

                } else {
                    String t = CommentUtil.getTime();
                    AddFavRequest request = new AddFavRequest(SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1"), hotelId);
                    mPresenter.addFav(getHotelLoveSign(t, hotelId, SharedUtil.getString(HotelDetailActivityA.this, "userid", "-1")), t, request, Contacts.vs);
                }
            }
        });

        // Collapses the app bar so the content below the header scrolls into view.
        tvSeeFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appBarLayout.setExpanded(false);
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          callPhone();
                                      }
                                  }
        );

        // Opens the date picker with request code 1000, passing the current dates and points so it
        // starts from them; the answer is read in onActivityResult.
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("startTime", startDate);
                bundle.putString("endTime", endDate);
                bundle.putInt("startPoint", startPoint);
                bundle.putInt("endPoint", endPoint);
                UIUtil.toNextActivity(HotelDetailActivityA.this, HotelSelectTime.class, bundle, 1000);
            }
        });
        // Service page needs serviceId from the detail response, so nothing happens before it
        // loads.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hotelDetailRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotelId", hotelId);
                    bundle.putString("serviceId", hotelDetailRes.getServiceId());
                    UIUtil.toNextActivity(HotelDetailActivityA.this, ServiceActivity.class, bundle);
                }
            }
        });

    }

    /**
     * Builds one view for an extra-info group: its title, a horizontal list of items and an
     * "n/total" counter updated while scrolling.
     */
    private View getHeaderView(HotelDetailExtraInfoVos hotelDetailExtraInfoVos) {
        View view = getLayoutInflater().inflate(R.layout.item_hotel_recycler_viewpager, (ViewGroup) recyclerViewHb.getParent(), false);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(hotelDetailExtraInfoVos.getTitle());
        TextView textViewNum = view.findViewById(R.id.tv_total);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_hor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerViewHb.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Snapping settles one item per swipe, so the first visible position matches what the user
        // sees.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new HorAdapter(R.layout.item_hotel_detail, hotelDetailExtraInfoVos.getHotelDetailExtraVos()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With five items and the second one in view, position is 1 and the counter reads
                // "2/5".
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                textViewNum.setText((position + 1) + "/" + hotelDetailExtraInfoVos.getHotelDetailExtraVos().size());
            }
        });


        return view;
    }

    @Override
    public void showDetail(BaseBean<HotelDetailRes> baseBean) {
        // A non-zero isFav means favorited; the two icons use different drawables in each state.
        isLove = baseBean.getData().getIsFav() != 0;
        hotelDetailRes = baseBean.getData();
        if (isLove) {
            imgSc.setBackgroundResource(R.drawable.icon_sc_per);
            imgScTitle.setBackgroundResource(R.drawable.icon_sc_per);
        } else {
            imgSc.setBackgroundResource(R.drawable.icon_detail_title_sc);
            imgScTitle.setBackgroundResource(R.drawable.icon_d_sc);
        }
        // Detail images arrive as one comma-separated string; "a,b,c" gives three banner pages and
        // three indicators.
        List<String> result = Arrays.asList(baseBean.getData().getDetailImages().split(","));
        if (result.size() >= 1) {
            indictorView.setIndicatorsSize(result.size());
        }

        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public DetailHolderView createHolder(View itemView) {
                        return new DetailHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_home_view;
                    }
                }, result)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (result.size() >= 1 && convenientBanner != null) {
                            // Modulo keeps the index within the indicator count; with 3 images,
                            // position 4 selects indicator 1.
                            indictorView.setSelectIndex(position % result.size());
                        }

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }
                });
        // Automatic paging starts only when there is more than one image.
        if (result.size() > 1) {
            convenientBanner.startTurning();
        }
        tvHotelNames.setText(baseBean.getData().getHotelName());
        tvHotelName.setText(baseBean.getData().getHotelName());
        tvEName.setText(baseBean.getData().getEnName());
        // Kept for the call dialog and the dialer.
        phoneNumber = baseBean.getData().getPhone();
        tvScore.setText(baseBean.getData().getScore());
        tvComment.setText(baseBean.getData().getCommentSize() + "条评论");
        tvLocation.setText(baseBean.getData().getAddress());
        tvLocationDetail.setText(baseBean.getData().getAddressDetail());

        // An empty stored user id counts as a guest, who sees the login button and a generic text;
        // members see their VIP name.
        if (SharedUtil.getString(this, "userid", "").isEmpty()) {
            tvLogin.setVisibility(View.VISIBLE);
            tvHyQyi.setText("印记会员尊享礼遇");
        } else {
            tvLogin.setVisibility(View.GONE);
            tvHyQyi.setText("您是" + baseBean.getData().getVipName() + "，本人预订本人入住可享");
        }

        // Each extra-info group becomes one row of recyclerViewHb.
        hotelDetailHbAdapter = new HotelDetailHbAdapter(R.layout.item_hotel_recycler_viewpager, baseBean.getData().getHotelDetailExtraInfoVos());
        recyclerViewHb.setAdapter(hotelDetailHbAdapter);


    }

    @Override
    public void showAddFrv(BaseBean<EmptyBean> baseBean) {
        // Runs only after the server confirms the add, so both icons change together with isLove.
        isLove = true;
        imgSc.setBackgroundResource(R.drawable.icon_sc_per);
        imgScTitle.setBackgroundResource(R.drawable.icon_sc_per);
        ToastUtil.showMessage(this, "收藏成功");
    }

    @Override
    public void showCancleFrv(BaseBean<EmptyBean> baseBean) {
        isLove = false;
        ToastUtil.showMessage(this, "取消收藏");
        imgSc.setBackgroundResource(R.drawable.icon_detail_title_sc);
        imgScTitle.setBackgroundResource(R.drawable.icon_d_sc);
    }

    @Override
    public void getRoom(ArrayList<HotelRoomRes> roomRes) {
        // Rooms from index 3 on get show=1 and stay hidden until "more" is tapped; with 5 rooms,
        // indices 3 and 4 are flagged and the "more" row appears.
        this.roomRes = roomRes;
        if (roomRes != null) {
            if (roomRes.size() > 3) {
                llmore.setVisibility(View.VISIBLE);
                for (int i = 3; i < roomRes.size(); i++) {
                    roomRes.get(i).setShow(1);
                }
            } else {
                llmore.setVisibility(View.GONE);
            }
        } else {
            llmore.setVisibility(View.GONE);
        }

        // A new adapter is made on every room response, such as after a date change, which resets
        // any expanded state.
        hotelDetailListAdapter = new HotelDetailListAdapter(R.layout.item_hotel_select, this.roomRes);
        hotelDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order:
                        // Booking works only for rooms with status "1"; guests are sent to login,
                        // and members go to the order page with the current dates and the hotel id
                        // from the detail if loaded, else from the intent.
                        if (hotelDetailListAdapter.getData().get(position).getStatus().equals("1")) {
                            if (SharedUtil.getString(HotelDetailActivityA.this, "userid", "").isEmpty()) {
                                UIUtil.toNextActivity(HotelDetailActivityA.this, LoginActivityNew.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("inTime", startDate);
                                bundle.putString("outTime", endDate);
                                bundle.putString("hotelId", hotelDetailRes != null ? hotelDetailRes.getHotelId() : hotelId);
                                bundle.putSerializable("HotelRoomRes", hotelDetailListAdapter.getData().get(position));
                                UIUtil.toNextActivity(HotelDetailActivityA.this, OrderInitActivityA.class, bundle);
                            }
                        }
                        break;
                    case R.id.tv_detail:
                        new CenterDetailDialog(HotelDetailActivityA.this).builder(hotelDetailListAdapter.getData().get(position)).show();
                        break;
                    // Room pictures are split on commas into BannerImg entries with index and
                    // total; "a,b" becomes (a,0,"2") and (b,1,"2"), and the viewer opens at the
                    // first.
                    case R.id.img_hotel:
                        List<String> result = Arrays.asList(hotelDetailListAdapter.getData().get(position).getRoomPic().split(","));
                        List<BannerImg> bannerImgs = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            BannerImg bannerImg = new BannerImg(result.get(i), i, result.size() + "");
                            bannerImgs.add(bannerImg);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        bundle.putSerializable("bigimg", (Serializable) bannerImgs);
                        UIUtil.toNextActivity(HotelDetailActivityA.this, BigPhotoActivity.class, bundle);
                        break;
                }
            }
        });
        recyclerView.setAdapter(hotelDetailListAdapter);

    }


    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Guards against a call before initData has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_detail_a;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops automatic paging so the banner stops turning after the page is gone.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }

    }

    /**
     * Same scheme as getHotelSign, over hotelId and userId only; used for the detail request.
     */
    private String getHotelDetail(String t, String hotelId, String userId) {
        String mStringBuilder = "t=" + t + "&" + CommentUtil.getSign("hotelId" + hotelId + "userId" + userId) + "&" + "SIGN_SALT_PLACEHOLDER";
        return MD5Util.md5(mStringBuilder);
    }

    /**
     * Same string and hash as getHotelDetail; used for the add and cancel favorite requests.
     */
    private String getHotelLoveSign(String t, String hotelId, String userId) {
        String mStringBuilder = "t=" + t + "&" + CommentUtil.getSign("hotelId" + hotelId + "userId" + userId) + "&" + "SIGN_SALT_PLACEHOLDER";
        return MD5Util.md5(mStringBuilder);
    }


    /**
     * 打电话
     */
    private void callPhone() {
        // Confirmation dialog with the number as its title; only the right button dials, and the
        // other click does nothing here.
        final AlertDialogNew adn = new AlertDialogNew(this)
                .setTitle(phoneNumber)
                .setButtons("取消", "呼叫");
        adn.show();
        adn.setOnClickListener(new View.OnClickListener() {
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
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker answers with result code 10000 and extras startdate, enddate, sPoint and ePoint;
        // missing points default to 0.
        if (requestCode == 1000 && resultCode == 10000) {
            startDate = data.getStringExtra("startdate");
            endDate = data.getStringExtra("enddate");
            startPoint = data.getIntExtra("sPoint", 0);
            endPoint = data.getIntExtra("ePoint", 0);
            tvStartDate.setText(DateUtils.getMD2(startDate));
            tvEndDate.setText(DateUtils.getMD2(endDate));

            // Night count comes from DateUtils.getCutDay; this label has spaces around the number
            // and tvGd does not.
            tvTotalDay.setText("共 " + DateUtils.getCutDay(startDate, endDate) + " 晚");
            tvRq.setText(DateUtils.getMD2(startDate) + "-" + DateUtils.getMD2(endDate));
            tvGd.setText("共" + DateUtils.getCutDay(startDate, endDate) + "晚");


            // Same user id rule as initData; only the room list is requested again, and the hotel
            // details stay as loaded.
            String userid = SharedUtil.getString(this, "userid", "-1").isEmpty() == true ? "-1" : SharedUtil.getString(this, "userid", "-1");
            HotelTimeSelectRequest hotelIDRequest = new HotelTimeSelectRequest(hotelId, startDate + " 00:00:00", endDate + " 00:00:00", userid);
            String t = CommentUtil.getTime();
            mPresenter.getRoom(getHotelSign(t, endDate + " 00:00:00", hotelId, startDate + " 00:00:00", userid), t, hotelIDRequest, Contacts.vs);
        }
    }
}
