/*
 * Declares a runtime-retained value-parameter annotation carrying one name string.
 */
package http.annotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val param: String)
