/*
 * Handles a failed banner request by toasting the error and passing null to the callback.
 */
package ui.employment

import util.toast

internal class BannerErrorHandler(val request: BannerRequestLambda) :
    Function2<String, Int, Unit> {
    override fun invoke(error: String, code: Int) {
        toast(error)
        request.callback(null)
        // Rearming the flag makes the next success reach the callback even if it matches the
        // cached copy.
        request.viewModel.isFirstLoadBanner = true
    }
}
