/*
 * Opens the photo viewer for a tapped cell in the article's picture grid. It sends the article's
 * whole picture list along with the tapped index.
 */
package ui.circle_detail

import android.content.Intent
import android.view.View

import com.w4lle.library.NineGridlayout

import contants.Constants

import model.CircleDetail

import ui.photoview.PhotoviewActivity

import util.extended.toJson

/** Opens the clicked picture of the article in the photo viewer. */
internal class PhotoClickListener(
        private val activity: CircleDetailActivity,
        private val detail: CircleDetail
) : NineGridlayout.OnItemClickListerner {
    override fun onItemClick(itemView: View, position: Int) {
        val intent = Intent(activity, PhotoviewActivity::class.java)
        // The list is sent as JSON, or as null when picUrlList is null. position is the cell's
        // index, so the third picture gives 2. The false flag marks the entries as not being
        // files.
        intent.putExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH, detail.picUrlList?.toJson())
        intent.putExtra(Constants.Key.PHOTOVIEW_CURRENT_POSITION, position)
        intent.putExtra(Constants.Key.PHOTOVIEW_IS_FILE, false)
        activity.startActivity(intent)
    }
}
