/*
 * A callable bound to one JobFragment that forwards a Boolean completion flag to the fragment's
 * loadDataSuccess, matching getJobList's success callback type. getOwner, name and getSignature
 * describe the target method for reflection.
 */
package ui.employment_collect.job

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadDataSuccessReference(owner: JobFragment): FunctionReference(1, owner), (Boolean) -> Any? {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(JobFragment::class.java)
    }

    override val name: String
        get() = "loadDataSuccess"

    override fun getSignature(): String {
        return "loadDataSuccess(Z)V"
    }

    override fun invoke(isComplete: Boolean) {
        callLoadDataSuccess(isComplete)
    }

    /**
     * The receiver is the fragment passed to the constructor, so the cast holds.
     */
    @JvmName("callLoadDataSuccess") fun callLoadDataSuccess(isComplete: Boolean) {
        (receiver as JobFragment).loadDataSuccess(isComplete)
    }
}
