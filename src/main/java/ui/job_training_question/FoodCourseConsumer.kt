/*
 * Stores the food course it receives, including null, into the activity's mFoodCourse field.
 */
package ui.job_training_question

import model.FoodCourse

internal class FoodCourseConsumer(private val activity:JobTrainingQuestionActivity):
    (FoodCourse?) -> Unit {
    override fun invoke(foodCourse: FoodCourse?) {
        activity.mFoodCourse = foodCourse
    }

}
