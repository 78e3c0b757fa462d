/*
 * Logs each request's method, URL and body, then the response code and body, and passes the
 * request and response on unchanged.
 */
package ixrovik.tools.http;

import java.io.IOException;

import ixrovik.tools.utils.MyLog;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 拦截器日志：logs each request with its form body and the answer's body.
 */
public class HttpLog implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // Copies the body into an in-memory buffer and reads it back as UTF-8 text.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        MyLog.i(request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        // peekBody copies the body without consuming it, so the caller can still read the returned
        // response.
        MyLog.i(response.code() + " " + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
