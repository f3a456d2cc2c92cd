/*
 * Binds each course order to a list row: order number, order time, name, price, cover image and a
 * corner badge chosen by courseVideoType. The row also gets a status label, and that status
 * decides which of the pay, cancel and evaluate buttons are visible. The clickable child ids are
 * registered here so that the hosting screen's child-click listener receives taps on them.
 */
package ui.course_order_list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CourseOrderDetail
import util.GlideUtils

/**
 * 课程订单列表
 */
class CourseOrderListAdapter(data: List<CourseOrderDetail>) :
    BaseQuickAdapter<CourseOrderDetail, BaseViewHolder>(R.layout.course_order_list_item, data) {
    override fun convert(helper: BaseViewHolder?, item: CourseOrderDetail?) {
        helper?.run {
            item?.apply { 
                addOnClickListener(R.id.tvCancel, R.id.tvPay, R.id.tvEvaluate, R.id.rlContent)
                setText(R.id.tvOrderNum, "订单号：${this.outTradeNo}")
                setText(R.id.tvTime, "下单时间：${this.addTimeFormat}")
                setText(R.id.tvCourseName, this.courseName ?: "")
                // Evaluate is enabled only when isComment is 0, whatever the pay status.
                getView<TextView>(R.id.tvEvaluate).isEnabled = this.isComment == 0

                var statusStr = ""
                // Every branch sets all three button visibilities because rows are recycled, and a
                // skipped one would keep the previous row's state. setGone(id, true) shows the
                // view and false hides it.
                when (this.payStatus) {
                    0 -> {
                        statusStr = "待支付"
                        setGone(R.id.tvEvaluate, false)
                        setGone(R.id.tvPay, true)
                        setGone(R.id.tvCancel, true)
                    }
                    // Status 1 shows evaluate relabelled with a grey background, and its enabled
                    // state still comes from isComment.
                    1 -> {
                        statusStr = "已完成"
                        setGone(R.id.tvEvaluate, true)
                        setGone(R.id.tvPay, false)
                        setGone(R.id.tvCancel, false)
                        setText(R.id.tvEvaluate, "已评价")
                        setBackgroundRes(R.id.tvEvaluate, R.drawable.gray_radius_14_bg)
                    }
                    10 -> {
                        statusStr = "已关闭"
                        setGone(R.id.tvEvaluate, false)
                        setGone(R.id.tvPay, false)
                        setGone(R.id.tvCancel, false)
                    }
                    11 -> {
                        statusStr = "待评价"
                        // Text and orange background are set again because a recycled row may
                        // still carry status 1 styling.
                        setText(R.id.tvEvaluate, "评价")
                        setBackgroundRes(R.id.tvEvaluate, R.drawable.common_orange_gradient_btn_radius_14)
                        setGone(R.id.tvEvaluate, true)
                        setGone(R.id.tvPay, false)
                        setGone(R.id.tvCancel, false)
                    }
                    else -> {
                        setGone(R.id.tvEvaluate, false)
                        setGone(R.id.tvPay, false)
                        setGone(R.id.tvCancel, false)
                    }
                }

                setText(R.id.tvStatus, statusStr)
                // A null totalAmount shows only the currency sign.
                setText(R.id.tvMoney, "￥${this.totalAmount ?: ""}")
                GlideUtils.loadRadiusImage(mContext, this.courseCover, getView<View>(R.id.ivCover) as ImageView, 10f)

                // Only 2 picks label_video; any other value, null included, picks label_live.
                when (this.courseVideoType) {
                    2 -> setBackgroundRes(R.id.ivCorner, R.drawable.label_video)
                    else -> setBackgroundRes(R.id.ivCorner, R.drawable.label_live)
                }
            }
        }
    }
}
