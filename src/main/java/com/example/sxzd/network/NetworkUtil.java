package com.example.sxzd.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends the controllers' requests and returns the body of the reply. The system property
 * sxzd.server (for example http://127.0.0.1:8080) names the API server: every request then goes
 * to it, with the path from /api.php/ on. Without it the URL is used as written.
 */
public class NetworkUtil {

    public static String doPost(String url, Map<String, String> params) {
        return request(url, params);
    }

    public static String doGet(String url) {
        return request(url, null);
    }

    private static String request(String url, Map<String, String> params) {
        String server = System.getProperty("sxzd.server");
        int path = url.indexOf("/api.php/");
        if (server != null && path >= 0) {
            url = server + url.substring(path);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (params != null) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (IOException e) {
            // The screens read the code of every reply, so a failed request answers as the server would.
            return "{\"code\":0,\"msg\":\"网络错误\"}";
        }
    }
}
