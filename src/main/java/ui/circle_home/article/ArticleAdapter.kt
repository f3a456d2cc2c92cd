/*
 * Binds a mixed circle-home feed into a RecyclerView, choosing one of five layouts from each
 * item's type code: 1 article, 2 two-choice vote, 3 multi-choice vote, 9 ad, 0 empty. convert
 * dispatches on item.type and fills every view of that row. The article branch trims long text
 * through dealIntroText, which measures lines with getMaxLine and getMaxText using the TextView's
 * Paint. The multi-choice branch rebuilds option rows through dealOptions and
 * createOptionItemView, which attach ChoiceClickListener and share dealView for selected styling.
 * Ids passed to addOnClickListener reach the host's item-child click listener, and seeBigImageFun
 * is an optional host callback for image taps.
 */
package ui.circle_home.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import java.text.NumberFormat

import model.ChoiceVoList
import model.CircleHomeBean

import ui.circle_detail.NineAdapter

import user.HyUserUtil

import util.DisplayUtils
import util.GlideUtils

/**
 * The list passed in becomes the base adapter's backing data, which is read back as mData in the
 * image click handler.
 */
class ArticleAdapter(list: MutableList<CircleHomeBean>) : BaseMultiItemQuickAdapter<CircleHomeBean, BaseViewHolder>(list) {

    /**
     * Each code maps to the layout that convert expects for that type. Type 0 has no branch in
     * convert, so the empty layout is shown as inflated.
     */
    init {
        addItemType(1, R.layout.circle_home_item_article)
        addItemType(2, R.layout.circle_home_item_single_vote)
        addItemType(3, R.layout.circle_home_item_multiple_vote)
        addItemType(9, R.layout.circle_home_item_ad)
        addItemType(0, R.layout.circle_home_item_empty)
    }

    /**
     * Receives the picture list and the tapped index from the nine-grid. While it is null, picture
     * taps do nothing.
     */
    var seeBigImageFun: ((picList: List<String>, position: Int) -> Unit)? = null

