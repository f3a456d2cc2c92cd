/*
 * Runtime-retained value-parameter annotation whose name defaults to "file".
 */
package http.annotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FileField(val  value: String = "file")
