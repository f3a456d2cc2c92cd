/*
 * Bound callable that forwards eight values unchanged to getInfoSuc on the given activity. The
 * arity 8 and JVM signature must match that method. In the signature, J marks each Long, Z the
 * Boolean, and the final Integer is nullable.
 */
package ui.question

import model.QuestionList

/**
 * QuestionActivity.getInfoSuc 的方法引用
 */
internal class InfoSuccessRef(activity: QuestionActivity) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        8, activity, QuestionActivity::class.java,
        "getInfoSuc",
        "getInfoSuc(Ljava/util/List;Ljava/lang/String;Ljava/lang/String;JJJZLjava/lang/Integer;)V", 0
    ),
    Function8<List<QuestionList>, String, String, Long, Long, Long, Boolean, Int?, Any?> {
    override fun invoke(
        p1: List<QuestionList>, p2: String, p3: String,
        p4: Long, p5: Long, p6: Long, p7: Boolean, p8: Int?
    ) {
        (receiver as QuestionActivity).getInfoSuc(p1, p2, p3, p4, p5, p6, p7, p8)
    }
}
