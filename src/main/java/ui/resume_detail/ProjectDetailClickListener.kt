/*
 * Click handler for a project entry that opens ProjectExperienceActivity in edit mode, with
 * RESUME_INFO_IS_ADD set to false.
 */
package ui.resume_detail

import android.content.Intent
import android.view.View
import contants.Constants
import model.ModelStaticData
import model.ProjectDetail
import ui.project_experience.ProjectExperienceActivity

internal class ProjectDetailClickListener(
  private val activity: ResumeDetailActivity,
  private val projectDetail: ProjectDetail
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // The entry is stored in the shared ModelStaticData before the activity starts, because the
    // intent carries only the flag.
    ModelStaticData.setProjectDetail(projectDetail)
    activity.run {
      val intent = Intent(activity, ProjectExperienceActivity::class.java)
      intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
      startActivity(intent)
    }
  }
}
