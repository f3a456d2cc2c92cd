/*
 * Appends every item of target onto the list passed in, so the incoming list grows and target is
 * left as it was.
 */
package ui.new_home1_3

import model.NewHomeListInfo

class ListAppender2(val target:ArrayList<NewHomeListInfo>): (MutableList<NewHomeListInfo>) -> Unit{
    override fun invoke(p1: MutableList<NewHomeListInfo>) {
        p1.addAll(target)
    }

}
