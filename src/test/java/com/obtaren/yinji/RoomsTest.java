/*
 * Robolectric tests of the hotel page's room tab, run against the backend that StandIns starts.
 * Each test logs a seeded user in, opens the first hotel from the home list and drives the screens
 * by clicks. openHotel waits for the room rows to appear. tab, rows and row reach into the
 * RoomFragment's view, and next turns the last started intent into a running activity. Dates go
 * through HotelSelectTime: pos maps a date to its calendar cell, and the picker's result is handed
 * back to the hotel page by hand, since Robolectric does not deliver it between activities built
 * separately.
 */
package com.obtaren.yinji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.HotelSelectTime;
import com.obtaren.yinji.hotel.room.RoomFragment;
import com.obtaren.yinji.hotel.service.ServiceActivity;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceOrder;
import com.obtaren.yinji.utils.CommentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/** Dates, rooms and prices by date, room detail and photos, OTA prices, services. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    /**
     * Each test runs with a fresh Application, so the login, which stores the user id and token,
     * is repeated before every test.
     */
    @Before
    public void setUp() throws Exception {
        StandIns.login("13800000001", "123456");
    }

    /**
     * Takes the next intent the given activity started, which removes it from the queue, and
     * checks its class. It then builds that activity with it and creates, starts and resumes it.
     * It fails if nothing was started.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Holds the controller of the home screen; every openHotel call replaces it.
     */
    static ActivityController<MainActivityA> start;

    /** Home list -> first hotel, waiting for its rooms. */
    static HotelDetailActivityB openHotel() {
        // StandIns.main returns only once the update check's toast has shown.
        start = StandIns.main();
        MainActivityA main = start.get();
        RecyclerView list = main.findViewById(R.id.recyclerView_home);
        // The home list fills from a network answer, so the looper runs until at least one row is
        // laid out before the click.
        StandIns.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        HotelDetailActivityB hotel = next(main, HotelDetailActivityB.class);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // rows is null until the RoomFragment has a view, hence the null check before counting
        // children.
        StandIns.until(() -> rows(hotel) != null && rows(hotel).getChildCount() > 0);
        return hotel;
    }

    /** The room tab (RoomFragment) of the hotel page. */
    static View tab(Activity hotel) {
        // Looks among the hotel page's attached fragments for the room tab. It returns null while
        // no such fragment is attached, and the view is null before it is created.
        for (Fragment f : ((HotelDetailActivityB) hotel).getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Null while the tab has no view, which lets wait conditions poll it before the tab exists.
     */
    static RecyclerView rows(Activity hotel) {
        return tab(hotel) == null ? null : tab(hotel).findViewById(R.id.recyclerViewList);
    }

    /**
     * i counts laid-out child views, not adapter positions, so it matches row i of the room list
     * only while the list starts at its first row.
     */
    static View row(Activity hotel, int i, int id) {
        return rows(hotel).getChildAt(i).findViewById(id);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Index of a day in CalendarList: per month a header, blanks before the 1st, the days, blanks after. */
    static int pos(LocalDate d) {
        int p = 0;
        LocalDate m = LocalDate.now().withDayOfMonth(1);
        // Walks month by month from the current month to d's month. d must not lie before the
        // current month, or the loop never reaches it.
        for (; m.getMonthValue() != d.getMonthValue() || m.getYear() != d.getYear(); m = m.plusMonths(1)) {
            // Each earlier month adds one header cell plus whole weeks. dow % 7 gives Sunday 0
            // through Saturday 6, which is the number of blanks before the 1st, and (blanks + days
            // + 6) / 7 rounds up to full rows. Example: a 31-day month starting on a Wednesday
            // gives (3 + 31 + 6) / 7 = 5 rows, 35 cells, plus the header, 36 positions.
            p += 1 + (m.getDayOfWeek().getValue() % 7 + m.lengthOfMonth() + 6) / 7 * 7;
        }
        // The month's header sits at p and its blanks follow, so day n lands at p + blanks + n.
        // Day 10 of the Wednesday-start month above is at p + 13.
        return p + m.getDayOfWeek().getValue() % 7 + d.getDayOfMonth();
    }

    static void tapDay(HotelSelectTime picker, LocalDate d) {
        RecyclerView days = picker.findViewById(R.id.recyclerView);
        // Scrolls the day into range first, because the RecyclerView only has view holders for
        // laid-out positions. It then waits for that holder before clicking it.
        days.scrollToPosition(pos(d));
        StandIns.until(() -> days.findViewHolderForAdapterPosition(pos(d)) != null);
        days.findViewHolderForAdapterPosition(pos(d)).itemView.performClick();
    }

    /** ll_date -> HotelSelectTime, picks in..out, confirms, hands the result back as the app does. */
    static void pickDates(HotelDetailActivityB hotel, LocalDate in, LocalDate out) {
        // ll_date starts HotelSelectTime for a result. in must come before out, because a tap on a
        // day before the check-in restarts the range.
        tab(hotel).findViewById(R.id.ll_date).performClick();
        HotelSelectTime picker = next(hotel, HotelSelectTime.class);
        tapDay(picker, in);
        tapDay(picker, out);
        // The bottom confirm bar shows only once both days are chosen.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_bottom).getVisibility());
        picker.findViewById(R.id.ll_bottom).performClick();
        // Confirming finishes the picker with its result.
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and intent, paired with the request the hotel page made,
        // to the hotel page's onActivityResult.
        shadowOf(hotel).receiveResult(shadowOf(hotel).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickDatesAndSeePricesForThem() {
        HotelDetailActivityB hotel = openHotel();
        // Row 0's price for the dates set when the page opens, kept to compare against later.
        String oneNight = text(row(hotel, 0, R.id.tv_price));
        // a stay over Friday and Saturday nights costs more than a weekday one (and the reverse)
        LocalDate today = LocalDate.now();
        boolean weekend = today.getDayOfWeek() == DayOfWeek.FRIDAY || today.getDayOfWeek() == DayOfWeek.SATURDAY;
        // TemporalAdjusters.next gives the first matching day strictly after today. On a
        // Wednesday, in is the coming Friday and the stay covers Friday and Saturday. On a Friday
        // or Saturday, in is the coming Monday.
        LocalDate in = today.with(TemporalAdjusters.next(weekend ? DayOfWeek.MONDAY : DayOfWeek.FRIDAY));

        tab(hotel).findViewById(R.id.ll_date).performClick();
        HotelSelectTime picker = next(hotel, HotelSelectTime.class);
        // Tapping the later day first makes it the check-in.
        tapDay(picker, in.plusDays(1));
        tapDay(picker, in); // a check-out day before the check-in day becomes the new check-in day
        // After the restart only the check-in is set, so the end-date block and the confirm bar
        // stay hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rl_end).getVisibility());
        // The check-in day shows as two digits; the 5th, for example, shows as 05.
        assertEquals(String.format("%02d", in.getDayOfMonth()), text(picker.findViewById(R.id.tv_start_1)));
        tapDay(picker, in.plusDays(2));
        // in to in + 2 is two nights.
        assertEquals("( 2 )晚", text(picker.findViewById(R.id.tv_total_time)));
        picker.findViewById(R.id.ll_bottom).performClick();
        // The result is handed back the same way pickDates does it.
        shadowOf(hotel).receiveResult(shadowOf(hotel).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("共 2 晚", text(tab(hotel).findViewById(R.id.tv_total_day)));
        // Room prices reload over the network for the new dates, so the test waits for row 0's
        // price to change.
        StandIns.until(() -> !text(row(hotel, 0, R.id.tv_price)).equals(oneNight));
        assertNotEquals(oneNight, text(row(hotel, 0, R.id.tv_price)));
    }

    @Test
    public void roomDetailPhotosAndMoreRooms() {
        HotelDetailActivityB hotel = openHotel();
        // The membership line fills in after the user's data arrives; until then it does not start
        // with 您是.
        StandIns.until(() -> text(tab(hotel).findViewById(R.id.tv_detail_hy)).startsWith("您是"));
        assertTrue(text(tab(hotel).findViewById(R.id.tv_detail_hy)).matches("您是.+会员，本人预订本人入住可享"));
        assertEquals(3, rows(hotel).getChildCount()); // the fourth room is folded away
        tab(hotel).findViewById(R.id.ll_more).performClick();
        // ll_more unfolds the rest of the list; the wait covers the relayout.
        StandIns.until(() -> rows(hotel).getChildCount() == 4);
        assertEquals("亲子家庭房", text(row(hotel, 3, R.id.tv_hotel)));

        row(hotel, 0, R.id.tv_detail).performClick();
        // The detail click shows a dialog, whose room name must match the tapped row.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_room_name);
        assertEquals(text(row(hotel, 0, R.id.tv_hotel)), text(dialog));

        // With a condition that is never true and a 100 ms period, this just runs the main looper
        // for 100 ms before the photo tap.
        StandIns.until(() -> false, 100);
        row(hotel, 0, R.id.img_hotel).performClick();
        BigPhotoActivity photos = next(hotel, BigPhotoActivity.class);
        // The photo counter text is searched across the whole window.
        assertTrue(shows(photos.getWindow().getDecorView(), "1/2"));
    }

    @Test
    public void crawledPricesOpenTheSitesPage() {
        HotelDetailActivityB hotel = openHotel();
        // ll_top opens the row's ll_price panel and asks for its prices, which fill
        // recyclerView_raw.
        row(hotel, 0, R.id.ll_top).performClick();
        row(hotel, 1, R.id.ll_top).performClick(); // both answers arrive after the second tap
        assertEquals(View.VISIBLE, row(hotel, 0, R.id.ll_price).getVisibility());
        // Each row's price list must reach two entries, which shows both requests were answered.
        StandIns.until(() -> ((RecyclerView) row(hotel, 0, R.id.recyclerView_raw)).getChildCount() == 2);
        StandIns.until(() -> ((RecyclerView) row(hotel, 1, R.id.recyclerView_raw)).getChildCount() == 2);
        View ota = ((RecyclerView) row(hotel, 0, R.id.recyclerView_raw)).getChildAt(0);
        assertEquals("携程", text(ota.findViewById(R.id.tv_price_name2)));
        // tv_order2 starts a plain ACTION_VIEW intent whose link names the row's room.
        ota.findViewById(R.id.tv_order2).performClick();
        Intent web = shadowOf(hotel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("https://ota-a.example/hotel/1?room=101"));
    }

    @Test
    public void hotelServices() {
        HotelDetailActivityB hotel = openHotel();
        // The services link is found by its visible text.
        find(tab(hotel), "详情 >").performClick();
        ServiceActivity services = next(hotel, ServiceActivity.class);
        // ServiceActivity loads its data after starting; the hotel name filling in marks the
        // answer.
        StandIns.until(() -> text(services.findViewById(R.id.tv_hotelname)).length() > 0);
        assertEquals("银集·西湖湖畔酒店", text(services.findViewById(R.id.tv_hotelname)));
        assertEquals("2015年", text(services.findViewById(R.id.tv_open)));
        // Waits for both service rows to be laid out before their texts are searched.
        StandIns.until(() -> ((RecyclerView) services.findViewById(R.id.recyclerView_service)).getChildCount() == 2);
        assertTrue(shows(services.findViewById(R.id.recyclerView_service), "24小时前台、叫醒服务、外币兑换、"));
        assertTrue(shows(services.findViewById(R.id.recyclerView_zc), "14:00以后"));
        assertTrue(shows(services.findViewById(R.id.recyclerView_xx), "免费WiFi"));
    }

    @Test
    public void aFullRoomCannotBeBooked() {
        LocalDate in = LocalDate.now().plusDays(40), out = in.plusDays(1);
        // Another seeded user books room 103 for the one-night stay 40 days ahead. The booking
        // goes straight through the order API, before the hotel page opens.
        OrderInitNewRequest o = new OrderInitNewRequest();
        o.setUserId("10002");
        o.setRoomId("103");
        o.setRooms("1");
        o.setInTime(in + " 00:00:00");
        o.setOutTime(out + " 00:00:00");
        o.setUserName("小集");
        o.setPhone("13800000002");
        // The signature covers the request body's JSON and the same timestamp t that is sent
        // alongside it.
        String t = CommentUtil.getTime();
        RetrofitClient.getInstance().createService(ServiceOrder.class)
                .saveOrder(CommentUtil.getBodySign(new Gson().toJson(o), t), t, o, "").blockingFirst();

        HotelDetailActivityB hotel = openHotel();
        pickDates(hotel, in, out);
        // Once prices reload for the picked dates, row 2's order button reads 满房, while row 0
        // stays bookable.
        StandIns.until(() -> text(row(hotel, 2, R.id.tv_order)).equals("满房"));
        assertEquals("预定", text(row(hotel, 0, R.id.tv_order)));
        row(hotel, 2, R.id.tv_order).performClick();
        // Tapping the full room starts nothing.
        assertNull(shadowOf(hotel).getNextStartedActivity());
    }

    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text. Hidden
     * views count too.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text(v).equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
