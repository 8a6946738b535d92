/*
 * Shows a hotel's foot-bath page: a banner carousel, a list of bookable items, a horizontal strip
 * of staff photos, a call row, and a chat button for a staff contact. Each time the fragment
 * becomes visible, it builds one timestamp and signature and asks the presenter for the page
 * sections and the banners. The results arrive in selectDepartmentDetail and getBanner, which fill
 * the views. selectDepartmentDetail also stores the contact's id, avatar and name, which the chat
 * click and establishRelation read later. If the contact is not yet in the local user table, the
 * relation is first created on the server and the chat screen then opens.
 */
package com.obtaren.yinji.hotel.footbath;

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

public class FootBathFragment extends BaseViewMvpFragment<FootBathPresenter> implements FootBathContract.View {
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
    @BindView(R.id.im_chat)
    ImageView imgChat;
    @BindView(R.id.ll_detail_phone)
    LinearLayout llDetailPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Rebuilt from scratch on every relation-list response and bulk-inserted into the local user
     * table.
     */
    private ArrayList<UserInfo> userInfos;
    private String hotelId;
    /**
     * User id of the first entry in the type-0 section. While it is empty, the chat button does
     * nothing.
     */
    private String mReceiveId;
    /**
     * Avatar and name of the same contact, set to "" rather than null, and passed on to
     * ChatActivityNew.
     */
    private String headImg;
    private String nickName;
    private FootTsAdapter footTsAdapter;
    private FootImageAdapter footImageAdapter;
    /**
     * Shared by the chat click, showLoading and hideLoading; the chat click replaces it with a
     * fresh dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts as an empty list so onResume can check its size before the first banner response
     * replaces it.
     */
    private ArrayList<BannerRes> bannerRes = new ArrayList<>();

