/*
 * One-argument callable that forwards an error string to handInFail on the QuestionActivity it was
 * built with. The result is discarded, so it acts as a (String) callback.
 */
package ui.question

internal class HandInFailRef3(activity: QuestionActivity) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, activity, QuestionActivity::class.java,
        "handInFail", "handInFail(Ljava/lang/String;)V", 0
    ), Function1<String, Any?> {
    override fun invoke(p1: String) {
        (receiver as QuestionActivity).handInFail(p1)
    }
}
