/*
 * After a successful unbind, hides loading, clears isBindWx, and labels the pvWechat row as
 * unbound. The activity is reached through the action's parent chain.
 */
package ui.personal_info

import com.briteria.main.R
import widget.PersonalInfoView

class WeChatUnbindSuccess(val parent: UnbindWeChatAction) : (() -> Unit) {

    override fun invoke() {
        parent.parent.activity.loadingDialog.dismiss()
        parent.parent.activity.isBindWx = false
        parent.parent.activity.findViewById<PersonalInfoView>(R.id.pvWechat).setDetail("未绑定")
    }
}
