/*
 * Covers the message tab's conversation list, the contact list, user and message search, friend
 * requests and remark names, all driven through Im's navigation helpers. Tests needing other users
 * create them by SMS login and send friend requests through the backend with Im.request before any
 * screen opens; Im.use and StandIns.login decide which user the next screens act as. B is expected
 * to be A's friend shown as 小集 under the letter X, and an Im.Peer sends B's live messages. Every
 * test ends with Im.closeAll destroying the screens it opened.
 */
package com.obtaren.yinji.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obtaren.yinji.im.Im.A;
import static com.obtaren.yinji.im.Im.B;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.db.NewestChatRecordDaoUtil;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.im.addfriend.AddFriendActivity;
import com.obtaren.yinji.im.addfriend.AddFriendDetailActivity;
import com.obtaren.yinji.im.changenick.ChangeNickActivity;
import com.obtaren.yinji.im.changenick.EditNickActivity;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.im.contract.ContactActivity;
import com.obtaren.yinji.im.receviefriend.RecevieActivity;
import com.obtaren.yinji.im.search.SearchMessage;
import com.obtaren.yinji.im.search.SearchUserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Conversations, contacts, search, friend requests and remark names. */
@RunWith(RobolectricTestRunner.class)
public class ImFriendsTest {
    /**
     * Runs after each test, failed or not, so screens opened here never leak into the next test.
     */
    @After
    public void leave() {
        Im.closeAll();
    }

    @Test
    public void conversationsShowUnreadCountAndRequests() throws Exception {
        // A new SMS user asks A to be a friend before A logs in, so the tab's tv_number badge is
        // expected to show at least 1.
        Im.request(Im.sms("13912300055"), A);
        StandIns.login("13800000001", "123456");
        try (Im.Peer b = new Im.Peer(B)) {
            MainActivityA main = Im.openTab();
            View tab = Im.tab(main);
            StandIns.until(() -> tab.findViewById(R.id.tv_number).getVisibility() == View.VISIBLE);
            assertTrue(Integer.parseInt(Im.text(tab.findViewById(R.id.tv_number))) >= 1);
            // the start caches the friends, without 联系人 being opened
            StandIns.until(() -> new UserInfoDaoUtil().queryUserInfoByUserId(B, A) != null);
            // B's message must then appear somewhere in the visible texts of the tab.
            b.say(A, "晚上见");
            StandIns.until(() -> Im.shown(tab).contains("晚上见"));
            RecyclerView list = tab.findViewById(R.id.img_recyclerview);
            // The first row is taken as B's conversation; its unread badge must read 1 after the
            // single message.
            View row = list.getChildAt(0);
            assertEquals("小集", Im.text(row.findViewById(R.id.tv_name)));
            assertEquals("1", Im.text(row.findViewById(R.id.tv_numberss)));

            // Opening the conversation is expected to reset its stored unread number to 0.
            row.performClick();
            assertFalse(Im.next(main, ChatActivity.class).isFinishing());
            assertEquals(0, new NewestChatRecordDaoUtil().queryAll(A).get(0).getNumber());
        }
    }

    @Test
    public void contactsSortedByInitialOpenChat() throws Exception {
        StandIns.login("13800000001", "123456");
        // B is expected under header X and named 小集 in its contact row.
        ContactActivity contacts = Im.contacts(Im.openTab());
        assertEquals("X", Im.header(contacts, B));
        assertEquals("小集", Im.text(Im.row(contacts, B).findViewById(R.id.name)));

        // openTab builds a second main screen; chat goes through contacts and B's row, and the
        // chat title must be the friend's name.
        ChatActivity chat = Im.chat(Im.openTab(), B);
        assertEquals("小集", Im.text(chat.findViewById(R.id.tv_title)));
    }

    @Test
    public void searchFriendByName() throws Exception {
        StandIns.login("13800000001", "123456");
        ContactActivity contacts = Im.contacts(Im.openTab());
        SearchUserActivity search = Im.click(contacts, contacts.findViewById(R.id.ll_search), SearchUserActivity.class);
        Im.type(search, R.id.edt_search, "小");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Exactly one result row is expected for the one-letter query.
        StandIns.until(() -> list.getChildCount() == 1);
        assertTrue(Im.shown(list).contains("小集"));
        // The TargetId extra of the started chat must identify B.
        assertEquals(B, Im.click(search, list.getChildAt(0), ChatActivity.class).getIntent().getStringExtra("TargetId"));
    }

    @Test
    public void searchMessageByContent() throws Exception {
        StandIns.login("13800000001", "123456");
        try (Im.Peer b = new Im.Peer(B)) {
            MainActivityA main = Im.openTab();
            // Contacts is opened to fill the contact cache and then finished; the search result
            // below is expected to show B's name.
            Im.contacts(main).finish();
            b.say(A, "明天的房间订好了");
            // Waits until B's message has produced exactly one conversation record for A.
            StandIns.until(() -> new NewestChatRecordDaoUtil().queryAll(A).size() == 1);
            SearchMessage search = Im.click(main, Im.tab(main).findViewById(R.id.ll_search), SearchMessage.class);
            Im.type(search, R.id.edt_search, "房间");
            search.findViewById(R.id.tv_search).performClick();
            RecyclerView list = search.findViewById(R.id.recyclerView);
            StandIns.until(() -> list.getChildCount() == 1);
            assertTrue(Im.shown(list).contains("明天的房间订好了"));
            assertTrue(Im.shown(list).contains("小集"));
            assertEquals(B, Im.click(search, list.getChildAt(0), ChatActivity.class).getIntent().getStringExtra("TargetId"));
        }
    }

