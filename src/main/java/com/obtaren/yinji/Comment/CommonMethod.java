package com.obtaren.yinji.Comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obtaren.yinji.utils.CommentUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CommonMethod {
    private static final String[] VIP_NAMES = {"星会员", "银会员", "金会员", "钛金会员", "黑金会员"};

    /**
     * Image addresses come from the server without a scheme ("host/path"); Glide and the share card
     * need a full URL.
     */
    public static String checkUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "http://" + url;
    }

    /**
     * The device id sent with a login: the IMEI where the system still gives it, else ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm == null ? null : tm.getDeviceId();
        } catch (RuntimeException e) {
            // no READ_PHONE_STATE, or Android 10+ where apps may not read it
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static boolean isTelPhoneNumber(String phone) {
        return CommentUtil.isTelPhoneNumber(phone);
    }

    /**
     * 6-16 characters, letters and digits, with at least one of each (see enter_pws_tips).
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}");
    }

    /**
     * Level 0..4 as its name, "" for any other level.
     */
    public static String getVip(int level) {
        return level >= 0 && level < VIP_NAMES.length ? VIP_NAMES[level] : "";
    }

    /**
     * A money amount for display without trailing zeros ("199.00" -> "199", "9.50" -> "9.5");
     * empty becomes "0", text that is no number stays as it is.
     */
    public static String checkPrice(String price) {
        BigDecimal value = toAmount(price);
        if (value == null) {
            return TextUtils.isEmpty(price) ? "0" : price;
        }
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * A money amount with two decimals ("199" -> "199.00").
     */
    public static String getNormalPrice(String price) {
        BigDecimal value = toAmount(price);
        if (value == null) {
            return TextUtils.isEmpty(price) ? "0.00" : price;
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A typed amount as a float, 0 when it is no number yet (a lone "." for instance).
     */
    public static float parseAmount(String amount) {
        try {
            return Float.valueOf(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal toAmount(String price) {
        try {
            return price == null ? null : new BigDecimal(price.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The date days away from today (negative: past) as "MM.dd".
     */
    public static String getOldDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("MM.dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Opens this app's page in the system settings, where a refused permission can be granted.
     */
    public static void goIntentSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
