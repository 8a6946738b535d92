/*
 * Drives the app's IM screens under Robolectric for the tests. openTab launches the main activity
 * and opens the message tab; contacts and chat walk from that tab to the contact list and a chat;
 * click and next build each started activity from the intent the previous screen recorded. Every
 * controller made by openTab or build goes into the shared OPEN list, which closeAll destroys
 * after each test. sms, use and request set up backend users and friend requests before a screen
 * is opened, and Peer is a second client on the IM server's socket that sends and collects
 * length-delimited Msg frames.
 */
package com.obtaren.yinji.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.belletor.im.protobuf.MessageProtobuf.Msg;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.bean.UserRelation;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceIm;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.im.contract.ContactActivity;
import com.obtaren.yinji.im.contract.User;
import com.obtaren.yinji.im.socket.im.IMSClientBootstrap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Shared steps of the IM tests: the message tab, the next screen, and a second IM client. */
final class Im {
    /**
     * The two user ids the tests exchange messages between; Peer and the tests parse them with
     * Long.parseLong, so they must stay numeric.
     */
    static final String A = "10001", B = "10002";

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Launches the app and opens the message tab (IM login and connect). */
    static MainActivityA openTab() {
        // Granted before the activity is built, so screens that check these permissions see them
        // as already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivityA> c = StandIns.main();
        // Kept in OPEN so closeAll destroys the main screen along with the screens opened from it.
        OPEN.add(c);
        MainActivityA main = c.get();
        main.findViewById(R.id.rl_message).performClick();
        // The main screen is only returned once IMSClientBootstrap reports an active connection,
        // so callers can send and receive right away.
        StandIns.until(() -> IMSClientBootstrap.getInstance().isActive());
        return main;
    }

    /**
     * Looks up the message tab's root view among the fragments the main screen holds; it fails the
     * test when no ImFragment is attached, as when openTab's tab click has not happened.
     */
    static View tab(MainActivityA main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no ImFragment");
    }

    /** Message tab -> contacts, once the friends are loaded (and cached). */
    static ContactActivity contacts(MainActivityA main) {
        ContactActivity contacts = click(main, tab(main).findViewById(R.id.rl_lxr), ContactActivity.class);
        // A non-null adapter on the list is taken as the sign that the friends are loaded; find
        // and row both read through that adapter.
        StandIns.until(() -> ((ListView) contacts.findViewById(R.id.listview)).getAdapter() != null);
        return contacts;
    }

