/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project. It serves the paths of config/ApiServer.java that the app calls, in the
 * envelope {"code":1,"msg":"…","data":…} (code 0 + a Chinese msg on failure), and does the real work on
 * an in-memory store freshly seeded from stubs/seed.json for each instance. The token arrives in the
 * header "token"; uploads are kept in memory and served back at GET /uploads/<name>.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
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
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StandInServer {

    /** One endpoint: reads the request, works on the store, returns the envelope's data (null = JSON null). */
    interface Api {
        JsonElement run(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    /** "http://127.0.0.1:<port>", the host root the app's BaseContent.baseUrl points at. */
    final String base;
    final Store db;
    final SecureRandom random = new SecureRandom();
    private final Map<String, Api> routes = new HashMap<>();
    /** token → user id */
    final Map<String, String> tokens = new HashMap<>();
    /** mobile + "|" + event → the last code sent for that event */
    final Map<String, String> smsCodes = new HashMap<>();
    /** mobile → the last code sent, whatever the event */
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        // Files named by the seed are plain generated placeholders, served like uploads.
        Matcher m = Pattern.compile("\\{base\\}/uploads/([\\w.-]+)").matcher(seed);
        while (m.find()) putFile(m.group(1), m.group(1).endsWith(".mp4") ? new byte[0]
                : m.group(1).endsWith(".apk") ? apk(m.group(1)) : png(m.group(1).hashCode()));
        db = new Store(new JsonParser().parse(seed.replace("{base}", base)).getAsJsonObject());
        AccountApi.register(this);
        CommunityApi.register(this);
        ShopApi.register(this);
        ServiceApi.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    // ------------------------------------------------------------------ Java API for tests and main

    /** Starts a server on loopback; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>" (no trailing slash), for BaseContent.baseUrl. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (any event), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Logs the user with this mobile in, as /api/user/login would, and returns the token (null if unknown). */
    public synchronized String tokenFor(String mobile) {
        JsonObject u = db.findBy("users", "mobile", mobile);
        return u == null ? null : login(u).getAsJsonObject("userinfo").get("token").getAsString();
    }

    /** The live store (read it inside synchronized (server) when requests may run). */
    public synchronized JsonObject store() {
        return db.root;
    }

    /**
     * What the payment provider's notification would do: marks a WAITPAY order paid.
     * orderType "1" = recharge order (credits the wallet), "2" = goods order (PAYED, sales, commission).
     */
    public synchronized void markPaid(String orderType, String orderId) {
        JsonObject o = db.find("1".equals(orderType) ? "recharges" : "orders", orderId);
        if (o == null || !"WAITPAY".equals(Store.str(o, "status"))) {
            throw new IllegalStateException("no unpaid order " + orderType + "/" + orderId);
        }
        ShopApi.paid(this, orderType, o);
    }

    /** What the back office would do: sets the status of a record (e.g. service_orders → UNCOMMIT, station_applications → ACCEPTED). */
    public synchronized void setStatus(String collection, String id, String status) {
        JsonObject o = db.find(collection, id);
        if (o == null) throw new IllegalArgumentException("no " + collection + "/" + id);
        o.addProperty("status", status);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(Integer.getInteger("standin.port", 8090));
        System.out.println("stand-in server on " + s.base);
    }

    // ------------------------------------------------------------------ shared work

    void on(String method, String path, Api api) {
        routes.put(method + " " + path, api);
    }

    /** Issues a token for the user, in the shape LoginResponse reads. */
    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Store.str(u, "id"));
        long expire = System.currentTimeMillis() / 1000 + 30L * 24 * 3600;
        return Store.obj("userinfo", Store.obj("token", token, "user_id", Store.str(u, "id"),
                "expiretime", expire, "nickname", Store.str(u, "nickname"), "mobile", Store.str(u, "mobile"),
                "avatar", Store.str(u, "avatar")));
    }

    void sms(String mobile, String event, String code) {
        smsCodes.put(mobile + "|" + event, code);
        lastSms.put(mobile, code);
    }

    /** Keeps an uploaded file; returns the stored upload record {id, name, url}. */
    JsonObject saveUpload(Part p, String uid) {
        String id = db.nextId("uploads");
        String fn = p.filename == null ? "" : p.filename;
        String ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = p.type != null && p.type.startsWith("video") ? ".mp4" : ".jpg";
        String name = "u" + id + ext;
        putFile(name, p.data);
        return db.add("uploads", Store.obj("id", id, "name", name, "url", url(name), "original", fn, "user_id", uid));
    }

    /** The URL of a PNG of the text's QR code (e.g. an invite number), rendered with zxing on first use. */
    String qrCode(String text) throws WriterException {
        String name = "qr_" + text + ".png";
        if (!files.containsKey(name)) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            putFile(name, png(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0 : 0xffffff));
        }
        return url(name);
    }

    private String url(String name) {
        return base + "/uploads/" + name;
    }

    private void putFile(String name, byte[] data) {
        files.put(name, data);
        String n = name.toLowerCase();
        fileTypes.put(name, n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream");
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath().trim();   // "/api/user/register " arrives trimmed anyway
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("GET") && path.startsWith("/uploads/")) {
                String name = path.substring("/uploads/".length());
                byte[] data;
                String type;
                synchronized (this) {
                    data = files.get(name);
                    type = fileTypes.get(name);
                }
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, data);
                return;
            }
            Req r = new Req(method, path);
            r.q.putAll(parseForm(ex.getRequestURI().getRawQuery()));
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
                for (Part p : parseMultipart(body, ct)) {
                    if (p.filename == null) r.q.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                    else r.parts.add(p);
                }
            } else if (body.length > 0) {
                r.q.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            r.token = ex.getRequestHeaders().getFirst("token");
            JsonObject env = new JsonObject();
            synchronized (this) {
                if (r.token != null && tokens.containsKey(r.token)) r.user = db.find("users", tokens.get(r.token));
                Api api = routes.get(method + " " + path);
                try {
                    if (api == null) throw new Fail("接口不存在");
                    JsonElement data = api.run(r);
                    env.addProperty("code", 1);
                    env.addProperty("msg", r.msg);
                    env.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (Fail f) {
                    env.addProperty("code", 0);
                    env.addProperty("msg", f.getMessage());
                    env.add("data", JsonNull.INSTANCE);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"code\":0,\"msg\":\"服务器错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded (also the query string). */
    static Map<String, String> parseForm(String s) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    static List<Part> parseMultipart(byte[] body, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        List<Part> out = new ArrayList<>();
        if (!bm.find()) return out;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));   // minus CRLF
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (low.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String attr(String line, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain 64×64 one-colour PNG (placeholder picture). */
    static byte[] png(int seed) {
        int rgb = (0x60 + (seed & 0x7f)) << 16 | (0x60 + ((seed >> 8) & 0x7f)) << 8 | (0x60 + ((seed >> 16) & 0x7f));
        return png(64, 64, (x, y) -> rgb);
    }

    /** A w×h RGB PNG whose pixel (x, y) has the colour 0xRRGGBB that the function gives. */
    static byte[] png(int w, int h, IntBinaryOperator pixel) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = pixel.applyAsInt(x, y);
                        z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stand-in apk (the app's package can't be built here): a zip holding one note that names it. */
    static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("standin.txt"));
            zip.write(("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
