/*
 * One row for a multi-type list adapter; currType is the view type the adapter reads, and the
 * other fields hold row data.
 */
package model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 资讯中心数据类
 */
class NewCentreInfo : MultiItemEntity {

    /**
     * Candidate values for currType, returned to the adapter by getItemType.
     */
    companion object {
        const val BANNER_TYPE = 1
        const val TITLE_TYPE = 2
        const val CONTENT_TYPE = 3
        const val HOT_NEWS_TYPE = 4
        const val FOOTER_TYPE = 5
        const val LINE_TYPE = 6
    }

    //banner 地址集合
    var headBanner: List<BannerBean>? = null
    //多种样式时显示的title
    var title: String? = null
    //每个条目的新闻详情数据
    var news: NewsDetail? = null
    //热点资讯集合
    var hotNews: List<NewsDetail>? = null

    /**
     * Defaults to 2 (TITLE_TYPE); assign another constant before the row is shown.
     */
    var currType: Int = 2

    /**
     * The adapter reads the current currType here.
     */
    override fun getItemType() = currType
}
