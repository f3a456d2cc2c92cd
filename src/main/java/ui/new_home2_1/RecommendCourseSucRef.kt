/*
 * Bound function reference with arity 1 and the fragment as receiver; calling it passes the
 * recommended-course list to getRecommendCourseSuc.
 */
package ui.new_home2_1

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import model.TopCourse

/**
 * 推荐课程成功回调引用
 */
internal class RecommendCourseSucRef(
    fragment: NewHomeFragment2_1
) : FunctionReference(
    1,
    fragment
), Function1<List<TopCourse>?, Any?> {

    /**
     * The list may be null and is passed on unchanged; the cast works because the constructor
     * supplies the fragment as the receiver.
     */
    override fun invoke(p1: List<TopCourse>?) {
        (receiver as NewHomeFragment2_1).getRecommendCourseSuc(p1)
    }

    /**
     * name, owner and signature describe getRecommendCourseSuc on NewHomeFragment2_1 for
     * reflection and for comparing references.
     */
    override val name: String get() = "getRecommendCourseSuc"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(NewHomeFragment2_1::class.java)

    override fun getSignature(): String = "getRecommendCourseSuc(Ljava/util/List;)V"
}
