/*
 * Hosts a four-tab screen (home, orders, messages, mine) inside a pager. The bottom tabs and
 * swipes both change the page, and setTabSelect keeps the tab colors, the icons and mainIndex in
 * step with it. Tapping any tab but the first without a stored "userid" opens the login screen
 * instead. The messages tab first makes sure IM server info is in the saved LoginRes, fetching it
 * through getImIpPort if needed. It then asks for storage permissions, and only when write access
 * is granted does it start the IM client, copy the friend list into the local database and switch
 * tabs. On start it also asks the server for an app update and passes any positive version number
 * to DownloadManager.
 */
package com.obtaren.yinji;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.appupdate.config.UpdateConfiguration;
import com.obtaren.yinji.appupdate.listener.OnButtonClickListener;
import com.obtaren.yinji.appupdate.listener.OnDownloadListener;
import com.obtaren.yinji.appupdate.manager.DownloadManager;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UpdateBean;
import com.obtaren.yinji.bean.UserImLogin;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.home.HomeFragmentA;
import com.obtaren.yinji.im.socket.im.IMSClientBootstrap;
import com.obtaren.yinji.im.ImFragment;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.mine.MineFragmentNew;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.RxScheduler;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.net.ServiceIm;
import com.obtaren.yinji.order.ordertype.OrderTypeFragment;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.NoScollViewPager;
import com.luck.picture.lib.PictureSelector;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivityA extends BaseActivity implements View.OnClickListener, OnButtonClickListener, OnDownloadListener {

    private static final String TAG="MainActivityA";

    @BindView(R.id.viewPager)
    NoScollViewPager viewPager;

    @BindView(R.id.tv_home)
    TextView mTvHome;

    @BindView(R.id.tv_like)
    TextView mTvLike;

    @BindView(R.id.tv_message)
    TextView mTvMessage;


    @BindView(R.id.tv_mine)
    TextView mTvMine;

    @BindView(R.id.img_home)
    ImageView mImgHome;

    @BindView(R.id.img_like)
    ImageView mImgLike;

    @BindView(R.id.img_mine)
    ImageView mImgMine;

    @BindView(R.id.img_message)
    ImageView mImgMessage;

    @BindView(R.id.rl_home)
    View mRlHome;

    @BindView(R.id.rl_like)
    View mRlLike;

    @BindView(R.id.rl_mine)
    View mRlMine;

    @BindView(R.id.rl_message)
    View mRlMessage;

    /**
     * Page and tab currently shown. Only setTabSelect writes it, and onNewIntent compares the
     * incoming "main_index" against it to skip a switch to the page already shown.
     */
    private int mainIndex = 0; // 0：首页 1：订单 2：消息 3：我的

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    private long exitTime =0;
    /**
     * The same instance is placed at pager index 3, so onActivityResult can hand the picked head
     * image to the fragment the user actually sees.
     */
    private  MineFragmentNew mineFragment = new MineFragmentNew();

    /**
     * Rebuilt from scratch on each friend-list response in updateConnet before being inserted into
     * the database.
     */
    private ArrayList<UserInfo> userInfos;

    /**
     * Set in startUpdate from DownloadManager.getInstance; nothing is assigned before the update
     * response arrives.
     */
    private DownloadManager manager;


    @Override
    public void initView() {
        // The add order fixes the page indexes (0 home, 1 orders, 2 IM, 3 mine), and onClick and
        // setTabSelect use the same numbers.
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragmentA());
        list.add(new OrderTypeFragment());
        list.add(new ImFragment());
        list.add(mineFragment);

        // Asks for location, audio, storage and phone-state permissions up front. The results are
        // only logged and nothing below waits for them.
        requestPermision();




        FragmentManager fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 4 and must match the list size, or getItem would index past the end of
                // the list.
                return  4;
            }
        });
        // A limit of 4 covers all three other pages, so once created the fragments are kept
        // instead of being destroyed on each tab switch.
        viewPager.setOffscreenPageLimit(4);

        // Swipes reach setTabSelect through onPageSelected, so the highlighted tab follows the
        // pager. Tab taps set both the pager and the highlight directly.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Shows the page in mainIndex (0 on first creation). setTabSelect is called explicitly
        // because selecting the page already current may not report a page change.
        viewPager.setCurrentItem(mainIndex);
        setTabSelect(mainIndex);
    }

    @Override
    public void initData() {
        getAppUpdate();

    }
    String token="0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_a;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setClick() {
        mRlHome.setOnClickListener(this);
        mRlLike.setOnClickListener(this);
        mRlMine.setOnClickListener(this);
        mRlMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts at 0, so rl_home and any unlisted view both mean the home page.
        int id = 0;
        switch (v.getId()) {
            case R.id.rl_like:
                id = 1;
                break;
            case R.id.rl_message:
                id = 2;
                break;
            case R.id.rl_mine:
                id = 3;
                break;
            default:
                break;
        }

        // Home (id 0) stays open without login. For any other tab, an empty stored "userid" opens
        // the login screen and the current tab is left unchanged.
        if (SharedUtil.getString(this,"userid","").isEmpty() && id != 0) {
            UIUtil.toNextActivity(this, LoginActivityNew.class);
        } else{
            if (id==2){
                // If the saved LoginRes has no server info, or its ip or CIM port is null or
                // empty, IM login runs first to fetch them. getImIpPort then stores them and
                // continues with requestReadWritePermision for the same id.
                if (SharedUtil.getObject(this,LoginRes.class).getServerInfo()==null
                        ||SharedUtil.getObject(this,LoginRes.class).getServerInfo().getIp()==null||SharedUtil.getObject(this,LoginRes.class).getServerInfo().getCimServerPort()==null||SharedUtil.getObject(this,LoginRes.class).getServerInfo().getCimServerPort().isEmpty()||SharedUtil.getObject(this,LoginRes.class).getServerInfo().getIp().isEmpty()){
                    getImIpPort(id);
                }else{
                    requestReadWritePermision(id);
                }
            }else{
                setTabSelect(id);
                viewPager.setCurrentItem(id);
            }
        }

    }




    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        // The "main_index" extra defaults to the current index, so an intent without it changes
        // nothing.
        if (intent != null) {
            int idx = intent.getIntExtra("main_index", mainIndex);
            if (idx != mainIndex) {
                changeTabIndex(idx);
            }
        }
    }

    /**
     * Does nothing while the pager is not bound. Otherwise it moves the pager and the tab
     * highlight together.
     */
    public void changeTabIndex(int id) {
        if (viewPager != null) {
            viewPager.setCurrentItem(id);
            setTabSelect(id);
        }

    }
    /**
     * Resets all four tabs to their normal color and icon, then highlights only the tab at id. An
     * id outside 0..3 leaves every tab unhighlighted but is still stored in mainIndex.
     */
    private void setTabSelect(int id) {
        mainIndex = id;
        clearIcon();
        switch (id) {
            case 0:
                mTvHome.setTextColor(getResources().getColor(R.color.c_FFC0A369));
                mImgHome.setImageResource(R.drawable.icon_sy_c);
                break;
            case 1:
                mTvLike.setTextColor(getResources().getColor(R.color.c_FFC0A369));
                mImgLike.setImageResource(R.drawable.icon_dd_per);
                break;
            case 2:
                mTvMessage.setTextColor(getResources().getColor(R.color.c_FFC0A369));
                mImgMessage.setImageResource(R.drawable.icon_message_pre);
                break;
            case 3:
                mTvMine.setTextColor(getResources().getColor(R.color.c_FFC0A369));
                mImgMine.setImageResource(R.drawable.icon_wd_pre);
                break;
            default:
                break;
        }
    }

    private void clearIcon() {
        mTvHome.setTextColor(getResources().getColor(R.color.c_FF262626));
        mTvLike.setTextColor(getResources().getColor(R.color.c_FF262626));
        mTvMine.setTextColor(getResources().getColor(R.color.c_FF262626));
        mTvMessage.setTextColor(getResources().getColor(R.color.c_FF262626));
        mImgHome.setImageResource(R.drawable.icon_sy);
        mImgLike.setImageResource(R.drawable.icon_dd_nor);
        mImgMessage.setImageResource(R.drawable.icon_message_nor);
        mImgMine.setImageResource(R.drawable.icon_wd_nor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. For example, a press at t=10000 shows the
        // toast and stores 10000. A press at 11500 gives 1500, which is within 2000, so the app
        // exits. A press at 12500 instead gives 2500, so the toast shows again and the timer
        // restarts. Returning true keeps the default back handling from closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().appExit();
                finish();

            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK is handled as a picture-picker result, and only the
        // first picked item is used. The uri comes from the compressed path when the item was
        // compressed, otherwise from the original path. The second argument is always the
        // compressed path.
        if (requestCode == 1000&&resultCode==RESULT_OK) {
            if (PictureSelector.obtainMultipleResult(data).get(0).isCompressed()){
                mineFragment.uploadHeadImg(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()),PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());

            }else{
                mineFragment.uploadHeadImg(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getPath()),PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());

            }


        }
    }


    private void requestPermision(){

        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result per name, each one handled separately by accept
        // below.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.d("permission", permission.name + " is granted.");

                        } else if (permission.shouldShowRequestPermissionRationale){
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d("permission", permission.name + " iis denied..");
                        }

                    }
                });



    }




    private void requestReadWritePermision(final int pos){

        RxPermissions rxPermissions = new RxPermissions(this);
        // Only the WRITE_EXTERNAL_STORAGE result acts, and the other names are ignored. On grant
        // it starts the IM client, syncs the friend list, then switches to tab pos. On any denial
        // the tab does not change, and a permanent denial also shows a toast pointing to the
        // settings page.
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")){
                            if (permission.granted) {
                                // `permission.name` is granted !
                                IMSClientBootstrap.getInstance().init(MainActivityA.this);
                                updateConnet();
                                setTabSelect(pos);
                                viewPager.setCurrentItem(pos);


                            } else if (permission.shouldShowRequestPermissionRationale){
                                Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                                // Denied permission without ask never again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                Log.d("permission", permission.name + " iis denied..");

                                ToastUtil.showMessage(MainActivityA.this,"请去权限设置页面打开相应读写权限");


                            }

                            // Leaves accept for this one emission only; results for the remaining
                            // permissions still arrive.
                            return;
                        }

                    }
                });



    }


    /**
     * 查询 IM 好友列表
     */
    private void updateConnet() {
        // The same timestamp is signed by getGetSign and sent beside the signature, so both values
        // must come from this one call.
        String timeStamp = CommentUtil.getTime();

        RetrofitClient.getInstance().createService(ServiceIm.class).selectRelationByUserId(CommentUtil.getGetSign(timeStamp),
                timeStamp,SharedUtil.getString(this,"userid",""))
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
                    @Override
                    protected void onNextImpl(BaseBean<ArrayList<UserRes>> data) {
                        // Each UserRes becomes a UserInfo carrying the flag true and the current
                        // stored "userid" as owner, and the whole list is inserted in one batch.
                        // An empty data list inserts an empty list.
                        userInfos = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            userInfos.add(new UserInfo(Long.valueOf(data.getData().get(i).getId()),data.getData().get(i).getNick(),true,data.getData().get(i).getImg(),data.getData().get(i).getUserId(),data.getData().get(i).getLabel(),SharedUtil.getString(MainActivityA.this,"userid",""),data.getData().get(i).getUserRemarks()));

                        }
                        UserInfoDaoUtil daoUtil = new UserInfoDaoUtil();
                        daoUtil.insertMultUserInfo(userInfos);
                    }
                });
    }

    /**
     * 获取im ip 端口
     */
    private void getImIpPort(final int pos) {

        // The body signature is computed over the Gson JSON of the same UserImLogin object that is
        // sent, with the same timestamp.
        String timeStamp = CommentUtil.getTime();
        UserImLogin user = new UserImLogin();

        user.setUserId(SharedUtil.getString(this,"userid",""));
        String json = new Gson().toJson(user);

        RetrofitClient.getInstance().createService(ServiceIm.class).imLogin(CommentUtil.getBodySign(json,timeStamp),timeStamp,user, Contacts.vs)
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiSubscriber<BaseBean<LoginRes>>() {
                    @Override
                    protected void onNextImpl(BaseBean<LoginRes> data) {
                        ToastUtil.showMessage(MainActivityA.this,"im登录成功");
                        // Only serverInfo is copied into the saved LoginRes before it is written
                        // back, so its other stored fields are kept. Continuing with the same pos
                        // lets the tab switch resume after the fetch.
                        LoginRes loginRes = SharedUtil.getObject(MainActivityA.this,LoginRes.class);
                        loginRes.setServerInfo(data.getData().getServerInfo());
                        SharedUtil.putObject(MainActivityA.this,loginRes);
                        requestReadWritePermision(pos);

                    }

                    @Override
                    protected void onError() {
                        // On failure only a toast is shown; the tab stays as it was and no
                        // permission request follows.
                        super.onError();
                        ToastUtil.showMessage(MainActivityA.this,"im登录失败");
                    }
                });
    }





    private void getAppUpdate() {
        try {
            String timeStamp = CommentUtil.getTime();



            RetrofitClient.getInstance().createService(ServiceAccount.class).getAppUpdate(CommentUtil.getGetSign(timeStamp),timeStamp,"1")
                    .compose(RxScheduler.Obs_io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiSubscriber<BaseBean<UpdateBean>>() {
                        @Override
                        protected void onNextImpl(BaseBean<UpdateBean> data) {

                            // Any versionNum above 0 starts the update flow. Exceptions thrown
                            // inside this handler or while building the request are caught and
                            // ignored, so a failed update check leaves the screen as it is.
                            final UpdateBean updateBean = data.getData();
                            try {
                                PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                                String versionName = pi.versionName;
                                int versionCode = pi.versionCode;

                                if (updateBean.getVersionNum() > 0) {
                                    startUpdate(updateBean);

                                }

                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    private void startUpdate(UpdateBean updateBean) {

        // isForce equal to 1 makes the upgrade forced, and any other value leaves it optional.
        // Dialog button and download events are sent back to this activity.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出日志
                .setEnableLog(true)
                //下载完成后跳转安装页面
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(updateBean.getIsForce()==1)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this)
                //设置下载过程的监听
                .setOnDownloadListener(this);

        // The APK is saved under a fixed file name, and the server's version number, name,
        // description and url are set before download() starts the process.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("yj_app.apk")
                .setApkUrl(updateBean.getUrl())
                .setSmallIcon(R.mipmap.logo)
                //已是最新版本时提示
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(updateBean.getVersionNum())
                .setApkVersionName(updateBean.getVersionName())
                .setApkDescription(updateBean.getDescription())
                .download();
    }


    /**
     * The download listener callbacks below take no action in this class.
     */
    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {


    }

    @Override
    public void error(Exception e) {
    }

    @Override
    public void cancel() {

    }

    /**
     * Dialog button clicks take no action in this class.
     */
    @Override
    public void onButtonClick(int id) {

    }

}
