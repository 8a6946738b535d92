package com.obtaren.yinji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UIUtil {

    public static void toNextActivity(Context context, Class<?> cls) {
        toNextActivity(context, cls, null);
    }

    /**
     * Starts cls with the bundle as its extras (none when null).
     */
    public static void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toNextActivity(Activity activity, Class<?> cls, int requestCode) {
        toNextActivity(activity, cls, null, requestCode);
    }

    /**
     * Starts cls for a result that comes back to activity.onActivityResult with requestCode.
     */
    public static void toNextActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True when WeChat is installed and can be launched.
     */
    public static boolean isInstallWxApp(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
    }
}
