/*
 * Lets a user rate a hotel stay on five star bars, write text and attach photos, then posts the
 * comment through OrderCommentPresenter. Publishing uploads the chosen photos one at a time: each
 * upload result comes back to getHeadImgUrl, which adds the returned file name to totalUrlStr and
 * starts the next upload. Only after the last upload does it build the request body with
 * getComment and a matching getSign digest. Photo picking asks for storage permission on Android M
 * and later, and onActivityResult rebuilds imageSelectBeans and the grid adapter after each
 * selection.
 */
package com.obtaren.yinji.order.comment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.ImageSelectBean;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.mine.feedback.ImageSelectAdapter;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.widget.AlertDialog;
import com.obtaren.yinji.widget.LoadingDialog;
import com.obtaren.yinji.widget.Star;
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

public class OrderCommentActivity extends BaseMvpActivity<OrderCommentPresenter> implements OrderCommentContract.View
        , EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ll_right_back)
    LinearLayout llBack;
    @BindView(R.id.star)
    Star star1;
    @BindView(R.id.star_location)
    Star starLocation;
    @BindView(R.id.star_hygiene)
    Star starHyGienne;
    @BindView(R.id.star_service)
    Star starService;
    @BindView(R.id.star_cost_performance)
    Star starPerFormance;
    @BindView(R.id.btn_next_set_pws)
    Button btnPublish;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.img_recyclerview)
    RecyclerView imgRecyclerView;
    @BindView(R.id.hotel_image)
    ImageView imgHotel;
    /**
     * Hotel picture path from the "hotelImage" intent extra, shown at the top of the screen.
     */
    private String coverImage;
    private LoadingDialog loadingDialog;
    /**
     * Comma-joined file names returned by the upload calls, such as "a.jpg,b.jpg". It is reset on
     * every publish and sent as the comment's image field, so it stays empty when no photo was
     * chosen.
     */
    private String totalUrlStr = "";
    /**
     * Index in imageSelectBeans of the next photo to upload. Publish uploads index 0 and sets this
     * to 1, and getHeadImgUrl uses the value 1 to tell the first upload result from later ones.
     */
    private int indexImage = 1;
    private ImageSelectAdapter imageSelectAdapter;
    /**
     * Backs the photo grid. Type 0 entries hold a compressed photo path, and a type 1 entry with
     * an empty path is kept as the last item while there are fewer than maxNumber entries.
     */
    private ArrayList<ImageSelectBean> imageSelectBeans = new ArrayList<>();
    /**
     * Caps both the gallery selection and the number of grid entries.
     */
    private int maxNumber = 8;
    /**
     * Read from intent extras and sent unchanged in both the signature and the request body; a
     * missing extra stays null.
     */
    private String roomId, hotelId, orderId;

    @Override
    public void initView() {
        // On M and later the status bar gets a coloured background with dark icons; older versions
        // get a plain black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.c_f6c642).
                    statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.
                    statusBarColor(R.color.black).
                    fitsSystemWindows(true).
                    init();
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The presenter must be attached here, before setClick wires the handlers that call
        // mPresenter.
        mPresenter = new OrderCommentPresenter();
        mPresenter.attachView(this);
        // Four thumbnails per row.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void initData() {
        coverImage = getIntent().getStringExtra("hotelImage");
        roomId = getIntent().getStringExtra("roomId");
        hotelId = getIntent().getStringExtra("hotelId");
        orderId = getIntent().getStringExtra("orderId");
        // Skips the image load when the extra is absent or empty.
        if (coverImage != null && !coverImage.isEmpty()) {
            Glide.with(this).load(CommonMethod.checkUrl(coverImage)).into(imgHotel);
        }
    }

    @Override
    public void setClick() {
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below M, storage permission is granted at install time, so the gallery opens
                // straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermision();
                } else
                    selectImage(maxNumber);

            }
        });
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset so every publish starts from the first photo with an empty name list.
                indexImage = 1;
                totalUrlStr = "";
                // A real photo in slot 0 starts the upload chain. An empty list, or one holding
                // only the type 1 slot, posts the comment at once with an empty image string.
                if (imageSelectBeans.size() > 0 && imageSelectBeans.get(0).getType() != 1) {
                    loadingDialog.show();
                    String time = CommentUtil.getTime();
                    File file = new File(imageSelectBeans.get(0).getImgUrl());
                    // Sends the photo as a multipart part named "file" that keeps its local file
                    // name.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    // The upload is signed by CommentUtil.getGetSign over the time alone, uses the
                    // stored "userid" (default ""), and passes "0" as imageSize.
                    mPresenter.getHeadImgUrl(CommentUtil.getGetSign(time), time,
                            body, SharedUtil.getString(OrderCommentActivity.this, "userid", ""), "0");
                } else {
                    //请求评论服务器
                    String time = CommentUtil.getTime();
                    HotelOrderComment hotelOrderComment = getComment();
                    // Posts without photos. The star marks are cast to int and turned into
                    // strings, both in the signature and in getComment.
                    mPresenter.saveOrderComment(getSign(time, orderId, hotelId,
                            SharedUtil.getString(OrderCommentActivity.this, "userid", ""),
                            roomId, (int) star1.getMark() + "", edtInput.getText().toString(), totalUrlStr, (int) starLocation.getMark() + "",
                            (int) starHyGienne.getMark() + "", (int) starService.getMark() + "", (int) starPerFormance.getMark() + ""), time, hotelOrderComment, Contacts.vs
                    );
                }


            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void getOrderHotel(BaseBean<OrderCommentHotelBean> orderCommentHotelBeanBaseBean) {

    }

    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> imageUploadResBaseBean) {
        // The first result replaces totalUrlStr and later ones are appended after a comma.
        if (indexImage == 1) {
            totalUrlStr = imageUploadResBaseBean.getData().getFileName();
        } else {
            totalUrlStr = totalUrlStr + "," + imageUploadResBaseBean.getData().getFileName();
        }
        // Continues while the next entry is a real photo; reaching the type 1 slot or the end of
        // the list ends the chain. Example with [p0, p1, slot]: publish uploads p0; the first
        // callback (index 1) uploads p1 and moves to 2; the second callback sees the slot at 2 and
        // saves with "a,b".
        if (indexImage < imageSelectBeans.size() && imageSelectBeans.get(indexImage).getType() != 1) {
            String time = CommentUtil.getTime();
            File file = new File(imageSelectBeans.get(indexImage).getImgUrl());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.getHeadImgUrl(CommentUtil.getGetSign(time), time,
                    body, SharedUtil.getString(OrderCommentActivity.this, "userid", ""), "0");
            // Advanced after the request is queued, so in the next callback it points past the
            // photo just sent.
            indexImage++;
        } else {
            // Every photo is uploaded, so totalUrlStr is complete and can go into both the
            // signature and the body.
            String time = CommentUtil.getTime();
            HotelOrderComment hotelOrderComment = getComment();
            mPresenter.saveOrderComment(getSign(time, orderId, hotelId,
                    SharedUtil.getString(OrderCommentActivity.this, "userid", ""),
                    roomId, (int) star1.getMark() + "", edtInput.getText().toString(), totalUrlStr, (int) starLocation.getMark() + "",
                    (int) starHyGienne.getMark() + "", (int) starService.getMark() + "", (int) starPerFormance.getMark() + ""), time, hotelOrderComment, Contacts.vs
            );
        }
    }

    @Override
    public void saveOrderComment(BaseBean<EmptyBean> emptyBeanBaseBean) {
        // Closes the dialog opened when publishing started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.showMessage(OrderCommentActivity.this, "发布成功");
        // Success closes the screen.
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oder_comment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Also dismisses the publish dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    private void selectImage(int max) {
        // Opens the image gallery with the given selection cap. Request code 1000 is the one
        // onActivityResult checks for.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .previewImage(true)
                .rotateEnabled(false)
                .withAspectRatio(1, 1)
                .isZoomAnim(true)//启用动画效果
                .compress(true)//开启压缩
                .cropCompressQuality(50)//裁剪压缩质量
                .minimumCompressSize(1000)//小于1000kb的图片不压缩
                .forResult(1000);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 当用户选择“拒绝并且不再提醒”任何一个权限的时候，弹出dialog帮助用户打开当前app的权限界面进行手动设置
            new AppSettingsDialog.Builder(this).build().show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery request (1000) is handled.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the grid as it was.
            if (selectList.size() <= 0) {
                return;
            }
            // From now on the grid's own type 1 slot opens the gallery instead of llAdd.
            llAdd.setVisibility(View.GONE);
            if (imageSelectBeans != null && imageSelectBeans.size() >= 1) {
                // Drops the trailing entry before the new photos are appended.
                imageSelectBeans.remove(imageSelectBeans.size() - 1);
            }
            for (LocalMedia select : selectList) {
                // Uses the compressed path, since selectImage turns compression on.
                imageSelectBeans.add(new ImageSelectBean(select.getCompressPath(), 0));
            }

            // Adds the slot back while there is room. For example, picking 3 photos gives 3
            // entries plus the slot, 4 in all; picking 8 adds no slot.
            if (imageSelectBeans.size() < maxNumber) {
                imageSelectBeans.add(new ImageSelectBean("", 1));
            }
            // A new adapter is built on the same list after every selection.
            imageSelectAdapter = new ImageSelectAdapter(R.layout.item_image_select, imageSelectBeans);
            imageSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_delete:
                            // After removing an entry, a slot is appended if the last item is now
                            // a photo. For example, deleting one of 8 photos leaves 7 photos plus
                            // a slot.
                            imageSelectAdapter.getData().remove(position);
                            if (imageSelectAdapter.getData().get(imageSelectAdapter.getData().size() - 1).getType() != 1) {
                                imageSelectAdapter.getData().add(new ImageSelectBean("", 1));
                            }
                            imageSelectAdapter.notifyDataSetChanged();
                            break;
                        case R.id.ll_img_select:

                            // Allows only the free places. With 3 photos and the slot, size is 4,
                            // so 8 - 4 + 1 = 5 more can be picked.
                            selectImage(maxNumber - imageSelectBeans.size() + 1);
                            break;
                    }
                }
            });
            imgRecyclerView.setAdapter(imageSelectAdapter);
        }
    }

    /**
     * Builds the request signature from the same values getComment puts in the body, so the two
     * must change together.
     */
    private String getSign(String time, String orderId, String hotelId, String userId, String roomId, String score,
                           String content, String image, String seatScore,
                           String hygieneScore, String serviceScore, String priceScore) {
        // The field names are concatenated in alphabetical order, each followed at once by its
        // value with no separator. CommentUtil.getSign processes that string, the result is
        // wrapped between "t=" plus the time and a fixed suffix, and the whole string is hashed
        // with MD5.
        String param = "t=" + time + "&" + CommentUtil.getSign("content" + content + "hotelId" + hotelId + "hygieneScore" + hygieneScore + "image" + image + "orderId" + orderId + "priceScore" + priceScore + "roomId" + roomId + "score" + score + "seatScore" + seatScore + "serviceScore" + serviceScore + "userId" + userId) + "&YOUR_SIGN_SALT";
        return MD5Util.md5(param);
    }

    /**
     * The request body: the same order, hotel, room, user, marks, text and photo names that
     * getSign signs.
     */
    private HotelOrderComment getComment() {
        HotelOrderComment hotelOrderComment = new HotelOrderComment();
        hotelOrderComment.setOrderId(orderId);
        hotelOrderComment.setHotelId(hotelId);
        hotelOrderComment.setRoomId(roomId);
        hotelOrderComment.setUserId(SharedUtil.getString(OrderCommentActivity.this, "userid", ""));
        // The int cast drops any fractional mark, so 4.5 is sent as "4".
        hotelOrderComment.setScore((int) star1.getMark() + "");
        hotelOrderComment.setContent(edtInput.getText().toString());
        hotelOrderComment.setSeatScore((int) starLocation.getMark() + "");
        hotelOrderComment.setHygieneScore((int) starHyGienne.getMark() + "");
        hotelOrderComment.setServiceScore((int) starService.getMark() + "");
        hotelOrderComment.setPriceScore((int) starPerFormance.getMark() + "");
        // Takes the photo names from totalUrlStr, so this is called only once the upload chain has
        // finished.
        hotelOrderComment.setImage(totalUrlStr);
        return hotelOrderComment;
    }

    private void requestPermision() {
        // requestEach emits one Permission for each requested name; here that is only
        // READ_EXTERNAL_STORAGE.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            selectImage(maxNumber);

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.d("permission", permission.name + " is houldShowRequestPermissionRationale.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.d("permission", permission.name + " iis denied..");
                            // The permission was denied with no further prompt allowed, so the
                            // user is offered a dialog instead.
                            AlertDialog dialog = new AlertDialog(OrderCommentActivity.this).setTitle("选择图片服务权限未授权，请先手动授权").setButtons("取消", "授权");
                            dialog.show();
                            dialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the right-hand button ("授权") is acted on, by handing
                                    // off to CommonMethod.goIntentSetting.
                                    if (view.getId() == R.id.btn_right) {
                                        CommonMethod.goIntentSetting(OrderCommentActivity.this);
                                    }
                                }
                            });
                        }
                    }
                });
    }
}
