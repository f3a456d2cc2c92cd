package util

import android.util.Base64
import java.util.Random
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signature of the face-check (FaceID) service: base64 of HMAC-SHA1(raw) followed by raw, where
 * raw = "a=<apiKey>&b=<expire>&c=<now>&d=<random>".
 */
object GenerateSign {
    fun appSign(apiKey: String, secret: String, currentTime: Long, expireTime: Long): String {
        val random = Math.abs(Random().nextInt())
        val raw = "a=$apiKey&b=$expireTime&c=$currentTime&d=$random"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA1"))
        val digest = mac.doFinal(raw.toByteArray())
        return Base64.encodeToString(digest + raw.toByteArray(), Base64.NO_WRAP)
    }
}
