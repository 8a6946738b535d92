/*
 * Shows the signed-in user's profile from the cached UserAllRes and lets the user change sex,
 * nickname, birthday and avatar. Each profile edit builds a UserVo from the current sex, birthday
 * and nickname, signs it with getSign and sends it through PersonDataPresenter.improveUserInfo.
 * The reply comes back to improveUserInfo, which caches the returned user again. An avatar change
 * takes two round trips: the picked image is uploaded through getHeadImgUrl, then the returned
 * file name is signed with getSignImage and sent with setHeadImg. The sex and birthday fields
 * carry state between edits, so every later request repeats their latest values.
 */
package com.obtaren.yinji.mine.persondata;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.bean.UserVo;
import com.obtaren.yinji.mine.newpws.CheckVerifyCodeActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.DateUtils;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.AlertChangeDialog;
import com.obtaren.yinji.widget.AlertPhoneDialog;
import com.obtaren.yinji.widget.CusPicker;
import com.obtaren.yinji.widget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonDataActivity extends BaseMvpActivity<PersonDataPresenter> implements PersonDataContact.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    RoundedImageView roundedImageView;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_hydj)
    TextView tvVip;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNum;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Created in initView; showLoading creates it again if it is still null.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.rl_set_pws)
    RelativeLayout rlSetPws;
    /**
     * The sex chooser, replaced by a new instance on every initPop call; its click handlers read
     * this field when clicked, so they dismiss the current instance.
     */
    PopupWindow popupWindow;
    /**
     * Null until a date is picked on this screen, even when the cached profile has a birthday;
     * while it is null, requests send two spaces instead.
     */
    private String birthday;
    /**
     * 0 means unset; seeded from the cached profile in initView and sent with every profile
     * update.
     */
    private int sex = 0;//1为男，2为女

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initView() {
        // Dark status-bar icons need API 23, so only those devices get a white bar with dark font;
        // older ones get a black bar.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Attaching the view lets presenter results reach the getHeadImgUrl, setHeadImg and
        // improveUserInfo callbacks below.
        mPresenter = new PersonDataPresenter();
        mPresenter.attachView(this);
        // Every line re-reads the cached user; if that read or a getter throws, the empty catch
        // leaves the remaining views blank and sex at 0.
        try {
            tvNickName.setText(SharedUtil.getObject(this, UserAllRes.class).getNickName());
            // A null email or birthday is shown as empty text instead of being passed on.
            edtEmail.setText(SharedUtil.getObject(this, UserAllRes.class).getEmail() == null ? "" : SharedUtil.getObject(this, UserAllRes.class).getEmail());
            tvPhoneNum.setText(SharedUtil.getObject(this, UserAllRes.class).getPhone());
            tvVip.setText(CommonMethod.getVip(SharedUtil.getObject(this, UserAllRes.class).getVipLevel()));
            tvBirthday.setText(SharedUtil.getObject(this, UserAllRes.class).getBirthday() == null ? "" : DateUtils.getYMDS(SharedUtil.getObject(this, UserAllRes.class).getBirthday()));
            // The avatar is loaded only when the cached value is non-null and non-empty, and it
            // goes through CommonMethod.checkUrl before Glide.
            if (SharedUtil.getObject(this, UserAllRes.class).getAvatar() != null && !SharedUtil.getObject(this, UserAllRes.class).getAvatar().isEmpty()) {
                Glide.with(this).load(CommonMethod.checkUrl(SharedUtil.getObject(this, UserAllRes.class).getAvatar())).into(roundedImageView);
            }
            // Code 1 shows "男" and code 2 shows "女"; any other code clears the label and resets
            // sex to 0.
            if (SharedUtil.getObject(this, UserAllRes.class).getSex() == 1) {
                tvSex.setText("男");
                sex = 1;
            } else if (SharedUtil.getObject(this, UserAllRes.class).getSex() == 2) {
                tvSex.setText("女");
                sex = 2;
            } else {
                sex = 0;
                tvSex.setText("");
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void initData() {
        tvTitle.setText("个人资料");
    }

    @Override
    public void setClick() {
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 6 the storage permissions are granted at runtime; if both are held
                // the gallery opens, otherwise this tap only requests them with request code 1000.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (EasyPermissions.hasPermissions(PersonDataActivity.this, PERMISSIONS)) {
                        selectImage();
                    } else {
                        EasyPermissions.requestPermissions(PersonDataActivity.this, "选择图片需要读写sd卡的权限", 1000, PERMISSIONS);
                    }
                } else {
                    selectImage();
                }
            }
        });
        rlSetPws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // CheckVerifyCodeActivity reads the "type" key; this screen always sends 2.
                bundle.putInt("type", 2);
                UIUtil.toNextActivity(PersonDataActivity.this, CheckVerifyCodeActivity.class, bundle);
            }
        });
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPop();
            }
        });
        rlNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNickDialog();
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDayPicker();
            }
        });

    }

    //获取直接图片Url获取到直接返回信息便设置头像
    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> headImgUrl) {
        // Second step of the avatar change: the upload reply carries the stored file name, which
        // becomes the avatar of a UserVo for the cached user id. The same time value goes into
        // both the signature and the request.
        String time = CommentUtil.getTime();
        UserVo usver = new UserVo();
        usver.setId(SharedUtil.getString(this, "userid", ""));
        usver.setAvatar(headImgUrl.getData().getFileName());
        mPresenter.setHeadImg(PersonDataActivity.this.getSignImage(time,
                headImgUrl.getData().getFileName(),
                SharedUtil.getString(this, "userid", "")),
                time, usver, Contacts.vs);
    }

    //获取设置个人信息
    @Override
    public void improveUserInfo(BaseBean<UserAllRes> headImgUrl) {
        // Caching the returned user keeps later screens in step; only the nickname label is
        // refreshed, because the sex and birthday labels were set before the request. The toast
        // appears even when data is null.
        if (headImgUrl.getData() != null) {
            SharedUtil.putObject(this, headImgUrl.getData());
            tvNickName.setText(headImgUrl.getData().getNickName());
        }
        ToastUtil.showMessage(PersonDataActivity.this, "修改成功");

    }

    //最终设置头像返回信息
    @Override
    public void setHeadImg(BaseBean<UserAllRes> bean) {
        // The image view already shows the local picture from onActivityResult, so only the cache
        // is updated here.
        if (bean.getData() != null) {
            SharedUtil.putObject(this, bean.getData());
        }
        ToastUtil.showMessage(PersonDataActivity.this, "头像更改成功");
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {
        // Creates the dialog on first use if initView has not made it.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Concatenates the fields as name-then-value pairs in the order birthday, email, id, nickName,
     * sex, for example "birthday2000-1-1 00:00:00email  id7nickNameasex1". It runs that string
     * through CommentUtil.getSign, wraps the result as "t=<t>&" + sign + "&" + a fixed suffix, and
     * returns the MD5 of the whole.
     */
    private String getSign(String t, String birthday, String nickName, String email, String id, int sex) {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("t=" + t + "&");
        StringBuilder sb = new StringBuilder();
        sb.append("birthday" + birthday + "email" + email + "id" + id + "nickName" + nickName + "sex" + sex);
        stringBuffer.append(CommentUtil.getSign(sb.toString()) + "&");
        stringBuffer.append("SIGN_SALT_PLACEHOLDER");
        return MD5Util.md5(stringBuffer.toString());
    }

    /**
     * Each option sets sex and its label, sends a full update with the current nickname and
     * birthday, then dismisses the popup; cancel only dismisses it.
     */
    private void initPop() {
        View contentView = View.inflate(PersonDataActivity.this, R.layout.sex_select, null);
        contentView.findViewById(R.id.ll_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                sex = 1;
                String time = CommentUtil.getTime();
                UserVo user = new UserVo();
                user.setSex(sex + "");
                user.setEmail(" ");
                user.setNickName(tvNickName.getText().toString());
                // A null birthday becomes two spaces in both the UserVo and the signature, so the
                // two stay aligned.
                user.setBirthday(birthday == null ? "  " : birthday);
                user.setId(SharedUtil.getString(PersonDataActivity.this, "userid", ""));
                mPresenter.improveUserInfo(getSign(time, birthday == null ? "  " : birthday, tvNickName.getText().toString(), "  "
                        , SharedUtil.getString(PersonDataActivity.this, "userid", ""), sex), time, user, Contacts.vs);
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.ll_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                sex = 2;
                String time = CommentUtil.getTime();
                UserVo user = new UserVo();
                user.setSex(sex + "");
                user.setEmail(" ");
                user.setNickName(tvNickName.getText().toString());
                user.setBirthday(birthday == null ? "  " : birthday);
                user.setId(SharedUtil.getString(PersonDataActivity.this, "userid", ""));
                mPresenter.improveUserInfo(getSign(time, birthday == null ? "  " : birthday, tvNickName.getText().toString(), "  "
                        , SharedUtil.getString(PersonDataActivity.this, "userid", ""), sex), time, user, Contacts.vs);
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        // The handlers above read popupWindow only when clicked, so creating it after wiring them
        // is fine.
        popupWindow = new PopupWindow(contentView);


        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup take key events, so the back key dismisses it instead of leaving
        // the screen.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // llComment only supplies the window token; Gravity.BOTTOM places the popup at the bottom
        // edge of the window.
        popupWindow.showAtLocation(llComment, Gravity.BOTTOM, 0, 0);
        // Dims the screen while the popup is open; the dismiss listener restores full opacity for
        // every way of closing it.
        bgAlpha(0.6f);

        //popupWindow在弹窗的时候背景半透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.6f fades everything behind the
        // popup and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 年月日选择
     */
    public void onYearMonthDayPicker() {
        final CusPicker picker = new CusPicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        // Birthdays can be chosen from 1950-01-01 up to today; the wheels start at 2000-01-01.
        picker.setRangeEnd(DateUtils.getYear(), DateUtils.getMonth(), DateUtils.getDay());
        picker.setRangeStart(1950, 1, 1);
        picker.setSelectedItem(2000, 1, 1);
        picker.setResetWhileWheel(false);
        picker.setTopLineColor(getResources().getColor(R.color.white));
        picker.setOffset(2);
        picker.setLineSpaceMultiplier(3.0f);
        picker.setLabelTextColor(getResources().getColor(R.color.c_FF262626));
        picker.setContentPadding(20, 10);
        picker.setTextColor(getResources().getColor(R.color.c_FF262626));
        picker.setDividerColor(getResources().getColor(R.color.c_D9D9D9));
        picker.setLabel("年", "月", "日");

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked strings are joined with a fixed midnight time; for example "1990",
                // "05", "20" gives "1990-05-20 00:00:00", which is stored and then formatted by
                // DateUtils.getYMDS for the label.
                birthday = year + "-" + month + "-" + day + " 00:00:00";
                tvBirthday.setText(DateUtils.getYMDS(birthday));
                String time = CommentUtil.getTime();
                UserVo user = new UserVo();
                user.setSex(sex + "");
                user.setEmail(" ");
                user.setNickName(tvNickName.getText().toString());
                user.setBirthday(birthday == null ? "  " : birthday);
                user.setId(SharedUtil.getString(PersonDataActivity.this, "userid", ""));
                mPresenter.improveUserInfo(getSign(time, birthday == null ? "  " : birthday, tvNickName.getText().toString(), "  "
                        , SharedUtil.getString(PersonDataActivity.this, "userid", ""), sex), time, user, Contacts.vs);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // Each wheel callback rebuilds the title from the moved wheel's value and the
                // other two wheels' current selections, so the title tracks the date live.
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * 选择图片
     */
    private void selectImage() {
        // One image, cropped 1:1 and compressed; request code 10000 is the one onActivityResult
        // checks.
        PictureSelector.create(PersonDataActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewImage(true)
                .rotateEnabled(false)// 是否可旋转图片
                .withAspectRatio(1, 1)// 裁剪比例
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(1000)
                .forResult(10000);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the compressed file when compression ran, otherwise the original path. The
                // local image is shown before uploading, so the view changes whatever the upload
                // returns.
                if (PictureSelector.obtainMultipleResult(data).get(0).isCompressed()) {
                    roundedImageView.setImageURI(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()));
                    //上传文件
                    uploadHeadImg(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()),
                            PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                } else {
                    roundedImageView.setImageURI(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getPath()));
                    //上传文件
                    uploadHeadImg(Uri.parse(PictureSelector.obtainMultipleResult(data).get(0).getPath()),
                            PictureSelector.obtainMultipleResult(data).get(0).getPath());
                }

            }
        }
    }



    /**
     * Wraps the file as a multipart part named "file" and signs only the timestamp with
     * CommentUtil.getGetSign. Any exception while building the request is caught, and the upload
     * then ends without notice.
     */
    public void uploadHeadImg(Uri imgUri, String path) {
        try {
            String ts = CommentUtil.getTime();
            File file = new File(path);

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.getHeadImgUrl(CommentUtil.getGetSign(ts), ts, body, SharedUtil.getString(PersonDataActivity.this, "userid", ""), 0 + "");
        } catch (Exception e) {

        }
    }

    //根据t获取url之后返回图片地址之后再次将其进行设置头像
    private String getSignImage(String t, String avatar, String id) {
        // Same scheme as getSign, with only the pairs avatar then id, for example
        // "avatarabc.jpgid7", before the "t=" wrapper, the fixed suffix and MD5.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("t=" + t + "&");
        StringBuilder sb = new StringBuilder();
        sb.append("avatar" + avatar + "id" + id);
        stringBuffer.append(CommentUtil.getSign(sb.toString()) + "&");
        stringBuffer.append("SIGN_SALT_PLACEHOLDER");
        return MD5Util.md5(stringBuffer.toString());
    }

    //修改用户昵称
    private void setNickDialog() {
        // The dialog's entered text, passed as phone, becomes the nickname; tvNickName changes
        // only when the server reply reaches improveUserInfo.
        new AlertChangeDialog(this).setOnPhoneClick(new AlertChangeDialog.OnPhoneClick() {
            @Override
            public void onClick(String phone) {
                String time = CommentUtil.getTime();
                UserVo user = new UserVo();
                user.setSex(sex + "");
                user.setEmail(" ");
                user.setNickName(phone);
                user.setBirthday(birthday == null ? "  " : birthday);
                user.setId(SharedUtil.getString(PersonDataActivity.this, "userid", ""));
                mPresenter.improveUserInfo(getSign(time, birthday == null ? "  " : birthday, phone, "  "
                        , SharedUtil.getString(PersonDataActivity.this, "userid", ""), sex), time, user, Contacts.vs);
            }
        }).show();
    }

    //修改手机号码
    private void setPhoneDialog() {
        new AlertPhoneDialog(this).setOnPhoneClick(new AlertPhoneDialog.OnPhoneClick() {
            @Override
            public void onClick(String phone) {
            }
        }).show();
    }
}
