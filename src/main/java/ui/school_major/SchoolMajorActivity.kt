/*
 * Shows one school's page: a header with its cover, names, up to three level tags and a
 * collapsible intro, placed above a list of the school's specialties. initViews reads the school
 * id from the intent and asks the view model for the school, building the header in the callback.
 * initData creates the list adapter from the view model's current list. The header is attached
 * only if that adapter already exists when the callback arrives. The intro is measured with the
 * intro view's own paint to decide whether it is cut to four lines behind an expand toggle.
 */
package ui.school_major

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.common_no_data_view.view.*
import kotlinx.android.synthetic.main.school_major_head_layout.view.*
import kotlinx.android.synthetic.main.school_major_layout.*
import model.SchoolDetail
import unnamed.MainBaseActivity
import util.DisplayUtils
import util.GlideUtils
import util.extended.inflate
import util.toast
import widget.LoadingDialog

class SchoolMajorActivity : MainBaseActivity<SchoolMajorViewModel>() {

    /**
     * Created on first use, so the dialog is only built when a load callback touches it; both load
     * callbacks dismiss it.
     */
    internal val loadingDialog by lazy { LoadingDialog(this) }

    override fun getLayoutID() = R.layout.school_major_layout

    /**
     * Ties the view model's page and list LiveData to SearchAction and SpecialtyListObserver, each
     * given this activity.
     */
    override fun regObserver() {
        observe(mViewModel.pageLiveData, SearchAction(this))
        observe(mViewModel.contentLivaData, SpecialtyListObserver(this))
    }

    var nschoolId = 0
    override fun initViews() {
        intent?.let {
            // Falls back to 0 when the extra is missing, and that 0 is still sent to
            // getSchoolInfo.
            nschoolId = intent.getIntExtra(Constants.Key.SELECTED_SCHOOL_ID, 0)
        }
        mViewModel.getSchoolInfo(nschoolId) { schoolInfo ->
            initHeadView(schoolInfo)
        }
    }

    var adapter: SchoolMajorAdapter? = null
    override fun initData() {
        // Does nothing if the list LiveData holds no value, which leaves adapter null and makes
        // every later adapter?. call a no-op: header, empty view and load-more state.
        mViewModel.contentLivaData.value?.let { list ->
            adapter = SchoolMajorAdapter(list)
            rv_list.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            rv_list.isNestedScrollingEnabled = false
            adapter.apply {
                // The listener gets the same list object as the adapter, so a click position
                // indexes the rows shown.
                this?.setOnItemChildClickListener(SpecialtyClickListener(list, this@SchoolMajorActivity))
                this?.bindToRecyclerView(rv_list)
            }
        }
    }

    /**
     * Values for curState; its initial 0 matches neither, so the toggle does nothing until
     * dealIntroText truncates the intro.
     */
    val STATE_EXPAND = 1
    val STATE_CLOSE = 2

