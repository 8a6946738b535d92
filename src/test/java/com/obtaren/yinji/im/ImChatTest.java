/*
 * Exercises the message tab's IM login and a one-to-one chat between users A and B, with the app
 * sending as A and an Im.Peer socket acting as B. Each test logs in through StandIns and opens the
 * tab with Im.openTab, and the @After hook destroys every screen through Im.closeAll. The chat
 * test checks what B receives and what the app shows and stores for text, picture and voice, then
 * how stored history is paged; the last test checks that blank text hides the send button and that
 * a message sent while disconnected is only stored.
 */
package com.obtaren.yinji.im;

import static org.junit.Assert.assertEquals;
import static com.obtaren.yinji.im.Im.A;
import static com.obtaren.yinji.im.Im.B;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.MessageProtobuf.Msg;
import com.obtaren.yinji.MainActivityA;
import com.obtaren.yinji.R;
import com.obtaren.yinji.StandIns;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.db.Message;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.db.MessageDaoUtil;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.im.chat.adapter.ChatAdapter;
import com.obtaren.yinji.im.chat.bean.MsgSendStatus;
import com.obtaren.yinji.im.chat.widget.RecordButton;
import com.obtaren.yinji.utils.SharedUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** The message tab's IM login and one-to-one chat. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    /**
     * Runs even after a failed test, so no screen or chat listener carries over into the next
     * test.
     */
    @After
    public void leave() {
        Im.closeAll();
    }

    @Test
    public void messageTabLogsInToIm() throws Exception {
        LoginRes res = StandIns.login("13800000001", "123456");
        // With the stored server info cleared and the client closed, the tab starts without server
        // info; the last assert expects that info to be filled in again with StandIns.im's port.
        res.setServerInfo(null);
        SharedUtil.putObject(RuntimeEnvironment.getApplication(), res);
        NettyTcpClient.getInstance().close();

        MainActivityA main = Im.openTab();
        assertEquals("im登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(String.valueOf(StandIns.im.getPort()), SharedUtil.getObject(main, LoginRes.class).getServerInfo().getCimServerPort());
    }

    @Test
    public void chatTextImageVoiceAndHistory() throws Exception {
        StandIns.login("13800000001", "123456");
        // try-with-resources closes B's socket even when an assertion fails.
        try (Im.Peer b = new Im.Peer(B)) {
            ChatActivity chat = Im.chat(Im.openTab(), B);
            RecyclerView list = chat.findViewById(R.id.rv_chat_list);
            ChatAdapter adapter = (ChatAdapter) list.getAdapter();

            ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
            chat.findViewById(R.id.btn_send).performClick();
            // Waits up to 10 seconds; null would mean the frame never reached B, and the next line
            // would fail with NullPointerException.
            Msg text = b.next(10);
            assertEquals("你好", text.getReqMsg());
            // The sender field must carry A, the logged-in user's id.
            assertEquals(A, String.valueOf(text.getRequestId()));
            // The newest adapter item is the text just sent; the wait is for its status to reach
            // SENT.
            StandIns.until(() -> adapter.getItem(adapter.getItemCount() - 1).getSentStatus() == MsgSendStatus.SENT);

            File png = new File(chat.getCacheDir(), "pic.png");
            // A tiny file beginning with the PNG signature bytes, handed back below as the picked
            // picture.
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            chat.findViewById(R.id.ivAdd).performClick();
            assertTrue(chat.findViewById(R.id.llAdd).isShown());
            chat.findViewById(R.id.rlPhoto).performClick();
            // The pick intent is read before the result is delivered, because receiveResult must
            // match the intent the chat started for a result.
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            shadowOf(Looper.getMainLooper()).idle(); // lets the click handlers take the next tap
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            ((EditText) chat.findViewById(R.id.et_content)).setText("收到图片了吗"); // sent while the picture uploads
            chat.findViewById(R.id.btn_send).performClick();
            // B's queue is read in arrival order: the second text comes first, then the wait below
            // catches the picture frame.
            assertEquals("收到图片了吗", b.next(10).getReqMsg());
            StandIns.until(() -> !b.got.isEmpty());
            Msg image = b.next(1);
            assertEquals(2, image.getMesgType());
            // The test expects picture frames to carry message type 2 and a URL as their text.
            assertTrue(image.getReqMsg().startsWith("http"));
            // Three items by now; position 2 holds the picture, since its bivPic view is clicked
            // next, so it must be SENT and bound to a view holder before the click.
            StandIns.until(() -> adapter.getItemCount() == 3 && adapter.getItem(2).getSentStatus() == MsgSendStatus.SENT);
            StandIns.until(() -> list.findViewHolderForAdapterPosition(2) != null);
            Im.click(chat, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bivPic), BigPhotoActivity.class);

            File voice = new File(chat.getFilesDir(), "v.m4a");
            Files.write(voice.toPath(), new byte[]{1, 2, 3});
            // The private mListener of RecordButton is read by reflection and called directly with
            // the file path and 3, skipping real audio recording.
            Field listener = RecordButton.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((RecordButton.OnFinishedRecordListener) listener.get(chat.findViewById(R.id.btnAudio))).onFinishedRecord(voice.getPath(), 3);
            StandIns.until(() -> !b.got.isEmpty());
            Msg sound = b.next(1);
            // Voice frames are expected to carry message type 3.
            assertEquals(3, sound.getMesgType());
            // B echoes the voice frame back with sender and receiver swapped and its own request
            // number, so the app receives a voice message from B.
            b.send(sound.toBuilder().setRequestId(Long.parseLong(B)).setReceiveId(Long.parseLong(A)).setRequestNo("back").build());
            // Five items: the three earlier, A's voice at index 3 and B's echo at index 4; the
            // first stored row for the pair must point at an existing local file.
            StandIns.until(() -> adapter.getItemCount() == 5 && adapter.getItem(3).getSentStatus() == MsgSendStatus.SENT
                    && new File(new MessageDaoUtil().qurerGroupId(B, A, 0).get(0).getLocalPath()).isFile());
            assertEquals(B, adapter.getItem(4).getSenderId());

            // Twenty-one texts from B bring the open chat to 5 + 21 = 26 items, and the first
            // stored row is the last text sent.
            for (int i = 0; i < 21; i++) {
                b.say(A, "第" + i + "条");
            }
            StandIns.until(() -> adapter.getItemCount() == 26);
            List<Message> stored = new MessageDaoUtil().qurerGroupId(B, A, 0);
            assertEquals("第20条", stored.get(0).getContent());

            // A second chat screen starts with 20 of the 26 stored messages; onRefresh loads the
            // other 6.
            ChatActivity again = Im.chat(Im.openTab(), B);
            ChatAdapter history = (ChatAdapter) ((RecyclerView) again.findViewById(R.id.rv_chat_list)).getAdapter();
            assertEquals(20, history.getItemCount());
            again.onRefresh();
            assertEquals(26, history.getItemCount());
        }
    }

    @Test
    public void emptyTextIsNotSentAndOfflineMessageIsOnlyStored() throws Exception {
        StandIns.login("13800000001", "123456");
        try (Im.Peer b = new Im.Peer(B)) {
            ChatActivity chat = Im.chat(Im.openTab(), B);
            EditText content = chat.findViewById(R.id.et_content);
            // Whitespace-only text must leave the send button gone.
            content.setText("  ");
            assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());

            // Sent after the client is closed, the message is expected only in the local database,
            // never at B.
            NettyTcpClient.getInstance().close();
            content.setText("离线消息");
            assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
            chat.findViewById(R.id.btn_send).performClick();
            // The condition is never true, so the call runs to its limit of 1000 before the
            // checks.
            StandIns.until(() -> false, 1000);
            assertEquals("离线消息", new MessageDaoUtil().qurerGroupId(B, A, 0).get(0).getContent());
            // null after a one-second wait means B received nothing.
            assertNull(b.next(1));
        }
    }
}
