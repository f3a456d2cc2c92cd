/*
 * Renders the flattened payment list that the view model builds, picking a layout from each item's
 * currType: 1 is a section title, 2 is a bill with its payable and owed amounts, and 3 is a
 * payment record. Bill and record rows register their buttons with addOnClickListener, so taps
 * reach the activity's child-click listener. View holders are reused across rows, so each branch
 * sets both sides of every state it controls (text, colour, background, visibility and bottom
 * margin).
 */
package ui.my_payment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.PaymentListData

import util.DateUtil
import util.DisplayUtils

class MyPaymentAdapter(data: MutableList<PaymentListData>) : BaseMultiItemQuickAdapter<PaymentListData, BaseViewHolder>(data) {

    /**
     * These ids must match the currType values that the view model assigns. An item with any other
     * currType falls into the empty else branch and is not bound.
     */
    init {
        addItemType(1, R.layout.my_payment_item_title)
        addItemType(2, R.layout.my_payment_item_blue)
        addItemType(3, R.layout.my_payment_item_white)
    }

    override fun convert(helper: BaseViewHolder?, item: PaymentListData?) {
        helper?.let { baseViewHolder ->
            item?.let { listData ->
                when (listData.currType) {
                    1 -> {
                        baseViewHolder.setText(R.id.tvTitle, listData.title)
                    }
                    2 -> {
                        baseViewHolder.setText(R.id.tvPayTitle, listData.blueContent?.payTitle)
                        baseViewHolder.setText(R.id.tvPayable, "应缴：${listData.blueContent?.yingJiao ?: 0}元")

                        // A null owed amount counts as 0, so that bill shows 已缴清 with no payment
                        // button.
                        val notPaid = listData.blueContent?.qianJiao ?: 0f

                        baseViewHolder.setText(R.id.tvNotPaid, "欠缴：${notPaid}元")
                        if (notPaid == 0f) {
                            baseViewHolder.setText(R.id.tvStatus, "已缴清")
                            baseViewHolder.setTextColor(R.id.tvStatus, Color.WHITE)
                            val tvStatus = baseViewHolder.getView<TextView>(R.id.tvStatus)
                            // Clears what the 在线支付 branch may have left on a reused holder, so a
                            // settled bill has no button background and cannot be tapped.
                            tvStatus.background = null
                            tvStatus.setOnClickListener(null)
                            tvStatus.isClickable = false
                        } else {
                            baseViewHolder.setText(R.id.tvStatus, "在线支付")
                            baseViewHolder.setTextColor(R.id.tvStatus, mContext.resources.getColor(R.color.main_color))
                            baseViewHolder.setBackgroundRes(R.id.tvStatus, R.drawable.while_radius_5_bg)
                            baseViewHolder.addOnClickListener(R.id.tvStatus)
                        }

                        val rlContent = baseViewHolder.getView<RelativeLayout>(R.id.content)

                        val lp = rlContent.layoutParams as RecyclerView.LayoutParams

                        // When isWholeRadiusBg() is true, the card is rounded on all corners with
                        // a 15dp bottom margin. Otherwise only the top corners are rounded and the
                        // margin is 0, so the record rows join it from below.
                        if (listData.blueContent?.isWholeRadiusBg() == true) {
                            baseViewHolder.setBackgroundRes(R.id.content, R.drawable.orange_radius_5_bg)
                            lp.bottomMargin = DisplayUtils.dp2px(15f)
                            rlContent.layoutParams = lp
                        } else {
                            lp.bottomMargin = DisplayUtils.dp2px(0f)
                            rlContent.layoutParams = lp
                            baseViewHolder.setBackgroundRes(R.id.content, R.drawable.orange_radius_topleft_topright_5_bg)
                        }
                    }
                    3 -> {
                        baseViewHolder.addOnClickListener(R.id.tvConfirm, R.id.tvProblem)

                        baseViewHolder.setText(R.id.tvPayTypeName, listData.whiteContent?.payTypeName)

                        baseViewHolder.setText(R.id.tvPayTime, "时间：${DateUtil.timeToWholeDate(listData.whiteContent?.payTime
                                ?: 0L)}")

                        val tvPayMoney = baseViewHolder.getView<TextView>(R.id.tvPayMoney)
                        val money = "实缴：${listData.whiteContent?.money ?: "0"}元"
                        // Colours from index 3, just after the three-character 实缴： prefix, to the
                        // end. For example, money 100 gives 实缴：100元 (length 7), so 100元 is
                        // coloured.
                        dealSpanStr(tvPayMoney, money, 3, money.length, mContext.resources.getColor(R.color.main_color))

                        val tvPayStatus = baseViewHolder.getView<TextView>(R.id.tvPayStatus)
                        // Status 1 means confirmed: the buttons hide and the status line shows.
                        // Any other value, null included, shows both buttons and hides the status
                        // line.
                        if (listData.whiteContent?.studentstatus == 1) {
                            baseViewHolder.setText(R.id.tvPayStatus, "状态：已确认")

                            dealSpanStr(tvPayStatus, "状态：已确认", 3, 6, mContext.resources.getColor(R.color.main_color))

                            baseViewHolder.setGone(R.id.tvConfirm, false)
                            baseViewHolder.setGone(R.id.tvProblem, false)
                            baseViewHolder.setGone(R.id.tvPayStatus, true)
                        } else {
                            baseViewHolder.setGone(R.id.tvConfirm, true)
                            baseViewHolder.setGone(R.id.tvProblem, true)
                            baseViewHolder.setGone(R.id.tvPayStatus, false)
                        }

                        // This check comes after the status branch so it wins. A record answered
                        // with type 2 has studentstatus 2, lands in the else above, and is then
                        // switched to the red 有异议 line with its buttons hidden.
                        if (listData.whiteContent?.isClickProblemBtn == true) {
                            baseViewHolder.setText(R.id.tvPayStatus, "状态：有异议")

                            dealSpanStr(tvPayStatus, "状态：有异议", 3, 6, Color.parseColor("#FF4242"))

                            baseViewHolder.setGone(R.id.tvConfirm, false)
                            baseViewHolder.setGone(R.id.tvProblem, false)
                            baseViewHolder.setGone(R.id.tvPayStatus, true)
                        }

                        val rlContent = baseViewHolder.getView<RelativeLayout>(R.id.rlContent)
                        val lp = rlContent.layoutParams as RecyclerView.LayoutParams

                        // The view model sets isRadiusBg only on a bill's last record. That record
                        // gets a rounded card with 28dp of space below it, while the other records
                        // get a plain white background and no margin.
                        if (listData.whiteContent?.isRadiusBg == true) {
                            baseViewHolder.setBackgroundRes(R.id.rlContent, R.drawable.while_radius_5_bg)
                            lp.bottomMargin = DisplayUtils.dp2px(28f)
                            rlContent.layoutParams = lp
                        } else {
                            val rlContent1 = baseViewHolder.getView<RelativeLayout>(R.id.rlContent)
                            val lp1 = rlContent1.layoutParams as RecyclerView.LayoutParams
                            lp1.bottomMargin = DisplayUtils.dp2px(0f)
                            rlContent1.layoutParams = lp1
                            baseViewHolder.setBackgroundColor(R.id.rlContent, Color.WHITE)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces the view's text with one colour span, covering startIndex up to but not including
     * endIndex. For 状态：已确认, the range 3 to 6 covers 已确认.
     */
    private fun dealSpanStr(textView: TextView, text: String, startIndex: Int, endIndex: Int, color: Int) {
        val spanStr = SpannableString(text)
        val colorSpan = ForegroundColorSpan(color)
        spanStr.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spanStr
    }
}
