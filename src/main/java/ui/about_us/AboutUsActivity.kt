/*
 * Runs the about-us screen: it asks its view model for version info, and AboutUsVersionUpdater
 * fills the views and stores phone and downLoadUrl on this activity. A click on the phone row
 * dials that phone, and a click on the update button starts an update.
 */
package ui.about_us

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.azhon.appupdate.nomalUpdate
import com.briteria.main.R
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.toast

class AboutUsActivity : MainBaseActivity<AboutUsViewModel>() ,  NoneDoubleClick.NoneDoubleClickListener{

    /**
     * Set by AboutUsVersionUpdater only when a newer version is reported, so it can stay null,
     * which the update click checks before calling nomalUpdate.
     */
    var downLoadUrl: String? = null
    var phone : String? = null

    override fun getLayoutID() = R.layout.about_us_layout

    override fun initData() {
        setOnClickListener(
            this,
            findViewById<TextView>(R.id.tvUpdate),
            findViewById<RelativeLayout>(R.id.rlPhone),
        )
    }

    override fun initViews() {
        getMViewModel().aboutVersion ( AboutUsVersionUpdater ( this )  )
    }

    override fun onNoDoubleClick(v: View) {
        if ( v.id == R.id.rlPhone )
            startActivity ( Intent ( Intent.ACTION_DIAL ).apply { data = Uri.parse( "tel:$phone" ) } )
         else if ( v.id == R.id.tvUpdate ) {
            if ( downLoadUrl.isNullOrEmpty() )
                toast ( "下载地址为空" )
             else
                nomalUpdate ( this , downLoadUrl ?: "" )
        }
    }

    override fun regObserver() {

    }

}
