/*
 * Sends blocking HTTP GET and POST requests and returns the response body as a string inside a
 * PolyvNetRequestResult, whose numeric result type shows which path ended the call. Both methods
 * follow the same path. They check connectivity when a context is given, then open the connection:
 * https gets a TLS socket factory, while plain http gets a Host header taken from the backup URL
 * when the address is an IP host. They then set ten-second timeouts, send the request, require
 * status 200 and copy the body through a 10 KB buffer. Diagnostic strings are appended to the
 * caller's errs and infos lists as the request proceeds.
 */
package com.easefun.polyvsdk.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.util.PolyvUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/** net work */
public class PolyvNetWorker {
	// <editor-fold defaultstate="collapsed" desc="属性">
	private static final String TAG = "PolyvNetWorker";

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="get请求">

	/**
	 * url2 String get方式
	 * 
	 * @param originalURL 原地址
	 * @param backUpURL   备用地址
	 * @return 请求结果
	 */
	@NonNull
	public static PolyvNetRequestResult getUrl2String(@Nullable Context context, @NonNull String originalURL,
			@NonNull String backUpURL, @Nullable List<String> errs, @Nullable List<String> infos) {
		// The result type is 2 when a context is given and reports no network, 4 for a refused
		// plain-http address or a non-200 status, 3 when any exception is thrown, and 1 with the
		// body on success; null errs or infos lists are simply skipped.
		PolyvNetRequestResult result;
		InputStream is = null;
		ReadableByteChannel readableByteChannel = null;
		ByteArrayOutputStream bos = null;
		WritableByteChannel writableByteChannel = null;

		// Both URLs are recorded first, so infos holds them even when the call returns early.
		if (infos != null) infos.add(originalURL);
		if (infos != null) infos.add(backUpURL);
		result = new PolyvNetRequestResult();
		// A null context skips the connectivity check and the request is attempted anyway.
		if (context != null && !PolyvSDKUtil.isOpenNetwork(context)) {
			result.setResultType(2);
			return result;
		}
		PolyvCommonLog.d(TAG, "getUrl2String =====> " + originalURL + " from origin : " + backUpURL);
		try {
			HttpURLConnection httpURLConnection;
			URL url = new URL(originalURL);
			if ("https".equals(url.getProtocol())) {
				// 安全连接,完成https请求操作
				HttpsURLConnection htpsConn = (HttpsURLConnection) url.openConnection();
				SSLContext ctx = SSLContext.getInstance("TLS");
				// Passing null key and trust managers makes the context use the platform's default
				// ones, seeded with a new SecureRandom.
				ctx.init(null, null, new SecureRandom());
				htpsConn.setSSLSocketFactory(ctx.getSocketFactory());
				httpURLConnection = htpsConn;
			}else{
				httpURLConnection = (HttpURLConnection) url.openConnection();
				try {
					// For a plain-http IP address, the backup URL's host name is sent as the Host
					// header; a non-IP address is refused when the SDK strategy is 2 or 3, and
					// otherwise used as it is.
					if(!TextUtils.isEmpty(originalURL) && PolyvSDKUtil.isIpHost(originalURL)){
						URL bakURL =new URL(backUpURL);
						httpURLConnection.setRequestProperty("Host",bakURL.getHost());
					}else if(PolyvSDKClient.getInstance().getSDKStrategy() == 3 || PolyvSDKClient.getInstance().getSDKStrategy() == 2){
						if (infos != null)infos.add("请求地址异常："+ originalURL);
						if (infos != null)infos.add(String.valueOf(PolyvSDKClient.getInstance().getSDKStrategy()));
						// Returns before connect is called, with type 4 and the address and
						// strategy recorded in infos.
						result.setResultType(4);
						return result;
					}
				}catch (MalformedURLException e){
					if (errs != null)errs.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
					// If the backup URL cannot be parsed, the whole backup string becomes the Host
					// value instead of just its host.
					httpURLConnection.setRequestProperty("Host", backUpURL);
				}
			}

			// Connect and read each time out after 10,000 ms; a timeout is thrown and ends up as
			// type 3.
			httpURLConnection.setConnectTimeout(10000);
			httpURLConnection.setReadTimeout(10000);
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);
			httpURLConnection.addRequestProperty("User-Agent", PolyvUtils.getUserAgent());
			httpURLConnection.connect();
			if (infos != null) infos.add("header:" + getHttpResponseHeader(httpURLConnection));
			int rc = httpURLConnection.getResponseCode();

			// Unexpected http return code
			if (rc != HttpURLConnection.HTTP_OK) {
				String err = "response code " + rc;
				PolyvCommonLog.e(TAG, err);
				if (infos != null) infos.add(err);
				result.setResultType(4);
				httpURLConnection.disconnect();
				return result;
			}
			is = httpURLConnection.getInputStream();
			readableByteChannel = Channels.newChannel(is);

			bos = new ByteArrayOutputStream();
			writableByteChannel = Channels.newChannel(bos);
			// Create a new byte buffer (10K)
			ByteBuffer bbuf = ByteBuffer.allocate(10 * 1024);
			// Write content of src channel to dest channel
			while ((readableByteChannel.read(bbuf)) != -1) {
				((Buffer) bbuf).flip();
				writableByteChannel.write(bbuf);
				((Buffer) bbuf).clear();
			}

			((Buffer) bbuf).clear();
			// The logged length counts characters of the decoded string, not bytes, so multi-byte
			// text gives a smaller number than the raw size.
			if (infos != null) infos.add("length=" + bos.toString().length());
			result.setResultType(1);
			// toString decodes the bytes with the platform default charset.
			result.setBody(bos.toString());
		} catch (Exception e0) {
			// Any exception, such as an unreachable host or a TLS setup failure, lands here as
			// type 3 with its full message in errs.
			String err = PolyvSDKUtil.getExceptionFullMessage(e0, -1);
			if (errs != null) errs.add(err);
			PolyvCommonLog.exception(e0);
			result.setResultType(3);
		} finally {
			// Resources are closed in reverse order of creation; a failed close is only logged, so
			// the remaining closes still run and the result is kept.
			if (writableByteChannel != null) {
				try {
					writableByteChannel.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (readableByteChannel != null) {
				try {
					readableByteChannel.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
		}
		return result;
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="post请求">
	@NonNull
	public static PolyvNetRequestResult postUrl2String(@Nullable Context context, @NonNull String originalURL, @NonNull String backUpURL,
			@Nullable String postContent, @NonNull ArrayList<String> errs, @NonNull ArrayList<String> infos) {
		// Same flow and result types as getUrl2String, but errs and infos must be non-null, and
		// postContent is sent as a UTF-8 form-encoded body.
		PolyvNetRequestResult result;
		InputStream is = null;
		ReadableByteChannel readableByteChannel = null;
		ByteArrayOutputStream bos = null;
		WritableByteChannel writableByteChannel = null;
		OutputStreamWriter out = null;
		HttpURLConnection httpURLConnection;
		infos.add(originalURL);
		infos.add(backUpURL);
		result = new PolyvNetRequestResult();
		if (context != null && !PolyvSDKUtil.isOpenNetwork(context)) {
			result.setResultType(2);
			return result;
		}
		PolyvCommonLog.d(TAG, "postUrl2String =====> " + originalURL + " from origin : " + backUpURL);
		try {
			URL url = new URL(originalURL);
			if ("https".equals(url.getProtocol())) {
				// 安全连接,完成https请求操作
				HttpsURLConnection htpsConn = (HttpsURLConnection) url.openConnection();
				SSLContext ctx = SSLContext.getInstance("TLS");
				ctx.init(null, null, new SecureRandom());
				htpsConn.setSSLSocketFactory(ctx.getSocketFactory());
				httpURLConnection = htpsConn;
			}else{
				httpURLConnection = (HttpURLConnection) url.openConnection();
				try {
					// Unlike the GET path, there is no empty-URL check before the IP-host test.
					if(PolyvSDKUtil.isIpHost(originalURL)){
						URL bakURL =new URL(backUpURL);
						httpURLConnection.setRequestProperty("Host",bakURL.getHost());
					}else if(PolyvSDKClient.getInstance().getSDKStrategy() == 3 || PolyvSDKClient.getInstance().getSDKStrategy() == 2){
						infos.add("请求地址异常："+ originalURL);
						infos.add(String.valueOf(PolyvSDKClient.getInstance().getSDKStrategy()));
						result.setResultType(4);
						return result;
					}
				}catch (MalformedURLException e){
					errs.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
					httpURLConnection.setRequestProperty("Host", backUpURL);
				}
			}
			httpURLConnection.setConnectTimeout(10000);
			httpURLConnection.setReadTimeout(10000);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			// Caching is turned off so no cached response is used for the POST.
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			httpURLConnection.addRequestProperty("User-Agent", PolyvUtils.getUserAgent());

			httpURLConnection.connect();

			// The body writer is opened only after connect; a null or empty postContent sends an
			// empty body.
			out = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
			if (!TextUtils.isEmpty(postContent)) {
				out.write(postContent);// 写入请求体
			}
			// Flushing moves the writer's buffered characters into the connection stream before
			// the response is requested; without it the body could be sent short or empty.
			out.flush();

			infos.add("header:" + getHttpResponseHeader(httpURLConnection));
			int rc = httpURLConnection.getResponseCode();
			// 返回HTTP_OK表示HTTP请求完成
			if (rc != HttpURLConnection.HTTP_OK) {
				String err = "response code error " + rc;
				PolyvCommonLog.e(TAG, err);
				infos.add(err);
				result.setResultType(4);
				httpURLConnection.disconnect();
				return result;
			}
			is = httpURLConnection.getInputStream();
			readableByteChannel = Channels.newChannel(is);

			bos = new ByteArrayOutputStream();
			writableByteChannel = Channels.newChannel(bos);
			// Create a new byte buffer (10K)
			ByteBuffer bbuf = ByteBuffer.allocate(10 * 1024);
			// Write content of src channel to dest channel
			while ((readableByteChannel.read(bbuf)) != -1) {
				((Buffer) bbuf).flip();
				writableByteChannel.write(bbuf);
				((Buffer) bbuf).clear();
			}

			((Buffer) bbuf).clear();
			if (infos != null) infos.add("length=" + bos.toString().length());
			result.setResultType(1);
			result.setBody(bos.toString());
		} catch (Exception e0) {
			String err = PolyvSDKUtil.getExceptionFullMessage(e0, -1);
			errs.add(err);
			PolyvCommonLog.exception(e0);
			result.setResultType(3);
		} finally {
			// The request writer is closed first, then the response resources in the same order as
			// the GET path.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (writableByteChannel != null) {
				try {
					writableByteChannel.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (readableByteChannel != null) {
				try {
					readableByteChannel.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
				}
			}
		}

		return result;
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="辅助">
	private static String getHttpResponseHeader(HttpURLConnection http) {
		// Returns an empty string for a null connection or an empty header map; otherwise each
		// entry's toString is appended with no separator between entries.
		if (http == null)
			return "";
		Map<String, String> header = PolyvSDKUtil.getHttpResponseHeader(http);
		if (header.isEmpty())
			return "";
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : header.entrySet()) {
			sb.append(entry);
		}
		return sb.toString();
	}

	// </editor-fold>
}
