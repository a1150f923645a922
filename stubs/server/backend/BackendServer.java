/*
 * Stand-in for the app's backend server, which cannot be had here: a small working replacement on
 * this machine that keeps its state in memory, seeded from seed.json beside it, and answers the
 * calls that the screens make by the last part of their path.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private static final String PATH = "/llsjmgr/public/index/appdata/";
    private static final Gson GSON = new Gson();

    private final JsonObject seed;
    private final HttpServer server;
    /** Each phone's markets with their instruments, copied from the seed on first use. */
    public final Map<String, JsonArray> hands = new HashMap<>();
    /** Each account's four risk rules, copied from the seed on first use. */
    public final Map<String, JsonArray> risks = new HashMap<>();
    public final JsonArray feedback = new JsonArray();

    /** Listens on 127.0.0.1 at the port that the tests send every HTTP request to. */
    public BackendServer(int port) throws IOException {
        seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/backend/seed.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = GSON.fromJson(reader, JsonObject.class);
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()),
                    request == null ? new JsonObject() : request);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    /** The answer to a call, or null for a call that the server does not have. */
    private JsonObject answer(String call, JsonObject request) {
        JsonObject result = new JsonObject();
        switch (call) {
            case "getHandNum":
                result.add("data", hands(text(request, "phone")));
                return reply(0, "ok", result);
            case "setHandNum": {
                JsonObject wanted = request.getAsJsonObject("instrument");
                int sum = wanted.get("sum").getAsInt();
                for (JsonElement market : hands(text(request, "phone"))) {
                    for (JsonElement element : market.getAsJsonObject().getAsJsonArray("instruments")) {
                        JsonObject instrument = element.getAsJsonObject();
                        if (sameInstrument(instrument, wanted) && sum >= 1 && sum <= 9999) {
                            instrument.addProperty("sum", sum);
                            return reply(0, "ok", null);
                        }
                    }
                }
                return reply(1, "no such instrument or count", null);
            }
            case "getRiskManage":
                result.add("risk", risks.computeIfAbsent(text(request, "accountId"),
                        id -> seed.getAsJsonArray("risk").deepCopy()));
                return reply(0, "ok", result);
            case "setRiskManage":
                risks.put(text(request, "accountId"), request.getAsJsonArray("risk"));
                return reply(0, "风控设置成功", null);
            case "getApkVersion":
                for (JsonElement version : seed.getAsJsonArray("versions")) {
                    if (version.getAsJsonObject().get("code").equals(request.get("versionCode"))) {
                        return reply(0, "ok", version);
                    }
                }
                return reply(1, "no such version", null);
            case "getLastApkVersion": {
                JsonElement newest = null;
                for (JsonElement version : seed.getAsJsonArray("versions")) {
                    if (newest == null || code(version) > code(newest)) {
                        newest = version;
                    }
                }
                return reply(0, "ok", newest);
            }
            case "postCustomerFeedback":
                if (text(request, "feedback").isEmpty()) {
                    return reply(0, "feedback is empty", null);
                }
                feedback.add(request);
                return reply(1, "ok", null);
            default:
                return null;
        }
    }

    private JsonArray hands(String phone) {
        return hands.computeIfAbsent(phone, p -> seed.getAsJsonArray("markets").deepCopy());
    }

    private static boolean sameInstrument(JsonObject held, JsonObject wanted) {
        for (String key : new String[]{"marketid", "ven", "vcn"}) {
            if (!held.get(key).equals(wanted.get(key))) {
                return false;
            }
        }
        return true;
    }

    private static int code(JsonElement version) {
        return version.getAsJsonObject().get("code").getAsInt();
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) ? request.get(key).getAsString() : "";
    }

    private static JsonObject reply(int code, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("result", result);
        return reply;
    }
}
