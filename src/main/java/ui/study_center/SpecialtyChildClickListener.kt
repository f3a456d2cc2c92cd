/*
 * Handles taps on child views of specialty rows: tapping rlStartStudy opens
 * RegisteredMajorActivity, passing the sid, school name, level name and specialty name of the
 * specialty at that position as extras.
 */
package ui.study_center

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.StudySpecialty
import ui.registered_major.RegisteredMajorActivity

class SpecialtyChildClickListener(
    val specialties: List<StudySpecialty>,
    val fragment: StudyCenterFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        when (view?.id) {
            R.id.rlStartStudy -> {
                val intent = Intent(fragment.context, RegisteredMajorActivity::class.java)
                // The position indexes the list given at construction, so it must be the same list
                // the adapter shows, or another specialty's values are sent.
                intent.putExtra(Constants.Key.SPECIALTY_SID, specialties[position].sid)
                intent.putExtra(Constants.Key.SPECIALTY_SCHOOL, specialties[position].schoolName)
                intent.putExtra(Constants.Key.SPECIALTY_LEVEL, specialties[position].levelName)
                intent.putExtra(Constants.Key.SPECIALTY_NAME, specialties[position].specialtyName)
                fragment.startActivity(intent)
            }
        }
    }
}
