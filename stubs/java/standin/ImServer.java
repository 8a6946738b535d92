// Stand-in for the IM server behind LoginRes.serverInfo (ip + cimServerPort; not served): relays single chats and reports sends.
package standin;

import com.belletor.im.protobuf.MessageProtobuf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Frames are varint32 length + MessageProtobuf.Msg (Netty's ProtobufVarint32 framing). A client is
 * known by the requestId of what it sends: the handshake (type 1) the app sends on connecting, or
 * any chat message. Single chats (type 2) go to the connection of receiveId, or wait until it
 * connects; the sender gets a report (type 4) with the same requestNo.
 */
public class ImServer {

    private static final int HANDSHAKE = 1;
    private static final int SINGLE_CHAT = 2;
    private static final int SERVER_MSG_SENT_STATUS_REPORT = 4;

    private final ServerSocket server;
    private final Map<Long, Conn> online = new ConcurrentHashMap<>();
    private final Map<Long, List<MessageProtobuf.Msg>> pending = new HashMap<>();
    private final List<Conn> conns = new ArrayList<>();

    public ImServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void start() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        Conn c = new Conn(server.accept());
                        synchronized (conns) {
                            conns.add(c);
                        }
                        c.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "ImServer-accept");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (conns) {
            for (Conn c : conns) {
                c.close();
            }
            conns.clear();
        }
        online.clear();
    }

    private void register(long userId, Conn conn) {
        List<MessageProtobuf.Msg> waiting;
        synchronized (pending) {
            online.put(userId, conn);
            waiting = pending.remove(userId);
        }
        if (waiting != null) {
            for (MessageProtobuf.Msg m : waiting) {
                conn.send(m);
            }
        }
    }

    private void relay(MessageProtobuf.Msg msg, Conn from) {
        Conn to;
        synchronized (pending) {
            to = online.get(msg.getReceiveId());
            if (to == null) {
                List<MessageProtobuf.Msg> list = pending.get(msg.getReceiveId());
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(msg.getReceiveId(), list);
                }
                list.add(msg);
            }
        }
        if (to != null) {
            to.send(msg);
        }
        from.send(MessageProtobuf.Msg.newBuilder()
                .setType(SERVER_MSG_SENT_STATUS_REPORT)
                .setRequestNo(msg.getRequestNo())
                .setRequestId(msg.getRequestId())
                .setReceiveId(msg.getReceiveId())
                .setMesgType(msg.getMesgType())
                .setStatus(msg.getStatus())
                .setTime(System.currentTimeMillis())
                .build());
    }

    private class Conn extends Thread {
        private final Socket socket;
        private long userId = -1;

        Conn(Socket socket) {
            super("ImServer-conn");
            this.socket = socket;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                MessageProtobuf.Msg msg;
                while ((msg = MessageProtobuf.Msg.parseDelimitedFrom(in)) != null) {
                    userId = msg.getRequestId();
                    register(userId, this);
                    if (msg.getType() == SINGLE_CHAT) {
                        relay(msg, this);
                    } else if (msg.getType() != HANDSHAKE) {
                        System.out.println("ImServer: unhandled type " + msg.getType());
                    }
                }
            } catch (IOException ignored) {
            } finally {
                synchronized (pending) {
                    online.remove(userId, this);
                }
                close();
            }
        }

        synchronized void send(MessageProtobuf.Msg msg) {
            try {
                OutputStream out = socket.getOutputStream();
                msg.writeDelimitedTo(out);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
