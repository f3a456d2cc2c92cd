package http

/**
 * The request methods ApiService declares with @GET and @POST.
 */
enum class HttpMethod {
    GET,
    POST
}
