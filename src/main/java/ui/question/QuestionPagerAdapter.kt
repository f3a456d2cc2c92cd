/*
 * Supplies ViewPager pages, one per QuestionList entry. Type 6 (reading comprehension) inflates a
 * reading layout with a draggable panel of sub-questions. Every other type inflates a per-type
 * BaseQuestionWidget, wrapped in a NestedScrollView. Each page gets its one-based number, the
 * total count, the sign, the answer and analysis flags, and the collect callbacks.
 */
package ui.question

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import com.briteria.main.R
import model.QuestionList
import model.QuestionSmalls
import widget.BaseQuestionWidget
import widget.QuestionReadingWidget
import widget.reading.DragLayout

class QuestionPagerAdapter(
    mContext: Context, list: List<QuestionList>,
    sign: String, isShowAnswerBtn: Boolean, isShowAnalysis: Boolean
) : PagerAdapter() {

    /**
     * These are read when each page is instantiated, so set them before pages are built; pages
     * already created keep the values they were given.
     */
    var mAddCollectFun: ((questionId: Int, questionType: Int, sucFun: () -> Unit) -> Unit)? = null
    var mDelCollectFun: ((questionId: Int, sucFun: () -> Unit) -> Unit)? = null
    private var mList: List<QuestionList> = list
    private var mContext: Context = mContext
    private var mSign: String = sign
    private var mIsShowAnswerBtn: Boolean = isShowAnswerBtn
    private var mIsShowAnalysis: Boolean = isShowAnalysis

    /**
     * instantiateItem returns the page view itself as its key, so a page matches only when it is
     * that same view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Removes the same view that instantiateItem added and returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mData = mList[position]
        if (mData.questionType != 6) {
            //其他试题类型
            var mWidget = switchQuestionWidget(mData, position + 1, mList.size, mSign)
            val scrollView = NestedScrollView(mContext)
            // Stretches short question content to fill the page height.
            scrollView.isFillViewport = true
            scrollView.isVerticalScrollBarEnabled = false
            scrollView.addView(mWidget, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return scrollView
        } else {
            // 阅读理解
            val mReadingView = LayoutInflater.from(mContext).inflate(R.layout.item_pager_question_reading, null)
            val mReadingWidget = mReadingView.findViewById<QuestionReadingWidget>(R.id.qwLayout)
            val mDrawerLayout = mReadingView.findViewById<DragLayout>(R.id.dragLayout)
            val propsList: List<QuestionSmalls>? = mData.questionSmalls
            // With no sub-questions the drag panel is left unconfigured, but the reading widget
            // still gets its data.
            if (propsList != null) {
                mDrawerLayout?.setList(propsList, mIsShowAnswerBtn, mIsShowAnalysis, position + 1)
                mDrawerLayout?.setMaxHeightRatio(0.8f)
            }
            // Page numbers are one-based, so position 0 shows as question 1 of mList.size.
            mReadingWidget.setData(mData, position + 1, mList.size, mSign, mIsShowAnswerBtn, mIsShowAnalysis)
            mReadingWidget?.addCollectFun = mAddCollectFun
            mReadingWidget?.delCollectFun = mDelCollectFun
            container.addView(mReadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return mReadingView
        }
    }

    private fun switchQuestionWidget(mData: QuestionList, index: Int, totalNum: Int, sign: String): View {
        var mLayoutId = 0
        when (mData.questionType) {
            1 -> mLayoutId = R.layout.item_pager_question_single_choice

            3 -> mLayoutId = R.layout.item_pager_question_determine

            // Types 2 and 8 share the item_pager_question_choice layout.
            2, 8 -> mLayoutId = R.layout.item_pager_question_choice

            7 -> mLayoutId = R.layout.item_pager_question_essay

            4 -> mLayoutId = R.layout.item_pager_question_fill

            5 -> mLayoutId = R.layout.item_pager_question_cloze

            else -> {}
        }
        // The cast requires the root view of each mapped layout to be a BaseQuestionWidget.
        var mWidget = LayoutInflater.from(mContext).inflate(mLayoutId, null) as BaseQuestionWidget
        mWidget?.setData(mData, index, totalNum, sign, mIsShowAnswerBtn, mIsShowAnalysis)
        mWidget?.addCollectFun = mAddCollectFun
        mWidget?.delCollectFun = mDelCollectFun
        return mWidget
    }

    /**
     * There is one page per question, so positions run from 0 to mList.size - 1.
     */
    override fun getCount(): Int {
        return mList.size
    }

}
