/*
 * Performs one blocking HTTP or HTTPS GET or POST described by a NetBean and reports the outcome
 * in a single reusable Data object. That object's responseCode holds either the HTTP status or one
 * of the custom codes below. getData runs connectAndResponse, which opens the connection, writes
 * any post body and reads the status, then readInputStreamData, which drains a 200 body into
 * memory; a non-200 status is resolved inside connectAndResponse from the error stream and closes
 * the connection, so the second step just returns what was recorded. On an IOException either step
 * waits reconnectPeriod, notifies the ReconnectListener and calls itself again, within one shared
 * retry budget. Another thread may call shutdown, which sets the interrupted flag that the read
 * loops check and shuts down the given executor.
 */
package com.easefun.polyvsdk.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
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
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ReadableByteChannel;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class PolyvReqUtils {
    private static final String TAG = PolyvReqUtils.class.getSimpleName();

    //自定义异常码
    public static final int OPENCONNECTFAIL_CODE=1201;
    /**
     * Each code is written into Data.responseCode in place of an HTTP status; none equals 200, so
     * isSuccess is false for all of them.
     */
    public static final int NETWORKEXCEPTION_CODE=1202;
    public static final int REQUESTTIMEOUT_CODE=1203;
    public static final int REQUESTINTERRUPT_CODE=1204;
    public static final int DATAISEMPTY_CODE=1205;
    public static final int INVALIDPARAM_CODE=1199;
    public static final int PARSEEXCEPTION_CODE=1200;
    public static final int STATUSISERROR=1299;
    //自定义异常描述
    public static final String OPENCONNECTFAIL="打开连接失败";
    /**
     * These messages go into Data.data in place of a body when the matching code is set;
     * RESPONSESTATUSSUCCESS only fills the gap between reading a 200 status and reading its body.
     */
    public static final String NETWORKEXCEPTION="网络异常";
    public static final String REQUESTTIMEOUT="请求超时";
    public static final String REQUESTINTERRUPT="请求中断";
    public static final String RESPONSESTATUSSUCCESS="响应状态成功";
    public static final String RESPONSESTATUSFAIL="响应状态失败";
    public static final String DATAISEMPTY="无效数据";
    public static final String INVALIDPARAM="无效参数";
    public static final String PARSEEXCEPTION="数据解析异常";

    /**
     * Connection for the current attempt; disconnect nulls it, and readInputStreamData takes null
     * to mean the outcome is already recorded in data.
     */
    private HttpURLConnection conn;
    private NetBean netBean;//源码保证netBean不为null
    /**
     * The same instance is returned by every setData call and by getData, so each later call
     * overwrites what a caller already holds.
     */
    private Data data;//源码保证data不为null
    /**
     * Set by shutdown and never reset in this class, so once true every later step of this
     * instance ends with the interrupt result.
     */
    private boolean interrupted;//是否中断
    /**
     * Retries already made; it is never reset and is shared by the connect and read phases, so a
     * retry spent in one leaves one fewer for the other.
     */
    private long reconnectCount;//重连次数

    //设置数据
    public Data setData(String data,int responseCode,Throwable throwable){
        // Records canParse false and contentLength 0.
        return setData(data, responseCode, throwable,false);
    }

    //设置数据
    public Data setData(String data, int responseCode, Throwable throwable,boolean canParse) {
        return setData(data, responseCode, throwable, canParse,0);
    }

    //设置数据
    public Data setData(String data, int responseCode, Throwable throwable,boolean canParse,long contentLength) {
        // Overwrites these five fields of the shared Data but not dataArr or
        // isCallRequestInterrupt, so dataArr from an earlier read survives an error recorded
        // afterwards.
        this.data.data=data;
        this.data.responseCode=responseCode;
        this.data.throwable =throwable;
        this.data.canParse=canParse;
        this.data.contentLength=contentLength;
        return this.data;
    }

    //回调通知重连中
    private void callReconnect() {
        // The listener is read on each retry, so once shutdown sets it to null, later retries
        // notify no one.
        ReconnectListener listener = netBean.netSet.reconnectListener;
        if(listener!=null){
            listener.onReconnect(reconnectCount);
        }
    }

    //回调通知重连中
    public interface ReconnectListener {
        /**
         * Receives the retry number, 1 for the first retry, because reconnectCount is incremented
         * before callReconnect.
         */
        void onReconnect(long reconnectCount);
    }

    //绑定配置
    private PolyvReqUtils(NetBean netBean) {
        // The NetBean is kept by reference, so later changes to it or its NetSet affect this
        // request; only isCallRequestInterrupt is copied now.
        this.netBean = netBean;
        this.data= new Data();
        this.data.isCallRequestInterrupt=netBean.netSet.isCallRequestInterrupt;
    }

    //开始时绑定参数配置
    public static PolyvReqUtils withNeatBean(NetBean netBean){
        return new PolyvReqUtils(netBean);
    }

    //同步请求
    public Data getData() {
        //建立连接，并接收响应的数据
        connectAndResponse();
        //读取响应数据
        return readInputStreamData();
    }

    //关闭请求
    public void shutdown(ExecutorService executorService){
        // Uses the asynchronous form, so the caller does not wait for the monitor held by a
        // running read.
        shutdown(executorService,false);
    }
    //关闭请求
    public void shutdown(final ExecutorService executorService,boolean isSynchronized){
        // Clears the listener on the NetSet object itself, so any other request sharing that
        // NetSet loses it too.
        netBean.netSet.reconnectListener=null;
        // Raised before the executor is touched, so a loop woken by shutdownNow sees it and
        // returns the interrupt result.
        interrupted=true;
        if(executorService!=null){
            if(!isSynchronized){//异步
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Waiting for the monitor means shutdownNow runs between two chunk reads
                        // rather than during one.
                        synchronized (PolyvReqUtils.this){
                            executorService.shutdownNow();
                        }
                    }
                }).start();
            }else{//同步
                // This path does not take the monitor, so the interrupt can land during a channel
                // read and surface there as ClosedByInterruptException.
                executorService.shutdownNow();
            }
        }
    }

    //断开连接
    private void disconnect(){
        // Nulling the field turns later calls into no-ops.
        if(this.conn!=null){
            this.conn.disconnect();
            this.conn=null;
        }
    }

    //读取响应数据
    private Data readInputStreamData() {
        ReadableByteChannel readableByteChannel = null;
        ByteArrayOutputStream byteArrayOut = null;
        // A null connection means opening failed, the request was interrupted, or a non-200
        // response was already handled.
        if(this.conn==null){
            return this.data;
        }
        if(interrupted){
            disconnect();
            return setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
        }
        try {
            readableByteChannel = Channels.newChannel(conn.getInputStream());
            byteArrayOut = new ByteArrayOutputStream();

            // With the default 0x400 buffer, a 3000-byte body takes at least three reads of up to
            // 1024 bytes each.
            ByteBuffer byteBuffer = ByteBuffer.allocate(netBean.netSet.bufferSize);//1bit位，1byte字节，1kb=1024字节
            while (!interrupted) {
                //数据内容读完，数据容量全0，便于下轮读取
                int readLen = -1;
                // Each read holds the instance monitor, the same one the asynchronous shutdown
                // takes before shutdownNow.
                synchronized (PolyvReqUtils.this){
                    readLen = readableByteChannel.read(byteBuffer);
                    if(readLen!=-1){
                        // Because the buffer was cleared before the read, the new bytes sit at
                        // array offsets 0 to readLen; clear then rewinds it for the next read.
                        byteBuffer.flip();
                        byteArrayOut.write(byteBuffer.array(), 0, readLen);
                        //读完数据后，向输出流写入重置容量
                        byteBuffer.clear();
                    }else{
                        break;
                    }
                }
            }
            // A shutdown during the loop drops the partial body in favour of the interrupt result.
            if(interrupted){
                disconnect();
                return setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
            }

            //写入OutputStream
            if (netBean.outputStream != null) {
                // The body reaches the caller's stream only after it is fully buffered; the
                // finally block then closes that stream.
                byteArrayOut.writeTo(netBean.outputStream);
            }
            //设置数据
            data.data=byteArrayOut.toString();
            // dataArr keeps the raw bytes, while data was decoded with the platform default
            // charset.
            data.dataArr= byteArrayOut.toByteArray();

            // An empty body is reported as DATAISEMPTY_CODE even though the status was 200.
            if(data.data.equals("")){
                return setData(DATAISEMPTY,DATAISEMPTY_CODE,null);
            }

            String CONTENT_LENGTH = conn.getHeaderField("Content-Length");
            // A missing header gives -1, otherwise the text is parsed, e.g. "512" becomes 512; the
            // literal 200 is correct because only a 200 reaches here.
            return setData(data.data,200,null,false,Long.parseLong(TextUtils.isEmpty(CONTENT_LENGTH)?"-1":CONTENT_LENGTH));
        } catch (ClosedByInterruptException e) {
            // The channel is closed this way when the reading thread is interrupted, as
            // shutdownNow on its executor can do.
            return setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
        } catch (IOException e) {
            // Recorded first, so that when no retry is left and the error is not a timeout, the
            // returned data carries NETWORKEXCEPTION_CODE and the exception.
            setData(NETWORKEXCEPTION,NETWORKEXCEPTION_CODE,e);
            if(interrupted){
                return setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
            }else{
                // With the default maxReconnectCount of 1: the first failure at count 0 gives 1>1
                // false, so it sleeps and retries as retry 1; a second failure gives 2>1 and
                // stops, for at most two attempts.
                if(reconnectCount+1>netBean.netSet.maxReconnectCount){
                    Log.d(TAG,"readInputStreamData1:"+getExceptionStackTrace(e));
                    if(e instanceof SocketTimeoutException){
                        return setData(REQUESTTIMEOUT,REQUESTTIMEOUT_CODE,e);
                    }else{
                        return this.data;
                    }
                }else{
                    try {
                        // Interrupting the sleeping thread ends the request as interrupted instead
                        // of retrying.
                        Thread.sleep(netBean.netSet.reconnectPeriod);
                    } catch (InterruptedException ex) {
                        return setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
                    }
                }
            }
            reconnectCount+=1;
            if(reconnectCount>netBean.netSet.maxReconnectCount){
                Log.d(TAG,"readInputStreamData2:"+getExceptionStackTrace(e));
                if(e instanceof SocketTimeoutException){
                    return setData(REQUESTTIMEOUT,REQUESTTIMEOUT_CODE,e);
                }else{
                    return this.data;
                }
            }
            //回调通知重连中
            callReconnect();
            // A retry reopens the connection and repeats the status step before reading again;
            // each retry adds one level of recursion.
            connectAndResponse();
            return readInputStreamData();
        } finally {
            // Runs after any nested retry has returned, releasing this attempt's connection and
            // streams, including the caller's output stream.
            disconnect();
            closeStream(readableByteChannel);
            closeStream(netBean.outputStream);
            closeStream(byteArrayOut);
        }
    }

    //建立连接，并接收响应的数据
    private void connectAndResponse() {
        // On failure openConnection records OPENCONNECTFAIL_CODE.
        openConnection();
        if(this.conn==null){
            return;
        }
        PrintWriter printWriter = null;
        try {
            if(interrupted){
                disconnect();
                setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
                return;
            }
            //写入命令数据
            String postData=null;
            // The body is written only when postData is non-empty.
            if(!TextUtils.isEmpty(netBean.postData)){
                printWriter = new PrintWriter(conn.getOutputStream());
                postData=netBean.postData;
                printWriter.print(postData);
                printWriter.flush();
            }

            //设备请求结果状态码
            final int responseCode = conn.getResponseCode();
            // On 200 the connection stays open for readInputStreamData, and data holds a
            // placeholder message plus the parsed Content-Length.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                String CONTENT_LENGTH = conn.getHeaderField("Content-Length");
                setData(RESPONSESTATUSSUCCESS,responseCode,null,false,Long.parseLong(TextUtils.isEmpty(CONTENT_LENGTH)?"-1":CONTENT_LENGTH));
            } else {
                // Any other status is settled here by draining the error stream with the same
                // chunked loop; the connection is then closed, so readInputStreamData returns this
                // result unchanged.
                String data = null;
                boolean failed = false;
                ReadableByteChannel readableByteChannel = null;
                ByteArrayOutputStream byteArrayOut = null;
                try {
                    readableByteChannel = Channels.newChannel(conn.getErrorStream());
                    byteArrayOut = new ByteArrayOutputStream();

                    ByteBuffer byteBuffer = ByteBuffer.allocate(netBean.netSet.bufferSize);//1bit位，1byte字节，1kb=1024字节
                    while (!interrupted) {
                        //数据内容读完，数据容量全0，便于下轮读取
                        int readLen = -1;
                        synchronized (PolyvReqUtils.this){
                            readLen = readableByteChannel.read(byteBuffer);
                            if(readLen!=-1){
                                byteBuffer.flip();
                                byteArrayOut.write(byteBuffer.array(), 0, readLen);
                                //读完数据后，向输出流写入重置容量
                                byteBuffer.clear();
                            }else{
                                break;
                            }
                        }
                    }
                    if(interrupted){
                        disconnect();
                        setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
                        return;
                    }
                    data = byteArrayOut.toString();
                    // Only checks that the error body parses as JSON; a body that does not parse
                    // throws and is reported as RESPONSESTATUSFAIL.
                    new JSONObject(data);
                    disconnect();
                    // canParse true tells the caller that data is a JSON error body under the real
                    // status, e.g. a 404 with a JSON message.
                    setData(data,responseCode,null,true);
                } catch (ClosedByInterruptException e) {
                    disconnect();
                    setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
                } catch (Exception e) {
                    //错误流读取或解析失败
                    failed = true;
                }
                finally {
                    closeStream(readableByteChannel);
                    closeStream(netBean.outputStream);
                    closeStream(byteArrayOut);
                }
                // A missing or unreadable error stream and a non-JSON body end the same way: the
                // body is dropped and only the status kept.
                if(failed){
                    disconnect();
                    setData(RESPONSESTATUSFAIL,responseCode,null);
                }
            }

            return;
        } catch (SecurityException e) {
            // A SecurityException ends the request without a retry.
            Log.d(TAG,"connectAndResponse1:"+getExceptionStackTrace(e));
            disconnect();
            setData(NETWORKEXCEPTION,NETWORKEXCEPTION_CODE,e);
        } catch (IOException e) {
            // Same retry rule as readInputStreamData, drawing on the same counter.
            disconnect();
            setData(NETWORKEXCEPTION,NETWORKEXCEPTION_CODE,e);
            if(interrupted){
                setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
                return;
            }else{
                if(reconnectCount+1>netBean.netSet.maxReconnectCount){
                    Log.d(TAG,"connectAndResponse2:"+getExceptionStackTrace(e));
                    // Any other failure keeps the NETWORKEXCEPTION result set above.
                    if(e instanceof SocketTimeoutException){
                        setData(REQUESTTIMEOUT,REQUESTTIMEOUT_CODE,e);
                    }
                    return;
                }else{
                    try {
                        Thread.sleep(netBean.netSet.reconnectPeriod);
                    } catch (InterruptedException ex) {
                        setData(REQUESTINTERRUPT,REQUESTINTERRUPT_CODE,null);
                        return;
                    }
                }
            }
            reconnectCount+=1;
            if(reconnectCount>netBean.netSet.maxReconnectCount){
                Log.d(TAG,"connectAndResponse3:"+getExceptionStackTrace(e));
                if(e instanceof SocketTimeoutException){
                    setData(REQUESTTIMEOUT,REQUESTTIMEOUT_CODE,e);
                }
                return;
            }
            // After the listener is told, the whole connect step runs again from openConnection.
            callReconnect();
            //重连开始
            connectAndResponse();
        } finally {
            // Closing the writer also closes the request output stream it wraps.
            closeStream(printWriter);
        }

    }

    //建立请求连接
    private void openConnection() {
        try {
            //设置代理ip
            Proxy proxy = null;
            // A proxy is used only when withIp gave both an ip and a port other than -1.
            if(netBean.ip!=null&&netBean.port!=-1){
                String[] s = netBean.ip.split("\\.");
                byte[] bytes = new byte[s.length];
                int i = 0;
                for(String part:s){
                    int value = Integer.parseInt(part,10);
                    byte octet = (byte)value;
                    bytes[i++] = octet;
                }
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getByAddress(bytes), netBean.port));
            }

            if(netBean.url.toLowerCase().startsWith("https")){//https
                try {
                    HttpsURLConnection con =proxy==null?((HttpsURLConnection) new URL(netBean.url).openConnection()):((HttpsURLConnection) new URL(netBean.url).openConnection(proxy));
                    // A fresh TLS context with the default key and trust managers is set on this
                    // connection only; if any step fails, the URL is opened again as a plain
                    // HttpURLConnection.
                    SSLContext sslContext = SSLContext.getInstance("TLS");//TLS
                    sslContext.init(null, null, new SecureRandom());
                    con.setSSLSocketFactory(sslContext.getSocketFactory());
                    conn=con;
                } catch (Exception e) {
                    Log.d(TAG,"openConnection1:"+getExceptionStackTrace(e));
                    conn=proxy==null?(HttpURLConnection) new URL(netBean.url).openConnection():(HttpURLConnection) new URL(netBean.url).openConnection(proxy);
                }
            }else{
                conn = proxy==null?(HttpURLConnection) new URL(netBean.url).openConnection():(HttpURLConnection) new URL(netBean.url).openConnection(proxy);//结果它是 HttpURLConnection
            }
            // Any method other than POST, in any letter case, is sent as GET.
            if(netBean.requestMothod.toUpperCase(Locale.getDefault()).equals(NetBean.Mothod_Post)){//POST
                conn.setRequestMethod(NetBean.Mothod_Post);
                conn.setDoOutput(true);//执行往服务器写数据操作
                conn.setUseCaches(false);//不使用缓存
                // The JSON content type is added only for POST.
                if(netBean.jsonFormat){
                    //设置json格式
                    conn.addRequestProperty("Content-Type", "application/json");
                }
            }else{//GET
                conn.setRequestMethod(NetBean.Mothod_Get);
            }
            //设置连接超时和读取超时
            conn.setConnectTimeout(netBean.netSet.connectTimeout);
            // Both timeouts are in milliseconds, default 8000; a read timeout raises
            // SocketTimeoutException, reported as REQUESTTIMEOUT_CODE once retries run out.
            conn.setReadTimeout(netBean.netSet.readTimeout);
            //添加头部请求参数
            if (netBean.headers != null) {
                // addRequestProperty appends rather than replaces, so a Content-Type header here
                // is sent next to the JSON one.
                for (String key : netBean.headers.keySet()) {
                    String value = netBean.headers.get(key);
                    conn.addRequestProperty(key, value);
                }
            }
        } catch (IOException e) {
            Log.d(TAG,"openConnection2:"+getExceptionStackTrace(e));
            // When opening itself fails, conn stays null and connectAndResponse stops at its null
            // check.
            setData(OPENCONNECTFAIL,OPENCONNECTFAIL_CODE,e);
        }
    }

    /**
     * 关闭流
     *
     * @param closeable closeable
     */
    private void closeStream(Closeable closeable) {
        // Exceptions from close are swallowed, so cleanup of the remaining resources still runs.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * error打印
     */
    private String getExceptionStackTrace(Throwable throwable) {
        // Renders the full trace, causes included, into a string for the debug log.
        PrintWriter printWriter = null;
        try {
            StringWriter sw = new StringWriter();
            printWriter =new PrintWriter(sw);
            throwable.printStackTrace(printWriter);
            String s = sw.toString();
            return s;
        } finally {
            if(printWriter!=null){
                printWriter.close();
            }
        }
    }

    /**
     * Describes one request: URL, method, optional body, headers, proxy, the stream that receives
     * a 200 body, and a NetSet.
     */
    public static class NetBean {
        private static final String Mothod_Get = "GET";
        private static final String Mothod_Post = "POST";

        private String ip;
        private int port=-1;//代理端口，-1表示不使用代理
        private NetSet netSet;

        private OutputStream outputStream;
        private String url;
        private String postData;
        /**
         * Defaults to GET; the constructor keeps this when null is passed.
         */
        private String requestMothod = Mothod_Get;
        private Map<String, String> headers;
        private boolean jsonFormat;

        private NetBean(String url, String requestMothod) {
            this.url = url;
            if (requestMothod != null) {
                this.requestMothod = requestMothod;
            }
            // Each NetBean gets its own default NetSet unless withNetSet replaces it.
            this.netSet=NetSet.getDefault();
        }

        //初始化
        public static NetBean getDefault(String url, String requestMothod) {
            return new NetBean(url, requestMothod);
        }

        //设置Json数据格式
        public NetBean withJsonFormat(boolean jsonFormat) {
            this.jsonFormat = jsonFormat;
            return this;
        }

        //设置ip
        public NetBean withIp(String ip,int port) {
            this.ip = ip;
            this.port=port;
            return this;
        }

        //设置post数据
        public NetBean withPostData(String postData) {
            this.postData = postData;
            return this;
        }

        //设置网络配置
        public NetBean withNetSet(NetSet netSet) {
            // A null NetSet is ignored and the current one kept.
            if(netSet!=null)
                this.netSet=netSet;
            return this;
        }

        //设置输出流
        public NetBean withOutputStream(OutputStream outputStream) {
            // This stream is closed by the request after use.
            this.outputStream = outputStream;
            return this;
        }

        //设置请求头参数
        public NetBean withHeaders(Map<String, String> headers) {
            // The map is read when the connection opens, so changes made before getData still
            // apply.
            this.headers = headers;
            return this;
        }
    }

    /**
     * Retry, timeout and buffer settings; the fields are public, so they can be changed directly
     * as well as through the with methods.
     */
    public static class NetSet {
        public int reconnectPeriod=3*1000;//重连间隔
        /**
         * Counts retries after the first attempt, so 1 allows up to two attempts.
         */
        public int maxReconnectCount=1;//重连次数

        public int connectTimeout=8*1000;//连接超时时间(ms)
        public int readTimeout=8*1000;//读取超时时间(ms)

        /**
         * ByteBuffer.allocate throws IllegalArgumentException for a negative size.
         */
        public int bufferSize=0x400;//缓冲区容量,单位字节，默认1kb
        public ReconnectListener reconnectListener;//重连监听器;
        public boolean isCallRequestInterrupt;//请求中断时是否回还Data

        private NetSet(int reconnectPeriod,int maxReconnectCount){
            this.reconnectPeriod=reconnectPeriod;
            this.maxReconnectCount=maxReconnectCount;
        }

        //初始化
        public static NetSet getDefault() {
            // Gives one retry after 3000 ms.
            return getDefault(1);
        }
        //初始化
        public static NetSet getDefault(int maxReconnectCount) {
            return getDefault(3*1000,maxReconnectCount);
        }
        //初始化
        public static NetSet getDefault(int reconnectPeriod,int maxReconnectCount) {
            return new NetSet(reconnectPeriod,maxReconnectCount);
        }

        //设置重连间隔
        public NetSet withReconnectPeriod(int reconnectPeriod) {
            this.reconnectPeriod=reconnectPeriod;
            return this;
        }

        //设置重连次数
        public NetSet withMaxReconnectCount(int maxReconnectCount) {
            this.maxReconnectCount=maxReconnectCount;
            return this;
        }

        //设置连接超时和读取超时时间
        public NetSet withTimeout(int connectTimeout,int readTimeout) {
            this.connectTimeout=connectTimeout;
            this.readTimeout=readTimeout;
            return this;
        }

        //设置缓冲区容量
        public NetSet withBufferSize(int bufferSize) {
            this.bufferSize=bufferSize;
            return this;
        }

        //设置重连监听器
        public NetSet withReconnectListener(ReconnectListener reconnectListener) {
            this.reconnectListener=reconnectListener;
            return this;
        }

        /**
         * 设置请求中断时是否回还Data
         * @param callRequestInterrupt 是否回还Data
         * @return
         */
        public NetSet withCallRequestInterrupt(boolean callRequestInterrupt) {
            isCallRequestInterrupt = callRequestInterrupt;
            return this;
        }
    }

    //响应正文
    public static class Data {
        /**
         * Holds the body, a JSON error body or one of the message constants, depending on
         * responseCode.
         */
        public String data;
        /**
         * Filled only when a 200 body is read.
         */
        public byte[] dataArr;
        public Throwable throwable;
        /**
         * -1 when a 200 response had no Content-Length header, 0 when set through a setData
         * overload without a length.
         */
        public long contentLength;
        public int responseCode;//状态码
        public boolean canParse;//是否可解析
        public boolean isCallRequestInterrupt;//请求中断时是否回还Data


        /**
         * The literal 200 is set by readInputStreamData after a non-empty body, and briefly by
         * connectAndResponse before the body is read.
         */
        public boolean isSuccess() {
            return responseCode == 200;
        }

        public String getString(){
            return data;
        }


        @Override
        public String toString() {
            // Prints dataArr byte by byte, which can be long for large bodies.
            return "Data{" +
                   "data='" + data + '\'' +
                   ", dataArr=" + Arrays.toString(dataArr) +
                   ", throwable=" + throwable +
                   ", contentLength=" + contentLength +
                   ", responseCode=" + responseCode +
                   ", canParse=" + canParse +
                   ", isCallRequestInterrupt=" + isCallRequestInterrupt +
                   '}';
        }

    }

}