    fun initHeadView(item: SchoolDetail) {
        val headerView = context.inflate(R.layout.school_major_head_layout)
        val ivCover = headerView.ivCover
        val tvSchoolName = headerView.tvSchoolName
        val tvEnglishName = headerView.tvEnglishName
        val tvTag1 = headerView.tvTag1
        val tvTag2 = headerView.tvTag2
        val tvTag3 = headerView.tvTag3
        val ivExpand = headerView.ivExpand
        val tvIntro = headerView.tvIntro
        // Swaps between the full and the truncated intro and flips the arrow; expandText and
        // closeText are filled by dealIntroText before any click can happen.
        ivExpand.setOnClickListener {
            when (curState) {
                STATE_EXPAND -> {
                    ivExpand.setImageResource(R.drawable.down)
                    curState = STATE_CLOSE
                    tvIntro.text = closeText
                }
                STATE_CLOSE -> {
                    ivExpand.setImageResource(R.drawable.up)
                    curState = STATE_EXPAND
                    tvIntro.text = expandText
                }
            }
        }
        // Whatever is set here is overwritten by dealIntroText, which always sets VISIBLE or GONE
        // from the measured line count.
        ivExpand.visibility = View.VISIBLE
        if (item.intro.isNullOrEmpty()) {
            ivExpand.visibility = View.GONE
        } else {
            ivExpand.visibility = View.VISIBLE
        }
        GlideUtils.loadImage(this, item.schoolCover, ivCover)
        tvSchoolName.text = item.name ?: ""
        tvEnglishName.text = item.nameEn ?: ""
        // Shows the first min(size, 3) level names, with a null list counting as 0; GONE lets
        // hidden tags take no space. With five names, only the first three appear.
        var size = item.levelNameList?.size ?: 0
        when (size) {
            0 -> {
                tvTag1.visibility = View.GONE
                tvTag2.visibility = View.GONE
                tvTag3.visibility = View.GONE
            }
            1 -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.GONE
                tvTag3.visibility = View.GONE
                tvTag1.text = item.levelNameList?.get(0)
            }
            2 -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.VISIBLE
                tvTag3.visibility = View.GONE
                tvTag1.text = item.levelNameList?.get(0)
                tvTag2.text = item.levelNameList?.get(1)
            }
            else -> {
                tvTag1.visibility = View.VISIBLE
                tvTag2.visibility = View.VISIBLE
                tvTag3.visibility = View.VISIBLE
                tvTag1.text = item.levelNameList?.get(0)
                tvTag2.text = item.levelNameList?.get(1)
                tvTag3.text = item.levelNameList?.get(2)
            }
        }
        // A null intro becomes empty, which measures as 0 lines and so hides the toggle.
        var maxLines = 4
        var intro = item.intro ?: ""
        dealIntroText(intro, maxLines, ivExpand, tvIntro)
        // If initData has not created the adapter yet, the header is never attached.
        adapter?.addHeaderView(headerView)
    }

    /**
     * Toggle state read by the click listener in initHeadView; expandText holds the full intro and
     * closeText the truncated one.
     */
    var curState = 0
    var expandText = ""
    var closeText = ""

    // Shows the intro cut to maxLines lines with an ellipsis and the expand toggle when it is longer.
    private fun dealIntroText(originText: String, maxLines: Int, ivExpand: ImageView, tvIntro: TextView) {

        // The full text is stored first so the toggle can restore it later.
        expandText = originText
        // Measures against the screen width minus 32 dp rather than the view's width, since the
        // freshly inflated header has not been laid out yet.
        val width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(32f)
        var line = getMaxLine(originText, width.toFloat(), tvIntro)
        if (line > maxLines) {

            ivExpand.visibility = View.VISIBLE

            var maxStr = getMaxText(originText, width.toFloat(), maxLines, tvIntro)
            // The last three characters of the fitted text are replaced by "...", keeping its
            // length: "abcdefgh" becomes "abcde...".
            val i = maxStr.length - 3
            val l = maxStr.length
            closeText = maxStr.replaceRange(i, l, "...")
            tvIntro.text = closeText
            // Only this branch sets STATE_CLOSE, which makes the toggle respond.
            curState = STATE_CLOSE
        } else {
            ivExpand.visibility = View.GONE
            tvIntro.text = expandText
        }


    }


    // Counts the lines the text needs at the given width.
    private fun getMaxLine(toMeasureText: String, initWidth: Float, tvIntro: TextView): Int {
        var start = 0
        var end = toMeasureText.length
        var line = 0
        val paint = tvIntro.paint
        // Each pass consumes as many characters as fit in initWidth before the next line break,
        // counting one line per pass.
        while (start < end) {
            // Each segment ends at the next '\n' or at the text end, so breakText never measures
            // across a hard break.
            val lineEnd = toMeasureText.indexOf('\n', start).let { if (it < 0) end else it }
            val textForNumberOfWidth: Int = paint.breakText(toMeasureText, start, lineEnd, true, initWidth, null)
            start += textForNumberOfWidth
            // Steps past the newline once its segment is used up. For "ab\ncd" at a wide width,
            // pass one ends at 2 and moves on to 3, and pass two ends at 5, giving 2 lines. An
            // empty line between two newlines still costs one pass.
            if (start == lineEnd && lineEnd < end) start++
            line++
        }
        // Empty text returns 0.
        return line
    }

    // Returns the leading part of the text that fits into maxLine lines.
    private fun getMaxText(toMeasureText: String, initWidth: Float, maxLine: Int, tvIntro: TextView): String {
        var start = 0
        val end = toMeasureText.length
        var line = 0
        val paint = tvIntro.paint
        // Runs exactly maxLine passes; it is only called after getMaxLine reported more lines than
        // that, so text remains for every pass.
        while (line < maxLine) {
            val lineEnd = toMeasureText.indexOf('\n', start).let { if (it < 0) end else it }
            val textForNumberOfWidth: Int = paint.breakText(toMeasureText, start, lineEnd, true, initWidth, null)
            start += textForNumberOfWidth
            if (start == lineEnd && lineEnd < end) start++
            line++
        }
        // The prefix ends where line maxLine+1 would begin, and includes a trailing newline if the
        // last kept line ended on one.
        return toMeasureText.substring(0, start)
    }

    /**
     * Builds the no-data view with the shared text and image and hands it to the adapter to show
     * for an empty list; it has no effect while adapter is null.
     */
    internal fun setEmptyView() {
        context?.let {
            val emptyView = it.inflate(R.layout.common_no_data_view, null)
            emptyView?.let {
                val tvText = it.tvText
                val ivImage = it.ivImage
                tvText.text = Constants.CommonStr.COMMON_NO_DATA
                ivImage.setImageResource(R.drawable.common_no_data)
                adapter?.setEmptyView(it)
            }
        }
    }

    /**
     * isComplete picks loadMoreEnd, which marks that no further pages follow, over
     * loadMoreComplete, which lets the next load-more happen.
     */
    fun loadDataSuccess(isComplete: Boolean) {
        loadingDialog.dismiss()
        if (isComplete) {
            adapter?.loadMoreEnd()
        } else {
            adapter?.loadMoreComplete()
        }
    }

    fun loadDataFail(error: String) {
        loadingDialog.dismiss()
        // Marks the pending load-more as failed before the error text is shown.
        adapter?.loadMoreFail()
        toast(error)
    }
}
