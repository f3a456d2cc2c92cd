/*
 * Starts NewsCentreActivity from the fragment's context each time this no-argument function is
 * invoked.
 */
package ui.new_home

import android.content.Intent
import ui.news_centre.NewsCentreActivity

internal class NewsCentreClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, NewsCentreActivity::class.java))
    }
}
