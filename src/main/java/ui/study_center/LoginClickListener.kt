/*
 * Opens the login screen on click, but only when FastClickUtil.isFastClick() returns true for that
 * click.
 */
package ui.study_center

import android.content.Intent
import android.view.View
import ui.login.LoginActivity
import util.FastClickUtil

class LoginClickListener(private val fragment: StudyCenterFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        if (FastClickUtil.isFastClick()) {
            fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
        }
    }
}
