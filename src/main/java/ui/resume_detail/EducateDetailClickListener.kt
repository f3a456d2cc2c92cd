/*
 * Click handler for an education entry that opens EducateExperienceActivity in edit mode, with
 * RESUME_INFO_IS_ADD set to false.
 */
package ui.resume_detail

import android.content.Intent
import android.view.View
import contants.Constants
import model.EducateDetail
import model.ModelStaticData
import ui.educate_experience.EducateExperienceActivity

internal class EducateDetailClickListener(
  private val activity: ResumeDetailActivity,
  private val educateDetail: EducateDetail
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // The entry is stored in the shared ModelStaticData before the activity starts, because the
    // intent carries only the flag.
    ModelStaticData.setEducateDetail(educateDetail)
    activity.run {
      val intent = Intent(activity, EducateExperienceActivity::class.java)
      intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
      startActivity(intent)
    }
  }
}
