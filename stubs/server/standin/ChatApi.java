package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/**
 * The chat API (chat-server.example): the chat login, a conversation between two members, its records by page,
 * and text and picture messages, each stored and pushed to the receiver through the socket.
 */
public class ChatApi {
    /** A stored message, as ChatRow reads it. */
    public static class Message {
        public final int id, from, to, type;
        public final String text, url;

        Message(int id, int from, int to, int type, String text, String url) {
            this.id = id; this.from = from; this.to = to; this.type = type; this.text = text; this.url = url;
        }
    }

    public final List<Message> messages = new ArrayList<>();
    /** The last message each member has read from each other member, by "reader:sender". */
    private final Map<String, Integer> read = new LinkedHashMap<>();
    private final StandInServer s;

    ChatApi(StandInServer s) { this.s = s; }

    static ChatApi install(StandInServer s) {
        ChatApi c = new ChatApi(s);
        Store st = s.store;
        // signed in to the main API (the body's token), the member gets a chat token
        s.onChat("/api/v1/auth/login", r -> {
            Store.User u = st.byToken(r.str("token"));
            if (u == null || !u.mobile.equals(r.str("mobile"))) throw new Fail(401, "登录已失效，请重新登录");
            return Map.of("access_token", st.chatLogin(u), "expires_in", 86400, "type", "Bearer");
        });
        s.onChat("/api/v1/talk/create", r -> c.conversation(me(r), c.peer(r)));
        s.onChat("/api/v1/talk/records", r -> c.records(me(r), c.peer(r), (int) r.num("record_id"), (int) r.num("limit")));
        s.onChat("/api/v1/talk/message/text", r -> {
            if (r.str("text").trim().isEmpty()) throw new Fail("聊天内容不能为空");
            return c.send(me(r), c.peer(r), 1, r.str("text"), "");
        });
        s.onChat("/api/v1/talk/message/image", r -> {
            File f = r.files.get("image");
            if (f == null) throw new Fail("请选择图片");
            try {
                return c.send(me(r), c.peer(r), 2, "", "http://img.example/" + st.saveFile(f));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return c;
    }

    /** The member the chat token in the Authorization header names. */
    static Store.User me(Req r) {
        if (r.user == null) throw new Fail(401, "登录已失效，请重新登录");
        return r.user;
    }

    private Store.User peer(Req r) {
        Store.User u = s.store.byId((int) r.num("receiver_id"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** Stores a message and pushes it to the receiver. */
    public String send(Store.User from, Store.User to, int type, String text, String url) {
        synchronized (s.store) {
            Message m = new Message(messages.size() + 1, from.id, to.id, type, text, url);
            messages.add(m);
            s.socket.talk(to.id, row(m));
            return "ok";
        }
    }

    /** Whether the member's push socket is open. */
    public boolean online(Store.User u) { return s.socket.online(u.id); }

    private Map<String, Object> conversation(Store.User me, Store.User peer) {
        Message last = null;
        int unread = 0, seen = read.getOrDefault(me.id + ":" + peer.id, 0);
        for (Message m : messages) {
            if (!between(m, me, peer)) continue;
            last = m;
            if (m.from == peer.id && m.id > seen) unread++;
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("avatar", peer.headimg);
        c.put("id", Math.min(me.id, peer.id) * 100000 + Math.max(me.id, peer.id));
        c.put("is_disturb", 0);
        c.put("is_online", online(peer) ? 1 : 0);
        c.put("is_robot", 0);
        c.put("is_top", 0);
        c.put("msg_text", last == null ? "" : last.type == 1 ? last.text : "[图片]");
        c.put("name", peer.nickname);
        c.put("receiver_id", peer.id);
        c.put("remark_name", "");
        c.put("talk_type", 1);
        c.put("unread_num", unread);
        c.put("updated_at", "");
        return c;
    }

    /** Up to limit messages before record_id (0: the latest), oldest first; record_id then names the oldest. */
    private Map<String, Object> records(Store.User me, Store.User peer, int before, int limit) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int oldest = before;
        for (int i = messages.size() - 1; i >= 0 && rows.size() < Math.max(1, limit); i--) {
            Message m = messages.get(i);
            if (!between(m, me, peer) || before > 0 && m.id >= before) continue;
            rows.add(0, row(m));
            oldest = m.id;
            if (m.from == peer.id) read.merge(me.id + ":" + peer.id, m.id, Math::max);
        }
        return Map.of("limit", limit, "record_id", oldest, "rows", rows);
    }

    private static boolean between(Message m, Store.User a, Store.User b) {
        return m.from == a.id && m.to == b.id || m.from == b.id && m.to == a.id;
    }

    private Map<String, Object> row(Message m) {
        Store.User from = s.store.byId(m.from);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("avatar", from.headimg);
        r.put("content", m.text);
        if (m.type == 2) r.put("file", Map.of("id", m.id, "source", "", "url", m.url, "user_id", m.from));
        r.put("id", m.id);
        r.put("msg_type", m.type);
        r.put("nickname", from.nickname);
        r.put("receiver_id", m.to);
        r.put("talk_type", 1);
        r.put("user_id", m.from);
        return r;
    }
}
