package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's backend, the api.php server, which can't be had. It answers the
 * endpoints that the controllers call on 127.0.0.1, in the reply shape the screens parse:
 * {"code":200,"msg":...,"data":...}. Its answers come from the request and from its data file,
 * stubs/server/data.json; the accounts that register and what later requests store are kept in
 * memory while it runs. sms/send stands in for the SMS gateway too.
 */
public class ApiServer implements HttpHandler {
    final JSONObject data;
    /** The accounts by phone; each holds the fields of the login reply and its password. */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** The last code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    public ApiServer() throws IOException {
        data = JSON.parseObject(Files.readString(new File("stubs/server/data.json").toPath()));
    }

    /** Starts a server on the port (0: any free one) and points the app at it (sxzd.server). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/api.php/", server);
        server.http.start();
        System.setProperty("sxzd.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/api.php/".length());
        JSONObject reply;
        synchronized (this) {
            reply = answer(path, form);
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    JSONObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "sms/send": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.get("phone"), code);
                System.out.println("SMS to " + p.get("phone") + ": " + code);
                return ok(code);
            }
            case "user/zhuce": {
                String phone = p.get("telphone");
                if (users.containsKey(phone)) {
                    return fail("该手机号已注册");
                }
                JSONObject user = (JSONObject) data.getJSONObject("newUser").clone();
                user.put("id", users.size() + 1);
                user.put("username", phone);
                user.put("telphone", phone);
                user.put("totime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                user.put("password", p.get("password"));
                users.put(phone, user);
                return ok("注册成功");
            }
            case "user/login": {
                JSONObject user = users.get(p.get("username"));
                if (user == null || !user.getString("password").equals(p.get("password"))) {
                    return fail("账号或密码错误");
                }
                user.put("ssocode", UUID.randomUUID().toString());
                JSONObject login = (JSONObject) user.clone();
                login.remove("password");
                return ok(login);
            }
            case "user/check_user_ssocode": {
                JSONObject user = userById(p.get("uid"));
                return user == null ? fail("用户不存在") : ok(user.getString("ssocode"));
            }
            case "user/forgetpwd": {
                JSONObject user = users.get(p.get("phone"));
                if (user == null) {
                    return fail("该手机号未注册");
                }
                if (p.get("code") == null || !p.get("code").equals(smsCodes.get(p.get("phone")))) {
                    return fail("验证码错误");
                }
                if (!p.get("passwordnew").equals(p.get("passwordnew1"))) {
                    return fail("两次密码不一致");
                }
                smsCodes.remove(p.get("phone"));
                user.put("password", p.get("passwordnew"));
                return ok("修改成功");
            }
            case "user/pagedetail": {
                JSONObject page = data.getJSONObject("pages").getJSONObject(p.get("code"));
                return page == null ? fail("页面不存在") : ok(page);
            }
        }
        return fail("没有这个接口: " + path);
    }

    JSONObject userById(String uid) {
        for (JSONObject user : users.values()) {
            if (user.getString("id").equals(uid)) {
                return user;
            }
        }
        return null;
    }

    static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject();
        reply.put("code", 200);
        reply.put("msg", "成功");
        reply.put("data", data);
        return reply;
    }

    static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", 400);
        reply.put("msg", msg);
        return reply;
    }
}
