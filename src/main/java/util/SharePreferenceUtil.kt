package util

import android.content.Context
import android.content.SharedPreferences
import util.extended.application

/**
 * Key/value store of the app's small settings (first launch, cached page JSON, switches).
 * The type of a value follows the default or the value passed: String, Int, Boolean, Long, Float.
 */
class SharePreferenceUtil private constructor() {

    private val sp: SharedPreferences =
        application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * Returns the stored value, or defaultValue when the key is absent or holds another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T {
        return try {
            when (defaultValue) {
                is String -> sp.getString(key, defaultValue) as T
                is Int -> sp.getInt(key, defaultValue) as T
                is Boolean -> sp.getBoolean(key, defaultValue) as T
                is Long -> sp.getLong(key, defaultValue) as T
                is Float -> sp.getFloat(key, defaultValue) as T
                else -> (sp.getString(key, null) ?: defaultValue) as T
            }
        } catch (e: ClassCastException) {
            defaultValue
        }
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    fun <T> setValue(key: String, value: T) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        private const val SP_NAME = "briteria_config"

        private val sInstance by lazy { SharePreferenceUtil() }

        @JvmStatic
        fun getInstance(): SharePreferenceUtil = sInstance
    }
}
