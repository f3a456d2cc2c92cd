// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.util.AuthCrypto): the request key and
// the decryption of the carrier's answer. The stand-in gateway never answers with data, so decrypt
// hands the text back unchanged.
package com.mobile.auth.util;

import java.util.UUID;

public class AuthCrypto {
    public static String generateKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
