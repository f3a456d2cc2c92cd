/*
 * Click listener that opens the login screen from the fragment.
 */
package ui.question_bank

import android.content.Intent
import android.view.View
import ui.login.LoginActivity
import util.FastClickUtil

// 登录跳转点击监听
internal class LoginRedirectClickListener(private val fragment: QuestionBankFragment) :
    View.OnClickListener {

    override fun onClick(it: View) {
        // Navigation happens only when FastClickUtil.isFastClick() returns true; otherwise the
        // click is ignored.
        if (FastClickUtil.isFastClick()) {
            fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
        }
    }
}
