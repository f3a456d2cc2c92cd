/*
 * Runtime annotation holding a URL, placeable on functions and property accessors.
 */
package http.annotation

@Target(AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class GET(val url: String)
