/*
 * Runs the profile, settings, feedback, invite and withdraw screens of the mine tab under
 * Robolectric. Each test logs in, either as a seeded user or as a fresh number through newUser,
 * then calls openMine. openMine grants the start-up permissions, builds MainActivityA, selects the
 * mine tab, keeps the MineFragmentNew view in mine and waits until SharedUtil holds the user
 * record. Screens are reached with tapOpen, which waits for the started intent and builds the
 * target activity from it. Checks compare on-screen text with the stored UserAllRes and with the
 * server's answers; the invite tests first run inviteePays to give the inviter a paying invitee.
 */
package com.obtaren.yinji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.march.socialsdk.manager.ShareManager;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.bean.OrderInitNewRequest;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.mine.feedback.FeedBackNewActivity;
import com.obtaren.yinji.mine.invite.InviteActivity;
import com.obtaren.yinji.mine.invite.InviteRuleActivity;
import com.obtaren.yinji.mine.invite.detail.MyFanLiActivity;
import com.obtaren.yinji.mine.invite.detail.MyWithdrawActivity;
import com.obtaren.yinji.mine.invite.withdraw.WithdrawActivity;
import com.obtaren.yinji.mine.newpws.CheckVerifyCodeActivity;
import com.obtaren.yinji.mine.newpws.SetNewPwsActivity;
import com.obtaren.yinji.mine.persondata.PersonDataActivity;
import com.obtaren.yinji.mine.setting.AboutYinjiActivity;
import com.obtaren.yinji.mine.setting.SettingActivity;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.net.ServiceOrder;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;

import javax.imageio.ImageIO;

