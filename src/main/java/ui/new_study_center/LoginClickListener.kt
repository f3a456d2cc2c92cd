/*
 * Opens LoginActivity from the fragment on a click, but only when FastClickUtil.isFastClick()
 * returns true for that click.
 */
package ui.new_study_center

import android.content.Intent
import android.view.View
import ui.login.LoginActivity
import util.FastClickUtil

class LoginClickListener(val fragment: NewStudyCenterFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        if (FastClickUtil.isFastClick()) {
            fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
        }
    }
}
