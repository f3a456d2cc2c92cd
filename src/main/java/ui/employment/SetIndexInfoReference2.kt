/*
 * Callback object that passes a possibly null index response to the fragment's setIndexInfo.
 */
package ui.employment

import model.EmploymentIndexResp

internal class SetIndexInfoReference2(val fragment: EmploymentFragment) : Function1<EmploymentIndexResp?, Unit> {
    override fun invoke(p1: EmploymentIndexResp?) {
        fragment.setIndexInfo(p1)
    }
}
