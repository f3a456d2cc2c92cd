/*
 * Opens JobTrainingQuestionActivity with the given id under the PROJECT_TYPE extra key, after
 * setting a fixed page title in ModelStaticData.
 */
package util

import android.content.Context
import android.content.Intent

import contants.Constants

import model.ModelStaticData

import ui.job_training_question.JobTrainingQuestionActivity

class JobTrainingNavigator(private val context: Context?) : (Int) -> Unit {
    override fun invoke(id: Int) {
        openJobTraining(id)
    }

    private fun openJobTraining(id: Int) {
        // The title goes into shared static state before the Intent is built or started.
        ModelStaticData.setPageTitle("食品安全培训")
        val jobTraining = Intent(context, JobTrainingQuestionActivity::class.java)
        jobTraining.putExtra(Constants.Key.PROJECT_TYPE, id)
        context?.startActivity(jobTraining)
    }
}
