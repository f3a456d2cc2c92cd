/*
 * Provides MD5 helpers that return upper-case hex. Strings are hashed in a single update, while
 * files are streamed in 4 KB chunks; both pass the digest through bytesToHex. On failure the error
 * is logged, and the result is an empty string for text or null for files.
 */
package com.easefun.polyvsdk.util;

import android.text.TextUtils;

import com.easefun.polyvsdk.log.PolyvCommonLog;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * MD5验证帮助文件
 */
public class MD5Utils2 {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
    };

    /**
     * byte[] --> 大写字符串
     *
     * @param value byte数组
     * @return 转化后的String字符串
     */
    public static String bytesToHex(final byte[] value) {
        // 利用StringBuilder效率高
        StringBuilder hexRepresentation = new StringBuilder(value.length * 2);
        for (int i = 0; i < value.length; i++) {
            // Each byte yields its high nibble and then its low nibble. For example, 0x3C gives
            // (0x3C & 0xF0) >>> 4 = 3 → '3' and 0x3C & 0x0F = 12 → 'C', so "3C". Masking before
            // the shift keeps negative bytes within 0–15.
            hexRepresentation.append(HEX_DIGITS[(value[i] & 0xf0) >>> 4]);
            hexRepresentation.append(HEX_DIGITS[value[i] & 0x0f]);
        }
        return hexRepresentation.toString();
    }

    /**
     * 把字符串进行MD5加密,返回的是一个大写字符串<p/>
     * 注意: 字符串按平台默认编码转换为字节, 不同编码下中文的结果可能不同。
     *
     * @param str 需要进行MD5加密的字符串
     * @return MD5加密后的字符串
     */
    public static String getStringMD5(String str) {
        // Null or empty input returns an empty string without running the digest.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            return bytesToHex(messageDigest.digest());
        } catch (Exception e) {
            PolyvCommonLog.e("MD5Utils", "exception: " + e);
        }
        return "";
    }

    /**
     * 获取一个文件的md5值(可处理大文件)
     *
     * @param filePathName 文件路径
     * @return md5 value
     */
    public static String getFileMD5(String filePathName) {
        BufferedInputStream in = null;
        try {
            byte[] buffer = new byte[4096];
            int len;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new BufferedInputStream(new FileInputStream(filePathName));
            // read() returns -1 at end of stream, and the > 0 test also ends the loop on a
            // zero-length read.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            // The stream is closed here and again in finally; for java.io streams, a second close
            // has no effect.
            in.close();
            return bytesToHex(digest.digest());
        } catch (Exception e) {
            PolyvCommonLog.exception(e);
            // Null here, rather than an empty string, signals a missing or unreadable file, so
            // callers must check for null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    PolyvCommonLog.exception(e);
                }
            }
        }
    }

}
