/*
 * Opens the photo viewer for a list of image URLs, starting at the tapped index.
 */
package ui.circle_home.article

import android.content.Intent
import contants.Constants
import kotlin.jvm.internal.Lambda
import ui.photoview.PhotoviewActivity
import util.extended.toJson

internal class PhotoOpenAction(
      val picUrls: List<*>,
      val fragment: ArticleFragment
    ) : Lambda<Unit>(2), (List<String>, Int) -> Unit {
      override fun invoke(p1: List<String>, p2: Int) {
        openPhoto(p1, p2)
      }

      /**
       * Uses the list passed to invoke, not the picUrls field.
       */
      fun openPhoto(picUrlList: List<String>, position: Int) {
        val intent = Intent(fragment.context, PhotoviewActivity::class.java)
        // The URL list travels as a JSON string from toJson, together with the start index and a
        // false file flag, so the entries are sent as URLs rather than local file paths.
        intent.putExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH, picUrlList.toJson())
        intent.putExtra(Constants.Key.PHOTOVIEW_CURRENT_POSITION, position)
        intent.putExtra(Constants.Key.PHOTOVIEW_IS_FILE, false)
        fragment.startActivity(intent)
      }
    }
