/*
 * Robolectric tests that drive the account screens reached from MineFragment by tapping them the
 * way their callers do, and then check shown text, toasts, started intents and state read back
 * from StandIns.backend or SharedUtil. Each test first registers and logs in a fresh phone number
 * through newUser and keeps it in the phone field. The helpers build an activity from the intent a
 * tap started, click and then let StandIns.until run, and fetch a list row once its view holder
 * exists. Screens that a tap starts are built by the test from started(...)'s intent, so a test
 * reaches each screen in the order its callers would.
 */
package com.obtaren.yinji;

import static com.obtaren.yinji.StandIns.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.bean.AddFavRequest;
import com.obtaren.yinji.bean.HotelFavRes;
import com.obtaren.yinji.bean.PayYxkRes;
import com.obtaren.yinji.hotel.HotelDetailActivity;
import com.obtaren.yinji.login.LoginActivity;
import com.obtaren.yinji.mine.MineFragment;
import com.obtaren.yinji.mine.feedback.FeedBackActivity;
import com.obtaren.yinji.mine.hotel.LoveHotelActivity;
import com.obtaren.yinji.mine.hotel.LoveHotelAdapter;
import com.obtaren.yinji.mine.integral.IntegralDetailActivity;
import com.obtaren.yinji.mine.newpws.SetNewPwsActivity;
import com.obtaren.yinji.mine.signin.SignInActivity;
import com.obtaren.yinji.mine.yxk.RechargeYxkActivity;
import com.obtaren.yinji.mine.yxk.YxkActivity;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceHotel;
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

/** The older mine screens, started as their (dead) callers start them. */
@RunWith(RobolectricTestRunner.class)
public class OlderMineTest {
    /**
     * The Robolectric application, used to grant permissions, to build plain intents and to read
     * SharedUtil values such as userid.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by newUser, and read by setAPaymentPassword to ask the backend for that account's
     * payment password.
     */
    private String phone;

    /** Logs in a user of its own (registered by an SMS login): the seeded users' balance, points and favourites stay as other tests expect. */
    private void newUser() throws Exception {
        // The remainder of nanoTime modulo 100000000 is padded to eight digits, giving an 11-digit
        // number that starts with 137. For example, nanoTime 1234567890123 leaves 67890123, so the
        // phone is 13767890123.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        StandIns.smsLogin(phone);
        // The field is assigned only after smsLogin returns, so a login that throws leaves the
        // earlier value in place.
        this.phone = phone;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume with the given intent, so
        // its views and first requests exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View root, int id) {
        // The view must be a TextView or the cast throws. A view with no text gives an empty
        // string.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        // The condition already holds, so every click is followed by one call to StandIns.until,
        // which the tests rely on for the click's effects to show before they assert.
        StandIns.until(() -> true);
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // A view holder exists only after the list has been filled and laid out, so this waits for
        // it rather than reading it right away.
        StandIns.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** MineFragment in a plain FragmentActivity, once its profile is shown. */
    private MineFragment mine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so getView() is not null for the wait
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // A non-empty name marks that the profile request has answered. Reading the points fields
        // before that would see empty text.
        StandIns.until(() -> !text(mine.getView(), R.id.tv_name).isEmpty());
        return mine;
    }

