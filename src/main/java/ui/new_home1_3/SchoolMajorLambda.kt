/*
 * Opens the school major screen for a given school id. The id goes into the intent under the
 * selected-school key, where that screen can read it.
 */
package ui.new_home1_3

import android.content.Intent
import contants.Constants
import model.NewHomeListInfo
import ui.school_major.SchoolMajorActivity

internal class SchoolMajorLambda(
    private val items: List<NewHomeListInfo>,
    private val fragment: NewHomeFragment1_3
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        openSchoolMajor(p1)
    }

    private fun openSchoolMajor(schoolId: Int) {
        val intent = Intent(fragment.context, SchoolMajorActivity::class.java)
        // The id is put in as given; zero or negative ids are not checked here.
        intent.putExtra(Constants.Key.SELECTED_SCHOOL_ID, schoolId)
        fragment.startActivity(intent)
    }
}
