// Stand-in for the app's backend (R.string.domain): an HTTPS server on localhost whose users, packets on sale, user packets, credits and subscription status live in memory, loaded from stubs/backend.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** An endpoint's answer for the user of the request's token. */
    private interface Endpoint {
        JSONObject answer(JSONObject user, Map<String, String> form) throws JSONException;
    }

    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    /** The loaded data: "sale" (packets on sale by id), "users" (by token) and "reservations" (by id). */
    public static JSONObject data;
    private static HttpsServer server;

    static {
        ENDPOINTS.put("/mobile/getpackets.php", BackendServer::packets);
        ENDPOINTS.put("/mobile/subscriptions/change-status.php", BackendServer::changeStatus);
        ENDPOINTS.put("/mobile/subscriptions/create.php", BackendServer::create);
        ENDPOINTS.put("/mobile/reservations/cancel.php", (user, form) -> new JSONObject().put("result", data.getJSONObject("reservations").remove(String.valueOf(form.get("reservation"))) == null ? "failed" : "success"));
    }

    /** (Re)loads the data file and serves on the port of the domain, waiting while another process holds it. */
    public static synchronized void start(String domain) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend.json")), StandardCharsets.UTF_8));
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        for (int attempt = 1; server == null; attempt++) {
            try {
                server = HttpsServer.create(new InetSocketAddress("localhost", URI.create(domain).getPort()), 0);
            } catch (BindException e) {
                if (attempt == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        Endpoint endpoint = ENDPOINTS.get(exchange.getRequestURI().getPath());
        int status = 200;
        String body;
        synchronized (BackendServer.class) {
            try {
                JSONObject user = data.getJSONObject("users").optJSONObject(String.valueOf(form.get("token")));
                if (endpoint == null) {
                    status = 404;
                    body = "Not found";
                } else if (user == null) {
                    status = 401;
                    body = "Unknown token";
                } else {
                    body = endpoint.answer(user, form).toString();
                }
            } catch (JSONException e) {
                status = 500;
                body = e.getMessage();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject packets(JSONObject user, Map<String, String> form) throws JSONException {
        JSONObject sale = data.getJSONObject("sale");
        JSONArray owned = user.getJSONArray("packets");
        JSONObject packets = new JSONObject();
        for (int i = 0; i < owned.length(); i++) {
            JSONObject bought = owned.getJSONObject(i);
            JSONObject packet = new JSONObject(sale.getJSONObject(bought.getString("packet")).toString());
            packet.put("id", bought.getInt("packet"));
            for (String key : new String[] {"fromdate", "purcdate", "expires"}) {
                packet.put(key, bought.get(key));
            }
            packets.put(String.valueOf(i), packet);
        }
        JSONObject status = new JSONObject();
        status.put("id", user.getInt("subscription"));
        status.put("user_id", user.getInt("id"));
        status.put("active", user.getBoolean("active"));
        JSONObject answer = new JSONObject();
        answer.put("packets", owned.length() == 0 ? new JSONArray() : packets);
        answer.put("subscription-status", status);
        return answer;
    }

    /** Only a user with a recurring packet can turn its renewal on or off. */
    private static JSONObject changeStatus(JSONObject user, Map<String, String> form) throws JSONException {
        boolean canChange = false;
        JSONArray owned = user.getJSONArray("packets");
        for (int i = 0; i < owned.length(); i++) {
            canChange |= data.getJSONObject("sale").getJSONObject(owned.getJSONObject(i).getString("packet")).optBoolean("recurring");
        }
        JSONObject answer = new JSONObject();
        if (!canChange) {
            return answer.put("result", "failed").put("message", "You have no recurring packet");
        }
        user.put("active", Boolean.parseBoolean(form.get("activate")));
        return answer.put("result", "success").put("can-change-status", canChange);
    }

    /** An approved payment for a packet on sale adds it to the user's packets and its credits to the user's. */
    private static JSONObject create(JSONObject user, Map<String, String> form) throws JSONException {
        JSONObject packet = data.getJSONObject("sale").optJSONObject(String.valueOf(form.get("packetId")));
        JSONObject answer = new JSONObject();
        if (packet == null) {
            return answer.put("result", "failed").put("message", "This packet is not on sale");
        }
        if (!"approved".equals(form.get("result"))) {
            return answer.put("result", "failed").put("message", "The payment was not approved");
        }
        LocalDate today = LocalDate.now();
        ChronoUnit unit = ChronoUnit.valueOf(packet.getString("durationtype").toUpperCase() + "S");
        user.getJSONArray("packets").put(new JSONObject()
                .put("packet", form.get("packetId"))
                .put("payment", form.get("type"))
                .put("fromdate", today.toString())
                .put("purcdate", today.toString())
                .put("expires", today.plus(packet.getInt("duration"), unit).toString()));
        user.put("credits", user.getInt("credits") + packet.getInt("credits"));
        return answer.put("result", "success").put("user", new JSONObject().put("credits", user.getInt("credits")));
    }
}
