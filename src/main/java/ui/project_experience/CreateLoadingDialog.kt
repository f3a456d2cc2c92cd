/*
 * Builds a new LoadingDialog on the activity's context each time it is invoked, so nothing is
 * cached.
 */
package ui.project_experience

import widget.LoadingDialog

// 构建 loading 对话框
class CreateLoadingDialog(private val activity: ProjectExperienceActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
