/*
 * Builds signed event reports for on-demand video and live sessions and posts them as form bodies
 * through a small HttpURLConnection wrapper. sendVodLog and sendLiveLog check their inputs, sign
 * the log fields, build the body and pass it with an Sdk-Version header to sendLog. sendLog runs
 * the request with no retries and 5-second timeouts, either inline or, on the main looper, inside
 * the runnable given to the inherited getData. HttpTask runs connectAndResponse and then
 * readResponse over one shared connection, one HttpResult that each step overwrites, a retry
 * counter and a cancelled flag.
 */
package com.easefun.polyvsdk.log;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.service.PolyvHttpDnsHelper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ReadableByteChannel;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * log存储类
 */
public class PolyvELogStore extends PolyvELogExecutor {
    private static final String TAG = "PolyvELogStore";

    //不需要返回结果
    void sendVodLog(@NonNull final String vid, @NonNull String sdkNameVersion, @NonNull String event) {
        // An empty vid drops the report silently: nothing is sent and no error is raised.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // A missing version or event does not stop the report; it becomes an empty string, so an
        // empty header or log value is still sent.
        if (TextUtils.isEmpty(sdkNameVersion)) {
            sdkNameVersion = "";
        }
        if (TextUtils.isEmpty(event)) {
            event = "";
        }
        String url = PolyvHttpDnsHelper.createVodElogRequestUrl(vid);
        // The same millisecond timestamp goes into both the signed text and the body, so the
        // server can rebuild the signature from the body fields.
        long ptime = System.currentTimeMillis();
        // The builder first makes the signing text "log=<event>&ltype=2&ptime=<ptime>" from the
        // raw, unencoded event, and getSign1's return is wrapped in a String; the builder is then
        // cleared and reused for the body.
        StringBuilder sb = new StringBuilder();
        //签名原文：log=...&ltype=...&ptime=...
        String psign = new String(PolyvSDKClient.getInstance().getSign1(sb.append("log=").append(event)
                .append("&ltype=").append(2).append("&ptime=").append(ptime).toString()));
        // The body order (ptime, sign, log, ltype) differs from the signing order, and only the
        // event is URL-encoded, with the one-argument URLEncoder.encode and the platform default
        // charset; for example the event "a b&c" is signed as "a b&c" but sent as "a+b%26c".
        sb.delete(0, sb.length());
        sb.append("ptime=")
                .append(ptime)
                .append("&sign=")
                .append(psign)
                .append("&log=")
                .append(URLEncoder.encode(event))
                .append("&ltype=")
                .append(2);
        String body = sb.toString();
        Map<String, String> headers = new HashMap<>();
        headers.put("Sdk-Version", sdkNameVersion);
        // Looper.myLooper() is null on a thread with no looper, so such threads count as non-UI
        // and block inside sendLog until the request ends.
        sendLog(url, headers, body, Looper.getMainLooper() == Looper.myLooper());
    }

    //不需要返回结果
    void sendLiveLog(@NonNull final String videoPoolId,
                            @NonNull final String appId,
                            @NonNull final String userId,
                            @NonNull String sdkNameVersion,
                            @NonNull String event) {
        // If any of the three identifiers is empty, the report is dropped without being sent.
        if (TextUtils.isEmpty(videoPoolId)) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (TextUtils.isEmpty(sdkNameVersion)) {
            sdkNameVersion = "";
        }
        if (TextUtils.isEmpty(event)) {
            event = "";
        }
        String url = PolyvHttpDnsHelper.createLiveElogRequestUrl(videoPoolId);
        long timestamp = System.currentTimeMillis();
        //userId+"appId"+appId+"ltype"+ltype+"timestamp"+timestamp+userId 取MD5大写作为签名
        StringBuilder sb = new StringBuilder();
        // The signature is the upper-cased MD5 of userId, "appId", appId, "ltype52timestamp", the
        // timestamp and userId again; for userId "u", appId "a" and timestamp 1000 the hashed text
        // is "uappIdaltype52timestamp1000u".
        String sign = PolyvSDKUtil.MD5(sb
                .append(userId)
                .append("appId")
                .append(appId)
                .append("ltype")
                .append(52)
                .append("timestamp")
                .append(timestamp)
                .append(userId)
                .toString()).toUpperCase();

        // The body carries appId and ltype 52, where VOD reports use ltype 2; userId appears only
        // inside the signature and is never sent.
        sb.delete(0, sb.length());
        String body = sb
                .append("timestamp=")
                .append(timestamp)
                .append("&sign=")
                .append(sign)
                .append("&log=")
                .append(URLEncoder.encode(event))
                .append("&ltype=")
                .append(52)
                .append("&appId=")
                .append(appId)
                .toString();
        Map<String, String> headers = new HashMap<>();
        headers.put("Sdk-Version", sdkNameVersion);
        sendLog(url, headers, body, Looper.getMainLooper() == Looper.myLooper());
    }