    @Test
    public void addFriendSendsRequest() throws Exception {
        // A fresh SMS user who is not yet a friend of the searched number, so the detail screen's
        // button must offer adding.
        Im.sms("13912300059");
        MainActivityA main = Im.openTab();
        AddFriendActivity add = Im.click(main, Im.tab(main).findViewById(R.id.img_add), AddFriendActivity.class);
        Im.type(add, R.id.edt_search, "13800000002");
        add.findViewById(R.id.tv_search).performClick();
        StandIns.until(() -> add.findViewById(R.id.rl_base).getVisibility() == View.VISIBLE);
        assertTrue(Im.shown(add.findViewById(R.id.rl_base)).contains("小集"));
        AddFriendDetailActivity detail = Im.click(add, add.findViewById(R.id.rl_base), AddFriendDetailActivity.class);
        assertEquals("加好友", Im.text(detail.findViewById(R.id.tv_add)));
        detail.findViewById(R.id.tv_add).performClick();
        // The detail screen finishing, together with the toast, shows the request went through.
        StandIns.until(() -> detail.isFinishing());
        assertEquals("好友请求发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptRequestThenBothSeeEachOther() throws Exception {
        // A new user asks B; B then logs in and accepts on the new-friends screen, and both sides'
        // contact lists are checked.
        LoginRes c = Im.sms("13912300060");
        Im.request(c, B);
        StandIns.login("13800000002", "123456");
        MainActivityA main = Im.openTab();
        ContactActivity contacts = Im.contacts(main);
        // tv_number on the contacts screen becomes visible once the pending request is counted.
        StandIns.until(() -> contacts.findViewById(R.id.tv_number).getVisibility() == View.VISIBLE);
        RecevieActivity requests = Im.click(contacts, contacts.findViewById(R.id.ll_new_friend), RecevieActivity.class);
        RecyclerView list = requests.findViewById(R.id.friend_recyclerview);
        // accept returns null until the requester's row is laid out, so this wait also covers the
        // list loading.
        StandIns.until(() -> accept(list) != null);
        assertEquals("接受", Im.text(accept(list)));
        accept(list).performClick();
        // After the click the same button's text changes to the added state.
        StandIns.until(() -> "已添加".equals(Im.text(accept(list))));
        assertEquals("接受好友请求成功", ShadowToast.getTextOfLatestToast());

        // B must list the new friend under Y; then the stored user is switched to the requester,
        // who must list B as 小集 under X.
        assertEquals("Y", Im.header(Im.contacts(main), c.getUserVo().getId()));
        Im.use(c);
        ContactActivity theirs = Im.contacts(Im.openTab());
        assertEquals("X", Im.header(theirs, B));
        assertEquals("小集", Im.text(Im.row(theirs, B).findViewById(R.id.name)));
    }

    /**
     * Finds the attached row whose visible texts contain the requester's display name and returns
     * its accept button, or null when no laid-out row matches; rows not attached to the
     * RecyclerView are not searched.
     */
    private static TextView accept(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Im.shown(list.getChildAt(i)).contains("银集用户0060")) {
                return list.getChildAt(i).findViewById(R.id.tv_acept);
            }
        }
        return null;
    }

    @Test
    public void remarkNameShownInContacts() throws Exception {
        LoginRes r = Im.sms("13912300061");
        // Friendship is requested from both sides, and since request leaves the last sender
        // stored, use(r) makes r the current user again before the tab opens.
        Im.request(r, B);
        Im.request(StandIns.login("13800000002", "123456"), r.getUserVo().getId());
        Im.use(r);

        MainActivityA main = Im.openTab();
        ContactActivity contacts = Im.contacts(main);
        // Tapping the avatar in B's row opens B's card, whose window must show 小集.
        ChangeNickActivity card = Im.click(contacts, Im.row(contacts, B).findViewById(R.id.img_head), ChangeNickActivity.class);
        assertTrue(Im.shown(card.getWindow().getDecorView()).contains("小集"));
        EditNickActivity edit = Im.click(card, card.findViewById(R.id.img_edt), EditNickActivity.class);
        Im.type(edit, R.id.edt_name, "老同学");
        // tv_right saves the remark; the edit screen finishing and the toast confirm it.
        edit.findViewById(R.id.tv_right).performClick();
        StandIns.until(() -> edit.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Reopened contacts must show the remark instead of the name, and the friend moves to the
        // remark's letter group, L.
        ContactActivity again = Im.contacts(main);
        assertEquals("老同学", Im.text(Im.row(again, B).findViewById(R.id.name)));
        assertEquals("L", Im.header(again, B));
    }

    @Test
    public void searchWithoutTextAndUnknownUser() throws Exception {
        StandIns.login("13800000001", "123456");
        MainActivityA main = Im.openTab();
        ContactActivity contacts = Im.contacts(main);
        SearchUserActivity search = Im.click(contacts, contacts.findViewById(R.id.ll_search), SearchUserActivity.class);
        // Searching with an empty field is expected to give only a toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        // The add-friend screen is opened from the same contacts screen; the search screen's
        // intent was already taken by next, so this reads the new one.
        AddFriendActivity add = Im.click(contacts, contacts.findViewById(R.id.tv_right), AddFriendActivity.class);
        Im.type(add, R.id.edt_search, "13999999999");
        add.findViewById(R.id.tv_search).performClick();
        // An unknown number must produce a toast and keep the result card hidden.
        StandIns.until(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, add.findViewById(R.id.rl_base).getVisibility());
    }
}
