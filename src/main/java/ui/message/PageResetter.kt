/*
 * Resets the view model's page back to the default first page.
 */
package ui.message

class PageResetter(val activity: MessageActivity) : (Int?) -> Unit {
    override fun invoke(type: Int?) {
        activity.mViewModel.pageLiveData.setValue(DefaultPageProvider)
    }
}
