/*
 * Maps clicks on child views of the mine screen's list to navigation, using the clicked view's id
 * to pick the destination. Most ids start an activity through the fragment. The help item instead
 * opens a web page, taking its URL from the fragment's view model data at the clicked position.
 * Only the personal info route checks login state here, and ids not listed are ignored.
 */
package ui.mine

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.MineInfo
import ui.about_us.AboutUsActivity
import ui.course_collect.CourseCollectActivity
import ui.course_order_list.CourseOrderListActivity
import ui.feedback.FeedBackActivity
import ui.login.LoginActivity
import ui.message.MessageActivity
import ui.my_downloads.MyDownloadsActivity
import ui.my_payment.MyPaymentActivity
import ui.personal_info.PersonalInfoActivity
import ui.setting.SettingActivity
import ui.web.openWeb
import user.HyUserUtil

internal class ChildClickHandler(val list: MutableList<MineInfo>?, private val fragment: MineFragment): BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        val id = view.id
        when(id){
            R.id.ivSetting -> {
                fragment.startActivity(Intent(fragment.context,SettingActivity::class.java))
            }
            // The header and image open personal info only when HyUserUtil reports a logged-in
            // user; otherwise the click does nothing.
            R.id.llTop , R.id.ivImage -> {
                if(HyUserUtil.get().isLogin()) fragment.startActivity(Intent(fragment.context,PersonalInfoActivity::class.java))
            }
            // Both the message icon and the count view lead to the same message screen.
            R.id.ivMsg , R.id.tvCount -> {
                fragment.startActivity(Intent(fragment.context,MessageActivity::class.java))
            }
            R.id.mvOrder -> {
                fragment.startActivity(Intent(fragment.context,CourseOrderListActivity::class.java))
            }
            R.id.mvCollect -> {
                fragment.startActivity(Intent(fragment.context,CourseCollectActivity::class.java))
            }
            R.id.mvDownload -> {
                fragment.startActivity(Intent(fragment.context,MyDownloadsActivity::class.java))
            }
            R.id.mvMoney -> {
                fragment.startActivity(Intent(fragment.context,MyPaymentActivity::class.java))
            }
            R.id.mvHelp -> {
                // The adapter position i indexes the view model's live data, not the adapter's
                // list. If that data has no value or the item's helpUrl is null, an empty string
                // is passed to openWeb.
                val url = fragment.mViewModel.dataLiveData.value?.get(i)?.helpUrl ?: ""
                fragment.openWeb(url)
            }
            R.id.mvFeedBack -> {
                fragment.startActivity(Intent(fragment.context,FeedBackActivity::class.java))
            }
            R.id.mvAbout -> {
                fragment.startActivity(Intent(fragment.context,AboutUsActivity::class.java))
            }
            R.id.tvLogin -> {
                fragment.startActivity(Intent(fragment.context,LoginActivity::class.java))
            }
        }
    }
}
