/*
 * A callable bound to one JobFragment that forwards a String error to the fragment's loadDataFail,
 * matching getJobList's failure callback type. getOwner, name and getSignature describe the target
 * method for Kotlin reflection, and the arity given is 1.
 */
package ui.employment_collect.job

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadDataFailReference(owner: JobFragment): FunctionReference(1, owner), (String) -> Any? {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(JobFragment::class.java)
    }

    override val name: String
        get() = "loadDataFail"

    override fun getSignature(): String {
        return "loadDataFail(Ljava/lang/String;)V"
    }

    override fun invoke(error: String) {
        callLoadDataFail(error)
    }

    @JvmName("callLoadDataFail") fun callLoadDataFail(error: String) {
        (receiver as JobFragment).loadDataFail(error)
    }
}