    /**
     * Uses POST with maxRetryCount 0, so the first IOException ends the attempt because retryCount
     * + 1 > 0 holds at once; the logged value is HttpResult.toString, which is the body text or a
     * status message.
     */
    private void sendLog(String url, Map<String, String> headers, String body, boolean isUiThread) {
        HttpTask.HttpRequest request = HttpTask.HttpRequest.newRequest(url, "POST")
                .setHeaders(headers)
                .setConfig(HttpTask.HttpConfig.defaultConfig().setMaxRetryCount(0).setTimeouts(5000, 5000))
                .setPostBody(body);
        // Off the main thread, execute blocks the caller and the task is stored in the inherited
        // netUtils field. Android's default strict mode rejects network calls on the main thread,
        // and on that thread this branch passes the request to init and runs the call inside the
        // runnable given to getData.
        if (!isUiThread) {
            netUtils = HttpTask.of(request);
            Log.d(TAG, netUtils.execute().toString());
        } else {
            init(request);
            getData(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, netUtils.execute().toString());
                    shutdown(true);
                }
            });
        }
    }

    @Deprecated
    public static String generateLogMsg(String vid, int bit, String event) {
        String downloadDir;
        if (PolyvSDKClient.getInstance().getDownloadDir() != null) {
            downloadDir = PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath();
        } else {
            downloadDir = "";
        }
        // Each entry is cast to File, so the list must hold File objects. Entries are joined with
        // a full-width comma, so dirs /a and /b give "/a，/b".
        List dirList = PolyvSDKClient.getInstance().getSubDirList();
        String subPath = "";
        if (dirList != null) {
            for (int i = 0; i < dirList.size(); i++) {
                if (dirList.get(i) != null) {
                    if (i != dirList.size() - 1) {
                        subPath += ((File) dirList.get(i)).getAbsolutePath() + "，";
                    } else {
                        subPath += ((File) dirList.get(i)).getAbsolutePath();
                    }
                }
            }
        }
        return "event：" + event +
                "\ntime：" + new SimpleDateFormat("yyyy年MM月dd日kk时mm分ss秒").format(new Date()) +
                "\nversion：" + PolyvSDKClient.getSdkNameVersion() +
                "\nvid：" + vid +
                "\nbit：" + bit +
                "\ndownloadPath：" + downloadDir +
                "\nsubPath：" + subPath +
                "\ndevice：" + Build.DEVICE +
                "\nmodel：" + Build.MODEL +
                "\nmanufacturer：" + Build.MANUFACTURER +
                "\nbrand：" + Build.BRAND +
                "\nrelease：" + Build.VERSION.RELEASE +
                "\nserial：" + Build.SERIAL +
                "\n";
    }

    /**
     * One task runs one request: execute runs the connect phase and then the read phase, and every
     * outcome is written into the same result object.
     */
    public static class HttpTask {

        public static final String MSG_CANCELLED = "请求中断";

        /**
         * Each failure path calls finish, which puts a message string into content and a code into
         * responseCode; a network error, for example, yields content "网络异常" with code 1202.
         */
        public static final int CODE_INVALID_PARAM = 1199;
        public static final String MSG_INVALID_PARAM = "无效参数";

        public static final int CODE_INVALID_DATA = 1200 + 5;
        public static final String MSG_INVALID_DATA = "无效数据";

        public static final int CODE_RESPONSE_FAIL = 1200 + 99;
        public static final String MSG_RESPONSE_FAIL = "响应状态失败";
        public static final String MSG_RESPONSE_OK = "响应状态成功";

        public static final int CODE_CONNECT_FAIL = 1200 + 1;
        public static final String MSG_CONNECT_FAIL = "打开连接失败";

        public static final int CODE_PARSE_ERROR = 1200;
        public static final String MSG_PARSE_ERROR = "数据解析异常";

        public static final int CODE_NETWORK_ERROR = 1200 + 2;
        public static final String MSG_NETWORK_ERROR = "网络异常";

        public static final int CODE_TIMEOUT = 1200 + 3;
        public static final String MSG_TIMEOUT = "请求超时";

        public static final int CODE_CANCELLED = 1200 + 4;

        private final static String TAG = HttpTask.class.getSimpleName();

        /**
         * Opened again on each attempt and set to null by disconnect; readResponse takes a null
         * connection to mean the connect phase already settled the result.
         */
        private HttpRequest request;
        private HttpURLConnection connection;
        /**
         * Counts retries made so far over both phases; it is compared with config.maxRetryCount
         * before each new attempt.
         */
        private long retryCount;

        /**
         * A single instance per task, so a later finish or setResult overwrites what an earlier
         * step recorded.
         */
        private HttpResult result;

        /**
         * Overwrites five fields in place and returns the shared result; isCallRequestInterrupt is
         * left as the constructor set it.
         */
        public HttpResult setResult(String data, int responseCode, Throwable throwable, boolean canParse, long contentLength) {
            result.content = data;
            result.responseCode = responseCode;
            result.throwable = throwable;
            result.canParse = canParse;
            result.contentLength = contentLength;
            return result;
        }

        public HttpResult finish(String msg, int code, Throwable throwable) {
            return finish(msg, code, throwable, false);
        }

        /**
         * Every outcome reported through finish has contentLength 0; only the success paths record
         * the Content-Length header.
         */
        public HttpResult finish(String msg, int code, Throwable throwable, boolean canParse) {
            return setResult(msg, code, throwable, canParse, 0);
        }

        /**
         * Called only after retryCount has been incremented, so the first retry reports 1.
         */
        private void notifyProgress() {
            if (request.config.listener != null) {
                request.config.listener.onProgress(retryCount);
            }
        }

        public interface ProgressListener {
            void onProgress(long count);
        }

        public static class HttpResult {
            public String content;
            public int responseCode;
            public boolean canParse;
            public long contentLength;
            public boolean isCallRequestInterrupt;
            public Throwable throwable;

            /**
             * True for status 200, and also for a non-200 reply whose error body parsed as JSON
             * (canParse), so such an error reply also counts as success.
             */
            public boolean isSuccess() {
                return responseCode == 200 || canParse;
            }

            public String toDebugString() {
                return "Data{" +
                        "data='" + content + '\'' +
                        ", throwable=" + throwable +
                        ", contentLength=" + contentLength +
                        ", responseCode=" + responseCode +
                        ", canParse=" + canParse +
                        ", isCallRequestInterrupt=" + isCallRequestInterrupt +
                        '}';
            }

            @Override
            public String toString() {
                // Returns only content, which on failure holds the status message rather than
                // server data.
                return content;
            }
        }

        private HttpTask(HttpRequest params) {
            request = params;
            result = new HttpResult();
            // Copied once from config.useFlag; the shown code changes it nowhere else.
            result.isCallRequestInterrupt = params.config.useFlag;
        }

        public static HttpTask of(HttpRequest request) {
            return new HttpTask(request);
        }

        /**
         * With status 200, connectAndResponse leaves the connection open and readResponse reads
         * the body. For any other status it disconnects after storing the error body, so
         * readResponse returns that stored result unchanged.
         */
        public HttpResult execute() {
            connectAndResponse();
            return readResponse();
        }

        public void cancel(final ExecutorService executorService) {
            cancel(executorService, false);
        }

        /**
         * Clears the listener so no more progress is reported, and sets the flag that both read
         * loops check. In the delayed variant, shutdownNow runs on a new thread while holding this
         * task's lock, so it waits for the read chunk in progress, which holds the same lock,
         * before interrupting.
         */
        public void cancel(final ExecutorService executorService, boolean immediately) {
            request.config.listener = null;
            cancelled = true;
            if (executorService != null) {
                if (!immediately) {
                    new Thread(new Runnable() {
                        /**
                         * 保证中断操作在执行完读写后才进行
                         */
                        @Override
                        public void run() {
                            synchronized (HttpTask.this) {
                                executorService.shutdownNow();
                            }
                        }
                    }).start();
                } else {
                    executorService.shutdownNow();
                }
            }
        }

        /**
         * Setting the field to null also tells readResponse that nothing is left to read.
         */
        private void disconnect() {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }

        private void openConnection2() {
            try {
                Proxy proxy = null;
                if (request.proxyHost != null && request.proxyPort != -1) {
                    String[] split = request.proxyHost.split("\\.");
                    byte[] bytes = new byte[split.length];
                    for (int i = 0, length = split.length; i < length; i++) {
                        bytes[i] = (byte) Integer.parseInt(split[i], 10);
                    }
                    proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getByAddress(bytes), request.proxyPort));

                }
                // For https the connection gets a socket factory from a new TLS context that uses
                // the default key and trust managers; if any step throws, for example the cast, it
                // falls back to a plain connection to the same URL.
                if (request.url.toLowerCase().startsWith("https")) {
                    try {
                        HttpsURLConnection conn = (HttpsURLConnection) (proxy == null ? new URL(request.url).openConnection() : new URL(request.url).openConnection(proxy));
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        sslContext.init(null, null, new SecureRandom());
                        conn.setSSLSocketFactory(sslContext.getSocketFactory());
                        connection = conn;
                    } catch (Exception e) {
                        Log.d(TAG, "openConnection1:" + stackTraceToString(e));
                        connection = (HttpURLConnection) (proxy == null ? new URL(request.url).openConnection() : new URL(request.url).openConnection(proxy));
                    }
                } else {
                    connection = (HttpURLConnection) (proxy == null ? new URL(request.url).openConnection() : new URL(request.url).openConnection(proxy));
                }
                // The method is compared case-insensitively, and anything other than POST is sent
                // as GET; only POST enables output, which the body write needs.
                if (request.method.toUpperCase(Locale.getDefault()).equals("POST")) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    if (request.jsonBody) {
                        connection.addRequestProperty("Content-Type", "application/json");
                    }
                } else {
                    connection.setRequestMethod("GET");
                }
                connection.setConnectTimeout(request.config.connectTimeout);
                connection.setReadTimeout(request.config.readTimeout);
                if (request.headers != null) {
                    for (String key : request.headers.keySet()) {
                        String value = request.headers.get(key);
                        connection.addRequestProperty(key, value);
                    }
                }
            } catch (IOException e) {
                Log.d(TAG, "openConnection2:" + stackTraceToString(e));
                // Records a connect failure; connectAndResponse goes on only if connection was
                // already assigned before the exception.
                finish(MSG_CONNECT_FAIL, CODE_CONNECT_FAIL, e);
            }
        }

        private void connectAndResponse() {
            openConnection2();
            if (connection == null) {
                return;
            }
            PrintWriter pw = null;
            ReadableByteChannel connectRbc = null;
            try {
                // Checked before anything is written, so a task cancelled before it starts sends
                // nothing.
                if (cancelled) {
                    disconnect();
                    finish(MSG_CANCELLED, CODE_CANCELLED, null);
                    return;
                }
                // The body is written only when non-empty, through a PrintWriter that uses the
                // platform default charset; getOutputStream also opens the connection.
                if (!TextUtils.isEmpty(request.postBody)) {
                    pw = new PrintWriter(connection.getOutputStream());
                    pw.print(request.postBody);
                    pw.flush();
                }
                int responseCode = connection.getResponseCode();
                // A missing Content-Length is stored as -1 and a header "512" as 512; the
                // connection stays open for readResponse.
                if (responseCode == 200) {
                    String contentLengthStr = connection.getHeaderField("Content-Length");
                    long contentLength = Long.parseLong(TextUtils.isEmpty(contentLengthStr) ? "-1" : contentLengthStr);
                    setResult(MSG_RESPONSE_OK, responseCode, null, false, contentLength);
                    return;
                }
                // A non-200 reply is handled here: the error body is read in bufferSize chunks,
                // 1024 bytes by default.
                ByteArrayOutputStream output = null;
                try {
                    // getErrorStream can return null, and Channels.newChannel then throws
                    // NullPointerException, which ends in the generic catch as a response failure.
                    connectRbc = Channels.newChannel(connection.getErrorStream());
                    output = new ByteArrayOutputStream();
                    ByteBuffer connectByteBuffer = ByteBuffer.allocate(request.config.bufferSize);
                    while (!cancelled) {
                        synchronized (this) {
                            // Each chunk is read under the task's lock, so a delayed cancel
                            // interrupts only between chunks.
                            int connectReadArrayLength = connectRbc.read(connectByteBuffer);
                            if (connectReadArrayLength != -1) {
                                // The buffer is cleared after each chunk, so each read starts at
                                // index 0, and bytes 0 to n-1 of the backing array are exactly the
                                // data just read.
                                connectByteBuffer.flip();
                                output.write(connectByteBuffer.array(), 0, connectReadArrayLength);
                                connectByteBuffer.clear();
                            } else {
                                break;
                            }
                        }
                    }
                    if (cancelled) {
                        disconnect();
                        finish(MSG_CANCELLED, CODE_CANCELLED, null);
                        return;
                    }
                    // The text is decoded with the default charset, and the JSONObject is built
                    // only to check that it parses: valid JSON is stored with canParse true, and
                    // anything else falls to MSG_RESPONSE_FAIL with the HTTP status as its code.
                    String data = output.toString();
                    new JSONObject(data);
                    disconnect();
                    finish(data, responseCode, null, true);
                } catch (ClosedByInterruptException e) {
                    disconnect();
                    finish(MSG_CANCELLED, CODE_CANCELLED, null);
                } catch (Exception e) {
                    //错误响应读取失败或不是JSON
                    disconnect();
                    finish(MSG_RESPONSE_FAIL, responseCode, null);
                } finally {
                    closeQuietly(connectRbc);
                    // The caller's output stream is closed here on every non-200 reply, although
                    // nothing is written to it.
                    closeQuietly(request.output);
                    closeQuietly(output);
                }
            } catch (SecurityException e) {
                // SecurityException covers cases such as a missing network permission; it is
                // reported as a network error without a retry.
                Log.d(TAG, "connectAndResponse1:" + stackTraceToString(e));
                disconnect();
                finish(MSG_NETWORK_ERROR, CODE_NETWORK_ERROR, e);
            } catch (IOException e) {
                // The network error is recorded first so it remains the result unless a later
                // finish replaces it. With maxRetryCount 1 the first failure passes the check (0+1
                // > 1 is false), sleeps, sets retryCount to 1 and retries; a second failure gives
                // up, and only a SocketTimeoutException replaces the result with the timeout code
                // 1203.
                disconnect();
                finish(MSG_NETWORK_ERROR, CODE_NETWORK_ERROR, e);
                if (cancelled) {
                    finish(MSG_CANCELLED, CODE_CANCELLED, null);
                    return;
                }
                if (retryCount + 1 > request.config.maxRetryCount) {
                    Log.d(TAG, "connectAndResponse2:" + stackTraceToString(e));
                    if (e instanceof SocketTimeoutException) {
                        finish(MSG_TIMEOUT, CODE_TIMEOUT, e);
                    }
                    return;
                }
                try {
                    // An interrupt during the sleep, such as one from cancel's shutdownNow, is
                    // reported as a cancellation.
                    Thread.sleep(request.config.retryInterval);
                } catch (InterruptedException interruptedException) {
                    finish(MSG_CANCELLED, CODE_CANCELLED, null);
                    return;
                }
                if (++retryCount > request.config.maxRetryCount) {
                    Log.d(TAG, "connectAndResponse3:" + stackTraceToString(e));
                    if (e instanceof SocketTimeoutException) {
                        finish(MSG_TIMEOUT, CODE_TIMEOUT, e);
                    }
                    return;
                }
                notifyProgress();
                // The retry opens a new connection through openConnection2; this frame's writer is
                // closed in finally only after the nested attempt returns.
                connectAndResponse();
            } finally {
                closeQuietly(pw);
            }
        }

        /**
         * Set by cancel and checked before writing, between read chunks and after each loop.
         */
        private boolean cancelled;

        /**
         * Reads the body of a 200 reply, copies it to the optional output stream and stores it
         * with code 200 and the Content-Length header value, or -1 when the header is missing.
         */
        private HttpResult readResponse() {
            if (connection == null) {
                return result;
            }
            if (cancelled) {
                disconnect();
                return finish(MSG_CANCELLED, CODE_CANCELLED, null);
            }
            ReadableByteChannel rbc = null;
            ByteArrayOutputStream writer = null;
            try {
                rbc = Channels.newChannel(connection.getInputStream());
                writer = new ByteArrayOutputStream();
                ByteBuffer srcByteBuffer = ByteBuffer.allocate(request.config.bufferSize);
                while (!cancelled) {
                    synchronized (this) {
                        int readArrayLength = rbc.read(srcByteBuffer);
                        if (readArrayLength != -1) {
                            srcByteBuffer.flip();
                            writer.write(srcByteBuffer.array(), 0, readArrayLength);
                            srcByteBuffer.clear();
                        } else {
                            break;
                        }
                    }
                }
                // A cancel during the read discards the partial body; the finally block still
                // disconnects.
                if (cancelled) {
                    return finish(MSG_CANCELLED, CODE_CANCELLED, null);
                }
                // The full body is copied only after reading completes, and the stream is then
                // closed in finally, so the caller's stream cannot be used again after the
                // request.
                if (request.output != null) {
                    writer.writeTo(request.output);
                }
                String content = result.content = writer.toString();
                String contentLengthStr = connection.getHeaderField("Content-Length");
                return setResult(content, 200, null, false, Long.parseLong(TextUtils.isEmpty(contentLengthStr) ? "-1" : contentLengthStr));
            } catch (ClosedByInterruptException e) {
                return finish(MSG_CANCELLED, CODE_CANCELLED, null);
            } catch (IOException e) {
                // Uses the same retry rules as the connect phase, but a retry here runs both
                // phases again and returns the result of the nested readResponse.
                finish(MSG_NETWORK_ERROR, CODE_NETWORK_ERROR, e);
                if (cancelled) {
                    return finish(MSG_CANCELLED, CODE_CANCELLED, null);
                }
                if (retryCount + 1 > request.config.maxRetryCount) {
                    Log.d(TAG, "readInputStreamData1:" + stackTraceToString(e));
                    if (e instanceof SocketTimeoutException) {
                        return finish(MSG_TIMEOUT, CODE_TIMEOUT, e);
                    }
                    return result;
                }
                try {
                    Thread.sleep(request.config.retryInterval);
                } catch (InterruptedException interruptedException) {
                    return finish(MSG_CANCELLED, CODE_CANCELLED, null);
                }
                if (++retryCount > request.config.maxRetryCount) {
                    Log.d(TAG, "readInputStreamData2:" + stackTraceToString(e));
                    if (e instanceof SocketTimeoutException) {
                        return finish(MSG_TIMEOUT, CODE_TIMEOUT, e);
                    }
                    return result;
                }
                notifyProgress();
                connectAndResponse();
                return readResponse();
            } finally {
                // Runs on every exit, including after a nested retry, so the connection and both
                // streams are released whatever the outcome.
                disconnect();
                closeQuietly(rbc);
                closeQuietly(request.output);
                closeQuietly(writer);
            }
        }

        private void closeQuietly(Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
            }
        }

        /**
         * Turns a stack trace into text for the debug log lines.
         */
        private String stackTraceToString(Throwable throwable) {
            PrintWriter printWriter = null;
            try {
                StringWriter stringWriter = new StringWriter();
                printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                return stringWriter.toString();
            } finally {
                if (printWriter != null) {
                    printWriter.close();
                }
            }
        }


        /**
         * A chained builder; HttpTask reads its private fields directly because both are nested in
         * the same outer class.
         */
        public static class HttpRequest {

            private String url;
            private String method = "GET";
            private String proxyHost;
            /**
             * A value of -1 means no port was set; a proxy is used only when a host is also set.
             */
            private int proxyPort = -1;
            private String postBody;
            private Map<String, String> headers;
            private boolean jsonBody;
            private HttpConfig config;
            private OutputStream output;

            private static final String METHOD_GET = "GET";
            private static final String METHOD_POST = "POST";

            /**
             * A null method keeps GET, and each request starts with its own default config.
             */
            private HttpRequest(String url, String method) {
                this.url = url;
                if (method != null) {
                    this.method = method;
                }
                config = HttpConfig.defaultConfig();
            }

            public static HttpRequest newRequest(String url, String method) {
                return new HttpRequest(url, method);
            }

            /**
             * @param json 是否json body
             */
            public HttpRequest setJsonBody(boolean json) {
                this.jsonBody = json;
                return this;
            }

            public HttpRequest setProxy(String proxyHost, int proxyPort) {
                this.proxyHost = proxyHost;
                this.proxyPort = proxyPort;
                return this;
            }

            public HttpRequest setPostBody(String postBody) {
                this.postBody = postBody;
                return this;
            }

            /**
             * A null config is ignored, so the request always has one.
             */
            public HttpRequest setConfig(HttpConfig config) {
                if (config != null) {
                    this.config = config;
                }
                return this;
            }

            /**
             * HttpTask closes this stream when the request ends, whether it succeeds or fails.
             */
            public HttpRequest setOutput(OutputStream output) {
                this.output = output;
                return this;
            }

            /**
             * Stores the caller's map itself, so entries added before execute are still sent.
             */
            public HttpRequest setHeaders(Map<String, String> headers) {
                this.headers = headers;
                return this;
            }
        }

        /**
         * Field initializers run first, then the private constructor sets retryInterval and
         * maxRetryCount. Only create calls that constructor, so the 1500 ms initializer is always
         * replaced, and defaultConfig gives 3000 ms with one retry.
         */
        public static class HttpConfig {

            /**
             * 具体参考{@link HttpURLConnection}
             *
             * @param connectTimeout 连接准备阶段超时时限
             */
            public int connectTimeout = 1000 * 5;
            /**
             * 具体参考{@link HttpURLConnection}
             *
             * @param readTimeout 连接读取阶段超时时限
             */
            public int readTimeout = 1000 * 5;
            /**
             * 单位：毫秒，
             * 读取超时重试间隔
             */
            public int retryInterval = 1500;
            /**
             * 读取数据缓存的最大值
             */
            public int bufferSize = 1024;
            /**
             * 超时重试次数
             */
            public int maxRetryCount = 1;
            /**
             * 请求中断
             */
            public boolean useFlag;
            /**
             * 进度监听，重试时回调当前重试次数
             */
            public ProgressListener listener;

            private HttpConfig(int retryInterval, int maxRetryCount) {
                this.retryInterval = retryInterval;
                this.maxRetryCount = maxRetryCount;
            }

            /**
             * 3秒/1次
             *
             * @return 配置
             */
            public static HttpConfig defaultConfig() {
                // Same as ofRetry(1): a 3000 ms pause before one retry, with 5000 ms connect and
                // read timeouts.
                return ofRetry(1);
            }

            /**
             * 3秒/次
             *
             * @return 配置
             */
            public static HttpConfig ofRetry(int count) {
                return create(1000 * 3, count);
            }

            /**
             * Despite its name, timeout becomes retryInterval, the pause in milliseconds before
             * each retry, not a connection timeout.
             */
            public static HttpConfig create(int timeout, int count) {
                return new HttpConfig(timeout, count);
            }

            public HttpConfig setRetryInterval(int retryInterval) {
                this.retryInterval = retryInterval;
                return this;
            }

            /**
             * Zero disables retries, because retryCount + 1 > 0 on the first failure.
             */
            public HttpConfig setMaxRetryCount(int maxRetryCount) {
                this.maxRetryCount = maxRetryCount;
                return this;
            }

            /**
             * 连接超时，和数据读取超时
             *
             * @param connect 连接超时
             * @param read    读取超时
             * @return 配置
             */
            public HttpConfig setTimeouts(int connect, int read) {
                this.connectTimeout = connect;
                this.readTimeout = read;
                return this;
            }

            public HttpConfig setBufferSize(int size) {
                this.bufferSize = size;
                return this;
            }

            public HttpConfig setListener(ProgressListener listener) {
                this.listener = listener;
                return this;
            }

            /**
             * Only copied into HttpResult.isCallRequestInterrupt when the task is built; the shown
             * code does not act on it otherwise.
             */
            public HttpConfig setUseFlag(boolean flag) {
                this.useFlag = flag;
                return this;
            }
        }
    }

    public interface FinishCallback {
        void onFinish();
    }
}
