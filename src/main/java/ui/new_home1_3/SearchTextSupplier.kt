/*
 * Picks the term at index modulo the list size, so the choice wraps around; for example, index 5
 * with 3 terms gives the term at 2. A null subject yields the default text.
 */
package ui.new_home1_3

class SearchTextSupplier(val rotator: SearchTextRotator): () -> String {
    override fun invoke(): String {
          return rotator.searchTerms[rotator.index.element % rotator.searchTerms.size].subject?:"搜索"
    }
}
