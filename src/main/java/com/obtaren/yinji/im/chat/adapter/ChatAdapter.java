/*
 * Shows a list of chat messages in two row types. The type is chosen per message by comparing its
 * sender id with the current user's id. getDefItemViewType picks the type, and
 * onCreateDefViewHolder inflates the send or receive layout for it. convert then fills the row. It
 * shows a time header after gaps over five minutes, loads the avatar for that side, reveals
 * exactly one of the text, picture or audio views by message type, and on sent rows shows a
 * spinner while sending. The current user's avatar URL is read through SharedUtil once, in the
 * constructor.
 */
package com.obtaren.yinji.im.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtaren.yinji.Comment.CommonMethod;
import com.obtaren.yinji.R;
import com.obtaren.yinji.bean.UserAllRes;
import com.obtaren.yinji.im.chat.bean.AudioMsgBody;
import com.obtaren.yinji.im.chat.bean.FileMsgBody;
import com.obtaren.yinji.im.chat.bean.ImageMsgBody;
import com.obtaren.yinji.im.chat.bean.Message;
import com.obtaren.yinji.im.chat.bean.MsgSendStatus;
import com.obtaren.yinji.im.chat.bean.MsgType;
import com.obtaren.yinji.im.chat.bean.TextMsgBody;
import com.obtaren.yinji.utils.SharedUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat bubbles: my messages on the right (item_chat_send), the other side's on the left
 * (item_chat_receive). Clicks on rlAudio and bivPic go to the item child click listener.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * View-type codes produced by getDefItemViewType. onCreateDefViewHolder maps TYPE_SEND to the
     * send layout and any other value to the receive layout.
     */
    private static final int TYPE_SEND = 1;
    private static final int TYPE_RECEIVE = 2;
    /**
     * 5 × 60 × 1000 = 300000 ms. It is compared with differences of getSentTime, which is also fed
     * to Date, so sent times are in milliseconds.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    private final Context mChatContext;
    private final String mSenderId;
    private final String mTargetHead;
    private final String mSelfHead;
    /**
     * SimpleDateFormat is not thread-safe. This instance is used only inside convert.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ChatAdapter(Context context, List<Message> data, String senderId, String targetHead) {
        // The layout given to the parent goes unused for rows here, because onCreateDefViewHolder
        // inflates by view type instead.
        super(R.layout.item_chat_receive, data);
        mChatContext = context;
        mSenderId = senderId;
        mTargetHead = targetHead;
        UserAllRes self = SharedUtil.getObject(context, UserAllRes.class);
        // With no saved user, the own avatar is null, and convert then skips the avatar load for
        // sent rows.
        mSelfHead = self == null ? null : self.getAvatar();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return isSend(getData().get(position)) ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SEND ? R.layout.item_chat_send : R.layout.item_chat_receive;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        boolean send = isSend(item);
        // indexOf scans the list using equals. Message does not override equals, so this finds the
        // item by identity, with a linear scan for every row bound.
        int position = getData().indexOf(item);
        // Position 0, or -1 when the item is not found, always shows a time, and the short-circuit
        // avoids reading index -1. Example: a message at 10:04 after one at 10:00 hides its time
        // (240000 ≤ 300000), while one at 10:06 shows it.
        boolean showTime = position <= 0
                || item.getSentTime() - getData().get(position - 1).getSentTime() > TIME_GAP;
        helper.getView(R.id.tv_chat_time).setVisibility(showTime ? View.VISIBLE : View.GONE);
        // The text is filled whether or not the header is visible.
        helper.setText(R.id.tv_chat_time, mFormat.format(new Date(item.getSentTime())));

        String head = send ? mSelfHead : mTargetHead;
        // An empty or null head skips the load.
        if (!TextUtils.isEmpty(head)) {
            Glide.with(mChatContext).load(CommonMethod.checkUrl(head)).into((ImageView) helper.getView(R.id.iv_chat_head));
        }

        View text = helper.getView(R.id.tv_chat_text);
        View pic = helper.getView(R.id.bivPic);
        View audio = helper.getView(R.id.rlAudio);
        // Rows are reused, so all three content views are hidden first. Each branch below reveals
        // only the one it needs.
        text.setVisibility(View.GONE);
        pic.setVisibility(View.GONE);
        audio.setVisibility(View.GONE);
        MsgType type = item.getMsgType();
        if (type == MsgType.TEXT) {
            text.setVisibility(View.VISIBLE);
            // The casts here assume the body subclass matches getMsgType. A mismatch throws
            // ClassCastException during binding.
            helper.setText(R.id.tv_chat_text, ((TextMsgBody) item.getBody()).getMessage());
        } else if (type == MsgType.IMAGE) {
            pic.setVisibility(View.VISIBLE);
            ImageMsgBody body = (ImageMsgBody) item.getBody();
            String path = body.getThumbPath();
            // Prefers the local thumbnail file when thumbPath is set and that file exists.
            // Otherwise it hands Glide the thumbUrl string.
            Object model = !TextUtils.isEmpty(path) && new File(path).exists() ? new File(path) : body.getThumbUrl();
            Glide.with(mChatContext).load(model).into((ImageView) pic);
        } else if (type == MsgType.AUDIO) {
            audio.setVisibility(View.VISIBLE);
            // A fixed frame is shown as the background, with a right-side or left-side image
            // depending on whether this user sent it.
            helper.getView(R.id.ivAudio).setBackgroundResource(send
                    ? R.mipmap.audio_animation_list_right_3 : R.mipmap.audio_animation_list_left_3);
            // Example: a duration of 12 shows as 12 followed by a double-quote mark.
            helper.setText(R.id.tv_audio_duration, ((AudioMsgBody) item.getBody()).getDuration() + "\"");
        } else {
            // VIDEO and FILE both appear in the text view as labels. Only FILE adds its display
            // name. A null type also falls through here.
            text.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_chat_text, type == MsgType.FILE
                    ? "[文件] " + ((FileMsgBody) item.getBody()).getDisplayName() : "[视频]");
        }

        // Only sent rows touch the spinner. It is visible only for SENDING, so SENT and a null
        // status both hide it.
        if (send) {
            helper.getView(R.id.pb_chat_sending).setVisibility(
                    item.getSentStatus() == MsgSendStatus.SENDING ? View.VISIBLE : View.GONE);
        }
        // Clicks on these two ids go to the adapter's child-click listener, which gets the
        // position and must check the message type itself.
        helper.addOnClickListener(R.id.rlAudio);
        helper.addOnClickListener(R.id.bivPic);
    }

    private boolean isSend(Message item) {
        // A null current user id makes every message a receive row.
        return mSenderId != null && mSenderId.equals(item.getSenderId());
    }
}
