/*
 * Shows one meet's details: the meet id comes from the launching intent, and a loading dialog
 * stays up while the view model fetches the detail. On success the share fields and h5Url are
 * stored, the title, time and cover are filled in, and a two-tab pager is built; on failure the
 * message is toasted. Clicks on enter, share and back are routed through onNoDoubleClick. The
 * enter and share actions read fields that stay empty strings until the fetch succeeds.
 */
package ui.meet_detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.briteria.main.R
import contants.Constants
import dialog.WxShareDialog
import kotlinx.android.synthetic.main.meet_detail_layout.*
import model.WxShareData
import ui.meet_detail.meet_intro.MeetIntroFragment
import ui.meet_detail.meet_post.MeetPostFragment
import ui.web.openWeb
import unnamed.MainBaseActivity
import util.GlideUtils
import util.NoneDoubleClick
import util.toast
import widget.LoadingDialog

class MeetDetailActivity : MainBaseActivity<MeetDetailViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Falls back to 0 when the intent has no MEET_ID extra; it is sent to both the request and
     * MeetPostFragment.
     */
    private var meetId = 0
    var h5Url = ""
    private val loadingDialog by lazy { LoadingDialog(context) }
    var shareCover = ""
    var shareTitle = ""
    var shareDes = ""

    override fun getLayoutID(): Int = R.layout.meet_detail_layout

    override fun regObserver() {}

    override fun initData() {

        intent?.let {
            meetId = it.getIntExtra(Constants.Key.MEET_ID, 0)
            loadingDialog.show()
            // Both callbacks dismiss the loading dialog, so it closes whichever way the request
            // ends.
            mViewModel.getMeetDetail(meetId,
                success = { meetDetail ->
                    loadingDialog.dismiss()
                    shareCover = meetDetail?.meetCover ?: ""
                    shareTitle = meetDetail?.meetTitle ?: ""
                    shareDes = meetDetail?.meetDesc ?: ""
                    initViewPager(meetDetail?.meetDesc ?: "")
                    h5Url = meetDetail?.h5Url ?: ""
                    tvMeetTitle.text = meetDetail?.meetTitle ?: ""
                    tvTime.text = "直播时间："+(meetDetail?.startTimeFormat ?: "")
                    GlideUtils.loadImage(this, meetDetail?.meetCover, iv_cover)
                },
                fail = {
                    loadingDialog.dismiss()
                    toast(it)
                }
            )
        }
    }

    /**
     * Receives meetDesc, which the intro tab shows as its content.
     */
    fun initViewPager(h5Text: String) {

        val contentTitle = arrayOf("宣讲会介绍", "相关岗位")
        val fragmentList = ArrayList<Fragment>()
        val meetIntroFragment = MeetIntroFragment()
        meetIntroFragment.h5Text = h5Text
        val meetPostFragment = MeetPostFragment()
        meetPostFragment.meetId = meetId
        fragmentList.add(meetIntroFragment)
        fragmentList.add(meetPostFragment)
        // Fragments of these two types can already sit in the manager from an earlier build or a
        // restored state. FragmentPagerAdapter reuses a fragment it finds by tag and skips
        // getItem, which would leave the new instances unused.
        val staleFragments = supportFragmentManager.fragments.filter { it is MeetIntroFragment || it is MeetPostFragment }
        if (staleFragments.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            staleFragments.forEach { transaction.remove(it) }
            // Commits now so the removal is finished before the new adapter asks for fragments.
            transaction.commitNowAllowingStateLoss()
        }

        mViewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment = fragmentList[position]
            override fun getCount(): Int = fragmentList.size

            // Tab titles are matched to fragmentList by index, so both arrays must keep the same
            // order.
            override fun getPageTitle(position: Int): CharSequence? = contentTitle[position]
        }
        mTabLayout.setupWithViewPager(mViewPager)
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.tvEnter -> openWeb(h5Url)
            R.id.ivShare -> share()
            R.id.ivBack -> finish()
        }
    }

    private fun share() {
        val shareData = WxShareData(
            shareTitle, h5Url, shareCover, shareDes
        )
        // The bitmap arrives in a callback and is written into the same shareData object that the
        // dialog is given.
        GlideUtils.getBitmap(context, shareData.shareCover) {
            shareData.shareBitmap = it
        }
        WxShareDialog(this) {
            it.shareData = shareData
        }.show()
    }

    override fun initViews() {
        // Without this registration the three views would never reach onNoDoubleClick.
        setOnClickListener(this, tvEnter, ivBack, ivShare)
    }

}
