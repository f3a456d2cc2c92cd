/*
 * Bound function reference with arity 1 and the fragment as receiver; calling it passes the home
 * response to getIndexInfoSuc.
 */
package ui.new_home2_1

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import model.HomeResponse

/**
 * 首页信息成功回调引用
 */
internal class IndexInfoSucRef(
    fragment: NewHomeFragment2_1
) : FunctionReference(
    1,
    fragment
), Function1<HomeResponse, Any?> {

    /**
     * The cast works because the constructor supplies the fragment as the receiver.
     */
    override fun invoke(p1: HomeResponse) {
        (receiver as NewHomeFragment2_1).getIndexInfoSuc(p1)
    }

    /**
     * name, owner and signature describe getIndexInfoSuc on NewHomeFragment2_1 for reflection and
     * for comparing references.
     */
    override val name: String get() = "getIndexInfoSuc"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(NewHomeFragment2_1::class.java)

    override fun getSignature(): String = "getIndexInfoSuc(Lmodel/HomeResponse;)V"
}
