/*
 * Starts SchoolListActivity from the fragment's context each time this no-argument function is
 * invoked.
 */
package ui.new_home

import android.content.Intent
import ui.school_list.SchoolListActivity

internal class SchoolListClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, SchoolListActivity::class.java))
    }
}
