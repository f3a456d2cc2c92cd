/*
 * Routes taps on child views inside home list rows to a destination chosen by the tapped view's
 * id. A live picture goes through the fragment's jump handling, post and news rows open a web
 * page, the more link opens a list screen picked by the row's title, and course cards open course
 * detail. Every branch reads the row at the tapped position from the items list, so that list must
 * stay in step with what the adapter shows. Ids not matched here do nothing.
 */
package ui.new_home1_3

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.NewHomeListInfo
import ui.course_list.CourseListActivity
import ui.major_list_1.MajorListActivity1
import ui.news_centre.NewsCentreActivity
import ui.post.PostActivity
import ui.school_list.SchoolListActivity
import ui.web.openWeb
import util.ActionUtil

/**
 * items is indexed by adapter position on each tap, and fragment supplies the context and starts
 * the activities.
 */
internal class ItemChildClickListener(
    private val items: List<NewHomeListInfo>,
    private val fragment: NewHomeFragment1_3
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ivLivePic -> {
                // A row with no live picture still calls dealJumpPage, with an empty url and jump
                // type 0.
                val jumpUrl = items[position].livePic?.jumpUrl ?: ""
                val jumpType = items[position].livePic?.jumpType ?: 0
                fragment.dealJumpPage(jumpUrl, jumpType)
            }
            R.id.llRecommendPost -> {
                // A missing recommended post falls back to an empty url, which openWeb still
                // receives.
                val url = items[position].recommendPost?.url ?: ""
                openWeb(fragment, url)
            }
            R.id.llHotNews -> {
                val url = items[position].hotNew?.url ?: ""
                openWeb(fragment, url)
            }
            R.id.tvMore -> {
                val title = items[position].title
                // The section title text picks the list screen; any title other than these four,
                // including a null one, lands in the course list.
                when (title) {
                    "院校推荐" -> fragment.startActivity(
                        Intent(
                            fragment.context,
                            SchoolListActivity::class.java
                        )
                    )
                    "专业推荐" -> fragment.startActivity(
                        Intent(
                            fragment.context,
                            MajorListActivity1::class.java
                        )
                    )
                    "热门资讯" -> fragment.startActivity(
                        Intent(
                            fragment.context,
                            NewsCentreActivity::class.java
                        )
                    )
                    "岗位推荐" -> fragment.startActivity(
                        Intent(
                            fragment.context,
                            PostActivity::class.java
                        )
                    )
                    else -> {
                        // The course list gets this row's course type and price, plus a flag
                        // saying it was opened from the home page.
                        val courseType = items[position].courseType
                        val coursePrice = items[position].coursePrice
                        val intent = Intent(fragment.context, CourseListActivity::class.java)
                        intent.putExtra(Constants.Key.COURSE_TYPE, courseType)
                        intent.putExtra(Constants.Key.COURSE_PRICE, coursePrice)
                        intent.putExtra(Constants.Key.IS_FROM_HOME_PAGE, true)
                        fragment.startActivity(intent)
                    }
                }
            }
            R.id.clFreeCourse -> {
                // Nothing happens while the fragment has no context; a row without a free course
                // sends course id 0.
                fragment.context?.let {
                    val courseId = items[position].freeCourse?.courseId ?: 0
                    ActionUtil.getCourseDetailByCourseId(it, courseId)
                }
            }
            R.id.llLiveCourse -> {
                // Same pattern as the free course: skipped without a context, and 0 is used when
                // the live course is missing.
                fragment.context?.let {
                    val courseId = items[position].liveCourse?.courseId ?: 0
                    ActionUtil.getCourseDetailByCourseId(it, courseId)
                }
            }
            R.id.cvRecommendCourse -> {
                // The recommended course follows the same rule, with 0 as the fallback course id.
                fragment.context?.let {
                    val courseId = items[position].recommendCourse?.courseId ?: 0
                    ActionUtil.getCourseDetailByCourseId(it, courseId)
                }
            }
        }
    }
}
