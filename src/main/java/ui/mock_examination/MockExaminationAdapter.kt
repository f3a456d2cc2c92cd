/*
 * Binds each exam paper to one row, showing its name, duration and score, plus a resume label.
 */
package ui.mock_examination

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.PaperDetail

/**
 * @ Feature: 模拟考试列表
 * adapter
 */
class MockExaminationAdapter(data: MutableList<PaperDetail>) :
    BaseQuickAdapter<PaperDetail, BaseViewHolder>(R.layout.mock_examination_item, data) {


    override fun convert(helper: BaseViewHolder?, item: PaperDetail?) {
        if (helper == null||item == null) return
        val holder = helper
        val paper = item
         // Taps on itemLayout go to the adapter's item-child click listener.
         holder.addOnClickListener(R.id.itemLayout)

        holder.setText(R.id.tvTitle,paper.paperName)
        holder.setText(R.id.tvDesc,"考试时间："+paper.quizTime+"分钟   分数："+paper.totalScore+"分")

        // The empty string is set on purpose so that a recycled row does not keep an earlier
        // label.
        holder.setText(R.id.status, if (paper.isUnusual == 1) "继续考试" else "")
    }

}
