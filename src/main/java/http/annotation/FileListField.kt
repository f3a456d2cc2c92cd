/*
 * Runtime value-parameter annotation, like FileField, whose name also defaults to "file".
 */
package http.annotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FileListField(val  value: String = "file")
