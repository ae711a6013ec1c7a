package standin;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The stand-in servers' state, in memory: users, sessions, SMS codes and uploaded files. */
public class Store {
    public static class User {
        public final int id;
        public String mobile, password, payPassword = "", nickname, headimg = "", autograph = "", realname = "", idCard = "";
        public int sex = 1, isAuth = 0;
        public final String promotionCode;
        public String invitedBy;
        /** Balances by the wallet's field names (flames, cflames, jflames, ...). */
        public final Map<String, BigDecimal> wallet = new LinkedHashMap<>();
        /** Payment methods, as the app's type_list sent them last (PayModeApi). */
        public List<Map<String, Object>> payModes = new ArrayList<>();

        User(int id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            this.promotionCode = String.format("P%05d", id);
        }

        public BigDecimal balance(String name) { return wallet.getOrDefault(name, BigDecimal.ZERO); }
    }

    /** An SMS code sent to a mobile, found again by the key the app is handed. */
    public static class Sms {
        public final String mobile, code, purpose;
        Sms(String mobile, String code, String purpose) { this.mobile = mobile; this.code = code; this.purpose = purpose; }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>(), chatTokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code sent to each mobile, as a test or a person reads it off the server's output. */
    public final Map<String, String> lastCode = new HashMap<>();
    private final Random random = new Random();

    public User add(String mobile, String password) {
        User u = new User(users.size() + 1, mobile, password);
        users.put(mobile, u);
        return u;
    }

    public User byId(int id) {
        for (User u : users.values()) if (u.id == id) return u;
        return null;
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    User byToken(String token) { return tokens.get(token); }

    String chatLogin(User u) {
        String token = "im" + UUID.randomUUID().toString().replace("-", "");
        chatTokens.put(token, u);
        return token;
    }

    User byChatToken(String token) { return chatTokens.get(token); }

    /** Sends an SMS code: the code comes from -Dstandin.smsCode when set, else at random, and is printed. */
    public String sendSms(String mobile, String purpose) {
        String code = System.getProperty("standin.smsCode", "");
        if (code.isEmpty()) code = String.format("%04d", random.nextInt(10000));
        String key = UUID.randomUUID().toString().replace("-", "");
        sms.put(key, new Sms(mobile, code, purpose));
        lastCode.put(mobile, code);
        System.out.println("[stand-in SMS] to " + mobile + ": " + code);
        return key;
    }

    /** Checks a code against the key it was sent under; a code is good for its mobile only. */
    public void checkSms(String key, String mobile, String code) {
        Sms s = sms.get(key);
        if (s == null || !s.mobile.equals(mobile)) throw new StandInServer.Fail("验证码已失效，请重新获取");
        if (!s.code.equals(code)) throw new StandInServer.Fail("验证码错误");
    }

    String saveFile(File f) throws IOException {
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(path, Files.readAllBytes(f.toPath()));
        return path;
    }

    byte[] file(String path) { return files.get(path); }
}
