/*
 * Opens SchoolMajorActivity with the given id under SELECTED_SCHOOL_ID, the same extra key that
 * MajorListNavigator passes to MajorListActivity.
 */
package util

import android.content.Context
import android.content.Intent

import contants.Constants

import ui.school_major.SchoolMajorActivity

class SchoolMajorNavigator(private val context: Context?) : (Int) -> Unit {

    override fun invoke(id: Int) {
        openSchoolMajor(id)
    }

    private fun openSchoolMajor(id: Int) {
        val schoolDetail = Intent(context, SchoolMajorActivity::class.java)
        schoolDetail.putExtra(Constants.Key.SELECTED_SCHOOL_ID, id)
        context?.startActivity(schoolDetail)
    }
}
