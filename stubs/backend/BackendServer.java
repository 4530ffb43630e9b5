/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
 * machine's loopback address, started in-process by the tests and by the start run.
 * POST answers {"IsSuccess":true,"Message":"","Data":<the posted JSON>}; the login path answers the
 * user record that LoginUtil reads, built from the posted account (its online-service address a page
 * on this server), and refuses an empty account or password. GET serves files from the folder that
 * the caller names.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BackendServer {
    /** The path LoginBusiness.phoneLogin posts to. */
    public static final String LOGIN_PATH = "/User/Login/PhoneLogin";

    /** A request the server received: its path and posted JSON. */
    public static class Received {
        public final String path;
        public final JSONObject body;

        Received(String path, JSONObject body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final File filesDir;
    private final BlockingQueue<Received> received = new LinkedBlockingQueue<>();

    /**
     * Starts the server on a free loopback port.
     *
     * @param filesDir the folder GET requests are served from
     */
    public BackendServer(File filesDir) throws IOException {
        this.filesDir = filesDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The server's address, ending in "/", to prefix request paths with. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The next request received, waiting up to five seconds; null if none came. */
    public Received takeRequest() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                received.add(new Received(path, body));
                JSONObject answer = LOGIN_PATH.equals(path) ? login(body) : answer(true, "", body);
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(filesDir, path);
                if (file.isFile() && file.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The login answer: the user record built from the posted account, or a refusal. */
    private JSONObject login(JSONObject body) throws JSONException {
        String account = body.optString("LoginName");
        String password = body.optString("Password");
        if (account.isEmpty() || password.isEmpty()) {
            return answer(false, "账号或密码不能为空", null);
        }
        boolean isAdmin = account.contains("admin");
        JSONObject user = new JSONObject();
        user.put("UserId", "U-" + account);
        user.put("UserLoginName", account);
        user.put("UserName", account);
        user.put("ContactId", "C-" + account);
        user.put("ContactLogo", "");
        user.put("SobId", "S-" + account);
        user.put("BranchId", "B-" + account);
        user.put("BranchName", "总店");
        user.put("PermFlag", isAdmin ? "" : "1");
        user.put("IsAdmin", isAdmin);
        user.put("MenuPerms", new JSONObject());
        user.put("BasePerms", new JSONArray());
        user.put("OnlineServiceUrl", getUrl() + "OnlineService");
        return answer(true, "", user);
    }

    private static JSONObject answer(boolean isSuccess, String message, Object data) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("IsSuccess", isSuccess);
        answer.put("Message", message);
        answer.put("Data", data == null ? JSONObject.NULL : data);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
