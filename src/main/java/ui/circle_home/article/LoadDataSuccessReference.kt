/*
 * Function-reference object bound to an ArticleFragment that forwards a boolean load result to
 * that fragment's loadDataSuccess. Its name, owner and signature describe that target method for
 * Kotlin reflection.
 */
package ui.circle_home.article

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class LoadDataSuccessReference(
      fragment: ArticleFragment
    ) : FunctionReference(1, fragment) {
      fun invoke(p1: Boolean) {
        onDataSuccess(p1)
      }

      fun onDataSuccess(p1: Boolean) {
        (receiver as ArticleFragment).loadDataSuccess(p1)
      }

      override val name: String
        get() = "loadDataSuccess"

      override fun getOwner(): KDeclarationContainer = ArticleFragment::class

      /**
       * JVM descriptor for one boolean parameter and a void return.
       */
      override fun getSignature(): String = "loadDataSuccess(Z)V"
    }
