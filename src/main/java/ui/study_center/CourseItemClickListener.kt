/*
 * Handles taps on a course item's play layout: shows a loading dialog and requests course info,
 * leaving success to CoursePlayCallback and dismissing the dialog with a toast on error.
 */
package ui.study_center

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import util.toast
import widget.LoadingDialog

class CourseItemClickListener(val fragment: StudyCenterFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id != R.id.studyPlayLayout) return
        val ctx = fragment.context ?: return
        fragment.loadingDialog = LoadingDialog(ctx)
        fragment.loadingDialog?.show()
        // The position indexes the plan list; missing plan data or a missing entry falls back to
        // course id 0.
        val idx = fragment.mViewModel.planLiveData.value?.get(position)?.courseId ?: 0
        fragment.mViewModel.getCourseInfo(idx, CoursePlayCallback(ctx, this, position)) { err ->
            fragment.loadingDialog?.dismiss()
            toast(err)
        }
    }
}
