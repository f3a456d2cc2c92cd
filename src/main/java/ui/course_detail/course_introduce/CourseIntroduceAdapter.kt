/*
 * Renders the course-introduction list with three row layouts: type 1 is a teacher card, type 2 a
 * section title and type 3 an HTML block in a WebView. convert chooses the binding from the item's
 * itemType, so an item whose type is not one of the three registered here gets no binding.
 */
package ui.course_detail.course_introduce

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseIntroduceListInfo
import util.DisplayUtils
import util.GlideUtils

class CourseIntroduceAdapter(list:List<CourseIntroduceListInfo>) : BaseMultiItemQuickAdapter<CourseIntroduceListInfo, BaseViewHolder>(list) {

    init {
        addItemType(1, R.layout.course_introduce_item_teacher)
        addItemType(2, R.layout.course_introduce_item_title)
        addItemType(3, R.layout.course_introduce_item_h5)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(helper: BaseViewHolder?, item: CourseIntroduceListInfo?) {
        if (helper == null || item == null) return
        when(item.itemType) {
            1 -> {
                val rlContent = helper.getView<RelativeLayout>(R.id.rlContent)
                // Margins are set in both branches because view holders are reused. A card that
                // was first before would keep its 6dp top gap unless it is reset to 0. With a
                // single teacher both flags are true, so that card gets 6dp above and below.
                val lp = rlContent.layoutParams as RecyclerView.LayoutParams
                if (item.isFirstTeacher) {
                    lp.topMargin = DisplayUtils.dp2px(6f)
                } else {
                    lp.topMargin = 0
                }
                if (item.isLastTeacher) {
                    lp.bottomMargin = DisplayUtils.dp2px(6f)
                } else {
                    lp.bottomMargin = 0
                }
                rlContent.layoutParams = lp
                helper.setText(R.id.tvName,item.teacher?.teacherName)
                helper.setText(R.id.tvPosition,item.teacher?.position)
                helper.setText(R.id.tvDesc,item.teacher?.introduce)
                // The description is hidden when the teacher or its introduce text is null or
                // empty. The null-safe chain yields null in that case, and isNullOrEmpty counts
                // null as empty.
                helper.setVisible(R.id.tvDesc,!item.teacher?.introduce.isNullOrEmpty())
                GlideUtils.loadImage(mContext,item.teacher?.image,helper.getView<ImageView>(R.id.ivImage))
            }
            2 -> {
                helper.setText(R.id.tvTitle,item.title)
            }
            3 -> {
                val webView = helper.getView<WebView>(R.id.webview)
                val wSet: WebSettings = webView.settings
                wSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                webView.isHorizontalScrollBarEnabled = false //水平不显示小方块
                wSet.javaScriptEnabled = true //可用JS
                // The base URL is null. A missing h5Text loads an empty page instead of passing
                // null.
                webView.loadDataWithBaseURL(null, item.h5Text ?: "", "text/html", "UTF-8", null)
            }
        }
    }
}
