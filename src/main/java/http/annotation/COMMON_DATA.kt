package http.annotation

/**
 * Adds CommApplication's common params and heads to the request.
 */
@Target(AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class COMMON_DATA
