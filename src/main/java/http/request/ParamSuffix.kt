package http.request

// Builds the ".key.value" part that a parameter adds to the cache key
internal class ParamSuffix(private val entry : Pair<String, String>) : () -> String {
    override fun invoke(): String {
        return paramSuffix()
    }

    fun paramSuffix() : String {
        // Pair("id", "1") gives ".id.1"; key and value are not escaped.
        return ".${entry.first}.${entry.second}"
    }
}
