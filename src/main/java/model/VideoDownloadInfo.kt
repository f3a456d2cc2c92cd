/*
 * Wraps either a chapter title or a download detail as a list item whose view type is read from
 * curType.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VideoDownloadInfo(
    var chapterName: String? = null,
    var downloadDetail: VideoDownloadDetail? = null
) :
    MultiItemEntity {

    override fun getItemType(): Int {
        return curType
    }

    companion object {
        const val TITLE_TYPE = 1
        const val CONTENT_TYPE = 2
    }

    var curType: Int = 0
}
