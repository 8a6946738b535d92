/*
 * Robolectric tests of the goods flow on a hotel page: browsing goods lists by category, a goods
 * detail with its quantity buttons, buying with a coupon and paying, and reserving a table. Each
 * test logs in, opens the first hotel from the home screen and follows the activities the app
 * starts, building each one from its started intent. Payment goes through KjtPayManager, whose
 * static instance setUp swaps by reflection for one that records the pay token and reports
 * success. The test then tells the backend whether the order was paid, and tearDown clears the
 * instance.
 */
package com.obtaren.yinji.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kjtpay.sdk.aggregate.KjtOnAlipayCallback;
import com.kjtpay.sdk.aggregate.KjtPayManager;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.bean.ClassListInfo;
import com.obtaren.yinji.hotel.GoodsDetail.GoodsDetailActivity;
import com.obtaren.yinji.hotel.fragment.ClassListFragment;
import com.obtaren.yinji.hotel.goodsOrder.GoodsOrderActivity;
import com.obtaren.yinji.hotel.goodsOrder.OrederPayActivity2;
import com.obtaren.yinji.hotel.goodsOrder.ReserveOrderActivity;
import com.obtaren.yinji.hotel.goodsOrder.SureReserveOrderActivity;
import com.obtaren.yinji.hotel.order.OrderSuccessActivity;
import com.obtaren.yinji.hotel.ordernew.UseYhqActivity;
import com.obtaren.yinji.hotel.orderlist.GetOrderListRequest;
import com.obtaren.yinji.hotel.orderlist.OrderListInfo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** A hotel's goods by category, a goods detail, buying it, reserving a table, paying. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * The token the replacement pay manager received. JUnit makes a new test object for each test,
     * so it starts null, and a non-null value shows the pay call was made.
     */
    private String payToken;

    @Before
    public void setUp() throws Exception {
        StandIns.login("13800000001", "123456");
        // Alipay opens and the user comes back; whether it was paid only the backend knows (the test confirms it).
        kjt().set(null, new KjtPayManager() {
            @Override
            public void openAlipay(Activity activity, String token, KjtOnAlipayCallback callback) {
                payToken = token;
                // Success is reported straight away; the app then has to ask the backend for the
                // order's state.
                callback.onSuccess();
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Clears the static instance so the replacement, which writes to this test object, does
        // not outlive the test.
        kjt().set(null, null);
    }

    @Test
    public void browseGoodsByCategory() throws Exception {
        HotelDetailActivityB hotel = hotel();
        // The hotel tab and then the category tab are tapped by title, and the page's goods names
        // are read in list order.
        assertEquals(Arrays.asList("西湖醋鱼双人套餐", "湖景包厢预订"), names(page(hotel, "餐饮", "中餐")));
        ClassListFragment tea = page(hotel, "餐饮", "下午茶");
        assertEquals(Arrays.asList("英式下午茶"), names(tea));
        assertEquals(Arrays.asList("精油SPA 60分钟"), names(page(hotel, "休闲")));
        // pull to refresh: page 1 again, in place of the list
        SwipeRefreshLayout swipe = tea.getView().findViewById(R.id.swip_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it does what a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Keeps the current data list object so the wait below can see it replaced.
        List<?> before = adapter(tea).getData();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Compares references: the refresh gives the adapter a new list rather than adding rows,
        // and the names stay the same single item.
        StandIns.until(() -> adapter(tea).getData() != before);
        assertEquals(Arrays.asList("英式下午茶"), names(tea));
    }

    @Test
    public void goodsDetailAndQuantity() throws Exception {
        GoodsDetailActivity d = detail(0);
        assertEquals("¥ 298.0", text(d, R.id.price));
        assertEquals("2024-01-01 至 2027-12-31 有效期", text(d, R.id.time));
        // The description is loaded into the WebView as HTML data; the check looks for its text
        // and a full-width rule.
        String html = shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("龙井虾仁") && html.contains("width=\"100%\""));
        // Two + taps take the quantity from 1 to 3, and the total to 298.0 × 3 = 894.0.
        click(d, R.id.jia);
        click(d, R.id.jia);
        assertEquals("3", text(d, R.id.goodsnumber));
        assertEquals("¥ 894.0", text(d, R.id.all_price));
        // Three − taps go 3 to 2 to 1; the third is refused at 1 with a toast, so the quantity
        // never reaches 0.
        click(d, R.id.jie);
        click(d, R.id.jie);
        click(d, R.id.jie);
        assertEquals("1", text(d, R.id.goodsnumber));
        assertEquals("数量不能为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyWithCouponAndPay() throws Exception {
        GoodsDetailActivity d = detail(0);
        // Quantity 2 before ordering, so the order page totals 2 × 298.0 = 596.0.
        click(d, R.id.jia);
        click(d, R.id.go_order);
        GoodsOrderActivity o = open(GoodsOrderActivity.class).get();
        assertEquals("¥ 596.0", text(o, R.id.all_price));
        // Checks run in order, the contact name first and then the phone, each refusing with its
        // own toast.
        click(o, R.id.sure_pay);
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) o.findViewById(R.id.user_name)).setText("张三");
        click(o, R.id.sure_pay);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) o.findViewById(R.id.et_phone)).setText("13800000001");

        // The coupon screen starts for a result, and the chosen coupon comes back through
        // receiveResult with the request intent.
        click(o, R.id.rl_yhq);
        Intent ask = started(UseYhqActivity.class);
        UseYhqActivity y = Robolectric.buildActivity(UseYhqActivity.class, ask).setup().get();
        StandIns.until(() -> find(y.getWindow().getDecorView(), "商品代金券") != null);
        RecyclerView coupons = y.findViewById(R.id.recyclerView_yhq);
        // The coupon row is found by its text and its check box ticked before tv_right confirms.
        coupons.findContainingItemView(find(coupons, "商品代金券")).findViewById(R.id.check_use).performClick();
        click(y, R.id.tv_right);
        shadowOf(o).receiveResult(ask, shadowOf(y).getResultCode(), shadowOf(y).getResultIntent());
        // The 15 coupon off 596.0 gives 581.0. Another + makes 3 × 298.0 − 15 = 879.0, so the
        // coupon stays applied as the quantity changes.
        assertEquals("-¥15", text(o, R.id.tv_yhq));
        assertEquals("¥ 581.0", text(o, R.id.sure_pay_price));
        click(o, R.id.jia);
        assertEquals("¥ 879.0", text(o, R.id.sure_pay_price));
        click(o, R.id.sure_pay);

        // The controller is kept so the pay page can be paused and resumed, as on return from the
        // payment app.
        ActivityController<OrederPayActivity2> pay = open(OrederPayActivity2.class);
        assertEquals("¥ 879.0", text(pay.get(), R.id.tv_price));
        click(pay.get(), R.id.check_zhifunbao);
        // ll_pay, with the check_zhifunbao option, goes to the replacement pay manager, which
        // stores the token.
        click(pay.get(), R.id.ll_pay);
        StandIns.until(() -> payToken != null);
        // back from Alipay: the stand-in holds the order unpaid (asked twice, then the app gives up)
        pay.pause().resume();
        // The unpaid answer ends in this toast and no success screen.
        StandIns.until(() -> "交易完成，详情请查看订单".equals(ShadowToast.getTextOfLatestToast()));
        // started drains the queue looking for OrderSuccessActivity and returns null when none was
        // started.
        assertNull(started(OrderSuccessActivity.class));

        // Marks the order paid on the backend, so the next resume finds it paid.
        StandIns.backend.confirmPayment(payToken);
        pay.pause().resume();
        Intent[] success = new Intent[1];
        // A one-element array carries the intent out of the lambda, whose captured locals must be
        // effectively final.
        StandIns.until(() -> (success[0] = started(OrderSuccessActivity.class)) != null);
        // The success screen shows the amount without decimals.
        assertEquals("¥ 879", text(Robolectric.buildActivity(OrderSuccessActivity.class, success[0]).setup().get(), R.id.tv_number));
        // Read back from the backend's order list to check what was stored.
        OrderListInfo paid = lastPaidOrder();
        assertEquals("西湖醋鱼双人套餐", paid.getCommodityName());
        assertEquals(879.0, paid.getFinalPay(), 0.001);
    }

    @Test
    public void reserveTable() throws Exception {
        // Row 1 of the list is the table reservation.
        GoodsDetailActivity d = detail(1);
        click(d, R.id.go_order);
        ReserveOrderActivity r = open(ReserveOrderActivity.class).get();
        ((TextView) r.findViewById(R.id.et_people_num)).setText("6");
        // Without a date the order is refused first.
        click(r, R.id.sure_order);
        assertEquals("请选择预订日期", ShadowToast.getTextOfLatestToast());

        click(r, R.id.rl_reserve_date);
        pick(1); // next year
        click(r, R.id.rl_reserve_time);
        // Turns the hour wheel to 19 and the minute wheel to position 1, which the assertion shows
        // as :30.
        pick(19, 1);
        assertEquals("19:30", text(r, R.id.reserve_time));
        ((TextView) r.findViewById(R.id.user_name)).setText("李四");
        ((TextView) r.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) r.findViewById(R.id.et_reserve_amount)).setText("800");
        click(r, R.id.sure_order);

        SureReserveOrderActivity s = open(SureReserveOrderActivity.class).get();
        String date = text(s, R.id.tv_date);
        // The date text begins with the year after the current one, followed by a dash.
        assertTrue(date, date.startsWith(Calendar.getInstance().get(Calendar.YEAR) + 1 + "-"));
        assertEquals("6人", text(s, R.id.people_number));
        assertEquals("李四  13800000001", text(s, R.id.guke_xinxi));
        assertEquals("800", text(s, R.id.tv_yuji));
        click(s, R.id.sure_order);

        OrederPayActivity2 pay = open(OrederPayActivity2.class).get();
        // The pay page asks 100.0, not the 800 entered as the expected amount.
        assertEquals("¥ 100.0", text(pay, R.id.tv_price));
        click(pay, R.id.check_zhifunbao);
        click(pay, R.id.ll_pay);
        StandIns.until(() -> payToken != null);
        // the stand-in took the reservation; once paid it is listed with its date, time and party size
        StandIns.backend.confirmPayment(payToken);
        // No resume here: the order is checked on the backend directly, and its reserve time is
        // the picked date plus 19:30.
        OrderListInfo paid = lastPaidOrder();
        assertEquals("湖景包厢预订", paid.getCommodityName());
        assertEquals(date + " 19:30", paid.getReserveTime());
        assertEquals(6, paid.getReserveNum());
    }

    /**
     * Makes KjtPayManager's private static instance field writable.
     */
    private static Field kjt() throws Exception {
        Field f = KjtPayManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        return f;
    }

    /** From the app's start: the home list's first hotel (银集·西湖湖畔酒店). */
    private static HotelDetailActivityB hotel() {
        MainActivityA main = StandIns.main().get();
        RecyclerView home = main.findViewById(R.id.recyclerView_home);
        // Waits for the home adapter to hold a hotel, then calls its item click for position 0
        // directly, so no row needs to be laid out.
        StandIns.until(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        ((BaseQuickAdapter<?, ?>) home.getAdapter()).setOnItemClick(home, 0);
        HotelDetailActivityB hotel = open(HotelDetailActivityB.class).get();
        // The hotel's goods tabs arrive with its data, and 餐饮 showing means they are in place.
        StandIns.until(() -> find(hotel.getWindow().getDecorView(), "餐饮") != null);
        return hotel;
    }

    /** Taps the tab titles in turn (hotel tab, then category) and returns the goods page shown. */
    private static ClassListFragment page(HotelDetailActivityB hotel, String... tabs) {
        View root = hotel.getWindow().getDecorView();
        Fragment page = null;
        // Runs two rounds: first the hotel page's own tab strip and pager, then the strip and
        // pager inside the page shown. With one title, the second round taps nothing and takes
        // that page's current category.
        for (int i = 0; i < 2; i++) {
            if (i < tabs.length) {
                // A copy of root, because the lambdas need a variable that is not reassigned.
                View strip = root;
                String tab = tabs[i];
                StandIns.until(() -> find(strip, tab) != null);
                tap(strip, tab);
            }
            ViewPager pager = root.findViewById(R.id.hotel_viewPager);
            StandIns.until(() -> pager.getAdapter() != null);
            // The fragment for the current item must resume before its view can be searched in the
            // next round.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            StandIns.until(shown::isResumed);
            page = shown;
            root = shown.getView();
        }
        ClassListFragment list = (ClassListFragment) page;
        // Waits for the first page of goods to load.
        StandIns.until(() -> adapter(list).getData().size() > 0);
        return list;
    }

    private static BaseQuickAdapter<?, ?> adapter(ClassListFragment page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.recyclerview)).getAdapter();
    }

    private static List<String> names(ClassListFragment page) {
        List<String> names = new ArrayList<>();
        for (Object info : adapter(page).getData()) {
            names.add(((ClassListInfo) info).getName());
        }
        return names;
    }

    /** Row `row` of 餐饮 / 中餐, opened. */
    private static GoodsDetailActivity detail(int row) {
        ClassListFragment page = page(hotel(), "餐饮", "中餐");
        // Calls the list's item click directly for the given row.
        adapter(page).setOnItemClick(page.getView().findViewById(R.id.recyclerview), row);
        GoodsDetailActivity d = open(GoodsDetailActivity.class).get();
        StandIns.until(() -> text(d, R.id.goods_name).length() > 0);
        return d;
    }

    /** The next started activity of class cls (others, such as permission requests, are passed over), or null. */
    private static Intent started(Class<?> cls) {
        Intent i;
        // Takes intents off the application's queue until one matches; intents passed over are
        // removed for good.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = started(cls);
        // Fails, naming the class, when it was never started.
        assertNotNull(cls.getSimpleName(), intent);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Turns the first wheels of the picker dialog shown to the given positions, then confirms. */
    private static void pick(int... to) {
        // The picker is taken as the latest dialog, and its NumberPicker wheels are collected in
        // layout order.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog, wheels);
        for (int i = 0; i < to.length; i++) {
            // NumberPicker.setValue does not call the value-change listener, so the listener is
            // called directly with the old and new values. Wheels past to.length are left alone.
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), wheels.get(i).getValue(), to[i]);
        }
        // The confirm button is tapped by its text.
        tap(dialog, "确定");
    }

    private static void collect(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) {
            into.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    private static OrderListInfo lastPaidOrder() {
        GetOrderListRequest request = new GetOrderListRequest();
        // Asks the goods order list API as the logged-in user with empty filters and returns the
        // first entry of page 1; get(0) throws if the list is empty.
        request.setUserId(SharedUtil.getString(RuntimeEnvironment.getApplication(), "userid", ""));
        request.setToken("");
        request.setClassCode("");
        request.setStatus("");
        request.setPage(1);
        request.setLimit(10);
        String t = CommentUtil.getTime();
        // Signed like the app's requests, over the body's JSON and the timestamp t.
        return RetrofitClient.getInstance().createService(ServiceHotel.class).getMyCommodityOrderList(
                CommentUtil.getBodySign(new Gson().toJson(request), t), t, request, Contacts.vs).blockingFirst().getData().getList().get(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted, so checks right after it see the effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View v, String text) {
        // Hidden views and all their children are skipped, so a title in a hidden tab does not
        // match.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against any CharSequence, styled text included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs from the text to the nearest clickable ancestor, since the text itself may sit
        // inside a clickable container.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
