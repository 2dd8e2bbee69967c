// Replacement of the app's backend (object store / sign-in web APIs): one small HTTP server on this machine that
// answers every call the app makes: the backend API its Retrofit interfaces call, in the BaseBean
// envelope, the TOS object store (ObjectStore), the WeChat and QQ sign-in web APIs (plain stand-ins), and the
// pictures it computes (Images). State lives in memory while it runs; the served data (config, templates, banners,
// products) is read from stubs/server/data.json. The user is known by the "token" request header that user/login
// handed out.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * API calls are answered one at a time under the server's lock, because the user, token, task and
 * order maps are plain hash maps. A task's picture is composed inside task/submit itself, and its
 * queued state is only acted out on the first task/info poll.
 */
public class Server {
    /** Answer code of a call that needs a signed-in user and has no valid token. */
    static final int NOT_LOGGED_IN = 401;
    static final int FAILED = -1;
    static final int DAILY_USES_SPENT = -10004;
    static final int NEEDS_VIP = -10005;
    private static final long DAY = 24L * 3600 * 1000;
    private static final long TOKEN_SECONDS = 30L * 24 * 3600;

    private static final class User {
        String id, name, avatar, created, loginKey, password, mobile;
        boolean boundMobile;
        long vipBegin, vipEnd;
    }

    private static final class Task {
        String id, userId, image, mask, resultUrl, message;
        JsonObject feature;
        int polls;
        boolean failed;
    }

    private static final class Order {
        String id, userId, payType;
        JsonObject product;
        boolean paid;
    }

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final ObjectStore store = new ObjectStore();
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> usesByUserDay = new HashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> templates = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private JsonObject data;
    private String bucket;
    private int nextId = 100000;
    private String lastFeedback;
    private String lastOrderId;

