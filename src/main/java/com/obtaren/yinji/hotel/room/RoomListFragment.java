/*
 * Shows a list of categories fetched for one hotel as pages under a tab strip. initView reads
 * hotel_id and classId from the fragment arguments, creates and attaches a RoomPresenter, and asks
 * it for the category list with a fresh timestamp and its signature. The presenter answers through
 * selectAllCmdType, which builds one ClassListFragment per category and installs the pager
 * adapter. Views are bound in onCreateView and released in onDestroyView, and network
 * subscriptions are disposed at ON_DESTROY.
 */
package com.obtaren.yinji.hotel.room;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePagerFragment;
import com.obtaren.yinji.base.BaseViewMvpFragment;
import com.obtaren.yinji.base.RoomCraw;
import com.obtaren.yinji.bean.CommodityTypeListInfo;
import com.obtaren.yinji.bean.HotelDetailExtraInfoVos;
import com.obtaren.yinji.bean.HotelRoomRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.hotel.fragment.ClassListFragment;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.widget.ViewPagerSlide;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends BaseViewMvpFragment<RoomPresenter> implements RoomContract.View {

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getRoom(ArrayList<HotelRoomRes> data) {

    }

    @Override
    public void getUserInfo(BaseBean<UserAllRes> baseBean) {

    }

    @Override
    public void searchHotelExtra(BaseBean<ArrayList<HotelDetailExtraInfoVos>> baseBean) {

    }

    @Override
    public void selectRoomCrawls(String roomId, String priceDate, BaseBean<ArrayList<RoomCraw>> baseBean) {

    }

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.hotel_viewPager)
    ViewPagerSlide viewPager;
    private String hotelId;
    private int serviceId;
    /**
     * Assigned in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    protected void initView(View mRootView) {
        // The fragment must be created with an arguments Bundle; classId falls back to 0 when
        // absent.
        Bundle arguments = getArguments();
        hotelId = arguments.getString("hotel_id");
        serviceId = arguments.getInt("classId", 0);
        mPresenter = new RoomPresenter();
        mPresenter.attachView(this);
        // The signature is computed from this same timestamp, and both are sent together in the
        // request.
        String time = CommentUtil.getTime();
        // serviceId goes out as a string, so 3 becomes "3".
        mPresenter.selectAllCmdType(CommentUtil.getGetSign(time), time, hotelId,"" + serviceId);
    }

    @Override
    public void selectAllCmdType(BaseBean<ArrayList<CommodityTypeListInfo>> baseBean) {
        // The response can arrive after onDestroyView has cleared the bindings; returning here
        // keeps the code below from touching a null pager.
        if (viewPager == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // Pages and titles are added in the same order, so index i of one matches index i of the
        // other. A null data list leaves both lists empty, which gives a pager with no pages.
        if (baseBean.getData() != null) {
            for (int i = 0; i < baseBean.getData().size(); i++) {
                fragments.add(getRoomFragment(hotelId, baseBean.getData().get(i).getClassCode()));
                titleList.add(baseBean.getData().get(i).getClassName());
            }
            // no categories: fall back to a single default page
            if (baseBean.getData().size()==0){
                // The fallback page requests supcode 1 and shows the title "1"; because it is the
                // only page, the tab strip is hidden below.
                fragments.add(getRoomFragment(hotelId, 1));
                titleList.add("1");
            }
        }
        String[] titles = new String[titleList.size()];
        titleList.toArray(titles);
        // With zero or one page there is nothing to switch between, so the tabs are hidden, but
        // the adapter is still installed.
        if (fragments.size() < 2) {
            tabLayout.setVisibility(View.GONE);
        }
        // The adapter captures the fragments list, which is not changed afterwards, so getCount
        // stays fixed for this adapter.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // Keeps up to four pages on each side of the current one created instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager, titles);
    }

    /**
     * Each page receives the hotel id, this fragment's own serviceId field as classId and the
     * category code as supcode. For example, code 2 with serviceId 5 gives classId 5 and supcode
     * 2.
     */
    private BasePagerFragment getRoomFragment(String hotelId, int code) {
        BasePagerFragment fragment = new ClassListFragment();
        Bundle optFromBundle = new Bundle();
        optFromBundle.putString("hotel_id", hotelId);
        optFromBundle.putInt("classId", serviceId);
        optFromBundle.putInt("supcode", code);
        fragment.setArguments(optFromBundle);
        return fragment;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions made through the presenter are disposed when this fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView so that the returned view exists; it fills
        // tabLayout and viewPager.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why selectAllCmdType checks viewPager for null.
        unbinder.unbind();
    }
}
