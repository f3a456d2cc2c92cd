/*
 * Wraps MMKV's default store as one lazily created shared instance, reached through instance().
 * Creating that instance initializes MMKV with the application before fetching the default store,
 * so every typed get and set runs against a ready store. The token helpers keep one string under
 * the key "token".
 */
package util

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import util.extended.application

class MMKVUtil internal constructor() {
    private val kv: MMKV

    init {
        // MMKV must be initialized before defaultMMKV() is called, so this line has to stay first
        // in init.
        MMKV.initialize(application)
        kv = MMKV.defaultMMKV()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }
    fun setInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    fun setBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getString(key: String, defaultValue: String): String {
        return kv.decodeString(key, defaultValue)
    }

    fun setString(key: String, value: String): Boolean {
        return kv.encode(key, if (TextUtils.isEmpty(value)) "" else value)
    }

    fun remove(key: String) {
        kv.remove(key)
        kv.commit()
    }

    fun saveToken(token: String?): Boolean {
        // A null or empty token returns false and writes nothing, so any token already stored is
        // kept.
        return if (token?.isNotEmpty() == true) {
            setString("token", token)
        } else {
            false
        }
    }

    fun removeToken() {
        remove("token")
    }

    /**
     * Returns "" when no token has been saved or after removeToken().
     */
    fun getToken(): String = getString("token", "")

    companion object {
        fun instance() = MMKVUtilHolder.INSTANCE
    }

    object MMKVUtilHolder {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to instance() still
         * create only one MMKVUtil.
         */
        val INSTANCE: MMKVUtil by lazy { MMKVUtil() }
    }
}
