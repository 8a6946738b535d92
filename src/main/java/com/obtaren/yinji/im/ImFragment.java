/*
 * Shows the current user's latest chat records from the local NewestChatRecordDaoUtil store in a
 * RecyclerView, with an empty-state layout when there are none, and rebuilds that list every 5
 * seconds through a Handler runnable. When the fragment is visible, setUserVisibleHint, initView
 * and onResume style the status bar through mImmersionBar and request the related-user count,
 * which is shown in tvNumber and kept in number. Taps on a row, a head, add, contacts and search
 * open other activities. initData starts the loop after removing any pending run, and onDestroy
 * removes it.
 */
package com.obtaren.yinji.im;

import android.arch.lifecycle.Lifecycle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseFragment;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.db.NewestChatRecord;
import com.obtaren.yinji.db.NewestChatRecordDaoUtil;
import com.obtaren.yinji.im.addfriend.AddFriendActivity;
import com.obtaren.yinji.im.changenick.ChangeNickActivity;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.im.contract.ContactActivity;
import com.obtaren.yinji.im.search.SearchMessage;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.RxScheduler;
import com.obtaren.yinji.net.ServiceIm;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class ImFragment extends BaseFragment {

    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rl_lxr)
    RelativeLayout rlLxr;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private ImFragmentAdapter imFragmentAdapter;
    /**
     * Count of related users from the last selRelation reply; reset to 0 at each request and sent
     * as "Number" by the contacts listener set in initData.
     */
    private int number = 0;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * fragment; it drives the refresh loop.
     */
    private Handler handler = new Handler();
    /**
     * Each run reloads the list through refresh and then reposts itself 5000 ms later, so once
     * started it repeats every 5 seconds until its callbacks are removed.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            update();
            handler.postDelayed(this, 5000);
        }

        void update() {
            //刷新msg的内容
            refresh();
        }
    };

    /**
     * When the fragment becomes visible, resets and reapplies the status bar style and rebuilds
     * the whole screen through initData; becoming hidden does nothing here, and nothing happens
     * while mImmersionBar is null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mImmersionBar != null) {
            // On API 23 (M) and later the bar is white with dark font; earlier versions get a
            // black bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mImmersionBar.reset().fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                        .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                        .init();
            } else {
                mImmersionBar.reset().statusBarColor(R.color.black)//必须设置状态栏颜色
                        .fitsSystemWindows(true)//必须设置true,且不能指定heightDp或heightPx
                        .init();
            }
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    /**
     * Runs the same styling and initData as setUserVisibleHint, but only if the fragment is
     * already marked visible when its view is set up, and without calling reset first.
     */
    @Override
    protected void initView(View view) {
        if (getUserVisibleHint() && mImmersionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mImmersionBar.fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                        .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                        .init();
            } else {
                mImmersionBar.statusBarColor(R.color.black)//必须设置状态栏颜色
                        .fitsSystemWindows(true)//必须设置true,且不能指定heightDp或heightPx
                        .init();
            }
            initData();
        }
    }

    /**
     * Refreshes the related-user count, loads the saved chat records for the current user into a
     * new adapter, wires the item and header click listeners, and restarts the 5-second refresh
     * loop. Calling it again replaces the adapter and listeners rather than adding to them.
     */
    private void initData() {
        getSelNumber();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Records are looked up by the user id read through SharedUtil under the "userid" key.
        List<NewestChatRecord> chatRecordList = new NewestChatRecordDaoUtil().queryAll(SharedUtil.getString(getActivity(), "userid", ""));
        // A null or empty result shows the empty-state layout; one or more records hide it.
        if(chatRecordList!=null&&chatRecordList.size()>0){
            llEmpty.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        imFragmentAdapter = new ImFragmentAdapter(R.layout.item_im_detail, chatRecordList);
        recyclerView.setAdapter(imFragmentAdapter);
        imFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_head:
                        //用户详情
                        Bundle bundle = new Bundle();
                        // The tapped row's position indexes the adapter's current data, and its
                        // msgGroupId is passed as "UserId"; only taps on img_head are handled.
                        bundle.putString("UserId", imFragmentAdapter.getData().get(position).getMsgGroupId());
                        UIUtil.toNextActivity(getActivity(), ChangeNickActivity.class,bundle);
                        break;
                }
            }
        });
        imFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //聊天记录
                Bundle bundle = new Bundle();
                // Tapping elsewhere on a row opens the chat, with the same msgGroupId sent as
                // "TargetId".
                bundle.putString("TargetId", imFragmentAdapter.getData().get(position).getMsgGroupId());
                UIUtil.toNextActivity(getActivity(), ChatActivity.class,bundle);
            }
        });
        //<editor-fold desc="添加好友">
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加好友
                UIUtil.toNextActivity(getActivity(), AddFriendActivity.class);
            }
        });
        //</editor-fold>

        //<editor-fold desc="通讯录">
        rlLxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the count held at tap time, so it is 0 until a selRelation reply with
                // users has arrived.
                bundle.putInt("Number", number);
                //通讯录
                UIUtil.toNextActivity(getActivity(), ContactActivity.class, bundle);
            }
        });
        //</editor-fold>

        //<editor-fold desc="搜索好友和聊天信息">
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), SearchMessage.class);

            }
        });
        //</editor-fold>

        // keep a single refresh loop running
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    //<editor-fold desc="刷新">
    private void refresh() {
        List<NewestChatRecord> chatRecordList = new NewestChatRecordDaoUtil().queryAll(SharedUtil.getString(getActivity(),
                "userid", ""));
        if(chatRecordList!=null&&chatRecordList.size()>0){
            llEmpty.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter listeners belong to the replaced adapter, so they are set again on each new
        // one.
        imFragmentAdapter = new ImFragmentAdapter(R.layout.item_im_detail, chatRecordList);
        recyclerView.setAdapter(imFragmentAdapter);
        imFragmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_head:
                        //用户详情
                        Bundle bundle = new Bundle();
                        bundle.putString("UserId", imFragmentAdapter.getData().get(position).getMsgGroupId());
                        UIUtil.toNextActivity(getActivity(), ChangeNickActivity.class,bundle);
                        break;
                }
            }
        });
        imFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //聊天记录
                Bundle bundle = new Bundle();
                bundle.putString("TargetId", imFragmentAdapter.getData().get(position).getMsgGroupId());
                UIUtil.toNextActivity(getActivity(), ChatActivity.class,bundle);
            }
        });
        //<editor-fold desc="添加好友">
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加好友
                UIUtil.toNextActivity(getActivity(), AddFriendActivity.class);
            }
        });
        //</editor-fold>

        //<editor-fold desc="通讯录">
        rlLxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通讯录
                UIUtil.toNextActivity(getActivity(), ContactActivity.class);
            }
        });
        //</editor-fold>


        //<editor-fold desc="搜索好友和聊天信息">
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), SearchMessage.class);

            }
        });
        //</editor-fold>
    }

    //</editor-fold>

    @Override
    public void onResume() {
        // Reapplies the status bar only when visible and refreshes the relation count; the chat
        // list itself is left to the refresh loop.
        super.onResume();
        if (getUserVisibleHint() && mImmersionBar != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mImmersionBar.reset().fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                        .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                        .init();
            } else {
                mImmersionBar.reset().statusBarColor(R.color.black)//必须设置状态栏颜色
                        .fitsSystemWindows(true)//必须设置true,且不能指定heightDp或heightPx
                        .init();
            }
            getSelNumber();
        }
    }

    /**
     * Fetches related users for the current user, with a sign computed from the same time value
     * that is sent alongside it, and shows how many there are on tvNumber.
     */
    private void getSelNumber() {
        // Reset first so that a reply that never arrives or is empty leaves the count at 0.
        number = 0;
        final String time = CommentUtil.getTime();
        // The subscription is disposed at ON_DESTROY, so replies arriving after that are not
        // delivered to the views.
        RetrofitClient.getInstance().createService(ServiceIm.class).selRelation(CommentUtil.getGetSign(time), time, SharedUtil.getString(getActivity(), "userid", ""))
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                //自动取消订阅
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<UserRes>> userRes) {
                        // A non-empty list shows its size, e.g. three users give "3" in tvNumber
                        // and number = 3; a null reply, null data or empty list hides the badge.
                        if (userRes != null && userRes.getData() != null && userRes.getData().size() != 0) {
                            tvNumber.setVisibility(View.VISIBLE);
                            tvNumber.setText(userRes.getData().size() + "");
                            number = userRes.getData().size();
                        } else {
                            tvNumber.setVisibility(View.GONE);
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Removes the pending runnable so the 5-second loop stops and no refresh runs after the
        // fragment is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
