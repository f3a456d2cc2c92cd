/*
 * Binds each ChapterDetail to a row of the landscape video list, showing its period name and time
 * length and colouring both texts to mark the entry that is currently playing.
 */
package widget.player

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.ChapterDetail

class LandVideoListAdapter(data: List<ChapterDetail>) : BaseQuickAdapter<ChapterDetail, BaseViewHolder>(R.layout.land_video_list_item, data) {
    override fun convert(helper: BaseViewHolder?, item: ChapterDetail?) {
        helper?.let {
            if (null != item) {
                // isPlaying is nullable, so only an explicit true picks the accent colour; null or
                // false falls back to white, which also resets the colour of a recycled row.
                if (item.isPlaying == true) {
                    it.setTextColor(R.id.tvTitle, Color.parseColor("#5298F7"))
                    it.setTextColor(R.id.tvTime, Color.parseColor("#5298F7"))
                } else {
                    it.setTextColor(R.id.tvTitle, Color.WHITE)
                    it.setTextColor(R.id.tvTime, Color.WHITE)
                }
                it.setText(R.id.tvTitle, item.periodName ?: "")
                it.setText(R.id.tvTime, item.timeLength)
            }
        }
    }
}
