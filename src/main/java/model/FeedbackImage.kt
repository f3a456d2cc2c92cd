/*
 * Marks a list item as either an image-selecting slot or a shown image through currType.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class FeedbackImage : MultiItemEntity {

    companion object {
        @JvmField
        val SHOW_IMAGE = 2
        @JvmField
        val SELECT_IMAGE = 1
    }

    var imagePath: String? = null
    /**
     * Starts at 0, which matches neither SHOW_IMAGE nor SELECT_IMAGE until it is assigned.
     */
    var currType = 0

    override fun getItemType(): Int {
        return currType
    }
}
