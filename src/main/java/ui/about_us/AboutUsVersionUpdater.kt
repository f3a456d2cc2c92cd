/*
 * Fills the about-us views from an AboutUsInfo and writes phone and downLoadUrl back onto the
 * activity, where its click handler reads them later. The phone and website rows are shown only
 * when their text is non-empty; otherwise they are set to GONE, so they take no space.
 */
package ui.about_us

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.briteria.main.R
import model.AboutUsInfo
import util.DeviceUtil

class AboutUsVersionUpdater( private val activity: AboutUsActivity ) : ( AboutUsInfo ) -> Unit {
    override fun invoke ( info: AboutUsInfo ) {
         updateViews( info )
    }

    private fun updateViews(info: AboutUsInfo) {
        if( info.tel.isNullOrEmpty() )
            activity.findViewById<RelativeLayout>(R.id.rlPhone).visibility = View.GONE
        else {
            activity.phone = info.tel
            activity.findViewById<TextView>( R.id.tvPhone ).text = info.tel.toString()
            activity.findViewById<RelativeLayout>(R.id.rlPhone).visibility = View.VISIBLE
        }

        if( info.website.isNullOrEmpty() )
            activity.findViewById<RelativeLayout>(R.id.rlWebSite).visibility = View.GONE
        else {
            activity.findViewById<TextView>( R.id.tvWebSite ).text = info.website
            activity.findViewById<RelativeLayout>(R.id.rlWebSite).visibility = View.VISIBLE
        }

        // App name and version name are joined directly, with no separator.
        activity.findViewById<TextView>( R.id.tvCurrent ).text = DeviceUtil.getAppName() + DeviceUtil.getVersionName()
        // Any isNew other than 1, including null, takes the up-to-date branch: the button becomes
        // invisible and unclickable, and downLoadUrl keeps its previous value.
        if ( info.isNew != 1 ) {
            activity.findViewById<TextView>( R.id.tvUpdate ).visibility = View.INVISIBLE
            activity.findViewById<TextView>( R.id.tvTips ).text = "已经是最新版本"
            activity.findViewById<TextView>( R.id.tvUpdate ).isClickable = false
        } else {
            activity.findViewById<TextView>( R.id.tvTips ).text = "检测到您有新的版本${ info.appVersion?.subject }"
            activity.findViewById<TextView>( R.id.tvUpdate ).visibility = View.VISIBLE
            activity.downLoadUrl = info.appVersion?.appUrl
            activity.findViewById<TextView>( R.id.tvUpdate ).isClickable = true
        }
    }

}
