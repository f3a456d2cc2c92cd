/*
 * Builds the apply-status selection dialog from two parallel lists and stores it on the activity;
 * choosing an entry updates the bvStatus row and mApplyStatus.
 */
package ui.create_resume

import com.briteria.main.R
import dialog.ApplyStatusSelectDialog
import java.util.ArrayList
import model.ApplyStatus
import widget.BasicInfoItemView

class ApplyStatusListReadyHandler(
    private val activity: CreateResumeActivity
) : (ArrayList<String>, ArrayList<ApplyStatus>) -> Unit {
    /**
     * Matches the getApplyStatus success callback type, so an instance can be passed there
     * directly.
     */
    override fun invoke(strList: ArrayList<String>, infoList: ArrayList<ApplyStatus>) = showStatusDialog(strList, infoList)

    fun showStatusDialog(strList: ArrayList<String>, infoList: ArrayList<ApplyStatus>) {
        activity.statusSelectDialog = ApplyStatusSelectDialog(activity) { dialog: ApplyStatusSelectDialog ->
            dialog.setStatusStrList(strList)
            dialog.setStatusInfoList(infoList)
            dialog.setSelectedFun { info: ApplyStatus ->
                activity.findViewById<BasicInfoItemView>(R.id.bvStatus).setContent(info.name ?: "")
                activity.mApplyStatus = info.code ?: 0
            }
        }
    }
}
