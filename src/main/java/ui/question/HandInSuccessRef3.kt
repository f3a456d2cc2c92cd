/*
 * Three-argument callable tied to one QuestionActivity. Each invocation calls its handInSuc with
 * the same result, type and string, in the same order.
 */
package ui.question

import model.HandleInResult

/**
 * QuestionActivity.handInSuc 的方法引用
 */
internal class HandInSuccessRef3(activity: QuestionActivity) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        3, activity, QuestionActivity::class.java,
        "handInSuc", "handInSuc(Lmodel/HandleInResult;ILjava/lang/String;)V", 0
    ),
    Function3<HandleInResult, Int, String, Any?> {
    override fun invoke(p1: HandleInResult, p2: Int, p3: String) {
        (receiver as QuestionActivity).handInSuc(p1, p2, p3)
    }
}
