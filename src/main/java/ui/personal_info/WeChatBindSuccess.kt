/*
 * On a successful WeChat bind, hides loading, sets the activity's isBindWx flag to true, and
 * labels the pvWechat row as bound.
 */
package ui.personal_info

import com.briteria.main.R
import widget.PersonalInfoView

class WeChatBindSuccess(private val activity: PersonalInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        activity.isBindWx = true
        activity.findViewById<PersonalInfoView>(R.id.pvWechat).setDetail("已绑定")
    }

}
