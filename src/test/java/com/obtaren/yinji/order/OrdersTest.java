/*
 * Drives the orders tab of MainActivityA end to end. Static helpers create orders through
 * ServiceOrder and ServiceHotel and move them on with StandIns.backend (confirmPayment, checkOut)
 * or refundOrder. ordersTab launches the app, keeps the OrderTypeFragment and waits for its
 * visible child page; page, rows and row then read that page's list. Tests tap rows, buttons,
 * confirm dialogs and the activities that follow, taking each started intent with next.
 * StandIns.until polls a condition, so every check waits for asynchronous loads rather than
 * asserting at once. Each test logs in first in setUp.
 */
package com.obtaren.yinji.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.OrderList;
import com.obtaren.yinji.hotel.GoodsOrderDetail.GoodsOrderDetailActivity;
import com.obtaren.yinji.hotel.GoodsOrderDetail.OrderQDCodeActivity;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.comment.TotalCommentNewActivity;
import com.obtaren.yinji.hotel.goodsOrder.CommodityInfos;
import com.obtaren.yinji.hotel.goodsOrder.OrderRequest;
import com.obtaren.yinji.hotel.order.OrederPayAwayActivity;
import com.obtaren.yinji.hotel.orderlist.OrderListInfo;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.net.ServiceOrder;
import com.obtaren.yinji.order.comment.OrderCommentNewActivity;
import com.obtaren.yinji.order.comment.OrderCountDetailActivity;
import com.obtaren.yinji.order.comment.OrderDetailNewActivity;
import com.obtaren.yinji.order.ordertype.OrderTypeFragment;
import com.obtaren.yinji.order.refund.Refund2Activity;
import com.obtaren.yinji.order.refund.RefundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

