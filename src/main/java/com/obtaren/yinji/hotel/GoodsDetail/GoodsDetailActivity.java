/*
 * Shows one hotel goods item. Setup signs a detail request for the id passed in the intent and
 * hands it to GoodsDetailPresenter, whose callback selectCommodityInfoById fills the banner, the
 * text fields and a WebView with the item's HTML description. The chosen quantity lives in
 * goodsnum and the unit price in goods_price; the click handler reads both to update the total and
 * to build the order bundle. The presenter is created and attached in initWebView, so the request
 * runs only after initData has read the intent extras. saleType from the response decides which
 * order screen the order button opens.
 */
package com.obtaren.yinji.hotel.GoodsDetail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.GoodsDetailBean;
import com.obtaren.yinji.bean.HotelGoodsDetailSelectRequest;
import com.obtaren.yinji.hotel.goodsOrder.GoodsOrderActivity;
import com.obtaren.yinji.hotel.goodsOrder.ReserveOrderActivity;
import com.obtaren.yinji.login.LoginActivityNew;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.jie)
    Button jie;
    @BindView(R.id.jia)
    Button jia;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.go_order)
    Button goOrder;
    @BindView(R.id.goodsnumber)
    TextView goodsnumber;
    private String titleName;
    private String hotelId;
    private String goodsid;
    /**
     * Quantity chosen with the minus (jie) and plus (jia) buttons. It starts at 1, and the minus
     * handler refuses to go below 1.
     */
    private int goodsnum = 1;
    /**
     * Item values copied from the detail response so the order button can pass them on without
     * keeping the response object.
     */
    private String goods_name;
    private String goods_img;
    private String goods_introduction;
    private String typeId;
    private String hotel_name;
    private double goods_price;
    /**
     * Copied from the response. A value of 1 opens GoodsOrderActivity and 2 opens
     * ReserveOrderActivity; the default 0 or any other value makes the order button open nothing
     * for a logged-in user.
     */
    private int saleType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        // On Android 6.0 and above the status bar is white with dark text; below that it is black,
        // since the platform's dark status bar text needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        } else {
            mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();//android 6.0以下的状态栏
        }
    }

    @Override
    public void initData() {
        // Extras "id", "title" and "hotel_id" come from the launching screen. A missing extra is
        // null, and goodsid is put into the request unchanged.
        goodsid = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("title");
        hotelId = getIntent().getStringExtra("hotel_id");
        className.setText(titleName);
        initWebView();
    }

    private void initWebView() {
        // The presenter is built and attached here, so the request at the end of this method finds
        // an attached view and is not skipped by the presenter's check.
        mPresenter = new GoodsDetailPresenter();
        mPresenter.attachView(this);
        // setSupportZoom(false) turns zooming off whatever the built-in control settings below
        // say.
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        // JavaScript is on so scripts inside the item description can run.
        webView.getSettings().setJavaScriptEnabled(true);
        //支持自动适配
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自动加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        //设置此属性，可任意比例缩放，大视图模式
        webView.getSettings().setLoadWithOverviewMode(true);
        //去除WebView滚动条
        webView.setVerticalScrollBarEnabled(false);
        //设置不使用缓存，只从网络获取数据
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The signature is computed from the Gson JSON of the request and this timestamp, and the
        // same timestamp is passed along with it. The request must therefore be fully filled in
        // before it is signed.
        String timeStamp = CommentUtil.getTime();
        HotelGoodsDetailSelectRequest request = new HotelGoodsDetailSelectRequest();
        request.setId(goodsid);
        mPresenter.selectCommodityInfoById(CommentUtil.getBodySign(new Gson().toJson(request), timeStamp), timeStamp, request, Contacts.vs);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void setClick() {

    }

    @Override
    public void selectCommodityInfoById(BaseBean<GoodsDetailBean> baseBean) {
        // Success callback from the presenter. Every field below is read from baseBean.getData(),
        // which is assumed to be present.
        saleType = baseBean.getData().getSaleType();
        List<BannerImg> list = new ArrayList<>();
        // Each banner picture becomes a BannerImg holding its URL, its index and the total count
        // as text. With three pictures that gives indices 0, 1 and 2, each paired with "3".
        for (int i = 0; i < baseBean.getData().getBannerVos().size(); i++) {
            BannerImg bannerImg = new BannerImg(baseBean.getData().getBannerVos().get(i).getPicUrl(), i, baseBean.getData().getBannerVos().size() + "");
            list.add(bannerImg);
        }
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetworkImageHolderView createHolder(View itemView) {
                return new NetworkImageHolderView(GoodsDetailActivity.this, itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_holder_view;
            }
        }, list)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        // 多于一张图时自动切换
        if (baseBean.getData().getBannerVos().size() > 1) {
            convenientBanner.startTurning();
        }
        goodsName.setText(baseBean.getData().getName());
        goods_name = baseBean.getData().getName();
        goods_img = baseBean.getData().getHomeImg().getPicUrl();
        goods_introduction = baseBean.getData().getIntroduction();
        hotel_name = baseBean.getData().getHotelName();
        goods_price = baseBean.getData().getPrice();
        // classCode is turned into text by string concatenation, so typeId is passed on as a
        // String.
        typeId = baseBean.getData().getClassCode() + "";
        introduction.setText(baseBean.getData().getIntroduction());
        price.setText("¥ " + baseBean.getData().getPrice());
        // The total starts as the unit price, matching the initial quantity of 1.
        allPrice.setText("¥ " + baseBean.getData().getPrice());
        time.setText(baseBean.getData().getUseStartDate() + " 至 " + baseBean.getData().getUseEndDate() + " 有效期");
        // The description HTML is parsed with Jsoup, and every img tag gets width 100% and height
        // auto, so pictures scale to the WebView width and keep their aspect ratio. Jsoup wraps
        // the fragment in html, head and body, so res is a full document.
        Document document = Jsoup.parse(baseBean.getData().getCommodityDesc());
        Elements eles = document.getElementsByTag("img");
        if (eles.size() != 0) {
            for (Element element : eles) {
                element.attr("width", "100%");
                element.attr("height", "auto");
            }
        }
        String res = document.toString();
        // No base URL is given, so only absolute URLs in the description can load.
        webView.loadDataWithBaseURL(null, res, "text/html", "utf-8", null);
    }

    /**
     * 将html文本内容中包含img标签的图片，宽度变为屏幕宽度，高度根据宽度比例自适应
     */
    private String getHtmlData(String bodyHTML) {
        // Wraps a body fragment in a page whose style caps every image at the screen width and
        // scales its height to match.
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            // Paired with stopTurning in onStop, so the banner turns only while the screen is
            // visible.
            convenientBanner.startTurning();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止自动翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this binding runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.jie, R.id.jia, R.id.go_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jie:
                // A count below 2 means it is 1, and going lower would reach 0. The toast rejects
                // that and the count stays at 1.
                if (goodsnum < 2) {
                    ToastUtil.showMessage(this, "数量不能为0");
                    return;
                }
                goodsnum--;
                goodsnumber.setText(goodsnum + "");
                // The total is unit price times count as a double; for example 38.0 times 3 shows
                // "¥ 114.0".
                allPrice.setText("¥ " + (goods_price * goodsnum));
                break;
            case R.id.jia:
                goodsnum++;
                goodsnumber.setText(goodsnum + "");
                allPrice.setText("¥ " + (goods_price * goodsnum));
                break;
            case R.id.go_order:
                // An empty stored "userid" means the user is not logged in, so the login screen
                // opens instead of an order screen.
                if (SharedUtil.getString(GoodsDetailActivity.this, "userid", "").isEmpty()) {
                    UIUtil.toNextActivity(this, LoginActivityNew.class);
                } else {
                    if (saleType == 1) {
                        // The goods order screen receives the full item details, including image,
                        // introduction, type and hotel name.
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_name", goods_name);
                        bundle.putString("goods_img", goods_img);
                        bundle.putDouble("goods_price", goods_price);
                        bundle.putString("goods_introduction", goods_introduction);
                        bundle.putString("typeId", typeId);
                        bundle.putString("hotel_name", hotel_name);
                        bundle.putInt("goods_num", goodsnum);
                        bundle.putString("goods_id", goodsid);
                        bundle.putString("hotel_id", hotelId);
                        UIUtil.toNextActivity(this, GoodsOrderActivity.class, bundle);
                    } else if (saleType == 2) {
                        // The reservation screen receives a smaller set: name, price, id, count
                        // and hotel id.
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_name", goods_name);
                        bundle.putDouble("goods_price", goods_price);
                        bundle.putString("goods_id", goodsid);
                        bundle.putInt("goods_num", goodsnum);
                        bundle.putString("hotel_id", hotelId);
                        UIUtil.toNextActivity(this, ReserveOrderActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }
}