    @Test
    public void oldMinePageAvatarFeedbackWithPhotoAndLogout() throws Exception {
        newUser();
        MineFragment mine = mine();
        // A fresh account is expected to start with 100 points and none about to expire.
        assertEquals("100", text(mine.getView(), R.id.tv_jifen));
        assertEquals("有0积分即将过期", text(mine.getView(), R.id.tv_guoqi));
        File png = File.createTempFile("pick", ".png");
        // Only the first four bytes of a PNG signature are written, because the upload just needs
        // an existing file with that name.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The upload method is called directly with the file's Uri and path, without going through
        // a picker.
        mine.uploadHeadImg(Uri.fromFile(png), png.getPath());
        StandIns.until(() -> ShadowToast.showedToast("头像更改成功"));

        tap(mine.getView().findViewById(R.id.rl_question));
        FeedBackActivity fb = open(FeedBackActivity.class, started(FeedBackActivity.class));
        tap(fb.findViewById(R.id.btn_commit));
        // Committing with an empty question is rejected by a toast at once, before any request is
        // made.
        assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
        // The permission is granted first so that tapping ll_add opens the picker for a result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(fb.findViewById(R.id.ll_add));
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        // The picker's own intent is answered with the temp PNG, as if the user had chosen it.
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // After one picture the add button is hidden and the first cell of the image list shows
        // the picture.
        assertEquals(View.GONE, fb.findViewById(R.id.ll_add).getVisibility());
        assertEquals(View.VISIBLE, row(fb, R.id.img_recyclerview, 0).findViewById(R.id.rl_img).getVisibility());
        ((EditText) fb.findViewById(R.id.tv_edt_1)).setText("房间太吵");
        tap(fb.findViewById(R.id.btn_commit));
        // Success is both the toast and the feedback screen finishing itself.
        StandIns.until(() -> ShadowToast.showedToast("反馈成功") && fb.isFinishing());

        tap(mine.getView().findViewById(R.id.btn_exit));
        // btn_right on the confirm dialog carries out the logout, after which the login screen is
        // started and the stored userid is empty.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        started(LoginActivity.class);
        assertEquals("", SharedUtil.getString(app, "userid", ""));
    }

    @Test
    public void topUpTheCardAndSeeItsSpending() throws Exception {
        newUser();
        tap(mine().getView().findViewById(R.id.ll_balance));
        Intent toCard = started(YxkActivity.class);
        // The balance passed in the card screen's intent extra is the value before the top-up.
        double before = Double.parseDouble(toCard.getStringExtra("yxk_number"));
        YxkActivity card = open(YxkActivity.class, toCard);
        // Row 1 is the 5000 tier that carries a 500 bonus, as the label checked next shows.
        tap(row(card, R.id.recyclerView, 1));
        assertEquals("充值5000元，赠送500元", text(card.getWindow().getDecorView(), R.id.tv_send_and_number));
        tap(card.findViewById(R.id.tv_chognzhi));
        Intent toPay = started(RechargeYxkActivity.class);
        RechargeYxkActivity pay = open(RechargeYxkActivity.class, toPay);
        assertEquals("5000", text(pay.getWindow().getDecorView(), R.id.tv_amounts));
        assertEquals("500", text(pay.getWindow().getDecorView(), R.id.tv_amount));
        tap(pay.findViewById(R.id.btn_pay));
        // The order number is read from the PayYxkRes extra on the recharge intent.
        String orderNo = ((PayYxkRes) toPay.getSerializableExtra("PayYxkRes")).getOrderNo();
        // confirmPayment throws a RuntimeException while the order is not yet known to the
        // backend, so it is retried until it succeeds.
        StandIns.until(() -> {
            try {
                StandIns.backend.confirmPayment(orderNo);
                return true;
            } catch (RuntimeException notSubmittedYet) {
                return false;
            }
        });

        // The card screen is rebuilt from the same intent so that it loads the balance again.
        YxkActivity again = open(YxkActivity.class, toCard);
        // The expected balance adds the paid amount plus the bonus. For example, a starting
        // balance of 0 gives Math.round(5500.0), shown as "5500".
        String after = String.valueOf(Math.round(before + 5500));
        StandIns.until(() -> text(again.getWindow().getDecorView(), R.id.tv_balance).equals(after));
        tap(again.findViewById(R.id.tv_detail));
        IntegralDetailActivity spent = open(IntegralDetailActivity.class, started(IntegralDetailActivity.class));
        assertEquals("消费明细", text(spent.getWindow().getDecorView(), R.id.tv_title));
        // The spending screen started from tv_detail is expected to show the same new balance.
        assertEquals(after, text(spent.getWindow().getDecorView(), R.id.tv_jifen));
    }

