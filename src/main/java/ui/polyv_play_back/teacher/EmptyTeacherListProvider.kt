/*
 * Supplies a fresh empty mutable list as the initial teacher value.
 */
package ui.polyv_play_back.teacher

import model.Teacher

internal class EmptyTeacherListProvider : Function0<MutableList<Teacher>> {

    override fun invoke() = ArrayList<Teacher>()

}
