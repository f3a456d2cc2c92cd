package ui.polyv_play_back.teacher

import model.Teacher

internal class TeacherDataObserver(private val fragment: TeacherFragment) {

    internal fun onDataChanged(list: MutableList<Teacher>) {
        // The no-data view is installed before the list reaches the adapter.
        if (list.isEmpty()) {
            fragment.setEmptyView();
        }
        fragment.adapter?.setNewData(list)
    }


}
