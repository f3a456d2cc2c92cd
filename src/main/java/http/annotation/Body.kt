package http.annotation

/**
 * The parameter is sent as the JSON body (a String as it is, anything else through toJson).
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Body
