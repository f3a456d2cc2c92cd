/*
 * Callback object that forwards an index response, possibly null, to the fragment's setIndexInfo.
 */
package ui.employment

import model.EmploymentIndexResp

internal class SetIndexInfoReference(val fragment: EmploymentFragment) : Function1<EmploymentIndexResp?, Unit> {
    override fun invoke(p1: EmploymentIndexResp?) {
        fragment.setIndexInfo(p1)
    }
}
