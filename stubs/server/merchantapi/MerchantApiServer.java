// Stand-in for the merchant API server that the app talks to, which can't be had here.
// A small HTTP server (JDK com.sun.net.httpserver + Gson) answering the app's /app/*.php?act=... calls.
// Its state lives in memory, loaded from a seed JSON file; every answer is worked out from that state
// and the request (codes, passwords, accounts, shops, filters, paging, quotes, unread notices): no fixed answers.
package merchantapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String[] SHOP_FIELDS = {"type_id", "province", "city", "district", "supplier_name",
            "address", "tel", "contacts_phone", "email", "shop_info", "lat"};

    private final File filesDir;
    private final List<Row> regions = new ArrayList<>(), categories = new ArrayList<>(), accounts = new ArrayList<>(),
            shops = new ArrayList<>(), goods = new ArrayList<>(), cases = new ArrayList<>(), orders = new ArrayList<>(),
            appointments = new ArrayList<>(), quotes = new ArrayList<>(), notices = new ArrayList<>(),
            schedules = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new SecureRandom();
    private final AtomicInteger requests = new AtomicInteger();
    private int uploadCount;
    private HttpServer server;
    private ExecutorService executor;

    static final class Row extends LinkedHashMap<String, String> {
        Row() {
        }

        Row(Map<String, String> m) {
            super(m);
        }

        String g(String k) {
            String v = get(k);
            return v == null ? "" : v;
        }

        Row with(String k, String v) {
            put(k, v == null ? "" : v);
            return this;
        }
    }

    static final class ApiError extends RuntimeException {
        ApiError(String msg) {
            super(msg);
        }
    }

    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String base;

        String opt(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String req(String k) {
            String v = opt(k);
            if (v.trim().isEmpty()) throw new ApiError("参数不完整");
            return v.trim();
        }
    }

    public MerchantApiServer(File seed) throws IOException {
        filesDir = new File(seed.getAbsoluteFile().getParentFile(), "files");
        JsonObject root;
        try (Reader r = new InputStreamReader(new FileInputStream(seed), UTF8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement pe : root.getAsJsonArray("regions")) {
            JsonObject po = pe.getAsJsonObject();
            Row prov = row(po).with("level", "1").with("parent", "0");
            regions.add(prov);
            for (JsonElement ce : po.getAsJsonArray("cities")) {
                JsonObject co = ce.getAsJsonObject();
                Row city = row(co).with("level", "2").with("parent", prov.g("region_id"));
                regions.add(city);
                for (JsonElement de : co.getAsJsonArray("districts"))
                    regions.add(row(de.getAsJsonObject()).with("level", "3").with("parent", city.g("region_id")));
            }
        }
        load(root, "categories", categories);
        load(root, "accounts", accounts);
        load(root, "shops", shops);
        load(root, "goods", goods);
        load(root, "cases", cases);
        load(root, "orders", orders);
        load(root, "appointments", appointments);
        load(root, "quotes", quotes);
        load(root, "notices", notices);
        load(root, "schedules", schedules);
    }

    private static Row row(JsonObject o) {
        Row r = new Row();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonPrimitive()) r.put(e.getKey(), e.getValue().getAsString());
        return r;
    }

    private static void load(JsonObject root, String name, List<Row> into) {
        JsonArray a = root.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) into.add(row(e.getAsJsonObject()));
    }

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public int requests() {
        return requests.get();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            if (path.startsWith("/app/")) {
                byte[] body = readAll(ex.getRequestBody());
                Object answer;
                try {
                    Req r = new Req();
                    r.base = "http://" + host;
                    parseForm(ex.getRequestURI().getRawQuery(), r.p);
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) parseMultipart(ct, body, r);
                    else parseForm(new String(body, UTF8), r.p);
                    answer = api(path.substring(5), r);
                } catch (ApiError e) {
                    answer = error(e.getMessage());
                }
                requests.incrementAndGet();
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF8));
            } else if (path.startsWith("/files/")) {
                byte[] b = file(path.substring(7));
                if (b == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF8));
                else send(ex, 200, path.endsWith(".png") ? "image/png" : path.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", b);
            } else if (path.startsWith("/news/") || path.startsWith("/goods/")) {
                String page = page(path);
                if (page == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF8));
                else send(ex, 200, "text/html; charset=utf-8", page.getBytes(UTF8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private synchronized byte[] file(String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) return null;
        if (uploads.containsKey(name)) return uploads.get(name);
        File f = new File(filesDir, name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private synchronized String page(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/news/")) {
            Row n = find(notices, "id", id);
            if (n == null || !n.g("kind").equals("4")) return null;
            return html(n.g("title"), "<p>" + esc(n.g("time")) + "</p><p>" + esc(n.g("content")) + "</p>");
        }
        Row g = find(goods, "goods_id", id);
        if (g == null) return null;
        return html(g.g("goods_name"), "<p>" + esc(g.g("goods_brief")) + "</p><p>¥" + esc(g.g("shop_price")) + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError("参数错误");
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");

    private static void parseMultipart(String contentType, byte[] body, Req r) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) throw new ApiError("参数错误");
        byte[] delim = ("--" + (m.group(1) != null ? m.group(1) : m.group(2))).getBytes(UTF8);
        byte[] blank = "\r\n\r\n".getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start < body.length && body[start] == '\r') start++;
            if (start < body.length && body[start] == '\n') start++;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next >= start + 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            int sep = indexOf(body, blank, start);
            if (sep >= 0 && sep + 4 <= end) {
                String name = null, fileName = null;
                for (String line : new String(body, start, sep - start, UTF8).split("\r\n")) {
                    if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                }
                byte[] content = Arrays.copyOfRange(body, sep + 4, end);
                if (name != null && fileName != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fileName);
                } else if (name != null) {
                    r.p.put(name, new String(content, UTF8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- API ----

    private static Map<String, Object> ok(Object info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "");
        m.put("info", info);
        return m;
    }

    private static Map<String, Object> error(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        return m;
    }

    private synchronized Object api(String script, Req r) {
        switch (script + "?" + r.opt("act")) {
            case "city.php?getarea": return ok(area(r));
            case "merchant.php?gencode": return ok(gencode(r));
            case "merchant.php?doreg": return ok(register(r));
            case "merchant.php?login": return ok(login(r));
            case "merchant.php?service": return ok(categories(r));
            case "merchant.php?apply": return ok(apply(r));
            case "merchant.php?info": return ok(shopInfo(r));
            case "merchant.php?editinfo": return ok(editShop(r));
            case "merchant.php?goods": return ok(goodsList(r));
            case "merchant.php?anli": return ok(caseList(r));
            case "merchant_order.php?list": return ok(orderList(r));
            case "my.php?order_info": return ok(orderInfo(r));
            case "merchant_notice.php?index": return noticeIndex(r);
            case "merchant_notice.php?list": return ok(noticeList(r));
            case "merchant_appoint.php?index": return ok(appointList(r));
            case "merchant_appoint.php?wedding_info": return ok(weddingInfo(r));
            case "merchant_appoint.php?isappoint": return ok(new Row().with("status", quoteOf(appointment(r.req("appoint_id")), r.req("supplier_id")) == null ? "0" : "1"));
            case "merchant_appoint.php?add": return ok(addQuote(r));
            case "merchant_appoint.php?schedule": return ok(schedule(r));
            default: throw new ApiError("接口不存在");
        }
    }

    private Object area(Req r) {
        String type = r.req("type");
        if (!type.matches("[123]")) throw new ApiError("参数错误");
        String parent = type.equals("1") ? "0" : r.req("parent");
        List<Row> out = new ArrayList<>();
        for (Row g : regions)
            if (g.g("level").equals(type) && g.g("parent").equals(parent)) out.add(pick(g, "region_id", "region_name"));
        return out;
    }

    private Object gencode(Req r) {
        String phone = r.opt("phone").trim();
        if (!phone.matches("\\d{11}")) throw new ApiError("请输入正确的手机号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private Object register(Req r) {
        String phone = r.req("phone"), pwd = r.req("pwd"), repwd = r.req("repwd"), code = r.req("code");
        if (!code.equals(codes.get(phone))) throw new ApiError("验证码错误");
        if (!pwd.equals(repwd)) throw new ApiError("两次密码不一致");
        if (find(accounts, "phone", phone) != null) throw new ApiError("手机号已注册");
        accounts.add(new Row().with("supplier_user_id", nextId(accounts, "supplier_user_id")).with("phone", phone)
                .with("password", pwd).with("supplier_id", "").with("supplier_last_check", ""));
        codes.remove(phone);
        return new Row().with("user_name", phone).with("supplier_id", "");
    }

    private Object login(Req r) {
        String phone = r.req("phone"), pwd = r.req("pwd");
        Row a = find(accounts, "phone", phone);
        if (a == null || !a.g("password").equals(pwd)) throw new ApiError("手机号或密码错误");
        Row s = find(shops, "supplier_id", a.g("supplier_id"));
        return new Row().with("supplier_id", a.g("supplier_id")).with("supplier_user_id", a.g("supplier_user_id"))
                .with("supplier_name", s == null ? "" : s.g("supplier_name"))
                .with("status", s == null ? "" : s.g("status")).with("attestation", s == null ? "" : s.g("attestation"))
                .with("supplier_last_check", a.g("supplier_last_check"));
    }

    private Object categories(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : categories) out.add(pick(c, "id", "name").with("img", url(r, c.g("img"))));
        return out;
    }

    private Object apply(Req r) {
        Row a = find(accounts, "supplier_user_id", r.req("supplier_user_id"));
        if (a == null) throw new ApiError("账号不存在");
        if (!a.g("supplier_id").isEmpty()) throw new ApiError("该账号已有店铺");
        for (String k : new String[]{"supplier_name", "province", "city", "type_id", "address", "tel", "contacts_phone"}) r.req(k);
        if (!r.files.containsKey("shop_logo") || !r.files.containsKey("banner")) throw new ApiError("请上传店铺标志和横幅");
        Row s = new Row().with("supplier_id", nextId(shops, "supplier_id")).with("user_id", a.g("supplier_user_id"))
                .with("district", "").with("email", "").with("shop_info", "").with("lat", "").with("lon", "")
                .with("status", "1").with("attestation", "0");
        change(s, r);
        shops.add(s);
        a.put("supplier_id", s.g("supplier_id"));
        return new Row().with("supplier_id", s.g("supplier_id"));
    }

    private Object editShop(Req r) {
        Row s = shop(r.req("supplier_id"));
        if (!s.g("user_id").equals(r.req("supplier_user_id"))) throw new ApiError("无权修改该店铺");
        change(s, r);
        return "修改成功";
    }

    private void change(Row shop, Req r) {
        Row s = new Row(shop);
        for (String k : SHOP_FIELDS) if (r.p.containsKey(k)) s.put(k, r.opt(k).trim());
        if (r.p.containsKey("long")) s.put("lon", r.opt("long").trim());
        if (s.g("supplier_name").isEmpty()) throw new ApiError("请填写店铺名称");
        if (find(categories, "id", s.g("type_id")) == null) throw new ApiError("店铺分类不正确");
        Row city = region(s.g("city"), "2", s.g("province"));
        if (region(s.g("province"), "1", "0") == null || city == null) throw new ApiError("所在地区不正确");
        boolean hasDistricts = false;
        for (Row g : regions) hasDistricts |= g.g("level").equals("3") && g.g("parent").equals(city.g("region_id"));
        if (s.g("district").isEmpty() ? hasDistricts : region(s.g("district"), "3", city.g("region_id")) == null)
            throw new ApiError("所在地区不正确");
        for (String k : new String[]{"shop_logo", "banner"}) {
            if (!r.files.containsKey(k)) continue;
            String fn = r.fileNames.get(k), ext = fn.lastIndexOf('.') > 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".png";
            String name = "upload" + (++uploadCount) + "_" + s.g("supplier_id") + "_" + k + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".png");
            uploads.put(name, r.files.get(k));
            s.put(k, name);
        }
        shop.putAll(s);
    }

    private Object shopInfo(Req r) {
        Row s = shop(r.req("supplier_id"));
        Row c = find(categories, "id", s.g("type_id"));
        return pick(s, "supplier_id", "supplier_name", "user_id", "type_id", "contacts_phone", "province", "city",
                "district", "address", "tel").with("shop_logo", url(r, s.g("shop_logo"))).with("lat", s.g("lat"))
                .with("lon", s.g("lon")).with("email", s.g("email")).with("shop_info", s.g("shop_info"))
                .with("banner", url(r, s.g("banner"))).with("cat_name", c == null ? "" : c.g("name"))
                .with("province_name", regionName(s.g("province"))).with("city_name", regionName(s.g("city")))
                .with("district_name", regionName(s.g("district")));
    }

    private Object goodsList(Req r) {
        String sale = r.opt("sale").trim();
        List<Row> out = new ArrayList<>();
        for (Row g : goods) {
            if (!ofSupplier(g, r)) continue;
            if (sale.equals("1") && !g.g("is_on_sale").equals("1") || sale.equals("-1") && !g.g("is_on_sale").equals("0")) continue;
            out.add(pick(g, "goods_id", "goods_name", "goods_brief", "goods_number").with("good_img", url(r, g.g("img")))
                    .with("shop_price", g.g("shop_price")));
        }
        return paged(out, r);
    }

    private Object caseList(Req r) {
        List<Row> out = new ArrayList<>();
        for (Row c : cases)
            if (ofSupplier(c, r)) out.add(pick(c, "id").with("img", url(r, c.g("img"))).with("name", c.g("name")).with("des", c.g("des")));
        return paged(out, r);
    }

    private Object orderList(Req r) {
        String status = r.opt("status").trim();
        List<Row> found = new ArrayList<>();
        for (Row o : orders) {
            if (!ofSupplier(o, r)) continue;
            boolean cancelled = o.g("order_status").equals("2") || o.g("order_status").equals("3");
            if (status.equals("1") && (!o.g("pay_status").equals("0") || cancelled)) continue;
            if (status.equals("2") && !o.g("order_status").equals("4")) continue;
            found.add(o);
        }
        newestFirst(found, "add_time");
        List<Row> out = new ArrayList<>();
        for (Row o : paged(found, r)) {
            Row g = find(goods, "goods_id", o.g("goods_id"));
            out.add(pick(o, "order_id", "order_sn", "order_amount", "add_time").with("good_name", g == null ? "" : g.g("goods_name")));
        }
        return out;
    }

    private Object orderInfo(Req r) {
        Row o = find(orders, "order_id", r.req("order_id"));
        if (o == null || !o.g("supplier_id").equals(r.req("uid"))) throw new ApiError("订单不存在");
        Row g = find(goods, "goods_id", o.g("goods_id"));
        Row s = find(shops, "supplier_id", o.g("supplier_id"));
        double price = num(o.g("goods_price")), count = num(o.g("goods_number"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("order", pick(o, "order_id", "order_sn", "order_status", "pay_status", "shipping_status", "pay_name",
                "user_id", "username", "province").with("province_name", regionName(o.g("province")))
                .with("city", o.g("city")).with("city_name", regionName(o.g("city")))
                .with("district", o.g("district")).with("district_name", regionName(o.g("district")))
                .with("address", o.g("address")).with("mobile", o.g("mobile")).with("email", o.g("email")));
        info.put("goods", pick(o, "market_price", "goods_price", "goods_number")
                .with("subtotal", String.format(Locale.ROOT, "%.2f", price * count))
                .with("goods_name", g == null ? "" : g.g("goods_name"))
                .with("url", g == null ? "" : r.base + "/goods/" + g.g("goods_id"))
                .with("image", g == null ? "" : url(r, g.g("img"))));
        info.put("shop_info", s == null ? new Row() : pick(s, "supplier_id", "supplier_name", "contacts_phone"));
        info.put("pay_info", new Row().with("order_id", o.g("order_id")).with("order_sn_id", o.g("order_sn"))
                .with("order_amount", o.g("order_amount")).with("notify", r.base + "/app/pay.php?act=notify&order_sn=" + o.g("order_sn")));
        return info;
    }

    private Object noticeIndex(Req r) {
        String supplier = r.req("supplier_id");
        List<Row> mine = new ArrayList<>();
        boolean unread = false;
        for (Row n : notices)
            if (n.g("supplier_id").equals(supplier)) {
                mine.add(n);
                unread |= n.g("is_read").equals("0");
            }
        newestFirst(mine, "time");
        Row last = mine.isEmpty() ? new Row() : mine.get(0);
        Map<String, Object> m = ok(null);
        m.remove("info");
        m.put("unread", unread ? "1" : "0");
        m.put("dialog_id", last.g("id"));
        m.put("last_message", last.g("content"));
        m.put("time", last.g("time"));
        m.put("param", last.g("kind"));
        return m;
    }

    private Object noticeList(Req r) {
        String supplier = r.req("supplier_id"), kind = r.req("param");
        if (!kind.matches("[456]")) throw new ApiError("参数错误");
        List<Row> found = new ArrayList<>();
        for (Row n : notices) if (n.g("supplier_id").equals(supplier) && n.g("kind").equals(kind)) found.add(n);
        newestFirst(found, "time");
        List<Row> out = new ArrayList<>();
        for (Row n : paged(found, r)) {
            Row item = kind.equals("4") ? new Row().with("news_id", n.g("id")) : new Row();
            item.with("title", n.g("title")).with("content", n.g("content"));
            if (kind.equals("4")) item.with("url", r.base + "/news/" + n.g("id"));
            item.with("is_read", n.g("is_read"));
            if (!kind.equals("4")) item.with("wedding_userid", n.g("wedding_userid"));
            if (kind.equals("6")) item.with("offer_id", n.g("offer_id"));
            out.add(item);
            n.put("is_read", "1");
        }
        return out;
    }

    private Object appointList(Req r) {
        String supplier = r.req("supplier_id"), status = r.req("status");
        if (!status.equals("1") && !status.equals("2")) throw new ApiError("参数错误");
        List<Row> out = new ArrayList<>();
        for (Row a : appointments) {
            if ((quoteOf(a, supplier) != null) != status.equals("2")) continue;
            int shopNum = 0;
            for (Row q : quotes) if (q.g("appoint_id").equals(a.g("id"))) shopNum++;
            out.add(pick(a, "id", "wedding_id").with("wedding_name", a.g("subject")).with("site", a.g("site"))
                    .with("shop_num", String.valueOf(shopNum)).with("wedding_date", a.g("wedding_date")));
        }
        return paged(out, r);
    }

    private Object weddingInfo(Req r) {
        String supplier = r.req("supplier_id");
        Row a = appointment(r.req("wedding_userid"));
        Row q = quoteOf(a, supplier);
        Row g = q == null ? null : find(goods, "goods_id", q.g("goods_id"));
        return new Row().with("goods_id", q == null ? "" : q.g("goods_id")).with("subject", a.g("subject"))
                .with("shop_price", g == null ? "" : g.g("shop_price")).with("goods_name", g == null ? "" : g.g("goods_name"))
                .with("wedding_date", a.g("wedding_date")).with("site", a.g("site")).with("user_info", a.g("user_info"))
                .with("user_name", a.g("user_name")).with("user_tel", a.g("user_tel")).with("manage_tel", a.g("manage_tel"));
    }

    private Object addQuote(Req r) {
        String supplier = r.req("supplier_id");
        Row a = appointment(r.req("appoint_id"));
        shop(supplier);
        Row g = find(goods, "goods_id", r.req("goods_id"));
        if (g == null || !g.g("supplier_id").equals(supplier)) throw new ApiError("套餐不存在");
        if (quoteOf(a, supplier) != null) throw new ApiError("已报价");
        quotes.add(new Row().with("id", nextId(quotes, "id")).with("appoint_id", a.g("id")).with("supplier_id", supplier)
                .with("goods_id", g.g("goods_id")).with("message", r.opt("supplier_info").trim())
                .with("time", String.format(Locale.ROOT, "%tF %<tT", new java.util.Date())));
        return "报价成功";
    }

    private Object schedule(Req r) {
        String supplier = r.req("supplier_id");
        String[] d = r.req("data").split("-");
        int y, m, day;
        try {
            if (d.length != 3) throw new NumberFormatException();
            y = Integer.parseInt(d[0].trim());
            m = Integer.parseInt(d[1].trim());
            day = Integer.parseInt(d[2].trim());
        } catch (NumberFormatException e) {
            throw new ApiError("日期格式不正确");
        }
        List<Row> out = new ArrayList<>();
        for (Row s : schedules)
            if (s.g("supplier_id").equals(supplier) && num(s.g("year")) == y && num(s.g("month")) == m && num(s.g("day")) == day)
                out.add(pick(s, "id", "supplier_id", "time", "content", "year", "month").with("data", s.g("day"))
                        .with("create_time", s.g("create_time")));
        return out;
    }

    // ---- helpers ----

    private static Row find(List<Row> table, String key, String value) {
        for (Row r : table) if (r.g(key).equals(value)) return r;
        return null;
    }

    private Row shop(String id) {
        Row s = find(shops, "supplier_id", id);
        if (s == null) throw new ApiError("店铺不存在");
        return s;
    }

    private Row appointment(String id) {
        Row a = find(appointments, "id", id);
        if (a == null) throw new ApiError("约单不存在");
        return a;
    }

    private Row quoteOf(Row appointment, String supplier) {
        for (Row q : quotes)
            if (q.g("appoint_id").equals(appointment.g("id")) && q.g("supplier_id").equals(supplier)) return q;
        return null;
    }

    private Row region(String id, String level, String parent) {
        Row g = find(regions, "region_id", id);
        return g != null && g.g("level").equals(level) && g.g("parent").equals(parent) ? g : null;
    }

    private String regionName(String id) {
        Row g = id.isEmpty() ? null : find(regions, "region_id", id);
        return g == null ? "" : g.g("region_name");
    }

    private static boolean ofSupplier(Row row, Req r) {
        String s = r.opt("supplier_id").trim();
        return s.isEmpty() || row.g("supplier_id").equals(s);
    }

    private static Row pick(Row from, String... keys) {
        Row r = new Row();
        for (String k : keys) r.with(k, from.g(k));
        return r;
    }

    private static String url(Req r, String name) {
        return name.isEmpty() ? "" : r.base + "/files/" + name;
    }

    private static String nextId(List<Row> table, String key) {
        long max = 0;
        for (Row r : table) max = Math.max(max, (long) num(r.g(key)));
        return String.valueOf(max + 1);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void newestFirst(List<Row> rows, String timeKey) {
        Collections.sort(rows, (a, b) -> {
            int c = b.g(timeKey).compareTo(a.g(timeKey));
            return c != 0 ? c : Double.compare(num(b.g("id")), num(a.g("id")));
        });
    }

    private static <T> List<T> paged(List<T> all, Req r) {
        if (r.opt("page").trim().isEmpty() || r.opt("perpage").trim().isEmpty()) return all;
        int page, per;
        try {
            page = Integer.parseInt(r.opt("page").trim());
            per = Integer.parseInt(r.opt("perpage").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误");
        }
        if (page < 1 || per < 1) throw new ApiError("参数错误");
        long from = (long) (page - 1) * per;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + per)));
    }
}
