/*
 * Runs a one-to-one chat screen between the user id stored in shared preferences and the peer id
 * passed as the "TargetId" intent extra. History comes from the local message DAO a page at a time
 * and is put at the top of a ChatAdapter. Messages the user sends are added at the bottom: text
 * goes straight to MessageProcessor.sendMsg, while images and voice are uploaded through Retrofit
 * first and only appear once the upload succeeds. Socket events named "chat_single_message" arrive
 * through CEventCenter and are moved to the main thread; they either add a peer bubble or mark an
 * own bubble SENT by matching the event's request number against bubble uuids. The shared reqno
 * field has to be set before getBaseSendMessage runs, because it becomes the new bubble's uuid.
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
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.hotel.BigPhotoActivity;
import com.obtaren.yinji.im.chat.adapter.ChatAdapter;
import com.obtaren.yinji.im.chat.bean.AudioMsgBody;
import com.obtaren.yinji.im.chat.bean.FileMsgBody;
import com.obtaren.yinji.im.chat.bean.ImageMsgBody;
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

/**
 * Acts as the pull-to-refresh listener for older history and as a CEventCenter listener for socket
 * messages; it registers in onCreate and unregisters in onDestroy.
 */
public class ChatActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,I_CEventListener{
    private static final String TAG = "ChatActivity";
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;

    @BindView(R.id.ll_back)
    LinearLayout rlBarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ChatAdapter mAdapter;

    /**
     * The only event this screen subscribes to. onCEvent switches on the same literal string, so
     * both places must change together.
     */
    private static final String[] EVENTS = {"chat_single_message"};
    /**
     * Icon of the voice bubble that is currently playing, or null when nothing plays. The item
     * click handler treats non-null as "stop playback", so any tap on a voice bubble while one
     * plays stops it rather than starting another.
     */
    private ImageView ivAudio;

    // 发送消息的类型
    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * Request codes passed to PictureFileUtil. onActivityResult switches on REQUEST_CODE_IMAGE and
     * this one to decide how the picked media is sent.
     */
    public static final int REQUEST_CODE_VEDIO = 1111;
    public static final int REQUEST_CODE_FILE = 2222;

    /**
     * Static, so other classes can read the ids of the open conversation. initContent overwrites
     * both each time the activity is created.
     */
    public static String mSenderId = ""; // 发送者id
    public static String mTargetId = ""; // 被发送者id

