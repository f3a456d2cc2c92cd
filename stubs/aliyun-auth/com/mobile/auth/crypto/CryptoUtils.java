// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.crypto.CryptoUtils): the request key
// and the decryption of the carrier's answer. The stand-in gateway never answers with data, so
// decrypt hands the text back unchanged.
package com.mobile.auth.crypto;

import java.util.UUID;

public class CryptoUtils {
    public static String generateKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
