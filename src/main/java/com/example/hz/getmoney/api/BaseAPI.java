/*
 * Turns a subclass's fields into an HTTP request and the JSON reply into a callback. request
 * clears the shared params map and lets putInputs refill it. send then encodes the map as a query
 * string for GET, a urlencoded body for POST, or a multipart body through writeMultipart when any
 * value is a File. Only the listener call is posted back to the main looper; everything else runs
 * on a new thread.
 */
package com.example.hz.getmoney.api;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import top.onehundred.ppapi.APIListener;

/**
 * Base of the request classes. A subclass names its path in getUrl() and puts its fields in
 * putInputs(). The request runs on a worker thread and the listener is called on the main thread.
 * The server replies {"code":..,"msg":..,"data":..}: with code 200 the whole body goes to
 * parseOutput and onSuccess; any other code, or a failed connection, goes to onFail.
 */
public abstract class BaseAPI {
    /**
     * Default base address; getUrl() is appended to it as is, so the path supplies its own leading
     * slash.
     */
    public static final String HOST = "http://api.example:8080";
    /**
     * Written before every multipart part and, followed by two dashes, after the last one; the
     * same value goes into the Content-Type header.
     */
    private static final String BOUNDARY = "----GetMoneyFormBoundary";

    private final Context context;
    private final String host;
    /**
     * Insertion order is kept, so fields go out in the order putInputs put them; request empties
     * and refills the map on each call.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public BaseAPI(Context context) {
        this(context, HOST);
    }

    public BaseAPI(Context context, String host) {
        this.context = context;
        this.host = host;
    }

    public abstract String getUrl();

    protected abstract void parseOutput(String output) throws Exception;

    /** Subclasses put their fields with putParam, then call this. */
    protected void putInputs() throws Exception {
    }

    /** A null value is left out; a File makes a POST multipart. */
    protected void putParam(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public void doGet(APIListener listener) {
        request("GET", listener);
    }

    public void doPost(APIListener listener) {
        request("POST", listener);
    }

    private void request(final String method, final APIListener listener) {
        // The Handler is tied to the main looper, so the callback posted at the end runs on the UI
        // thread, whichever thread started the request.
        final Handler main = new Handler(context.getMainLooper());
        new Thread(() -> {
            int code;
            String msg;
            String body = null;
            try {
                // Cleared first so that a second call on the same object does not resend the
                // previous call's fields.
                params.clear();
                putInputs();
                body = send(method);
                JSONObject reply = JSON.parseObject(body);
                // A reply without code yields 0, which is treated as a failure like any code other
                // than 200.
                code = reply.getIntValue("code");
                msg = reply.getString("msg");
                if (code == 200) {
                    // If parseOutput throws, the catch replaces the 200 with -1, so the listener
                    // gets onFail instead of onSuccess.
                    parseOutput(body);
                }
            } catch (Exception e) {
                // An HTTP error status also lands here, since HttpURLConnection throws from
                // getInputStream for it.
                code = -1;
                msg = e.toString();
            }
            final int resultCode = code;
            final String resultMsg = msg;
            final String result = body;
            main.post(() -> {
                if (resultCode == 200) {
                    listener.onSuccess(result);
                } else {
                    listener.onFail(resultCode, resultMsg);
                }
            });
        }).start();
    }

    private String send(String method) throws IOException {
        boolean multipart = false;
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() instanceof File) {
                multipart = true;
            } else {
                // Keys and values are URL-encoded and joined with &, so a=1 and b=x y give
                // a=1&b=x+y.
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        boolean post = "POST".equals(method);
        // For GET the form becomes the query, as in host plus /p plus ?a=1&b=x+y; File values
        // never appear in it.
        String url = host + getUrl() + (!post && form.length() > 0 ? "?" + form : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", multipart
                        ? "multipart/form-data; boundary=" + BOUNDARY : "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    if (multipart) {
                        writeMultipart(out);
                    } else {
                        // The urlencoded form is sent only when no File was put; otherwise
                        // writeMultipart writes every field, text ones included.
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                }
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, reply);
            }
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void writeMultipart(OutputStream out) throws IOException {
        for (Map.Entry<String, Object> param : params.entrySet()) {
            String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"";
            if (param.getValue() instanceof File) {
                File file = (File) param.getValue();
                out.write((head + "; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
            } else {
                out.write((head + "\r\n\r\n" + param.getValue()).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read may fill less than the buffer, so only n bytes are written, and -1 marks the end of
        // the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
