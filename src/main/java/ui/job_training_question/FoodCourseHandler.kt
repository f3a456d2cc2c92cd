/*
 * Writes the received food course, including null, into mFoodCourse of the activity held by the
 * given RefreshListener.
 */
package ui.job_training_question

import model.FoodCourse

internal class FoodCourseHandler(private val holder: RefreshListener) :
    (FoodCourse?) -> Unit {
    override fun invoke(foodCourse: FoodCourse?) {
        holder.activity.mFoodCourse = foodCourse
    }
}
