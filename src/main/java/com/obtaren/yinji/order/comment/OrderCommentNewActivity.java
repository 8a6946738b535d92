/*
 * Shows a hotel order being reviewed, lets the user rate it on four star widgets and add free
 * text, then posts the review. Hotel details come from one of two places. With type 0 they come
 * straight from the OrderList passed in the intent. Otherwise they come from a server lookup by
 * order number, whose reply arrives in getOrderHotel and fills the same views. Publishing builds a
 * HotelOrderComment, signs its fields with getSign and sends it through OrderCommentPresenter;
 * success comes back through saveOrderComment, which closes the screen.
 */
package com.obtaren.yinji.order.comment;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.bean.OrderCommentHotelBean;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.widget.Star;

/**
 * 发表评论
 */

public class OrderCommentNewActivity extends BaseMvpActivity<OrderCommentPresenter> implements OrderCommentContract.View {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.img_hotel)
    ImageView imgHotel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_comment_num)
    TextView tvInputNum;

    @BindView(R.id.star_1)
    Star starjdfw;
    @BindView(R.id.star_2)
    Star starjdss;
    @BindView(R.id.star_3)
    Star starjdws;
    @BindView(R.id.star_4)
    Star starjdwl;


    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Order passed in under the "hotel" extra. Both branches of initData read it, so it must be
     * present even when the details are fetched from the server.
     */
    private OrderList orderList;
    /**
     * Set from the "type" extra: 0 means the intent already carries the display data, and any
     * other value triggers a server lookup.
     */
    private int Type=0;
    @Override
    public void initView() {
        // Dark status bar text is only requested from Android M, the first level that supports it.
        // Older devices get a black bar so their light icons stay readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        }

        // initData calls mPresenter when type is non-zero, so it relies on this having run first.
        mPresenter = new OrderCommentPresenter();
        mPresenter.attachView(this);

    }

    @Override
    public void initData() {
        tvTitle.setText("评价");
        orderList = (OrderList) getIntent().getSerializableExtra("hotel");
        Type=getIntent().getIntExtra("type",0);
        if (Type==0){
            tvHotelName.setText(orderList.getHotelName());
            tvOrderType.setText(orderList.getRoomName());
            Glide.with(OrderCommentNewActivity.this).load(CommonMethod.checkUrl(orderList.getCoverImage())).into(imgHotel);
            tvTime.setText(orderList.getInTime() + " 至 " + orderList.getOutTime()+ "  共" + orderList.getDays() + "晚 " + orderList.getRooms() + "间");
        }else {
            // The same timestamp goes into both the signature and the request so the two agree.
            String time = CommentUtil.getTime();
            mPresenter.getOrderHotel(CommentUtil.getGetSign(time),time,orderList.getOrderNo());
        }



        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites the counter after every edit with the current length, so typing five
                // characters formats 5 into text_num_2. The counter is not set before the first
                // edit.
                String string = getString(R.string.text_num_2,s.length());
                tvInputNum.setText(string);
            }
        });
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCommentNewActivity.this.finish();
            }
        });

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs each of the four ratings to be at least 1. Otherwise only a
                // toast is shown and nothing is sent.
                if (starjdwl.getMark() >=1 && starjdss.getMark() >=1 && starjdfw.getMark() >=1 && starjdws.getMark() >=1){
                    String time = CommentUtil.getTime();
                    HotelOrderComment hotelOrderComment = new HotelOrderComment();
                    hotelOrderComment.setOrderId(orderList.getOrderId());
                    hotelOrderComment.setContent(edtInput.getText().toString());
                    // The (int) cast drops any fraction, so a mark of 3.5 is sent as "3".
                    hotelOrderComment.setSeatScore("" + (int) starjdss.getMark());
                    hotelOrderComment.setHygieneScore("" + (int) starjdws.getMark());
                    hotelOrderComment.setServiceScore("" + (int) starjdfw.getMark());
                    hotelOrderComment.setPriceScore("" + (int) starjdwl.getMark());
                    // The score strings given to getSign are the same values set on the bean,
                    // passed in the order seat, hygiene, service, price to match getSign's
                    // parameters a to d.
                    mPresenter.saveOrderComment(getSign(time,orderList.getOrderId(),edtInput.getText().toString(),"" + (int) starjdss.getMark(),"" + (int) starjdws.getMark(),"" + (int) starjdfw.getMark(),"" + (int) starjdwl.getMark()),time,hotelOrderComment, Contacts.vs);
                }else{
                    ToastUtil.showMessage(OrderCommentNewActivity.this,"评价需大于1星");
                }

            }
        });
    }



    /**
     * These loading and error callbacks do nothing on this screen.
     */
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
    public void saveOrderComment(BaseBean<EmptyBean> baseBean) {
        ToastUtil.showMessage(this,"发布成功");
        // Stores true under "ischange" in shared preferences before the screen closes.
        SharedUtil.putBoolean(this,"ischange",true);
        finish();
    }

    @Override
    public void getOrderHotel(BaseBean<OrderCommentHotelBean> orderCommentHotelBeanBaseBean) {
        // Reply to the non-zero-type lookup. It fills the same four views as the intent branch,
        // using the same "in 至 out 共N晚 M间" layout.
        tvHotelName.setText(orderCommentHotelBeanBaseBean.getData().getHotelName());
        tvOrderType.setText(orderCommentHotelBeanBaseBean.getData().getRoomName());
        Glide.with(OrderCommentNewActivity.this).load(CommonMethod.checkUrl(orderCommentHotelBeanBaseBean.getData().getCoverImage())).into(imgHotel);
        tvTime.setText(orderCommentHotelBeanBaseBean.getData().getInTime() + " 至 " + orderCommentHotelBeanBaseBean.getData().getOutTime()+ "  共" + orderCommentHotelBeanBaseBean.getData().getDays() + "晚 " + orderCommentHotelBeanBaseBean.getData().getRooms() + "间");
    }

    /**
     * Builds the request signature. Each field is written as its name then its value, in
     * alphabetical order of name: content, hygieneScore, orderId, priceScore, seatScore,
     * serviceScore. That string is passed through CommentUtil.getSign, wrapped as "t=<time>&…&"
     * plus the fixed suffix, and MD5-hashed. The signed values must equal the ones sent in
     * hotelOrderComment.
     */
    private String getSign(String time,String orderId,String input,String a,String b,String c,String d){
        return MD5Util.md5("t="+time+"&"+CommentUtil.getSign("content"+input+"hygieneScore"+b+"orderId"+orderId+"priceScore"+d+"seatScore"+a+"serviceScore"+c)+"&YOUR_SIGN_SALT");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_new;
    }

    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> imageUploadResBaseBean) {

    }
}
