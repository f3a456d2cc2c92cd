/*
 * Click handler for the footer's add button that opens CreateResumeActivity only while the loaded
 * resume count is below the maximum, and otherwise toasts the limit.
 */
package ui.resume_list

import android.content.Intent
import android.view.View
import ui.create_resume.CreateResumeActivity
import util.toast

class AddResumeClickListener(private val activity: ResumeListActivity) : View.OnClickListener  {
    override fun onClick(it: View?) {
        // A missing maximum counts as 0, so every click is refused until one is loaded; with a
        // maximum of 3 and 3 resumes, the toast shows.
        val num = activity.resumeListViewModel.maxNumLiveData.value ?: 0
        if ((activity.resumeListViewModel.dataLiveData.value?.size ?: 0) < num) {
            //添加简历
            val intent = Intent(activity, CreateResumeActivity::class.java)
            activity.startActivity(intent)
        } else {
            toast("简历数量不能超过${num}个")
        }
    }
}
