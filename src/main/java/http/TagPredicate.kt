/*
 * Matches calls whose request tag equals the given tag, using Kotlin equality.
 */
package http

import io.reactivex.functions.Predicate

import okhttp3.Call

/**
 * 匹配Tag的请求
 */
internal class TagPredicate(private val tag: Any) : Predicate<Call> {

    override fun test(call: Call): Boolean {
        return tag == call.request().tag()
    }
}
