package com.solretix.http;

import java.io.DataOutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * One POST for HttpPostTask, which reports the outcome through the callbacks; by default they
 * keep it in the fields below.
 */
public class PostRequest {
    public final String url;
    public final Map<String, String> headers;
    public final int timeout;
    public final BodyType bodyType;
    public final String body;
    public HttpsURLConnection connection;
    public Writer writer;
    public DataOutputStream outputStream;
    public String response;
    public int errorCode;
    public Exception error;
    public ErrorKind errorKind;

    public PostRequest(String url, Map<String, String> headers, int timeout, BodyType bodyType, String body) {
        this.url = url;
        this.headers = headers;
        this.timeout = timeout;
        this.bodyType = bodyType;
        this.body = body;
    }

    // The body already holds the JOSE compact serialization, which is ASCII text.
    public static byte[] prepareJoseBody(PostRequest request) {
        return request.body.getBytes(StandardCharsets.UTF_8);
    }

    public void onResponse(String response) {
        this.response = response;
    }

    public void onResponseError(int code) {
        errorCode = code;
    }

    public void onError(Exception e, ErrorKind kind) {
        error = e;
        errorKind = kind;
    }
}
