/*
 * Hashes a string with MD5 into lowercase hex and decodes Base64 text, as companion functions that
 * need no instance; on the failures they catch, they return a fixed string instead of throwing.
 */
package util

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest

class MD5Utils{
    companion object {
        /**
         * MD5 加密
         * @param s  需加密的字串
         */
        fun MD5(s: String): String{

            val md5: MessageDigest = try{
                MessageDigest.getInstance("MD5")
            }catch (e: Throwable){
                e.printStackTrace()
                return ""
            }
            try{
                val byteArray = s.toByteArray(Charset.forName("UTF-8"))
                val md5Bytes = md5.digest(byteArray)
                val hexValue = StringBuffer()
                for(b in md5Bytes){
                    // Masking turns the signed byte into 0..255, and a leading zero pads values
                    // under 16, so each byte gives two digits and the hash has 32 characters; for
                    // example, -1 becomes "ff" and 10 becomes "0a".
                    val v = b.toInt() and 0xff
                    if (v < 16){
                        hexValue.append("0")
                    }
                    hexValue.append(Integer.toHexString(v))
                }
                return  "${hexValue}"
            }catch (e: UnsupportedEncodingException){
                e.printStackTrace()
            }
            return "0123qazwsx"
        }


        /**
         *  base64解密
         *  @param  msg   需解密的字串
         */
        fun base64Decode(msg: String): String {
            return try{
                val bytes = msg.toByteArray()
                // Malformed Base64 throws IllegalArgumentException, which yields an empty string;
                // the bytes become text in the platform default charset.
                val bs = Base64.decode(bytes, Base64.DEFAULT)
                String(bs)
            }catch (e: IllegalArgumentException){
                ""
            }
        }

    }

}
