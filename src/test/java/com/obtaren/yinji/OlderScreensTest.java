/*
 * Robolectric tests that open older home, hotel, department, order, review and login screens the
 * way their callers would, checking the text they show, the intents they start and the toasts they
 * raise. Fragments are placed alone in a plain FragmentActivity with string or int arguments.
 * Orders are seeded straight through the Retrofit ServiceOrder and ServiceHotel calls and moved on
 * through StandIns.backend. list waits until a RecyclerView holds an exact number of data rows and
 * has been laid out, so getChildAt can be trusted afterwards. started(...) is used where only the
 * started intent is checked, and next(...) where the started screen itself is then driven.
 */
package com.obtaren.yinji;

import static com.obtaren.yinji.StandIns.started;
import static com.obtaren.yinji.StandIns.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.bean.CityLocationInfo;
import com.obtaren.yinji.bean.CommodityOrderRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.home.HomeFragment;
import com.obtaren.yinji.home.HomeFragmentB;
import com.obtaren.yinji.home.HomeFragmentNew;
import com.obtaren.yinji.hope.HopeAdapter;
import com.obtaren.yinji.hope.HopeFragment;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.hotel.HotelDetailActivityA;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.SelectHouseActivity;
import com.obtaren.yinji.hotel.comment.TotalCommentActivity;
import com.obtaren.yinji.hotel.footbath.FootBathFragment;
import com.obtaren.yinji.hotel.fragment.ClassListFragment;
import com.obtaren.yinji.hotel.goodsOrder.CommodityInfos;
import com.obtaren.yinji.hotel.goodsOrder.OrderRequest;
import com.obtaren.yinji.hotel.ktv.KtvFrament;
import com.obtaren.yinji.hotel.orderlist.OrderListFragment;
import com.obtaren.yinji.hotel.restaurant.RestaurantFragment;
import com.obtaren.yinji.hotel.type.OrderTypeInitActivity;
import com.obtaren.yinji.im.chat.activity.ChatActivityNew;
import com.obtaren.yinji.mine.setting.WebActivity;
import com.obtaren.yinji.order.OrderDetailFragment;
import com.obtaren.yinji.order.OrderDetailFragmentA;
import com.obtaren.yinji.order.OrderFragment;
import com.obtaren.yinji.order.comment.OrderCommentActivity;
import com.obtaren.yinji.order.comment.OrderDetailActivity;
import com.obtaren.yinji.order.comment.OrderDetailNewActivity;
import com.obtaren.yinji.order.neworder.OrderCoustDetailActivity;
import com.obtaren.yinji.order.neworder.OrderDeatilActivity;
import com.obtaren.yinji.order.ordertype.OrderTypeDetailFragment;
import com.obtaren.yinji.order.type.OrderPayAwayTypeActivity;
import com.obtaren.yinji.order.type.OrderTypeDetailActivity;
import com.obtaren.yinji.hotel.order.OrderInitActivity;
import com.obtaren.yinji.login.LoginActivity;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
import com.obtaren.yinji.net.ServiceOrder;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;

