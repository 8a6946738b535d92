/*
 * Drives the "mine" tab: it shows the signed-in user's name, VIP label and avatar, and routes taps
 * on its entries to other screens. When the tab becomes visible or resumes, it sends a signed
 * profile request through MinePresenter, and the getUserInfo callback stores the result in
 * userAllRes. The VIP, rank and points entries read that field. Changing the avatar is a chain of
 * calls: an avatar tap checks storage permission and opens the picker, then uploadHeadImg uploads
 * the file, getHeadImgUrl saves the returned file name to the profile, and setHeadImg reloads the
 * profile. Every entry first checks the stored "userid" preference and sends a signed-out user to
 * the login screen.
 */
package com.obtaren.yinji.mine;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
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
import com.obtaren.yinji.comm.MyCommentOrderActivity;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.mine.cyxx.CyxxActivity;
import com.obtaren.yinji.mine.czjd.CzjdActivity;
import com.obtaren.yinji.mine.feedback.FeedBackNewActivity;
import com.obtaren.yinji.mine.history.HistoryActivity;
import com.obtaren.yinji.mine.hydj.RankGradeActivity;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.mine.invite.InviteActivity;
import com.obtaren.yinji.mine.myvip.MyVipLevelActivity;
import com.obtaren.yinji.mine.save.SaveActivity;
import com.obtaren.yinji.mine.setting.SettingActivity;
import com.obtaren.yinji.mine.yhq.YhqActivity;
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

