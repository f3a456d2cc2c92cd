/*
 * Each call publishes a supplier of the current search text to searchTextLiveData, then advances
 * the shared index so the following call moves to the next term.
 */
package ui.new_home1_3

import kotlin.jvm.internal.Ref
import model.SearchTerm

class SearchTextRotator(val viewModel: NewHomeViewModel1_3,val searchTerms:List<SearchTerm>,val index:Ref.IntRef):() -> Unit{
    override fun invoke() {
        var searchText = SearchTextSupplier(this)
        viewModel.searchTextLiveData.setValue(searchText)
        // The supplier reads index when it is called, not when it is created, so any call made
        // after this increment yields the next term.
        index.element++
    }
}
