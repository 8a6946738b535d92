/*
 * Shows one hotel's KTV section: the room groups come in as two lists plus a contact phone row,
 * with a rotating banner above them. When the fragment becomes visible, initView or
 * setUserVisibleHint asks KtvPresenter for the room groups and the banner, and the answers return
 * through selectDepartmentDetail and getBanner. Both request paths need mPresenter and hotelId,
 * which only initView sets. A chat tap stores the receiver id, avatar and name in fields. If the
 * local database has no friend record, it sends a relation request, and the establishRelation
 * callback later reads those fields to open the chat screen.
 */
package com.obtaren.yinji.hotel.ktv;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.BannerRes;
import com.obtaren.yinji.bean.HotelTypeRes;
import com.obtaren.yinji.bean.TypeRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.hotel.type.OrderTypeInitActivity;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.im.chat.activity.ChatActivityNew;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.RxScheduler;
import com.obtaren.yinji.net.ServiceIm;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.BannerHolderDetailView;
import com.obtaren.yinji.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 酒店kTv包房
 */
public class KtvFrament extends BaseViewMvpFragment<KtvPresenter> implements KtvContract.View {

    @BindView(R.id.tv_type_1)
    TextView tvType_1;
    @BindView(R.id.tv_type_2)
    TextView tvType_2;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView2;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * hotelId comes from the "hotel_id" argument in initView; headImg and nickName are set when a
     * staff chat icon is tapped and read later in establishRelation.
     */
    private String hotelId, headImg, nickName;
    /**
     * Replaced by each getBanner result and may become null; onResume reads its size to decide
     * whether the banner should rotate.
     */
    private ArrayList<BannerRes> bannerRes = new ArrayList<>();
    private KtvAdapter ktvAdapter;
    private KtvRoomAdapter ktvRoomAdapter;
    /**
     * Rebuilt from scratch on every relation refresh and then written to the local user database.
     */
    private ArrayList<UserInfo> userInfos;
    /**
     * The user id of the staff member whose chat icon was tapped last; it becomes the chat target
     * in establishRelation.
     */
    private String mReceiveId;
    /**
     * Shared by the chat tap, showLoading and hideLoading; once created it is reused, so
     * showLoading shows the same dialog again.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_detail_phone)
    LinearLayout llDetailPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ktv;
    }

    /**
     * Fires both requests each time the page becomes visible, so switching back to it reloads the
     * rooms and the banner.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() == null)
                return;
            // One timestamp is used to sign both requests.
            String time = CommentUtil.getTime();
            // The user id falls back to "-1" when the stored value is missing or empty, so a
            // logged-out user sends "-1" and not "".
            String userId = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");
            mPresenter.selectDepartmentDetail(CommentUtil.getGetSign(time), time, hotelId, "2", userId);
            mPresenter.getBanner(CommentUtil.getGetSign(time), time, "3", "2", hotelId);
        }
    }


    /**
     * Reads the hotel id, creates and attaches the presenter, and gives each list a vertical
     * LinearLayoutManager.
     */
    @Override
    protected void initView(View view) {
        hotelId = getArguments().getString("hotel_id");
        mPresenter = new KtvPresenter();
        mPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(manager1);
        // Covers a fragment that is already visible when its view is built, where no later
        // visibility change would start the load.
        if (getUserVisibleHint()) {
            String time = CommentUtil.getTime();
            String userId = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");
            mPresenter.selectDepartmentDetail(CommentUtil.getGetSign(time), time, hotelId, "2", userId);
            mPresenter.getBanner(CommentUtil.getGetSign(time), time, "3", "2", hotelId);
        }
    }