public class MineFragmentNew extends BaseMvpFragment<MinePresenter> implements MineContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * The binding class fills these view fields from the fragment's layout and sets them back to
     * null on unbind.
     */
    @BindView(R.id.img_head)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_hyqy)
    ImageView imgHyqy;
    @BindView(R.id.ll_scjd)
    LinearLayout llScjd;
    @BindView(R.id.ll_llls)
    LinearLayout llLllsl;
    @BindView(R.id.ll_czjd)
    LinearLayout llCzjd;
    @BindView(R.id.ll_ddpj)
    LinearLayout llDdpj;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.ll_jf)
    LinearLayout llJf;
    @BindView(R.id.ll_cyxx)
    LinearLayout llCyxx;
    @BindView(R.id.ll_yjfk)
    LinearLayout llYjfk;
    @BindView(R.id.img_setting)
    ImageView imgSetting;

    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;

    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    /**
     * Holds the last profile the server returned. It stays null until the first response with data
     * arrives, and handlers that need the VIP level do nothing while it is null.
     */
    private UserAllRes userAllRes;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar and profile refresh happen only when the tab becomes visible with the
        // immersion bar ready, so switching away never sends a request.
        if (isVisibleToUser && mImmersionBar != null) {
            // Dark status bar icons need API 23. Older devices get a black status bar with
            // fitsSystemWindows so that light icons stay readable.
            if (Build.VERSION.SDK_INT >= 23) {
                mImmersionBar.reset()
                        .init();
            } else {
                mImmersionBar.reset()
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)

                        .init();
            }
            // The same time string goes into both the signature and the request, so the two match.
            String time = CommentUtil.getTime();
            mPresenter.getUserInfo(getSign(time), time, SharedUtil.getString(getActivity(), "userid", ""));
        }
    }

    @Override
    protected void initView(View view) {
        // The bar is styled here only if the tab is already visible at creation. Later visibility
        // changes go through setUserVisibleHint and onResume.
        if (getUserVisibleHint()) {
            if (mImmersionBar != null)
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarColor(R.color.white)

                        .statusBarDarkFont(true)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
        }
        // The presenter is created and attached before setClick, because the listeners and
        // callbacks all call mPresenter.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        setClick();

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void getUserInfo(BaseBean<UserAllRes> userAllResBaseBean) {
        // A response without data keeps whatever profile and views were already shown.
        if (userAllResBaseBean.getData() == null) {
            return;
        }
        userAllRes = userAllResBaseBean.getData();
        tvName.setText(userAllRes.getNickName());
        // CommonMethod.getVip turns the numeric VIP level into the label text that follows the
        // fixed prefix.
        tvVipName.setText("您是" + CommonMethod.getVip(userAllRes.getVipLevel()));
        // The avatar is loaded only for a non-empty value, so a profile without one keeps the
        // current image.
        if (userAllResBaseBean.getData().getAvatar() != null && !userAllResBaseBean.getData().getAvatar().isEmpty()) {
            Glide.with(getActivity()).load(CommonMethod.checkUrl(userAllResBaseBean.getData().getAvatar()))
                    .into(roundedImageView);
        }
        // The profile is also saved to shared preferences, where other screens can read the latest
        // copy.
        SharedUtil.putObject(getActivity(), userAllRes);
    }

    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> imageUploadResBaseBean) {
        // Second step of an avatar change. The file name the upload returned becomes the profile's
        // avatar value for the stored user id.
        String time = CommentUtil.getTime();
        UserVo userVo = new UserVo();
        userVo.setId(SharedUtil.getString(getActivity(), "userid", ""));
        userVo.setAvatar(imageUploadResBaseBean.getData().getFileName());
        // The signature covers the same avatar file name and id that go into userVo. If they
        // differed, the signed data would not match the body.
        mPresenter.setHeadImg(getSignImage(time, imageUploadResBaseBean.getData().getFileName(), SharedUtil.getString(getActivity(), "userid", "")), time, userVo, Contacts.vs);
    }

    @Override
    public void setHeadImg(BaseBean<UserAllRes> userAllResBaseBean) {
        // Last step of an avatar change. The profile is fetched again, so the new avatar is drawn
        // from the server's copy, and then a fixed message is shown.
        String time = CommentUtil.getTime();
        mPresenter.getUserInfo(getSign(time), time, SharedUtil.getString(getActivity(), "userid", ""));
        ToastUtil.showMessage(getActivity(), "头像更改成功");
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions made through this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_a;
    }

    /**
     * Signs the avatar update: CommentUtil.getSign gets key-value text in the order avatar then
     * id, so avatar "a.png" and id "7" give "avatara.pngid7". Its result goes between the time
     * part and the fixed suffix before the MD5 is taken.
     */
    private String getSignImage(String time, String avatar, String id) {
        return MD5Util.md5("t=" + time + "&" + CommentUtil.getSign("avatar" + avatar + "id" + id) + "&YOUR_SIGN_SALT");
    }

    /**
     * Signs requests whose only signed value is the time. For time "123" the hashed text is
     * "t=123&" followed by the fixed suffix.
     */
    private String getSign(String time) {
        return MD5Util.md5("t=" + time + "&YOUR_SIGN_SALT");

    }

    private void setClick() {
        // From API 23 on, storage access is granted at runtime, so the picker opens at once only
        // when both permissions are already held. Otherwise a request with code 1000 is sent, and
        // the user has to tap again after granting.
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                            EasyPermissions.requestPermissions(getActivity(), "选择图片需要读写sd卡的权限", 1000, perms);
                        } else {
                            selectImage();
                        }
                    } else {
                        selectImage();
                    }
                }
            }
        });
        // Needs the loaded profile to pass vipLevel. A tap before the first profile arrives does
        // nothing.
        tvVipName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else if (userAllRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("vipLevel", userAllRes.getVipLevel());
                    UIUtil.toNextActivity(getActivity(), MyVipLevelActivity.class, bundle);
                }

            }
        });
        // Opens the rank screen with the same vipLevel extra, again only once a profile is loaded.
        imgHyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else if (userAllRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("vipLevel", userAllRes.getVipLevel());
                    UIUtil.toNextActivity(getActivity(), RankGradeActivity.class, bundle);
                }

            }
        });
        // Like the handlers below except the points entry, this one needs only a stored user id,
        // not loaded profile data.
        llScjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), SaveActivity.class);
                }

            }
        });
        llLllsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), HistoryActivity.class);
                }

            }
        });
        llCzjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), CzjdActivity.class);
                }

            }
        });
        llDdpj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), MyCommentOrderActivity.class);
                }

            }
        });
        llYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), YhqActivity.class);
                }

            }
        });
        // The points screen gets a "type" of 0 and the current vipLevel, so it waits for a loaded
        // profile like the VIP entries do.
        llJf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else if (userAllRes != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putInt("vipLevel", userAllRes.getVipLevel());
                    UIUtil.toNextActivity(getActivity(), IntegralDetailActivity.class, bundle);
                }

            }
        });
        llCyxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), CyxxActivity.class);
                }

            }
        });
        llYjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), FeedBackNewActivity.class);
                }

            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), SettingActivity.class);
                }

            }
        });
        rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(getActivity(), LoginActivityNew.class);
                } else {
                    UIUtil.toNextActivity(getActivity(), InviteActivity.class);
                }
            }
        });
    }

    /**
     * Opens the gallery for a single image, with a fixed 1:1 crop, compression at quality 50 and a
     * minimum compress size of 1000. The result comes back under request code 1000.
     */
    private void selectImage() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewImage(true)
                .rotateEnabled(false)
                .withAspectRatio(1, 1)//裁剪比例
                .isZoomAnim(true)
                .compress(true)
                .cropCompressQuality(50)
                .minimumCompressSize(1000)
                .forResult(1000);
    }

    /**
     * First step of an avatar change. It sends the cropped file at path img as the multipart field
     * "file" under its own name, with type "0" and the stored user id. getHeadImgUrl then takes
     * the response.
     */
    public void uploadHeadImg(Uri resultUri, String img) {
        try {
            String time = CommentUtil.getTime();
            File file = new File(img);

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // The upload is signed with CommentUtil.getGetSign rather than this class's getSign
            // helpers.
            mPresenter.getHeadImgUrl(CommentUtil.getGetSign(time), time, body, SharedUtil.getString(getActivity(), "userid", ""), "0");
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same refresh as setUserVisibleHint for a resume while this tab is showing. Both
        // the redirect and the refresh happen only when the immersion bar is ready.
        if (getUserVisibleHint()) {
            if (mImmersionBar != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mImmersionBar.reset()
                            .init();
                } else {
                    mImmersionBar.reset()
                            .statusBarColor(R.color.black)
                            .fitsSystemWindows(true)

                            .init();
                }
                // A signed-out user is moved to tab 0, which requires the host activity to be
                // MainActivityA.
                if (SharedUtil.getString(getActivity(), "userid", "").isEmpty()) {
                    ((MainActivityA) getActivity()).changeTabIndex(0);
                } else {
                    String time = CommentUtil.getTime();
                    mPresenter.getUserInfo(getSign(time), time, SharedUtil.getString(getActivity(), "userid", ""));
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
