package http.annotation

/**
 * With value true the answer is kept in ACache and handed back before the next call's answer.
 */
@Target(AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CACHE(val value: Boolean = true)
