/*
 * Runs a one-to-one chat screen. It takes the current user id from shared preferences and the
 * peer's id, avatar and nickname from the launching intent, loads stored history from the local
 * message database into a RecyclerView adapter, and listens for "chat_single_message" events from
 * the event center. Text is handed straight to MessageProcessor. Images and voice clips are
 * uploaded as multipart requests first, and are sent and shown only after the server returns a
 * URL. Video and file bubbles are only added locally and marked sent after a delay. Outgoing
 * bubbles are matched to later events by comparing the event's request number with each bubble's
 * uuid, which getBaseSendMessage copies from the shared reqno field.
 */
package com.obtaren.yinji.im.chat.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.BannerImg;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.db.MessageDaoUtil;
import com.obtaren.yinji.db.NewestChatRecordDaoUtil;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.im.chat.adapter.ChatAdapter;
import com.obtaren.yinji.im.chat.bean.AudioMsgBody;
import com.obtaren.yinji.im.chat.bean.FileMsgBody;
import com.obtaren.yinji.im.chat.bean.ImageMsgBody;
import com.obtaren.yinji.im.chat.bean.Message;
import com.obtaren.yinji.im.chat.bean.MsgSendStatus;
import com.obtaren.yinji.im.chat.bean.MsgType;
import com.obtaren.yinji.im.chat.bean.TextMsgBody;
import com.obtaren.yinji.im.chat.bean.VideoMsgBody;
import com.obtaren.yinji.im.chat.util.ChatUiHelper;
import com.obtaren.yinji.im.chat.util.FileUtils;
import com.obtaren.yinji.im.chat.util.LogUtil;
import com.obtaren.yinji.im.chat.util.PictureFileUtil;
import com.obtaren.yinji.im.chat.widget.MediaManager;
import com.obtaren.yinji.im.chat.widget.RecordButton;
import com.obtaren.yinji.im.chat.widget.StateButton;
import com.obtaren.yinji.im.socket.bean.BaseMessage;
import com.obtaren.yinji.im.socket.event.CEventCenter;
import com.obtaren.yinji.im.socket.event.I_CEventListener;
import com.obtaren.yinji.im.socket.im.MessageProcessor;
import com.obtaren.yinji.im.socket.im.MessageType;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.RxScheduler;
import com.obtaren.yinji.net.ServiceAccount;
import com.obtaren.yinji.utils.CThreadPoolExecutor;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.StringUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatActivityNew extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, I_CEventListener {
    /**
     * Request codes passed to PictureFileUtil and matched again in onActivityResult, so image
     * picks can be told apart from video picks.
     */
    public static final int REQUEST_CODE_IMAGE = 0; // 图片
    public static final int REQUEST_CODE_VEDIO = 1111;//视频
    public static final int REQUEST_CODE_FILE = 2222;//文件
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.ll_back)
    LinearLayout rlBarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the rows on screen. History pages are inserted at index 0 and new messages are
     * appended at the end, so the newest bubble is always the last item.
     */
    private ChatAdapter mAdapter;
    //当前正在播放动画的语音图标
    private ImageView ivAudio;
    /**
     * The only event name this screen subscribes to. It is registered in onCreate and unregistered
     * in onDestroy with the same array.
     */
    private static final String[] EVENTS = {"chat_single_message"};
    /**
     * Page index passed to the message DAO. It starts at 0 and each pull-to-refresh increments it
     * before loading the next page.
     */
    private int offest = 0;
    /**
     * Request number of the most recent text, image or voice send. It is rebuilt by each of those
     * senders and then copied into the new bubble's uuid by getBaseSendMessage, so it must be
     * assigned before that call.
     */
    private String reqno;
    /**
     * Static, so both ids of the open conversation can be read without a reference to this
     * activity. They are overwritten whenever initContent runs.
     */
    public static String mSenderId = "";
    public static String mTargetId = "";
    private String headImg = "";
    private String nickName;
    private static final String TAG = "ChatActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Registration is paired with unregisterEventListener in onDestroy, so the event center
        // stops calling onCEvent once the activity is gone.
        CEventCenter.registerEventListener(this, EVENTS);
        initContent();

    }

    protected void initContent() {
        // Binding has to happen first, because every @BindView field is null until then, and
        // tvTitle and the views below are used right after.
        ButterKnife.bind(this);
        mSenderId = SharedUtil.getString(this, "userid", "");
        mTargetId = getIntent().getStringExtra("TargetId");
        headImg = getIntent().getStringExtra("HeadImg");
        nickName = getIntent().getStringExtra("NickName");
        tvTitle.setText(nickName);
        // The adapter starts empty and receives the current user id and the peer's avatar. Rows
        // arrive later through getMessage and the send and receive paths.
        mAdapter = new ChatAdapter(this, new ArrayList<Message>(), mSenderId, headImg);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(manager);
        mRvChat.setAdapter(mAdapter);
        // A downward swipe calls onRefresh, which loads one more page of history above the current
        // rows.
        mSwipeRefresh.setOnRefreshListener(this);

        initChatUi();

        // A single child-click listener serves every bubble. It branches on the id of the clicked
        // child view: picture bubbles open a preview, and voice bubbles toggle playback.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bivPic://图片点击预览
                        // The preview screen receives a one-item BannerImg list built from the
                        // bubble's thumbUrl, with position 0. The list is put into the bundle as a
                        // Serializable under "bigimg".
                        ImageMsgBody imageMsgBody = (ImageMsgBody) mAdapter.getData().get(position).getBody();
                        List<BannerImg> imgList = new ArrayList<>();
                        imgList.add(new BannerImg(imageMsgBody.getThumbUrl(), 0, "1"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        bundle.putSerializable("bigimg", (Serializable) imgList);
                        UIUtil.toNextActivity(ChatActivityNew.this, BigPhotoActivity.class, bundle);
                        break;
                    case R.id.rlAudio://语音点击播放
                        // Playback works as a toggle keyed on ivAudio. Example: a tap on clip A
                        // starts A. A tap on clip B while A plays only stops A and restores its
                        // icon. A second tap on B then starts B.
                        boolean isSend = false;
                        Message message = mAdapter.getItem(position);
                        //消息发送方id等于当前用户id，就说明是此人发出去的，不等于就是接收的
                        if (message.getSenderId().equals(ChatActivity.mSenderId)) {
                            isSend = true;
                        }
                        final boolean finalIsSend = isSend;
                        if (ivAudio != null) {
                            if (finalIsSend) {
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                            } else {
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                            }
                            // Clearing ivAudio marks that nothing is playing, so the next tap
                            // takes the start branch.
                            ivAudio = null;
                            MediaManager.reset();
                        } else {
                            ivAudio = view.findViewById(R.id.ivAudio);
                            // The player is reset before each new playSound call, so any earlier
                            // clip stops before the tapped one begins.
                            MediaManager.reset();
                            if (finalIsSend) {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                            } else {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                            }
                            // Both background resources set just above are expected to be
                            // animation lists. The cast to AnimationDrawable and start() depend on
                            // that.
                            AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                            animationDrawable.start();
                            // A non-empty local path is played first. Outgoing clips carry the
                            // recorder's path from sendAudioMessage. Incoming clips are built with
                            // an empty local path, so they fall through to remoteUrl.
                            if (!TextUtils.isEmpty(((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath())) {
                                MediaManager.playSound(ChatActivityNew.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // When playback completes, the icon goes back to its
                                        // static frame, the player is released, and ivAudio is
                                        // cleared so the next tap starts playback again.
                                        if (finalIsSend) {
                                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                        } else {
                                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                        }
                                        MediaManager.release();
                                        ivAudio = null;
                                    }
                                });
                            } else {
                                MediaManager.playSound(ChatActivityNew.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getRemoteUrl(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (finalIsSend) {
                                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                                        } else {
                                            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                                        }
                                        MediaManager.release();
                                        ivAudio = null;
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
        // The first page, offset 0, is loaded only after the adapter and its listeners exist.
        getMessage(offest);

    }

    @Override
    public void onRefresh() {
        // getMessage reads the database synchronously, so the refresh spinner can be stopped as
        // soon as it returns.
        offest++;
        getMessage(offest);
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * 初始化聊天键盘相关的
     */
    private void initChatUi() {
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button opens the same image picker as the rlPhoto entry. Results come
                // back in onActivityResult under REQUEST_CODE_IMAGE.
                PictureFileUtil.openGalleryPic(ChatActivityNew.this, REQUEST_CODE_IMAGE);
            }
        });
        rlBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatActivityNew.this.finish();
            }
        });
        //键盘工具初始化
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio);
        //列表高度变小时（键盘弹出）滚动到最后一条
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list got shorter, for example when the soft keyboard
                // opens. The scroll is posted so it runs after the layout pass. It is skipped on
                // an empty list, because position -1 is not valid.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        //消息的listview事件拦截
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list collapses the bottom panel and the keyboard, clears focus and
                // restores the emoji icon. It returns false so the RecyclerView still gets the
                // event and can scroll.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.drawable.icon_bq);
                return false;
            }
        });

        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtil.d("录音结束回调");
                LogUtil.d("time == " + time);
                // A voice message is sent only if the recorded file exists on disk. The recorded
                // time is passed on as the clip duration.
                File file = new File(audioPath);
                if (file.exists()) {
                    sendAudioMessage(audioPath, time);
                }
            }
        });
    }

    /**
     * Handles the send button and the photo and video entries. Any bound id without a case below
     * falls through the switch with no action.
     */
    @OnClick({R.id.btn_send, R.id.rlPhoto, R.id.rlVideo, 2131231673, 2131231672})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send://发送文本消息
                // The field is cleared right after sending. Empty text is not filtered here and is
                // sent as-is.
                sendTextMsg(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
            case R.id.rlPhoto://发送图片，预览
                PictureFileUtil.openGalleryPic(ChatActivityNew.this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlVideo://发送视频录像
                // Video picks use REQUEST_CODE_VEDIO, so onActivityResult routes them to
                // sendVedioMessage.
                PictureFileUtil.openGalleryAudio(ChatActivityNew.this, REQUEST_CODE_VEDIO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. Each selected item becomes its own message, so picking
        // three images starts three separate uploads, each with its own request number.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        LogUtil.d("获取图片路径成功:" + media.getPath());
                        sendImageMessage(media);
                    }
                    break;
                case REQUEST_CODE_VEDIO:
                    List<LocalMedia> vedios = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : vedios) {
                        LogUtil.d("获取视频路径成功:" + media.getPath());
                        sendVedioMessage(media);
                    }
                    break;
            }
        }
    }

    /**
     * 发送文本消息，包含（文本、表情、@人的消息）
     *
     * @param content 文本内容
     */
    private void sendTextMsg(String content) {
        // The request number is the current time in milliseconds combined with getRandom1(3),
        // followed by the stored user id parsed as an int and passed with width 8 to
        // frontCompWithZore. Integer.valueOf throws NumberFormatException when the stored user id
        // is empty or not numeric.
        reqno = (System.currentTimeMillis() + StringUtil.getRandom1(3)) + StringUtil.frontCompWithZore(Integer.valueOf(SharedUtil.getString(ChatActivityNew.this, "userid", "")), 8);
        BaseMessage sendMsg = new BaseMessage();
        // The request id field carries the sender's id. onCEvent compares the same field on
        // incoming messages against mTargetId.
        sendMsg.setRequestId(mSenderId);
        sendMsg.setReqMsg(content);
        sendMsg.setReceiveId(mTargetId);
        sendMsg.setType(MessageType.SINGLE_CHAT.getMsgType());
        sendMsg.setRequestNo(reqno);
        sendMsg.setTime(System.currentTimeMillis());
        sendMsg.setStatus(2);
        // Message type 1 is text, 2 is image and 3 is voice. The same codes are read back in
        // onCEvent and getMessage.
        sendMsg.setMesgType(1);
        sendMsg.setLocalPath("");
        //发送消息
        MessageProcessor.getInstance().sendMsg(sendMsg);
        //添加到自己聊天框
        Message message = getBaseSendMessage(MsgType.TEXT);

        TextMsgBody body = new TextMsgBody();
        body.setMessage(content);
        message.setBody(body);
        mAdapter.addData(message);

    }

    /**
     * 发送图片消息
     *
     * @param url 图片路径
     */
    private void sendImageMessage(LocalMedia url) {

        reqno = (System.currentTimeMillis() + StringUtil.getRandom1(3)) + StringUtil.frontCompWithZore(Integer.valueOf(SharedUtil.getString(ChatActivityNew.this, "userid", "")), 8);
        Message message = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        // The compressed file path serves both as the local preview URL and as the file uploaded
        // in getFileUrl.
        body.setThumbUrl(url.getCompressPath());
        message.setBody(body);
        // Passing 2 selects the image branch in getFileUrl. The bubble built here is only added to
        // the list after the upload succeeds.
        getFileUrl(url.getCompressPath(), 2, message);

    }

    /**
     * 上传文件后发送消息
     *
     * @param uri     文件路径
     * @param msgType 消息类型   2:图片 3:音频
     * @param message 添加到聊天框的消息
     */
    private void getFileUrl(final String uri, int msgType, final Message message) {
        // Uploads the file as a multipart part named "file", together with a timestamp-based
        // signature, the user id and msgType as a string. Only after the server replies does it
        // build the socket message and append the bubble. If the upload fails, no bubble appears
        // for it.
        try {
            String timeStamp = CommentUtil.getTime();
            File file = new File(uri);
            // 封装请求Body信息
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 生成图片文件参数
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            RetrofitClient.getInstance().createService(ServiceAccount.class)
                    .upLoadImg(CommentUtil.getGetSign(timeStamp), timeStamp, part, SharedUtil.getString(ChatActivityNew.this, "userid", ""), msgType + "")
                    .compose(RxScheduler.Obs_io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiSubscriber<BaseBean<ImageUploadRes>>() {
                        @Override
                        protected void onNextImpl(BaseBean<ImageUploadRes> bean) {

                            BaseMessage baseMsg = new BaseMessage();
                            baseMsg.setRequestId(mSenderId);
                            // Images send the server's full URL. Any other msgType takes the voice
                            // branch, which uses the short URL and casts the body to AudioMsgBody
                            // to read its duration.
                            if (msgType == 2) {
                                baseMsg.setReqMsg(bean.getData().getFullUrl());
                            } else {
                                baseMsg.setReqMsg(bean.getData().getUrl());
                                baseMsg.setAudioLong(((AudioMsgBody) message.getBody()).getDuration());
                            }
                            baseMsg.setReceiveId(mTargetId);
                            baseMsg.setType(MessageType.SINGLE_CHAT.getMsgType());
                            // The request number is the bubble's uuid, so a later acknowledgement
                            // with the same number flips this bubble to SENT.
                            baseMsg.setRequestNo(message.getUuid());
                            baseMsg.setTime(System.currentTimeMillis());
                            baseMsg.setStatus(2);
                            baseMsg.setMesgType(msgType);
                            // The local path travels with the message, so the sender keeps a
                            // reference to the original file.
                            baseMsg.setLocalPath(uri);
                            //发送消息
                            MessageProcessor.getInstance().sendMsg(baseMsg);
                            //添加到自己聊天框
                            mAdapter.addData(message);
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * 发送视频消息
     */
    private void sendVedioMessage(LocalMedia url) {
        // Builds a VIDEO bubble whose body carries only a thumbnail path. The thumbnail is a frame
        // taken from the video and written to a file at the root of external storage, named with
        // the current time in milliseconds. No socket message is sent for videos.
        Message message = getBaseSendMessage(MsgType.VIDEO);
        //添加一条视频缩略图
        String path = url.getPath();
        MediaMetadataRetriever ret = new MediaMetadataRetriever();
        ret.setDataSource(path);
        // Called without a time, getFrameAtTime returns a frame the retriever chooses. The
        // retriever is released before the file is written.
        Bitmap bitmap = ret.getFrameAtTime();
        String thumbSavePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(thumbSavePath);
        // A stale file with the same name is deleted first. The stream is closed in finally even
        // if compress throws. Any failure is logged, and the bubble is still added with the
        // intended path.
        try {
            ret.release();
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The bitmap is written in PNG format, for which the quality argument has no
                // effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogUtil.d("视频缩略图路径获取失败：" + e.toString());
            e.printStackTrace();
        }

        VideoMsgBody body = new VideoMsgBody();
        body.setExtra(thumbSavePath);//缩略图路径
        message.setBody(body);

        mAdapter.addData(message);
        // updateMsg marks the bubble SENT after two seconds without any network step.
        updateMsg(message);

    }

    /**
     * 发送文件消息
     *
     * @param fileName 文件名
     * @param fileType 文件类型
     * @param fileUrl  文件路径
     */
    private void sendFileMessage(String fileName, String fileType, String fileUrl) {
        // Builds a FILE bubble from the local path. The display name and size both come from
        // FileUtils applied to fileUrl, and the bubble is then marked SENT by updateMsg after the
        // same two-second delay.
        Message message = getBaseSendMessage(MsgType.FILE);
        FileMsgBody body = new FileMsgBody();
        body.setLocalPath(fileUrl);
        body.setDisplayName(FileUtils.getFileName(fileUrl));
        body.setSize(FileUtils.getFileLength(fileUrl));
        message.setBody(body);
        mAdapter.addData(message);
        updateMsg(message);
    }

    /**
     * 发送语音消息
     *
     * @param url  语音文件路径
     * @param time 语音时长
     */
    private void sendAudioMessage(String url, int time) {

        // A fresh request number is built here, the same way as for text, and becomes the voice
        // bubble's uuid through getBaseSendMessage.
        reqno = (System.currentTimeMillis() + StringUtil.getRandom1(3)) + StringUtil.frontCompWithZore(Integer.valueOf(SharedUtil.getString(ChatActivityNew.this, "userid", "")), 8);

        Message message = getBaseSendMessage(MsgType.AUDIO);
        AudioMsgBody body = new AudioMsgBody();
        body.setLocalPath(url);
        body.setDuration(time);

        message.setBody(body);
        // Passing 3 selects the voice branch in getFileUrl, which also sends the recorded
        // duration.
        getFileUrl(url, 3, message);
    }

    /**
     * 获取一个基础Message，为不同type的Msg充当模板
     *
     * @param type 消息类型
     * @return Message
     */
    private Message getBaseSendMessage(MsgType type) {
        // Template for outgoing bubbles. The uuid is whatever reqno holds at call time, sender and
        // target are the current user and the peer, and the status starts as SENDING.
        Message message = new Message();
        message.setUuid(reqno);//消息的id
        message.setSenderId(mSenderId);//自己id
        message.setTargetId(mTargetId);//别人的id
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    /**
     * 获取一个基础Message，为不同type的Msg充当模板
     *
     * @param type 消息类型
     * @return Message
     */
    private Message getBaseReceiveMessage(MsgType type) {
        // Template for incoming bubbles. It uses a random UUID instead of reqno, swaps sender and
        // target relative to the send template, and also starts as SENDING.
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");//消息的id
        message.setSenderId(mTargetId);//别人的id
        message.setTargetId(mSenderId);//自己id
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    /**
     * 发送界面的消息信息显示的修改
     *
     * @param mMessgae
     */
    private void updateSendMsg(final BaseMessage mMessgae) {
        // Scrolls to the last row now. Two seconds later, on the handler of the calling thread's
        // looper, it marks every row whose uuid equals the request number as SENT.
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                //模拟消息发送
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Message msg = mAdapter.getData().get(i);
                    if (mMessgae.getRequestNo().equals(msg.getUuid())) {
                        msg.setSentStatus(MsgSendStatus.SENT);
                        index = i;
                    }
                }
                // index stays 0 when no row matches, so the first row is refreshed in that case.
                // When several rows match, only the last matching index is refreshed.
                mAdapter.notifyItemChanged(index);
            }
        }, 2000);

    }

    /**
     * Works like updateSendMsg but matches on the given message's own uuid, and also sets SENT
     * directly on that object before searching the list.
     */
    private void updateMsg(final Message mMessgae) {
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessgae.setSentStatus(MsgSendStatus.SENT);
                int index = 0;
                //模拟消息发送
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Message msg = mAdapter.getData().get(i);
                    if (mMessgae.getUuid().equals(msg.getUuid())) {
                        msg.setSentStatus(MsgSendStatus.SENT);
                        index = i;
                    }
                }
                mAdapter.notifyItemChanged(index);
            }
        }, 2000);

    }

    /**
     * 接受界面消息的获得与更新
     *
     * @param message
     */
    private void updateReceveMsg(final BaseMessage message) {
        // Runs immediately rather than after a delay. Example: with five rows, an incoming text
        // appended at index 5 is found by its uuid, set to SENT again and refreshed. For an
        // acknowledgement, an outgoing row at index 3 with the same uuid flips from SENDING to
        // SENT.
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        int index = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            Message msg = mAdapter.getData().get(i);
            if (message.getRequestNo().equals(msg.getUuid())) {
                msg.setSentStatus(MsgSendStatus.SENT);
                index = i;

            }
        }
        mAdapter.notifyItemChanged(index);

    }

    @Override
    public void onCEvent(final String event, final int ErrorCode, final int resultCode, final Object data) {
        Log.w(TAG, "resultCode = " + resultCode);
        switch (event) {
            case "chat_single_message"://收到推送消息
                final BaseMessage message1 = (BaseMessage) data;
                Log.w(TAG, "message = " + message1.getMesgType());
                switch (resultCode) {
                    case 0:

                        // Only messages whose sender id equals the open peer are shown. Pushes
                        // from other users are left for other handlers.
                        if (message1.getRequestId().equals(mTargetId)) {
                            CThreadPoolExecutor.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {


                                    Log.w(TAG, "test000 -==" + message1.getRequestNo());
                                    Log.w(TAG, "message1.getMesgType() = " + message1.getMesgType());
                                    NewestChatRecordDaoUtil dao = new NewestChatRecordDaoUtil();
                                    dao.updateNumber(mTargetId, mSenderId);

                                    // Codes 1, 2 and 3 build TEXT, IMAGE and VOICE bubbles, taking
                                    // the request number as uuid and the sender's time as sent
                                    // time. Any other code adds no row but still reaches
                                    // updateReceveMsg.
                                    switch (message1.getMesgType()) {
                                        case 1://文本普通消息
                                            Message messages = new Message();
                                            messages.setUuid(message1.getRequestNo());//消息的id
                                            messages.setSenderId(mTargetId);//别人的id
                                            messages.setTargetId(mSenderId);//自己id
                                            messages.setSentTime(message1.getTime());
                                            messages.setSentStatus(MsgSendStatus.SENT);
                                            messages.setMsgType(MsgType.TEXT);
                                            TextMsgBody body = new TextMsgBody();
                                            body.setMessage(message1.getReqMsg());
                                            messages.setBody(body);
                                            mAdapter.addData(messages);

                                            break;
                                        case 2://图片消息
                                            Message messages2 = new Message();
                                            messages2.setUuid(message1.getRequestNo());//消息的id
                                            messages2.setSenderId(mTargetId);//别人的id
                                            messages2.setTargetId(mSenderId);//自己id
                                            messages2.setSentTime(message1.getTime());
                                            messages2.setSentStatus(MsgSendStatus.SENT);
                                            messages2.setMsgType(MsgType.IMAGE);
                                            ImageMsgBody body2 = new ImageMsgBody();
                                            // The received text is the image URL and is used as
                                            // the thumbnail URL. The thumbnail path stays empty
                                            // because nothing is stored locally yet.
                                            body2.setThumbUrl(message1.getReqMsg());
                                            body2.setThumbPath("");
                                            messages2.setBody(body2);
                                            mAdapter.addData(messages2);

                                            break;
                                        case 3://语音消息
                                            Message messages3 = new Message();
                                            messages3.setUuid(message1.getRequestNo());//消息的id
                                            messages3.setSenderId(mTargetId);//别人的id
                                            messages3.setTargetId(mSenderId);//自己id
                                            messages3.setSentTime(message1.getTime());
                                            messages3.setSentStatus(MsgSendStatus.SENT);
                                            messages3.setMsgType(MsgType.AUDIO);
                                            AudioMsgBody body3 = new AudioMsgBody();
                                            // An empty local path makes the click handler play
                                            // remoteUrl. No duration is set on received voice
                                            // bubbles.
                                            body3.setLocalPath("");
                                            body3.setRemoteUrl(message1.getReqMsg());
                                            messages3.setBody(body3);
                                            mAdapter.addData(messages3);
                                            break;
                                    }

                                    updateReceveMsg(message1);

                                }
                            });
                        }

                        break;

                    case 1:

                        CThreadPoolExecutor.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.w(TAG, "test -==" + message1.getRequestNo());
                                updateReceveMsg(message1);
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * Reads one page of stored messages for this peer and user at the given offset and converts
     * rows of types 1, 2 and 3 into bubbles. Rows of other types are dropped. The page is reversed
     * before it is inserted at index 0, so each further page lands above the rows already shown,
     * in reverse DAO order.
     */
    private void getMessage(int offest) {
        MessageDaoUtil dao = new MessageDaoUtil();
        List<com.obtaren.yinji.db.Message> list = dao.qurerGroupId(mTargetId, SharedUtil.getString(ChatActivityNew.this, "userid", ""), offest);
        List<Message> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getMessageType()) {
                case 1://文本普通消息
                    Message messages = new Message();
                    messages.setUuid(list.get(i).getReqNo());//消息的id
                    messages.setSenderId(list.get(i).getSendUserId());//发送方id
                    messages.setTargetId(list.get(i).getReceiveUserId());//接收方id
                    // The stored timestamp is parsed with Long.valueOf, which throws
                    // NumberFormatException for a non-numeric value.
                    messages.setSentTime(Long.valueOf(list.get(i).getTimeStrap()));
                    messages.setSentStatus(MsgSendStatus.SENT);
                    messages.setMsgType(MsgType.TEXT);
                    TextMsgBody body = new TextMsgBody();
                    body.setMessage(list.get(i).getContent());
                    messages.setBody(body);
                    list1.add(messages);

                    break;
                case 2://图片消息
                    Message messages2 = new Message();
                    messages2.setUuid(list.get(i).getReqNo());//消息的id
                    messages2.setSenderId(list.get(i).getSendUserId());//发送方id
                    messages2.setTargetId(list.get(i).getReceiveUserId());//接收方id
                    messages2.setSentTime(Long.valueOf(list.get(i).getTimeStrap()));
                    messages2.setSentStatus(MsgSendStatus.SENT);
                    messages2.setMsgType(MsgType.IMAGE);
                    ImageMsgBody body2 = new ImageMsgBody();
                    body2.setThumbUrl(list.get(i).getContent());
                    body2.setThumbPath(list.get(i).getLocalPath());
                    messages2.setBody(body2);
                    list1.add(messages2);


                    break;
                case 3://语音消息
                    Message messages3 = new Message();
                    messages3.setUuid(list.get(i).getReqNo());//消息的id
                    messages3.setSenderId(list.get(i).getSendUserId());//发送方id
                    messages3.setTargetId(list.get(i).getReceiveUserId());//接收方id
                    messages3.setSentTime(Long.valueOf(list.get(i).getTimeStrap()));
                    messages3.setSentStatus(MsgSendStatus.SENT);
                    messages3.setMsgType(MsgType.AUDIO);
                    AudioMsgBody body3 = new AudioMsgBody();
                    body3.setRemoteUrl(list.get(i).getContent());
                    body3.setLocalPath(list.get(i).getLocalPath());
                    // A null audio length is treated as a duration of 0.
                    body3.setDuration(Long.valueOf(list.get(i).getAudioLong() == null ? "0" : list.get(i).getAudioLong()));
                    messages3.setBody(body3);
                    list1.add(messages3);


                    break;
            }
        }
        Collections.reverse(list1);
        mAdapter.addData(0, list1);

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further events from reaching this instance, and releasing the player
        // stops any clip still playing when the screen closes.
        super.onDestroy();
        CEventCenter.unregisterEventListener(ChatActivityNew.this, EVENTS);
        MediaManager.release();
    }


}
