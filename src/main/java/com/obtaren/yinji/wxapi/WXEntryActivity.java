/*
 * Receives callbacks from the WX open SDK and routes them. Type 2 responses go to the current
 * social platform, and type 19 opens MainActivityA with main_index set to 1; most paths then close
 * this activity without an exit animation. onCreate and onNewIntent feed the launching intent to
 * the WX API, which calls back onReq or onResp. The api field is created in onCreate and must
 * exist before onNewIntent runs. getPlatform finishes the activity whenever no platform is
 * registered, so a lookup alone can close it.
 */
package com.obtaren.yinji.wxapi;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.march.socialsdk.manager.PlatformManager;
import com.march.socialsdk.platform.IPlatform;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    private boolean mIsNotFirstResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d(TAG, "WXEntryActivity --- onCreate");
        String wxAppId = UnifyPayPlugin.getInstance(this).getAppId();
        api = WXAPIFactory.createWXAPI(this, wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d(TAG, "WXEntryActivity --- onNewIntent");

        // setIntent comes first so that getIntent returns the new intent rather than the one that
        // started the activity, which has already been handled.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(final BaseReq req) {
        Log.d(TAG, "WXEntryActivity --- onReq");
        return;
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "WXEntryActivity --- onResp");
        Log.d(TAG, "baseResp.getType() = " + baseResp.getType());
        // checkFinish closes the activity here, but the switch below still runs on the same
        // response.
        if (baseResp.getType() == 2) {
            if (getPlatform() != null) {
                getPlatform().onResponse(baseResp);
            }
            checkFinish();
        }

        switch (baseResp.getType()) {
            case 19://小程序回调
                // Only type 19 reaches this cast; the data that extMsg carries back is only
                // logged.
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                Log.d(TAG, "onResp   ---   " + extraData);
                Log.d(TAG, "onResp   ---   errStr：" + baseResp.errStr + " --- errCode： " + baseResp.errCode
                        + " --- transaction： " + baseResp.transaction + " --- openId：" + baseResp.openId
                        + " --- extMsg：" + launchMiniProResp.extMsg);
                Bundle bundle = new Bundle();
                bundle.putInt("main_index", 1);
                UIUtil.toNextActivity(WXEntryActivity.this, MainActivityA.class, bundle);
                SharedUtil.putBoolean(this, "ischange", true);
                finish();
                break;
        }
    }

    /**
     * When no platform is registered, this finishes the activity and returns null, so a caller
     * that merely null-checks it also closes the screen.
     */
    private IPlatform getPlatform() {
        IPlatform platform = PlatformManager.getPlatform();
        if (platform == null) {
            checkFinish();
            return null;
        }
        return platform;
    }

    @TargetApi(5)
    private void checkFinish() {
        // isDestroyed exists only from API 17, so older versions check isFinishing alone. The
        // guard keeps finish from running again when checkFinish is reached twice in one path.
        // overridePendingTransition(0, 0) removes the closing animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!this.isFinishing() && !this.isDestroyed()) {
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            if (!this.isFinishing()) {
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "requestCode = " + requestCode + " resultCode " + resultCode);
        // Results are passed to the platform when one exists, and the activity closes either way.
        if (getPlatform() != null) {
            getPlatform().onActivityResult(requestCode, resultCode, data);
        }
        checkFinish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(TAG, "onDestroy");
        PlatformManager.release(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "share onNewIntent...");
        // The first resume follows onCreate and is skipped. A later resume means the activity was
        // left and returned to, so the platform handles the intent and the activity closes.
        if (mIsNotFirstResume) {
            if (getPlatform() != null) {
                getPlatform().handleIntent(this);
            }
            checkFinish();
        } else {
            mIsNotFirstResume = true;
        }
    }
}
