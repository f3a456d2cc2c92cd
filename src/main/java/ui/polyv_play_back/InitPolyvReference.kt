/*
 * Exposes the activity's initPolyv as a four-string function type, forwarding appId, appSecret,
 * userId and vid unchanged.
 */
package ui.polyv_play_back

/**
 * 对 PolyvPlayerActivity.initPolyv 的方法引用
 *
 * 把收到的四个字符串参数原样转交给 Activity 的 `initPolyv`。
 */
internal class InitPolyvReference(private val activity: PolyvPlayerActivity) :
    (String, String, String, String) -> Unit {
    override fun invoke(appId: String, appSecret: String, userId: String, vid: String) {
        callInitPolyv(appId, appSecret, userId, vid)
    }
    /**
     * p1 to p4 keep the order in which invoke received them.
     */
    fun callInitPolyv(p1: String, p2: String, p3: String, p4: String) {
        activity.initPolyv(p1, p2, p3, p4)
    }
}
