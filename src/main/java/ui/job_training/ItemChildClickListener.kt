/*
 * Handles taps on a training item's child views. Only the llLayout view acts: it stores the item's
 * subject as the page title and opens the item's jump URL.
 */
package ui.job_training

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import model.BannerBean
import model.ModelStaticData
import util.ActionUtil

/**
 * 项目子item点击事件
 */
internal class ItemChildClickListener(
    private val items: List<BannerBean>,
    private val activity: JobTrainingActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

        if (view.id == R.id.llLayout) {
            ModelStaticData.setPageTitle(items[position].subject ?: "")
            // A missing subject, URL or type falls back to an empty string or 0.
            ActionUtil.dealJumpUrl(activity, items[position].jumpUrl ?: "", items[position].jumpType ?: 0)

        }
    }
}
