/*
 * Shows the signed-in user's profile page and lets the user change the avatar, open related
 * screens and log out. Whenever the page is resumed or becomes visible, it asks the presenter for
 * user info, and the getUserInfo callback fills the views and caches the result in userAllRes and
 * SharedUtil. Changing the avatar takes three steps in order: upload the file, then save the
 * returned file name on the user record, then fetch the user info again. Each request is signed
 * with an MD5 of a fresh timestamp, and the stored "userid" preference identifies the user.
 */
package com.obtaren.yinji.mine;

import android.arch.lifecycle.Lifecycle;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpFragment;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.login.LoginActivity;
import com.obtaren.yinji.mine.feedback.FeedBackActivity;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.mine.persondata.PersonDataActivity;
import com.obtaren.yinji.mine.setting.SettingActivity;
import com.obtaren.yinji.mine.signin.SignInActivity;
import com.obtaren.yinji.mine.yxk.YxkActivity;
import com.obtaren.yinji.utils.AppManager;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.img_head)
    RoundedImageView rounHead;
    @BindView(R.id.tv_name)
    TextView textName;
    @BindView(R.id.ll_yxk)
    LinearLayout llYxk;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.img_sign_in)
    ImageView imgSignIn;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_yxk)
    TextView tvYxk;
    @BindView(R.id.img_head_bg)
    ImageView imgheadBg;
    @BindView(R.id.tv_guoqi)
    TextView tvGuoqi;
    /**
     * Latest user data from getUserInfo. It stays null until the first response with non-null data
     * arrives, so the card-balance clicks and the avatar saved at logout depend on it.
     */
    private UserAllRes userAllRes;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView(View view) {
        // The status bar is set up only when the fragment is visible and the immersion bar exists;
        // onResume and setUserVisibleHint repeat this for later visibility changes.
        if (getUserVisibleHint()&&mImmersionBar!=null) {
            mImmersionBar
                    .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                    .flymeOSStatusBarFontColor(R.color.black) ////修改flyme OS状态栏字体颜色
                    .init();
        }

        // The presenter is created and attached here, before any click can fire, because the
        // listeners and view callbacks below all go through mPresenter.
        mPresenter=new MinePresenter();
        mPresenter.attachView(this);
        setClick();
    }

    /**
     * Rx streams bound through this converter are disposed when the fragment reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    private void setClick(){
        rounHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 storage access is a runtime permission, so the picker opens only
                // once both read and write are granted. Otherwise a request goes out with code
                // 1000, and this click does not open the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //检查读写存储权限是否被授权
                    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                        selectImage();
                    } else {
                        //没有授权，编写申请权限代码
                        EasyPermissions.requestPermissions(getActivity(), "选择图片需要读写sd卡的权限",
                                1000, perms);
                    }
                } else {
                    selectImage();
                }
            }
        });

        textName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), PersonDataActivity.class);
            }
        });

        llYxk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The balance screen needs the balance from the last user-info response, so taps
                // before that response arrives do nothing.
                if (userAllRes==null) {
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("yxk_number",userAllRes.getHotelBalance());
                UIUtil.toNextActivity(getActivity(), YxkActivity.class,bundle);
            }
        });

        imgSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), SignInActivity.class);
            }
        });

        rlPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), PersonDataActivity.class);
            }
        });

        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), SettingActivity.class);
            }
        });

        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(getActivity(), FeedBackActivity.class);
            }
        });

        llIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // Type 0 is passed to the points-detail screen; the bundle key "type" must match
                // what that screen reads.
                bundle.putInt("type",0);
                UIUtil.toNextActivity(getActivity(), IntegralDetailActivity.class,bundle);
            }
        });

        llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userAllRes==null) {
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("yxk_number",userAllRes.getHotelBalance());
                UIUtil.toNextActivity(getActivity(), YxkActivity.class,bundle);


            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });


    }

    @Override
    public void getUserInfo(BaseBean<UserAllRes> userRes) {
        // A response with null data leaves every view and the cached userAllRes unchanged.
        if (userRes.getData()!=null){
            userAllRes=userRes.getData();
            // The avatar is loaded only for a non-empty value, so a missing avatar keeps whatever
            // image the view already shows.
            if (userRes.getData().getAvatar()!=null&&!userRes.getData().getAvatar().isEmpty()){
                Glide.with(getActivity()).load(CommonMethod.checkUrl(userRes.getData().getAvatar())).into(rounHead);
            }

            // The nickname falls back to an empty string, while points and balance are passed to
            // setText as returned.
            textName.setText(userRes.getData().getNickName()!=null?userRes.getData().getNickName():"");
            tvJifen.setText(userRes.getData().getPoint());
            tvYxk.setText(userRes.getData().getHotelBalance());
            // The expiring-points count is placed inside a fixed Chinese sentence; for example, 30
            // gives "有30积分即将过期".
            tvGuoqi.setText("有"+userRes.getData().getExpirePoint()+"积分即将过期");
            // The whole user object is also saved to shared preferences, so other screens can read
            // it without a new request.
            SharedUtil.putObject(getActivity(),userAllRes);

        }
    }


    /**
     * This is the second avatar step, run after the upload returns. It puts the server-side file
     * name on a UserVo for the stored user id and asks the presenter to save it, signed with
     * getSignImage.
     */
    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> fileNameRes) {
        String time = CommentUtil.getTime();
        UserVo userVo=new UserVo();
        userVo.setId(SharedUtil.getString(getActivity(),"userid",""));
        userVo.setAvatar(fileNameRes.getData().getFileName());
        // The same timestamp goes into both the signature and the request, so the server can
        // rebuild the hash from the t value it receives.
        mPresenter.setHeadImg(getSignImage(time,fileNameRes.getData().getFileName(),SharedUtil.getString(getActivity(),"userid","")),time,userVo, Contacts.vs);

    }

    /**
     * This is the last avatar step. Once the new avatar is saved, user info is fetched again so
     * that getUserInfo loads the new image and refreshes the cache.
     */
    @Override
    public void setHeadImg(BaseBean<UserAllRes> userRes) {
        String time = CommentUtil.getTime();
        mPresenter.getUserInfo(getSign(time),time,SharedUtil.getString(getActivity(),"userid",""));
        ToastUtil.showMessage(getActivity(),"头像更改成功");


    }

    /**
     * This signature also covers the request fields. For example, image "a.png" and user "42" give
     * "avatara.pngid42", which goes through CommentUtil.getSign before being joined with the
     * timestamp and the salt and hashed.
     */
    private String getSignImage(String time,String imgName,String userid) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("avatar").append(imgName).append("id").append(userid);
        return  MD5Util.md5("t=" + time + "&" +CommentUtil.getSign(stringBuilder.toString()) + "&" +"YOUR_SIGN_SALT");

    }


    /**
     * Plain request signature: the MD5 of "t=<time>&" followed by the salt, with the time from
     * CommentUtil.getTime.
     */
    private String getSign(String time) {
        return MD5Util.md5("t=" + time + "&" +"YOUR_SIGN_SALT");
    }


    /**
     * 选择图片
     */
    private void selectImage() {
        // Single-image picker with a 1:1 crop and compression at quality 50; files under 1000 (the
        // minimumCompressSize value) are not compressed. It is started for result with request
        // code 1000.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewImage(true)
                .rotateEnabled(false)
                .withAspectRatio(1, 1)
                .isZoomAnim(true)
                .compress(true)
                .cropCompressQuality(50)
                .minimumCompressSize(1000)
                .forResult(1000);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The fragment reloads only when it is the visible one with an immersion bar, so hidden
        // pages in a pager do not refresh in onResume.
        if (getUserVisibleHint() && mImmersionBar != null) {
            // From API 23 the bar is just reset to its defaults. Older versions get a black status
            // bar with fitsSystemWindows.
            if (Build.VERSION.SDK_INT >= 23) {
                mImmersionBar.reset()
                        .init();
            } else {
                mImmersionBar
                        .reset()
                        .statusBarColor(R.color.black)//状态栏颜色，不写默认透明色
                        .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                        .init();
            }
            // A new timestamp and signature are built on every refresh, so a signature is never
            // reused.
            String time=CommentUtil.getTime();
            mPresenter.getUserInfo(getSign(time),time,SharedUtil.getString(getActivity(),"userid",""));

        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This refresh runs each time the fragment becomes visible, and only if the immersion bar
        // already exists; becoming hidden does nothing.
        if (isVisibleToUser) {
            if (mImmersionBar != null) {

                    if (Build.VERSION.SDK_INT >= 23) {
                        mImmersionBar.reset()
                                .init();
                    } else {
                        mImmersionBar
                                .reset()
                                .statusBarColor(R.color.black)//状态栏颜色，不写默认透明色
                                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                                .init();
                    }
                String time=CommentUtil.getTime();
                mPresenter.getUserInfo(getSign(time),time,SharedUtil.getString(getActivity(),"userid",""));



            }
        }


    }

    /**
     * First avatar step. The file at path is sent as the multipart part "file" with its own name,
     * and the uri argument is not read.
     */
    public void uploadHeadImg(Uri uri, String path) {
        String time=CommentUtil.getTime();
        File file=new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The trailing "0" is passed through to the presenter's upload as it stands. The
        // getHeadImgUrl callback then continues the chain.
        mPresenter.getHeadImgUrl(getSign(time),time,body,SharedUtil.getString(getActivity(),"userid",""),"0");
    }

    private void logout() {

        // Confirmation dialog with "再想想" (cancel) and "确定" (confirm). Only the confirm button,
        // btn_right, logs out.
        final com.obtaren.yinji.widget.AlertDialog alertDialog1 = new com.obtaren.yinji.widget.AlertDialog(getActivity()).setTitle("确定要退出登录？")
                .setButtons("再想想","确定");
        alertDialog1.show();
        alertDialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId()==R.id.btn_right){
                    // Preferences are cleared before the avatar is saved; doing it the other way
                    // round would wipe the saved "headimg" value.
                    SharedUtil.clean_sp(getActivity());
                    // The avatar survives logout only if user info was loaded and has a non-empty
                    // avatar.
                    if (userAllRes!=null&&userAllRes.getAvatar()!=null&&!userAllRes.getAvatar().isEmpty()) {
                        SharedUtil.putString(getActivity(),"headimg",userAllRes.getAvatar());
                    }
                    // The login screen is opened first and the main activity is finished
                    // afterwards through AppManager.
                    UIUtil.toNextActivity(getActivity(), LoginActivity.class);
                    // MainActivityA is finished so that going back from the login screen does not
                    // return to it.
                    AppManager.getInstance().finishActivity(MainActivityA.class);
                }
            }
        });

    }
}
