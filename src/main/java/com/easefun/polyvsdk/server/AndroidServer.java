/*
 * Handles requests to the local HLS server and picks the body by the suffix of the request path.
 * Segments ending in .ts are read from files under the SDK download directory, while .m3u8
 * playlists and .key keys come from the native getHlsData. Every failure is reported to
 * PolyvQOSAnalytics and answered with a null response. The two static QoS parameters, shared by
 * all instances, are attached to each report.
 */
package com.easefun.polyvsdk.server;

import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.server.task.Task2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

@Deprecated
class AndroidServer extends Task2 {

    private static final String TAG = AndroidServer.class.getSimpleName();
    private static String qosParam1 = "", qosParam2 = "";
    private String host = "";
    private int port = 0;

    static {
        // The native library is loaded when the class is initialized, before getHlsData can be
        // called.
        System.loadLibrary("polyvModule");
    }

    private native byte[] getHlsData(String path);

    public AndroidServer(String host, int port) {
        super(host, port);
        this.host = host;
        this.port = port;
    }

    @Override
    public Task2.HttpResponse serve(Task2.HttpSession uri) {
        // rawPath has no query and drives both the suffix checks and the file path; path adds the
        // query for the native call and the logs, e.g. /a/1.m3u8 with query x=1 gives
        // /a/1.m3u8?x=1.
        String rawPath = uri.getUri();
        String path = rawPath;
        if (!TextUtils.isEmpty(uri.getQueryString())) {
            path = uri.getUri() + "?" + uri.getQueryString();
        }
        InputStream is = null;
        if (isTsUrl(rawPath)) {
            // The file path is <downloadDir>/<optional speed prefix><vid><rawPath>, where the
            // prefix is the speed type's name plus an underscore.
            String vid = PolyvSDKUtil.getVpidFromTsUrl(rawPath);
            StringBuilder builder = new StringBuilder();
            File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
            builder.append(downloadDir.getAbsolutePath());
            builder.append(File.separator);
            //判断是否请求1.5X的HLS文件
            Map<String, String> queryMap = uri.getParams();
            if (queryMap.containsKey("speed")) {
                String hlsSpeedStr = queryMap.get("speed");
                Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.getHlsSpeedType(hlsSpeedStr);
                if (hlsSpeedType != null) {
                    // Only SPEED_1_5X adds a prefix; other or unrecognised speed values read the
                    // normal-speed file.
                    if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
                        builder.append(hlsSpeedType.getName());
                        builder.append("_");
                    }
                }
            }
            builder.append(vid);
            builder.append(rawPath);
            Log.d(TAG, String.format("%s %d", builder.toString(), PolyvSDKClient.getInstance().getPort()));

            File file = new File(builder.toString());

            // The canonical-path check rejects a built path that resolves outside the download
            // directory, for instance through .. segments in the request; is then stays null.
            if (!isInsideDir(downloadDir, file)) {
                Log.e(TAG, "文件路径不在下载目录内:" + builder.toString());
            } else if (file.exists()) {
                try {
                    is = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    PolyvQOSAnalytics.logError(qosParam1, qosParam2, "android_server_exception", "",
                            "", builder.toString(), "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                            PolyvSDKUtil.getExceptionFullMessage(e), "", "");
                }
            } else {
                Log.e(TAG, "文件丢失:" + builder.toString());
                PolyvQOSAnalytics.logError(qosParam1, qosParam2, "android_server_file_not_found", "",
                        "", builder.toString(), "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                        "", "", "");
            }

        } else if (isM3u8Url(rawPath)) {
            Log.d(TAG, String.format("%s %d", path, PolyvSDKClient.getInstance().getPort()));
            byte[] data = getHlsData(path);
            if (data == null || data.length == 0) {
                PolyvQOSAnalytics.logError(qosParam1, qosParam2, "android_server_get_hls_data_m3u8_error",
                        "", "", path, "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                        "", "", "");
                return null;
            } else {
                is = new ByteArrayInputStream(data);
            }
        } else if (isKeyUrl(rawPath)) {
            Log.d(TAG, String.format("%s %d", path, PolyvSDKClient.getInstance().getPort()));
            byte[] data = getHlsData(path);
            // A key is accepted only when the native data is exactly 16 bytes long.
            if (data == null || data.length == 0 || data.length != 16) {
                PolyvQOSAnalytics.logError(qosParam1, qosParam2, "android_server_get_hls_data_key_error",
                        "", "", path, "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                        "", "", "");
                return null;
            } else {
                is = new ByteArrayInputStream(data);
            }
        }

        // Reached for a missing, out-of-directory or unopenable segment file, and for a path that
        // ends in none of the three suffixes.
        if (is == null) {
            PolyvQOSAnalytics.logError(qosParam1, qosParam2, "android_server_input_stream_error",
                    "", "", path, "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                    "", "", "");
            return null;
        }

        // All three kinds are served with status OK and content type video/mp2t.
        return new Task2.HttpResponse(Task2.HttpResponse.Status.OK, "video/mp2t", is);
    }

    /**
     * Suffix tests are case-sensitive and see no query string, since the caller passes rawPath.
     */
    private boolean isTsUrl(String url) {
        return url.endsWith(".ts");
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            // The trailing separator stops a sibling directory from matching by prefix: with
            // /data/dl, the file /data/dl2/x.ts fails because it does not start with /data/dl/.
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return false;
        }
    }

    private boolean isM3u8Url(String url) {
        return url.endsWith(".m3u8");
    }

    private boolean isKeyUrl(String url) {
        return url.endsWith(".key");
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns the port kept by this class, which setPort updates.
     */
    public int getPort2() {
        return port;
    }

    void setPort(int port) {
        this.port = port;
    }

    public static void setQosParam1(String qosParam1) {
        AndroidServer.qosParam1 = qosParam1;
    }

    public static void setQosParam2(String qosParam2) {
        AndroidServer.qosParam2 = qosParam2;
    }
}
