/*
 * Drives the list screens reached from the mine tab of MainActivityA under Robolectric, after
 * logIn has logged a seeded user in and waited for the tab to fill. Each test prepares server
 * state first, either directly through RetrofitClient services or through StandIns.backend, using
 * order, stay, addFav, hotelDetail or saveOrderComment. It then taps an entry: open catches the
 * started Intent and builds the next activity from it. List data arrives asynchronously, so
 * assertions wait with StandIns.until on what the texts, row and page helpers find in the view
 * tree.
 */
package com.obtaren.yinji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelIDRequest;
import com.obtaren.yinji.bean.HotelOrderComment;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.comm.MyCommentActivity;
import com.obtaren.yinji.comm.MyCommentOrderActivity;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.mine.cyxx.AddFpActivity;
import com.obtaren.yinji.mine.cyxx.AddRzrActivity;
import com.obtaren.yinji.mine.cyxx.CyxxActivity;
import com.obtaren.yinji.mine.cyxx.FpListAdapter;
import com.obtaren.yinji.mine.cyxx.RzrListAdapter;
import com.obtaren.yinji.mine.czjd.CzjdActivity;
import com.obtaren.yinji.mine.history.HistoryActivity;
import com.obtaren.yinji.mine.hydj.RankGradeActivity;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.mine.myvip.MyVipLevelActivity;
import com.obtaren.yinji.mine.save.SaveActivity;
import com.obtaren.yinji.mine.save.SaveAdapter;
import com.obtaren.yinji.mine.yhq.YhqActivity;
import com.obtaren.yinji.mine.yhq.YhqListAdapter;
import com.obtaren.yinji.bean.YhqListRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.net.ServiceOrder;
import com.obtaren.yinji.order.comment.OrderCommentNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The list screens behind the mine tab, from the app's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    /**
     * Main activity with the mine tab selected; most screens are opened from it through open.
     */
    private MainActivityA main;
    /**
     * Id of the logged-in user, set in every booking built by order and in the direct service
     * calls, so the screens list this user's data.
     */
    private String userId;

    @Before
    public void logIn() throws Exception {
        // Login runs before the main activity is built, and the returned user id is kept for later
        // requests.
        userId = StandIns.login("13800000001", "123456").getUserVo().getId();
        main = StandIns.main().get();
        main.findViewById(R.id.rl_mine).performClick();
        TextView vip = main.findViewById(R.id.tv_vip_name);
        // Waits until the member-name view has any text, so every test starts after the tab has
        // shown the user's data.
        StandIns.until(() -> vip.getText().length() > 0);
    }

    /** Taps a view and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> open(Activity from, View view, Class<T> cls) {
        StandIns.until(() -> true);
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees a newer start;
        // if the tap started nothing, next is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building the activity from the captured intent passes the extras the tap put in; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(cls, next).setup();
    }

    /**
     * Depth-first walk, parent before children, collecting the text of every shown TextView whose
     * id matches; with View.NO_ID it gathers TextViews that have no id, such as empty-state
     * labels.
     */
    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getId() == id && v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    /** The row of a list that shows the text under id, waited for. */
    private static View row(View list, int id, String text) {
        // First waits until the text shows anywhere under the list, then searches only the direct
        // children, which are the rows.
        StandIns.until(() -> texts(list, id).contains(text));
        RecyclerView rv = (RecyclerView) list;
        // If the text vanished between the wait and this scan, or sits outside every row, the
        // AssertionError below carries the text.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i), id).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text);
    }

    /**
     * Selects tab i and returns the RecyclerView of the fragment on that page.
     */
    private static View page(Activity a, int i) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(i);
        StandIns.until(() -> true);
        // FragmentPagerAdapter tags its fragments as "android:switcher:" plus the pager id plus
        // ":" plus the position, e.g. position 1 gives "android:switcher:<viewpager id>:1"; a page
        // not yet created gives null here and a NullPointerException.
        return ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView().findViewById(R.id.recyclerview);
    }

    private static Dialog dialog() {
        // Only the most recent dialog is checked, so a dialog still showing from an earlier step
        // also satisfies the wait.
        StandIns.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void toast(String text) {
        // Compares only the latest toast, so a later toast with other text keeps the wait going.
        StandIns.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A one-night stay at hotel 2 that is paid and checked out: the hotel's front desk and payment are stand-ins. */
    private String stay() {
        // order(null) books without a coupon; the returned order number keys both backend calls
        // and is returned for tests that look it up, such as the points list matching "酒店预订 " +
        // orderNo.
        String orderNo = order(null);
        StandIns.backend.confirmPayment(orderNo);
        StandIns.backend.checkOut(orderNo);
        return orderNo;
    }

    /**
     * Books one room of type 201 at hotel 2 for the next night; run on day D, check-in is D+1 and
     * check-out D+2, in the ISO yyyy-MM-dd form of LocalDate.toString.
     */
    private String order(String couponId) {
        OrderInitNewRequest q = new OrderInitNewRequest();
        // A null couponId books at full price; couponsByStatus passes a coupon id so that coupon
        // is spent.
        q.setCouponId(couponId);
        q.setUserId(userId);
        q.setRoomId("201");
        q.setHotelId("2");
        q.setRooms("1");
        q.setInTime(LocalDate.now().plusDays(1).toString());
        q.setOutTime(LocalDate.now().plusDays(2).toString());
        q.setUserName("张三");
        q.setPhone("13800000001");
        // blockingFirst waits for the first response, and getData yields the new order number.
        return RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrder("", "", q, Contacts.vs).blockingFirst().getData();
    }

    @Test
    public void favouriteRemovedLeavesTheList() {
        // The favourite is added through the service before the screen opens, so the list already
        // holds hotel 2 when it loads.
        RetrofitClient.getInstance().createService(ServiceHotel.class).addFav("", "", new AddFavRequest(userId, "2"), Contacts.vs).blockingFirst();
        ActivityController<SaveActivity> save = open(main, main.findViewById(R.id.ll_scjd), SaveActivity.class);
        View list = save.get().findViewById(R.id.recyclerView);
        row(list, R.id.tv_name, "银集·钱江新城酒店").findViewById(R.id.img_love).performClick();
        // Reads data index 0, so it relies on this hotel being the first entry of the adapter.
        StandIns.until(() -> ((SaveAdapter) ((RecyclerView) list).getAdapter()).getData().get(0).getIsFav() == 0);
        save.get().findViewById(R.id.ll_back).performClick();
        // The back button must finish the activity, so the next open builds a fresh screen that
        // loads the list again.
        assertTrue(save.get().isFinishing());
        View again = open(main, main.findViewById(R.id.ll_scjd), SaveActivity.class).get().findViewById(R.id.recyclerView);
        // After the removal the empty-state label, a TextView without an id, must show, and the
        // hotel name must no longer be listed.
        StandIns.until(() -> texts(again, View.NO_ID).contains("暂无收藏酒店"));
        assertFalse(texts(again, R.id.tv_name).contains("银集·钱江新城酒店"));
    }

    @Test
    public void historyHoldsTheHotelJustViewed() {
        // Requests hotel 3's detail as this user before the history screen opens, and the test
        // then expects that hotel among the listed rows.
        RetrofitClient.getInstance().createService(ServiceHotel.class).hotelDetail("", "", new HotelIDRequest("3", userId), Contacts.vs).blockingFirst();
        HistoryActivity history = open(main, main.findViewById(R.id.ll_llls), HistoryActivity.class).get();
        View list = history.findViewById(R.id.recyclerView_czjd);
        View hotel = row(list, R.id.tv_name, "银集·外滩精品酒店");
        // The first section header is today's date, as LocalDate.now().toString() gives it.
        assertEquals(LocalDate.now().toString(), texts(list, R.id.tv_header).get(0));
        Intent detail = tapRow(history, hotel);
        assertEquals(HotelDetailActivityB.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("hotelId"));
    }

    /**
     * Clears earlier started intents first, so the result is the intent this click started, or
     * null if it started nothing.
     */
    private static Intent tapRow(Activity a, View row) {
        shadowOf(a).clearNextStartedActivities();
        row.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void stayedHotelsLeadToTheHotel() {
        stay();
        CzjdActivity czjd = open(main, main.findViewById(R.id.ll_czjd), CzjdActivity.class).get();
        View list = czjd.findViewById(R.id.recyclerView_czjd);
        View hotel = row(list, R.id.tv_name, "银集·钱江新城酒店");
        assertEquals("商务大床房", text(hotel, R.id.tv_type));
        // The list's first child is asserted to start nothing when tapped, while the hotel row
        // opens hotel 2.
        assertEquals(null, tapRow(czjd, ((RecyclerView) list).getChildAt(0)));
        assertEquals("2", tapRow(czjd, hotel).getStringExtra("hotelId"));
    }

    @Test
    public void ordersToReviewAndReviewed() {
        stay();
        MyCommentOrderActivity comments = open(main, main.findViewById(R.id.ll_ddpj), MyCommentOrderActivity.class).get();
        // Page 0 lists orders still to review; page 1, read later, lists reviewed ones.
        View toReview = page(comments, 0);
        StandIns.until(() -> texts(toReview, R.id.tv_dp).contains("立即点评"));
        row(toReview, R.id.tv_hotel_name, "银集·钱江新城酒店").findViewById(R.id.tv_dp).performClick();
        Intent write = shadowOf(comments).getNextStartedActivity();
        assertEquals(OrderCommentNewActivity.class.getName(), write.getComponent().getClassName());
        // The write screen is only checked through its intent, never built: it must be started
        // with type 1 and the order as a serialized OrderList.
        assertEquals(1, write.getIntExtra("type", 0));
        HotelOrderComment c = new HotelOrderComment();
        c.setOrderId(((OrderList) write.getSerializableExtra("hotel")).getOrderId());
        c.setContent("江景很好");
        // The review is saved straight through the service with that order's id, and the test then
        // expects it on the reviewed page.
        RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrderComment("", "", c, Contacts.vs).blockingFirst();
        View reviewed = page(comments, 1);
        StandIns.until(() -> texts(reviewed, R.id.tv_dp).contains("查看点评"));
        row(reviewed, R.id.tv_hotel_name, "银集·钱江新城酒店").findViewById(R.id.tv_dp).performClick();
        Intent show = shadowOf(comments).getNextStartedActivity();
        // The intent from the reviewed row is built without a class check; its screen must show
        // the saved text and the hotel name.
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class, show).setup().get();
        assertEquals("江景很好", ((TextView) mine.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("银集·钱江新城酒店", ((TextView) mine.findViewById(R.id.tv_hotel_name)).getText().toString());
    }

    private static String text(View v, int id) {
        // findViewById searches v and its descendants and returns the first match.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsByStatus() {
        YhqActivity yhq = open(main, main.findViewById(R.id.ll_yhq), YhqActivity.class).get();
        RecyclerView unused = (RecyclerView) page(yhq, 0);
        assertEquals("适用范围：全平台", text(row(unused, R.id.tv_yhq_name, "新人立减券"), R.id.tv_yhq_type));
        // Each coupon named 新人立减券 in the unused list is spent on a new booking; duplicates would
        // each place an order.
        for (YhqListRes c : ((YhqListAdapter) unused.getAdapter()).getData()) if (c.getCouponName().equals("新人立减券")) order(c.getId());
        View used = page(yhq, 1);
        // The spent coupon must show up on page 1, while the other coupon must not be there.
        row(used, R.id.tv_yhq_name, "新人立减券");
        assertFalse(texts(used, R.id.tv_yhq_name).contains("客房满减券"));
        View expired = page(yhq, 2);
        // Page 2 must show only the empty-state label.
        StandIns.until(() -> texts(expired, View.NO_ID).contains("暂无优惠券"));
    }

    @Test
    public void pointsByYearRulesAndLevels() {
        String orderNo = stay();
        IntegralDetailActivity jf = open(main, main.findViewById(R.id.ll_jf), IntegralDetailActivity.class).get();
        View list = jf.findViewById(R.id.recyclerView);
        // The points change for this order must match a plus sign and a number without a leading
        // zero: "+120" passes, "+0" and "-5" fail.
        assertTrue(text(row(list, R.id.tv_title, "酒店预订 " + orderNo), R.id.tv_number).matches("\\+[1-9]\\d*"));
        jf.findViewById(R.id.img_question).performClick();
        assertTrue(texts(dialog().getWindow().getDecorView(), View.NO_ID).contains("积分规则"));
        jf.findViewById(R.id.ll_selecttime).performClick();
        // Submitting the time picker at its default selection must leave the points list empty.
        dialog().findViewById(R.id.picker_submit).performClick();
        StandIns.until(() -> texts(list, R.id.tv_title).isEmpty());
        // tapRow is reused on a single view; the returned intent must target RankGradeActivity.
        Intent rank = tapRow(jf, jf.findViewById(R.id.tv_vip_Detail));
        assertEquals(RankGradeActivity.class.getName(), rank.getComponent().getClassName());
    }

    @Test
    public void vipLevelAndTheFiveLevels() {
        MyVipLevelActivity vip = open(main, main.findViewById(R.id.tv_vip_name), MyVipLevelActivity.class).get();
        assertEquals("您当前是银会员", text(vip.getWindow().getDecorView(), R.id.tv_vip_tips));
        row(vip.findViewById(R.id.recyclerView_vip), R.id.tv_tips, "延迟退房");
        // The default of -1 tells a missing extra from the required type 0.
        assertEquals(0, open(vip, vip.findViewById(R.id.tv_right), IntegralDetailActivity.class).getIntent().getIntExtra("type", -1));
        RankGradeActivity rank = open(main, main.findViewById(R.id.img_hyqy), RankGradeActivity.class).get();
        assertEquals("银会员权益", text(rank.getWindow().getDecorView(), R.id.tv_vip_name));
        ViewPager levels = rank.findViewById(R.id.viewpager_like);
        // The level pager must hold five pages; setCurrentItem(4) below moves to the last one.
        assertEquals(5, levels.getAdapter().getCount());
        StandIns.until(() -> ((RecyclerView) rank.findViewById(R.id.recyclerView_vip)).getChildCount() > 0); // own level first
        levels.setCurrentItem(4);
        row(rank.findViewById(R.id.recyclerView_vip), R.id.tv_tips, "专属管家");
        // Only pages the pager has created are its children, so the loop looks for the one whose
        // grade reads 黑金会员 and taps its question icon.
        for (int i = 0; i < levels.getChildCount(); i++)
            if (text(levels.getChildAt(i), R.id.tv_grade).equals("黑金会员")) levels.getChildAt(i).findViewById(R.id.img_question).performClick();
        assertEquals("黑金会员升级规则", text(dialog().getWindow().getDecorView(), R.id.tv_grade_vip));
    }

    /** The phone book, as the contacts app would answer a picked number. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returning true reports the provider loaded, so queries are routed to it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores uri, selection and order, and answers one row named by the requested projection;
         * MatrixCursor.addRow throws IllegalArgumentException unless the projection has exactly
         * two columns.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"王五", "139-0000-0009"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void checkInPersonAddedEditedMadeDefaultDeleted() {
        ActivityController<CyxxActivity> cyxx = open(main, main.findViewById(R.id.ll_cyxx), CyxxActivity.class);
        View list = page(cyxx.get(), 0);
        AddRzrActivity add = open(cyxx.get(), cyxx.get().findViewById(R.id.tv_right), AddRzrActivity.class).get();
        ((EditText) add.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("1380000");
        ((EditText) add.findViewById(R.id.edt_idcard)).setText("11010119900307");
        add.findViewById(R.id.tv_right).performClick();
        toast("请输入正确身份证号码");
        ((EditText) add.findViewById(R.id.edt_idcard)).setText("11010119900307777X");
        StandIns.until(() -> true);
        add.findViewById(R.id.tv_right).performClick();
        toast("请输入正确的手机号");
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under the authority com.android.contacts, so contact queries made by the
        // screen reach PhoneBook.
        Robolectric.buildContentProvider(PhoneBook.class).create("com.android.contacts");
        StandIns.until(() -> true);
        add.findViewById(R.id.ll_contract).performClick();
        StandIns.until(() -> true);
        // Answers the contact picker with a phone data URI; PhoneBook replies whatever the URI is.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        // The picked "139-0000-0009" must appear without dashes as "13900000009"; the picked name
        // 王五 also replaces 李四, as the row lookup below expects.
        assertEquals("13900000009", text(add.getWindow().getDecorView(), R.id.edt_phone));
        StandIns.until(() -> true);
        add.findViewById(R.id.tv_right).performClick();
        toast("添加成功");
        // The list is read only after CyxxActivity is paused and resumed.
        cyxx.pause().resume();
        AddRzrActivity edit = open(cyxx.get(), row(list, R.id.tv_name, "王五").findViewById(R.id.img_edit), AddRzrActivity.class).get();
        assertEquals("11010119900307777X", text(edit.getWindow().getDecorView(), R.id.edt_idcard));
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("13900000008");
        edit.findViewById(R.id.tv_right).performClick();
        toast("更新成功");
        cyxx.pause().resume();
        row(list, R.id.tv_phone, "手机号:13900000008").findViewById(R.id.ll_check).performClick();
        // After the check mark is tapped, the adapter's first entry must carry status "1".
        StandIns.until(() -> ((RzrListAdapter) ((RecyclerView) list).getAdapter()).getData().get(0).getStatus().equals("1"));
        View person = row(list, R.id.tv_name, "王五");
        // y is the vertical middle of the row in the list's coordinates.
        float y = person.getTop() + person.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All four events share one down time; x goes 300, 200, 60, 60, a leftward drag of 240 px.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_UP, 60}})
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0));
        // The swipe counts as complete only when the row has scrolled left by exactly the width of
        // its delete button.
        StandIns.until(() -> person.getScrollX() > 0 && person.getScrollX() == person.findViewById(R.id.tv_delete).getWidth());
        person.findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.btn_right).performClick();
        // Once the single person is deleted, the empty-list hint must show.
        StandIns.until(() -> texts(list, R.id.tv_add_tips).contains("暂无入住人，快去添加吧"));
    }

    @Test
    public void invoiceTitleAddedEditedMadeDefaultDeleted() {
        ActivityController<CyxxActivity> cyxx = open(main, main.findViewById(R.id.ll_cyxx), CyxxActivity.class);
        // Page 1 of the same screen holds the second list, handled like the check-in people above.
        View list = page(cyxx.get(), 1);
        AddFpActivity add = open(cyxx.get(), cyxx.get().findViewById(R.id.tv_right), AddFpActivity.class).get();
        ((EditText) add.findViewById(R.id.edt_tax)).setText("91330100MA27XL0001");
        // Only the tax number is filled, so saving must fail on the empty company name.
        add.findViewById(R.id.tv_right).performClick();
        toast("公司名称不能为空");
        ((EditText) add.findViewById(R.id.edt_company)).setText("银集科技");
        StandIns.until(() -> true);
        add.findViewById(R.id.tv_right).performClick();
        toast("添加成功");
        cyxx.pause().resume();
        AddFpActivity edit = open(cyxx.get(), row(list, R.id.tv_name, "银集科技").findViewById(R.id.img_edit), AddFpActivity.class).get();
        ((EditText) edit.findViewById(R.id.edt_company)).setText("银集科技有限公司");
        edit.findViewById(R.id.tv_right).performClick();
        toast("更新成功");
        cyxx.pause().resume();
        // The tax number typed at creation must survive the rename and show under tv_phone with
        // its label prefix.
        assertEquals("识别号:91330100MA27XL0001", text(row(list, R.id.tv_name, "银集科技有限公司"), R.id.tv_phone));
        row(list, R.id.tv_name, "银集科技有限公司").findViewById(R.id.ll_check).performClick();
        StandIns.until(() -> ((FpListAdapter) ((RecyclerView) list).getAdapter()).getData().get(0).getStatus().equals("1"));
        // Unlike the check-in list, the delete button is tapped here without a swipe first.
        row(list, R.id.tv_name, "银集科技有限公司").findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.btn_right).performClick();
        // Deleting the only entry must leave no name in the list.
        StandIns.until(() -> texts(list, R.id.tv_name).isEmpty());
    }
}
