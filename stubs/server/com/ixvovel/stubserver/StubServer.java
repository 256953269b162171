// Stand-in for the app's backend server: answers the app's calls on 127.0.0.1 from in-memory data seeded from seed.json.
package com.ixvovel.stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    static final String SEED = "com/ixvovel/stubserver/seed.json";
    final JsonObject db;
    final Map<String, Op> ops = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer mServer;
    int seq = 1000;

    /** Answers a request: null (success, no data), a JsonElement or String (data; an empty list is 902, nothing found), an Integer (status code), a Status or a Raw body. */
    interface Op {
        Object run(Req r);
    }

    /** A reply with a status code other than 200 (and optional data). */
    static final class Status {
        final String code;
        final JsonElement data;

        Status(int code, JsonElement data) {
            this.code = String.valueOf(code);
            this.data = data;
        }
    }

    /** A reply sent as it is, without the envelope. */
    static final class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    private StubServer(int port) throws IOException {
        db = JsonParser.parseString(readSeed()).getAsJsonObject();
        JsonObject f = db.getAsJsonObject("files");
        for (String k : f.keySet()) files.put(k, Base64.getDecoder().decode(f.get(k).getAsString()));
        Ops.install(this);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        mServer.stop(0);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The live state: collections by name (users, articles, comments ...). */
    public JsonObject getData() {
        return db;
    }

    /** A log-in token for the account, as the log-in operations hand out. */
    public String tokenFor(String accountId) {
        String token = "tk" + accountId + "x" + (seq++);
        tokens.put(token, accountId);
        return token;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on http://127.0.0.1:" + s.getPort() + "/");
    }

    private static String readSeed() throws IOException {
        File file = new File("stubs/server/" + SEED);
        if (file.exists()) return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in == null) throw new IOException("seed not found: " + SEED);
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    String url(String name) {
        return "http://127.0.0.1:" + getPort() + "/files/" + name;
    }

    /** Answers one request: files, uploads, the form operations by InterfaceID, and the institute pages and WeChat's OAuth calls by name. */
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring(7));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String token = ex.getRequestHeaders().getFirst("token");
            Object result;
            if (path.endsWith("/uploadfile.html")) {
                result = upload(type, body);
            } else {
                String query = ex.getRequestURI().getRawQuery();
                Req r = new Req(this, form(new String(body, StandardCharsets.UTF_8) + (query == null ? "" : "&" + query)), token);
                String id = r.value("InterfaceID");
                if (path.endsWith("/Interface/index.html")) {
                    Op op = ops.get(id);
                    result = op == null ? new Status(999, null) : op.run(r);
                } else {
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    Op op = ops.get("/" + name);
                    if (op == null) {
                        send(ex, 404, new byte[0], "text/plain");
                        return;
                    }
                    result = op.run(r);
                }
            }
            send(ex, 200, envelope(result).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private String envelope(Object result) {
        if (result instanceof Raw) return ((Raw) result).body.toString();
        if (result instanceof JsonArray && ((JsonArray) result).size() == 0) result = 902;
        if (result instanceof Integer) result = new Status((Integer) result, null);
        JsonObject env = new JsonObject();
        JsonElement data = JsonNull.INSTANCE;
        if (result instanceof Status) {
            env.addProperty("code", ((Status) result).code);
            env.addProperty("message", "失败");
            if (((Status) result).data != null) data = ((Status) result).data;
        } else {
            env.addProperty("code", "200");
            env.addProperty("message", "成功");
            if (result instanceof JsonElement) data = (JsonElement) result;
            else if (result != null) data = new JsonPrimitive(result.toString());
        }
        if (!data.isJsonNull()) env.add("data", data);
        return new GsonBuilder().disableHtmlEscaping().create().toJson(env);
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    /** Stores the file part of a multipart upload; a video answers code 100, an image 200, both with the file's URL. */
    private Object upload(String type, byte[] body) {
        if (type == null || !type.contains("boundary=")) return new Status(999, null);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            int fn = head.indexOf("filename=\"");
            if (fn < 0) continue;
            String name = head.substring(fn + 10, head.indexOf('"', fn + 10));
            name = (seq++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            String content = part.substring(end + 4, part.length() - 2);
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            JsonPrimitive url = new JsonPrimitive(url(name));
            if (head.toLowerCase().contains("content-type: video")) {
                JsonObject o = new JsonObject();
                o.addProperty("code", "100");
                o.addProperty("message", "成功");
                o.add("data", url);
                return new Raw(o);
            }
            return url;
        }
        return new Status(999, null);
    }
}
