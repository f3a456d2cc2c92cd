/*
 * Lets CourseDetailActivity.initPolyv be passed wherever a callback taking four strings is
 * expected, keeping the argument order unchanged.
 */
package ui.course_detail

/** Forwards its four values to [CourseDetailActivity.initPolyv]. */
internal class InitPolyvReference(private val activity: CourseDetailActivity) : (String, String, String, String) -> Unit {
    override fun invoke(userId: String, appId: String,
                        secretKey: String, appSecret: String) {
        activity.initPolyv(userId, appId, secretKey, appSecret)
    }
}
