/*
 * Callback object that calls setIndexInfo on the held fragment with the given response.
 */
package ui.employment

import model.EmploymentIndexResp

internal class SetIndexInfoReference3(val fragment: EmploymentFragment) : Function1<EmploymentIndexResp?, Unit> {
    override fun invoke(p1: EmploymentIndexResp?) {
        fragment.setIndexInfo(p1)
    }
}
