/*
 * Keeps one TCP connection to the IM server, framing MessageProtobuf.Msg with varint32 length
 * prefixes, writing the handshake as each channel becomes active and retrying 5 seconds after a
 * failed connect or a dropped channel. Each connect() builds a fresh single-thread event loop
 * group, and the group field serves as a generation token: doConnect, failed and ClientHandler
 * compare the loop they captured with group and do nothing when they differ. This way callbacks
 * from a closed or replaced connection are ignored. Methods that change state synchronize on the
 * instance, while channel is volatile so that sendMsg and isActive read it without locking.
 */
package com.belletor.im.netty;

import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.protobuf.MessageProtobuf;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

/**
 * TCP client of the IM server: varint32-length-prefixed MessageProtobuf.Msg frames. Sends the
 * handshake first on every connection and reconnects after a drop until close() is called.
 */
public class NettyTcpClient {

    public interface OnMessageListener {
        void onMessage(MessageProtobuf.Msg msg);
    }

    private static final int RECONNECT_DELAY_SECONDS = 5;
    private static final NettyTcpClient INSTANCE = new NettyTcpClient();

    private EventLoopGroup group;
    private Bootstrap bootstrap;
    private volatile Channel channel;
    private String host;
    private int port;
    private MessageProtobuf.Msg handshake;
    private IMSConnectStatusCallback callback;
    private OnMessageListener listener;

    private NettyTcpClient() {
    }

    public static NettyTcpClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects (or keeps the connection when it already goes to the same server as the same user).
     */
    public synchronized void connect(String host, int port, MessageProtobuf.Msg handshake,
                                     IMSConnectStatusCallback callback, OnMessageListener listener) {
        // When a group already exists for the same host, port and handshake request id, the
        // current connection (or its retry loop) is kept, and the callback and listener passed in
        // now are not stored.
        if (group != null && host.equals(this.host) && port == this.port
                && handshake.getRequestId() == this.handshake.getRequestId()) {
            return;
        }
        // Shutting the old group down first makes its handler and any scheduled retry see group !=
        // loop and stop.
        close();
        this.host = host;
        this.port = port;
        this.handshake = handshake;
        this.callback = callback;
        this.listener = listener;
        // The one thread runs the connect, every read and the scheduled retries; the final local
        // is the generation that the handler and the listeners compare with group.
        final EventLoopGroup loop = new NioEventLoopGroup(1);
        group = loop;
        bootstrap = new Bootstrap().group(loop).channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Inbound data passes the frame decoder, which cuts frames by their varint
                        // length, and then ProtobufDecoder; outbound data passes ProtobufEncoder
                        // and then the prepender, which adds the length. Reordering these breaks
                        // framing.
                        ch.pipeline()
                                .addLast(new ProtobufVarint32FrameDecoder())
                                .addLast(new ProtobufDecoder(MessageProtobuf.Msg.getDefaultInstance()))
                                .addLast(new ProtobufVarint32LengthFieldPrepender())
                                .addLast(new ProtobufEncoder())
                                .addLast(new ClientHandler(loop));
                    }
                });
        doConnect(loop);
    }

    /**
     * Reports onConnecting and starts an asynchronous connect. Success is handled in
     * ClientHandler.channelActive and only failure here; a stale loop returns at once, which ends
     * the retry chain.
     */
    private synchronized void doConnect(final EventLoopGroup loop) {
        if (group != loop) {
            return;
        }
        callback.onConnecting();
        bootstrap.connect(host, port).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                if (!future.isSuccess()) {
                    failed(loop);
                }
            }
        });
    }

    /**
     * Shared path for a failed connect and a dropped channel: it clears channel so sendMsg drops
     * messages, reports onConnectFailed and schedules doConnect on the same loop after
     * RECONNECT_DELAY_SECONDS.
     */
    private synchronized void failed(final EventLoopGroup loop) {
        if (group != loop) {
            return;
        }
        channel = null;
        callback.onConnectFailed();
        loop.schedule(new Runnable() {
            @Override
            public void run() {
                doConnect(loop);
            }
        }, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Reading the volatile once means the null check and isActive() apply to the same channel.
     */
    public boolean isActive() {
        Channel c = channel;
        return c != null && c.isActive();
    }

    /**
     * Nothing is queued: a message sent while there is no active channel is dropped without
     * notice.
     */
    public void sendMsg(MessageProtobuf.Msg msg) {
        Channel c = channel;
        if (c != null && c.isActive()) {
            c.writeAndFlush(msg);
        }
    }

    /** Disconnects and stops reconnecting (logout). */
    public synchronized void close() {
        // Clearing the fields before closing makes the channelInactive that c.close() triggers
        // reach failed() with a stale loop, so no retry is scheduled.
        EventLoopGroup loop = group;
        group = null;
        Channel c = channel;
        channel = null;
        if (c != null) {
            c.close();
        }
        if (loop != null) {
            // No quiet period and at most 2 seconds for the loop thread to stop.
            loop.shutdownGracefully(0, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Bound to the loop of the connect() that created it, so it can tell whether its connection is
     * still the current one.
     */
    private class ClientHandler extends SimpleChannelInboundHandler<MessageProtobuf.Msg> {
        private final EventLoopGroup loop;

        ClientHandler(EventLoopGroup loop) {
            this.loop = loop;
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            // Holding the client lock makes the generation check and the publishing of channel
            // atomic with respect to close() and connect().
            synchronized (NettyTcpClient.this) {
                if (group != loop) {
                    // This connection completed after close() or after a connect() to another
                    // server, so it is discarded.
                    ctx.close();
                    return;
                }
                // The handshake is queued before channel is published, so nothing sent through
                // sendMsg can reach the server ahead of it.
                ctx.writeAndFlush(handshake);
                channel = ctx.channel();
                callback.onConnected();
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MessageProtobuf.Msg msg) {
            // The listener is read once, and messages from a stale connection are dropped.
            OnMessageListener l = listener;
            if (group == loop && l != null) {
                l.onMessage(msg);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // A dropped connection goes through failed(), which retries unless this loop is no
            // longer current.
            failed(loop);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Closing fires channelInactive and so the usual retry; the exception itself is not
            // passed on.
            ctx.close();
        }
    }
}
