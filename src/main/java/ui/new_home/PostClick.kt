/*
 * Starts PostActivity from the fragment's context each time this no-argument function is invoked.
 */
package ui.new_home

import android.content.Intent
import ui.post.PostActivity

internal class PostClick(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, PostActivity::class.java))
    }
}
