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
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.obtaren.yinji.mine.czjd.CzjdActivity;
import com.obtaren.yinji.mine.history.HistoryActivity;
import com.obtaren.yinji.mine.hydj.RankGradeActivity;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.mine.myvip.MyVipLevelActivity;
import com.obtaren.yinji.mine.save.SaveActivity;
import com.obtaren.yinji.mine.save.SaveAdapter;
import com.obtaren.yinji.mine.yhq.YhqActivity;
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

/** J41-J49: the list screens behind the mine tab, from the app's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    private MainActivityA main;
    private String userId;

    @Before
    public void logIn() throws Exception {
        userId = StandIns.login("13800000001", "123456").getUserVo().getId();
        main = Robolectric.buildActivity(MainActivityA.class).setup().get();
        main.findViewById(R.id.rl_mine).performClick();
        TextView vip = main.findViewById(R.id.tv_vip_name);
        StandIns.until(() -> vip.getText().length() > 0);
    }

    /** Taps a view and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> open(Activity from, View view, Class<T> cls) {
        StandIns.until(() -> true);
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getId() == id && v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    /** The row of a list that shows the text under id, waited for. */
    private static View row(View list, int id, String text) {
        StandIns.until(() -> texts(list, id).contains(text));
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i), id).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text);
    }

    private static View page(Activity a, int i) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(i);
        StandIns.until(() -> true);
        return ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView().findViewById(R.id.recyclerview);
    }

    private static Dialog dialog() {
        StandIns.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void toast(String text) {
        StandIns.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A one-night stay at hotel 2 that is paid and checked out: the hotel's front desk and payment are stand-ins. */
    private String stay() {
        OrderInitNewRequest q = new OrderInitNewRequest();
        q.setUserId(userId);
        q.setRoomId("201");
        q.setHotelId("2");
        q.setRooms("1");
        q.setInTime(LocalDate.now().plusDays(1).toString());
        q.setOutTime(LocalDate.now().plusDays(2).toString());
        q.setUserName("张三");
        q.setPhone("13800000001");
        String orderNo = RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrder("", "", q, Contacts.vs).blockingFirst().getData();
        StandIns.backend.confirmPayment(orderNo);
        StandIns.backend.checkOut(orderNo);
        return orderNo;
    }

    @Test
    public void favouriteRemovedLeavesTheList() {
        RetrofitClient.getInstance().createService(ServiceHotel.class).addFav("", "", new AddFavRequest(userId, "2"), Contacts.vs).blockingFirst();
        ActivityController<SaveActivity> save = open(main, main.findViewById(R.id.ll_scjd), SaveActivity.class);
        View list = save.get().findViewById(R.id.recyclerView);
        row(list, R.id.tv_name, "银集·钱江新城酒店").findViewById(R.id.img_love).performClick();
        StandIns.until(() -> ((SaveAdapter) ((RecyclerView) list).getAdapter()).getData().get(0).getIsFav() == 0);
        save.get().findViewById(R.id.ll_back).performClick();
        assertTrue(save.get().isFinishing());
        View again = open(main, main.findViewById(R.id.ll_scjd), SaveActivity.class).get().findViewById(R.id.recyclerView);
        StandIns.until(() -> texts(again, View.NO_ID).contains("暂无收藏酒店"));
        assertFalse(texts(again, R.id.tv_name).contains("银集·钱江新城酒店"));
    }

    @Test
    public void historyHoldsTheHotelJustViewed() {
        RetrofitClient.getInstance().createService(ServiceHotel.class).hotelDetail("", "", new HotelIDRequest("3", userId), Contacts.vs).blockingFirst();
        HistoryActivity history = open(main, main.findViewById(R.id.ll_llls), HistoryActivity.class).get();
        View list = history.findViewById(R.id.recyclerView_czjd);
        View hotel = row(list, R.id.tv_name, "银集·外滩精品酒店");
        assertEquals(LocalDate.now().toString(), texts(list, R.id.tv_header).get(0));
        Intent detail = tapRow(history, hotel);
        assertEquals(HotelDetailActivityB.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("hotelId"));
    }

    private static Intent tapRow(Activity a, View row) {
        row.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void stayedHotelsLeadToTheHotel() {
        stay();
        CzjdActivity czjd = open(main, main.findViewById(R.id.ll_czjd), CzjdActivity.class).get();
        View list = czjd.findViewById(R.id.recyclerView_czjd);
        View hotel = row(list, R.id.tv_name, "银集·钱江新城酒店");
        assertEquals("商务大床房", ((TextView) hotel.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("2", tapRow(czjd, hotel).getStringExtra("hotelId"));
    }

    @Test
    public void ordersToReviewAndReviewed() {
        stay();
        MyCommentOrderActivity comments = open(main, main.findViewById(R.id.ll_ddpj), MyCommentOrderActivity.class).get();
        View toReview = page(comments, 0);
        StandIns.until(() -> texts(toReview, R.id.tv_dp).contains("立即点评"));
        row(toReview, R.id.tv_hotel_name, "银集·钱江新城酒店").findViewById(R.id.tv_dp).performClick();
        Intent write = shadowOf(comments).getNextStartedActivity();
        assertEquals(OrderCommentNewActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(1, write.getIntExtra("type", 0));
        HotelOrderComment c = new HotelOrderComment();
        c.setOrderId(((OrderList) write.getSerializableExtra("hotel")).getOrderId());
        c.setContent("江景很好");
        RetrofitClient.getInstance().createService(ServiceOrder.class).saveOrderComment("", "", c, Contacts.vs).blockingFirst();
        View reviewed = page(comments, 1);
        StandIns.until(() -> texts(reviewed, R.id.tv_dp).contains("查看点评"));
        row(reviewed, R.id.tv_hotel_name, "银集·钱江新城酒店").findViewById(R.id.tv_dp).performClick();
        Intent show = shadowOf(comments).getNextStartedActivity();
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class, show).setup().get();
        assertEquals("江景很好", ((TextView) mine.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("银集·钱江新城酒店", ((TextView) mine.findViewById(R.id.tv_hotel_name)).getText().toString());
    }
}