    /**
     * Rows are recycled, so each branch sets every view state explicitly on both sides of each
     * condition. Otherwise a reused row would keep another item's values.
     */
    override fun convert(helper: BaseViewHolder?, item: CircleHomeBean?) {
        val holder = helper ?: return
        if (item == null) return
        when (item.type) {
            1 -> { //文章动态
                // Routes taps on follow, like and the detail area to the host's child-click
                // listener.
                holder.addOnClickListener(R.id.tvAttention, R.id.ivLike, R.id.tvLike,R.id.llDetail)
                val tvExpand = helper.getView<TextView>(R.id.tvExpand)
                val tvCircleContent = helper.getView<TextView>(R.id.tvCircleContent)
                // Shows at most 3 lines and reveals tvExpand only when the content would need
                // more.
                dealIntroText(item.articleFlowVo?.content ?: "", 3, tvCircleContent, tvExpand)
                if (item.articleFlowVo?.avatar.isNullOrEmpty()){
                    helper.setImageResource(R.id.ivImage, R.drawable.default_head_img)
                }else{
                    GlideUtils.loadImage(mContext, item.articleFlowVo?.avatar, helper.getView(R.id.ivImage))
                }

                helper.setText(R.id.tvName, item.articleFlowVo?.nickname ?: "")
                val region = item.articleFlowVo?.region
                val special = item.articleFlowVo?.special
                // Region and special are joined with a space when both are present. For example,
                // region "A" and special "B" give "A B", only one present gives that one, and
                // neither gives "".
                helper.setText(R.id.tvCity, if (region.isNullOrEmpty()) {
                    if (special.isNullOrEmpty()) "" else item.articleFlowVo?.special
                } else {
                    if (special.isNullOrEmpty()) item.articleFlowVo?.region else "${item.articleFlowVo?.region} ${item.articleFlowVo?.special}"
                })
                // In this holder, setGone(id, true) shows the view and false hides it. Gender 1 or
                // 2 shows the matching icon, and any other value hides it.
                when (item.articleFlowVo?.gender) {
                    1 -> {
                        helper.setImageResource(R.id.ivSex, R.drawable.view_boy)
                        holder.setGone(R.id.ivSex, true)
                    }
                    2 -> {
                        helper.setImageResource(R.id.ivSex, R.drawable.view_girl)
                        holder.setGone(R.id.ivSex, true)
                    }
                    else -> {
                        holder.setGone(R.id.ivSex, false)
                    }
                }
                val isLike = item.articleFlowVo?.isLike
                if (isLike == 1) {
                    helper.setImageResource(R.id.ivLike, R.drawable.view_like_selected)
                } else {
                    helper.setImageResource(R.id.ivLike, R.drawable.view_like_nomal)
                }
                helper.setText(R.id.tvLike, item.articleFlowVo?.likesNum?.toString()
                        ?: "0")
                helper.setText(R.id.tvComment, "${item.articleFlowVo?.commentNum ?: 0}")

                // The follow button shows only when the author is not followed and the author's
                // uid differs from the current user's uid.
                val isFollow = item.articleFlowVo?.isFollow
                if (isFollow != 1) {
                    if (item.articleFlowVo?.uid != HyUserUtil.get().hyUser.uid) {
                        holder.setGone(R.id.tvAttention, true)
                    } else {
                        holder.setGone(R.id.tvAttention, false)
                    }
                } else {
                    holder.setGone(R.id.tvAttention, false)
                }
                val dateline = item.articleFlowVo?.dateline
                // A dateline of 0 drops the publish time and shows only the read count.
                helper.setText(R.id.tvTime, if (dateline == 0L) {
                    "${item.articleFlowVo?.browseNum ?: "0"}阅读"
                } else {
                    "${item.articleFlowVo?.publishTime} ${item.articleFlowVo?.browseNum ?: "0"}阅读"
                })
                // The grid is hidden when there are no pictures. Otherwise it gets a fresh
                // NineAdapter on every bind, with an 11dp gap converted to pixels.
                val iv_ngrid_layout = helper.getView<com.w4lle.library.NineGridlayout>(R.id.iv_ngrid_layout)
                if (item.articleFlowVo?.picUrlList.isNullOrEmpty()) {
                    iv_ngrid_layout.visibility = View.GONE
                } else {
                    iv_ngrid_layout.visibility = View.VISIBLE
                    val nineAdapter = NineAdapter(mContext, item.articleFlowVo?.picUrlList)
                    iv_ngrid_layout.adapter = nineAdapter
                    iv_ngrid_layout.gap = DisplayUtils.dp2px(11f)
                    // The handler looks the item up in mData by equality and passes its picture
                    // list. If that list is null, return@run skips the callback.
                    iv_ngrid_layout.setOnItemClickListerner { p, position, v ->

                        mData[mData.indexOf(item)].let {
                            seeBigImageFun?.run {
                                invoke(it.articleFlowVo?.picUrlList ?: return@run, position)
                            }
                        }
                    }
                }
                // The first topic's name is shown as "#name#". A null list, an empty list or an
                // empty name hides the topic label.
                if (item.articleFlowVo?.topicList != null) {
                    if (item.articleFlowVo?.topicList!!.isNotEmpty()) {

                        val tag = item.articleFlowVo?.topicList!![0].name ?: ""
                        if (tag.isEmpty()) {
                            holder.setGone(R.id.tvTopic, false)
                        } else {
                            holder.setText(R.id.tvTopic, "#$tag#")
                            holder.setGone(R.id.tvTopic, true)
                        }
                    } else {
                        holder.setGone(R.id.tvTopic, false)
                    }
                } else {
                    holder.setGone(R.id.tvTopic, false)
                }
            }
            2 -> {
                // These ids send taps on the vote card, both team areas and the title to the
                // host's child-click listener.
                holder.addOnClickListener(R.id.llSingleVote, R.id.rlRedTeam, R.id.rlBlueTeam,R.id.tvTitle)
                holder.setText(R.id.tvTitle, item.voteFlowVo?.title ?: "")
                holder.setText(R.id.tvContent, item.voteFlowVo?.content ?: "")
                val totalVoteCount = item.voteFlowVo?.participation ?: 0
                // Binding stops here, after the title and content are set, unless there are
                // exactly two choices. Index 0 is treated as red and index 1 as blue.
                if (item.voteFlowVo?.choiceFlowVoList == null || item.voteFlowVo?.choiceFlowVoList?.size != 2) return
                val redItem = item.voteFlowVo?.choiceFlowVoList?.get(0)
                val blueItem = item.voteFlowVo?.choiceFlowVoList?.get(1)
                holder.setText(R.id.tvRedItem, redItem?.choiceName ?: "")
                holder.setText(R.id.tvBlueItem, blueItem?.choiceName ?: "")
                holder.setText(R.id.tvJoinNum, "${item.voteFlowVo?.participation ?: 0}人已参与")
                if (item.voteFlowVo?.endTime.isNullOrEmpty()) {
                    holder.setText(R.id.tvTime, "")
                } else {
                    holder.setText(R.id.tvTime, "截止时间：${item.voteFlowVo?.endTime}")
                }

                // 红队√
                if (redItem?.isSelect == 1) {
                    // If both choices carry isSelect 1, only red's check mark is shown, because
                    // red is tested first.
                    holder.setGone(R.id.ivRedItem, true)
                    holder.setGone(R.id.ivBlueItem, false)
                } else if (blueItem?.isSelect == 1) {
                    // 蓝队√
                    holder.setGone(R.id.ivRedItem, false)
                    holder.setGone(R.id.ivBlueItem, true)
                } else {
                    // 都没选择
                    holder.setGone(R.id.ivRedItem, false)
                    holder.setGone(R.id.ivBlueItem, false)
                }
                // 判断红蓝队结果
                if (redItem?.select == blueItem?.select) {
                    // 红蓝队相等
                    holder.setGone(R.id.flVoteEqual, true)
                    holder.setGone(R.id.llVoteUnequal, false)
                    // 判断用户是否已参与投票
                    if (item.voteFlowVo?.isParticipation != 1) {
                        holder.setText(R.id.tvRedText, "红队")
                        holder.setText(R.id.tvBlueText, "蓝队")
                        holder.setGone(R.id.iv_vs, true)
                    } else {
                        holder.setText(R.id.tvRedText, "50%")
                        holder.setText(R.id.tvBlueText, "50%")
                        holder.setGone(R.id.iv_vs, false)
                    }

                } else {
                    holder.setGone(R.id.flVoteEqual, false)
                    holder.setGone(R.id.llVoteUnequal, true)
                    // 红蓝队不相等
                    val rlRed = holder.getView<RelativeLayout>(R.id.rlRed)
                    val rlBlue = holder.getView<RelativeLayout>(R.id.rlBlue)
                    // Red's share is its count divided by total participation. For example, 30 of
                    // 120 gives 0.25, shown as "25%" for red and "75%" for blue. Shares below 0.1%
                    // or above 99.9% are pinned to 0.1% and 99.9%. With zero participation, the
                    // texts stay at the 50% set just below and the layout weights are left
                    // unchanged.
                    val redItemVoteCount = redItem?.select ?: 0L
                    holder.setText(R.id.tvRed, "50%")
                    holder.setText(R.id.tvBlue, "50%")
                    if (totalVoteCount > 0) {
                        val redPercent = redItemVoteCount / (totalVoteCount * 1f)
                        if (redPercent < 0.001f) {
                            holder.setText(R.id.tvRed, "0.1%")
                            holder.setText(R.id.tvBlue, "99.9%")
                        } else if (redPercent > 0.999f) {
                            holder.setText(R.id.tvRed, "99.9%")
                            holder.setText(R.id.tvBlue, "0.1%")
                        } else {
                            holder.setText(R.id.tvRed, fmt.format(redPercent))
                            holder.setText(R.id.tvBlue, fmt.format(1 - redPercent))
                        }
                        // Red gets the large icon only when its share is above one half. At
                        // exactly one half, blue gets it.
                        if (redPercent > 0.5f) {
                            holder.setImageResource(R.id.ivRedIcon, R.drawable.pk_ip_yellow_100)
                            holder.setImageResource(R.id.ivBlueIcon, R.drawable.pk_ip_purple_48)
                        } else {
                            holder.setImageResource(R.id.ivRedIcon, R.drawable.pk_ip_yellow_48)
                            holder.setImageResource(R.id.ivBlueIcon, R.drawable.pk_ip_purple_100)
                        }
                        // The weights total 10, with red's share clamped to between 30% and 70%.
                        // For example, 0.25 gives 3:7, 0.45 gives 4.5:5.5, and 0.9 gives 7:3.
                        if (redPercent <= 0.3) {
                            rlRed.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3f)
                            rlBlue.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 7f)
                        } else if (redPercent >= 0.7) {
                            rlRed.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 7f)
                            rlBlue.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3f)
                        } else {
                            rlRed.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10f * redPercent)
                            rlBlue.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (1 - redPercent) * 10f)
                        }
                        // A 7dp right margin is added after the new LayoutParams are created,
                        // because those fresh params start with no margins.
                        val params = rlRed.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(0, 0, DisplayUtils.dp2px(7f), 0)
                        rlRed.layoutParams = params
                    }
                }
            }
            3 -> {
                // Registers the vote button and the enter-vote area for the host's child-click
                // listener.
                holder.addOnClickListener(R.id.tvVote, R.id.llEnterMultipleVote)
                holder.setText(R.id.tvTitle, item.voteFlowVo?.title ?: "")
                holder.setText(R.id.tvContent, item.voteFlowVo?.content ?: "")
                holder.setText(R.id.tvJoinNum, "${item.voteFlowVo?.participation ?: 0}人已参与")
                if (item.voteFlowVo?.endTime.isNullOrEmpty()) {
                    holder.setText(R.id.tvTime, "")
                } else {
                    holder.setText(R.id.tvTime, "截止时间：${item.voteFlowVo?.endTime}")
                }

                // 用户是否已投过票
                val mIsVoted = item.voteFlowVo?.isParticipation == 1
                val tvVote = holder.getView<TextView>(R.id.tvVote)

                val llLeftOption = holder.getView<LinearLayout>(R.id.llLeftOption)
                val llRightOption = holder.getView<LinearLayout>(R.id.llRightOption)
                val choiceFlowVoList = item.voteFlowVo?.choiceFlowVoList
                dealOptions(llLeftOption, llRightOption, choiceFlowVoList, mIsVoted, tvVote)
            }
            // The ad branch binds nothing when there is no ad object.
            9 -> {
                if (item.feedAd==null ) return
                val adView = item.feedAd?.expressAdView
                if (adView != null) {
                    val videoView = holder.getView<FrameLayout>(R.id.videoView)
                    // A View can have only one parent, so the ad view is detached from any earlier
                    // container before it is added here. render runs only after that move.
                    // Rebinding a row that already holds this ad view does nothing.
                    if (adView.parent !== videoView) {
                        videoView.removeAllViews()
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        videoView.addView(adView) //将广告View添加到容器中
                        item.feedAd?.render()
                    }
                }
            }
        }
    }

    /**
     * 处理多选投票选项
     */
    private fun dealOptions(llLeftOption: LinearLayout, llRightOption: LinearLayout, choiceFlowVoList: MutableList<ChoiceVoList>?, isVoted: Boolean, tvVote: TextView) {
        // Clears the columns and returns when there are no options.
        if (choiceFlowVoList==null || choiceFlowVoList.isEmpty()) {
            // The existing comment covers the empty case. Clearing here also matters because the
            // columns may hold rows from a recycled item.
            llLeftOption.removeAllViews()
            llRightOption.removeAllViews()
            return
        }
        // Options are dealt alternately into two columns. For example, A, B, C, D, E become left
        // A, C, E and right B, D.
        val leftList = arrayListOf<ChoiceVoList>()
        val rightList = arrayListOf<ChoiceVoList>()

        // 把选项分成两列
        choiceFlowVoList.forEachIndexed { index, choiceVoList ->
            if (index % 2 == 0) {
                leftList.add(choiceVoList)
            } else {
                rightList.add(choiceVoList)
            }
        }
        // Old option rows are removed before new ones are added, so a recycled row never shows a
        // previous item's options.
        llLeftOption.removeAllViews()
        llRightOption.removeAllViews()

        // Each row receives the full option list, not just its own column, so the click listener
        // sees every option.
        for (item in leftList) {
            createOptionItemView(item, isVoted, llLeftOption, choiceFlowVoList, tvVote)
        }
        for (item in rightList) {
            createOptionItemView(item, isVoted, llRightOption, choiceFlowVoList, tvVote)
        }
    }

    /**
     * @param contentView 左侧/右侧
     * @param isVoted 用户是否已投票过
     * @param allDataList 投票选项集合
     */
    private fun createOptionItemView(data: ChoiceVoList, isVoted: Boolean, contentView: LinearLayout, allDataList: MutableList<ChoiceVoList>, tvVote: TextView) {
        // Returns without adding a row when there is no context. The view is inflated with a null
        // parent, so full-width layout params are set on it by hand.
        val ctx = mContext ?: return
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(ctx).inflate(R.layout.multiple_options_layout, null)
        view.layoutParams = lp
        val llContent = view.findViewById<LinearLayout>(R.id.llContent)
        val point = view.findViewById<View>(R.id.point)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvNum = view.findViewById<TextView>(R.id.tvNum)
        tvContent.text = data.choiceName ?: ""

        // A null isSelect is treated as 0, which means not selected.
        val isSelect = data.isSelect ?: 0
        dealView(point, llContent, isSelect)
        // After voting, each row shows its count and the vote button is hidden. Before voting,
        // counts are blank, the button is shown and each row gets a ChoiceClickListener. Every row
        // sets tvVote to the same visibility, so the final state matches isVoted.
        if (isVoted) {
            tvNum.text = "${data.selectNum ?: "0"}人"
            tvVote.visibility = View.GONE
        } else {
            tvNum.text = ""
            tvVote.visibility = View.VISIBLE
            llContent.setOnClickListener(ChoiceClickListener(point, llContent, this, data, isVoted, tvVote, allDataList, contentView))
        }
        contentView.addView(view)
    }

    /**
     * isSelect 1 applies the selected drawables to the row background and the dot. Any other value
     * applies the normal drawables.
     */
    fun dealView(point: View, llContent: LinearLayout, isSelect: Int) {
        if (isSelect == 1) {
            llContent.setBackgroundResource(R.drawable.multiple_choice_selected_bg)
            point.setBackgroundResource(R.drawable.multiple_choice_option_selected)
        } else {
            llContent.setBackgroundResource(R.drawable.multiple_choice_nomal_bg)
            point.setBackgroundResource(R.drawable.multiple_choice_option_nomal)
        }
    }

    /**
     * 文本超过最大行数时截断并显示展开按钮
     */
    private fun dealIntroText(originText: String, maxLines: Int, textView: TextView, fullTextView: TextView) {
        // Lines are measured against the screen width minus 70dp. When the text is too long, it is
        // cut to what fits in maxLines lines and its last three characters become "...". For
        // example, a cut of "abcdefghij" is shown as "abcdefg...".
        val width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(70f)
        val lines = getMaxLine(originText, width.toFloat(), textView)
        if (lines > maxLines) {
            fullTextView.visibility = View.VISIBLE
            val maxStr = getMaxText(originText, width.toFloat(), maxLines, textView)
            val closeText = maxStr.replaceRange(maxStr.length - 3, maxStr.length, "...").toString()
            textView.text = closeText
        } else {
            textView.text = originText
            fullTextView.visibility = View.GONE
        }
    }

    //计算文本在给定宽度下所占的行数
    private fun getMaxLine(toMeasureText: String, initWidth: Float, textView: TextView): Int {
        // Walks the text one newline-separated paragraph at a time, and each pass counts one
        // visual line. breakText reports how many characters from startPos fit in the width. When
        // that reaches the paragraph's end, startPos jumps past the newline. For example, "ab\ncd"
        // counts 2 lines, "ab\n" counts 1, and "" counts 0.
        var startPos = 0
        var lineCount = 0
        val endPos = toMeasureText.length
        val paint = textView.paint
        //循环一行行循环知道遍历子字符串
        while (startPos < endPos) {
            val lineEnd = toMeasureText.indexOf('\n', startPos).let { if (it < 0) endPos else it }
            val s = toMeasureText.substring(startPos, lineEnd)
            startPos += paint.breakText(s, true, initWidth, null)
            if (startPos >= lineEnd) startPos = lineEnd + 1
            lineCount++
        }
        return lineCount
    }

    //返回在给定宽度下前maxLine行能显示的文本
    private fun getMaxText(toMeasureText: String, initWidth: Float, maxLine: Int, textView: TextView): String {
        // Uses the same walk as getMaxLine but stops after maxLine lines and returns the consumed
        // prefix. startPos can end one past the text after its last paragraph, so minOf clamps it.
        // For example, "ab" that fits on one line leaves startPos at 3 and returns "ab".
        var startPos = 0
        val endPos = toMeasureText.length
        val paint = textView.paint
        var lineCount = 0
        //循环一行行循环知道遍历到maxLine行,每遍历一行累计到startPos
        while (lineCount < maxLine && startPos < endPos) {
            val lineEnd = toMeasureText.indexOf('\n', startPos).let { if (it < 0) endPos else it }
            val s = toMeasureText.substring(startPos, lineEnd)
            startPos += paint.breakText(s, true, initWidth, null)
            if (startPos >= lineEnd) startPos = lineEnd + 1
            lineCount++
        }

        return toMeasureText.substring(0, minOf(startPos, endPos))
    }

    /**
     * Uses a percent formatter for the default locale with at most one fraction digit. For
     * example, 0.2563 is formatted as "25.6%".
     */
    private val fmt = NumberFormat.getPercentInstance().apply {
        this.maximumFractionDigits = 1
    }
}
