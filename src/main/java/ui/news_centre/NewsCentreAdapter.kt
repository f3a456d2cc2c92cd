/*
 * Renders the news centre list as mixed row types keyed by each NewCentreInfo's itemType. The init
 * block maps types to layouts, and convert fills a row by type: a banner of headBanner pictures, a
 * section title, a single news card, or a nested horizontal list of hot news. Types 5 and 6 have
 * no branch in convert, so their layouts show as inflated. Click handling on title and news rows
 * is exposed as child clicks for NewsCentreActivity.
 */
package ui.news_centre

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import com.stx.xhb.androidx.XBanner
import model.NewCentreInfo
import util.DisplayUtils
import util.GlideUtils
import util.HomeSortItemDecoration

class NewsCentreAdapter(list: List<NewCentreInfo>) :
    BaseMultiItemQuickAdapter<NewCentreInfo, BaseViewHolder>(list) {

    /**
     * Assigned by NewsCentreActivity: bannerItemClickFun takes a jump URL and jump type,
     * hotNewsJumpFun takes an H5 URL.
     */
    var bannerItemClickFun: ((String, Int) -> Unit)? = null
    var hotNewsJumpFun: ((String) -> Unit)? = null

    /**
     * The numbers must match the currType values NewsCentreViewModel assigns, for example 3 for
     * each news card.
     */
    init {
        addItemType(1, R.layout.home_item_type_banner)    // Banner
        addItemType(2, R.layout.excellent_course_item_type_title)     //  标签
        addItemType(3, R.layout.news_centre_list_item)     // 资讯列表
        addItemType(4, R.layout.home_item_type_list)   //  热门资讯
        addItemType(6, R.layout.home_item_line)   // 分割线
        addItemType(5, R.layout.home_item_type_footer)  //  底部文字
    }

    override fun convert(helper: BaseViewHolder?, item: NewCentreInfo?) {
        helper?.apply {
            // A null item returns from convert itself, since apply is inline.
            if (item == null) return
            when (item.itemType) {
                1 -> {
                    // Without headBanner data the banner row keeps whatever its recycled view last
                    // showed.
                    item.headBanner?.let {
                        val banner = getView<XBanner>(R.id.xbanner)
                        banner.setBannerData(it)
                        banner.loadImage(BannerImageLoader(this, this@NewsCentreAdapter, item))
                        banner.setOnItemClickListener(BannerItemClickListener(this, this@NewsCentreAdapter, item))
                    }
                }
                2 -> {
                    // Registering the id here lets NewsCentreActivity's item-child listener
                    // receive clicks on tvMore.
                    addOnClickListener(R.id.tvMore)
                    setText(R.id.tvTitle, item.title)
                }
                3 -> {
                    // The whole news card is clickable as llNews; the activity opens the matching
                    // news url.
                    addOnClickListener(R.id.llNews)

                    val news = item.news

                    setText(R.id.tvSubject, news?.subject)
                    setText(R.id.tvDescription, news?.descriptions)
                    setText(R.id.tvDateLine, news?.date)

                    val url = news?.picUrl
                    GlideUtils.loadRadiusImage(mContext,
                        url,
                        getView(R.id.ivImage))
                }
                4 -> {
                    val recyclerView = getView<RecyclerView>(R.id.rv_list)

                    // A recycled row that already carries a HotNewsAdapter only gets the new
                    // hotNews list, so the decoration and layout manager are not added again.
                    if (recyclerView.adapter != null && recyclerView.adapter is HotNewsAdapter) {
                        (recyclerView.adapter as HotNewsAdapter).setNewData(item.hotNews )
                    } else {
                        // First bind: build the inner adapter, add spacing decoration, set a
                        // horizontal layout manager, attach a click listener, then bind.
                        val adapter = item.hotNews?.let { HotNewsAdapter(it) }
                        recyclerView.addItemDecoration(HomeSortItemDecoration(
                            DisplayUtils.dp2px(11f),
                            DisplayUtils.dp2px(16f),
                            DisplayUtils.dp2px(16f)))
                        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        adapter?.onItemClickListener = HotNewsClickListener(item, this, this@NewsCentreAdapter, item)
                        adapter?.bindToRecyclerView(recyclerView)
                    }
                }
            }
        }
    }
}