    public Server(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        // {base} in the data file becomes this server's own address, known once the port is bound
        String text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl());
        data = JsonParser.parseString(text).getAsJsonObject();
        bucket = data.getAsJsonObject("upload").get("bucket").getAsString();
        for (Map.Entry<String, JsonElement> gender : data.getAsJsonObject("features").entrySet()) {
            for (JsonElement tag : gender.getValue().getAsJsonArray()) {
                for (JsonElement item : tag.getAsJsonObject().getAsJsonArray("children")) {
                    templates.putIfAbsent(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
                }
            }
        }
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- test hooks ----

    /** The only way an order becomes paid: its user becomes VIP for the plan's days. False for an unknown order. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) return false;
        if (order.paid) return true;
        order.paid = true;
        User user = users.get(order.userId);
        if (user != null) {
            long now = System.currentTimeMillis();
            if (user.vipEnd <= now) user.vipBegin = now;
            user.vipEnd = Math.max(user.vipEnd, now) + order.product.get("days").getAsLong() * DAY;
        }
        return true;
    }

    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    public synchronized String lastFeedback() {
        return lastFeedback;
    }

    /** The SMS code last issued for the mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** How many requests came to the path ("task/info", "idphoto/<key>", ...). */
    public int calls(String path) {
        AtomicInteger n = calls.get(path);
        return n == null ? 0 : n.get();
    }

    /** The bytes the object store holds under this URL (or "<bucket>/<key>"), or null. */
    public byte[] object(String urlOrBucketKey) {
        String base = baseUrl();
        return store.get(urlOrBucketKey.startsWith(base) ? urlOrBucketKey.substring(base.length()) : urlOrBucketKey);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            calls.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            if (path.startsWith(bucket + "/")) {
                store.handle(ex, path);
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                image(ex, path);
            } else if (path.startsWith("h5/") && path.endsWith(".html")) {
                page(ex, path.substring(3, path.length() - 5));
            } else if (path.equals("bugly")) { // the crash reporter's binary reports: taken, not read
                ex.getRequestBody().readAllBytes();
                send(ex, 200, "application/octet-stream", new byte[0]);
            } else {
                Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
                byte[] raw = ex.getRequestBody().readAllBytes();
                JsonObject body = body(raw);
                String token = ex.getRequestHeaders().getFirst("token");
                JsonElement answer;
                synchronized (this) {
                    answer = api(ex.getRequestMethod(), path, q, body, token);
                }
                if (answer == null) {
                    send(ex, 404, "application/json", envelope(404, "no such call: " + path));
                } else {
                    send(ex, 200, "application/json;charset=utf-8",
                            gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonElement api(String method, String path, Map<String, String> q, JsonObject body, String token)
            throws IOException {
        User user = token == null ? null : users.get(tokens.get(token));
        switch (path) {
            case "config/app": {
                JsonObject config = data.getAsJsonObject("config").deepCopy();
                // ConfigInfo.aos_timeslimit is a JSON string of [TimesBean]
                config.addProperty("aos_timeslimit", config.get("aos_timeslimit").toString());
                return ok(config);
            }
            case "config/features": {
                JsonElement tags = data.getAsJsonObject("features").get(q.getOrDefault("type", "1"));
                return ok(tags == null ? new JsonArray() : tags);
            }
            case "config/banner": {
                JsonElement banners = data.getAsJsonObject("banners").get(q.getOrDefault("position", ""));
                return ok(banners == null ? new JsonArray() : banners);
            }
            case "user/smsCode": {
                String mobile = q.getOrDefault("mobile", "");
                if (!mobile.matches("\\d{11}")) return fail(FAILED, "手机号格式不正确");
                smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
                System.out.println("SMS to " + mobile + ": " + smsCodes.get(mobile)); // what the phone receives
                JsonObject code = new JsonObject();
                code.addProperty("androidUsed", true);
                return ok(code);
            }
            case "user/bindingMobile": {
                if (user == null) return fail(NOT_LOGGED_IN, "请先登录");
                String mobile = str(body, "mobile");
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(str(body, "code"))) return fail(FAILED, "验证码错误");
                smsCodes.remove(mobile);
                user.mobile = mobile;
                user.boundMobile = true;
                JsonObject bound = new JsonObject();
                bound.addProperty("androidUsed", true);
                return ok(bound);
            }
            case "user/login":
                return login(body);
            case "user/mine":
                if (user == null) return fail(NOT_LOGGED_IN, "请先登录");
                return ok(userInfo(user, token));
            case "user/close":
                if (user == null) return fail(NOT_LOGGED_IN, "请先登录");
                users.remove(user.id);
                usersByLogin.remove(user.loginKey);
                tokens.values().removeIf(user.id::equals);
                return ok(new JsonObject());
            case "user/feedback": {
                String desc = str(body, "desc");
                if (desc.trim().isEmpty()) return fail(FAILED, "请输入您所遇到的问题");
                lastFeedback = desc;
                return ok(user == null ? new JsonObject() : userInfo(user, token));
            }
            case "task/hs/uploadToken": {
                JsonObject t = new JsonObject();
                t.addProperty("domain", baseUrl() + bucket);
                t.addProperty("region", data.getAsJsonObject("upload").get("region").getAsString());
                t.addProperty("endpoint", "http://127.0.0.1:" + port());
                t.addProperty("accessToken", "AK" + hex(8));
                t.addProperty("secretKey", "SK" + hex(16));
                t.addProperty("bucket", bucket);
                t.addProperty("stToken", "ST" + hex(24));
                return ok(t);
            }
            case "task/submit":
                return submit(user, body);
            case "task/info": {
                Task task = tasks.get(q.getOrDefault("taskId", ""));
                if (task == null) return fail(FAILED, "任务不存在");
                return ok(taskInfo(task));
            }
            case "task/remove": {
                Task task = tasks.remove(str(body, "id"));
                if (task != null && task.resultUrl != null) store.remove(task.resultUrl.substring(baseUrl().length()));
                return ok(new JsonObject());
            }
            case "order/items":
                return ok(products());
            case "order/create":
                return createOrder(user, body);
            case "order/info": {
                Order order = orders.get(q.getOrDefault("orderId", ""));
                if (order == null) return fail(FAILED, "订单不存在");
                JsonObject status = new JsonObject();
                status.addProperty("status", order.paid ? 1 : 0);
                return ok(status);
            }
            // sign-in web APIs: plain stand-ins, not in the envelope
            case "sns/oauth2/access_token":
                return wxAccessToken(q);
            case "sns/userinfo":
                return wxUserInfo(q);
            case "user/get_user_info":
                return qqUserInfo(q);
            default:
                return null;
        }
    }

    // ---- account ----

    private JsonElement login(JsonObject body) {
        String loginType = str(body, "loginType");
        String email = str(body, "email").trim().toLowerCase();
        String key = "5".equals(loginType) ? "5:" + email : loginType + ":" + str(body, "openId");
        if (key.endsWith(":")) return fail(FAILED, "登录信息不完整");
        User user = usersByLogin.get(key);
        boolean register = user == null;
        if (register) {
            user = new User();
            user.id = String.valueOf(++nextId);
            user.loginKey = key;
            user.password = str(body, "password");
            user.name = str(body, "name");
            if (user.name.isEmpty()) user.name = "5".equals(loginType) ? email : "用户" + user.id;
            user.avatar = str(body, "image");
            if (user.avatar.isEmpty()) user.avatar = baseUrl() + "img/avatar/" + user.id + ".png";
            user.created = format(System.currentTimeMillis());
            users.put(user.id, user);
            usersByLogin.put(key, user);
        } else if ("5".equals(loginType) && !user.password.equals(str(body, "password"))) {
            return fail(FAILED, "密码错误");
        }
        String token = hex(16);
        tokens.put(token, user.id);
        JsonObject userData = new JsonObject();
        userData.addProperty("id", user.id);
        userData.addProperty("accessToken", token);
        userData.addProperty("expiresIn", TOKEN_SECONDS);
        JsonObject umeng = new JsonObject();
        umeng.addProperty("alias", user.id);
        umeng.addProperty("aliasType", "userId");
        JsonObject info = new JsonObject();
        info.addProperty("register", register);
        info.add("user", userData);
        info.add("umeng", umeng);
        return ok(info);
    }

    private JsonObject userInfo(User user, String token) {
        JsonObject u = new JsonObject();
        u.addProperty("id", user.id);
        u.addProperty("avatar", user.avatar);
        u.addProperty("name", user.name);
        u.addProperty("created", user.created);
        u.addProperty("accessToken", token);
        u.addProperty("expiresIn", String.valueOf(TOKEN_SECONDS));
        u.addProperty("isBindingMobile", user.boundMobile);
        JsonObject vip = new JsonObject();
        boolean isVip = isVip(user);
        vip.addProperty("status", isVip ? "1" : "0");
        vip.addProperty("begin", isVip ? format(user.vipBegin) : "");
        vip.addProperty("end", isVip ? format(user.vipEnd) : "");
        vip.addProperty("beginUnix", isVip ? String.valueOf(user.vipBegin) : "0");
        vip.addProperty("endUnix", isVip ? String.valueOf(user.vipEnd) : "0");
        JsonObject info = new JsonObject();
        info.add("user", u);
        info.add("vip", vip);
        return info;
    }

    private static boolean isVip(User user) {
        return user != null && user.vipEnd > System.currentTimeMillis();
    }

    // ---- tasks ----

    private JsonElement submit(User user, JsonObject body) {
        JsonObject feature = body.has("featureId") ? templates.get(body.get("featureId").getAsInt()) : null;
        if (feature == null) return fail(FAILED, "模板不存在");
        boolean vip = isVip(user);
        if (feature.get("isVip").getAsBoolean() && !vip) return fail(NEEDS_VIP, "该模板为会员专属");
        String useKey = (user == null ? "" : user.id) + "|" + LocalDate.now();
        int used = usesByUserDay.getOrDefault(useKey, 0);
        if (!vip && used >= data.get("freeUsesPerDay").getAsInt()) {
            return fail(DAILY_USES_SPENT, "您今日的使用次数已用完");
        }

        Task task = new Task();
        task.id = "task" + hex(8);
        task.userId = user == null ? "" : user.id;
        task.feature = feature;
        task.image = str(body, "image");
        task.mask = str(body, "maskUrl");
        try {
            byte[] photo = fromStore(task.image);
            if (photo == null) throw new IOException("no uploaded photo at " + task.image);
            JsonObject size = feature.getAsJsonObject("size");
            byte[] result = Images.compose(photo, fromStore(task.mask), size.get("w").getAsInt(),
                    size.get("h").getAsInt(), Color.decode(feature.get("segBg").getAsString()));
            String key = "result_" + task.id + ".png";
            store.put(bucket + "/" + key, result, "image/png");
            task.resultUrl = baseUrl() + bucket + "/" + key;
            task.message = "制作成功";
            usesByUserDay.put(useKey, used + 1);
        } catch (IOException | RuntimeException e) {
            task.failed = true;
            task.message = "制作失败: " + e.getMessage();
        }
        tasks.put(task.id, task);
        JsonObject bean = new JsonObject();
        bean.addProperty("taskId", task.id);
        bean.addProperty("taskHandleMessage", "排队中");
        bean.addProperty("taskHandleStatus", 0);
        bean.addProperty("taskHandleTarget", 0);
        bean.addProperty("wait_num", 1);
        bean.addProperty("waitTime", 3);
        return ok(bean);
    }

    /** The bytes behind a URL of this server's own object store, or null. */
    private byte[] fromStore(String url) {
        String prefix = baseUrl() + bucket + "/";
        if (!url.startsWith(prefix)) return null;
        return store.get(bucket + "/" + URLDecoder.decode(url.substring(prefix.length()), StandardCharsets.UTF_8));
    }

    /** The first poll finds a task pending, later polls find it done (or failed). */
    private JsonObject taskInfo(Task task) {
        boolean pending = task.polls++ == 0;
        int status = pending ? 0 : task.failed ? -1 : 1;
        JsonObject r = new JsonObject();
        JsonArray urls = new JsonArray();
        if (status == 1) urls.add(task.resultUrl);
        r.add("successImgUrl", urls);
        r.addProperty("taskHandleMessage", pending ? "排队中" : task.message);
        r.addProperty("taskHandleStatus", status);
        r.addProperty("taskHandleTarget", 0);
        r.addProperty("taskId", task.id);
        r.addProperty("waitTime", pending ? 3 : 0);
        r.addProperty("waitNum", pending ? 1 : 0);
        r.addProperty("custom", "");
        r.addProperty("resultType", 0);
        r.addProperty("coverPic", task.feature.get("coverImg").getAsString());
        r.addProperty("result", status == 1 ? task.resultUrl : "");
        r.add("feature", task.feature);
        r.addProperty("originUrl", task.image);
        r.addProperty("maskUrl", task.mask);
        return r;
    }

    // ---- orders ----

    private JsonArray products() {
        JsonArray list = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject().deepCopy();
            // ProductListBean.descJson is a JSON string of VipDescBean
            JsonElement desc = product.get("descJson");
            if (desc != null && desc.isJsonObject()) product.addProperty("descJson", desc.toString());
            list.add(product);
        }
        return list;
    }

    private JsonElement createOrder(User user, JsonObject body) {
        if (user == null) return fail(NOT_LOGGED_IN, "请先登录");
        String productId = str(body, "productId");
        String payItem = str(body, "payItem");
        JsonObject product = null;
        for (JsonElement p : products()) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("productId").getAsString().equals(productId)
                    || (productId.isEmpty() && o.get("id").getAsString().equals(payItem))) {
                product = o;
                break;
            }
        }
        if (product == null) return fail(FAILED, "商品不存在");
        String payType = str(body, "payType");
        if (!payType.equals("alipay") && !payType.equals("wx")) return fail(FAILED, "不支持的支付方式");
        Order order = new Order();
        order.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(4);
        order.userId = user.id;
        order.payType = payType;
        order.product = product;
        orders.put(order.id, order);
        lastOrderId = order.id;

        JsonObject resp = new JsonObject();
        resp.addProperty("orderId", order.id);
        String amount = String.format("%.2f", product.get("price").getAsDouble() / 100);
        if (payType.equals("alipay")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.id);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", product.get("title").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The sign is random hex rather than an RSA2 signature of the other parameters, so
            // Alipay itself would reject this order string.
            resp.addProperty("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&sign_type=RSA2&sign=" + hex(32));
            resp.add("wx", JsonNull.INSTANCE);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx0000000000000000");
            wx.addProperty("mchid", "1900000000");
            wx.addProperty("prepayId", "wx" + order.id);
            wx.addProperty("nonceStar", hex(16));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // paySign is random hex rather than a WeChat Pay signature of the other fields, so
            // WeChat itself would reject a payment started with it.
            wx.addProperty("paySign", hex(32));
            resp.addProperty("alipay", "");
            resp.add("wx", wx);
        }
        return ok(resp);
    }

