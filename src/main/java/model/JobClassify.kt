/*
 * Holds one row of a multi-type list, either a title string or a JobCateTree content entry.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

class JobClassify :MultiItemEntity{

        companion object {
            const val TitleType = 0;
            const val ContentType = 1 ;
        }
        /**
         * Reports currType, which defaults to TitleType.
         */
        override fun getItemType(): Int = currType

        var title :String? = null

        var content: JobCateTree? = null

        var currType = 0

        var listIndex = 0


}
