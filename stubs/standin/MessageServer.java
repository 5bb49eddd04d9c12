package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * Stand-in for the message server the app's GdxService talks to over TCP (HttpConstant.IM_IP:PORT).
 * It listens on 127.0.0.1; frames are a 4-byte big-endian length and a JSON body whose "type" picks
 * the meaning (the app's MessageTypeDefine). It answers a login (1) with a login reply (2, code
 * SUCCESS, or FAIL when the login check refuses the token), a ping (3) with a ping reply (4), and
 * records receipts (0) and every other frame the app sends ({@link #received}). A second login
 * of the same account kicks the earlier connection (5, with the new token). {@link #push} sends a
 * notice to an account; the notice types the app receipts are kept while the account is offline
 * and sent at its next login or queryOffLine.
 */
public class MessageServer {

    public static final int RECEIPT = 0;
    public static final int LOGIN = 1;
    public static final int LOGIN_REPLY = 2;
    public static final int PING = 3;
    public static final int PING_REPLY = 4;
    public static final int KICK = 5;
    public static final int LOGOUT = 11;
    public static final int MERGE_REQUEST = 8;
    public static final int MERGE_AGREED = 9;
    public static final int OVERDUE = 10;
    public static final int NEW_SEND_ORDER = 13;
    public static final int PICKUP_SMS_FAILED = 14;
    public static final int PICKUP_REFUSED = 15;
    public static final int PICKUP_TO_DOOR = 16;
    public static final int REFRESH_CANCEL_OPEN = 103611;
    public static final int REFRESH_CHANGE_OPEN = 103612;
    public static final int REFRESH_PUT_IN_OPEN = 103613;
    public static final int REFRESH_TAKE_OUT_OPEN = 103614;
    public static final int REFRESH_ERR_OPEN = 103615;
    public static final int REFRESH_SEND_TAKE_OPEN = 103647;
    public static final int REFRESH_SEND_BACK_OPEN = 103648;
    public static final int REFRESH_CABINET_BOXES = 103631;
    public static final int WAIT_PAY_MISS = 1036888;
    public static final int PUT_IN_ABNORMAL = 1036110;
    public static final int PUT_IN_FAILED = 1036111;

    /** The types MessageTypeDefine marks as kept for an offline account. */
    private static final List<Integer> KEPT_OFFLINE = Arrays.asList(MERGE_REQUEST, MERGE_AGREED, OVERDUE,
            NEW_SEND_ORDER, PICKUP_SMS_FAILED, PICKUP_REFUSED, PICKUP_TO_DOOR, PUT_IN_ABNORMAL, PUT_IN_FAILED);

    private final ServerSocket server;
    final Map<String, Connection> online = new HashMap<>();
    final Map<String, List<JSONObject>> offline = new HashMap<>();
    final List<JSONObject> receipts = new ArrayList<>();
    final List<JSONObject> received = new ArrayList<>();
    private BiPredicate<String, String> loginCheck = (account, token) -> true;
    private long nextMessageId = 1;

    /** Listens on 127.0.0.1:port, 0 for a free port. */
    public MessageServer(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread accept = new Thread(this::acceptLoop, "standin-messages");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** (account, loginToken) -> accepted; by default every login is. */
    public synchronized void setLoginCheck(BiPredicate<String, String> loginCheck) {
        this.loginCheck = loginCheck;
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (Connection c : online.values()) {
                c.close();
            }
            online.clear();
        }
    }

    /**
     * Sends a notice of this type to the account: body's own fields (those of the app's bean for
     * the type, e.g. desc, which the message list shows) plus type, messageId, time, pushTime and
     * to. Returns its messageId. An offline account gets it later if the type is kept
     * offline, else never.
     */
    public synchronized String push(String account, int type, JSONObject body) {
        JSONObject notice = body == null ? new JSONObject() : body.clone();
        String messageId = "M" + nextMessageId++;
        notice.put("type", type);
        notice.put("messageId", messageId);
        notice.put("time", GatewayState.now());
        notice.put("to", account);
        Connection c = online.get(account);
        if (c != null) {
            notice.put("pushTime", GatewayState.now());
            c.send(notice);
        } else if (KEPT_OFFLINE.contains(type)) {
            offline.computeIfAbsent(account, a -> new ArrayList<>()).add(notice);
        }
        return messageId;
    }

    /** Sends the account the notices kept while it was offline, if it is online now. */
    public synchronized void deliverOffline(String account) {
        Connection c = online.get(account);
        List<JSONObject> kept = offline.remove(account);
        if (c == null || kept == null) {
            if (kept != null) {
                offline.put(account, kept);
            }
            return;
        }
        for (JSONObject notice : kept) {
            notice.put("pushTime", GatewayState.now());
            c.send(notice);
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Connection c = new Connection(server.accept());
                Thread t = new Thread(c::readLoop, "standin-messages-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void login(Connection c, JSONObject frame) {
        String account = frame.getString("loginname");
        String token = frame.getString("loginToken");
        BiPredicate<String, String> check;
        synchronized (this) {
            check = loginCheck;
        }
        // Outside this lock: the check may lock the gateway's state, which locks this in turn.
        boolean accepted = check.test(account, token);
        synchronized (this) {
            JSONObject reply = new JSONObject();
            reply.put("type", LOGIN_REPLY);
            reply.put("code", accepted ? "SUCCESS" : "FAIL");
            if (!accepted) {
                c.send(reply);
                return;
            }
            Connection earlier = online.put(account, c);
            if (earlier != null && earlier != c) {
                JSONObject kick = new JSONObject();
                kick.put("type", KICK);
                kick.put("loginNewToken", token);
                kick.put("sysId", frame.getString("sysId"));
                earlier.send(kick);
                earlier.account = null;
            }
            c.account = account;
            c.send(reply);
            deliverOffline(account);
        }
    }

    private synchronized void received(Connection c, JSONObject frame) {
        JSONObject seen = frame.clone();
        seen.put("account", c.account);
        received.add(seen);
        switch (frame.getIntValue("type")) {
            case PING: {
                JSONObject reply = new JSONObject();
                reply.put("type", PING_REPLY);
                c.send(reply);
                break;
            }
            case RECEIPT: {
                JSONObject receipt = new JSONObject();
                receipt.put("receveMsgId", frame.getString("receveMsgId"));
                receipt.put("to", frame.getString("to"));
                receipt.put("account", c.account);
                receipts.add(receipt);
                break;
            }
            case LOGOUT:
                gone(c);
                break;
            default:
                break;
        }
    }

    private synchronized void gone(Connection c) {
        if (c.account != null && online.get(c.account) == c) {
            online.remove(c.account);
        }
        c.account = null;
    }

    /** One app connection. */
    private class Connection {
        final Socket socket;
        final DataOutputStream out;
        /** The account logged in on it, null before login or after a kick or logout. */
        String account;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void readLoop() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    JSONObject frame = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                    if (frame.getIntValue("type") == LOGIN) {
                        login(this, frame);
                    } else {
                        received(this, frame);
                    }
                }
            } catch (IOException e) {
                // the app went away
            } finally {
                gone(this);
                close();
            }
        }

        synchronized void send(JSONObject frame) {
            byte[] body = frame.toJSONString().getBytes(StandardCharsets.UTF_8);
            try {
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