    // ---- sign-in web API stand-ins: the openid is derived from the code / token ----

    private JsonElement wxAccessToken(Map<String, String> q) {
        JsonObject r = new JsonObject();
        // Any non-empty code is accepted, any number of times, and appid, secret and grant_type
        // are never read, whereas WeChat checks the app credentials and lets a code be exchanged
        // only once.
        String code = q.getOrDefault("code", "");
        if (code.isEmpty()) {
            r.addProperty("errcode", 40029);
            r.addProperty("errmsg", "invalid code");
            return r;
        }
        r.addProperty("access_token", "wxat_" + code);
        r.addProperty("expires_in", 7200);
        r.addProperty("refresh_token", "wxrt_" + code);
        r.addProperty("openid", "wx_" + code);
        r.addProperty("scope", "snsapi_userinfo");
        return r;
    }

    private JsonElement wxUserInfo(Map<String, String> q) {
        JsonObject r = new JsonObject();
        String openid = q.getOrDefault("openid", "");
        // Any token with the wxat_ prefix passes for any openid, unlike WeChat, which rejects a
        // token not issued for that user. Apart from the openid, the profile below is the same
        // fixed one for everyone.
        if (!q.getOrDefault("access_token", "").startsWith("wxat_") || openid.isEmpty()) {
            r.addProperty("errcode", 40001);
            r.addProperty("errmsg", "invalid credential");
            return r;
        }
        r.addProperty("openid", openid);
        r.addProperty("nickname", "微信用户" + tail(openid));
        r.addProperty("sex", 1);
        r.addProperty("province", "广东");
        r.addProperty("city", "深圳");
        r.addProperty("country", "CN");
        r.addProperty("headimgurl", baseUrl() + "img/avatar/" + openid + ".png");
        r.addProperty("unionid", "union_" + openid);
        return r;
    }

