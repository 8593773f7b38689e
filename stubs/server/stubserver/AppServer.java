package stubserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's server, which can't be had here. It listens on a loopback port and answers
 * every path that the app names, for any host: the app reaches it through the JVM's proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port). It checks the required fields, keeps
 * logged-off users, bank cards, pay passwords and uploaded files (in target/uploads), and serves the
 * messages and income items of stubs/server/data.txt. Every reply is {"code":..,"msg":..,"data":..}.
 * Run it from the project's root.
 */
public class AppServer {
    private static final int PAGE_SIZE = 10;

    public final Set<String> loggedOff = ConcurrentHashMap.newKeySet();
    public final Map<String, Map<String, String>> cards = new ConcurrentHashMap<>();
    public final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    public final AtomicInteger uploads = new AtomicInteger();
    private final List<String[]> data = new ArrayList<>();
    private final File uploadDir = new File("target/uploads");
    private final HttpServer server;

    /** Starts on this port of the loopback address; 0 takes a free one. */
    public AppServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/data.txt"))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                data.add(line.split("\t"));
            }
        }
        uploadDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on the port given, or 8011. */
    public static void main(String[] args) throws IOException {
        System.out.println("port " + new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8011).port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                readMultipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                readForm(new String(body, UTF_8), params);
            }
            reply = answer(exchange.getRequestURI().getPath(), params, files);
        } catch (IllegalArgumentException e) {
            reply = reply(400, e.getMessage(), null);
        }
        byte[] out = JSON.toJSONString(reply).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> params, Map<String, byte[]> files)
            throws IOException {
        switch (path) {
            case "/adminUrl/user/logOff":
                return loggedOff.add(require(params, "userId")) ? reply(200, "注销成功", null) : reply(500, "该账号已注销", null);
            case "/ssxUrl/infoUserBank/bindBankCardAndroid":
                for (String field : new String[]{"realname", "idCard", "account", "bank", "mobile", "msgNum"}) {
                    require(params, field);
                }
                cards.put(require(params, "userId"), params);
                return reply(200, "绑定成功", null);
            case "/adminUrl/user/payPasswordAndroid":
                payPasswords.put(require(params, "userId"), require(params, "passwordPay"));
                return reply(200, "设置成功", null);
            case "/ssxUrl/pay/findIncomeDetail":
                return page(params, "income", require(params, "userId"), require(params, "yearMonth"),
                        "yearMonth", "money", "remark", "createTime");
            case "/app/message/list":
            case "/winter/appmessage/list":
                return page(params, "msg", require(params, "userId"), null, "title", "content", "createTime");
            case "/projectUrl/file/uploadFile2":
            case "/file/uploadFileNew":
                String fileName = require(params, "fileName");
                byte[] content = files.containsKey("file") ? files.get("file")
                        : Base64.getDecoder().decode(require(params, "base64"));
                File stored = new File(uploadDir, fileName + "_" + uploads.incrementAndGet());
                Files.write(stored.toPath(), content);
                return reply(200, stored.getAbsolutePath(), null);
            default:
                return reply(404, "没有这个接口：" + path, null);
        }
    }

    /** The items of one kind of one user (and month, if given), page "page" (from 1) of them. */
    private Map<String, Object> page(Map<String, String> params, String kind, String userId, String yearMonth,
                                     String... fields) {
        List<Map<String, String>> items = new ArrayList<>();
        for (String[] row : data) {
            if (row[0].equals(kind) && row[1].equals(userId) && (yearMonth == null || row[2].equals(yearMonth))) {
                Map<String, String> item = new LinkedHashMap<>();
                for (int i = 0; i < fields.length; i++) {
                    item.put(fields[i], row[i + 2]);
                }
                items.add(item);
            }
        }
        int from = Math.max(0, (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * PAGE_SIZE);
        return reply(200, "查询成功", items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size())));
    }

    private static String require(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("缺少参数：" + name);
        }
        return value;
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static void readForm(String form, Map<String, String> params) {
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    /** Splits a multipart body, read as ISO-8859-1; parts with a filename go to files. */
    private static void readMultipart(String body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, UTF_8));
                }
            }
        }
    }
}
