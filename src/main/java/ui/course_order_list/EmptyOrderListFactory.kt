/*
 * Creates a new, empty, mutable order list each time it is invoked.
 */
package ui.course_order_list

import java.util.ArrayList

import model.CourseOrderDetail

internal object EmptyOrderListFactory:()-> MutableList<CourseOrderDetail> {
    override fun invoke(): MutableList<CourseOrderDetail> {
        return ArrayList()
    }

}
