/*
 * A stand-in for the e-learning app's REST server, for local runs and tests. It answers every
 * endpoint of the app's NetworkRepository on 127.0.0.1 with the JSON shapes of the app's model
 * classes, keeps its state in memory (loaded fresh from /seed.json for each instance), and serves
 * small placeholder files for the image, media, subtitle and attachment URLs of its data.
 * Run it with: java stub.api.ApiServer [port]  (it prints its base URL).
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ApiServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;

    private ApiServer(HttpServer http, ExecutorService executor, Store store, String baseUrl) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port) with fresh seed data. */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "api-server");
                    thread.setDaemon(true);
                    return thread;
                }
            });
            final ApiServer server = new ApiServer(http, executor, Store.load(baseUrl), baseUrl);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL for Retrofit, with a trailing slash, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The events recorded so far, oldest first, one line each:
     * "loginSuccess CODE", "logVisit CODE LOGTYPE ENTITYTYPE ID", "fcmToken CODE TOKEN", "markRead CODE QNA_ID" and
     * "resetMail CODE EMAIL TEMPORARY_PASSWORD" (the stand-in's mail).
     */
    public List<String> log() {
        synchronized (store) {
            return store.log();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        final ApiServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                server.stop();
            }
        }));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                synchronized (store) {
                    reply = route(exchange);
                }
            } catch (Failure failure) {
                reply = Reply.json(failure.status, Store.common(false, failure.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.json(500, Store.common(false, "stand-in error: " + e));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath);

        byte[] file = store.file(path);
        if (file != null) {
            expect(method, "GET", "HEAD");
            return new Reply(200, Placeholders.contentType(path), file);
        }

        if (path.equals("oauth/token")) {
            expect(method, "POST");
            Map<String, String> form = form(exchange);
            if (!store.clientMatches(header(exchange, "Authorization"))) {
                throw new Failure(401, "Bad client credentials");
            }
            JsonObject token = store.issueToken(form.get("grant_type"), form.get("username"), form.get("password"));
            if (token == null) {
                throw new Failure(401, "Bad credentials");
            }
            return Reply.json(200, token);
        }

        // The two calls the app makes without a token.
        if (path.equals("rest/user/resetPassword")) {
            expect(method, "POST");
            return Reply.json(200, store.resetPassword(jsonObject(exchange)));
        }
        if (path.equals("rest/user/updateFcmToken")) {
            expect(method, "POST");
            Map<String, String> form = form(exchange);
            return Reply.json(200, store.updateFcmToken(form.get("distributorCode"), form.get("fcmToken")));
        }

        if (!path.startsWith("rest/")) {
            throw new Failure(404, "Not found: /" + path);
        }
        Store.User user = store.userForBearer(header(exchange, "Authorization"));
        if (user == null) {
            throw new Failure(401, "Unauthorized");
        }
        String language = header(exchange, "Accept-Language");
        boolean zh = language != null && language.trim().toLowerCase(Locale.ROOT).startsWith("zh");
        String[] wildcards;

        if (match(path, "rest/user/getCategoryCourseListByLang") != null) {
            expect(method, "POST");
            return Reply.json(200, store.categories(user, zh, languages(exchange)));
        }
        if ((wildcards = match(path, "rest/user/getCategoryCourseDetails/*")) != null) {
            expect(method, "POST");
            return found(store.categoryDetails(user, id(wildcards[0]), zh, languages(exchange)));
        }
        if ((wildcards = match(path, "rest/user/getCourseContentList/*")) != null) {
            expect(method, "POST");
            return found(store.courseContents(user, id(wildcards[0]), zh, languages(exchange)));
        }
        if ((wildcards = match(path, "rest/user/getContentDetails/*")) != null) {
            expect(method, "GET");
            return found(store.contentDetails(user, id(wildcards[0]), zh));
        }
        if (match(path, "rest/user/content/search") != null) {
            expect(method, "GET");
            return Reply.json(200, store.search(query(exchange).get("q"), zh));
        }
        if (match(path, "rest/user/submitContentQnA") != null) {
            expect(method, "POST");
            return Reply.json(200, store.submitQuestion(user, jsonObject(exchange)));
        }
        if (match(path, "rest/user/updateContentQnALike") != null) {
            expect(method, "POST");
            return Reply.json(200, store.likeQuestion(jsonObject(exchange)));
        }
        if (match(path, "rest/user/submitRating") != null) {
            expect(method, "POST");
            return Reply.json(200, store.submitRating(user, jsonObject(exchange)));
        }
        if ((wildcards = match(path, "rest/user/startCourse/*")) != null) {
            expect(method, "POST");
            return Reply.json(200, store.startCourse(user, id(wildcards[0])));
        }
        if ((wildcards = match(path, "rest/user/completeContent/*")) != null) {
            expect(method, "POST");
            return Reply.json(200, store.completeContent(user, id(wildcards[0])));
        }
        if ((wildcards = match(path, "rest/user/updateCourseFavorite/*/*")) != null) {
            expect(method, "POST");
            return Reply.json(200, store.updateFavorite(user, id(wildcards[0]), wildcards[1]));
        }
        if (match(path, "rest/user/notification/markread") != null) {
            expect(method, "POST");
            return Reply.json(200, store.markRead(user, form(exchange).get("contentDistributorQnAIdString")));
        }
        if ((wildcards = match(path, "rest/user/notification/*")) != null) {
            expect(method, "GET");
            return Reply.json(200, store.notifications(wildcards[0], zh));
        }
        if (match(path, "rest/user/log/logVisit") != null) {
            expect(method, "POST");
            return Reply.json(200, store.logVisit(user, jsonObject(exchange)));
        }
        if (match(path, "rest/user/log/loginSuccess") != null) {
            expect(method, "POST");
            return Reply.json(200, store.loginSuccess(user));
        }
        if (match(path, "rest/user/info") != null) {
            expect(method, "GET");
            return Reply.json(200, store.userInfo(user));
        }
        if (match(path, "rest/user/updatePassword") != null) {
            expect(method, "POST");
            return Reply.json(200, store.updatePassword(user, jsonObject(exchange)));
        }
        if (match(path, "rest/report/learning_record") != null) {
            expect(method, "GET");
            return Reply.json(200, store.learningRecord(user, zh));
        }
        if (match(path, "rest/report/favorite_course") != null) {
            expect(method, "GET");
            return Reply.json(200, store.favoriteCourses(user, zh));
        }
        if (match(path, "rest/report/content_rating") != null) {
            expect(method, "GET");
            return Reply.json(200, store.ratingRecord(user, zh));
        }
        if (match(path, "rest/report/downline_learning") != null) {
            expect(method, "GET");
            return Reply.json(200, store.downline(user));
        }
        throw new Failure(404, "Not found: /" + path);
    }

    /** The values of the "*" segments when path has the shape of pattern, else null. */
    private static String[] match(String path, String pattern) {
        String[] parts = path.split("/", -1);
        String[] expected = pattern.split("/", -1);
        if (parts.length != expected.length) {
            return null;
        }
        String[] values = new String[parts.length];
        int count = 0;
        for (int i = 0; i < parts.length; i++) {
            if (expected[i].equals("*")) {
                if (parts[i].isEmpty()) {
                    return null;
                }
                values[count++] = parts[i];
            } else if (!expected[i].equals(parts[i])) {
                return null;
            }
        }
        String[] result = new String[count];
        System.arraycopy(values, 0, result, 0, count);
        return result;
    }

    private static void expect(String method, String... allowed) {
        for (String candidate : allowed) {
            if (candidate.equals(method)) {
                return;
            }
        }
        throw new Failure(405, "Method not allowed: " + method);
    }

    private static Reply found(JsonElement body) {
        if (body == null) {
            throw new Failure(404, "Not found");
        }
        return Reply.json(200, body);
    }

    private static long id(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Failure(404, "Not an id: " + text);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static String body(HttpExchange exchange) {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement json(HttpExchange exchange) {
        try {
            return new JsonParser().parse(body(exchange));
        } catch (JsonParseException e) {
            throw new Failure(400, "The body is not JSON");
        }
    }

    private static JsonObject jsonObject(HttpExchange exchange) {
        JsonElement json = json(exchange);
        if (!json.isJsonObject()) {
            throw new Failure(400, "A JSON object is expected");
        }
        return json.getAsJsonObject();
    }

    /** The language codes of a list request: a JSON array of strings such as ["en","zh"]. */
    private static Set<String> languages(HttpExchange exchange) {
        JsonElement json = json(exchange);
        if (!json.isJsonArray()) {
            throw new Failure(400, "A JSON array of language codes is expected");
        }
        Set<String> codes = new HashSet<>();
        for (JsonElement code : (JsonArray) json) {
            if (!code.isJsonPrimitive()) {
                throw new Failure(400, "A JSON array of language codes is expected");
            }
            codes.add(code.getAsString().trim().toLowerCase(Locale.ROOT));
        }
        return codes;
    }

    private static Map<String, String> form(HttpExchange exchange) {
        return pairs(body(exchange));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return pairs(query == null ? "" : query);
    }

    private static Map<String, String> pairs(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(decodeForm(name), decodeForm(value));
        }
        return values;
    }

    private static String decodeForm(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Failure(400, "Bad form encoding");
        }
    }

    /** Percent-decodes a path (a "+" stays a "+" there). */
    private static String decode(String rawPath) {
        return decodeForm(rawPath.replace("+", "%2B"));
    }

    private static final class Reply {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Ends a request with an HTTP status and a {success: false, message} body. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
