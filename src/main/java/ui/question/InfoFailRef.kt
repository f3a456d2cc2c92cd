/*
 * Bound callable that forwards one error string to the given QuestionActivity's getInfoFail, for
 * use as a one-argument failure callback.
 */
package ui.question

internal class InfoFailRef(activity: QuestionActivity) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, activity, QuestionActivity::class.java,
        "getInfoFail", "getInfoFail(Ljava/lang/String;)V", 0
    ), Function1<String, Any?> {
    override fun invoke(p1: String) {
        (receiver as QuestionActivity).getInfoFail(p1)
    }
}
