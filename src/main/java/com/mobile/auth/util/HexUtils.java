/*
 * Converts a hexadecimal string into bytes, two characters per byte. Null input gives null, and
 * any thrown error is passed to GatewayErrorHandler before null is returned.
 */
package com.mobile.auth.util;

import com.mobile.auth.gatewayauth.GatewayErrorHandler;

public class HexUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    @SuppressWarnings({"unused"})
    public static byte[] hexToBytes(String data) {
        byte[] values = null;
        try {
            if (data == null) {
                return null;
            }
            char[] chars = data.toCharArray();
            // An odd trailing character is ignored, so "ABC" gives one byte.
            int len = chars.length / 2;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int value = (Character.digit(chars[pos], 16) << 4) | Character.digit(chars[pos + 1], 16);
                // Maps 128–255 into the signed byte range; for example "A5" = 165 becomes -91, the
                // same value the cast alone would give.
                if (value > 0x7f) {
                    value = -(256 - value);
                }
                bytes[i] = (byte) (value);
            }
            return bytes;
        } catch (Throwable e) {
            GatewayErrorHandler.handle(e);
        }
        return values;
    }

}
