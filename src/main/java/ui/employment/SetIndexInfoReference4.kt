/*
 * Callback object that hands the received index response, possibly null, to setIndexInfo.
 */
package ui.employment

import model.EmploymentIndexResp

internal class SetIndexInfoReference4(val fragment: EmploymentFragment) : Function1<EmploymentIndexResp?, Unit> {
    override fun invoke(p1: EmploymentIndexResp?) {
        fragment.setIndexInfo(p1)
    }
}
