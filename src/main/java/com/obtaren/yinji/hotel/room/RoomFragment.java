/*
 * Room tab of a hotel page that lists the hotel's rooms for a chosen stay, shows member benefits
 * and extra hotel info, and routes taps to login, VIP, date picking, photos, ordering and service
 * screens. initView reads the hotel and service ids, starts with a one-night stay, attaches a
 * RoomPresenter and asks it for user info, rooms and extra info. The presenter answers through the
 * RoomContract.View callbacks below. The dates, startPoint and endPoint, and the room adapter are
 * shared state: setNewDate replaces the dates and reloads the rooms, while the order, date and
 * price-crawl taps read them back.
 */
package com.obtaren.yinji.hotel.room;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.base.RoomCraw;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.HotelTimeSelectRequest;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.hotel.HotelDetailHbAdapter;
import com.obtaren.yinji.hotel.HotelDetailListAdapter;
import com.obtaren.yinji.hotel.HotelSelectTime;
import com.obtaren.yinji.hotel.order.OrderInitActivityA;
import com.obtaren.yinji.hotel.service.ServiceActivity;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.mine.myvip.MyVipLevelActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.CenterDetailDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomFragment extends BaseViewMvpFragment<RoomPresenter> implements RoomContract.View {

    private static String TAG = "RoomFragment";

    @BindView(R.id.tv_detail_hy)
    TextView tvHyQyi;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_hb)
    RecyclerView recyclerViewHb;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.ll_more)
    LinearLayout llmore;

    /**
     * Both come from the fragment arguments, and serviceId is null when absent, which turns the
     * detail link into a no-op.
     */
    private String hotelId,serviceId;
    /**
     * Requests append " 00:00:00" to each date, and a price-crawl answer is kept only when its
     * date equals startDate with that suffix.
     */
    private String startDate,endDate;
    private HotelDetailListAdapter hotelDetailListAdapter;
    private UserAllRes userAllRes;
    private HotelDetailHbAdapter hotelDetailHbAdapter;
    /**
     * Passed unchanged to HotelSelectTime and OrderInitActivityA, and replaced by the picker's
     * values in setNewDate.
     */
    private int startPoint=0,endPoint=0;
    /**
     * The same list becomes the adapter's data, so the more button can reveal rows hidden here.
     */
    private ArrayList<HotelRoomRes> roomRes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room;
    }
    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        hotelId = bundle.getString("hotel_id");
        serviceId = bundle.getString("ServiceId");
        // The default stay runs from getCurrentTime_Today_1 to getCurrentTime_After, matching the
        // fixed one-night label.
        startDate = DateUtils.getCurrentTime_Today_1();
        endDate = DateUtils.getCurrentTime_After();
        tvStartDate.setText(DateUtils.getMD2(startDate));
        tvEndDate.setText(DateUtils.getMD2(endDate));
        tvTotalDay.setText("共1晚");
        // startPoint is the sum of two DateUtils values and endPoint is the next integer, for the
        // default single night.
        startPoint = DateUtils.getCurrentDayTime() + DateUtils.getCurrentMonthDay();
        endPoint = startPoint+1;
        // The presenter must be attached before any request below, since it sends every result to
        // this view.
        mPresenter = new RoomPresenter();
        mPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        recyclerViewHb.setLayoutManager(manager2);
        //判断用户是否登录
        if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
            tvLogin.setVisibility(View.VISIBLE);
            tvHyQyi.setText("印记会员尊享礼遇");
        } else {
            // For a logged-in user, getUserInfo later hides the login prompt and sets the
            // member-level text.
            String s = CommentUtil.getTime();
            mPresenter.getUserInfo(CommentUtil.getGetSign(s),s,SharedUtil.getString(getActivity(), "userid", ""));
        }
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
            }
        });


        // Reveals all rooms by setting show to 0 on every row, undoing the 1 that getRoom sets
        // past the third, and then hides itself.
        llmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llmore.setVisibility(View.GONE);
                for (int i =0;i<hotelDetailListAdapter.getData().size();i++){
                    hotelDetailListAdapter.getData().get(i).setShow(0);
                }
                hotelDetailListAdapter.notifyDataSetChanged();
            }
        });
        rlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP page only once a user id is stored and member info has arrived,
                // since the level is read from userAllRes.
                if (!SharedUtil.getString(getActivity(), "userid", "").isEmpty()
                        && userAllRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("vipLevel", userAllRes.getVipLevel());
                    UIUtil.toNextActivity(getActivity(), MyVipLevelActivity.class, bundle);
                }
            }
        });

        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("startTime",startDate);
                bundle.putString("endTime",endDate);
                bundle.putInt("startPoint",startPoint);
                bundle.putInt("endPoint",endPoint);
                // The picker is started with request code 1000, and setNewDate expects an Intent
                // carrying startdate, enddate, sPoint and ePoint.
                UIUtil.toNextActivity(getActivity(), HotelSelectTime.class,bundle,1000);
            }
        });


        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a service id the link does nothing.
                if (serviceId!=null ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotelId", hotelId);
                    bundle.putString("serviceId", serviceId);
                    UIUtil.toNextActivity(getActivity(), ServiceActivity.class, bundle);
                }
            }
        });
        // An empty stored id is replaced by "-1", so the request never carries an empty user id.
        String userId = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1"
                : SharedUtil.getString(getActivity(), "userid", "-1");
        HotelTimeSelectRequest htr = new HotelTimeSelectRequest(hotelId, startDate + " 00:00:00",
                endDate + " 00:00:00", userId);
        String time = CommentUtil.getTime();
        // The room sign is built from the same time, hotel, dates and user id that htr carries, so
        // these must match, while the extra-info request uses the general sign from
        // CommentUtil.getGetSign.
        mPresenter.getRoom(getHotelSign(time, endDate + " 00:00:00", hotelId, startDate + " 00:00:00",
                userId), time,htr,Contacts.vs);
        mPresenter.searchHotelExtra(CommentUtil.getGetSign(time),time,hotelId);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void getUserInfo(BaseBean<UserAllRes> response) {
        // Stored for the VIP tap, which needs the level.
        userAllRes = response.getData();
        tvLogin.setVisibility(View.GONE);
        // The member text uses the level name returned by CommonMethod.getVip.
        tvHyQyi.setText("您是"+ CommonMethod.getVip(response.getData().getVipLevel()) +"，本人预订本人入住可享");
    }

    @Override
    public void getRoom(ArrayList<HotelRoomRes> RoomRes) {
        roomRes  = RoomRes;
        if (roomRes!=null){
            // With more than three rooms, rows from index 3 on get show set to 1 and the more
            // button appears; with 5 rooms, rows 3 and 4 are marked and rows 0 to 2 are left as
            // they are.
            if (roomRes.size()>3){
                llmore.setVisibility(View.VISIBLE);
                for (int i=3;i<roomRes.size();i++){
                    roomRes.get(i).setShow(1);
                }
            }else {
                llmore.setVisibility(View.GONE);
            }
        }else {
            llmore.setVisibility(View.GONE);
        }
        // A new adapter and listener replace the old ones on every answer, so any row state held
        // by the old adapter is dropped.
        hotelDetailListAdapter = new HotelDetailListAdapter(R.layout.item_hotel_select,roomRes);
        hotelDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_hotel:
                        // getRoomPic holds comma-separated image URLs, and each becomes a
                        // BannerImg with its index and the total count as text; "a,b" gives
                        // (a,0,"2") and (b,1,"2"), and the viewer opens at the first.
                        List<String> list =  Arrays.asList(hotelDetailListAdapter.getData().get(position).getRoomPic().split(","));
                        List<BannerImg> bannerImgs = new ArrayList<>();
                        for (int k=0;k<list.size();k++){
                            BannerImg b =  new BannerImg(list.get(k),k,""+list.size());
                            bannerImgs.add(b);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        bundle.putSerializable("bigimg", (Serializable) bannerImgs);
                        UIUtil.toNextActivity(getActivity(),BigPhotoActivity.class, bundle);
                        break;
                    case R.id.tv_order:
                        // Ordering only works for status "1", and logged-out users are sent to
                        // login instead. The order screen gets the dates, points, hotel id and the
                        // whole room object.
                        if (hotelDetailListAdapter.getData().get(position).getStatus().equals("1")) {
                            if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                                UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                            } else {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("inTime", startDate);
                                bundle2.putString("outTime", endDate);
                                bundle2.putString("hotelId", hotelId);
                                bundle2.putInt("startPoint",startPoint);
                                bundle2.putInt("endPoint",endPoint);
                                bundle2.putSerializable("HotelRoomRes", hotelDetailListAdapter.getData().get(position));
                                UIUtil.toNextActivity(getActivity(), OrderInitActivityA.class, bundle2);
                            }
                        }
                        break;
                    case R.id.tv_detail:
                        new CenterDetailDialog(getActivity())
                                .builder(hotelDetailListAdapter.getData().get(position))
                                .show();
                        break;
                    case R.id.ll_top:
                        // Views are looked up by position on the recycler, and the arrow icon
                        // follows the price area's new visibility.
                        ImageView imageView = (ImageView)adapter.getViewByPosition( recyclerView,position,R.id.img_top);
                        LinearLayout textView =  (LinearLayout) adapter.getViewByPosition(recyclerView, position, R.id.ll_top);
                        LinearLayout ll_price =  (LinearLayout) adapter.getViewByPosition(recyclerView, position, R.id.ll_price);
                        if(ll_price.getVisibility() == View.VISIBLE) {
                            ll_price.setVisibility(View.GONE);
                            imageView.setBackgroundResource(R.drawable.icon_arrow_down);
                        }else {
                            ll_price.setVisibility(View.VISIBLE);
                            imageView.setBackgroundResource(R.drawable.icon_arrow_t);
                        }
                        String time = CommentUtil.getTime();
                        // Price crawls are requested on every toggle, collapsing included, for
                        // this room and the current start date.
                        mPresenter.selectRoomCrawls(CommentUtil.getGetSign(time),time,hotelDetailListAdapter.getData().get(position).getId(),startDate+" 00:00:00");
                        Log.w(TAG,"查询房型爬取信息");
                        break;
                }
            }
        });
        recyclerView.setAdapter(hotelDetailListAdapter);
    }

    @Override
    public void searchHotelExtra(BaseBean<ArrayList<HotelDetailExtraInfoVos>> response) {
        hotelDetailHbAdapter = new HotelDetailHbAdapter(R.layout.item_hotel_recycler_viewpager,response.getData());
        recyclerViewHb.setAdapter(hotelDetailHbAdapter);
    }

    @Override
    public void selectRoomCrawls(String roomId, String priceDate, BaseBean<ArrayList<RoomCraw>> response) {
        // Empty or null data is ignored, and so is an answer for other dates than the ones shown.
        // Only the first result is stored, on the row of the room it was asked for.
        if (response.getData()!=null && response.getData().size()>0 && priceDate.equals(startDate+" 00:00:00")){
            for (int i = 0; i < hotelDetailListAdapter.getData().size(); i++) {
                // A row whose getRoomCraws() is already set ignores later answers, and
                // notifyItemChanged(i) redraws only the matching row.
                if(hotelDetailListAdapter.getData().get(i).getId().equals(roomId) && hotelDetailListAdapter.getData().get(i).getRoomCraws()==null){
                    hotelDetailListAdapter.getData().get(i).setRoomCraws(response.getData());
                    hotelDetailListAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Commodity types are not used on this tab, so the result is ignored.
     */
    @Override
    public void selectAllCmdType(BaseBean<ArrayList<CommodityTypeListInfo>> response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }


    /**
     * The first parameter is the request time. The sign is the MD5 of "t=", that time, "&",
     * CommentUtil.getSign over the fields in the order endTime, hotelId, startTime, userId, then
     * "&" and a fixed suffix. Changing the order or format of any part changes the sign.
     */
    private String getHotelSign(String sign, String endTime, String hotelId, String startTime, String userId) {
        return MD5Util.md5("t=" + sign + "&" + CommentUtil.getSign("endTime" + endTime + "hotelId" + hotelId
                + "startTime" + startTime + "userId" + userId) + "&YOUR_SIGN_SALT");
    }

    /**
     * Takes the new stay from the picker's extras, with sPoint and ePoint defaulting to 0, and
     * refreshes the labels, counting nights with DateUtils.getCutDay. It then reloads only the
     * rooms; user info and extra info are not fetched again.
     */
    public void setNewDate(@Nullable Intent intents){
        startDate = intents.getStringExtra("startdate");
        endDate = intents.getStringExtra("enddate");
        startPoint = intents.getIntExtra("sPoint",0);
        endPoint = intents.getIntExtra("ePoint",0);
        tvStartDate.setText(DateUtils.getMD2(startDate));
        tvEndDate.setText(DateUtils.getMD2(endDate));
        tvTotalDay.setText("共 " + DateUtils.getCutDay(startDate,endDate) + " 晚");
        String userId = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1"
                : SharedUtil.getString(getActivity(), "userid", "-1");
        HotelTimeSelectRequest htr = new HotelTimeSelectRequest(hotelId, startDate + " 00:00:00",
                endDate + " 00:00:00", userId);
        String time = CommentUtil.getTime();
        mPresenter.getRoom(getHotelSign(time, endDate + " 00:00:00", hotelId, startDate + " 00:00:00",
                userId), time,htr,Contacts.vs);
    }

}
