/*
 * Keeps a registry of open activities grouped under caller-chosen string keys, so one group or all
 * of them can be finished together. Callers register each activity with addActivity and unregister
 * it with delActivity, and the finish methods walk that shared map. The single instance comes from
 * get() and is created lazily on first use.
 */
package util

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.system.exitProcess

class ActivityManager internal constructor() {
    /**
     * Insertion-ordered map from key to the activities added under it; an activity added twice
     * under one key appears twice in its list.
     */
    private val activityList = LinkedHashMap<String, LinkedList<AppCompatActivity>>()

    companion object {
        @JvmStatic
        fun get(): ActivityManager = SingletonHolder.INSTANCE
    }

    private object SingletonHolder {
        /**
         * Built on the first access of INSTANCE, so get() returns the same object every time.
         */
        val INSTANCE: ActivityManager by lazy { ActivityManager() }
    }

    /**
     * 添加activity到map中
     * @param key
     * @param activity
     */
    fun addActivity(key: String, activity: AppCompatActivity){
        // Creates the list on the first add for a key, so later adds append to it.
        if (activityList[key] == null){//第一次添加
            activityList[key] = LinkedList()
        }
        activityList[key]?.add(activity)
    }

    /**
     * 从map中删除指定的activity
     * @param key
     * @param activity
     */
    fun delActivity(key: String, activity: AppCompatActivity){
        activityList[key]?.let {
            if (it.contains(activity)){
                it.remove(activity)
            }
            // Dropping the emptied list lets a later addActivity start a fresh one and keeps the
            // scans below from visiting empty keys.
            if (it.isEmpty()){//如果里面的entry已经删完了,删除map中的数据
                activityList.remove(key)
            }
        }
    }

    /**
     * 删除map中的指定entry
     * @param key
     */
    fun delActivity(key: String){
        if (activityList[key] != null){
            activityList.remove(key)
        }
    }

    /**
     * 结束指定key的所有activity,并从map中删除key
     * @param key
     */
    fun finishAllActivity(key: String){
        activityList[key]?.let {
            it.forEach {
                // Activities that are already finishing are skipped, so finish is not requested
                // twice.
                if (!it.isFinishing){
                    it.finish()
                }
            }
            activityList.remove(key)//删除map中记录的key
        }
    }

    /**
     * 结束所有的Act
     */
    fun finishAllActivity(){
        // Finishes every registered activity but leaves the map entries in place; entries go only
        // through delActivity or finishAllActivity(key).
        activityList.forEach {
            it.value.forEach {
                if (!it.isFinishing){
                    it.finish()
                }
            }
        }
    }

    /**
     * 结束所有的act,除了cls的class
     * @param cls
     */
    fun comeBackActivity(cls: Class<AppCompatActivity>){
        activityList.forEach {
            it.value.forEach {
                // Matching is by exact class name, so a subclass of cls is finished too; unlike
                // the other finish loops, finishing activities are not skipped.
                if (it::class.java.name != cls.name){
                    it.finish()
                }
            }
        }
    }

    /**
     * 跳转到指定act,并关闭其它Act,页面栈清空
     * @param activity
     * @param cls
     */
    fun comeActivity(activity: AppCompatActivity, cls: Class<*>){
        finishAllActivity()//结束当前所有的Act
        val intent = Intent(activity, cls)
        activity.startActivity(intent)
    }

    /**
     * 跳转到指定act,并关闭其它Act,页面栈清空
     * @param context
     * @param cls
     */
    fun comeActivity(context: Application, cls: Class<*>){
        finishAllActivity()//结束当前所有的Act
        val intent = Intent(context, cls)
        // Starting an activity from an Application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 判断当前Act的页面栈中是否包含有某个指定的Act
     * @param cls
     * @return
     */
    fun containActivity(cls: Class<*>): Boolean{
        var isAlive = false//不存活
        activityList.forEach {
            it.value.forEach {
                if (it::class.java.name == cls.name){//如果在act栈中找到cls则说明已经存活
                    isAlive = true
                    // Because forEach is inline, this returns from containActivity itself, so the
                    // scan stops at the first match.
                    return isAlive
                }
            }
        }
        return isAlive
    }

    /**
     * 退出程序
     */
    fun exit() {
        finishAllActivity()
        exitProcess(0)
    }
}
