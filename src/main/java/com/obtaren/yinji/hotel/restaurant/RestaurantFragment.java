/*
 * Shows one hotel's restaurant page: a banner carousel, two commodity lists, a staff chat button
 * and a phone row, filled from two signed requests made through RestaurantPresenter.
 * setUserVisibleHint sends the requests when the fragment becomes visible, and initView sends them
 * when it is visible already. Their replies arrive in getBanner and selectDepartmentDetail. The
 * chat button uses the staff receiver that selectDepartmentDetail stores: a receiver found in the
 * local contact store opens ChatActivity directly, otherwise the relation is created on the server
 * and its reply refreshes the local contacts and opens ChatActivityNew.
 */
package com.obtaren.yinji.hotel.restaurant;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class RestaurantFragment extends BaseViewMvpFragment<RestaurantPresenter> implements RestaurantContract.View {

    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.tv_type_2)
    TextView tvType2;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView2;
    @BindView(R.id.im_chat)
    ImageView imgChat;
    @BindView(R.id.ll_detail_phone)
    LinearLayout llDetailPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Read from the "hotel_id" argument in initView and sent with both page requests.
     */
    private String hotelId;
    private HorListAdapter horListAdapter;
    private VerListAdapter verListAdapter;
    /**
     * Starts as an empty list so onResume can check its size before any banner reply; getBanner
     * replaces it with the reply's list.
     */
    private ArrayList<BannerRes> bannerRes = new ArrayList<>();
    /**
     * Set from the first staff entry of a typeId 0 section; while it is null or empty the chat
     * button does nothing, and the two fields below go to ChatActivityNew with it.
     */
    private String mReceiveId;
    private String headImg;
    private String nickName;
    private LoadingDialog loadingDialog;
    private boolean isFirst = true;
    /**
     * Rebuilt from the relation list fetched after establishRelation and written to the local
     * contact store.
     */
    private ArrayList<UserInfo> userInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grandount;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before the fragment is attached there is no activity to read preferences from, so
            // the requests are left to initView.
            if (getActivity() == null){return;}
            String LocalTimestamp = CommentUtil.getTime();
            // A user id that is stored but empty becomes "-1", the same value used when none is
            // stored.
            String userId = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");
            // Arguments follow the contract's order, so hotelId fills the vs slot and "4" the
            // commodityTypeInfoId slot.
            mPresenter.selectDepartmentDetail(CommentUtil.getGetSign(LocalTimestamp), LocalTimestamp, hotelId, "4", userId);
            // Here "3" fills vs, "4" the catalog and hotelId the objectId; both requests share one
            // timestamp and sign.
            mPresenter.getBanner(CommentUtil.getGetSign(LocalTimestamp), LocalTimestamp, "3", "4", hotelId);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Precondition: the fragment's arguments must carry "hotel_id", because it is read here
        // without a check.
        hotelId = getArguments().getString("hotel_id");
        mPresenter = new RestaurantPresenter();
        // The presenter must be attached before the first request below, because its replies are
        // delivered to this fragment as the View.
        mPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(manager);
        // The vertical list does not scroll by itself and leaves scrolling to the page that
        // contains it.
        recyclerView1.setNestedScrollingEnabled(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        // The second list scrolls sideways.
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(manager1);

        // Covers a fragment that was already visible before its views existed, so the first data
        // still loads.
        if (getUserVisibleHint()) {
            String LocalTimestamp = CommentUtil.getTime();
            String userId = SharedUtil.getString(getActivity(), "userid", "-1").isEmpty() ? "-1" : SharedUtil.getString(getActivity(), "userid", "-1");
            mPresenter.selectDepartmentDetail(CommentUtil.getGetSign(LocalTimestamp), LocalTimestamp, hotelId, "4", userId);
            mPresenter.getBanner(CommentUtil.getGetSign(LocalTimestamp), LocalTimestamp, "3", "4", hotelId);
        }
        imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until selectDepartmentDetail has found a staff entry.
                if (TextUtils.isEmpty(mReceiveId)) {
                    return;
                }
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                // Looks the receiver up in the local contact store under the current user's id: a
                // hit opens ChatActivity at once, and a miss asks the server to create the
                // relation first.
                UserInfo userInfo = new UserInfoDaoUtil().queryUserInfoByUserId(mReceiveId, SharedUtil.getString(getActivity(), "userid",""));
                if(userInfo != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("TargetId",mReceiveId);
                    UIUtil.toNextActivity(getActivity(),ChatActivity.class,bundle);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }else {
                    // The relation is sent with status "0" and empty remarks, and esSign below is
                    // built from exactly these values, so both must change together.
                    UserRelation userRelation = new UserRelation();
                    userRelation.setRelationRemarks("");
                    userRelation.setRelationUserId(mReceiveId);
                    userRelation.setStatus("0");
                    userRelation.setUserRemarks("");
                    userRelation.setUserId(SharedUtil.getString(getActivity(),"userid", ""));
                    String LocalTimestamp = CommentUtil.getTime();
                    // The reply arrives in establishRelation, which opens ChatActivityNew.
                    mPresenter.establishRelation(esSign(LocalTimestamp,mReceiveId,"","0",SharedUtil.getString(getActivity(),"userid", ""), ""), LocalTimestamp, userRelation, Contacts.vs);
                }
            }
        });
    }

    // Signature for the establishRelation request
    private String esSign(String LocalTimestamp, String relationUserId, String relationRemarks, String status, String userId, String userRemarks) {
        // Returns the md5 of "t=" plus the timestamp, then "&", then CommentUtil.getSign over the
        // five fields written as name-value pairs in alphabetical name order, then "&" and a fixed
        // trailing constant. For relationUserId "42", status "0", userId "7" and empty remarks,
        // getSign receives "relationRemarksrelationUserId42status0userId7userRemarks".
        return MD5Util.md5(("t=" + LocalTimestamp + "&" + (CommentUtil.getSign("relationRemarks" + relationRemarks + "relationUserId" + relationUserId + "status" + status + "userId" + userId + "userRemarks" + userRemarks))) + "&SIGN_SALT_PLACEHOLDER");
    }

    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> bean) {
        bannerRes = bean.getData();
        // A null or empty list hides the carousel instead of showing it with no pages.
        if (bannerRes != null && bannerRes.size() > 0) {
            convenientBanner.setVisibility(View.VISIBLE);
            // Pages are drawn by BannerHolderDetailView from the banner_detail_new layout, under a
            // centered two-drawable page indicator; tapping a page does nothing.
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public BannerHolderDetailView createHolder(View itemView) {
                    return new BannerHolderDetailView(itemView);
                }
                @Override
                public int getLayoutId() {
                    return R.layout.banner_detail_new;
                }
            }, bannerRes).setPageIndicator(new int[]{R.drawable.shape_circle_c, R.drawable.shape_circle_u}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    });
            // A single banner never auto-turns, so it stays still instead of cycling back to
            // itself.
            if (bannerRes.size() > 1) {
                convenientBanner.startTurning();
            }
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-turning stops when the fragment starts; onResume, which follows, restarts it only
        // when there is more than one banner. The null check covers calls made while no view is
        // bound.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same more-than-one-page rule as getBanner.
        if (convenientBanner != null && bannerRes.size()>1) {
            convenientBanner.startTurning();
        }
    }

    @Override
    public void selectDepartmentDetail(BaseBean<ArrayList<HotelTypeRes>> bean) {
        // The typeId of each entry picks its section: 4 fills the first list, 3 the second, 0 names
        // the staff member to chat with, and -1 carries the phone number. An entry with an empty
        // value list hides its section. A section with no matching entry keeps its current
        // visibility.
        if (bean.getData() != null) {
            for (HotelTypeRes res : bean.getData()) {
                if (res.getTypeId() == 4) {
                    if (res.getValue() != null && res.getValue().size() > 0) {
                        tvType1.setText(res.getName());
                        recyclerView1.setVisibility(View.VISIBLE);
                        tvType1.setVisibility(View.VISIBLE);
                        // Each reply builds a new adapter. The listener below reads the
                        // horListAdapter field, so after a later reply it reads the newest list.
                        horListAdapter = new HorListAdapter(R.layout.item_cy_ver_2, res.getValue());
                        horListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.img_pic:
                                        // commodityImg is split on commas: "a,b,c" gives three
                                        // BannerImg entries at indexes 0 to 2, and each one
                                        // carries the total "3" as a string.
                                        List<String> picList = Arrays.asList(horListAdapter.getData().get(position).getCommodityImg().split(","));
                                        List<BannerImg> picLists = new ArrayList<>();
                                        for (int i = 0; i < picList.size(); i++) {
                                            String imgUrl = picList.get(i);
                                            BannerImg img = new BannerImg(imgUrl, i, picList.size() + "");
                                            picLists.add(img);
                                        }
                                        Bundle bundle = new Bundle();
                                        // The image viewer opens at the first image, whichever one
                                        // was tapped.
                                        bundle.putInt("position", 0);
                                        bundle.putSerializable("bigimg", (Serializable) picLists);
                                        UIUtil.toNextActivity(getActivity(), BigPhotoActivity.class, bundle);
                                        break;
                                    case R.id.tv_order:
                                        // Ordering needs a stored user id; without one the login
                                        // screen opens instead.
                                        if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                                            UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                                        } else {
                                            Bundle bundle_1 = new Bundle();
                                            // OrderTypeInitActivity receives the item's hotel id,
                                            // its id as commodityInfoId, and its typeId.
                                            bundle_1.putString("hotelId", horListAdapter.getData().get(position).getHotelId());
                                            bundle_1.putString("commodityInfoId", horListAdapter.getData().get(position).getId());
                                            bundle_1.putString("typeId", horListAdapter.getData().get(position).getTypeId());
                                            UIUtil.toNextActivity(getActivity(), OrderTypeInitActivity.class, bundle_1);
                                        }
                                        break;
                                }
                            }
                        });
                        recyclerView1.setAdapter(horListAdapter);
                    } else {
                        recyclerView1.setVisibility(View.GONE);
                        tvType1.setVisibility(View.GONE);
                    }
                }
                if (res.getTypeId() == 3) {
                    if (res.getValue() != null && res.getValue().size() > 0) {
                        tvType2.setText(res.getName());
                        tvType2.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.VISIBLE);
                        verListAdapter = new VerListAdapter(R.layout.item_cy_hor_2, res.getValue());
                        // Only img_detail taps are handled for this list; it has no order action.
                        verListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.img_detail:
                                        List<String> picList = Arrays.asList(verListAdapter.getData().get(position).getCommodityImg().split(","));
                                        List<BannerImg> picLists = new ArrayList<>();
                                        for (int i = 0; i < picList.size(); i++) {
                                            String imgUrl = picList.get(i);
                                            BannerImg img = new BannerImg(imgUrl, i, picList.size() + "");
                                            picLists.add(img);
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 0);
                                        bundle.putSerializable("bigimg", (Serializable) picLists);
                                        UIUtil.toNextActivity(getActivity(), BigPhotoActivity.class, bundle);
                                        break;
                                }
                            }
                        });
                        recyclerView2.setAdapter(verListAdapter);
                    } else {
                        tvType2.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                    }
                }
                if (res.getTypeId() == 0 && res.getValue() != null && res.getValue().size() > 0) {
                    // The first staff entry is the chat receiver; a null avatar or name becomes "".
                    mReceiveId = res.getValue().get(0).getUserId();
                    headImg = res.getValue().get(0).getWorkAvatar() == null ? "" : res.getValue().get(0).getWorkAvatar();
                    nickName = res.getValue().get(0).getName() == null ? "" : res.getValue().get(0).getName();
                }

                // The phone row is shown only for a non-empty number; otherwise it keeps its
                // current visibility.
                if (res.getTypeId() == -1) {
                    if (!TextUtils.isEmpty(res.getPhone())) {
                        llDetailPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(res.getPhone());
                        llDetailPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dials the number the row shows when it is tapped.
                                callPhones(tvPhone.getText().toString());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void establishRelation(BaseBean<String> bean) {
        // The reply's content is not read. The current user's relation list is fetched again and
        // saved locally, and the chat opens right away.
        String LocalTimestamp = CommentUtil.getTime();
        RetrofitClient.getInstance().createService(ServiceIm.class).selectRelationByUserId(CommentUtil.getGetSign(LocalTimestamp), LocalTimestamp, SharedUtil.getString(getActivity(), "userid", ""))
                .compose(RxScheduler.<BaseBean<ArrayList<UserRes>>>Obs_io_main())
                .as(AutoDispose.<BaseBean<ArrayList<UserRes>>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<UserRes>> bean) {
                        // Each UserRes becomes a UserInfo keyed by its numeric id and tagged with
                        // the current user's id, the same id the chat button passes as its second
                        // lookup key.
                        userInfos = new ArrayList<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            UserInfo userInfo = new UserInfo(Long.valueOf(bean.getData().get(i).getId()),
                                    bean.getData().get(i).getNick(),
                                    true,
                                    bean.getData().get(i).getImg(),
                                    bean.getData().get(i).getUserId(),
                                    bean.getData().get(i).getLabel(),
                                    SharedUtil.getString(getActivity(), "userid", ""),
                                    bean.getData().get(i).getUserRemarks());
                            userInfos.add(userInfo);
                        }
                        new UserInfoDaoUtil().insertMultUserInfo(userInfos);
                    }
                });

        // The chat opens at once, before the contact refresh above has finished.
        Bundle bundle = new Bundle();
        bundle.putString("TargetId", mReceiveId);
        bundle.putString("HeadImg", headImg);
        bundle.putString("NickName", nickName);
        UIUtil.toNextActivity(getActivity(), ChatActivityNew.class, bundle);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        // Reuses any existing dialog, including the one the chat button created, instead of
        // stacking a second one.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests bound with this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void callPhones(String telphone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telphone);
        intent.setData(data);
        startActivity(intent);
    }
}
