/*
 * Stand-in for the app's backend (the real one can't be had): a small HTTP server on this machine
 * with its data in memory, seeded from stubs/server/seed.json. Every API call is a POST of the
 * form fields type and data (JSON) to /<name>.ashx, form-urlencoded or multipart; files sent in a
 * multipart body and the seed images are served back by GET. Verification codes stand in for the
 * SMS gateway: they are printed on the console and kept for codeFor(phone).
 *
 * Start alone: mvn -q compile exec:java -Dexec.mainClass=server.StubServer [-Dexec.args=PORT]
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    static final File HOME = new File("stubs/server");

    private final HttpServer http;
    private final File uploads;
    private final Map<String, Helper> helpers = new HashMap<>();
    final String base;
    Store store;

    /** One endpoint: answers a type with the reply object. */
    interface Helper {
        JsonObject handle(String type, JsonObject data, List<File> files);
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        uploads = Files.createTempDirectory("hsl-uploads").toFile();
        reset();
        helpers.put("/memberhelper.ashx", new MemberHelper(this));
        helpers.put("/recruitmenthelper.ashx", new RecruitmentHelper(this));
        helpers.put("/bannerhelper.ashx", new BannerHelper(this));
        helpers.put("/momenthelper.ashx", new MomentHelper(this));
        helpers.put("/memberrewardhelper.ashx", new MemberRewardHelper(this));
        helpers.put("/refereehelper.ashx", new RefereeHelper(this));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stub server at " + server.getBaseUrl());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return base;
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        String seed = new String(Files.readAllBytes(new File(HOME, "seed.json").toPath()), StandardCharsets.UTF_8);
        store = new Store(new JsonParser().parse(seed.replace("${base}", base)).getAsJsonObject());
    }

    /** The last verification code sent to this phone, as the SMS would show it. */
    public synchronized String codeFor(String phone) {
        return store.codes.get(phone);
    }

    /** The stored rows of a table, for tests to read what the app sent. */
    public synchronized List<JsonObject> table(String name) {
        return store.table(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                File file = path.startsWith("/uploads/") ? new File(uploads, path.substring(9))
                        : new File(HOME, path.substring(1));
                if (!file.isFile() || !file.getCanonicalPath().startsWith(HOME.getCanonicalPath())
                        && !file.getCanonicalPath().startsWith(uploads.getCanonicalPath())) {
                    reply(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                reply(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
                return;
            }
            Helper helper = helpers.get(path);
            if (helper == null) {
                reply(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> fields = new HashMap<>();
            List<File> files = new ArrayList<>();
            readBody(exchange, fields, files);
            String data = fields.get("data");
            JsonObject json = data == null || data.isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
            JsonObject answer;
            synchronized (this) {
                answer = helper.handle(fields.get("type"), json, files);
            }
            if (answer == null) {
                answer = fail("unknown type " + fields.get("type"));
            }
            reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void readBody(HttpExchange exchange, Map<String, String> fields, List<File> files) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!contentType.startsWith("multipart/")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                File file = new File(uploads, System.nanoTime() + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_"));
                Files.write(file.toPath(), content);
                files.add(file);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    /** The URL that serves an uploaded file. */
    String urlOf(File upload) {
        return base + "/uploads/" + upload.getName();
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** {"msg":"success","error":"","data":data}: the answer of most types. */
    static JsonObject ok(JsonElement data) {
        return answer("success", "", data);
    }

    /** {"msg":"","error":error}: a failure of most types. */
    static JsonObject fail(String error) {
        return answer("", error, null);
    }

    /** The types whose callers test msg "" answer success this way... */
    static JsonObject okEmptyMsg(JsonElement data) {
        return answer("", "", data);
    }

    /** ...and failure this way. */
    static JsonObject failEmptyMsg(String error) {
        return answer("fail", error, null);
    }

    private static JsonObject answer(String msg, String error, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", msg);
        answer.addProperty("error", error);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }
}