    private JsonElement qqUserInfo(Map<String, String> q) {
        JsonObject r = new JsonObject();
        String openid = q.getOrDefault("openid", "");
        // Any non-empty access_token is accepted and oauth_consumer_key is never read, whereas QQ
        // validates both. Only the nickname and picture URLs vary with the openid.
        if (q.getOrDefault("access_token", "").isEmpty() || openid.isEmpty()) {
            r.addProperty("ret", 100016);
            r.addProperty("msg", "access token check failed");
            return r;
        }
        r.addProperty("ret", 0);
        r.addProperty("msg", "");
        r.addProperty("nickname", "QQ用户" + tail(openid));
        r.addProperty("gender", "男");
        r.addProperty("figureurl_qq_1", baseUrl() + "img/avatar/" + openid + ".png");
        r.addProperty("figureurl_qq_2", baseUrl() + "img/avatar/" + openid + ".png");
        return r;
    }

    // ---- pictures and pages ----

    private void image(HttpExchange ex, String path) throws IOException {
        String kind = path.substring(4, Math.max(4, path.indexOf('/', 4)));
        int w = 100, h = 100;
        if (kind.equals("cover")) {
            w = 150;
            h = 200;
        } else if (kind.equals("banner")) {
            w = 345;
            h = 130;
        }
        send(ex, 200, "image/png", Images.solid(path, w, h));
    }

