/*
 * Device identification and time formatting helpers. getPhoneIMEI caches one identifier in a
 * static field. It takes that identifier from TelephonyManager when READ_PHONE_STATE is granted,
 * and otherwise from getWifiMacAddress, which picks one of three MAC sources by API level and
 * falls back to a fixed default string. The date helpers format a Calendar with a caller's
 * pattern, or epoch millis with COMMON_PATTERN.
 */
package com.easefun.polyvsdk.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.log.PolyvCommonLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * PolyvUtils提供了一些工具方法<br>
 * 这个类不会参与网络请求
 */
public class PolyvUtils {

    /**
     * 时间日期的格式
     */
    public static final String COMMON_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String TAG = "PolyvUtils";
    /**
     * A static cache shared by all callers; it is not synchronized and is refilled on any call
     * that finds it null or empty.
     */
    private static String imei = null;

    /**
     * 标识当前设备的IMEI, 没有读取手机状态权限时使用Wifi的mac地址
     *
     * @param context 代码运行的Context
     * @return 设备的IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneIMEI(Activity context) {
        // Once a non-empty id is cached, later calls return it even if the permission state
        // changes.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(imei)) {
                imei = getWifiMacAddress(context);
            }
        } else {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId may return null; that null is stored, but the empty check above makes
            // the next call look again.
            imei = tm.getDeviceId();
        }
        return imei;
    }

    /**
     * 标识当前设备的Wifi的mac地址
     * @param context 代码运行的Context
     * @return mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // This default is returned when a version branch throws before assigning mac.
        String mac = "02:00:00:00:00:00";
        try {
        // Below Android M the value comes from WifiManager, from M up to N from the sysfs file,
        // and from N onward from a scan of the network interfaces.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getMacDefault(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mac = getMacFromFile();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mac = getMacFromHardware();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mac;
    }

    private static String getMacDefault(Context context) {
        String mac = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            mac = wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            PolyvCommonLog.exception(e);
        }
        // An exception from WifiManager yields an empty string here, not the default used
        // elsewhere.
        return mac;
    }

    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0 (in any case) is used; if none exists the loop
                // ends and the default string is returned.
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // An interface without a hardware address gives an empty string rather than the
                // default.
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    // Each byte becomes two upper-case hex digits plus a colon, e.g. bytes 0x0A
                    // and 0xFF give "0A:FF:"; the trailing colon is removed below.
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    private static String getMacFromFile() {
        String mac = "02:00:00:00:00:00";
        // try-with-resources closes the reader; only the first line is read, and an empty file
        // gives null.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            mac = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * 格式化时间日期
     *
     * @param calendar 时间
     * @param format   格式
     * @return 自定义格式的时间日期
     */
    public static String dateTimeFormat(Calendar calendar, String format) {
        // A null calendar or an empty pattern returns "" instead of formatting.
        if (calendar == null || TextUtils.isEmpty(format)) {
            return "";
        }
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // threads; it uses the default locale.
        SimpleDateFormat f = new SimpleDateFormat();
        f.applyPattern(format);
        return f.format(calendar.getTime());
    }

    public static String parseTimeMillis(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(COMMON_PATTERN, Locale.getDefault());
        Date date = new Date(millis);
        return format.format(date);
    }

    /**
     * 当前手机SDK名-SDK版本-系统User-Agent
     * @return User-Agent字符串
     */
    public static String getUserAgent() {
        // If the http.agent property is unset, string concatenation inserts the text "null".
        return PolyvSDKClient.getSdkNameVersion() + " " + System.getProperty("http.agent");
    }

}
