/*
 * Click handler for a work entry that opens WorkExperienceActivity in edit mode, with
 * RESUME_INFO_IS_ADD set to false.
 */
package ui.resume_detail

import android.content.Intent
import android.view.View
import contants.Constants
import model.ModelStaticData
import model.WorkDetail
import ui.work_experience.WorkExperienceActivity

internal class WorkDetailClickListener(
  private val activity: ResumeDetailActivity,
  private val workDetail: WorkDetail
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // The entry is stored in the shared ModelStaticData before the activity starts, because the
    // intent carries only the flag.
    ModelStaticData.setWorkDetail(workDetail)
    activity.run {
      val intent = Intent(activity, WorkExperienceActivity::class.java)
      intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
      startActivity(intent)
    }
  }
}
