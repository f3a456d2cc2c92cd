/*
 * Function-reference object bound to an ArticleFragment that forwards a load-failure message to
 * that fragment's loadDataFail. Its name, owner and signature describe that target method for
 * Kotlin reflection.
 */
package ui.circle_home.article

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class LoadDataFailReference(
      fragment: ArticleFragment
    ) : FunctionReference(1, fragment) {
      fun invoke(p1: String) {
        onDataFail(p1)
      }

      fun onDataFail(p1: String) {
        (receiver as ArticleFragment).loadDataFail(p1)
      }

      override val name: String
        get() = "loadDataFail"

      override fun getOwner(): KDeclarationContainer = ArticleFragment::class

      /**
       * JVM descriptor for one String parameter and a void return.
       */
      override fun getSignature(): String = "loadDataFail(Ljava/lang/String;)V"
    }