    @Test
    public void signInOncePerDayAndOpenTheBannerHotel() throws Exception {
        newUser();
        tap(mine().getView().findViewById(R.id.img_sign_in));
        Intent toSign = started(SignInActivity.class);
        SignInActivity sign = open(SignInActivity.class, toSign);
        // Opening the screen signs in by itself, with no tap needed.
        StandIns.until(() -> ShadowToast.showedToast("签到成功"));
        assertEquals("1", text(sign.getWindow().getDecorView(), R.id.tv_day));
        // One sign-in adds a point to the starting 100, giving 101.
        assertEquals("我的积分：101", text(sign.getWindow().getDecorView(), R.id.tv_mine_jifen));
        assertEquals("今日", text(row(sign, R.id.recyclerView, 0), R.id.tv_time));
        assertEquals(7, ((RecyclerView) sign.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(sign.findViewById(R.id.img_question));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup banner = sign.findViewById(R.id.convenientBanner);
        // The banner's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        StandIns.until(() -> pages.findViewHolderForAdapterPosition(0) != null);
        tap(pages.findViewHolderForAdapterPosition(0).itemView);
        // The banner page's hotel id travels as a Serializable string extra.
        assertEquals("1", started(HotelDetailActivity.class).getSerializableExtra("hotelId"));

        // A second screen built from the same intent on the same day reports that the account has
        // already signed in, and the day count stays at 1.
        SignInActivity again = open(SignInActivity.class, toSign);
        StandIns.until(() -> ShadowToast.showedToast("已经签到"));
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_day));
    }

    @Test
    public void oldFavouritesListCancelsAndAddsAgain() throws Exception {
        newUser();
        // Hotel "2" is added as a favourite for the account that newUser stored.
        AddFavRequest fav = new AddFavRequest(SharedUtil.getString(app, "userid", ""), "2");
        String t = CommentUtil.getTime();
        // The request is signed over the JSON body with the same time value t that is sent with
        // it, and blockingFirst waits for the answer before the list is opened.
        RetrofitClient.getInstance().createService(ServiceHotel.class)
                .addFav(CommentUtil.getBodySign(new Gson().toJson(fav), t), t, fav, Contacts.vs).blockingFirst();
        LoveHotelActivity love = open(LoveHotelActivity.class, new Intent(app, LoveHotelActivity.class));
        View heart = row(love, R.id.recyclerView, 0).findViewById(R.id.img_love);
        LoveHotelAdapter adapter = (LoveHotelAdapter) ((RecyclerView) love.findViewById(R.id.recyclerView)).getAdapter();
        // The row's object is kept, because tapping the heart updates its isFav field in place,
        // which the waits below read.
        HotelFavRes hotel = adapter.getData().get(0);
        assertEquals("2", hotel.getId());
        assertEquals(1, hotel.getIsFav());
        tap(heart);
        StandIns.until(() -> hotel.getIsFav() == 0);
        LoveHotelAdapter reopened = (LoveHotelAdapter) ((RecyclerView) open(LoveHotelActivity.class,
                new Intent(app, LoveHotelActivity.class)).findViewById(R.id.recyclerView)).getAdapter();
        // The click listener being set is used as the sign that the reopened list has loaded,
        // after which it must be empty.
        StandIns.until(() -> reopened.getOnItemChildClickListener() != null);
        assertEquals(0, reopened.getItemCount());
        // The first screen still shows the row, so tapping its heart again adds the favourite
        // back.
        tap(row(love, R.id.recyclerView, 0).findViewById(R.id.img_love));
        StandIns.until(() -> hotel.getIsFav() == 1);
    }

    @Test
    public void setAPaymentPassword() throws Exception {
        newUser();
        // The type extra 1 selects the payment-password mode, as the title checked next shows.
        SetNewPwsActivity set = open(SetNewPwsActivity.class, new Intent(app, SetNewPwsActivity.class).putExtra("type", 1));
        assertEquals("支付密码设置", text(set.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) set.findViewById(R.id.edt_pws_3)).setText("123456");
        ((EditText) set.findViewById(R.id.edt_pws_4)).setText("123457");
        tap(set.findViewById(R.id.btn_enter));
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.edt_pws_4)).setText("12345");
        ((EditText) set.findViewById(R.id.edt_pws_3)).setText("12345");
        tap(set.findViewById(R.id.btn_enter));
        assertEquals("请输入正确的密码格式", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.edt_pws_3)).setText("246810");
        ((EditText) set.findViewById(R.id.edt_pws_4)).setText("246810");
        tap(set.findViewById(R.id.btn_enter));
        // The backend is polled until it holds the new payment password for this test's phone.
        StandIns.until(() -> "246810".equals(StandIns.backend.payPwd(phone)));
    }
}
