/*
 * Runtime annotation holding a URL for functions and property accessors, paralleling GET.
 */
package http.annotation

@Target(AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class POST(val url: String)
