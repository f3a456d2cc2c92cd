/*
 * Handles child-view clicks in a course list. Only the play area reacts. It shows a loading dialog
 * on the fragment and asks the fragment's view model for the clicked course's details. It then
 * opens the video page on success or shows a toast on failure, and the dialog is dismissed in
 * either case.
 */
package ui.new_study_center

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import util.ActionUtil
import util.toast
import widget.LoadingDialog

class CourseItemChildClickListener(
    private val fragment: NewStudyCenterFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Clicks on any other child view in the row are ignored.
        if(view.id != R.id.studyPlayLayout) {
            return
        }
        // Nothing happens if the fragment has no context, for example after it is detached.
        fragment.context?.let {
            fragment.loadingDialog = LoadingDialog(it)
            fragment.loadingDialog?.show()
            // The course id is taken from the plan list at the clicked position; a missing list or
            // entry gives 0.
            fragment.mViewModel.getCourseInfo(
                fragment.mViewModel.planLiveData.value?.get(position)?.courseId ?: 0,
                { courseId, courseName, courseCover, courseType ->
                    fragment.loadingDialog?.dismiss()
                    ActionUtil.toVideoPlayPage(
                        it,
                        courseId,
                        courseName,
                        courseCover,
                        courseType,
                        false,
                        false,
                        "",
                        "",
                        false
                    )
                },
                { error ->
                    fragment.loadingDialog?.dismiss()
                    toast(error)
                })
        }
    }

}
