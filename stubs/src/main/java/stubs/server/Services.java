// Stands in for the app's other servers: URS account login (text "code\n..." replies, AES with
// the key initMobApp hands out), push center, feedback service, WeChat OAuth, analytics, and the
// update download.
package stubs.server;

import static stubs.server.StubServer.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.crypto.Cipher;

final class Services {
    final StubServer s;
    final Map<String, Object> d;
    /** URS product id -> AES key; login token -> account; ticket -> account */
    final Map<String, byte[]> ursKeys = new HashMap<>();
    final Map<String, String> ursTokens, tickets = new HashMap<>();
    /** WeChat access token -> openid */
    final Map<String, String> wxTokens = new HashMap<>();
    /** push id -> ids of the notices it has been given; push id -> app keys it registered */
    final Map<String, Set<Object>> pushIds = new HashMap<>();
    final Map<String, String> pushApps = new HashMap<>();
    /** device id and app ids -> the push id given for them */
    final Map<String, String> devicePushIds = new HashMap<>();
    final Map<String, String> aliases = new HashMap<>();
    /** feedback account -> messages sent, and the number of replies delivered */
    final Map<String, List<Map<String, Object>>> feedback = new HashMap<>();
    final Map<String, Integer> repliesGiven = new HashMap<>();
    int analyticsPosts;

    Services(StubServer s) { this.s = s; this.d = s.data; ursTokens = s.api.ursTokens; d.put("aliases", aliases); }

    static Raw urs(int code, String msg, String payload) { return Raw.text(code + "\n" + msg + (payload.isEmpty() ? "" : "\n" + msg + "\n" + payload)); }

    byte[] key(Req r) {
        byte[] k = ursKeys.get(r.p("id", ""));
        if (k == null) throw new Answer(urs(401, "产品id无效", ""));
        return k;
    }

    String decrypt(Req r) throws Exception {
        try {
            return new String(aes(Cipher.DECRYPT_MODE, key(r), unhex(r.p("params", ""))), StandardCharsets.UTF_8);
        } catch (Answer a) {
            throw a;
        } catch (Exception e) {
            throw new Answer(urs(413, "参数错误", ""));
        }
    }

    static Map<String, String> kv(String s) {
        Map<String, String> m = new HashMap<>();
        for (String p : s.split("&")) { int e = p.indexOf('='); if (e > 0) m.put(p.substring(0, e), p.substring(e + 1)); }
        return m;
    }

    /** The account's token after checking the password (md5 hex as the app sends it). */
    String login(String name, String md5pw) throws Exception {
        Map<String, Object> u = find(list(d, "users"), "account", name);
        if (u == null || u.get("password") == null) throw new Answer(urs(420, "用户不存在", ""));
        if (!md5((String) u.get("password")).equalsIgnoreCase(md5pw)) throw new Answer(urs(460, "密码错误", ""));
        String t = token();
        ursTokens.put(t, name);
        return t;
    }

