/*
 * Stand-in for two outside servers that can't be had here: the game's merchant server
 * (/jtpay/getBusinessInformation) and the pay gateway, a billing service (/gateway/...).
 * One small HTTP server on 127.0.0.1; its port and the merchant's settings are in stub.properties.
 * The gateway places payments but never reports an order as paid.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.dcloud.PayDESUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.pay.utils.PayMD5Util;

public class StubServer {
    private static StubServer running;

    /** Read at every request, so a test may change a value while the server runs. */
    public final Properties settings;
    private final HttpServer server;
    /** The merchant's orders by order number. */
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** The gateway's placed payments: the page of each unpaid order by order number. */
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();

    public StubServer(Properties settings, int port) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The stand-in on the port of the settings, started once. */
    public static synchronized StubServer running() throws IOException {
        if (running == null) {
            Properties settings = settings();
            running = new StubServer(settings, Integer.parseInt(settings.getProperty("port")));
        }
        return running;
    }

    public static Properties settings() {
        Properties settings = new Properties();
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/stub.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String name : settings.stringPropertyNames()) {
            settings.setProperty(name, System.getProperty("stub." + name, settings.getProperty(name)));
        }
        return settings;
    }

    /** The merchant server's base address, as the host gives it in "ip". */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer;
        int status = 200;
        try {
            if (path.equals("/jtpay/getBusinessInformation")) {
                answer = merchant(parse(exchange.getRequestURI().getRawQuery())).toString();
            } else if (path.equals("/gateway/api") || path.equals("/gateway/pay")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = gateway(path, parse(form), exchange.getRequestHeaders().getFirst("Host")).toString();
            } else if (path.startsWith("/gateway/order/") && pages.containsKey(path.substring(15))) {
                answer = pages.get(path.substring(15));
            } else {
                status = 404;
                answer = "not found";
            }
        } catch (IllegalArgumentException | JSONException e) {
            answer = "{\"flag\":\"0\",\"msg\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String required(Map<String, String> values, String name) {
        String value = values.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static String required(JSONObject values, String name) {
        return required(Map.of(name, values.optString(name)), name);
    }

    private JSONObject merchant(Map<String, String> query) throws JSONException {
        String nonce = required(query, "nonce");
        required(query, "uid");
        String content = PayDESUtil.decode("abcdefg" + nonce, required(query, "info"));
        if (content.isEmpty()) {
            throw new IllegalArgumentException("unreadable info");
        }
        JSONObject request = new JSONObject(content);
        JSONObject business = request.has("productTypeCode") ? paySign(request) : newOrder(request);
        String answerNonce = PayMD5Util.getMD5(System.nanoTime() + "");
        String msg = new JSONObject().put("businessInfo", business.toString()).toString();
        return new JSONObject().put("flag", "1").put("nonce", answerNonce).put("msg", PayDESUtil.encode("abcdefg" + answerNonce, msg));
    }

    private JSONObject newOrder(JSONObject request) throws JSONException {
        for (String name : new String[]{"productName", "t", "money", "uid", "fangka"}) {
            required(request, name);
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String number = time + sequence.incrementAndGet() + server.getAddress().getPort();
        String money = request.getString("money");
        JSONObject order = new JSONObject()
                .put("orderNumber", number)
                .put("money", money)
                .put("ordertime", time)
                .put("appid", settings.getProperty("appid"))
                .put("appSdkKey", settings.getProperty("appSdkKey"))
                .put("appAesXl", settings.getProperty("appAesXl"))
                .put("productName", request.getString("productName"))
                .put("sign", sign(number, money, time, ""));
        orders.put(number, order);
        return order;
    }

    private JSONObject paySign(JSONObject request) throws JSONException {
        String number = required(request, "orderCode");
        String money = required(request, "money");
        String time = required(request, "orderTime");
        JSONObject order = orders.get(number);
        if (order == null || !order.getString("money").equals(money) || !order.getString("ordertime").equals(time)) {
            throw new IllegalArgumentException("unknown order " + number);
        }
        return new JSONObject().put("sign", sign(number, money, time, required(request, "productTypeCode")));
    }

    /** The merchant's sign of an order (and of a pay type for it), under its own key. */
    private String sign(String number, String money, String time, String type) {
        return PayMD5Util.getMD5(settings.getProperty("appid") + number + money + time + type + settings.getProperty("signKey"));
    }

    private JSONObject gateway(String path, Map<String, String> form, String host) throws JSONException {
        String appid = settings.getProperty("appid");
        if (!appid.equals(form.get("appid"))) {
            throw new IllegalArgumentException("unknown merchant");
        }
        JSONObject request = new JSONObject(decrypt(required(form, "params")));
        if (!appid.equals(request.optString("p1_yingyongnum"))) {
            throw new IllegalArgumentException("p1_yingyongnum is not the merchant's appid");
        }
        Map<String, String> types = new LinkedHashMap<>();
        for (String type : settings.getProperty("types").split(",")) {
            String[] parts = type.split(":", 2);
            if (parts.length == 2) {
                types.put(parts[0], parts[1]);
            }
        }
        if (path.endsWith("/api")) {
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> type : types.entrySet()) {
                data.put(new JSONObject().put("typeid", type.getKey()).put("typename", type.getValue()));
            }
            return new JSONObject().put("flag", "1").put("data", data);
        }
        String number = required(request, "p2_ordernumber");
        String money = required(request, "p3_money");
        String time = required(request, "p6_ordertime");
        String type = required(request, "p7_productcode");
        if (!types.containsKey(type)) {
            throw new IllegalArgumentException("pay type " + type + " not offered");
        }
        if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
            throw new IllegalArgumentException("invalid money " + money);
        }
        if (!sign(number, money, time, type).equals(request.optString("p8_sign"))) {
            throw new IllegalArgumentException("bad sign");
        }
        pages.put(number, "<html><body><h1>Order " + number + "</h1><p>Money: " + money + "</p><p>Type: " + type
                + "</p><p>Status: unpaid</p></body></html>");
        return new JSONObject().put("flag", "1").put("url", "http://" + host + "/gateway/order/" + number);
    }

    private String decrypt(String params) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(settings.getProperty("appSdkKey").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(settings.getProperty("appAesXl").getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(params)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable params");
        }
    }
}
