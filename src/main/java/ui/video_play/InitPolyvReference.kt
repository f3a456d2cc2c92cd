/*
 * Wraps VideoPlayActivity.initPolyv as a four-argument function value bound to one activity. It
 * can then be passed where a (String, String, String, String) -> Any? callback is expected, such
 * as the success callback of QueryConfigurer. The name, owner and signature overrides describe
 * that target method for reflection.
 */
package ui.video_play

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to [VideoPlayActivity.initPolyv], bound to the activity.
 * */
internal class InitPolyvReference(activity: VideoPlayActivity) :
    FunctionReference(4, activity), (String, String, String, String) -> Any? {
    //forwards to the bound activity's initPolyv
    override fun invoke(p1: String, p2: String, p3: String, p4: String) {
        // Returns Unit, which satisfies the declared Any? result.
        initPolyv3(p1, p2, p3, p4)
    }

    private fun initPolyv3(appId: String, appSecret: String, vodId: String, playerId: String) {
        // receiver is the activity passed to the FunctionReference constructor along with arity 4.
        val activity = receiver as VideoPlayActivity
        activity.initPolyv(appId, appSecret, vodId, playerId)
    }

    override val name: String
        get() {
            return "initPolyv"
        }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(VideoPlayActivity::class.java)
    }

    override fun getSignature(): String {
        // This is the JVM descriptor of a method taking four Strings and returning void, which
        // matches the parameters of initPolyv.
        return "initPolyv(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"
    }

}
