// Stand-in for the app's HTTP API server (every path of http/ApiManager), which is not part of this
// project. It keeps its state in memory, seeded from seed.json beside it, checks passwords, SMS
// codes and tokens, stores what the app posts and answers from what it stored. Run on its own with
// `mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.uf1688.stub.StubServer
// -Dexec.args=8080`; the app then takes -Dserver.url=http://127.0.0.1:8080/api/v2/.
package com.uf1688.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubServer {
    public static final String API = "/api/v2/";

    /** A request as a route sees it: its form and query parameters and the signed-in staff member. */
    public static final class Call {
        public final Map<String, String> params;
        public final JsonObject staff;
        public final String path;

        Call(Map<String, String> params, JsonObject staff, String path) {
            this.params = params;
            this.staff = staff;
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String companyId() {
            return staff.get("company_id").getAsString();
        }

        public String staffId() {
            return staff.get("id").getAsString();
        }
    }

    /** A refusal: answered as the envelope's code and msg. */
    public static final class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this(400, msg);
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private String base;

    /** The seeded tables by name (companies, staff, ...), each a list of JSON objects. */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private long nextId = 1000;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;

    public StubServer() {
        SignInRoutes.register(this);
        WorkRoutes.register(this);
        MessageRoutes.register(this);
        ContactRoutes.register(this);
        FinanceRoutes.register(this);
        DiaryRoutes.register(this);
        DistributionRoutes.register(this);
        reset();
    }

    /** Routes that need the header token of a signed-in staff member. */
    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Routes that anyone may call. */
    void openRoute(String method, String path, Route route) {
        openRoutes.put(method + " " + path, route);
    }

    /** Back to the seed state: tables, no tokens, no SMS codes. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(dated(row.getAsJsonObject()));
                }
                tables.put(table.getKey(), rows);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /**
     * Seed rows give their dates relative to today (months_ago, days_ago with an hour for to-dos);
     * they are stored with the year and month, the yyyy-MM-dd day and the times that makes of today.
     */
    private static JsonObject dated(JsonObject row) {
        java.time.LocalDate today = java.time.LocalDate.now();
        if (row.has("months_ago")) {
            java.time.LocalDate date = today.minusMonths(row.remove("months_ago").getAsLong());
            row.addProperty("year", date.getYear());
            if (!row.has("month")) row.addProperty("month", date.getMonthValue());
        }
        if (row.has("days_ago")) {
            java.time.LocalDate date = today.minusDays(row.remove("days_ago").getAsLong());
            row.addProperty("day", date.toString());
            if (row.has("hour")) {
                row.addProperty("create_time", DiaryRoutes.epoch(date, row.remove("hour").getAsInt()));
                if (row.get("state").getAsInt() == 2) row.addProperty("action_time", row.get("create_time").getAsLong() + 3600);
            }
        }
        return row;
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table)) {
            if (test.test(row)) return row;
        }
        return null;
    }

    public synchronized List<JsonObject> findAll(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) found.add(row);
        }
        return found;
    }

    public JsonObject byId(String table, String id) {
        return find(table, row -> id.equals(str(row, "id")));
    }

    public static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** A new token that signs the given staff member in. */
    public synchronized String issueToken(String staffId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, staffId);
        return token;
    }

    /** The app's LoginInfo for a staff member, signed in with a new token. */
    public synchronized JsonObject signIn(String staffId) {
        return SignInRoutes.loginInfo(this, byId("staff", staffId), issueToken(staffId));
    }

    public synchronized JsonObject staffByToken(String token) {
        String staffId = tokens.get(token);
        return staffId == null ? null : byId("staff", staffId);
    }

    /** A fresh random six-digit code for this mobile and purpose, replacing any earlier one. */
    public synchronized String sendSmsCode(String mobile, String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile + "|" + target, code);
        return code;
    }

    /** The code last sent to this mobile for this purpose, as the phone would show it. */
    public synchronized String smsCode(String mobile, String target) {
        return smsCodes.get(mobile + "|" + target);
    }

    public synchronized void checkSmsCode(String mobile, String target, String code, boolean consume) {
        String sent = smsCodes.get(mobile + "|" + target);
        if (sent == null || !sent.equals(code)) throw new Refusal("验证码错误");
        if (consume) smsCodes.remove(mobile + "|" + target);
    }

    /** An address on this server, for links and images it hands out. */
    public String url(String path) {
        return base + path;
    }

    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return this;
    }

    /** The base URL the app takes as server.url. */
    public String apiUrl() {
        return base + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** True when no request has run for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answerExchange(exchange);
        } finally {
            lastAnswered = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answerExchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        int code = 200;
        String msg = "success";
        try {
            if (!path.startsWith(API)) {
                serveFile(exchange, path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            answer = answer(exchange.getRequestMethod(), path.substring(API.length()), params,
                    exchange.getRequestHeaders().getFirst("token"));
        } catch (Refusal refusal) {
            answer = null;
            code = refusal.code;
            msg = refusal.getMessage();
        } catch (RuntimeException e) {
            answer = null;
            code = 500;
            msg = "服务器错误：" + e;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", withAddresses(new Gson().toJsonTree(answer)));
        send(exchange, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Object answer(String method, String path, Map<String, String> params, String token) {
        Route open = openRoutes.get(method + " " + path);
        if (open != null) return open.handle(new Call(params, null, path));
        Route route = routes.get(method + " " + path);
        if (route == null) route = routes.get(method + " " + path.replaceAll("/[^/]+$", "/{id}"));
        if (route == null) throw new Refusal(404, "没有这个接口：" + path);
        JsonObject staff = token == null ? null : staffByToken(token);
        if (staff == null) throw new Refusal(401, "登录已失效，请重新登录");
        return route.handle(new Call(params, staff, path));
    }

    /** A copy in which the server's own paths ("/images/...") become full addresses. */
    private JsonElement withAddresses(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/images/")) {
            return new com.google.gson.JsonPrimitive(url(element.getAsString()));
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) copy.add(withAddresses(item));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                copy.add(field.getKey(), withAddresses(field.getValue()));
            }
            return copy;
        }
        return element;
    }

    /** Files the server hands out: any path ending in .png is a small picture. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        if (!path.endsWith(".png")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Png.solid(64, path.hashCode() | 0xFF000000));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A page of rows as the app's PageList: total and row, pages counted from 1. */
    public static JsonObject page(List<JsonObject> rows, Call call) {
        int page = Math.max(1, call.getInt("page", 1));
        int size = Math.max(1, call.getInt("pageSize", 20));
        JsonArray row = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            row.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("row", row);
        return result;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.apiUrl());
    }
}
