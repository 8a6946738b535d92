package com.obtaren.yinji.im.socket.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.MessageProtobuf;
import com.obtaren.yinji.bean.LoginRes;
import com.obtaren.yinji.utils.SharedUtil;

/**
 * Owns the IM connection: the server address is the stored LoginRes.serverInfo (ip,
 * cimServerPort), the user is the stored "userid"; what arrives goes to MessageProcessor.
 */
public class IMSClientBootstrap {

    private static final String TAG = IMSClientBootstrap.class.getSimpleName();
    private static final IMSClientBootstrap INSTANCE = new IMSClientBootstrap();

    private final NettyTcpClient.OnMessageListener receiver = new NettyTcpClient.OnMessageListener() {
        @Override
        public void onMessage(MessageProtobuf.Msg msg) {
            MessageProcessor.getInstance().receiveMsg(MessageBuilder.getMessageByProtobuf(msg));
        }
    };

    private IMSClientBootstrap() {
    }

    public static IMSClientBootstrap getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the logged-in user; does nothing when already connected the same way, or when
     * the user id or the server address is not stored.
     */
    public void init(Context context) {
        String userId = SharedUtil.getString(context, "userid", "");
        LoginRes loginRes = SharedUtil.getObject(context, LoginRes.class);
        if (TextUtils.isEmpty(userId) || loginRes == null || loginRes.getServerInfo() == null
                || TextUtils.isEmpty(loginRes.getServerInfo().getIp())
                || TextUtils.isEmpty(loginRes.getServerInfo().getCimServerPort())) {
            Log.e(TAG, "缺少IM服务器地址或用户id");
            return;
        }
        MessageProtobuf.Msg handshake = MessageProtobuf.Msg.newBuilder()
                .setType(MessageType.HANDSHAKE.getMsgType())
                .setRequestId(Long.parseLong(userId))
                .setTime(System.currentTimeMillis())
                .build();
        NettyTcpClient.getInstance().connect(loginRes.getServerInfo().getIp(),
                Integer.parseInt(loginRes.getServerInfo().getCimServerPort().trim()),
                handshake, new IMSConnectStatusListener(), receiver);
    }

    public boolean isActive() {
        return NettyTcpClient.getInstance().isActive();
    }

    public void sendMessage(MessageProtobuf.Msg msg) {
        NettyTcpClient.getInstance().sendMsg(msg);
    }
}
