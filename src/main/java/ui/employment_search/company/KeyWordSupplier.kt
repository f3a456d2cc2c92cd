/*
 * Wraps a fixed keyword as a function so it can be set on keyWordsLiveData.
 */
package ui.employment_search.company

internal class KeyWordSupplier(private val keyWord: String) : () -> String {
    override fun invoke(): String {
        return keyWord
    }
}
