package com.obtaren.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.home.HomeFragment;
import com.obtaren.yinji.home.HomeFragmentB;
import com.obtaren.yinji.home.HomeFragmentNew;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.login.LoginActivity;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 14: the older screens nothing live starts (JOBS.md 2.B D1, D2, D4-D7, D11), started as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent started(Class<?> cls) {
        StandIns.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** A fragment in a plain activity, as its (dead) host would hold it. */
    private static <T extends Fragment> T host(T fragment, String... args) {
        Bundle b = new Bundle();
        for (int i = 0; i < args.length; i += 2) b.putString(args[i], args[i + 1]);
        if (args.length > 0) fragment.setArguments(b);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StandIns.until(() -> true);
        return fragment;
    }

    private static RecyclerView list(View root, int id, int rows) {
        return list(root.findViewById(id), rows);
    }

    /** Waits until the list holds rows items (the adapter's data, without load-more footers) and shows some. */
    private static RecyclerView list(View view, int rows) {
        RecyclerView rv = (RecyclerView) view;
        StandIns.until(() -> rv.getAdapter() != null && rv.getChildCount() > 0 && (rv.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : rv.getAdapter().getItemCount()) == rows);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(View v) {
        v.performClick();
        StandIns.until(() -> true);
    }

    private static void toast(String text) {
        StandIns.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homePagesShowBannersAndHotelsAndOpenTheDetail() throws Exception {
        StandIns.start();
        HomeFragment old = new HomeFragment();
        for (Fragment f : new Fragment[]{old, new HomeFragmentNew()}) {
            View home = host(f).getView();
            RecyclerView rv = list(home, R.id.recyclerView, 3);
            assertEquals("银集·西湖湖畔酒店", text(rv.getChildAt(0), R.id.tv_hotel_name));
            tap(rv.getChildAt(0));
            assertEquals("1", started(HotelDetailActivity.class).getStringExtra("hotelId"));
            RecyclerView banner = list(((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0), 3);
            tap(banner.getChildAt(0));
            assertEquals("1", started(HotelDetailActivity.class).getStringExtra("hotelId"));
        }
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(120.211);
        fix.setLatitude(30.245);
        old.onLocationChanged(fix);
        View b = host(new HomeFragmentB()).getView();
        RecyclerView rv = list(b, R.id.recyclerView_home, 3);
        assertEquals("距您直线距离5.88公里", text(rv.getChildAt(0), R.id.tv_content));
        tap(rv.getChildAt(0));
        assertEquals(1, started(HotelDetailActivityB.class).getSerializableExtra("hotelId"));
    }

    @Test
    public void oldCombinedLoginFromTheOldHome() throws Exception {
        StandIns.start();
        View home = host(new HomeFragment()).getView();
        tap(home.findViewById(R.id.tv_login));
        LoginActivity login = next(LoginActivity.class);
        tap(login.findViewById(R.id.tv_login_type));
        type(login, R.id.edt_phone_number, "13800000001");
        type(login, R.id.edt_login_pws, "654321");
        tap(login.findViewById(R.id.btn_login));
        toast("手机号或密码错误");
        type(login, R.id.edt_login_pws, "123456");
        tap(login.findViewById(R.id.btn_login));
        started(MainActivityA.class);
        assertTrue(login.isFinishing());
        assertEquals("10001", SharedUtil.getString(app, "userid", ""));
    }
}
