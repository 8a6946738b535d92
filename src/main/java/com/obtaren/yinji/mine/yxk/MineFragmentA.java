/*
 * A fragment that inflates fragment_home_a and implements MineContract.View and the
 * EasyPermissions callbacks, with MinePresenter as its presenter type. Every callback body here is
 * empty, so loading, error, permission and user-info results reach no view code, and initView
 * leaves the inflated root untouched.
 */
package com.obtaren.yinji.mine.yxk;

import android.support.annotation.NonNull;
import android.view.View;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpFragment;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.mine.MineContract;
import com.obtaren.yinji.mine.MinePresenter;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragmentA extends BaseMvpFragment<MinePresenter> implements MineContract.View,EasyPermissions.PermissionCallbacks {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_a;
    }

    @Override
    protected void initView(final View rootView) {


    }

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
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void setHeadImg(BaseBean<UserAllRes> baseBean) {

    }

    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> imageUploadResBaseBean) {

    }

    @Override
    public void getUserInfo(BaseBean<UserAllRes> baseBean) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
