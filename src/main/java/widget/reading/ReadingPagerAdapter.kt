/*
 * Supplies ViewPager pages for the small questions of a reading item, one page per list entry.
 * instantiateItem picks a layout from each entry's smallType and inflates it as a
 * BaseReadingWidget. It then feeds the widget the question and the shared flags, and wraps it in a
 * NestedScrollView that becomes the page key. destroyItem and isViewFromObject both work on that
 * scroll view.
 */
package widget.reading

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter

import com.briteria.main.R

import model.QuestionSmalls

class ReadingPagerAdapter(
    private var mContext: Context,
    list: List<QuestionSmalls>,
    isShowAnswerBtn: Boolean,
    isShowAnalysis: Boolean,
    index: Int
) : PagerAdapter() {
    private var mList: List<QuestionSmalls> = list
    private var mIsShowAnswerBtn: Boolean = isShowAnswerBtn
    private var mIsShowAnalysis: Boolean = isShowAnalysis
    /**
     * Passed unchanged as curIndex to every page's widget.
     */
    private var mIndex: Int = index

    init {
        // The inflater is obtained here but not kept
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so an equality check on the
        // view is enough.
        return view == obj
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val questionInfo = mList[position]
        // position + 1 makes the question number 1-based, so the first page gets index 1 out of
        // mList.size.
        val view = this.switchQuestionWidget(questionInfo, position + 1, mList.size, mIndex)
        val scrollView = NestedScrollView(mContext)
        if (view != null) {
            // fillViewport stretches short content to the full page height.
            scrollView.isFillViewport = true
            scrollView.isVerticalScrollBarEnabled = false
            scrollView.addView(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.addView(
                scrollView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        return scrollView
    }

    private fun switchQuestionWidget(
        questionInfo: QuestionSmalls,
        index: Int,
        totalNum: Int,
        curIndex: Int
    ): View? {
        var mWidget: BaseReadingWidget? = null
        var layoutId = 0
        when (questionInfo.smallType) {
            1 -> {
                //单选
                layoutId = R.layout.item_pager_reading_single_choice
            }
            3 -> {
                //判断
                layoutId = R.layout.item_pager_reading_determine
            }
            // Types 2 and 8 share the multiple-choice layout.
            2, 8 -> {
                //多选
                layoutId = R.layout.item_pager_reading_choice
            }
            7 -> {
                //作文
                layoutId = R.layout.item_pager_reading_essay
            }
        }
        // Inflating id 0 throws, and a root that is not a BaseReadingWidget fails the cast. Both
        // errors are logged and the result is null.
        try {
            mWidget = LayoutInflater.from(mContext).inflate(layoutId, null) as BaseReadingWidget
        } catch (e: Exception) {
            Log.e("ReadingPagerAdapter", "Cannot create widget for smallType " + questionInfo.smallType, e)
        }
        if (mWidget != null) {
            mWidget.setData(questionInfo, index, totalNum, mIsShowAnswerBtn, mIsShowAnalysis, curIndex)
        }
        return mWidget
    }
}
