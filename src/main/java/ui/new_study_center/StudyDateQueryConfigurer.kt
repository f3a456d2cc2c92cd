/*
 * Sets up the study-date query so that its success marks the given StudyDate list; it sets no
 * failure handler.
 */
package ui.new_study_center

import http.api.QueryData
import model.StudyDate

class StudyDateQueryConfigurer(
    val viewModel: NewStudyCenterViewModel,
    val studyDates: ArrayList<StudyDate>
) : (QueryData<List<String>>) -> Unit {
    override fun invoke(it: QueryData<List<String>>) {
        configure(it)
    }

    /**
     * The marker reads this configurer's studyDates and viewModel when it runs, so this list must
     * be the one the view model shows.
     */
    fun configure(it: QueryData<List<String>>) {
        it.apply {
            onSuccessFun = StudyDatePointMarker(this@StudyDateQueryConfigurer)
        }
    }
}
