/*
 * Opens MajorListActivity with the given id under SELECTED_SCHOOL_ID, the same extra key that
 * SchoolMajorNavigator uses for its own screen.
 */
package util

import android.content.Context
import android.content.Intent

import contants.Constants

import ui.major_list.MajorListActivity

class MajorListNavigator(private val context: Context?) : (Int) -> Unit {
    override fun invoke(id: Int) {
        openMajorList(id)
    }

    private fun openMajorList(id: Int) {
        val schoolIntent = Intent(context, MajorListActivity::class.java)
        schoolIntent.putExtra(Constants.Key.SELECTED_SCHOOL_ID,id)
        context?.startActivity(schoolIntent)
    }
}
