/*
 * Starts MajorListActivity1 from the fragment's context each time this no-argument function is
 * invoked.
 */
package ui.new_home

import android.content.Intent
import ui.major_list_1.MajorListActivity1

internal class MajorListClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, MajorListActivity1::class.java))
    }
}
