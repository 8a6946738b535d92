package com.obtaren.yinji.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseActivity;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.LoadingDialog;

public class WebActivity extends BaseActivity {

    @BindView(R.id.ll_right_back)
    LinearLayout llBack;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both are filled from intent extras in initData; titleName is also what both back handlers
     * compare.
     */
    private String url;
    private String titleName;

    private LoadingDialog loadingDialog;



    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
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
    }

    @Override
    public void initData() {
        titleName = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTitle.setText(titleName);
        initWebView();
    }

    @Override
    public void setClick() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as onKeyDown, so the back row and the back key behave alike.
                if(titleName.equals("支付宝支付")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_index",1);
                    UIUtil.toNextActivity(WebActivity.this, MainActivityA.class, bundle);
                    SharedUtil.putBoolean(WebActivity.this, "ischange", true);
                    finish();
                }else{
                    finish();

                }
            }
        });
    }

    private void initWebView() {

        // Shown before the page starts loading; it is dismissed by MyWebViewClient.onPageFinished
        // or by onBackPressed.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show ();

        // 获取设置类
        WebSettings webSettings = webView.getSettings();
        // A wide viewport combined with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);                           //支持缩放
        webSettings.setDisplayZoomControls(false);                 //不显示缩放按钮
        webSettings.setJavaScriptEnabled(true);                     //启用js脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);        //不使用缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置对页面点击操作时依然在当前页面
        webView.setWebViewClient(new MyWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(url);
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return false;

            try {
                if (url.startsWith("alipays://")) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent1);
                    return true;
                }

            } catch (Exception e) {
                return true;
            }

            view.loadUrl(url);
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onPageFinished( WebView view, String url ) {
            // The isShowing check keeps a later onPageFinished call, such as after a redirect,
            // from dismissing the dialog a second time.
            if (loadingDialog != null && loadingDialog.isShowing ()) {
                loadingDialog.dismiss ();
            }
            super.onPageFinished (view, url);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (loadingDialog != null && loadingDialog.isShowing ()) {
            loadingDialog.dismiss ();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cookies are cleared each time this screen is destroyed, so the next WebActivity starts
        // without them.
        if (webView != null) {
            clearWebViewCache();

            webView.removeAllViews();
            webView.destroy();
        }
    }

    public void clearWebViewCache() {
        // createInstance runs before CookieManager is used; removeAllCookie clears every cookie
        // the app holds, not just this page's.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the ACTION_DOWN of the back key and returns true, which replaces the
        // default back handling for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(titleName.equals("支付宝支付")){
                Bundle bundle = new Bundle();
                bundle.putInt("main_index",1);
                UIUtil.toNextActivity(this, MainActivityA.class, bundle);
                SharedUtil.putBoolean(this, "ischange", true);
                finish();
            }else{
                finish();

            }
            return  true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
