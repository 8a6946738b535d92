/*
 * Singleton that stores chat messages and then passes them on. An incoming single-chat message is
 * saved as a message row and as the newest-chat record before any handler runs. After that, every
 * incoming message is dispatched on a background thread to a handler chosen by its type. An
 * outgoing message is saved the same way on the calling thread, then sent on a background thread
 * only if the client connection is active.
 */
package com.obtaren.yinji.im.socket.im;

import android.util.Log;

import com.obtaren.yinji.db.Message;
import com.obtaren.yinji.db.MessageDaoUtil;
import com.obtaren.yinji.db.NewestChatRecord;
import com.obtaren.yinji.db.NewestChatRecordDaoUtil;
import com.obtaren.yinji.im.socket.bean.BaseMessage;
import com.obtaren.yinji.im.socket.im.handler.IMessageHandler;
import com.obtaren.yinji.im.socket.im.handler.MessageHandlerFactory;
import com.obtaren.yinji.utils.CThreadPoolExecutor;
import com.obtaren.yinji.utils.FileUtils;
import com.obtaren.yinji.utils.HttpUtils;

/**
 * 消息处理器
 */

public class MessageProcessor implements IMessageProcessor {

    /**
     * Holder class: the JVM creates INSTANCE once, when getInstance first touches this class, with
     * no explicit locking.
     */
    private static class MessageProcessorInstance {
        private static final IMessageProcessor INSTANCE = new MessageProcessor();
    }

    public static IMessageProcessor getInstance() {
        return MessageProcessorInstance.INSTANCE;
    }

    private MessageProcessor() {
    }

    private static final String TAG = MessageProcessor.class.getSimpleName();

    @Override
    public void receiveMsg(final BaseMessage message) {
        Log.w(TAG, "接收消息进行处理,,数据的存库。之类的消息");
        Log.w(TAG, "getRequestNo = " + message.getRequestNo());
        Log.w(TAG, "Type =" + message.getType());
        // Only single-chat messages are written to the database here; other types go straight to
        // the handler dispatch below.
        if (message.getType() == MessageType.SINGLE_CHAT.getMsgType()) {

            //存库 1

            Message info = new Message();
            // For incoming messages, the sender's id (requestId) serves as the conversation key,
            // so all messages from one peer share a group id.
            info.setMsgGroupId(message.getRequestId());
            info.setReqNo(message.getRequestNo());
            info.setMessageType(message.getMesgType());
            info.setReceiveUserId(message.getReceiveId());
            info.setTimeStrap(message.getTime() + "");
            info.setSendUserId(message.getRequestId());
            info.setContent(message.getReqMsg());
            info.setType(message.getType());
            // The owning account id comes from HttpUtils rather than from the message.
            info.setAppId(HttpUtils.getUserId());
            // 语音消息：内容即音频地址
            if (message.getMesgType() == 3) {
                info.setLocalPath(message.getReqMsg());
            }
            MessageDaoUtil optionMessageData = new MessageDaoUtil();
            optionMessageData.insertMessageInfo(info);

            //存库 2


            NewestChatRecord record = new NewestChatRecord();
            record.setMsgGroupId(message.getRequestId());
            record.setReqNo(message.getRequestNo());
            record.setTimeStrap(message.getTime() + "");
            record.setType(message.getMesgType());
            record.setContent(message.getReqMsg());
            record.setAppId(HttpUtils.getUserId());
            if (message.getMesgType() == 3) {
                record.setLocalPath(message.getReqMsg());
            }
            NewestChatRecordDaoUtil chatRecord = new NewestChatRecordDaoUtil();
            // Passes true here, while sendMsg passes false to the same call; what the flag changes
            // is decided inside NewestChatRecordDaoUtil.
            chatRecord.updateNewestChatRecordDao(record, true);
            if (message.getMesgType() == 3) {
                Log.w(TAG, "开始去下载音频");
                // Runs only after both rows are saved, passing the audio address together with the
                // request number.
                FileUtils.downLoad(message.getReqMsg(), message.getRequestNo());
            }
        }

        message.getType();

        // Dispatch happens off the calling thread. Exceptions from the factory or the handler are
        // caught and logged, so they do not reach the pool thread.
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    IMessageHandler messageHandler = MessageHandlerFactory.getHandlerByMsgType(message.getType());
                    // If the factory returns null for this type, the message is only logged.
                    if (messageHandler != null) {
                        messageHandler.execute(message);
                    } else {
                        Log.e(TAG, "未找到消息处理handler，msgType=" + message.getType());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "消息处理出错，reason=" + e.getMessage());
                }
            }
        });
    }


    @Override
    public void sendMsg(final BaseMessage message) {
        Log.w(TAG, "发送消息。。");
        Log.w(TAG, "getRequestNo = " + message.getRequestNo());
        Log.w(TAG, "Type =" + message.getType());
            // Unlike receiveMsg, every outgoing message is stored whatever its type, and the
            // receiver's id is the conversation key.
            Message info = new Message();
            info.setMsgGroupId(message.getReceiveId());
            info.setReqNo(message.getRequestNo());
            info.setMessageType(message.getMesgType());
            info.setReceiveUserId(message.getReceiveId());
            info.setTimeStrap(message.getTime() + "");
            info.setSendUserId(message.getRequestId());
            info.setContent(message.getReqMsg());
            info.setType(message.getType());
            // Sent messages carry their own local path and audio length, which receiveMsg does not
            // copy.
            info.setLocalPath(message.getLocalPath());
            info.setAppId(HttpUtils.getUserId());
            info.setAudioLong(message.getAudioLong() + "");
            MessageDaoUtil optionMessageData = new MessageDaoUtil();
            optionMessageData.insertMessageInfo(info);
            NewestChatRecord record = new NewestChatRecord();
            record.setMsgGroupId(message.getReceiveId());
            record.setReqNo(message.getRequestNo());
            record.setTimeStrap(message.getTime() + "");
            record.setType(message.getMesgType());
            record.setContent(message.getReqMsg());
            record.setLocalPath(message.getLocalPath());
            record.setAppId(HttpUtils.getUserId());
            NewestChatRecordDaoUtil chatRecord = new NewestChatRecordDaoUtil();
            chatRecord.updateNewestChatRecordDao(record, false);

        // Storage happens before the send and is not undone if the connection is down; in that
        // case the message is only logged as a failure.
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                //先判断是否连接
                if (IMSClientBootstrap.getInstance().isActive()) {
                    //发送消息
                    IMSClientBootstrap.getInstance().sendMessage(MessageBuilder.getProtoBufMessageBuilderByAppMessage(message).build());
                } else {
                    Log.e(TAG, "发送消息失败");
                }
            }
        });


    }
}
