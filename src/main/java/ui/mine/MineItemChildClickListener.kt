/*
 * Routes taps on child views inside the mine screen's list rows to other screens or actions,
 * chosen by the clicked view's id. Most ids simply start an Activity through the fragment. The
 * name and avatar open personal info only for a logged-in user, the help entry opens a web page,
 * and the staff entry hands off to the fragment. Ids not listed fall through the when and do
 * nothing.
 */
package ui.mine

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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

internal class MineItemChildClickListener(
    val items: List<MineInfo>,
    val fragment: MineFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.ivSetting -> {
                fragment.startActivity(Intent(fragment.context, SettingActivity::class.java))
            }
            // Name and avatar share one branch; for a logged-out user the tap does nothing here,
            // and login is reached only through the separate tvLogin id.
            R.id.tvName, R.id.ivImage -> {
                if (HyUserUtil.get().isLogin) {
                    fragment.startActivity(Intent(fragment.context, PersonalInfoActivity::class.java))
                }
            }
            R.id.ivMsg, R.id.tvCount -> {
                fragment.startActivity(Intent(fragment.context, MessageActivity::class.java))
            }
            R.id.tvOrder -> {
                fragment.startActivity(Intent(fragment.context, CourseOrderListActivity::class.java))
            }
            R.id.tvCollect -> {
                fragment.startActivity(Intent(fragment.context, CourseCollectActivity::class.java))
            }
            R.id.tvDownload -> {
                fragment.startActivity(Intent(fragment.context, MyDownloadsActivity::class.java))
            }
            R.id.mvMoney -> {
                fragment.startActivity(Intent(fragment.context, MyPaymentActivity::class.java))
            }
            R.id.mvHelp -> {
                // The help URL comes from the view model's live list at the tapped position, not
                // from the items field; a null list or null helpUrl turns into an empty string
                // before openWeb.
                val helpUrl = fragment.mViewModel.dataLiveData.value?.get(position)?.helpUrl.orEmpty()
                fragment.openWeb(helpUrl)
            }
            R.id.mvFeedBack -> {
                fragment.startActivity(Intent(fragment.context, FeedBackActivity::class.java))
            }
            R.id.mvAbout -> {
                fragment.startActivity(Intent(fragment.context, AboutUsActivity::class.java))
            }
            R.id.tvLogin -> {
                fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
            }
            // Staff verification is left entirely to the fragment's staffCertify.
            R.id.mvStaff -> {
                fragment.staffCertify()
            }
        }
    }
}
