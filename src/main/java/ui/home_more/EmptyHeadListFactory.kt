/*
 * Creates a new, empty, mutable list of head responses on every call.
 */
package ui.home_more

import model.HomeMoreHeadResponse

object EmptyHeadListFactory : () -> MutableList<HomeMoreHeadResponse> {
    override fun invoke(): MutableList<HomeMoreHeadResponse> {

        return ArrayList()
    }
}
