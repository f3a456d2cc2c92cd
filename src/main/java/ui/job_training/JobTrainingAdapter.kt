/*
 * Binds each banner to a job_training_item row, loads its picture into iv_cover and registers
 * llLayout for child clicks, which ItemChildClickListener handles.
 */
package ui.job_training

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.BannerBean
import util.GlideUtils

class JobTrainingAdapter(data: List<BannerBean>) :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.job_training_item, data) {

    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        // A null holder skips the row. A null item passes a null picture URL to the loader.
        helper?.let {
            it.addOnClickListener(R.id.llLayout)
            val imgCover = item?.picUrl
            val ivCover = helper.getView<ImageView>(R.id.iv_cover)
            GlideUtils.loadImage(mContext, imgCover, ivCover)
        }
    }
}