    /**
     * onStart always runs before onResume, so stopping here and restarting in onResume means the
     * banner rotates only when it has more than one page.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null && bannerRes != null && bannerRes.size() > 1) {
            convenientBanner.startTurning();
        }
    }

    /**
     * Walks every group in the response: typeId 1 fills the room list (recyclerView2), typeId 0
     * fills the staff list (recyclerView1), and -1 carries the phone. A group with a null or empty
     * value list hides its title and list. Null data leaves every view unchanged. If two groups
     * share a typeId, the later one wins, because each match builds a new adapter.
     */
    @Override
    public void selectDepartmentDetail(BaseBean<ArrayList<HotelTypeRes>> result) {
        if (result.getData() != null) {
            for (HotelTypeRes hotelTypeRes : result.getData()) {
                if (hotelTypeRes.getTypeId() == 1) {
                    if (hotelTypeRes.getValue() != null && hotelTypeRes.getValue().size() > 0) {
                        tvType_2.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.VISIBLE);
                        tvType_2.setText(hotelTypeRes.getName());
                        ktvRoomAdapter = new KtvRoomAdapter(R.layout.item_ktv_room_2, hotelTypeRes.getValue());
                        // The listener reads rows through the ktvRoomAdapter field, so it always
                        // indexes the adapter that was built last.
                        ktvRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.tv_order://点击预定
                                        // An empty stored user id means nobody is logged in, so
                                        // the tap goes to login and the booking screen is not
                                        // opened.
                                        if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                                            UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            // The booking screen gets the hotel, commodity and
                                            // type ids of the tapped row.
                                            bundle.putString("hotelId", ktvRoomAdapter.getData().get(position).getHotelId());
                                            bundle.putString("commodityInfoId", ktvRoomAdapter.getData().get(position).getId());
                                            bundle.putString("typeId", ktvRoomAdapter.getData().get(position).getTypeId());
                                            UIUtil.toNextActivity(getActivity(), OrderTypeInitActivity.class, bundle);
                                        }
                                        break;
                                    case R.id.img_detail://点击图片
                                        // The image string is split on commas. For example,
                                        // "a.jpg,b.jpg" gives BannerImg("a.jpg", 0, "2") and
                                        // BannerImg("b.jpg", 1, "2"), and the viewer opens at
                                        // index 0.
                                        List<String> urls = Arrays.asList((ktvRoomAdapter.getData().get(position).getCommodityImg().split(",")));
                                        List<BannerImg> list = new ArrayList<>();
                                        for (int i = 0; i < urls.size(); i++) {
                                            list.add(new BannerImg(urls.get(i), i, urls.size() + ""));
                                        }
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("position", 0);
                                        bundle2.putSerializable("bigimg", (Serializable) list);
                                        UIUtil.toNextActivity(getActivity(), BigPhotoActivity.class, bundle2);
                                        break;
                                }
                            }
                        });
                        recyclerView2.setAdapter(ktvRoomAdapter);
                    } else {
                        tvType_2.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                    }
                }
                if (hotelTypeRes.getTypeId() == 0) {
                    if (hotelTypeRes.getValue() != null && hotelTypeRes.getValue().size() > 0) {
                        tvType_1.setVisibility(View.VISIBLE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        tvType_1.setText(hotelTypeRes.getName());
                        ktvAdapter = new KtvAdapter(R.layout.item_yule_2, hotelTypeRes.getValue());
                        ktvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // A chat tap shows the dialog and records the receiver. If the
                                // local database already holds this friend for the current user,
                                // ChatActivity opens at once and the dialog closes. If not, a
                                // relation request with status "0" and empty remarks is signed by
                                // esSign, and the dialog stays open until the presenter calls
                                // hideLoading.
                                switch (view.getId()) {
                                    case R.id.img_chat:
                                        loadingDialog = new LoadingDialog(getActivity());
                                        loadingDialog.show();
                                        mReceiveId = ktvAdapter.getData().get(position).getUserId();
                                        headImg = ktvAdapter.getData().get(position).getWorkAvatar();
                                        nickName = ktvAdapter.getData().get(position).getName();
                                        UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
                                        UserInfo userInfo = userInfoDaoUtil.queryUserInfoByUserId(ktvAdapter.getData().get(position).getUserId(), SharedUtil.getString(getActivity(), "userid", ""));
                                        if (userInfo != null) {//本地数据库有此朋友
                                            Bundle bundle = new Bundle();
                                            bundle.putString("TargetId", ktvAdapter.getData().get(position).getUserId());
                                            UIUtil.toNextActivity(getActivity(), ChatActivity.class, bundle);
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                        } else {//请求建立朋友关系之后跳转聊天界面
                                            UserRelation userRelation = new UserRelation();
                                            userRelation.setRelationRemarks("");
                                            userRelation.setRelationUserId(ktvAdapter.getData().get(position).getUserId());
                                            userRelation.setStatus("0");
                                            userRelation.setUserRemarks("");
                                            userRelation.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
                                            String t = CommentUtil.getTime();
                                            // The values here must match those set on
                                            // userRelation, because esSign signs the same fields
                                            // that the request body carries.
                                            mPresenter.establishRelation(esSign(t, ktvAdapter.getData().get(position).getUserId(), "", "0", SharedUtil.getString(getActivity(), "userid", ""), ""), t, userRelation, Contacts.vs);
                                        }
                                        break;
                                }
                            }
                        });
                        recyclerView1.setAdapter(ktvAdapter);
                    } else {
                        tvType_1.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.GONE);

                    }
                }
                // If the phone string is empty, the row keeps its layout visibility. The click
                // handler reads tvPhone at click time, so it dials whatever text the row shows
                // then.
                if (hotelTypeRes.getTypeId() == -1) {
                    if (!TextUtils.isEmpty(hotelTypeRes.getPhone())) {
                        llDetailPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(hotelTypeRes.getPhone());
                        llDetailPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhones(tvPhone.getText().toString());
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Stores the pages for onResume and shows them with a two-state indicator and a click listener
     * that does nothing. Auto-rotation starts only when there is more than one page. A null or
     * empty result hides the banner.
     */
    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> result) {
        bannerRes = result.getData();
        if (bannerRes != null && bannerRes.size() > 0) {
            convenientBanner.setVisibility(View.VISIBLE);
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public BannerHolderDetailView createHolder(View itemView) {
                            return new BannerHolderDetailView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.banner_detail_new;
                        }
                    }, bannerRes)
                    .setPageIndicator(new int[]{
                            R.drawable.shape_circle_c,
                            R.drawable.shape_circle_u})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });
            if (bannerRes.size() > 1) {
                convenientBanner.startTurning();
            }
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    //建立好友关系
    @Override
    public void establishRelation(BaseBean<String> result) {
        String tt = CommentUtil.getTime();
        RetrofitClient.getInstance().createService(ServiceIm.class)
                .selectRelationByUserId(CommentUtil.getGetSign(tt), tt, SharedUtil.getString(getActivity(), "userid", ""))
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<UserRes>> userInfoBeanBaseBean) {
                        userInfos = new ArrayList<>();
                        // Each relation becomes a UserInfo row flagged true and tagged with the
                        // current user's id. A non-numeric id makes Long.valueOf throw
                        // NumberFormatException.
                        for (int i = 0; i < userInfoBeanBaseBean.getData().size(); i++) {
                            userInfos.add(new UserInfo(Long.valueOf(userInfoBeanBaseBean.getData().get(i).getId()),
                                    userInfoBeanBaseBean.getData().get(i).getNick(), true,
                                    userInfoBeanBaseBean.getData().get(i).getImg(),
                                    userInfoBeanBaseBean.getData().get(i).getUserId(),
                                    userInfoBeanBaseBean.getData().get(i).getLabel(),
                                    SharedUtil.getString(getActivity(), "userid", ""),
                                    userInfoBeanBaseBean.getData().get(i).getUserRemarks()));
                        }

                        UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
                        // Saving these rows lets the next chat tap on the same person find a local
                        // record and skip the relation request.
                        userInfoDaoUtil.insertMultUserInfo(userInfos);
                    }
                });

        Bundle bundle = new Bundle();
        bundle.putString("TargetId", mReceiveId);
        bundle.putString("HeadImg", headImg);
        bundle.putString("NickName", nickName);
        UIUtil.toNextActivity(getActivity(), ChatActivityNew.class, bundle);

    }

    /**
     * Reuses the dialog when one exists; otherwise it creates one first.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
        else {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * The presenter uses this converter so that its subscriptions end at the fragment's
     * ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Joins each field name with its value in alphabetical key order and passes the result to
     * CommentUtil.getSign. It then takes the MD5 of "t=" + t + "&" + that sign + "&" + the fixed
     * suffix. For example, relationUserId "42", status "0", userId "7" and empty remarks give
     * "relationRemarksrelationUserId42status0userId7userRemarks" before getSign.
     */
    private String esSign(String t, String relationUserId, String relationRemarks, String status, String userId, String userRemarks) {
        String s = CommentUtil.getSign(new StringBuilder().append("relationRemarks").append(relationRemarks).append("relationUserId").append(relationUserId).append("status").append(status).append("userId").append(userId).append("userRemarks").append(userRemarks).toString());
        return MD5Util.md5(new StringBuilder().append("t=").append(t).append("&").append(s).append("&YOUR_SIGN_SALT").toString());
    }


    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    public void callPhones(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