/** The orders tab, from the app's start, on orders the backend stand-in holds in each status. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Static, so it is not reset with each test instance. Each book call takes the next day, so no
     * two bookings of room 101 ask for the same night. For example, the first call books today+300
     * to today+301 and the next books today+301 to today+302.
     */
    private static int day = 300;
    /**
     * Both fields are set by ordersTab, so every helper that reads them needs it to have run
     * first.
     */
    private ActivityController<MainActivityA> ctl;
    private OrderTypeFragment tab;

    @Before
    public void setUp() throws Exception {
        // Logs in as the same phone number that book and goods put on their orders.
        StandIns.login("13800000002", "123456");
    }

    private static ServiceOrder orders() {
        return RetrofitClient.getInstance().createService(ServiceOrder.class);
    }

    /** Books room 101 for one night as the booking screen does (saveOrder); returns the order number. */
    private static String book() {
        OrderInitNewRequest r = new OrderInitNewRequest();
        LocalDate in = LocalDate.now().plusDays(day++);
        r.setRoomId("101");
        r.setRooms("1");
        // LocalDate prints as yyyy-MM-dd, so the request carries "yyyy-MM-dd 00:00:00"; check-out
        // is the following midnight.
        r.setInTime(in + " 00:00:00");
        r.setOutTime(in.plusDays(1) + " 00:00:00");
        r.setUserName("张三");
        r.setPhone("13800000002");
        // saveOrder replies with the new order number as its data.
        return orders().saveOrder("", "", r, Contacts.vs).blockingFirst().getData();
    }

    private static String paid() {
        String no = book();
        // Each helper builds on the previous one: book leaves an order unpaid, paid confirms it,
        // and stayed then checks it out.
        StandIns.backend.confirmPayment(no);
        return no;
    }

    private static String stayed() {
        String no = paid();
        StandIns.backend.checkOut(no);
        return no;
    }

    /** Launches the app and taps the orders tab. */
    private void ordersTab() {
        ctl = StandIns.main();
        ctl.get().findViewById(R.id.rl_like).performClick();
        // The fragment is looked up only after the click; if there is more than one match, the
        // last one wins.
        for (Fragment f : ctl.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTypeFragment) tab = (OrderTypeFragment) f;
        }
        // page returns null until a child page is visible with a view, so this waits for the first
        // page to exist.
        StandIns.until(() -> page() != null);
    }

    /** The list of the order page shown. */
    private RecyclerView page() {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Other child fragments can hold views too, so the user-visible hint picks the page on
            // screen.
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.recyclerview);
        }
        return null;
    }

    private List<?> rows() {
        RecyclerView list = page();
        // An empty list when no page is up lets polling callers run before loading ends. The
        // adapter must be a BaseQuickAdapter, or the cast fails.
        return list == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The tab titles (each holding its title and its badge). */
    private ViewGroup tabs() {
        // The tab strip's first child holds one view per tab; each tab view has its title at index
        // 0 and its badge at index 1, as roomOrdersByStatus reads.
        return (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tabLayout)).getChildAt(0);
    }

    private void tapTab(int i) {
        tabs().getChildAt(i).performClick();
        // The condition never holds, so the call serves only as a pause of 300 for the new page to
        // load.
        StandIns.until(() -> false, 300);
    }

    /** Waits until the page shown lists orderNo (scrolling down for further pages); returns its row. */
    private View row(String orderNo) {
        // A one-element array lets the lambda write the found index.
        int[] at = {-1};
        StandIns.until(() -> {
            List<?> data = rows();
            for (int i = 0; i < data.size(); i++) {
                Object o = data.get(i);
                // Room order pages hold OrderList items and goods order pages hold OrderListInfo
                // items.
                String no = o instanceof OrderList ? ((OrderList) o).getOrderNo() : ((OrderListInfo) o).getOrderNo();
                if (no.equals(orderNo)) at[0] = i;
            }
            // If the order is missing and the list is not empty, scrolling to the last item lets
            // the adapter fetch the next page. The poll then repeats until the order appears or
            // until gives up.
            if (at[0] < 0 && !data.isEmpty()) page().scrollToPosition(page().getAdapter().getItemCount() - 1);
            return at[0] >= 0;
        });
        // findViewByPosition gives null for positions not laid out, so the list is scrolled to the
        // row and polled until its view exists.
        page().scrollToPosition(at[0]);
        StandIns.until(() -> page().getLayoutManager().findViewByPosition(at[0]) != null);
        return page().getLayoutManager().findViewByPosition(at[0]);
    }

    /** Waits until the page shown no longer lists orderNo. */
    private void gone(String orderNo) {
        StandIns.until(() -> {
            // The cast to OrderList means this helper only works on room order pages.
            for (Object o : rows()) if (((OrderList) o).getOrderNo().equals(orderNo)) return false;
            return true;
        });
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Builds the activity that from started, after checking it is of class cls. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once. That is why payPendingOrder peeks first.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Building with the captured intent hands its extras to the new activity; setup takes it
        // through create and resume.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void confirm() {
        // btn_right of the newest dialog confirms the action that opened it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    private static void toast(String text) {
        StandIns.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Back on the orders tab after another screen: its pages refresh if told to ("ischange"). */
    private void back() {
        // The pause and resume run the tab's resume handling, as returning from another screen
        // would.
        ctl.pause().resume();
    }

    @Test
    public void roomOrdersByStatus() {
        String first = book();
        // Ten unpaid bookings in all, counting first.
        for (int i = 0; i < 9; i++) book();
        String stay = paid(), done = stayed(), refunding = paid();
        // Moves one paid order into refund, for tab 4.
        orders().refundOrder("", "", refunding, "行程有变").blockingFirst();
        ordersTab();
        // The first load shows exactly 10 rows. first was booked before the other nine, so
        // row(first) only finds it after scrolling loads a further page, which the size check just
        // after confirms.
        StandIns.until(() -> rows().size() == 10);
        assertEquals("待支付", text(row(first), R.id.tv_type));
        assertTrue(rows().size() > 10);
        View badge = ((ViewGroup) tabs().getChildAt(1)).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // At least ten, because only these ten are known to be unpaid; orders left by other tests
        // may add to the count.
        assertTrue(Integer.parseInt(((TextView) badge).getText().toString()) >= 10);
        tapTab(2);
        assertEquals("待入住", text(row(stay), R.id.tv_type));
        tapTab(3);
        assertEquals("已完成", text(row(done), R.id.tv_type));
        tapTab(4);
        assertEquals("退款中", text(row(refunding), R.id.tv_type));
    }

    /** Buys goods 201 as the goods order screen does (preOrder); the test pays it; returns the order number. */
    private static String goods() {
        OrderRequest r = new OrderRequest();
        CommodityInfos c = new CommodityInfos();
        c.setCommodityId("201");
        c.setCommodityNum("1");
        r.setCommodityInfos(Collections.singletonList(c));
        r.setUserName("张三");
        r.setUserPhone("13800000002");
        // preOrder replies with an object whose order number is read here; the order is then
        // confirmed as paid.
        String no = RetrofitClient.getInstance().createService(ServiceHotel.class).preOrder("", "", r, Contacts.vs).blockingFirst().getData().getOrderNo();
        StandIns.backend.confirmPayment(no);
        return no;
    }

    /** The orders tab switched to goods orders through its type popup. */
    private void goodsTab() {
        ordersTab();
        tab.getView().findViewById(R.id.ll_type).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's second option is checked by its text before it is tapped.
        assertEquals("商品订单", text(pop, R.id.tv_2));
        pop.findViewById(R.id.tv_2).performClick();
        StandIns.until(() -> false, 300);
    }

    @Test
    public void goodsOrdersByStatus() {
        String no = goods();
        goodsTab();
        assertEquals("待使用", text(row(no), R.id.tv_order_status));
        tapTab(1);
        assertEquals("二维码", text(row(no), R.id.erweima));
        tapTab(3);
        StandIns.until(() -> false, 500);
        // On this goods tab, every row listed must have order status 4.
        for (Object o : rows()) assertEquals(4, ((OrderListInfo) o).getOrderStatus());
    }

    @Test
    public void goodsOrderVoucher() throws Exception {
        String no = goods();
        goodsTab();
        row(no).performClick();
        // Tapping a goods row opens GoodsOrderDetailActivity, which loads its data; the wait ends
        // when the order number is shown.
        GoodsOrderDetailActivity detail = next(ctl.get(), GoodsOrderDetailActivity.class);
        StandIns.until(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_no).equals(no));
        assertEquals("未使用", text(detail.getWindow().getDecorView(), R.id.tv_status));
        detail.findViewById(R.id.show_erweima).performClick();
        OrderQDCodeActivity qr = next(detail, OrderQDCodeActivity.class);
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.erweima)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride of the bitmap width,
        // which is the layout RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource src = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        // ZXing decodes the shown bitmap, and its text must be the order number itself.
        assertEquals(no, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(src))).getText());
    }

    /** Opens the detail screen of the order from its row. */
    private OrderDetailNewActivity detail(String no) {
        row(no).performClick();
        OrderDetailNewActivity a = next(ctl.get(), OrderDetailNewActivity.class);
        // The detail screen fills in after its request returns, so the test waits until it shows
        // this order's number.
        StandIns.until(() -> text(a.getWindow().getDecorView(), R.id.tv_order_num).equals(no));
        return a;
    }

    @Test
    public void roomOrderDetailAndCosts() {
        String no = paid();
        ordersTab();
        OrderDetailNewActivity a = detail(no);
        View v = a.getWindow().getDecorView();
        assertEquals("待入住", text(v, R.id.tv_type));
        assertEquals("申请退款", text(v, R.id.tv_type_1));
        assertEquals("张三", text(v, R.id.tv_name));
        a.findViewById(R.id.order_detail).performClick();
        OrderCountDetailActivity c = next(a, OrderCountDetailActivity.class);
        // The cost screen's final price must equal the price on the detail screen.
        assertEquals(text(v, R.id.tv_price), text(c.getWindow().getDecorView(), R.id.tv_final_price));
        RecyclerView lines = c.findViewById(R.id.recyclerView_list);
        StandIns.until(() -> lines.getChildCount() > 0);
        // The first cost line names the room booked.
        assertTrue(text(lines.getChildAt(0), R.id.tv_name).contains("高级大床房"));
    }

    @Test
    public void cancelUnpaidOrder() {
        String no = book();
        ordersTab();
        View r = row(no);
        // On an unpaid row the second button cancels the order, after the confirm dialog.
        assertEquals("取消订单", text(r, R.id.btn_order_2));
        r.findViewById(R.id.btn_order_2).performClick();
        confirm();
        toast("取消成功");
        // row is called inside the poll, because the list reloads and the row view found earlier
        // may be rebound.
        StandIns.until(() -> text(row(no), R.id.tv_type).equals("已取消"));
    }

    @Test
    public void requestRefund() {
        String no = paid();
        ordersTab();
        row(no).findViewById(R.id.btn_order_1).performClick();
        RefundActivity a = next(ctl.get(), RefundActivity.class);
        ((EditText) a.findViewById(R.id.edt_input)).setText("行程有变");
        a.findViewById(R.id.tv_commit).performClick();
        toast("申请成功");
        // A successful request closes the refund screen.
        assertTrue(a.isFinishing());
        // Without returning to the tab, the page would not refresh to show the new status.
        back();
        StandIns.until(() -> text(row(no), R.id.tv_type).equals("退款中"));
    }

    @Test
    public void deleteCancelledOrder() {
        String no = book();
        // refundOrder on an order not yet paid leaves it in a state whose row offers delete as its
        // first button.
        orders().refundOrder("", "", no, "").blockingFirst();
        ordersTab();
        View r = row(no);
        assertEquals("删除", text(r, R.id.btn_order_1));
        r.findViewById(R.id.btn_order_1).performClick();
        confirm();
        toast("删除订单成功");
        gone(no);
    }

    @Test
    public void payPendingOrder() {
        String no = book();
        ordersTab();
        row(no).findViewById(R.id.btn_order_1).performClick();
        // Peeking leaves the intent in place for next, after its extras are checked; the default 0
        // makes a missing orderType fail.
        Intent i = shadowOf(ctl.get()).peekNextStartedActivity();
        assertEquals(no, i.getStringExtra("orderNo"));
        assertEquals(1, i.getIntExtra("orderType", 0));
        OrederPayAwayActivity pay = next(ctl.get(), OrederPayAwayActivity.class);
        // Waits until the countdown text starts with the given prefix, which holds only while its
        // first field reads 29.
        StandIns.until(() -> text(pay.getWindow().getDecorView(), R.id.tv_cancle_time).startsWith("支付将在 29:"));
    }

    @Test
    public void bookAgain() {
        String no = stayed();
        ordersTab();
        tapTab(3);
        // On a completed row the first button opens the hotel for a new booking.
        row(no).findViewById(R.id.btn_order_1).performClick();
        HotelDetailActivityB h = next(ctl.get(), HotelDetailActivityB.class);
        assertEquals("1", h.getIntent().getStringExtra("hotelId"));
    }

    /** Rates all four stars by tapping the third star of each. */
    private static void rate(Activity a) {
        // Only a down event is sent, at the centre of each star view; which rating that gives
        // depends on the star widget.
        for (int id : new int[]{R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4}) {
            View star = a.findViewById(id);
            long t = SystemClock.uptimeMillis();
            // Down time and event time are the same moment, as for a fresh touch.
            star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, star.getWidth() / 2f, star.getHeight() / 2f, 0));
        }
    }

    @Test
    public void writeReviewAndFindIt() {
        String no = stayed();
        ordersTab();
        tapTab(3);
        OrderDetailNewActivity d = detail(no);
        assertEquals("立即点评", text(d.getWindow().getDecorView(), R.id.tv_type_1));
        d.findViewById(R.id.ll_type_1).performClick();
        OrderCommentNewActivity c = next(d, OrderCommentNewActivity.class);
        StandIns.until(() -> text(c.getWindow().getDecorView(), R.id.tv_hotel_name).length() > 0);
        rate(c);
        // Adding the order number makes the text unique, so the first review found can be matched
        // to this test.
        String words = "湖景很美 " + no;
        ((EditText) c.findViewById(R.id.edt_input)).setText(words);
        c.findViewById(R.id.tv_publish).performClick();
        toast("发布成功");
        back();
        // A reviewed order leaves the completed page, so the test waits for it to drop off before
        // switching to tab 0.
        gone(no);
        tapTab(0);
        // On tab 0 the row's first button leads to the hotel, where the newest review should come
        // first.
        row(no).findViewById(R.id.btn_order_1).performClick();
        HotelDetailActivityB h = next(ctl.get(), HotelDetailActivityB.class);
        h.findViewById(R.id.tv_comment).performClick();
        TotalCommentNewActivity t = next(h, TotalCommentNewActivity.class);
        RecyclerView list = t.findViewById(R.id.recyclerView_comment);
        StandIns.until(() -> list.getChildCount() > 0);
        assertEquals(words, text(list.getChildAt(0), R.id.tv_comment));
    }

    @Test
    public void refundWithoutReason() {
        String no = paid();
        ordersTab();
        OrderDetailNewActivity d = detail(no);
        // On a paid order's detail screen, this button opens Refund2Activity rather than
        // RefundActivity.
        d.findViewById(R.id.ll_type_1).performClick();
        Refund2Activity a = next(d, Refund2Activity.class);
        a.findViewById(R.id.tv_commit).performClick();
        toast("请填写退款原因");
        assertFalse(a.isFinishing());
    }

    @Test
    public void reviewWithoutText() {
        String no = stayed();
        ordersTab();
        tapTab(3);
        row(no).findViewById(R.id.btn_order_2).performClick();
        OrderCommentNewActivity c = next(ctl.get(), OrderCommentNewActivity.class);
        c.findViewById(R.id.tv_publish).performClick();
        // Publishing with no stars set is refused first; once rated, an empty text is refused
        // next, and the screen stays open both times.
        toast("评价需大于1星");
        rate(c);
        c.findViewById(R.id.tv_publish).performClick();
        toast("请输入点评内容");
        assertFalse(c.isFinishing());
    }
}
