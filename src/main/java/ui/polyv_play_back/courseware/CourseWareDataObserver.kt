/*
 * Pushes each new courseware list into the fragment's adapter, first installing the no-data view
 * when the list is empty.
 */
package ui.polyv_play_back.courseware

import model.Courseware

internal class CourseWareDataObserver(private val fragment: CourseWareFragment) {

    internal fun onDataChanged(list: MutableList<Courseware>) {
        if (list.isEmpty()) {
            fragment.setEmptyView();
        }
        fragment.adapter?.setNewData(list)
    }


}