    /**
     * Reloads both sections every time the page turns visible. The call is skipped while the
     * fragment has no activity, because the stored user id and the signature both need it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(getActivity()==null){
                return;
            }
            String timestamp = CommentUtil.getTime();
            String userId;
            // A missing id and a stored empty id both become "-1"; for example "" gives "-1" and
            // "15" stays "15".
            if (SharedUtil.getString(getActivity(), "userid", "-1").isEmpty()) {
                userId = "-1";
            } else {
                userId = SharedUtil.getString(getActivity(), "userid", "-1");
            }
            // Both requests share one timestamp and signature. "3" is sent as the type id here,
            // and as both type and platform for the banner.
            mPresenter.selectDepartmentDetail(CommentUtil.getGetSign(timestamp), timestamp, hotelId, "3", userId);
            mPresenter.getBanner(CommentUtil.getGetSign(timestamp), timestamp, "3", "3", hotelId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_footbath;
    }

    /**
     * Reads hotel_id, attaches a new presenter before any request is made, and sets a vertical
     * list for items and a horizontal list for staff photos.
     */
    @Override
    protected void initView(View view) {
        hotelId = getArguments().getString("hotel_id");
        mPresenter = new FootBathPresenter();
        mPresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView1.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // Repeats the load for a fragment that is already visible when its views are built.
        // hotelId is only known from this point on, so an earlier load from setUserVisibleHint
        // would have sent it as null.
        if (getUserVisibleHint()) {
            String timestamp = CommentUtil.getTime();
            String userId;
            if (SharedUtil.getString(getActivity(), "userid", "-1").isEmpty()) {
                userId = "-1";
            } else {
                userId = SharedUtil.getString(getActivity(), "userid", "-1");
            }
            mPresenter.selectDepartmentDetail(CommentUtil.getGetSign(timestamp), timestamp, hotelId, "3", userId);
            mPresenter.getBanner(CommentUtil.getGetSign(timestamp), timestamp, "3", "3", hotelId);
        }
        imgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click until a section response has set the contact.
                if (TextUtils.isEmpty(mReceiveId)) {
                    return;
                }
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
                // Looks the contact up among the current user's local contacts. A hit opens
                // ChatActivity at once; a miss first creates the relation on the server.
                UserInfo userInfo = userInfoDaoUtil.queryUserInfoByUserId(mReceiveId, SharedUtil.getString(getActivity(), "userid", ""));
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TargetId", mReceiveId);
                    UIUtil.toNextActivity(getActivity(), ChatActivity.class, bundle);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    // Status "0" and empty remarks; the same values are passed to esSign below in
                    // the matching argument slots. Changing a field here means changing its
                    // argument there, or the signature no longer matches the body.
                    UserRelation userRelation = new UserRelation();
                    userRelation.setRelationRemarks("");
                    userRelation.setRelationUserId(mReceiveId);
                    userRelation.setStatus("0");
                    userRelation.setUserRemarks("");
                    userRelation.setUserId(SharedUtil.getString(getActivity(), "userid", ""));
                    String timestamp = CommentUtil.getTime();

                    // The response comes back through establishRelation, which opens the chat.
                    mPresenter.establishRelation(esSign(timestamp, mReceiveId, "", "0", SharedUtil.getString(getActivity(), "userid", ""), ""), timestamp, userRelation, Contacts.vs);
                }
            }
        });
    }

    /**
     * Auto-turning stops on start and is restarted in onResume only when there is more than one
     * banner, so a single banner stays still.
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
        if (convenientBanner != null) {
            //开始自动翻页
            if (bannerRes.size() > 1) {
                convenientBanner.startTurning();
            }
        }
    }

    /**
     * Walks every section and dispatches on its type id: 2 fills the item list, 0 fills the staff
     * strip and the chat contact, and -1 shows the phone row. Other ids are ignored, and null data
     * leaves every view as it was.
     */
    @Override
    public void selectDepartmentDetail(BaseBean<ArrayList<HotelTypeRes>> baseBean) {
        if (baseBean.getData() != null) {
            for (HotelTypeRes hotelTypeRes : baseBean.getData()) {
                if (hotelTypeRes.getTypeId() == 2) {
                    if (hotelTypeRes.getValue() != null && hotelTypeRes.getValue().size() > 0) {
                        tvType_1.setVisibility(View.VISIBLE);
                        recyclerView1.setVisibility(View.VISIBLE);
                        tvType_1.setText(hotelTypeRes.getName());
                        // A new adapter and click listener are built on each response, replacing
                        // the previous ones.
                        footTsAdapter = new FootTsAdapter(R.layout.item_foot_ts_2, hotelTypeRes.getValue());
                        footTsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.img_detail:
                                        // commodityImg holds comma-separated image addresses. For
                                        // example, "a.jpg,b.jpg" gives two BannerImg entries with
                                        // indexes 0 and 1, each carrying the total "2"; the viewer
                                        // opens at position 0.
                                        List<String> bannerRes1 = Arrays.asList(footTsAdapter.getData().get(position).getCommodityImg().split(","));
                                        List<BannerImg> bannerImgs = new ArrayList<>();
                                        for (int i = 0; i < bannerRes1.size(); i++) {
                                            bannerImgs.add(new BannerImg(bannerRes1.get(i), i, bannerRes1.size() + ""));
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", 0);
                                        bundle.putSerializable("bigimg", (Serializable) bannerImgs);
                                        UIUtil.toNextActivity(getActivity(), BigPhotoActivity.class, bundle);
                                        break;
                                    case R.id.tv_order:
                                        // Booking needs a logged-in user; without a stored id, the
                                        // login screen opens instead.
                                        if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                                            UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                                        } else {
                                            Bundle bundle1 = new Bundle();
                                            // Passes the tapped row's hotel id, item id and type
                                            // id to the booking screen.
                                            bundle1.putString("hotelId", footTsAdapter.getData().get(position).getHotelId());
                                            bundle1.putString("commodityInfoId", footTsAdapter.getData().get(position).getId());
                                            bundle1.putString("typeId", footTsAdapter.getData().get(position).getTypeId());
                                            UIUtil.toNextActivity(getActivity(), OrderTypeInitActivity.class, bundle1);
                                        }
                                        break;
                                }
                            }
                        });
                        recyclerView1.setAdapter(footTsAdapter);
                    } else {
                        tvType_1.setVisibility(View.GONE);
                        recyclerView1.setVisibility(View.GONE);
                    }
                }
                if (hotelTypeRes.getTypeId() == 0) {
                    if (hotelTypeRes.getValue() != null && hotelTypeRes.getValue().size() > 0) {
                        // Only the first entry of the section is used: its underling list fills
                        // the strip, and its own user id, avatar and name become the chat contact.
                        // If that entry has no underlings, the strip, the title and mReceiveId all
                        // keep their previous state.
                        if (hotelTypeRes.getValue().get(0).getUnderlingInfos() != null && hotelTypeRes.getValue().get(0).getUnderlingInfos().size() > 0) {
                            tvType_2.setText(hotelTypeRes.getName());
                            tvType_2.setVisibility(View.VISIBLE);
                            recyclerView2.setVisibility(View.VISIBLE);
                            mReceiveId = hotelTypeRes.getValue().get(0).getUserId();
                            headImg = hotelTypeRes.getValue().get(0).getWorkAvatar() == null ? "" : hotelTypeRes.getValue().get(0).getWorkAvatar();
                            nickName = hotelTypeRes.getValue().get(0).getName() == null ? "" : hotelTypeRes.getValue().get(0).getName();
                            footImageAdapter = new FootImageAdapter(R.layout.item_img_detail, hotelTypeRes.getValue().get(0).getUnderlingInfos());
                            footImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.img_person:
                                            // workAvatar is split on commas the same way, so one
                                            // staff member can show several photos.
                                            List<String> bannerRes1 = Arrays.asList(footImageAdapter.getData().get(position).getWorkAvatar().split(","));
                                            List<BannerImg> bannerImgs = new ArrayList<>();
                                            for (int i = 0; i < bannerRes1.size(); i++) {
                                                bannerImgs.add(new BannerImg(bannerRes1.get(i), i, bannerRes1.size() + ""));
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("position", 0);
                                            bundle.putSerializable("bigimg", (Serializable) bannerImgs);
                                            UIUtil.toNextActivity(getActivity(), BigPhotoActivity.class, bundle);
                                            break;
                                    }
                                }
                            });
                            recyclerView2.setAdapter(footImageAdapter);
                        }
                    } else {
                        tvType_2.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                    }
                }
                if (hotelTypeRes.getTypeId() == -1) {
                    // The phone row is shown only for a non-empty number.
                    if (!TextUtils.isEmpty(hotelTypeRes.getPhone())) {
                        llDetailPhone.setVisibility(View.VISIBLE);
                        tvPhone.setText(hotelTypeRes.getPhone());
                        llDetailPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dials whatever number the text view holds at the moment of the
                                // click, which is the last one set.
                                callPhones(tvPhone.getText().toString());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored list with the response data. A null or empty list hides the carousel.
     */
    @Override
    public void getBanner(BaseBean<ArrayList<BannerRes>> baseBean) {
        bannerRes = baseBean.getData();
        if (bannerRes != null && bannerRes.size() > 0) {
            convenientBanner.setVisibility(View.VISIBLE);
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
            // Size 1 shows one static page; size 3, for example, starts auto-turning.
            if (bannerRes.size() > 1) {
                convenientBanner.startTurning();
            }
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the server has created the relation; the response body itself is not read.
     * Fetches the current user's relation list and stores it locally, so the next chat click finds
     * the contact and opens ChatActivity directly. The chat screen opens right away, alongside
     * this fetch.
     */
    @Override
    public void establishRelation(BaseBean<String> baseBean) {
        String timeStamp = CommentUtil.getTime();
        RetrofitClient.getInstance().createService(ServiceIm.class)
                .selectRelationByUserId(CommentUtil.getGetSign(timeStamp), timeStamp, SharedUtil.getString(getActivity(), "userid", ""))
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<UserRes>> userResBaseBean) {
                        userInfos = new ArrayList<>();
                        for (int i = 0; i < userResBaseBean.getData().size(); i++) {
                            // Each relation id is converted with Long.valueOf. Each row is tagged
                            // with the current user's id, the same second key the chat click
                            // passes to queryUserInfoByUserId.
                            UserInfo userInfo = new UserInfo(Long.valueOf(userResBaseBean.getData().get(i).getId()), userResBaseBean.getData().get(i).getNick(), true, userResBaseBean.getData().get(i).getImg(), userResBaseBean.getData().get(i).getUserId(), userResBaseBean.getData().get(i).getLabel(), SharedUtil.getString(getActivity(), "userid", ""), userResBaseBean.getData().get(i).getUserRemarks());
                            userInfos.add(userInfo);
                        }
                        UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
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
     * Reuses the existing dialog if there is one; otherwise it creates one.
     */
    @Override
    public void showLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog = new LoadingDialog(this.getActivity());
            this.loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    /**
     * Gives callers of the BaseView contract a converter that ends their streams when the fragment
     * reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Builds the signature for the relation request. It writes the parameter names in alphabetical
     * order, each followed by its value, runs that through CommentUtil.getSign, and takes the MD5
     * of "t=<time>&<result>&<fixed string>". For example, relationUserId "42", status "0", userId
     * "7" and empty remarks give "relationRemarksrelationUserId42status0userId7userRemarks".
     */
    private String esSign(String time, String relationUserId, String relationRemarks, String status, String userId, String userRemarks) {
        String paramSort = "relationRemarks" + relationRemarks + "relationUserId" + relationUserId + "status" + status
                + "userId" + userId + "userRemarks" + userRemarks;
        String sign1 = CommentUtil.getSign(paramSort);
        String jiyinji = "YOUR_SIGN_SALT";
        String md5Val = MD5Util.md5("t=" + time + "&" + sign1 + "&" + jiyinji);
        return md5Val;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void callPhones(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
