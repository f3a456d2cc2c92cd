/*
 * Keeps app-wide state in one lazily created instance: initApplication stores the Application and
 * sets up logging and the HTTP client, screen jumps go through a function registered by
 * addJumpConfig, values are stashed by key, and request headers follow the current login state.
 */
package base

import android.app.Application

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

import http.OkHttpUtil

import java.util.HashMap

import model.PassValue

import unnamed.ApplicationService

import user.HyUserUtil

import util.DeviceUtil

class CommApplication : ApplicationService {

    companion object {  //伴生对象，用于共享对象实例
        @JvmStatic
        fun get() = CommApplication.SingletonHolder.getInstance()
    }

    private object SingletonHolder {
        /**
         * Built on the first get() call; lazy's default synchronized mode keeps it to one instance
         * across threads.
         */
        private val lazyInstance = lazy { CommApplication() }
        fun getInstance() = lazyInstance.value
    }

    /**
     * Reading this before initApplication runs throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    private var jumpFunction: (((url: String, param: HashMap<String, String>) -> Unit)?) = null //jumpFunction 方法
    private val map = HashMap<String, PassValue<*, *>>()

    /**
     * A second put with the same key replaces the earlier value.
     */
    fun <T, R> putData(key: String, t: T, func: (R.() -> Unit)) { map.put(key, PassValue(t, func)) }
    /**
     * Returns null when nothing was stored under the key.
     */
    fun <T, R> getData(key: String) = (map[key] as PassValue<T, R>?)

    /**
     * callback by [android,app.Application]
     * 从application调过来的初始化， 用于application的application的实现
     */
    override fun initApplication(application: Application) {
        this.application = application
        initLogger() //用于初始化LOGGER打印的日志输出
        OkHttpUtil.instance.addCommonParam { }  //配置 okhttp（网络框架）的公共参数
    }

    private fun initLogger() {
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // Answers false for every priority, so this adapter prints nothing.
            override fun isLoggable(priority: Int, tag: String?) = false
        })
    }

    /**
     * use to jump activity
     *
     * 跳转到 activity
     */
    fun addJumpConfig(function: ((url: String, param: HashMap<String, String>) -> Unit)) {
        jumpFunction = function
    }

    //需要调用 activity 
    fun jumpAct(url: String, addParams: (HashMap<String, String>.() -> Unit)? = null) {
        val param = HashMap<String, String>()
        addParams?.let { param.it() }
        // Does nothing if no jump function was registered; e.g. jumpAct("detail") { put("id", "7")
        // } passes {id=7} to it.
        jumpFunction?.let { it(url, param) }
    }

    /**
     * request common params
     */
    fun getCommonParams(): HashMap<String, String> {
        return hashMapOf()
    }

    /**
     * request common headers
     */
    fun getCommonHeads(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        val token = HyUserUtil.get().hyUser.access_token
        // Authorization is added only when logged in with a non-empty token, while appType and
        // version are always sent.
        if (HyUserUtil.get().isLogin() && token != null && token.isNotEmpty()) {
            map["Authorization"] = "Bearer $token"
        }
        map["appType"] = "2"
        map["version"] = DeviceUtil.getVersionName()
        return map
    }
}
