/*
 * Supplies a new, empty, mutable array list of course hours each time it is invoked.
 */
package ui.polyv_play_back.class_hour

import model.CourseHour

/**
 * 空列表工厂
 */
internal object EmptyListFactory : () -> MutableList<CourseHour> {
    override fun invoke(): MutableList<CourseHour> = ArrayList()
}
