/*
 * Settings screen. initData attaches a LoginPresenter to this activity and requests the H5 URL
 * set, which arrives later through getH5Url and is kept in urlRes. setClick wires the rows to
 * their actions: opening other screens, showing the two web pages from urlRes in WebActivity,
 * clearing the cache directory, handing off to GoToScoreUtils, dialing a fixed number, or logging
 * out. The destructive or outgoing actions first show an AlertDialogNew, and only a click on its
 * btn_right view carries them out. The other LoginContract.View callbacks have empty bodies.
 */
package com.obtaren.yinji.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import butterknife.BindView;

import com.belletor.im.netty.NettyTcpClient;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UrlRes;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.login.LoginContract;
import com.obtaren.yinji.login.LoginPresenter;
import com.obtaren.yinji.mine.setting.AboutYinjiActivity;
import com.obtaren.yinji.mine.persondata.PersonDataActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.GoToScoreUtils;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertDialogNew;

/**
 * 设置
 */

public class SettingActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_person_data)
    RelativeLayout rlPersonData;
    @BindView(R.id.rl_set_pay_pws)
    RelativeLayout rlSetPayPws;
    @BindView(R.id.rl_set_pws)
    RelativeLayout rlSetPws;
    @BindView(R.id.rl_clear_cash)
    RelativeLayout rlClearCash;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_connect_us)
    RelativeLayout rlConnectUs;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_xy)
    TextView tvXieyi;

    @BindView(R.id.tv_zc)
    TextView tvZc;

    private int huancun;


    /**
     * Stays null until the getH5Url response arrives; the two page links check it, so taps made
     * before that response are ignored.
     */
    private UrlRes urlRes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Same status bar scheme as the about screen: a white bar with dark text on API 23 and
        // above, and a black bar below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else{
            mImmersionBar
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        tvTitle.setText(getResources().getString(R.string.setting));
    }

    @Override
    public void initData() {
        // attachView comes before the request so that the presenter has a view to deliver the
        // getH5Url result to.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // One timestamp string is used both to compute the sign and as the timestamp argument, so
        // the signed value and the value sent always match.
        String time = CommentUtil.getTime();
        mPresenter.getH5Url(CommentUtil.getGetSign(time),time);
        // Shown as "v " plus the version name, so version 1.2.0 appears as "v 1.2.0".
        tvVersion.setText("v "+ CommonMethod.getAppVersionName(this));

    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        rlPersonData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(SettingActivity.this, PersonDataActivity.class);
            }
        });


        // Both page links rely on urlRes, which is filled asynchronously after initData.
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity only when a non-empty service agreement URL has arrived. The
                // "title" and "url" extras are the keys WebActivity reads in its initData.
                if (urlRes != null && urlRes.getServiceAgreement() != null && !urlRes.getServiceAgreement().isEmpty()) {
                    Bundle bd = new Bundle();
                    bd.putString("title", "使用条款");
                    bd.putString("url", urlRes.getServiceAgreement());
                    UIUtil.toNextActivity(SettingActivity.this, WebActivity.class, bd);
                }
            }
        });

        tvZc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard and the same extras as the agreement link, but for the privacy policy
                // URL.
                if (urlRes != null && urlRes.getPrivacyPolicy() != null && !urlRes.getPrivacyPolicy().isEmpty()) {
                    Bundle bd = new Bundle();
                    bd.putString("title", "隐私保护政策");
                    bd.putString("url", urlRes.getPrivacyPolicy());
                    UIUtil.toNextActivity(SettingActivity.this, WebActivity.class, bd);
                }
            }
        });

        rlClearCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Clear();
            }
        });

        rlCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoToScoreUtils.byIntentOpen(SettingActivity.this);
            }
        });

        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.toNextActivity(SettingActivity.this, AboutYinjiActivity.class);
            }
        });

        rlConnectUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });

    }



    /**
     * Asks for confirmation first. Only btn_right deletes the cache directory tree, and the toast
     * is shown without checking whether each file was actually removed.
     */
    private void Clear() {
        final AlertDialogNew adn = new AlertDialogNew(this)
                .setTitle("确定要清理缓存？")
                .setButtons("取消", "确定");
        adn.show();

        // The dialog is already showing when the listener is attached; any click whose view id is
        // not btn_right does nothing here.
        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_right) {
                    deleteDir(getCacheDir());
                    ToastUtil.showMessage(SettingActivity.this, "缓存已清理");
                }
            }
        });
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory: children are
     * removed before their parent. listFiles returns null for a plain file, which ends the
     * recursion. Called with getCacheDir, it removes the cache directory itself as well.
     */
    private void deleteDir(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /**
     * The number shown as the contact dialog's title and passed to callPhone(String) on
     * confirmation.
     */
    private static String phoneNumber = "4000000000";
    @Override
    public void showLoading() {

    }


    /**
     * ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; the user still
     * places the call, so no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * On confirmation this clears the stored preferences, restores the "splash" flag, opens the
     * login screen, closes the NettyTcpClient connection and finishes this activity.
     */
    private void logout() {
        final AlertDialogNew adn = new AlertDialogNew(this)
                .setTitle("确定要退出登录？")
                .setButtons("再想想", "确定");
        adn.show();

        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    SharedUtil.clean_sp(SettingActivity.this);
                    // Written after clean_sp, so the clear cannot remove it; swapping the two
                    // lines would lose the "ok" value.
                    SharedUtil.putString(SettingActivity.this, "splash", "ok");
                    UIUtil.toNextActivity(SettingActivity.this, LoginActivityNew.class);
                    NettyTcpClient.getInstance().close();
                    finish();
                }
            }
        });
    }

    /**
     * Shows phoneNumber as the dialog title; only btn_right forwards it to the dialer overload.
     */
    private void callPhone() {
        final AlertDialogNew adn = new AlertDialogNew(this)
                .setTitle(phoneNumber)
                .setButtons("取消", "呼叫");
        adn.show();

        adn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    callPhone(phoneNumber);
                }
            }
        });
    }

    @Override
    public void loginSms(BaseBean<LoginRes> bean) {

    }

    @Override
    public void getSmsCode(BaseBean<EmptyBean> bean) {

    }

    @Override
    public void getH5Url(BaseBean<UrlRes> bean) {
        this.urlRes = bean.getData();
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void hideLoading() {

    }
}