/** The older screens nothing live starts, started as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Application used for permission grants, SharedUtil reads and building intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A fragment in a plain activity, as its (dead) host would hold it. */
    private static <T extends Fragment> T host(T fragment, String... args) {
        Bundle b = new Bundle();
        // Arguments come in key/value pairs put as strings. For example, ("hotel_id", "1") stores
        // "1" under hotel_id. An odd count makes args[i + 1] throw.
        for (int i = 0; i < args.length; i += 2) b.putString(args[i], args[i + 1]);
        // Arguments are set only when some are given, so a fragment with none keeps null
        // arguments.
        if (args.length > 0) fragment.setArguments(b);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The condition already holds, so this gives the fragment's first work one StandIns.until
        // call before the caller reads its view.
        StandIns.until(() -> true);
        return fragment;
    }

    private static RecyclerView list(View root, int id, int rows) {
        return list(root.findViewById(id), rows);
    }

    /** Waits until the list holds rows items (the adapter's data, without load-more footers) and shows some. */
    private static RecyclerView list(View view, int rows) {
        RecyclerView rv = (RecyclerView) view;
        // For a BaseQuickAdapter, getData() counts only data items, so headers or load-more
        // footers do not change the row count. Any other adapter is counted by getItemCount. The
        // list must also have children and no pending layout.
        StandIns.until(() -> rv.getAdapter() != null && rv.getChildCount() > 0 && !rv.isLayoutRequested() && (rv.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : rv.getAdapter().getItemCount()) == rows);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(View v) {
        v.performClick();
        // The condition already holds, so each click is followed by one StandIns.until call before
        // the tests assert.
        StandIns.until(() -> true);
    }

    private static void toast(String text) {
        // Only the latest toast is compared, and it must match exactly, so an earlier matching
        // toast followed by another one will not satisfy it.
        StandIns.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homePagesShowBannersAndHotelsAndOpenTheDetail() throws Exception {
        StandIns.start();
        // The first home fragment is kept in a variable because it is later fed a location fix.
        HomeFragment old = new HomeFragment();
        // Both home fragments get the same checks: three hotels listed, and both the first row and
        // the first banner page open hotel 1.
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
        // A GPS fix is built by hand and passed straight to onLocationChanged, without any
        // location service.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(120.211);
        fix.setLatitude(30.245);
        old.onLocationChanged(fix);
        CityLocationInfo picked = new CityLocationInfo(); // a picked city, and none located
        picked.setName("杭州市");
        picked.setAirCode("330100");
        SharedUtil.putObject(RuntimeEnvironment.getApplication(), picked);
        HomeFragmentB b = host(new HomeFragmentB());
        RecyclerView rv = list(b.getView(), R.id.recyclerView_home, 2); // the picked city's hotels
        assertEquals("距您直线距离5.88公里", text(rv.getChildAt(0), R.id.tv_content));
        tap(rv.getChildAt(0));
        // This detail screen receives hotel id 1 as a Serializable Integer, not as the string "1"
        // used by the other detail screens.
        assertEquals(1, started(HotelDetailActivityB.class).getSerializableExtra("hotelId"));
        // Request code 50 with a cityinfo extra acts as the city picker's answer. Switching to
        // that city leaves one hotel in the same list.
        b.onActivityResult(50, Activity.RESULT_OK, new Intent().putExtra("cityinfo", new CityInfoBean("310100", "上海市")));
        assertEquals("银集·外滩精品酒店", text(list(rv, 1).getChildAt(0), R.id.tv_hotel_name));
    }

    @Test
    public void hopeTabListsStayedAndFavouriteHotels() throws Exception {
        newUser("15800000202");
        // The booked and checked-out stay gives the stayed tab exactly one hotel.
        stay();
        View hope = host(new HopeFragment()).getView();
        StandIns.until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the favourites' first load
        tap(hope.findViewById(R.id.ll_live));
        RecyclerView rv = list(hope, R.id.recyclerView, 1);
        // The adapter's type changes to 1 after the stayed tab is tapped, and to 0 for favourites,
        // so each wait tells which data the one row belongs to.
        StandIns.until(() -> ((HopeAdapter) rv.getAdapter()).getType() == 1);
        assertEquals("银集·西湖湖畔酒店", text(rv.getChildAt(0), R.id.tv_name));
        tap(rv.getChildAt(0));
        HotelDetailActivity detail = next(HotelDetailActivity.class);
        StandIns.until(() -> "银集·西湖湖畔酒店".equals(text(detail, R.id.tv_hotel_name)));
        // Favouriting from the detail screen is what makes the favourites tab hold one row.
        tap(detail.findViewById(R.id.img_love));
        toast("收藏成功");
        tap(hope.findViewById(R.id.ll_fav));
        StandIns.until(() -> ((HopeAdapter) rv.getAdapter()).getType() == 0);
        HotelFavRes fav = ((HopeAdapter) list(rv, 1).getAdapter()).getData().get(0);
        assertEquals(1, fav.getIsFav());
        tap(rv.getChildAt(0).findViewById(R.id.img_love));
        // Tapping the heart in the list clears isFav on that same object.
        StandIns.until(() -> fav.getIsFav() == 0);
    }

    @Test
    public void oldHotelDetailShowsReviewsAndRoomsAndOpensTheOrderForm() throws Exception {
        StandIns.login("13800000001", "123456");
        // Here the hotel id is passed as a string extra.
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class,
                new Intent(app, HotelDetailActivity.class).putExtra("hotelId", "2")).setup().get();
        // The review count text appears only after the detail request answers, so it marks that
        // the screen has loaded.
        StandIns.until(() -> text(detail, R.id.tv_comment_num).equals("1条点评"));
        assertEquals("银集·钱江新城酒店", text(detail, R.id.tv_hotel_name));
        tap(detail.findViewById(R.id.tv_comment_num));
        TotalCommentActivity comments = next(TotalCommentActivity.class);
        list(comments.findViewById(R.id.recyclerView), 1);
        assertEquals("4.5", text(comments, R.id.tv_scource));
        tap(detail.findViewById(R.id.tv_select_number));
        SelectHouseActivity rooms = next(SelectHouseActivity.class);
        RecyclerView rv = list(rooms.findViewById(R.id.recyclerView), 2);
        assertEquals("商务大床房", text(rv.getChildAt(0), R.id.tv_room_name));
        // ll_2 in a room row opens the order form for that room.
        tap(rv.getChildAt(0).findViewById(R.id.ll_2));
        OrderInitActivity order = next(OrderInitActivity.class);
        StandIns.until(() -> text(order, R.id.tv_title).equals("银集·钱江新城酒店"));
        assertTrue(text(order, R.id.tv_room_detail).startsWith("商务大床房"));
        tap(order.findViewById(R.id.tv_select_number));
        // Submitting the form with no guest name gives a toast instead of creating an order.
        toast("请输入住人姓名");
    }

    @Test
    public void departmentTabsChatWithStaffBookAnItemAndAskToPay() throws Exception {
        StandIns.login("13800000002", "123456");
        // Each department fragment takes its hotel through the hotel_id string argument.
        View restaurant = host(new RestaurantFragment(), "hotel_id", "1").getView();
        list(restaurant.findViewById(R.id.recyclerView_1), 2);
        tap(restaurant.findViewById(R.id.im_chat));
        // The chat screen's title shows the staff member that the department's chat button leads
        // to.
        assertEquals("小周", text(next(ChatActivityNew.class), R.id.tv_title));
        list(host(new KtvFrament(), "hotel_id", "1").getView().findViewById(R.id.recyclerView_2), 2);
        View foot = host(new FootBathFragment(), "hotel_id", "1").getView();
        list(foot.findViewById(R.id.recyclerView_2), 2);
        assertEquals("0571-80000013", text(foot, R.id.tv_phone));
        tap(foot.findViewById(R.id.im_chat));
        ChatActivityNew chat = next(ChatActivityNew.class);
        assertEquals("王经理", text(chat, R.id.tv_title));
        type(chat, R.id.et_content, "请问今晚还有空位吗");
        tap(chat.findViewById(R.id.btn_send));
        // The sent message shows up as the single row of the chat list.
        list(chat.findViewById(R.id.rv_chat_list), 1);

        // Booking starts from the order button on the first item in the department's first list.
        tap(list(foot.findViewById(R.id.recyclerView_1), 2).getChildAt(0).findViewById(R.id.tv_order));
        OrderTypeInitActivity init = next(OrderTypeInitActivity.class);
        StandIns.until(() -> text(init, R.id.tv_r_2).equals("¥168"));
        // The phone field is filled in from the logged-in account.
        assertEquals("13800000002", text(init, R.id.edt_phone));
        tap(init.findViewById(R.id.img_select_time));
        Dialog times = ShadowDialog.getLatestDialog();
        tap(times.findViewById(R.id.rb_3));
        tap(times.findViewById(R.id.tv_enter));
        // LocalDate.toString gives the ISO date, so the shown time is today's yyyy-MM-dd followed
        // by the slot chosen with rb_3.
        assertEquals(LocalDate.now() + ",12:00～18:00", text(init, R.id.tv_order_time));
        type(init, R.id.edt_name, "李四");
        tap(init.findViewById(R.id.tv_commit));
        Intent payIntent = started(OrderPayAwayTypeActivity.class);
        // A newly submitted order reaches the payment screen with orderType 0.
        assertEquals(0, payIntent.getIntExtra("orderType", -1));
        OrderPayAwayTypeActivity pay = Robolectric.buildActivity(OrderPayAwayTypeActivity.class, payIntent).setup().get();
        StandIns.until(() -> text(pay, R.id.tv_price).equals("¥ 168"));
        tap(pay.findViewById(R.id.ll_pay));
        assertFalse(pay.isFinishing()); // the ChinaUMS stand-in answers unpaid
        tap(pay.findViewById(R.id.check_zhifunbao));
        tap(pay.findViewById(R.id.ll_pay));
        Intent web = started(WebActivity.class);
        assertEquals("支付宝支付", web.getStringExtra("title"));
        // Choosing Alipay opens a web page whose URL carries a token for the payment page.
        assertTrue(web.getStringExtra("url").contains("/h5/pay?token="));
    }

    @Test
    public void departmentOrdersShowPayMoreAndCancel() throws Exception {
        newUser("15800000206");
        CommodityOrderRequest req = new CommodityOrderRequest();
        req.setCommodityId("3001");
        req.setUserName("王五");
        req.setPhone("13800000001");
        String t = CommentUtil.getTime();
        // The department order is created directly. getData() returns its order number, which is
        // then marked paid, so it lists under "all".
        String no = RetrofitClient.getInstance().createService(ServiceOrder.class).saveCommodityOrder(CommentUtil.getGetSign(t), t, req, Contacts.vs).blockingFirst().getData();
        StandIns.backend.confirmPayment(no);
        OrderTypeDetailActivity paid = departmentOrder(0);
        StandIns.until(() -> text(paid, R.id.tv_type).equals("已支付"));
        assertEquals("中式足疗 60分钟", text(paid, R.id.tv_detail_1));
        // A lone "." is treated as no amount and gives the empty-amount toast.
        type(paid, R.id.edt_pay_number, ".");
        tap(paid.findViewById(R.id.add_pay));
        toast("买单金额不能为空");
        type(paid, R.id.edt_pay_number, "50");
        // A valid extra amount starts payment for a new order with orderType 0, and its number
        // then appears as the first unpaid order.
        tap(paid.findViewById(R.id.add_pay));
        Intent more = started(OrderPayAwayTypeActivity.class);
        assertEquals(0, more.getIntExtra("orderType", -1));
        OrderTypeDetailActivity open = departmentOrder(1);
        StandIns.until(() -> text(open, R.id.tv_type).equals("待支付"));
        assertEquals(more.getStringExtra("orderNo"), text(open, R.id.tv_order_num));
        assertEquals("¥ 50", text(open, R.id.tv_price));
        tap(open.findViewById(R.id.ll_type_2));
        // Paying from an existing unpaid order uses orderType 1.
        assertEquals(1, started(OrderPayAwayTypeActivity.class).getIntExtra("orderType", -1));
        // A fresh copy of the detail screen is built from the same intent before cancelling,
        // because the one above has just started payment.
        OrderTypeDetailActivity again = Robolectric.buildActivity(OrderTypeDetailActivity.class, open.getIntent()).setup().get();
        StandIns.until(() -> text(again, R.id.tv_type).equals("待支付"));
        tap(again.findViewById(R.id.ll_type_1));
        // btn_right confirms the cancellation dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        toast("订单取消成功");
    }

    /** The foot bath orders (0 all, 1 unpaid, 2 paid) listed as OrderTypeFragment's hidden tabs list them, the first one opened. */
    private OrderTypeDetailActivity departmentOrder(int payStatus) {
        OrderTypeDetailFragment orders = new OrderTypeDetailFragment();
        Bundle args = new Bundle();
        args.putInt("commodityPayStatus", payStatus);
        // commodityType 3 picks the foot bath orders, and commodityPayStatus picks the tab.
        args.putInt("commodityType", 3);
        orders.setArguments(args);
        // A no-op dot listener is set before the fragment is hosted, so the counts it reports
        // while listing have somewhere to go.
        orders.setDotNumber(count -> { });
        orders.setUserVisibleHint(payStatus == 0); // in the pager only the first page is shown at first
        // The first listed order is opened, and its detail screen is returned.
        tap(list(host(orders).getView(), R.id.recyclerview, 1).getChildAt(0));
        return next(OrderTypeDetailActivity.class);
    }

    @Test
    public void oldOrderListDetailAndAReviewWithAPhoto() throws Exception {
        newUser("15800000207");
        String no = stay();
        View orders = host(new OrderFragment()).getView();
        RecyclerView rv = list(orders, R.id.recyclerview, 1);
        tap(rv.getChildAt(0));
        assertEquals(no, started(OrderDetailNewActivity.class).getStringExtra("orderNo"));
        // btn_order_1 in a stay's row opens the newer hotel detail screen for the same hotel.
        tap(rv.getChildAt(0).findViewById(R.id.btn_order_1));
        HotelDetailActivityA again = next(HotelDetailActivityA.class);
        list(again.findViewById(R.id.recyclerViewList), 4);
        StandIns.until(() -> !text(again, R.id.tv_hotel_name).isEmpty());
        assertEquals("银集·西湖湖畔酒店", text(again, R.id.tv_hotel_name));
        assertEquals("4.5", text(again, R.id.tv_scorce));

        Intent byNo = new Intent().putExtra("orderNo", no);
        assertEquals("费用明细", text(Robolectric.buildActivity(OrderCoustDetailActivity.class, byNo).setup().get(), R.id.tv_title));
        // This screen is only taken through setup with the order number, and nothing on it is
        // checked.
        Robolectric.buildActivity(OrderDeatilActivity.class, byNo).setup();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, byNo).setup().get();
        // A paid and checked-out stay shows as waiting for a review.
        StandIns.until(() -> text(detail, R.id.tv_type).equals("待评价"));
        tap(detail.findViewById(R.id.tv_pingjia));
        OrderCommentActivity comment = next(OrderCommentActivity.class);
        // The permission is granted before tapping add so that the picker is started, and its
        // intent is then answered with the temp file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(comment.findViewById(R.id.ll_add));
        File photo = File.createTempFile("room", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After one photo is picked, the image list holds two data items.
        list(comment.findViewById(R.id.img_recyclerview), 2);
        type(comment, R.id.edt_input, "湖景很美，早餐丰富");
        View overall = comment.findViewById(R.id.star);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN one pixel from the right edge of the star bar sets the top rating.
        overall.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, overall.getWidth() - 1, 1, 0)); // five stars
        tap(comment.findViewById(R.id.btn_next_set_pws));
        toast("发布成功");
        HotelDetailActivityA rated = Robolectric.buildActivity(HotelDetailActivityA.class, again.getIntent()).setup().get();
        // Worked through: three reviews averaging 4.5 sum to 13.5, and adding a 5 gives 18.5 / 4 =
        // 4.625, shown as "4.6".
        StandIns.until(() -> text(rated, R.id.tv_scorce).equals("4.6")); // the three earlier reviews average 4.5
        OrderDetailActivity done = Robolectric.buildActivity(OrderDetailActivity.class, byNo).setup().get();
        // Once reviewed, the same order shows as reviewed.
        StandIns.until(() -> text(done, R.id.tv_type).equals("已评价"));
    }

    @Test
    public void listPagesShownAgainBeforeTheirFirstAnswerShowEachRowOnce() throws Exception {
        newUser("15800000208");
        // The seeds give each list below exactly one row: the stay for both stay lists, the unpaid
        // department order for the foot bath list, and the paid goods order for the bought list.
        stay();
        CommodityOrderRequest dept = new CommodityOrderRequest();
        dept.setCommodityId("3001");
        dept.setUserName("王五");
        dept.setPhone("13800000001");
        CommodityInfos spa = new CommodityInfos();
        spa.setCommodityId("204");
        spa.setCommodityNum("1");
        OrderRequest goods = new OrderRequest();
        goods.setCommodityInfos(Collections.singletonList(spa));
        goods.setUserName("王五");
        goods.setUserPhone("13800000001");
        String t = CommentUtil.getTime();
        RetrofitClient.getInstance().createService(ServiceOrder.class).saveCommodityOrder(CommentUtil.getGetSign(t), t, dept, Contacts.vs).blockingFirst();
        // preOrder's answer carries the goods order's number, which is confirmed as paid at once.
        StandIns.backend.confirmPayment(RetrofitClient.getInstance().createService(ServiceHotel.class).preOrder(CommentUtil.getGetSign(t), t, goods, Contacts.vs)
                .blockingFirst().getData().getOrderNo());
        OrderDetailFragment stays = new OrderDetailFragment();
        stays.setDotNumber(count -> { });
        shownTwice(stays, "type", 0);
        OrderDetailFragmentA staysA = new OrderDetailFragmentA();
        staysA.setDotNumber(count -> { });
        shownTwice(staysA, "type", 0);
        OrderTypeDetailFragment footBath = new OrderTypeDetailFragment();
        footBath.setDotNumber(count -> { });
        shownTwice(footBath, "commodityPayStatus", 0, "commodityType", 3);
        OrderListFragment bought = new OrderListFragment();
        bought.setDotNumber(count -> { });
        shownTwice(bought, "commodityPayStatus", "");
        // Integer values go in as ints: classId 3 and supcode 31, with hotel_id "1" as a string.
        shownTwice(new ClassListFragment(), "hotel_id", "1", "classId", 3, "supcode", 31);
    }

    /** Adds the page as shown, shows it once more before its first answer comes, and checks that its one row is listed once. */
    private static void shownTwice(Fragment page, Object... args) {
        Bundle b = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            // An Integer value is stored with putInt and any other value is cast to String, so an
            // argument of another type throws.
            if (args[i + 1] instanceof Integer) b.putInt((String) args[i], (Integer) args[i + 1]);
            else b.putString((String) args[i], (String) args[i + 1]);
        }
        page.setArguments(b);
        // The page is marked visible before it is attached and again after commitNow, so its list
        // request can start twice before the first answer arrives.
        page.setUserVisibleHint(true);
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        RecyclerView rv = list(page.getView(), R.id.recyclerview, 1);
        // The condition is never true, so this waits out the given bound of 300, letting any
        // second answer arrive before the rows are counted.
        StandIns.until(() -> false, 300);
        // The class name labels the assertion, so a failure says which page listed its row twice.
        assertEquals(page.getClass().getSimpleName(), 1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    /** A new account (its first SMS login opens it), logged in as the login screens leave it. */
    private void newUser(String phone) throws Exception {
        // smsLogin with a phone not used before opens a new account, so each test's orders and
        // favourites start empty.
        StandIns.smsLogin(phone);
    }

    /** A stay at hotel 1 booked, paid and checked out, as the live booking and the hotel leave it. */
    private static String stay() {
        OrderInitNewRequest o = new OrderInitNewRequest();
        o.setRoomId("101");
        o.setRooms("1");
        o.setUserName("张三");
        o.setPhone("13800000001");
        // The stay runs from today at midnight to tomorrow at midnight, for example "2024-05-01
        // 00:00:00" to "2024-05-02 00:00:00", built from LocalDate.toString.
        o.setInTime(LocalDate.now() + " 00:00:00");
        o.setOutTime(LocalDate.now().plusDays(1) + " 00:00:00");
        String t = CommentUtil.getTime();
        String no = RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrder(CommentUtil.getGetSign(t), t, o, Contacts.vs).blockingFirst().getData();
        // Payment must be confirmed before check-out, so the order ends paid, checked out and
        // waiting for a review.
        StandIns.backend.confirmPayment(no);
        StandIns.backend.checkOut(no);
        return no;
    }

    @Test
    public void oldCombinedLoginFromTheOldHome() throws Exception {
        StandIns.start();
        View home = host(new HomeFragment()).getView();
        tap(home.findViewById(R.id.tv_login));
        LoginActivity login = next(LoginActivity.class);
        // tv_login_type switches the login screen to phone and password.
        tap(login.findViewById(R.id.tv_login_type));
        type(login, R.id.edt_phone_number, "13800000001");
        type(login, R.id.edt_login_pws, "654321");
        tap(login.findViewById(R.id.btn_login));
        // A wrong password only raises a toast, and the screen stays open for the second try.
        toast("手机号或密码错误");
        type(login, R.id.edt_login_pws, "123456");
        tap(login.findViewById(R.id.btn_login));
        started(MainActivityA.class);
        assertTrue(login.isFinishing());
        // A successful login starts the main screen, finishes the login screen and stores that
        // account's user id, 10001.
        assertEquals("10001", SharedUtil.getString(app, "userid", ""));
    }
}
