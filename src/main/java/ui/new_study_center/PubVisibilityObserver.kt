/*
 * Shows or hides tvPubTitle, tvMorePub and ivPub together from one Boolean, skipping any that are
 * null.
 */
package ui.new_study_center

import android.view.View

class PubVisibilityObserver(val fragment: NewStudyCenterFragment): (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        updatePubVisibility(visible)
    }

    fun updatePubVisibility(it: Boolean) {
        if (it) {
            fragment.tvPubTitle?.visibility = View.VISIBLE
            fragment.tvMorePub?.visibility = View.VISIBLE
            fragment.ivPub?.visibility = View.VISIBLE
        }else {
            // GONE rather than INVISIBLE, so the hidden views take no layout space.
            fragment.tvPubTitle?.visibility = View.GONE
            fragment.tvMorePub?.visibility = View.GONE
            fragment.ivPub?.visibility = View.GONE
        }
    }

}
