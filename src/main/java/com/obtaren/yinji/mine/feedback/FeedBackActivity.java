/*
 * Collects a feedback question, a description and up to eight picked images, then sends them as
 * one signed request. On API 23 and up, picking first goes through a storage permission check,
 * then opens the gallery. The gallery's result rebuilds the image grid with an add cell at the
 * end. On submit, images are uploaded one at a time: each response in getHeadImgUrl appends the
 * returned file name to totalUrlStr and starts the next upload. After the last upload it sends the
 * feedback with the comma-joined names, and feedback then closes the screen.
 */
package com.obtaren.yinji.mine.feedback;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.FeedBackRequest;
import com.obtaren.yinji.bean.ImageSelectBean;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ll_right_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_edt_1)
    EditText editText1;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_recyclerview)
    RecyclerView imgRecyclerView;
    private ImageSelectAdapter imageSelectAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Comma-joined file names from the uploads, reset on each submit.
     */
    private String totalUrlStr = "";
    /**
     * Index of the next image to upload; the submit handler sends image 0 itself, so the chain
     * starts at 1.
     */
    private int indexImage = 1;
    /**
     * Cap on grid items; the add cell counts toward it while shown.
     */
    private int maxNumber = 8;
    /**
     * Grid items: type 0 holds a compressed image path, and type 1 is the add cell, kept last when
     * present.
     */
    private ArrayList<ImageSelectBean> imageSelectBeans  = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        }else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        // Created once and reused for every submit.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        mPresenter = new FeedBackPresenter();
        mPresenter.attachView(this);
        // Four images per grid row.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
    }

    @Override
    public void initData() {
        tvTitle.setText("问题反馈");
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 storage access is granted at install, so the gallery opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermision();
                }else {
                    selectImage(maxNumber);
                }
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Only the question field is required; the description may be empty.
               if (TextUtils.isEmpty(editText1.getText().toString())){
                   ToastUtil.showMessage(FeedBackActivity.this,"问题不能为空");
               }else {
                   // Resetting here keeps names from an earlier submit out of this one.
                   indexImage = 1;
                   totalUrlStr = "";
                   // the trailing "add" placeholder (type 1) is not an image to upload
                   if (imageSelectBeans.size() > 0 && imageSelectBeans.get(0).getType() != 1){
                       // The dialog stays up across the whole upload chain until feedback or
                       // hideLoading dismisses it.
                       loadingDialog.show();
                       String time = CommentUtil.getTime();
                       File file = new File(imageSelectBeans.get(0).getImgUrl());
                       RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                       // The image is sent as a multipart part named file, under its own file
                       // name.
                       MultipartBody.Part body= MultipartBody.Part.createFormData("file",file.getName(), requestFile);
                       mPresenter.getHeadImgUrl(CommentUtil.getGetSign(time), time,body,
                               SharedUtil.getString(FeedBackActivity.this, "userid", ""),"0");

                   }else {
                       // With no images, the feedback is sent at once with an empty totalUrlStr.
                       String time = CommentUtil.getTime();
                       FeedBackRequest feedBackRequest = new FeedBackRequest(SharedUtil.getString(FeedBackActivity.this, "userid", ""),
                               editText1.getText().toString(), edtInput.getText().toString(),totalUrlStr);
                       // The signature covers the description, question, joined names and user id,
                       // under the same timestamp as the request.
                       mPresenter.feedBack(getSign(time, edtInput.getText().toString(), editText1.getText().toString(),totalUrlStr,SharedUtil.getString(FeedBackActivity.this, "userid", "")),
                               time, feedBackRequest, Contacts.vs);
                   }
               }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Final step of a submit: dismisses the dialog, shows a confirmation and leaves the screen.
     */
    @Override
    public void feedback( BaseBean<EmptyBean> res) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.showMessage(this,"反馈成功");
        finish();
    }

    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> res) {
        // Example with three images: responses at indexImage 1, 2 and 3 build a, then a,b, then
        // a,b,c.
        if (indexImage==1){
            totalUrlStr = res.getData().getFileName();

        }else {
            totalUrlStr = totalUrlStr+","+res.getData().getFileName();

        }
        Log.w("FeedBack","indexImage1 = "+indexImage);
        // The next image is picked by indexImage before it is incremented, so only one upload is
        // in flight; the chain stops at the end of the list or at the add cell.
        if (indexImage<imageSelectBeans.size()&&imageSelectBeans.get(indexImage).getType()!=1){
            String time = CommentUtil.getTime();
            File file = new File(imageSelectBeans.get(indexImage).getImgUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body= MultipartBody.Part.createFormData("file",file.getName(), requestFile);
            mPresenter.getHeadImgUrl(CommentUtil.getGetSign(time), time,body,
                    SharedUtil.getString(FeedBackActivity.this, "userid", ""),"0");
            indexImage++;
            Log.w("FeedBack","indexImage2 = "+indexImage);
        }else {
            // Every image has been uploaded, so the feedback goes out with the joined names.
            String time = CommentUtil.getTime();
            FeedBackRequest feedBackRequest = new FeedBackRequest(SharedUtil.getString(FeedBackActivity.this, "userid", ""),
                    editText1.getText().toString(), edtInput.getText().toString(),totalUrlStr);
            mPresenter.feedBack(getSign(time, edtInput.getText().toString(), editText1.getText().toString(),totalUrlStr,SharedUtil.getString(FeedBackActivity.this, "userid", "")),
                    time, feedBackRequest, Contacts.vs);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the system settings dialog.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1000 matches the request code passed to forResult in selectImage.
            case 1000:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.w("FeedBack","selectList.size()"+selectList.size());
                    if (selectList.size()>0){
                        llAdd.setVisibility(View.GONE);
                        Log.w("FeedBack","   llAdd.setVisibility(View.GONE);");
                        // The last item is dropped as the add cell before new images are appended,
                        // so the add cell stays last.
                        if (imageSelectBeans!=null&&imageSelectBeans.size()>=1){
                            imageSelectBeans.remove(imageSelectBeans.size()-1);
                            Log.w("FeedBack","size 2="+imageSelectBeans.size());
                        }
                        for (LocalMedia localMedia:selectList){
                            // The compressed path is stored because selectImage turns compression
                            // on.
                            imageSelectBeans.add(new ImageSelectBean(localMedia.getCompressPath(),0));
                        }
                        Log.w("FeedBack","size 3="+imageSelectBeans.size());
                        // Example: two kept images plus three new ones make five, which is below
                        // eight, so an add cell follows for six items; a list of eight images gets
                        // no add cell.
                        if (imageSelectBeans.size()<maxNumber){
                            imageSelectBeans.add(new ImageSelectBean("",1));
                        }
                        Log.w("FeedBack","size 4="+imageSelectBeans.size());
                        // A new adapter is built on each result, and the delete and add handlers
                        // are registered on it.
                        imageSelectAdapter = new ImageSelectAdapter(R.layout.item_image_select,imageSelectBeans);
                        imageSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()){
                                    case R.id.img_delete:
                                        imageSelectAdapter.getData().remove(position);
                                        // After a delete, the add cell is put back at the end if
                                        // it was missing, since the list is now below the cap.
                                        if (imageSelectAdapter.getData().get(imageSelectAdapter.getData().size()-1).getType()!=1){
                                            imageSelectBeans.add(new ImageSelectBean("",1));
                                            Log.w("FeedBack","size 5="+imageSelectBeans.size());

                                        }
                                        imageSelectAdapter.notifyDataSetChanged();
                                        break;
                                    case R.id.ll_img_select:
                                        // The add cell counts in the size, so the number left is
                                        // maxNumber minus size plus one; three images and the add
                                        // cell allow five more.
                                        selectImage(maxNumber-imageSelectBeans.size()+1);
                                        break;
                                }
                            }
                        });
                        imgRecyclerView.setAdapter(imageSelectAdapter);
                    }

                    break;
            }
        }
    }
    // 启动相册并设置不裁剪
    private void selectImage(int number) {
        // number caps how many images this pick may return; the results come back in
        // onActivityResult under code 1000.
        PictureSelector.create(FeedBackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(number)// 最大选择图片数量
                .previewImage(true)// 是否可预览图片
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .withAspectRatio(1, 1)// 裁剪比例
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(1000)// 小于该大小的图片不压缩
                .forResult(1000);//结果回调onActivityResult code
    }

    private String getSign(String timestamp,String detail, String question, String url, String userId) {
        // Field names and values are joined in a fixed order, so changing the order or a name
        // changes the signature.
        String sign = CommentUtil.getSign("desDetail" + detail + "question" + question +
                "url" + url + "userId" + userId);
        // The timestamp and a fixed suffix wrap the inner sign before the MD5 digest.
        String mdfive = "t=" + timestamp + "&" + sign + "&YOUR_SIGN_SALT";
        return MD5Util.md5(mdfive);
    }
    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private void requestPermision() {
        //1、构建权限请求
        RxPermissions rxPermissions = new RxPermissions(this);
        //2、请求权限,返回一个触发权限申请结果的Observable
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    // requestEach emits one Permission per requested permission; here there is
                    // only storage read.
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A grant opens the gallery with the full cap, since this path starts from
                        // the add button, which is hidden once images are chosen.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            selectImage(maxNumber);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A denial that may still be explained is only logged; the user can
                            // tap again.
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                        } else {
                            Log.d("permission", permission.name + " iis denied..");
                            // A denial with no rationale gets a dialog whose right button opens
                            // the app settings.
                            final AlertDialog dlg = new AlertDialog(FeedBackActivity.this)
                                    .setTitle("选择图片服务权限未授权，请先手动授权")
                                    .setButtons("取消", "授权");
                            dlg.show();
                            dlg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btn_right: {
                                            CommonMethod.goIntentSetting(FeedBackActivity.this);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                    }
                });
    }
}
