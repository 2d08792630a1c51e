/*
 * Stand-in for the app's data service "HsDataService/dataController" (OuerFuture calls it at
 * http://203.0.113.10:8081, which can't be reached). A small working replacement on 127.0.0.1 that
 * answers every method= OuerFuture uses from in-memory state seeded from stubs/backend/seed.txt.
 *
 * Start: java stubs/backend/com/quarinor/stub/DataService.java [port]   (default 18081, from the
 * project root; another seed file with -Ddataservice.seed=path). Tests: DataService.start(0).
 */
package com.quarinor.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * @类描述：数据服务替身。回复格式 {"code":0,"msg":"ok","data":...}，失败 {"code":1,"msg":"<消息>","data":null}
 */
public class DataService {

    public static final int DEFAULT_PORT = 18081;

    public static final String PATH = "/HsDataService/dataController";

    /** Order states kept by the service (order_status/clzt on the wire are derived from them). */
    static final String POOL = "pool", DOING = "doing", DONE = "done";

    /** A failure answer: its message goes to msg word for word. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    static class User {
        String id, pwd;
        boolean online;
    }

    static class Order {
        String number, type, clazz, detailed, smTime, length, width, height, pic;
        String contacts, tel, city, address, lat, lng;
        /** Assigned worker (null when in the pool), pool/doing/done, workers who cancelled it. */
        String worker, state;
        Set<String> cancelledBy = new LinkedHashSet<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    /** Rows: worker userId, then the OwnersInfo object. */
    private final List<Object[]> owners = new ArrayList<>();
    /** Rows: owner userid, then the AddressInfo object. */
    private final List<Object[]> addresses = new ArrayList<>();
    /** Rows: dicname, then the {name,value} object. */
    private final List<Object[]> dictionary = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    /** Verification codes issued and not used yet, by phone. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        DataService service = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("DataService listening on http://127.0.0.1:" + service.getPort() + PATH);
    }

    /**
     * Loads the seed (system property dataservice.seed, default stubs/backend/seed.txt relative to
     * the working directory) and listens on 127.0.0.1:port (0 = any free port).
     */
    public static DataService start(int port) throws IOException {
        DataService service = new DataService();
        service.load(System.getProperty("dataservice.seed", "stubs/backend/seed.txt"));
        service.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        service.server.createContext(PATH, service::handle);
        service.server.start();
        return service;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- read accessors for tests

    /** "pool", "doing" or "done"; null for an unknown order. */
    public synchronized String getOrderState(String orderNumber) {
        Order o = orders.get(orderNumber);
        return o == null ? null : o.state;
    }

    /** The worker the order is assigned to, null when it is in the pool. */
    public synchronized String getOrderWorker(String orderNumber) {
        Order o = orders.get(orderNumber);
        return o == null ? null : o.worker;
    }

    /** Feedback received, each the request's params (userid, yjfk_content, user_type, device, method). */
    public synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized String getPasswordHash(String userId) {
        return users.get(userId).pwd;
    }

    public synchronized boolean isOnline(String userId) {
        return users.get(userId).online;
    }

    /** The code last issued for the phone, null once HwUpdatePwd has used it. */
    public synchronized String getLastCode(String phone) {
        return codes.get(phone);
    }

    // ---------------------------------------------------------------- seed

    private void load(String path) throws IOException {
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "user": {
                    User u = new User();
                    u.id = f[1];
                    u.pwd = f[2];
                    u.online = "1".equals(f[3]);
                    users.put(u.id, u);
                    break;
                }
                case "order": {
                    Order o = new Order();
                    o.number = f[1]; o.type = f[2]; o.clazz = f[3]; o.detailed = f[4]; o.smTime = f[5];
                    o.length = f[6]; o.width = f[7]; o.height = f[8]; o.pic = f[9];
                    o.contacts = f[10]; o.tel = f[11]; o.city = f[12]; o.address = f[13];
                    o.lat = f[14]; o.lng = f[15];
                    o.worker = f[16].isEmpty() ? null : f[16];
                    o.state = f[17];
                    for (String w : f[18].split(","))
                        if (!w.isEmpty())
                            o.cancelledBy.add(w);
                    orders.put(o.number, o);
                    break;
                }
                case "notice":
                    notices.add(obj("notice_title", f[1], "notice_pic", f[2].isEmpty() ? null : f[2]));
                    break;
                case "owner":
                    owners.add(new Object[]{f[1], obj("username", f[2], "userid", f[3], "address", f[4])});
                    break;
                case "address":
                    addresses.add(new Object[]{f[1], address(f[2], f[3], f[4], f[5], f[6], f[7])});
                    break;
                case "dic":
                    dictionary.add(new Object[]{f[1], obj("name", f[2], "value", f[3])});
                    break;
                default:
                    throw new IOException("seed: unknown record " + line);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
            parse(readBody(ex.getRequestBody()), p);
        String method = p.get("method");
        int code = 0;
        String reply;
        try {
            Object data;
            synchronized (this) {
                data = call(method == null ? "" : method, p, ex.getResponseHeaders());
            }
            reply = envelope(0, "ok", data);
        } catch (Fail f) {
            code = 1;
            reply = envelope(code, f.getMessage(), null);
        }
        System.out.println(method + " -> " + code);
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private Object call(String method, Map<String, String> p, Headers headers) {
        switch (method) {
            case "HwLogin": {
                User u = user(p.get("userid"));
                if (!u.pwd.equals(p.get("userpwd")))
                    throw new Fail("密码错误");
                headers.add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
                return userJson(u);
            }
            case "JmConfirmPhone":
                if (users.containsKey(p.get("userid")))
                    throw new Fail("手机号码已存在");
                return false;
            case "VerificationCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code);
                return code;
            }
            case "HwUpdatePwd": {
                User u = user(p.get("userid"));
                if (codes.remove(u.id) == null)
                    throw new Fail("请先获取验证码");
                u.pwd = p.get("userpwd");
                return userJson(u);
            }
            case "HwModifyPwd": {
                User u = user(p.get("userid"));
                if (!u.pwd.equals(p.get("olduserpwd")))
                    throw new Fail("原密码错误");
                u.pwd = p.get("newuserpwd");
                return true;
            }
            case "HwGetUserInfo":
                return userJson(user(p.get("userid")));
            case "HwLogout":
                return true;
            case "GetNotice":
                return page(notices, p);
            case "HwSubmitOrder": {
                User u = user(p.get("userid"));
                Order o = order(p.get("orderid"));
                if (!POOL.equals(o.state))
                    throw new Fail("订单已被抢");
                o.worker = u.id;
                o.state = DOING;
                return true;
            }
            case "JmQueryOrder": {
                Order o = order(p.get("id"));
                if (DOING.equals(o.state))
                    return orderJson(o, "1", "1");
                return DONE.equals(o.state) ? orderJson(o, "3", "2") : orderJson(o, "2", "");
            }
            case "HwQueryOrder": {
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values())
                    if (POOL.equals(o.state))
                        list.add(orderJson(o, "2", ""));
                return page(list, p);
            }
            case "HwCancelOrder": {
                Order o = ownOrder(p);
                o.cancelledBy.add(o.worker);
                o.worker = null;
                o.state = POOL;
                return true;
            }
            case "HwCompleteOrder":
                ownOrder(p).state = DONE;
                return true;
            case "HwOrderList": {
                User u = user(p.get("userid"));
                String clzt = p.get("clzt");
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    boolean mine = u.id.equals(o.worker);
                    if ("1".equals(clzt) && mine && DOING.equals(o.state))
                        list.add(orderJson(o, "1", "1"));
                    else if ("3".equals(clzt) && mine && DONE.equals(o.state))
                        list.add(orderJson(o, "3", "2"));
                    else if ("2".equals(clzt) && o.cancelledBy.contains(u.id))
                        list.add(orderJson(o, "2", "3"));
                }
                return page(list, p);
            }
            case "HwMyJm":
                return page(rows(owners, user(p.get("userid")).id), p);
            case "JmAddressList":
                return rows(addresses, p.get("userid"));
            case "JmAddressAdd":
                return true;
            case "GetDataDic":
                return rows(dictionary, p.get("dicname"));
            case "JmYjfk": {
                String content = p.get("yjfk_content");
                if (content == null || content.trim().isEmpty())
                    throw new Fail("反馈内容不能为空");
                feedback.add(new LinkedHashMap<>(p));
                return true;
            }
            case "HwOnline": {
                User u = user(p.get("userid"));
                u.online = "1".equals(p.get("online"));
                return userJson(u);
            }
            default:
                throw new Fail("未知方法");
        }
    }

    // ---------------------------------------------------------------- model helpers

    private User user(String id) {
        User u = users.get(id);
        if (u == null)
            throw new Fail("用户不存在");
        return u;
    }

    private Order order(String id) {
        Order o = orders.get(id);
        if (o == null)
            throw new Fail("订单不存在");
        return o;
    }

    /** The order orderid when it is in progress for worker userid; a failure otherwise. */
    private Order ownOrder(Map<String, String> p) {
        User u = user(p.get("userid"));
        Order o = order(p.get("orderid"));
        if (!DOING.equals(o.state) || !u.id.equals(o.worker))
            throw new Fail("不是您进行中的订单");
        return o;
    }

    private static Map<String, Object> userJson(User u) {
        return obj("userId", u.id, "userpwd", u.pwd, "online", u.online);
    }

    private static Map<String, Object> orderJson(Order o, String clzt, String status) {
        return obj("order_number", o.number, "order_type", o.type, "order_class", o.clazz, "clzt", clzt,
                "order_status", status, "order_detailed", o.detailed, "sm_time", o.smTime,
                "pro_length", o.length, "pro_width", o.width, "pro_height", o.height, "pic", o.pic,
                "userAddress", address(o.address, o.tel, o.contacts, o.city, o.lat, o.lng));
    }

    /** AddressInfo; latitude/longitude left out when the seed has none. */
    private static Map<String, Object> address(String address, String tel, String contacts, String city,
                                               String lat, String lng) {
        Map<String, Object> m = obj("address", address, "tel", tel, "contacts", contacts, "city", city);
        if (!lat.isEmpty()) {
            m.put("latitude", lat);
            m.put("longitude", lng);
        }
        return m;
    }

    /** The objects of the rows whose key is key. */
    private static List<Object> rows(List<Object[]> table, String key) {
        List<Object> list = new ArrayList<>();
        for (Object[] row : table)
            if (row[0].equals(key))
                list.add(row[1]);
        return list;
    }

    /** Page pageNo (1-based, default 1) of pageSize (default 10) items. */
    private static List<Object> page(List<?> all, Map<String, String> p) {
        int no = p.containsKey("pageNo") ? Integer.parseInt(p.get("pageNo")) : 1;
        int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 10;
        int from = Math.min(Math.max(no - 1, 0) * size, all.size());
        return new ArrayList<Object>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ---------------------------------------------------------------- encoding

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty())
            return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0)
                into.put(decode(pair), "");
            else
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String envelope(int code, String msg, Object data) {
        StringBuilder sb = new StringBuilder();
        json(sb, obj("code", code, "msg", msg, "data", data));
        return sb.toString();
    }

    private static void json(StringBuilder sb, Object v) {
        if (v == null || v instanceof Boolean || v instanceof Number) {
            sb.append(v);
        } else if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                sep = ",";
                str(sb, (String) e.getKey());
                sb.append(':');
                json(sb, e.getValue());
            }
            sb.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof List) {
            String sep = "[";
            for (Object item : (List<?>) v) {
                sb.append(sep);
                sep = ",";
                json(sb, item);
            }
            sb.append(sep.equals("[") ? "[]" : "]");
        } else {
            str(sb, v.toString());
        }
    }

    private static void str(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\')
                sb.append('\\').append(c);
            else if (c == '\n')
                sb.append("\\n");
            else if (c == '\r')
                sb.append("\\r");
            else if (c == '\t')
                sb.append("\\t");
            else if (c < 0x20)
                sb.append(String.format("\\u%04x", (int) c));
            else
                sb.append(c);
        }
        sb.append('"');
    }
}