    /**
     * Linear scan of every position the list reports, casting each item to User; a missing id
     * fails the test instead of returning -1.
     */
    static int find(ContactActivity contacts, String userId) {
        ListView list = contacts.findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            if (((User) list.getItemAtPosition(i)).getUserId().equals(userId)) {
                return i;
            }
        }
        throw new AssertionError("no contact " + userId);
    }

    /**
     * Asks the adapter for a fresh row view, with no recycled view and no parent, so rows outside
     * the visible area can be inspected too.
     */
    static View row(ContactActivity contacts, int i) {
        return ((ListView) contacts.findViewById(R.id.listview)).getAdapter().getView(i, null, null);
    }

    static View row(ContactActivity contacts, String userId) {
        // Combines find and row; fails the same way as find for an unknown id.
        return row(contacts, find(contacts, userId));
    }

    /** Message tab -> contacts (fills the contact cache) -> the chat with {@code userId}. */
    static ChatActivity chat(MainActivityA main, String userId) {
        ContactActivity contacts = contacts(main);
        int i = find(contacts, userId);
        ((ListView) contacts.findViewById(R.id.listview)).performItemClick(null, i, i);
        return next(contacts, ChatActivity.class);
    }

    static void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        // Focus is moved to the field and recorded on the shadow activity before the text is set,
        // so code reading the current focus sees this field.
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    /** The letter header of the group a friend is listed under. */
    static String header(ContactActivity contacts, String userId) {
        // Walks upward from the friend's row to the nearest row whose catalog header is visible,
        // which is the first row of that letter group; the loop has no other stop, so it relies on
        // some row at or above showing a header.
        for (int i = find(contacts, userId); ; i--) {
            TextView catalog = row(contacts, i).findViewById(R.id.catalog);
            if (catalog.getVisibility() == View.VISIBLE) {
                return catalog.getText().toString();
            }
        }
    }

    /** The texts a view shows, one per line. */
    static String shown(View view) {
        // A hidden or gone view adds nothing, and neither do its children, so only visible text is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        // Recurses depth-first in child order; a visible row holding name and message TextViews
        // yields "name\nmessage\n", and EditTexts and Buttons count as TextViews too.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Registers (or logs in) a user by SMS through the backend and stores it as the app's user. */
    static LoginRes sms(String phone) throws Exception {
        return StandIns.smsLogin(phone);
    }

    static void use(LoginRes res) {
        // Writes the user id, token and whole login result into shared storage; tests call this
        // before openTab to choose which user the next screens act as.
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "userid", res.getUserVo().getId());
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", res.getToken());
        SharedUtil.putObject(RuntimeEnvironment.getApplication(), res);
    }

    /** {@code from} asks {@code to} to be friends, through the backend. */
    static void request(LoginRes from, String to) {
        // The relation is posted with from's id and token stored by use, which also leaves from as
        // the stored user afterwards until a later login or use replaces it.
        use(from);
        UserRelation r = new UserRelation();
        r.setUserId(from.getUserVo().getId());
        r.setRelationUserId(to);
        r.setStatus("0");
        // blockingFirst makes the call synchronous, and any code other than "200" fails the test
        // at once.
        assertEquals("200", RetrofitClient.getInstance().createService(ServiceIm.class)
                .establishRelation("", CommentUtil.getTime(), r, Contacts.vs).blockingFirst().getCode());
    }

    /** Clicks a view and builds the screen it starts from {@code from}. */
    static <T extends Activity> T click(Activity from, View view, Class<T> cls) {
        // The click must come before next, because next reads the intent the click started.
        view.performClick();
        StandIns.until(() -> true);
        return next(from, cls);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // recorded start; a null here fails with NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the started component first, so a wrong navigation fails here instead of building
        // the wrong screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent);
    }

    /**
     * Static, so it is shared across test classes in the same JVM and must be emptied by closeAll
     * after every test.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        OPEN.add(c);
        // setup drives the new activity through create, start, resume and becoming visible before
        // it is returned.
        return c.setup().get();
    }

    /** Leaves every screen the test opened (a chat screen stops listening when it closes). */
    static void closeAll() {
        // Destroys in creation order, then clears the list so a later test never destroys these
        // controllers again.
        for (ActivityController<?> c : OPEN) {
            c.destroy();
        }
        OPEN.clear();
    }

    /** Another user on the IM server, speaking the app's framing. */
    static class Peer implements Closeable {
        final long id;
        final Socket socket;
        /**
         * Filled by the reader thread started in the constructor and drained by next or by tests
         * polling it directly.
         */
        final BlockingQueue<Msg> got = new LinkedBlockingQueue<>();

        Peer(String id) throws IOException {
            this.id = Long.parseLong(id);
            // Connects over loopback to StandIns.im's port.
            socket = new Socket(InetAddress.getLoopbackAddress(), StandIns.im.getPort());
            // The first frame is a type-1 message carrying this peer's id as request id, sent
            // before the reader thread starts.
            send(Msg.newBuilder().setType(1).setRequestId(this.id).build());
            Thread t = new Thread(() -> {
                try {
                    // Reads length-delimited frames until parseDelimitedFrom returns null at end
                    // of stream; any IOException, including the one close() causes, ends the
                    // thread quietly.
                    for (Msg m; (m = Msg.parseDelimitedFrom(socket.getInputStream())) != null; ) {
                        got.add(m);
                    }
                } catch (IOException ignored) {
                }
            });
            // Daemon, so a reader left blocked on the socket never keeps the JVM alive.
            t.setDaemon(true);
            t.start();
        }

        void send(Msg m) throws IOException {
            // writeDelimitedTo prefixes the frame with its varint length, matching
            // parseDelimitedFrom on the reading side; flush pushes it out immediately.
            m.writeDelimitedTo(socket.getOutputStream());
            socket.getOutputStream().flush();
        }

        void say(String to, String text) throws IOException {
            // The request number joins nanoTime, "p" and the sender id, e.g. "123456789p10002", so
            // repeated says get distinct numbers.
            send(Msg.newBuilder().setType(2).setRequestId(id).setReceiveId(Long.parseLong(to)).setReqMsg(text).setMesgType(1)
                    .setRequestNo(System.nanoTime() + "p" + id).setStatus(2).setTime(System.currentTimeMillis()).build());
        }

        Msg next(long seconds) throws InterruptedException {
            // Returns null when nothing arrives within the timeout, which tests use to check that
            // no message came.
            return got.poll(seconds, TimeUnit.SECONDS);
        }

        @Override
        public void close() throws IOException {
            // Closing the socket also ends the reader thread through the IOException it then gets.
            socket.close();
        }
    }
}