    /**
     * Request number of the latest outgoing text, image or voice message. It is built from the
     * current time in milliseconds, then StringUtil.getRandom1(3), then the numeric user id passed
     * through frontCompWithZore with 8. getBaseSendMessage copies it into the bubble uuid, and
     * later status events find the bubble by that value.
     */
    private String reqno;
    /**
     * History page index handed to the DAO. It is 0 when the screen opens and goes up by one on
     * each pull-to-refresh.
     */
    private int offest = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Registration happens before initContent, which may call finish() early. onDestroy still
        // runs in that case and unregisters the listener.
        CEventCenter.registerEventListener(this, EVENTS);
        initContent();
    }


    protected void initContent() {
        // Must run before any @BindView field is used. It also wires the @OnClick handler
        // onViewClicked.
        ButterKnife.bind(this);

        // 初始化数据,获取当前用户id
        mSenderId = SharedUtil.getString(this, "userid","");
        mTargetId = getIntent().getStringExtra("TargetId");

        NewestChatRecordDaoUtil daoUtil = new NewestChatRecordDaoUtil();
        // Updates the newest-chat record for this peer and user pair when the screen opens.
        // onCEvent repeats the call for each message received while the screen is open.
        daoUtil.updateNumber(mTargetId,mSenderId);

        UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
        UserInfo userInfo = userInfoDaoUtil.queryUserInfoByUserId(mTargetId,mSenderId);
        // Without stored info for the peer there is no title or avatar to show, so the activity
        // closes. The adapter, listeners and history load below are then never set up.
        if (userInfo == null){
            finish();
            return;
        }

        // Uses the user's remark for the peer when it is non-empty, and falls back to the nickname
        // when the remark is null or empty.
        tvTitle.setText(TextUtils.isEmpty(userInfo.getUserRemarks())?userInfo.getNickName():userInfo.getUserRemarks());

        // The adapter starts empty and is given the current user id and the peer avatar. A null
        // avatar is passed as an empty string.
        mAdapter = new ChatAdapter(this, new ArrayList<>(),mSenderId,userInfo.getImg() == null?"":userInfo.getImg());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLayoutManager);
        mRvChat.setAdapter(mAdapter);

        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();

        // Handles taps on child views inside bubbles: the voice area toggles playback, and the
        // picture opens a full-screen viewer.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rlAudio:  //语音
                        // Compares the bubble's sender with the current user to choose between the
                        // right-side (own) and left-side (peer) animation and resting frame.
                        final boolean isSend = mAdapter.getItem(position).getSenderId().equals(
                                mSenderId);
                        // When nothing is playing, this branch starts playback of the tapped
                        // bubble. The else branch only stops the current playback and resets its
                        // icon.
                        if (ivAudio == null) {
                            ivAudio = view.findViewById(R.id.ivAudio);
                            // Resets the shared player before a new sound starts.
                            MediaManager.reset();
                            if (isSend) {
                                ivAudio.setBackgroundResource(R
                                        .drawable.audio_animation_right_list);
                            } else {
                                ivAudio.setBackgroundResource(R
                                        .drawable.audio_animation_left_list);
                            }
                            // The background was just set to an animation list, so this cast
                            // holds. The animation starts before playback so the bubble shows
                            // activity while the sound loads.
                            AnimationDrawable drawable = (AnimationDrawable) ivAudio
                                    .getBackground();
                            drawable.start();
                            // Prefers the local file, which own recordings keep. Received voice
                            // messages get an empty local path in onCEvent, so they take the
                            // remote URL branch below.
                            if (!TextUtils.isEmpty(((AudioMsgBody)mAdapter.getData().get(position).getBody()).getLocalPath())) {
                                MediaManager.playSound(ChatActivity.this,
                                        ((AudioMsgBody)mAdapter.getData().get(position).getBody()).getLocalPath(),
                                        new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                // On completion the static resting frame replaces
                                                // the animation. Clearing ivAudio lets the next tap
                                                // start playback again, and the player is released.
                                                if (isSend) {
                                                    ivAudio.setBackgroundResource(R
                                                            .mipmap.audio_animation_list_right_3);
                                                } else {
                                                    ivAudio.setBackgroundResource(R
                                                            .mipmap.audio_animation_list_left_3);
                                                }
                                                ivAudio = null;
                                                MediaManager.release();
                                            }
                                        });
                            } else {
                                // Streams from the server URL when no local file path is stored;
                                // completion handling is the same as for the local case.
                                MediaManager.playSound(ChatActivity.this,
                                        ((AudioMsgBody)mAdapter.getData().get(position).getBody()).getRemoteUrl(),
                                        new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                if (isSend) {
                                                    ivAudio.setBackgroundResource(R
                                                            .mipmap.audio_animation_list_right_3);
                                                } else {
                                                    ivAudio.setBackgroundResource(R
                                                            .mipmap.audio_animation_list_left_3);
                                                }
                                                ivAudio = null;
                                                MediaManager.release();
                                            }
                                        });
                            }
                        } else {
                            // Stop branch: resets the playing icon to its resting frame and resets
                            // the player. The tapped bubble's isSend picks which frame is used.
                            if (isSend) {
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                            } else {
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                            }
                            ivAudio = null;
                            MediaManager.reset();
                        }
                        break;
                    case R.id.bivPic:
                        //图片
                        ImageMsgBody imageMsgBody = ((ImageMsgBody) mAdapter.getData().get(position).getBody());
                        List<BannerImg> list = new ArrayList<>();
                        list.add(new BannerImg(imageMsgBody.getThumbUrl(), 0,"1"));
                        Bundle pic = new Bundle();
                        pic.putInt("position", 0);
                        pic.putSerializable("bigimg", (Serializable) list);
                        UIUtil.toNextActivity(ChatActivity.this, BigPhotoActivity.class, pic);
                        break;
                }
            }
        });
        // The first history page, offset 0, loads only after the adapter is attached, because
        // getMessage inserts straight into it.
        getMessage(offest);
    }

    /**
     * 下拉加载更早的消息
     */
    @Override
    public void onRefresh() {
        // The offset goes up before loading, so the first pull asks for page 1. getMessage runs
        // synchronously, so the spinner can be turned off right after.
        offest++;
        getMessage(offest);
        mSwipeRefresh.setRefreshing(false);
    }

    private void initChatUi() {
        // The add button skips the add panel and opens the gallery with the same request code the
        // photo entry uses.
        mIvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开图库
                        PictureFileUtil.openGalleryPic(ChatActivity.this, REQUEST_CODE_IMAGE);
                    }
                });
        rlBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 全局监听聊天界面高度变化，弹出表情、相册后的高度变化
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

        // 底部布局弹出,聊天内容上滚
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom edge means the list shrank, for example from 1800 to 1100
                // pixels when the keyboard or a panel opens. The scroll is posted so it runs after
                // the new layout pass and the last message stays visible.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the scroll on an empty list, where count minus one would be
                            // -1.
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // 点击空白区域关闭键盘
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the panels and the keyboard and resets the emoji icon.
                // Returning false lets the list still scroll and deliver item clicks.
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
                // A recording whose file does not exist is dropped without sending anything.
                if (new File(audioPath).exists()) {
                    sendAudioMessage(audioPath, time);
                }
            }
        });

    }


    /**
     * ButterKnife.bind in initContent connects this handler; tapping any listed id with no case
     * body does nothing.
     */
    @OnClick({R.id.btn_send, R.id.rlPhoto, R.id.rlVideo, R.id.rlFriendCard,R.id.rlFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The text is handed to sendTextMsg before the box is cleared, because sendTextMsg
                // reads only its argument.
                sendTextMsg(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
            case R.id.rlPhoto:  //图库
                PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlVideo:
                // The video entry opens the picker through openGalleryAudio with the video request
                // code, and the result is sent as video.
                PictureFileUtil.openGalleryAudio(this, REQUEST_CODE_VEDIO);
                break;
            case R.id.rlFriendCard:
                break;
            case R.id.rlFile:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result other than RESULT_OK and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE: //图片选择回调
                    // Each selected image becomes its own message. Each call regenerates reqno, so
                    // every image gets a separate request number.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia image : images) {
                        LogUtil.d("获取图片路径成功:" + image.getPath());
                        sendImageMessage(image);
                    }
                    break;
                case REQUEST_CODE_VEDIO: //视频回调
                    // Each selected video is turned into its own thumbnail bubble.
                    List<LocalMedia> vedios = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia vedio : vedios) {
                        LogUtil.d("获取视频路径成功:" + vedio.getPath());
                        sendVedioMessage(vedio);
                    }
                    break;
            }
        }
    }

    /**
     * 发送文本消息
     *
     * @param text
     */
    private void sendTextMsg(String text) {
        // Integer.valueOf requires the stored user id to be numeric. An empty or non-numeric id
        // throws NumberFormatException before anything is sent.
        reqno =System.currentTimeMillis()+StringUtil.getRandom1(3) +  StringUtil.frontCompWithZore(
                Integer.valueOf(SharedUtil.getString(this, "userid","")),8);
        // Socket payload: requestId carries the sender, receiveId the peer, and mesgType 1 marks
        // text. The codes 1, 2 and 3 used here and in getFileUrl are the same ones onCEvent and
        // getMessage use to rebuild text, image and voice bubbles.
        final BaseMessage baseMessage =new BaseMessage();
        baseMessage.setRequestId(mSenderId);
        baseMessage.setReqMsg(text);
        baseMessage.setReceiveId(mTargetId);
        baseMessage.setType(MessageType.SINGLE_CHAT.getMsgType());
        baseMessage.setRequestNo(reqno);
        baseMessage.setTime(System.currentTimeMillis());
        baseMessage.setStatus(2);
        baseMessage.setMesgType(1);
        baseMessage.setLocalPath("");
        // The socket send happens before the bubble is added. The bubble stays SENDING until a
        // status event with this request number arrives.
        MessageProcessor.getInstance().sendMsg(baseMessage);

        // getBaseSendMessage reads the reqno just assigned, so the bubble's uuid equals the
        // request number sent to the socket.
        com.obtaren.yinji.im.chat.bean.Message message = getBaseSendMessage(MsgType.TEXT);
        TextMsgBody msgBody = new TextMsgBody();
        msgBody.setMessage(text);
        message.setBody(msgBody);
        mAdapter.addData(message);
    }


    /**
     * 发送图片消息
     *
     * @param image 选中的图片
     */
    private void sendImageMessage(LocalMedia image) {
        // A fresh request number is created for the image, which getBaseSendMessage copies into
        // the bubble uuid.
        reqno =System.currentTimeMillis()+StringUtil.getRandom1(3) +  StringUtil.frontCompWithZore(
                Integer.valueOf(SharedUtil.getString(this, "userid", "")), 8);
        com.obtaren.yinji.im.chat.bean.Message message = getBaseSendMessage(MsgType.IMAGE);
        ImageMsgBody imageMsgBody = new ImageMsgBody();

        // The compressed local path goes into thumbUrl, so the bubble and the big-photo viewer
        // show the local file. The same path is uploaded below.
        imageMsgBody.setThumbUrl(image.getCompressPath());
        message.setBody(imageMsgBody);
        // Type 2 makes getFileUrl send the full URL from the upload result; the bubble appears
        // only after the upload returns.
        getFileUrl(image.getCompressPath(),2,message);
    }

    /**
     * Uploads the file as a multipart part named "file", then builds and sends the socket message
     * and adds the bubble. onNextImpl is the only place the bubble is added, so a failed upload
     * shows nothing, and exceptions thrown while building the request are swallowed.
     */
    private void getFileUrl(final String path,final int msgType, final com.obtaren.yinji.im.chat.bean.Message message) {
        try {
            // The same timestamp goes into getGetSign and into its own argument, so the signature
            // and the timestamp describe one moment.
            final String timesamps = CommentUtil.getTime();
            File file = new File(path);
            // 使用 okhttp3 上传文件
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
            RetrofitClient.getInstance().createService(ServiceAccount.class)
                    .upLoadImg(CommentUtil.getGetSign(timesamps), timesamps, photo,
                            SharedUtil.getString(this, "userid", ""),msgType+"")
                    .compose(RxScheduler.Obs_io_main())
                    .as(AutoDispose.<BaseBean<ImageUploadRes>>autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiSubscriber<BaseBean<ImageUploadRes>>() {
                        @Override
                        protected void onNextImpl(final BaseBean<ImageUploadRes> bean) {
                            final BaseMessage msg =new BaseMessage();
                            msg.setRequestId(mSenderId);
                            // Images send the full URL. Voice sends the plain URL plus the
                            // duration, and that cast only holds because sendAudioMessage is the
                            // one caller passing type 3, always with an AudioMsgBody.
                            if (msgType==2){
                                msg.setReqMsg(bean.getData().getFullUrl());
                            }else {
                                msg.setReqMsg(bean.getData().getUrl());
                                msg.setAudioLong(((AudioMsgBody)message.getBody()).getDuration());
                            }
                            msg.setReceiveId(mTargetId);
                            msg.setType(MessageType.SINGLE_CHAT.getMsgType());
                            // The bubble's uuid, not the reqno field, which a send begun during the
                            // upload has changed.
                            msg.setRequestNo(message.getUuid());
                            msg.setTime(System.currentTimeMillis());
                            msg.setStatus(2);
                            msg.setMesgType(msgType);
                            // The uploaded file's local path travels with the message alongside
                            // the remote URL.
                            msg.setLocalPath(path);
                            MessageProcessor.getInstance().sendMsg(msg);
                            // The bubble is appended after sendMsg, still in SENDING state, and
                            // waits for a status event.
                            mAdapter.addData(message);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 发送视频消息
     *
     * @param vedio
     */
    private void sendVedioMessage(LocalMedia vedio) {
        // Builds a video bubble with a frame saved as its thumbnail. Nothing is uploaded or sent
        // to the socket here; updateMsg marks the bubble SENT after a delay.
        com.obtaren.yinji.im.chat.bean.Message message = getBaseSendMessage(MsgType.VIDEO);

        String videoPath = vedio.getPath();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        // getFrameAtTime with no argument returns a frame the retriever picks.
        Bitmap bitmap = media.getFrameAtTime();

        //保存截图
        String backName = System.currentTimeMillis() + ".jpg";
        String mFileTemp = Environment.getExternalStorageDirectory() + "/" + backName;
        File fileImage = new File(mFileTemp);
        // Any failure here is only logged. The bubble is still added with this path even if no
        // file was written, for example when the frame bitmap is null.
        try {
            media.release();
            if (fileImage.exists()) {
                fileImage.delete();
            }
            FileOutputStream out = new FileOutputStream(fileImage);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogUtil.d("视频缩略图路径获取失败：" + e.toString());
            e.printStackTrace();
        }
        VideoMsgBody videoMsgBody = new VideoMsgBody();
        // The extra field carries the thumbnail path for the adapter.
        videoMsgBody.setExtra(mFileTemp);   //记录截图路径
        message.setBody(videoMsgBody);
        mAdapter.addData(message);
        updateMsg(message);
    }

    /**
     * 发送文件消息
     *
     * @param path 文件路径
     */
    private void sendFileMessage(String displayName, String body, String path) {
        // The display name and size are both derived from the path through FileUtils. The bubble
        // is shown at once, and updateMsg marks it SENT after a delay.
        com.obtaren.yinji.im.chat.bean.Message message = getBaseSendMessage(MsgType.FILE);
        FileMsgBody fileMsgBody = new FileMsgBody();

        fileMsgBody.setLocalPath(path);
        fileMsgBody.setDisplayName(FileUtils.getFileName(path));
        fileMsgBody.setSize(FileUtils.getFileLength(path));
        message.setBody(fileMsgBody);
        mAdapter.addData(message);
        updateMsg(message);
    }

    /**
     * 发送语音消息
     *
     * @param audioPath
     * @param audioLong
     */
    private void sendAudioMessage(String audioPath, int audioLong) {
        // A fresh request number is created for the recording, which getBaseSendMessage copies
        // into the bubble uuid.
        reqno =System.currentTimeMillis()+StringUtil.getRandom1(3) + StringUtil.frontCompWithZore(
                Integer.valueOf(SharedUtil.getString(this, "userid", "")), 8);
        com.obtaren.yinji.im.chat.bean.Message message = getBaseSendMessage(MsgType.AUDIO);
        AudioMsgBody body = new AudioMsgBody();

        body.setLocalPath(audioPath);
        // The duration is the time value RecordButton reported. getFileUrl later reads it back
        // from this body as the message's audio length.
        body.setDuration(audioLong);
        message.setBody(body);
        // Type 3 makes getFileUrl send the plain URL plus the duration; the bubble appears only
        // after the upload.
        getFileUrl(audioPath,3,message);

    }

    /**
     * 自己发送消息base
     *
     * @param type 消息类型
     * @return message
     */
    private com.obtaren.yinji.im.chat.bean.Message getBaseSendMessage(MsgType type) {
        // Callers must assign reqno first, because it becomes the uuid that status events and
        // updateMsg match against. The sender is the current user and the status starts as
        // SENDING.
        com.obtaren.yinji.im.chat.bean.Message message = new com.obtaren.yinji.im.chat.bean.Message();
        message.setUuid(reqno);
        // 设置消息发送者
        message.setSenderId(mSenderId);
        // 设置消息接受者
        message.setTargetId(mTargetId);
        message.setSentTime(System.currentTimeMillis());
        // 设置消息发送状态
        message.setSentStatus(MsgSendStatus.SENDING);
        // 设置消息类型
        message.setMsgType(type);
        return message;
    }

    /**
     * 对方发送消息baseModel
     *
     * @param type 消息类型
     * @return message
     */
    private com.obtaren.yinji.im.chat.bean.Message getBaseReceiveMessage(MsgType type) {
        // Mirror of getBaseSendMessage with the roles swapped. The uuid is a random UUID, since no
        // request number is given.
        com.obtaren.yinji.im.chat.bean.Message message = new com.obtaren.yinji.im.chat.bean.Message();
        message.setUuid(UUID.randomUUID() + "");
        // 设置消息发送者
        message.setSenderId(mTargetId);
        // 设置消息接受者
        message.setTargetId(mSenderId);
        message.setSentTime(System.currentTimeMillis());
        // 设置消息发送状态
        message.setSentStatus(MsgSendStatus.SENDING);
        // 设置消息类型
        message.setMsgType(type);
        return message;
    }
    /**
     * Scrolls to the end, then after 2000 ms marks every bubble whose uuid equals the request
     * number as SENT. It refreshes the last match, or item 0 when nothing matches.
     */
    private void updateSendMsg(final BaseMessage mMessgae){
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int position = 0;
                for (int i=0;i < mAdapter.getData().size();i ++){
                    com.obtaren.yinji.im.chat.bean.Message message1 = mAdapter.getData().get(i);
                    if (mMessgae.getRequestNo().equals(message1.getUuid())){
                        message1.setSentStatus(MsgSendStatus.SENT);
                        position = i;
                    }
                }
                mAdapter.notifyItemChanged(position);
            }
        }, 2000);
    }

    /**
     * Like updateSendMsg but matches on the bubble's own uuid and also sets SENT on the passed
     * object. sendVedioMessage and sendFileMessage rely on this 2000 ms timer for their SENT
     * state.
     */
    private void updateMsg(final com.obtaren.yinji.im.chat.bean.Message mMessgae){
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMessgae.setSentStatus(MsgSendStatus.SENT);
                int position = 0;
                for (int i=0;i < mAdapter.getData().size();i ++){
                    com.obtaren.yinji.im.chat.bean.Message message1 = mAdapter.getData().get(i);
                    if (mMessgae.getUuid().equals(message1.getUuid())){
                        message1.setSentStatus(MsgSendStatus.SENT);
                        position = i;
                    }
                }
                mAdapter.notifyItemChanged(position);
            }
        }, 2000);
    }


    /**
     * Synchronous match of the request number against bubble uuids. With five bubbles and a match
     * at index 3, that bubble becomes SENT and notifyItemChanged(3) redraws it; with no match item
     * 0 is redrawn unchanged.
     */
    private void updateReceveMsg(BaseMessage mMessgae){
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        int position = 0;
        for (int i=0;i < mAdapter.getData().size();i ++){
            com.obtaren.yinji.im.chat.bean.Message message1 = mAdapter.getData().get(i);
            if (mMessgae.getRequestNo().equals(message1.getUuid())){
                message1.setSentStatus(MsgSendStatus.SENT);
                position = i;
            }
        }
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void onCEvent(String event, int tag, final int resultCode, final Object eventArgs) {
        Log.w("ChatActivity","resultCode = "+resultCode);
        switch (event) {
            case "chat_single_message":
                // This event always carries a BaseMessage, whose mesgType and requestNo drive the
                // cases below.
                final BaseMessage message =(BaseMessage) eventArgs;
                Log.w("ChatActivity","message = "+message.getMesgType());
                switch (resultCode) {
                    case 0://收消息
                        // requestId holds the sender id, as sendTextMsg sets it. Messages from
                        // anyone other than the open peer are not shown here.
                        if (message.getRequestId().equals(mTargetId)){
                            CThreadPoolExecutor.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.w("ChatActivity","test000 -==" + message.getRequestNo());
                                    Log.w("ChatActivity","message1.getMesgType() = "+message.getMesgType());
                                    NewestChatRecordDaoUtil daoUtil = new NewestChatRecordDaoUtil();
                                    daoUtil.updateNumber(mTargetId, mSenderId);
                                    // Uses the same mesgType codes as the send side. Any other
                                    // code adds no bubble, but updateReceveMsg still runs.
                                    switch (message.getMesgType()) {
                                        case 1://文本
                                            com.obtaren.yinji.im.chat.bean.Message message1 = new com.obtaren.yinji.im.chat.bean.Message();
                                            // The peer's request number becomes the uuid, and the
                                            // sent time comes from the message rather than the
                                            // local clock.
                                            message1.setUuid(message.getRequestNo());
                                            message1.setSenderId(mTargetId);
                                            message1.setTargetId(mSenderId);
                                            message1.setSentTime(message.getTime());
                                            message1.setSentStatus(MsgSendStatus.SENT);
                                            message1.setMsgType(MsgType.TEXT);
                                            TextMsgBody body1 = new TextMsgBody();
                                            body1.setMessage(message.getReqMsg());
                                            message1.setBody(body1);
                                            mAdapter.addData(message1);
                                            break;
                                        case 2://图片
                                            com.obtaren.yinji.im.chat.bean.Message message2 = new com.obtaren.yinji.im.chat.bean.Message();
                                            message2.setUuid(message.getRequestNo());
                                            message2.setSenderId(mTargetId);
                                            message2.setTargetId(mSenderId);
                                            message2.setSentTime(message.getTime());
                                            message2.setSentStatus(MsgSendStatus.SENT);
                                            message2.setMsgType(MsgType.IMAGE);
                                            ImageMsgBody body2 = new ImageMsgBody();
                                            body2.setThumbUrl(message.getReqMsg());
                                            // An empty thumbPath leaves the server URL in thumbUrl
                                            // as the only image source.
                                            body2.setThumbPath("");
                                            message2.setBody(body2);
                                            mAdapter.addData(message2);
                                            break;
                                        case 3://语音
                                            com.obtaren.yinji.im.chat.bean.Message message3 = new com.obtaren.yinji.im.chat.bean.Message();
                                            message3.setUuid(message.getRequestNo());
                                            message3.setSenderId(mTargetId);
                                            message3.setTargetId(mSenderId);
                                            message3.setSentTime(message.getTime());
                                            message3.setSentStatus(MsgSendStatus.SENT);
                                            message3.setMsgType(MsgType.AUDIO);
                                            AudioMsgBody body3 = new AudioMsgBody();
                                            // An empty local path sends playback of this bubble
                                            // down the remote-URL branch of the click handler.
                                            body3.setLocalPath("");
                                            body3.setRemoteUrl(message.getReqMsg());
                                            message3.setBody(body3);
                                            mAdapter.addData(message3);
                                            break;
                                    }
                                    // For a new bubble this mostly scrolls to the end, since the
                                    // bubble is already SENT; the matching item is then redrawn.
                                    updateReceveMsg(message);
                                }
                            });
                        }
                        break;
                    case 1://更新已发送消息的状态
                        // Status update for an own message: the bubble whose uuid equals the
                        // event's request number becomes SENT.
                        CThreadPoolExecutor.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.w("ChatActivity","test -==" + message.getRequestNo());
                                updateReceveMsg(message);
                            }
                        });
                        break;
                }
                break;
        }
    }
    /**
     * Loads one page of stored rows for this peer and user pair at the given offset and converts
     * rows of type 1, 2 and 3 into bubbles; rows of any other type are skipped. Everything runs on
     * the calling thread.
     */
    private void getMessage(int offest){
        final MessageDaoUtil daoUtil = new MessageDaoUtil();
        List<com.obtaren.yinji.db.Message> messages = daoUtil.qurerGroupId(mTargetId,SharedUtil.getString(ChatActivity.this,"userid",""),offest);
        List<com.obtaren.yinji.im.chat.bean.Message> lMessages = new ArrayList<>();
        for (int i= 0 ; i < messages.size();i++){
            switch (messages.get(i).getMessageType()) {
                case 1:
                    com.obtaren.yinji.im.chat.bean.Message baseReceiveMessage = new com.obtaren.yinji.im.chat.bean.Message();
                    baseReceiveMessage.setUuid(messages.get(i).getReqNo());
                    baseReceiveMessage.setSenderId(messages.get(i).getSendUserId());
                    baseReceiveMessage.setTargetId(messages.get(i).getReceiveUserId());
                    // The stored timestamp is a string. A non-numeric value makes Long.valueOf
                    // throw and stops the whole page load.
                    baseReceiveMessage.setSentTime(Long.valueOf(messages.get(i).getTimeStrap()));
                    baseReceiveMessage.setSentStatus(MsgSendStatus.SENT);
                    baseReceiveMessage.setMsgType(MsgType.TEXT);
                    TextMsgBody msgBody = new TextMsgBody();
                    msgBody.setMessage(messages.get(i).getContent());
                    baseReceiveMessage.setBody(msgBody);
                    lMessages.add(baseReceiveMessage);
                    break;
                case 2:
                    com.obtaren.yinji.im.chat.bean.Message baseReceiveMessage2 = new com.obtaren.yinji.im.chat.bean.Message();
                    baseReceiveMessage2.setUuid(messages.get(i).getReqNo());
                    baseReceiveMessage2.setSenderId(messages.get(i).getSendUserId());
                    baseReceiveMessage2.setTargetId(messages.get(i).getReceiveUserId());
                    baseReceiveMessage2.setSentTime(Long.valueOf(messages.get(i).getTimeStrap()));
                    baseReceiveMessage2.setSentStatus(MsgSendStatus.SENT);
                    baseReceiveMessage2.setMsgType(MsgType.IMAGE);
                    ImageMsgBody imagetMsgBody = new ImageMsgBody();
                    imagetMsgBody.setThumbUrl(messages.get(i).getContent());
                    // Both the server URL and the stored local path are kept, so the adapter has
                    // both sources available.
                    imagetMsgBody.setThumbPath(messages.get(i).getLocalPath());
                    baseReceiveMessage2.setBody(imagetMsgBody);
                    lMessages.add(baseReceiveMessage2);
                    break;
                case 3:
                    com.obtaren.yinji.im.chat.bean.Message baseReceiveMessage3 = new com.obtaren.yinji.im.chat.bean.Message();
                    baseReceiveMessage3.setUuid(messages.get(i).getReqNo());
                    baseReceiveMessage3.setSenderId(messages.get(i).getSendUserId());
                    baseReceiveMessage3.setTargetId(messages.get(i).getReceiveUserId());
                    baseReceiveMessage3.setSentTime(Long.valueOf(messages.get(i).getTimeStrap()));
                    baseReceiveMessage3.setSentStatus(MsgSendStatus.SENT);
                    baseReceiveMessage3.setMsgType(MsgType.AUDIO);
                    AudioMsgBody audioMsgBody = new AudioMsgBody();
                    audioMsgBody.setRemoteUrl(messages.get(i).getContent());
                    audioMsgBody.setLocalPath(messages.get(i).getLocalPath());
                    // A missing audio length is read as 0 instead of failing on null.
                    audioMsgBody.setDuration(Long.valueOf((messages.get(i).getAudioLong() == null ? "0" :messages.get(i).getAudioLong())));
                    baseReceiveMessage3.setBody(audioMsgBody);
                    lMessages.add(baseReceiveMessage3);
                    break;
            }
        }
        // The page is reversed before insertion, so rows the DAO returns as [c, b, a] are shown
        // top to bottom as a, b, c.
        Collections.reverse(lMessages);
        // Inserting at index 0 puts the whole page above what is already shown, which is how each
        // pull-to-refresh adds older history on top.
        mAdapter.addData(0,lMessages);
    }
    @Override
    protected void onDestroy() {
        // After super.onDestroy the listener is removed and the shared player released, so events
        // and playback stop once the screen is gone.
        super.onDestroy();
        // 取消注册
        CEventCenter.unregisterEventListener(this, EVENTS);
        MediaManager.release();
    }
}
