/*
 * Runtime annotation holding a host string, for functions and property accessors.
 */
package http.annotation

@Target(AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class HOST(val host: String)
