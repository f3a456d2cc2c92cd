/*
 * Hosts a draggable panel that pages through the small questions of one reading item. Callers
 * first pass the list to setList, which inflates the drag layout into this view, fills the total
 * and current-number labels, attaches a ReadingPagerAdapter to the content pager and gives the
 * drag button's touches to a DragTouchListener built with this layout. Page changes update the
 * current-number label, hide the soft keyboard and show a toast when the user swipes against the
 * end of the last page. heightPixels and maxHeight start at the full screen height, and
 * setMaxHeightRatio can lower maxHeight.
 */
package widget.reading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.briteria.main.R
import model.QuestionSmalls
import ui.question.QuestionActivity
import util.DisplayUtils
import util.KeyboardUtils
import util.toast
import widget.QuestionViewPager

class DragLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    internal var heightPixels: Int = DisplayUtils.getScreenHeight() // 屏幕高度像素
    internal var maxHeight: Int = heightPixels//上滑最大高度
    internal var contentHeight: Int = 0
    internal var diffPointerY: Int = 0
    protected var mCurIndex: Int = 0
    protected var mIsShowAnalysis: Boolean = false
    protected var mIsShowAnswerBtn: Boolean = false

    private var mList: List<QuestionSmalls>? = null

    /**
     * 按屏幕高度的比例设置上滑最大高度
     *
     * @param maxHeightRatio 不超过最大比例
     */
    fun setMaxHeightRatio(maxHeightRatio: Float) {
        // Adding 0.5 before truncating rounds to the nearest pixel: with heightPixels 2000 and a
        // ratio of 0.3333, 666.6 + 0.5 = 667.1 becomes 667.
        maxHeight = (heightPixels * maxHeightRatio + 0.5f).toInt()
    }

    fun setList(list: List<QuestionSmalls>,
                isShowAnswerBtn: Boolean,
                isShowAnalysis: Boolean,
                curIndex: Int) {
        // The fields are stored before initView because the adapter and the total label read them
        // while the views are being built.
        mList = list
        mIsShowAnalysis = isShowAnalysis
        mIsShowAnswerBtn = isShowAnswerBtn
        mCurIndex = curIndex

        initView(context)
    }

    private fun initView(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.drag_view_layout, this, true)

        view.findViewById<TextView>(R.id.tvTotal)?.let {
            it.text = "本大题一共${mList?.size ?: 0}个小题"
        }
        view.findViewById<TextView>(R.id.tvCurrent)?.let {
            // The label starts at the first item, and onPageSelected keeps it in step with the
            // pager after that.
            it.text = "第1小题"
        }

        initViewPager(context)


        view.findViewById<ImageButton>(R.id.drag_btn).setOnTouchListener(DragTouchListener(this@DragLayout))
    }

    private fun initViewPager(context: Context) {
        mList?.let { list: List<QuestionSmalls> ->
            val adapter = ReadingPagerAdapter(context, list, mIsShowAnswerBtn, mIsShowAnalysis, mCurIndex)
            findViewById<QuestionViewPager>(R.id.contentViewPager).adapter = adapter

            findViewById<QuestionViewPager>(R.id.contentViewPager).addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        // Stays false while a drag is under way and has not settled, which tells a
                        // blocked swipe apart from a completed page change.
                        private var flag = false

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        }

                        override fun onPageSelected(position: Int) {
                            findViewById<TextView>(R.id.tvCurrent)?.apply {
                                text = "第${position + 1}小题"
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            // The view's context must be a QuestionActivity, or this cast throws.
                            KeyboardUtils.hideSoftInput(context as QuestionActivity)

                            when (state) {
                                ViewPager.SCROLL_STATE_IDLE -> {
                                    val currentItem = findViewById<QuestionViewPager>(R.id.contentViewPager).currentItem
                                    // Example: on the last page, a swipe that cannot move goes
                                    // DRAGGING then IDLE, so flag is still false and the toast
                                    // shows. A swipe that lands on the last page passes through
                                    // SETTLING, which sets flag, so arriving there shows no toast.
                                    if (currentItem == adapter.count - 1 && !flag) {
                                        toast("已经是最后一题")
                                    }
                                    flag = true
                                }
                                ViewPager.SCROLL_STATE_DRAGGING -> flag = false
                                ViewPager.SCROLL_STATE_SETTLING -> flag = true

                                else -> {
                                }
                            }
                        }
                    })
        }
    }
}