    @SuppressWarnings("unchecked")
    void register() {
        // URS account server
        s.on("GET|POST", "/services/initMobApp", (r, m) -> {
            if (r.p("product", "").isEmpty()) return urs(412, "缺少产品参数", "");
            byte[] k = new byte[16];
            RND.nextBytes(k);
            String id = "URS" + s.nextId();
            ursKeys.put(id, k);
            return urs(201, "ok", "id=" + id + "&key=" + hex(k));
        });
        s.on("POST", "/services/safeUserLoginForMob", (r, m) -> {
            byte[] k = key(r);
            Map<String, String> p = kv(decrypt(r));
            String t = login(p.getOrDefault("username", ""), p.getOrDefault("password", ""));
            String res = "token=" + t + "&username=" + p.get("username");
            return urs(201, "ok", "result=" + hex(aes(Cipher.ENCRYPT_MODE, k, res.getBytes(StandardCharsets.UTF_8))));
        });
        s.on("POST", "/services/userLoginForMob", (r, m) -> {
            key(r);
            String t = login(r.p("username", ""), r.p("password", ""));
            return urs(201, "ok", "token=" + t + "&username=" + r.p("username"));
        });
        s.on("POST", "/outerLogin/oauth2/exchageMobLoginToken.do", (r, m) -> {
            byte[] k = key(r);
            Map<String, String> p = kv(decrypt(r));
            String openid = "13".equals(p.get("target")) ? wxTokens.get(p.get("access_token")) : null;
            if (openid == null || !openid.equals(p.get("openid"))) return obj("retCode", 412, "retDesc", "第三方授权无效");
            Map<String, Object> w = find(list(d, "wechat"), "openid", openid);
            String account = (String) w.get("account");
            Map<String, Object> u = s.api.userByAccount(account);
            if (u.get("nickname") == null || "".equals(u.get("nickname"))) u.put("nickname", w.get("nickname"));
            String t = token();
            ursTokens.put(t, account);
            String res = JSON.writeValueAsString(obj("username", account, "token", t));
            return obj("retCode", 200, "result", hex(aes(Cipher.ENCRYPT_MODE, k, res.getBytes(StandardCharsets.UTF_8))));
        });
        s.on("POST", "/interfaces/mobileapp/exchangeTicketByMobToken.do", (r, m) -> {
            byte[] k = key(r);
            String account = ursTokens.get(kv(decrypt(r)).get("token"));
            if (account == null) return obj("retCode", 401, "retDesc", "token无效");
            String ticket = token();
            tickets.put(ticket, account);
            return obj("retCode", 200, "ticket", hex(aes(Cipher.ENCRYPT_MODE, k, ticket.getBytes(StandardCharsets.UTF_8))));
        });
        s.on("GET", "/services/ticketlogin", (r, m) -> {
            if (tickets.remove(r.p("ticket", "")) == null || r.p("url", "").isEmpty())
                return new Raw(200, "text/html; charset=utf-8", "<html><body>登录票据无效</body></html>".getBytes(StandardCharsets.UTF_8));
            Raw go = new Raw(302, "text/html", new byte[0]);
            go.location = r.p("url");
            return go;
        });
        // push center: message host list, register, long-poll subscribe, Xiaomi alias
        s.on("GET|POST", "/service/ipList.do", (r, m) -> obj("resultCode", 200, "ip", "127.0.0.1"));
        s.on("GET|POST", "/service/register.do", (r, m) -> {
            if (r.p("appIds", "").isEmpty()) return obj("resultCode", 400);
            String id = devicePushIds.computeIfAbsent(r.p("deviceId", "") + "|" + r.p("appIds"), k -> token());
            pushIds.putIfAbsent(id, new HashSet<>());
            pushApps.put(id, r.p("appIds"));
            return obj("resultCode", 200, "pushId", id);
        });
        s.on("GET|POST", "/service/subscribe.do", (r, m) -> {
            Set<Object> given = pushIds.get(r.p("pushId", ""));
            if (given == null) return new Raw(534, "text/plain", new byte[0]);
            long end = System.currentTimeMillis() + 5000;
            List<Object> out = new ArrayList<>();
            while (true) {
                for (Map<String, Object> n : list(d, "push"))
                    if (given.add(n.get("id")))
                        out.add(obj("id", n.get("id"), "pushId", r.p("pushId"), "content", JSON.writeValueAsString(n),
                                "appKey", "".equals(n.get("appKey")) ? pushApps.get(r.p("pushId")).split(",")[0] : n.get("appKey")));
                long left = end - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) break;
                s.wait(left);
            }
            return out.isEmpty() ? new Raw(304, "text/plain", new byte[0]) : obj("resultCode", 200, "pushId", r.p("pushId"), "subscriptions", out);
        });
        s.on("POST", "/service/regDeviceExtra.do", (r, m) -> {
            aliases.put(r.p("tokenId", ""), r.p("regId", ""));
            return obj("resultCode", 200);
        });
        // feedback service (customer-service plug-in)
        s.on("GET|POST", "/service/sendFeedback.do", (r, m) -> {
            String text = r.p("message", "");
            byte[] img = r.files.get("image");
            if (text.isEmpty() && img == null) return obj("retcode", 400, "retdesc", "反馈内容为空");
            Map<String, Object> msg = obj("msgId", s.nextId(), "message", text, "createTime", now(), "imageUrl", img == null ? "" : s.store(img));
            feedback.computeIfAbsent(r.p("accountId", ""), k -> new ArrayList<>()).add(msg);
            Map<String, Object> res = obj("retcode", 200, "retdesc", "成功", "needNetDiagno", false);
            res.putAll(msg);
            return res;
        });
        s.on("GET|POST", "/service/getAutoReply.do", (r, m) -> {
            Map<String, Object> info = new LinkedHashMap<>(map(d.get("feedback")));
            info.remove("replies");
            return obj("retcode", 200, "retdesc", "成功", "autoReplyInfo", info);
        });
        s.on("GET|POST", "/service/getMessage.do", (r, m) -> {
            String acc = r.p("accountId", "");
            List<Map<String, Object>> replies = list(map(d.get("feedback")), "replies"), out = new ArrayList<>();
            int given = repliesGiven.getOrDefault(acc, 0);
            // a reply comes only after the user has written, one reply per message sent
            int due = Math.min(replies.size(), feedback.getOrDefault(acc, List.of()).size());
            for (int i = given; i < due; i++) {
                Map<String, Object> x = new LinkedHashMap<>(replies.get(i));
                x.put("msgId", s.nextId());
                x.put("createTime", now());
                out.add(x);
            }
            repliesGiven.put(acc, Math.max(given, due));
            return out.isEmpty() ? obj("retcode", 200, "retdesc", "没有反馈的消息") : obj("retcode", 200, "retdesc", "成功", "msgList", out);
        });
        // WeChat OAuth
        s.on("GET", "/sns/oauth2/access_token", (r, m) -> {
            // Unlike WeChat's own endpoint, this one never checks appid or secret. A code found in
            // the seeded "wechat" entries is also never used up, so the same code can be exchanged
            // any number of times, where WeChat accepts each code only once.
            Map<String, Object> w = find(list(d, "wechat"), "code", r.p("code", ""));
            if (w == null || !"authorization_code".equals(r.p("grant_type"))) return obj("errcode", 40029, "errmsg", "invalid code");
            String t = token();
            wxTokens.put(t, (String) w.get("openid"));
            // The token is kept in wxTokens with no expiry, so it stays valid after the 7200
            // seconds this reply announces, unlike WeChat's tokens. The refresh_token is only a
            // random string, and no route here accepts it.
            return obj("access_token", t, "expires_in", 7200, "refresh_token", token(), "openid", w.get("openid"), "scope", "snsapi_userinfo");
        });
        s.on("GET", "/sns/userinfo", (r, m) -> {
            String openid = wxTokens.get(r.p("access_token", ""));
            if (openid == null || !openid.equals(r.p("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential");
            Map<String, Object> w = find(list(d, "wechat"), "openid", openid);
            return obj("openid", openid, "nickname", w.get("nickname"), "headimgurl", w.get("headimgurl"), "sex", 0);
        });
        // analytics: accepted
        s.on("POST", "/cst", (r, m) -> { analyticsPosts++; return d.get("analytics"); });
        s.on("POST", "/cdp", (r, m) -> { analyticsPosts++; return new Raw(200, "text/plain", new byte[0]); });
        // update download
        s.on("GET", "/m/download/([\\w.-]+)\\.apk", (r, m) -> {
            // The body is this text line repeated 64 times, not an APK archive, even though it is
            // served with the APK content type. Anything that unpacks or installs the download
            // will therefore fail.
            byte[] b = ("stand-in download " + m.group(1) + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
            return new Raw(200, "application/vnd.android.package-archive", b);
        });
    }
}
