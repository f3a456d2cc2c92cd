/*
 * Supplies the nine-cell grid with a count, a URL for each position and an ImageView for each
 * cell, loading each picture through GlideUtils.
 */
package ui.circle_detail

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.w4lle.library.NineGridAdapter
import util.GlideUtils

/**
 * Images of a post in the nine-cell grid, one ImageView per picture URL.
 */
class NineAdapter(context: Context, private val urls: List<String>?) : NineGridAdapter(context, urls) {

    override fun getCount(): Int = urls?.size ?: 0

    /**
     * A position past the end of the list, or a null list, yields an empty URL rather than an
     * exception.
     */
    override fun getUrl(position: Int): String = urls?.getOrNull(position) ?: ""

    override fun getItem(position: Int): Any = getUrl(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(i: Int, view: View?): View {
        // A recycled view is reused only when it is an ImageView; otherwise a new center-cropped
        // one is made.
        val imageView = view as? ImageView ?: ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        GlideUtils.loadImage(context, getUrl(i), imageView)
        return imageView
    }
}