/** The mine tab's profile, settings, feedback, invite and withdraw screens. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    /**
     * The application whose shadow takes the permission grants and whose SharedUtil store stored
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivityA main;
    /**
     * Root view of MineFragmentNew, set by openMine; it stays null if no such fragment is
     * attached.
     */
    private View mine;

    /** Logs a new user in by SMS, as the login screen does, so edits leave the seeded users alone. */
    private void newUser(String phone) throws Exception {
        // Each test that changes the profile uses its own number, 13910100101 to 13910100104, so
        // the changes don't carry from one test into another.
        StandIns.smsLogin(phone);
    }

    /** The invitee (13800000002, invited by 13800000001) books a room and the payment is confirmed. */
    private void inviteePays() throws Exception {
        // Order matters: the booking is made as the invitee, and the final login restores the
        // inviter, whom openMine then shows.
        StandIns.login("13800000002", "123456");
        OrderInitNewRequest o = new OrderInitNewRequest();
        o.setRoomId("101");
        // The stay starts 180 days from today, for one night, and payment is confirmed through the
        // backend with the returned order number.
        o.setInTime(LocalDate.now().plusDays(180).toString());
        o.setOutTime(LocalDate.now().plusDays(181).toString());
        o.setRooms("1");
        o.setUserName("小集");
        o.setPhone("13800000002");
        StandIns.backend.confirmPayment(RetrofitClient.getInstance().createService(ServiceOrder.class)
                .saveOrder("", "0", o, Contacts.vs).blockingFirst().getData());
        StandIns.login("13800000001", "123456");
    }

    /** Opens the app (the user granted what it asks for at its start) and taps the mine tab. */
    private void openMine() {
        // Grants are made before the main activity is built, so permission checks at its start
        // already find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        main = StandIns.main().get();
        main.findViewById(R.id.rl_mine).performClick();
        // If more than one MineFragmentNew were attached, the last one found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragmentNew) mine = f.getView();
        }
        // Waits until the logged-in user has been saved to SharedUtil.
        StandIns.until(() -> stored() != null);
    }

    private UserAllRes stored() {
        // Null until a UserAllRes has been saved.
        return SharedUtil.getObject(app, UserAllRes.class);
    }

    /** Taps v and opens the screen it started from the activity from. */
    private <T extends Activity> T tapOpen(Activity from, View v, Class<T> cls) {
        v.performClick();
        StandIns.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks from the window's decor view, so any view in the activity's window can be found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static View dialogView(int id) {
        // Searches only the most recent dialog; with no dialog yet this throws
        // NullPointerException.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void untilToast(String s) {
        StandIns.until(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    private PersonDataActivity personData() {
        SettingActivity s = tapOpen(main, mine.findViewById(R.id.img_setting), SettingActivity.class);
        return tapOpen(s, s.findViewById(R.id.rl_person_data), PersonDataActivity.class);
    }

    /** Answers the gallery opened from the activity with a small PNG file. */
    private static void pickImage(Activity a, String name) throws Exception {
        File png = new File(a.getCacheDir(), name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void profileSummary() throws Exception {
        StandIns.login("13800000001", "123456");
        openMine();
        StandIns.until(() -> text(mine, R.id.tv_name).length() > 0);
        assertEquals("银集会员", text(mine, R.id.tv_name));
        assertTrue(text(mine, R.id.tv_vip_name).matches("您是.+会员"));
        assertEquals("13800000001", stored().getPhone());
    }

    @Test
    public void changeAvatarFromMineTabAndPersonalData() throws Exception {
        newUser("13910100101");
        openMine();
        mine.findViewById(R.id.img_head).performClick();
        pickImage(main, "head1.png");
        untilToast("头像更改成功");
        // Waits for the stored avatar to be a .png path; its value is kept so the second change
        // can be told apart.
        StandIns.until(() -> stored().getAvatar().endsWith(".png"));
        String first = stored().getAvatar();

        PersonDataActivity p = personData();
        p.findViewById(R.id.img_head).performClick();
        // Clearing toasts keeps the first success toast from satisfying the second wait.
        ShadowToast.reset();
        pickImage(p, "head2.png");
        StandIns.until(() -> !stored().getAvatar().equals(first));
        untilToast("头像更改成功");
        ServiceAccount api = RetrofitClient.getInstance().createService(ServiceAccount.class);
        // The avatar the server reports for this user must equal the stored one.
        assertEquals(api.getUserInfo("", "0", stored().getId()).blockingFirst().getData().getAvatar(), stored().getAvatar());
    }

    @Test
    public void editNicknameSexAndBirthday() throws Exception {
        newUser("13910100102");
        openMine();
        PersonDataActivity p = personData();
        p.findViewById(R.id.rl_nick_name).performClick();
        ((TextView) dialogView(R.id.edt_message)).setText("旅行者");
        dialogView(R.id.btn_right).performClick();
        untilToast("修改成功");
        StandIns.until(() -> "旅行者".equals(stored().getNickName()));
        assertEquals("旅行者", text(p, R.id.tv_nick_name));

        p.findViewById(R.id.rl_sex).performClick();
        // The sex choice is a popup window, not a dialog; choosing ll_woman must store code 2 and
        // show 女.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_woman).performClick();
        StandIns.until(() -> stored().getSex() == 2);
        assertEquals("女", text(p, R.id.tv_sex));

        p.findViewById(R.id.rl_birthday).performClick();
        // Submitting the picker at its default must store "2000-01-01 00:00:00", and the nickname
        // set earlier must be kept.
        dialogView(R.id.picker_submit).performClick();
        StandIns.until(() -> "2000-01-01 00:00:00".equals(stored().getBirthday()));
        assertEquals("旅行者", stored().getNickName());
        assertTrue(text(p, R.id.tv_birthday).startsWith("2000"));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        newUser("13910100103");
        openMine();
        PersonDataActivity p = personData();
        p.findViewById(R.id.rl_nick_name).performClick();
        dialogView(R.id.btn_right).performClick();
        // The toast is read without waiting, so the empty-name check must run before the click
        // returns, and the dialog must stay open.
        assertEquals("您输入的昵称长度不对", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setLoginPasswordAfterSmsCode() throws Exception {
        String phone = "13910100104";
        newUser(phone);
        openMine();
        PersonDataActivity p = personData();
        CheckVerifyCodeActivity c = tapOpen(p, p.findViewById(R.id.rl_set_pws), CheckVerifyCodeActivity.class);
        assertTrue(text(c, R.id.tv_phone).endsWith(phone));
        c.findViewById(R.id.tv_send).performClick();
        untilToast("验证码发送成功");
        // The code is fetched from the backend for this phone and the argument "2", then typed as
        // the user would.
        type(c, R.id.edt_verify_code, StandIns.backend.smsCode(phone, "2"));
        SetNewPwsActivity s = tapOpen(c, c.findViewById(R.id.btn_next), SetNewPwsActivity.class);
        type(s, R.id.edt_pws_1, "abc12345");
        type(s, R.id.edt_pws_2, "abc12345");
        s.findViewById(R.id.btn_enter).performClick();
        untilToast("密码设置成功");
        assertTrue(s.isFinishing());
        // A login with the new password must return a non-empty token.
        assertTrue(StandIns.login(phone, "abc12345").getToken().length() > 0);
    }

    @Test
    public void settingsEntries() throws Exception {
        StandIns.login("13800000001", "123456");
        openMine();
        SettingActivity s = tapOpen(main, mine.findViewById(R.id.img_setting), SettingActivity.class);
        assertEquals("v 1.0.0", text(s, R.id.tv_version));
        tapOpen(s, s.findViewById(R.id.rl_person_data), PersonDataActivity.class);
        // The condition taps tv_xy on every check until an activity has been started.
        StandIns.until(() -> {
            s.findViewById(R.id.tv_xy).performClick();
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("url").endsWith("h5/agreement"));

        s.findViewById(R.id.rl_check_update).performClick();
        assertEquals(Uri.parse("market://details?id=com.obtaren.yinji"), shadowOf(s).getNextStartedActivity().getData());

        File cached = new File(s.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        s.findViewById(R.id.rl_clear_cash).performClick();
        // The left button must keep the cache file; the right button then deletes it and shows
        // 缓存已清理.
        dialogView(R.id.btn_left).performClick();
        assertTrue(cached.exists());
        s.findViewById(R.id.rl_clear_cash).performClick();
        dialogView(R.id.btn_right).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());

        AboutYinjiActivity about = tapOpen(s, s.findViewById(R.id.rl_about_us), AboutYinjiActivity.class);
        assertEquals("Version 1.0.0", text(about, R.id.tv_version));

        s.findViewById(R.id.rl_connect_us).performClick();
        dialogView(R.id.btn_right).performClick();
        // Confirming the contact dialog must open the dialer with the number, not place a call.
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void sendFeedback() throws Exception {
        StandIns.login("13800000001", "123456");
        openMine();
        FeedBackNewActivity f = tapOpen(main, mine.findViewById(R.id.ll_yjfk), FeedBackNewActivity.class);
        RecyclerView kinds = f.findViewById(R.id.recyclerView_feedback);
        // Seven feedback kinds; the second one is selected before the text is typed.
        assertEquals(7, kinds.getAdapter().getItemCount());
        kinds.getChildAt(1).performClick();
        type(f, R.id.edt_input, "空调声音太大");
        // 空调声音太大 has 6 characters, so the counter reads 6 of the 200 allowed.
        assertEquals("6/200", text(f, R.id.tv_num));
        f.findViewById(R.id.tv_commit).performClick();
        untilToast("反馈成功");
        assertTrue(f.isFinishing());
    }

    @Test
    public void feedbackWithoutTextIsRefused() throws Exception {
        StandIns.login("13800000001", "123456");
        openMine();
        FeedBackNewActivity f = tapOpen(main, mine.findViewById(R.id.ll_yjfk), FeedBackNewActivity.class);
        f.findViewById(R.id.tv_commit).performClick();
        // Empty text must be refused before any request, and the screen must stay open.
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
    }

    private InviteActivity openInvite() {
        openMine();
        InviteActivity inv = tapOpen(main, mine.findViewById(R.id.rl_invite), InviteActivity.class);
        // Waits for the balance label, which other tests parse as the current balance.
        StandIns.until(() -> text(inv, R.id.tv_price_left).length() > 0);
        return inv;
    }

    @Test
    public void inviteStatsShareAndRecords() throws Exception {
        inviteePays();
        InviteActivity inv = openInvite();
        // One invited person, inviteePays's 13800000002, and a positive amount earned from that
        // person's order.
        assertEquals("1", text(inv, R.id.tv_person_num));
        assertTrue(Double.parseDouble(text(inv, R.id.tv_price_1)) > 0);

        inv.findViewById(R.id.ll_share).performClick();
        // The share target URL must end with the inviter code inviter=10001, and the share reports
        // success at once.
        assertTrue(ShareManager.getLastShareObj().getTargetUrl().endsWith("inviter=10001"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        InviteRuleActivity rule = tapOpen(inv, inv.findViewById(R.id.tv_right), InviteRuleActivity.class);
        assertTrue(text(rule, R.id.tv_rule_1).startsWith("1. 邀请好友"));

        MyFanLiActivity fanli = tapOpen(inv, inv.findViewById(R.id.rl_2), MyFanLiActivity.class);
        RecyclerView rows = fanli.findViewById(R.id.recyclerView);
        StandIns.until(() -> rows.getChildCount() > 0);
        assertEquals("银集·西湖湖畔酒店", text(rows.getChildAt(0), R.id.tv_hotel_name));
        // The invitee's phone is masked: 13800000002 keeps its first three and last four digits,
        // giving 138****0002.
        assertEquals("138****0002", text(rows.getChildAt(0), R.id.tv_phone_number));
    }

    /**
     * Binds the account through the edit dialog and waits until the screen shows it, then types
     * the holder's name, so a later commit has every field filled.
     */
    private WithdrawActivity openWithdrawWithAccount(InviteActivity inv) {
        WithdrawActivity w = tapOpen(inv, inv.findViewById(R.id.tv_withdraw), WithdrawActivity.class);
        StandIns.until(() -> text(w, R.id.tv_price).length() > 0);
        w.findViewById(R.id.img_edit).performClick();
        ((TextView) dialogView(R.id.edt_message)).setText("yinji@alipay.test");
        dialogView(R.id.btn_right).performClick();
        StandIns.until(() -> text(w, R.id.tv_account).equals("yinji@alipay.test"));
        type(w, R.id.tv_name, "王小集");
        return w;
    }

    @Test
    public void bindAccountAndWithdraw() throws Exception {
        inviteePays();
        InviteActivity inv = openInvite();
        // substring(2) drops the label's first two characters before the number is parsed.
        double balance = Double.parseDouble(text(inv, R.id.tv_price_left).substring(2));
        WithdrawActivity w = openWithdrawWithAccount(inv);
        type(w, R.id.edt_amount, "1.5");
        w.findViewById(R.id.tv_commit).performClick();
        StandIns.until(w::isFinishing);
        // The withdraw screen was started for a result; handing back RESULT_CANCELED brings the
        // invite screen back, after which its balance must drop.
        shadowOf(inv).receiveResult(shadowOf(inv).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        StandIns.until(() -> Double.parseDouble(text(inv, R.id.tv_price_left).substring(2)) < balance);
        // The balance must fall by exactly the amount withdrawn, within 0.001: 10.00 becomes 8.50.
        assertEquals(balance - 1.5, Double.parseDouble(text(inv, R.id.tv_price_left).substring(2)), 0.001);

        MyWithdrawActivity records = tapOpen(inv, inv.findViewById(R.id.rl_3), MyWithdrawActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        StandIns.until(() -> rows.getChildCount() > 0);
        assertEquals("¥1.5", text(rows.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void withdrawBelowMinimumOrAboveBalanceIsRefused() throws Exception {
        inviteePays();
        InviteActivity inv = openInvite();
        WithdrawActivity w = openWithdrawWithAccount(inv);
        type(w, R.id.edt_amount, ".");
        // A lone "." is not a usable amount, so the commit button must stay unclickable.
        assertFalse(w.findViewById(R.id.tv_commit).isClickable());
        type(w, R.id.edt_amount, "0.05");
        w.findViewById(R.id.tv_commit).performClick();
        // 0.05 is below the 0.1 minimum, so the commit must be refused and the screen kept open.
        untilToast("提现金额不能少于0.1元");
        assertFalse(w.isFinishing());

        type(w, R.id.edt_amount, "99999");
        // An amount above the balance must be refused while typing: the field must no longer read
        // 99999, and tv_price must echo whatever amount it shows instead, as ¥ + amount + ",".
        assertEquals("提现超过可提金额", ShadowToast.getTextOfLatestToast());
        assertNotEquals("99999", text(w, R.id.edt_amount));
        assertEquals("¥" + text(w, R.id.edt_amount) + ",", text(w, R.id.tv_price));
    }
}