    private void page(HttpExchange ex, String name) throws IOException {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                + "</title></head><body><h1>" + page.get("title").getAsString() + "</h1><p>"
                + page.get("text").getAsString() + "</p></body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private JsonObject ok(JsonElement data) {
        return envelopeJson(data, 0, "success");
    }

    private JsonObject fail(int code, String msg) {
        return envelopeJson(JsonNull.INSTANCE, code, msg);
    }

    private JsonObject envelopeJson(JsonElement data, int code, String msg) {
        JsonObject e = new JsonObject();
        e.add("data", data);
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        e.addProperty("errorcode", code);
        e.addProperty("timestamp", System.currentTimeMillis());
        return e;
    }

    private byte[] envelope(int code, String msg) {
        return gson.toJson(fail(code, msg)).getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON body as it is, a form body as an object of strings. */
    private static JsonObject body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        JsonObject form = new JsonObject();
        parseQuery(text).forEach(form::addProperty);
        return form;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean none = body == null || body.length == 0 || status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) ex.getResponseBody().write(body);
    }

    static String baseOf(HttpExchange ex) {
        return "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String tail(String s) {
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** stubs/server/data.json: -Dbackend.data, else from the working directory or above the classes' location. */
    private static File dataFile() {
        String set = System.getProperty("backend.data");
        if (set != null) return new File(set);
        File here = new File("stubs/server/data.json");
        if (here.isFile()) return here;
        try {
            File dir = new File(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/data.json");
                if (f.isFile()) return f;
            }
        } catch (Exception ignored) {
            // fall through to the working-directory path, which names the missing file in the error
        }
        return here;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("backend serving at " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
