/*
 * Walks a room booking from start to end under Robolectric. openOrder goes from a hotel to the
 * order form, and each option (rooms, dates, extra service, coupon, invoice, guest) is set through
 * its own screen or dialog. After each change the total in tv_r_2 is read again as a BigDecimal.
 * Screens opened for a result are built with next, and answer hands their results back, so each
 * answer call matches one such start. submitOrder produces a pay screen kept as an
 * ActivityController, so the payment tests can pause and resume it as happens on return from
 * Alipay or WeChat. Every test runs logged in from setUp.
 */
package com.obtaren.yinji;

import static com.obtaren.yinji.RoomsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.HotelSelectTime;
import com.obtaren.yinji.hotel.order.OrderInitActivityA;
import com.obtaren.yinji.hotel.order.OrderSuccessActivity;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.hotel.order.fp.SelectFpActivity;
import com.obtaren.yinji.hotel.order.rzr.SelectRzrActivity;
import com.obtaren.yinji.hotel.ordernew.UseYhqActivity;
import com.obtaren.yinji.mine.cyxx.AddFpActivity;
import com.obtaren.yinji.mine.cyxx.AddRzrActivity;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import com.kjtpay.sdk.aggregate.KjtOnAlipayCallback;
import com.kjtpay.sdk.aggregate.KjtPayManager;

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
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** Fill in and submit a room order, pay it, the WeChat return. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void setUp() throws Exception {
        StandIns.login("13800000002", "123456");
    }

    /** Hotel -> first room's offers -> "预定" -> the order form, loaded. */
    static OrderInitActivityA openOrder(HotelDetailActivityB hotel) {
        row(hotel, 0, R.id.ll_top).performClick();
        // The condition never holds, so this call only lets its limit of 200 pass, giving the
        // opened offers time to show before tv_order is tapped.
        StandIns.until(() -> false, 200);
        row(hotel, 0, R.id.tv_order).performClick();
        OrderInitActivityA order = next(hotel, OrderInitActivityA.class);
        // Waits for a total to appear because price parses tv_r_2 with new BigDecimal, which
        // throws on empty text.
        StandIns.until(() -> text(order.findViewById(R.id.tv_r_2)).length() > 0);
        return order;
    }

    /** Hands a started-for-result screen's answer back to the screen that started it. */
    static void answer(Activity from, Activity to) {
        // getNextStartedActivityForResult takes the oldest unconsumed for-result start of from, so
        // answer must be called once per such start and in order; the child screen must already be
        // finishing when it runs.
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    static BigDecimal price(Activity order) {
        // The text must be a plain number; BigDecimal keeps its decimal places, and these matter
        // for the equals checks below.
        return new BigDecimal(text(order.findViewById(R.id.tv_r_2)));
    }

    static void waitRows(Activity a, int id, int n) {
        // getChildCount counts rows laid out in the RecyclerView, not adapter items, so n must fit
        // on screen.
        StandIns.until(() -> ((RecyclerView) a.findViewById(id)).getChildCount() >= n);
    }

    @Test
    public void fillInAnOrderAndSubmitIt() {
        HotelDetailActivityB hotel = openHotel();
        OrderInitActivityA order = openOrder(hotel);
        BigDecimal one = price(order); // one room, one night, as the stand-in computed it

        order.findViewById(R.id.ll_select_room).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2间").performClick();
        // BigDecimal.equals also compares scale, so a first price of 300.00 waits for exactly
        // 600.00; a total shown as 600 would never match.
        StandIns.until(() -> price(order).equals(one.add(one)));
        assertEquals("2间", text(order.findViewById(R.id.tv_room)));

        // TemporalAdjusters.next gives the Monday strictly after today, so check-in is always in
        // the future; picking that day and the day two days later makes a two-night stay.
        LocalDate in = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        order.findViewById(R.id.ll_b_t).performClick();
        HotelSelectTime picker = next(order, HotelSelectTime.class);
        tapDay(picker, in);
        tapDay(picker, in.plusDays(2));
        picker.findViewById(R.id.ll_bottom).performClick();
        answer(order, picker);
        assertEquals("共 2 晚", text(order.findViewById(R.id.tv_total_time)));
        // Captures the two-room, two-night total once it differs from the one-night figure.
        StandIns.until(() -> !price(order).equals(one.add(one)));
        BigDecimal stay = price(order);

        waitRows(order, R.id.recyclerView_gb, 2);
        View airport = ((RecyclerView) order.findViewById(R.id.recyclerView_gb)).getChildAt(0);
        assertEquals("接机服务", text(airport.findViewById(R.id.tv_name)));
        airport.findViewById(R.id.img_add).performClick();
        // The service adds a fixed 120.00 in this test; for example, a stay of 1200.00 must become
        // 1320.00.
        BigDecimal withService = stay.add(new BigDecimal("120.00"));
        StandIns.until(() -> price(order).equals(withService));

        order.findViewById(R.id.rl_yhq).performClick();
        UseYhqActivity coupons = next(order, UseYhqActivity.class);
        waitRows(coupons, R.id.recyclerView_yhq, 1);
        View coupon = ((RecyclerView) coupons.findViewById(R.id.recyclerView_yhq)).getChildAt(0);
        // The coupon's value is read from its row with the 元 suffix removed; for example, 1320.00
        // minus "50元" gives 1270.00 as the expected total.
        BigDecimal total = withService.subtract(new BigDecimal(text(coupon.findViewById(R.id.tv_yuan)).replace("元", "")));
        coupon.findViewById(R.id.check_use).performClick();
        // check_use selects the coupon and tv_right confirms it; only then does answer pass the
        // choice back.
        coupons.findViewById(R.id.tv_right).performClick();
        answer(order, coupons);
        StandIns.until(() -> price(order).equals(total));
        // back to one room: the form drops the coupon, and so does the order it sends
        order.findViewById(R.id.ll_select_room).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1间").performClick();
        // The coupon field is checked right after the room change, without waiting for any reload.
        assertEquals("", text(order.findViewById(R.id.tv_yhq_price)));
        StandIns.until(() -> !price(order).equals(total));
        BigDecimal oneRoom = price(order);

        order.findViewById(R.id.rl_fp).performClick();
        SelectFpActivity fps = next(order, SelectFpActivity.class);
        fps.findViewById(R.id.ll_add).performClick();
        AddFpActivity addFp = next(fps, AddFpActivity.class);
        ((EditText) addFp.findViewById(R.id.edt_company)).setText("银集科技有限公司");
        ((EditText) addFp.findViewById(R.id.edt_tax)).setText("91330100MA2TEST01X");
        addFp.findViewById(R.id.tv_right).performClick();
        // AddFpActivity finishes some time after tv_right, so its result is handed back only once
        // it has.
        StandIns.until(addFp::isFinishing);
        answer(fps, addFp);
        waitRows(fps, R.id.recyclerView_fp, 1);
        ((RecyclerView) fps.findViewById(R.id.recyclerView_fp)).getChildAt(0).performClick();
        fps.findViewById(R.id.tv_right).performClick();
        answer(order, fps);
        assertEquals("银集科技有限公司", text(order.findViewById(R.id.tv_fp_title)));

        order.findViewById(R.id.img_person).performClick();
        SelectRzrActivity guests = next(order, SelectRzrActivity.class);
        guests.findViewById(R.id.ll_add).performClick();
        AddRzrActivity addGuest = next(guests, AddRzrActivity.class);
        ((EditText) addGuest.findViewById(R.id.edt_name)).setText("王小集");
        ((EditText) addGuest.findViewById(R.id.edt_phone)).setText("13900000009");
        addGuest.findViewById(R.id.tv_right).performClick();
        StandIns.until(addGuest::isFinishing);
        answer(guests, addGuest);
        waitRows(guests, R.id.recyclerView_rzr, 1);
        ((RecyclerView) guests.findViewById(R.id.recyclerView_rzr)).getChildAt(0).performClick();
        guests.findViewById(R.id.tv_right).performClick();
        answer(order, guests);
        assertEquals("王小集", text(order.findViewById(R.id.edt_name)));

        order.findViewById(R.id.tv_commit).performClick();
        StandIns.until(order::isFinishing);
        OrederPayAwayActivity pay = next(order, OrederPayAwayActivity.class);
        StandIns.until(() -> text(pay.findViewById(R.id.tv_price)).length() > 0);
        // The pay screen drops trailing zeros: 658.00 shows as "¥ 658", and 658.50 as "¥ 658.5".
        assertEquals("¥ " + oneRoom.stripTrailingZeros().toPlainString(), text(pay.findViewById(R.id.tv_price)));
        // The summary must reflect the two nights and the single room chosen last, not the earlier
        // two rooms.
        assertTrue(text(pay.findViewById(R.id.tv_1)).endsWith("共2晚 1间"));
    }

    /** A one-room order for one night, submitted; returns the pay screen's controller. */
    static ActivityController<OrederPayAwayActivity> submitOrder() {
        // Only the guest name is typed; the phone field must already hold a value, since tv_commit
        // refuses an empty one (see anOrderNeedsAGuestNameAndAPhone).
        OrderInitActivityA order = openOrder(openHotel());
        ((EditText) order.findViewById(R.id.edt_name)).setText("小集");
        order.findViewById(R.id.tv_commit).performClick();
        StandIns.until(order::isFinishing);
        Intent i = shadowOf(order).getNextStartedActivity();
        // Built with buildActivity from the order form's started intent instead of through next,
        // so the caller gets the controller to pause and resume.
        ActivityController<OrederPayAwayActivity> pay = Robolectric.buildActivity(OrederPayAwayActivity.class, i).setup();
        StandIns.until(() -> text(pay.get().findViewById(R.id.tv_price)).length() > 0);
        return pay;
    }

    @Test
    public void payWithAlipay() throws Exception {
        ActivityController<OrederPayAwayActivity> ctl = submitOrder();
        OrederPayAwayActivity pay = ctl.get();
        assertTrue(text(pay.findViewById(R.id.tv_cancle_time)).startsWith("支付将在 "));
        pay.findViewById(R.id.check_zhifunbao).performClick();
        assertEquals("使用支付宝支付", text(pay.findViewById(R.id.tv_check_pay_away)));
        pay.findViewById(R.id.ll_pay).performClick();
        StandIns.until(() -> false, 500);
        // Pausing and then resuming acts as the return from the payment app; the never-true waits
        // around it only let time pass.
        ctl.pause().resume();
        StandIns.until(() -> false, 500);
        assertNull(shadowOf(pay).getNextStartedActivity()); // the KJT stand-in answered "cancelled"

        // Replaces KjtPayManager's static instance through reflection with a subclass whose
        // openAlipay records the call and reports success at once.
        Field kjt = KjtPayManager.class.getDeclaredField("instance");
        kjt.setAccessible(true);
        boolean[] opened = {false};
        kjt.set(null, new KjtPayManager() { // the user comes back from Alipay
            @Override
            public void openAlipay(Activity a, String token, KjtOnAlipayCallback callback) {
                opened[0] = true;
                callback.onSuccess();
            }
        });
        try {
            pay.findViewById(R.id.ll_pay).performClick();
            StandIns.until(() -> opened[0]);
            ctl.pause().resume();
            // onSuccess alone does not complete the order: while the backend still shows it
            // unpaid, the resume shows this toast and starts nothing.
            StandIns.until(() -> "交易完成，详情请查看订单".equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertEquals("交易完成，详情请查看订单", ShadowToast.getTextOfLatestToast()); // still unpaid
            assertNull(shadowOf(pay).getNextStartedActivity());

            // Marks the order number carried in the pay screen's intent as paid, so the next
            // resume moves on to OrderSuccessActivity.
            StandIns.backend.confirmPayment(pay.getIntent().getStringExtra("orderNo"));
            ctl.pause().resume();
            StandIns.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
            OrderSuccessActivity done = next(pay, OrderSuccessActivity.class);
            assertEquals(text(pay.findViewById(R.id.tv_price)), text(done.findViewById(R.id.tv_number)));
            done.findViewById(R.id.ll_look).performClick();
            // getIntExtra defaults to 0 here, so a missing main_index makes the check fail instead
            // of pass.
            assertEquals(1, shadowOf(done).getNextStartedActivity().getIntExtra("main_index", 0));
        } finally {
            // Clears the replaced instance even when an assertion fails, so later tests do not
            // reuse this subclass.
            kjt.set(null, null);
        }
    }

    @Test
    public void payWithWeChatAndComeBackToTheOrders() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a launcher activity for the com.tencent.mm package so the package manager
        // resolves it; with it present, the pay screen defaults to WeChat pay.
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), weChat);
        OrederPayAwayActivity pay = submitOrder().get();
        assertEquals("使用微信支付", text(pay.findViewById(R.id.tv_check_pay_away)));
        pay.findViewById(R.id.ll_pay).performClick();
        StandIns.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(pay).getNextStartedActivity().getComponent().getPackageName());

        // the payment mini-program answers through WeChat's SDK channel
        Bundle resp = new Bundle();
        // Builds a WXLaunchMiniProgram response bundle and sends it through the SDK's
        // MMessageActV2 to this app's package; this starts the entry activity that is built from
        // the next started intent.
        new WXLaunchMiniProgram.Resp().toBundle(resp);
        resp.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = resp;
        assertTrue(MMessageActV2.send(app, args));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(SharedUtil.getBoolean(app, "ischange", false)); // the order lists reload once
        // start, from RoomsTest, receives the intent that WXEntryActivity started, and its
        // viewPager must end on item 1.
        start.newIntent(shadowOf(entry).getNextStartedActivity());
        assertEquals(1, ((ViewPager) start.get().findViewById(R.id.viewPager)).getCurrentItem());

        // Advancing the main looper by 30 minutes runs the pay screen's delayed work, which shows
        // the expiry toast and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30)); // the unpaid order's 30 minutes run out
        assertEquals("订单时间到期", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anOrderNeedsAGuestNameAndAPhone() {
        OrderInitActivityA order = openOrder(openHotel());
        ((EditText) order.findViewById(R.id.edt_name)).setText("");
        order.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入入住人", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.edt_name)).setText("小集");
        ((EditText) order.findViewById(R.id.edt_phone)).setText("");
        // These waits only let time pass, so that the second toast is the latest one and any late
        // screen start would be seen.
        StandIns.until(() -> false, 100);
        order.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入正确联系电话", ShadowToast.getTextOfLatestToast());
        StandIns.until(() -> false, 300);
        // Neither refusal may finish the form or open the pay screen.
        assertFalse(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
