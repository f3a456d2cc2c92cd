/*
 * Keeps the current user as a lazily created singleton and loads it from JSON stored in MMKV.
 * saveUserData writes that JSON and reloads it. logout clears the stored user, the token and the
 * selected specialty, reloads, then posts a LOGIN_OUT event.
 */
package user

import android.text.TextUtils

import eventbus.EventBusUtil

import model.Event
import model.HyUser

import util.GsonUtil
import util.MMKVUtil

class HyUserUtil private constructor() {

    companion object {
        fun get(): HyUserUtil {
            return AxUserUtilHolder.INSTANCE
        }
    }

    // Lazily created singleton instance
    object AxUserUtilHolder {
        val INSTANCE: HyUserUtil by lazy {
            HyUserUtil()
        }
    }

    private fun initInfo() {
        val userJson = MMKVUtil.instance().getString(USER_JSON, "")
        // A missing or empty entry counts as logged out and resets hyUser to a blank HyUser.
        if (TextUtils.isEmpty(userJson)) {
            hyUser = HyUser()
            isLogin = false
        } else {
            val json = userJson!!
            val axUserJson =
                GsonUtil.GsonToBean<HyUser>(json, HyUser::class.java)
            // If the JSON does not parse, hyUser and isLogin keep their current values.
            if (axUserJson != null) {
                hyUser = axUserJson
                isLogin = true
            }
        }
    }

    var isLogin = false

    /** Same as isLogin, for Kotlin callers that write isLogin(). */
    @JvmName("checkLogin")
    fun isLogin(): Boolean = isLogin

    val LOGIN_OUT = 1001


    private val USER_JSON = "USER_JSON"

    private val SELECTED_SPECIALTY_DATAIL = "selected_specialty"

    var hyUser: HyUser = HyUser()

    /**
     * This runs after the property initializers above it, so USER_JSON and hyUser are already set
     * when initInfo reads and writes them.
     */
    init {
        initInfo()
    }

    fun saveUserData(userJson: String) {
        MMKVUtil.instance().setString(USER_JSON, userJson)
        initInfo()
    }

    fun logout(): HyUserUtil {
        clearUserInfo()
        EventBusUtil.sendEvent(Event(LOGIN_OUT))
        return this
    }

    private fun clearUserInfo(): HyUserUtil {
        MMKVUtil.instance().remove(USER_JSON)
        MMKVUtil.instance().removeToken()
        MMKVUtil.instance().setString(SELECTED_SPECIALTY_DATAIL, "")
        initInfo()
        return this
    }


}
