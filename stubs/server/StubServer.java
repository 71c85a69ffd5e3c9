/*
 * StubServer: a stand-in for the app's own HTTP API (the server behind Api.java), which cannot be
 * had. JDK only; start with `java stubs/server/StubServer.java [settings file]` (default
 * stubs/server/server.properties). Accounts, codes, tokens, sign-ins and read marks live in memory;
 * notices, push messages, tabs, page URLs, version and QQ numbers come from the data file.
 * Calls are POST form fields, answers JSON with the names the app's beans read.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    static final String TOKEN_ERROR = "登录已失效，请重新登录";
    static final int SIGN_POINTS = 10;

    static Properties data;
    static File uploadDir;
    static List<Item> notices;
    static List<Item> pushes;
    static List<Map<String, Object>> tabs = new ArrayList<>();
    // account string -> account
    static Map<String, Account> accounts = new LinkedHashMap<>();
    // phone -> last code sent
    static Map<String, String> codes = new HashMap<>();
    static SecureRandom random = new SecureRandom();

    /** A notice or push message from the data file. */
    static class Item {
        String id, date, title, content;
    }

    /** One user. The account string is what the app sends back as "account" with the token. */
    static class Account {
        int id;
        String account, phone = "", password, token, openid;
        String nickName, imgAddress = "", age = "", sex = "0", weChat = "", qq = "";
        String recharge = "0", vipGrade, profession;
        int score, signDays;
        LocalDate lastSign;
        // points records, newest first
        List<Map<String, Object>> scoreLog = new ArrayList<>();
        // "notice:3", "push:5"
        Set<String> read = new HashSet<>();
    }

    public static void main(String[] args) throws Exception {
        File settingsFile = new File(args.length > 0 ? args[0] : "stubs/server/server.properties").getAbsoluteFile();
        Properties settings = load(settingsFile);
        File dir = settingsFile.getParentFile();
        data = load(new File(dir, settings.getProperty("data", "data.properties")));
        String uploads = settings.getProperty("uploads", "").trim();
        uploadDir = uploads.isEmpty() ? Files.createTempDirectory("stubserver").toFile() : new File(dir, uploads);
        uploadDir.mkdirs();
        notices = items("notice.");
        pushes = items("push.");
        for (String value : numbered("tab.")) {
            String[] f = (value + "|||||").split("\\|", -1);
            tabs.add(map("tabName", f[0], "tabUrl", f[1], "floatSwitch", f[2], "floatImage", f[3], "floatUrl", f[4]));
        }
        drawFloatImage();

        String bind = settings.getProperty("bind", "127.0.0.1");
        int port = Integer.parseInt(settings.getProperty("port", "8828"));
        HttpServer server = HttpServer.create(new InetSocketAddress(bind, port), 0);
        // no executor: requests are handled one at a time, so the in-memory state needs no locks
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer listening on http://" + bind + ":" + port + "/  uploads: " + uploadDir);
    }

    static Properties load(File file) throws IOException {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    /** Values of prefix.1, prefix.2, ... in the order of their numbers. */
    static List<String> numbered(String prefix) {
        TreeMap<Integer, String> sorted = new TreeMap<>();
        for (String key : data.stringPropertyNames())
            if (key.startsWith(prefix)) sorted.put(Integer.parseInt(key.substring(prefix.length())), data.getProperty(key));
        return new ArrayList<>(sorted.values());
    }

    /** Rows "date|title|content", newest first; the id is the key's number. */
    static List<Item> items(String prefix) {
        List<Item> list = new ArrayList<>();
        for (String key : data.stringPropertyNames()) {
            if (!key.startsWith(prefix)) continue;
            String[] f = data.getProperty(key).split("\\|", 3);
            Item item = new Item();
            item.id = key.substring(prefix.length());
            item.date = f[0];
            item.title = f[1];
            item.content = f[2];
            list.add(item);
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    /** The image the tabs' floating buttons show, served at /files/float.png. */
    static void drawFloatImage() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xE6, 0x3B, 0x2E));
        g.fillOval(4, 4, 88, 88);
        g.dispose();
        ImageIO.write(image, "png", new File(uploadDir, "float.png"));
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File file = new File(uploadDir, new File(path.substring(7)).getName());
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (file.isFile()) send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
                else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                String name = path.substring(6);
                String title = data.getProperty("page." + name, name);
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h2>" + title + "</h2><p>" + name + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, Object> answer = path.equals("/upload/uploadImg") ? upload(ex) : api(path.substring(1), form(ex));
                int status = answer == null ? 404 : 200;
                if (answer == null) answer = fail("没有这个接口");
                send(ex, status, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** upload/uploadImg: one multipart file part (named "file"), stored and served at /files/. */
    static Map<String, Object> upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so string positions are byte positions
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(0, start));
        String fileName = m.find() ? m.group(1) : "";
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(new File(uploadDir, name).toPath(), Arrays.copyOfRange(body, start, end));
        System.out.println("[upload] " + fileName + " -> " + name);
        Map<String, Object> answer = ok(null);
        answer.put("param", map("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + name));
        return answer;
    }

    // ---------------------------------------------------------------- API

    /** Answers one form call; null for an unknown path. */
    static Map<String, Object> api(String path, Map<String, String> f) {
        switch (path) {
            case "account/sendCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(f.get("phone"), code);
                System.out.println("[sms] " + f.get("phone") + " -> " + code);
                return ok("验证码已发送");
            }
            case "account/register": {
                if (!checkCode(f)) return fail("验证码错误");
                if (byPhone(f.get("phone")) != null) return fail("该手机号已注册");
                Account a = create(f.get("phone"));
                a.phone = f.get("phone");
                a.password = f.get("password");
                codes.remove(a.phone);
                return ok("注册成功");
            }
            case "account/resetPassword": {
                if (!checkCode(f)) return fail("验证码错误");
                Account a = byPhone(f.get("phone"));
                if (a == null) return fail("该手机号未注册");
                a.password = f.get("password");
                codes.remove(a.phone);
                return ok("密码已重置");
            }
            case "account/doLogin": {
                Account a = byPhone(f.get("phone"));
                if (a == null || !a.password.equals(f.get("password"))) return fail("手机号或密码错误");
                return login(a);
            }
            case "account/wechatLogin":
            case "account/qqLogin": {
                // the openid is bound per platform
                String openid = path.substring(8, 10) + ":" + f.get("openid");
                Account a = null;
                for (Account each : accounts.values())
                    if (openid.equals(each.openid)) a = each;
                if (a == null) {
                    a = create(f.get("nickname"));
                    a.openid = openid;
                    a.imgAddress = f.get("headimgurl");
                }
                return login(a);
            }
        }

        // every other call carries the user's token and account
        Account a = accounts.get(f.get("account"));
        if (a == null || a.token == null || !a.token.equals(f.get("token"))) {
            Map<String, Object> answer = fail(TOKEN_ERROR);
            answer.put("msg", TOKEN_ERROR);
            return answer;
        }
        switch (path) {
            case "account/logout":
                a.token = null;
                return ok("已退出登录");
            case "account/getAccountInfo":
                return withValue(ok(null), accountInfo(a));
            case "account/updateAccountInfo":
                // the app sends one of these at a time
                if (f.containsKey("nickName")) a.nickName = f.get("nickName");
                if (f.containsKey("age")) a.age = f.get("age");
                if (f.containsKey("sex")) a.sex = f.get("sex");
                if (f.containsKey("imgAddress")) a.imgAddress = f.get("imgAddress");
                return withValue(ok("修改成功"), accountInfo(a));
            case "account/updateWeChat":
                a.weChat = f.get("weChat");
                return withValue(ok("修改成功"), accountInfo(a));
            case "account/updateQQ":
                a.qq = f.get("QQ");
                return withValue(ok("修改成功"), accountInfo(a));
            case "account/doSign": {
                Map<String, Object> answer;
                if (LocalDate.now().equals(a.lastSign)) {
                    answer = fail("今天已经签到过了");
                    answer.put("msg", "今天已经签到过了");
                } else {
                    a.lastSign = LocalDate.now();
                    a.score += SIGN_POINTS;
                    a.signDays++;
                    a.scoreLog.add(0, map("type", 1, "intro", "每日签到", "money", SIGN_POINTS, "gmtCreate", now()));
                    answer = ok("签到成功，积分+" + SIGN_POINTS);
                }
                return withValue(answer, map("score", a.score, "signDays", a.signDays));
            }
            case "account/getScoreLog":
                return withList(ok(null), page(a.scoreLog, f));
            case "account/validate": {
                // redeeming a key is a licence check: no key is valid here
                Map<String, Object> answer = fail("秘钥无效");
                answer.put("msg", "秘钥无效");
                return answer;
            }
            case "account/getValidateLog":
                return withList(ok(null), new ArrayList<>());
            case "version/checkVersion":
                return withValue(ok(null), map("versionCode", Integer.parseInt(data.getProperty("versionCode")),
                        "downloadUrl", data.getProperty("downloadUrl")));
            case "notice/getNoticeList":
                return withList(ok(null), page(rows(a, notices, "notice:"), f));
            case "push/getPushList":
                return withList(ok(null), page(rows(a, pushes, "push:"), f));
            case "notice/getLatestNotice":
                if (notices.isEmpty()) return fail("暂无公告");
                return withValue(ok(null), row(a, notices.get(0), "notice:", true));
            case "notice/noticeDetail":
                return detail(a, notices, "notice:", f.get("noticeId"));
            case "push/pushDetail":
                return detail(a, pushes, "push:", f.get("pushId"));
        }
        return null;
    }

    static boolean checkCode(Map<String, String> f) {
        String code = codes.get(f.get("phone"));
        return code != null && code.equals(f.get("code"));
    }

    static Account byPhone(String phone) {
        for (Account a : accounts.values())
            if (!a.phone.isEmpty() && a.phone.equals(phone)) return a;
        return null;
    }

    /** A new unpaid account; its account string is a number of its own. */
    static Account create(String nickName) {
        Account a = new Account();
        a.id = accounts.size() + 1;
        a.account = String.valueOf(100000 + a.id);
        a.nickName = nickName;
        a.vipGrade = data.getProperty("vipGrade");
        a.profession = data.getProperty("profession");
        accounts.put(a.account, a);
        System.out.println("[account] new " + a.account + " (" + nickName + ")");
        return a;
    }

    /** A fresh token ends any earlier login of the account. */
    static Map<String, Object> login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> user = accountInfo(a);
        user.put("id", a.id);
        user.put("token", a.token);
        user.put("profession", a.profession);
        user.put("conversationQQ", data.getProperty("conversationQQ"));
        user.put("vipUrl", data.getProperty("vipUrl"));
        user.put("freeUrl", data.getProperty("freeUrl"));
        return withValue(ok("登录成功"), user);
    }

    /** The account as getAccountInfo answers it (login adds the session fields). */
    static Map<String, Object> accountInfo(Account a) {
        return map("id", a.id, "account", a.account, "phone", a.phone, "token", a.token,
                "nickName", a.nickName, "imgAddress", a.imgAddress, "age", a.age, "sex", a.sex,
                "weChat", a.weChat, "qq", a.qq, "recharge", a.recharge, "vipGrade", a.vipGrade,
                "score", a.score, "signDays", a.signDays,
                "postSwitch", data.getProperty("postSwitch", "0"),
                "otherUrl", data.getProperty("otherUrl"),
                "floatImage", data.getProperty("floatImage"),
                "floatSwitch", data.getProperty("floatSwitch"),
                "popupTitle", data.getProperty("popupTitle"),
                "popupContent", data.getProperty("popupContent"),
                "addFriendQQ", data.getProperty("addFriendQQ"),
                "tabList", tabs);
    }

    static List<Map<String, Object>> rows(Account a, List<Item> items, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item item : items) rows.add(row(a, item, kind, false));
        return rows;
    }

    static Map<String, Object> row(Account a, Item item, String kind, boolean withContent) {
        return map("id", item.id, "title", item.title, "content", withContent ? item.content : null,
                "gmtCreate", item.date, "readStatus", a.read.contains(kind + item.id) ? "1" : "0");
    }

    static Map<String, Object> detail(Account a, List<Item> items, String kind, String id) {
        for (Item item : items) {
            if (!item.id.equals(id)) continue;
            a.read.add(kind + id);
            return withValue(ok(null), row(a, item, kind, true));
        }
        return fail("内容不存在");
    }

    /** Rows of page currentPage (from 1) of pageSize rows. */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, String> f) {
        int current = Math.max(1, Integer.parseInt(f.getOrDefault("currentPage", "1")));
        int size = Math.max(1, Integer.parseInt(f.getOrDefault("pageSize", "20")));
        int from = Math.min(all.size(), (current - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---------------------------------------------------------------- JSON

    static Map<String, Object> ok(String msg) {
        return map("success", true, "msg", msg);
    }

    static Map<String, Object> fail(String error) {
        return map("success", false, "error", error);
    }

    static Map<String, Object> withValue(Map<String, Object> answer, Object value) {
        answer.put("returnValue", value);
        return answer;
    }

    static Map<String, Object> withList(Map<String, Object> answer, List<?> list) {
        answer.put("list", list);
        return answer;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Maps, lists, strings, numbers and booleans; null members of a map are left out. */
    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (e.getValue() == null) continue;
                sb.append(sb.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.length() == 0 ? "{}" : sb.append('}').toString();
        }
        if (o instanceof List) {
            for (Object item : (List<?>) o) sb.append(sb.length() == 0 ? "[" : ",").append(json(item));
            return sb.length() == 0 ? "[]" : sb.append(']').toString();
        }
        sb.append('"');
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
