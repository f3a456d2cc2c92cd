/*
 * Loads the news centre index and flattens it into the typed row list that NewsCentreAdapter
 * renders. getNewsIndexInfo sends the request with a NewCentreQueryBinder built from this view
 * model and the caller's completion callback. dealData orders the rows as banner, hot-news title
 * and strip, then per category a title followed by news cards with separators between them, and
 * finally a footer. The result is published through contentLivaData, which the activity observes.
 */
package ui.news_centre

import base.BaseLiveData
import model.NewCentreInfo
import model.NewCentreResponse
import unnamed.MainBaseViewModel

class NewsCentreViewModel: MainBaseViewModel() {

    /**
     * Starts with NewCentreListSupplier, so the activity finds a value before any response
     * arrives.
     */
    val contentLivaData = BaseLiveData<MutableList<NewCentreInfo>>().apply {
        setValue(NewCentreListSupplier)
    }

    fun getNewsIndexInfo(refreshComplete: () -> Unit){
        http(apiStores.getNewsIndexInfo(), NewCentreQueryBinder(this, refreshComplete))
    }

    internal fun dealData(info: NewCentreResponse?){
        // A null response leaves contentLivaData untouched.
        info?.let { data ->
            val newCentreList = mutableListOf<NewCentreInfo>()

            // The banner row is added only for a non-empty topPic list.
            data.topPic?.takeIf { it.isNotEmpty() }?.let {
                val newCentreBanner = NewCentreInfo().apply {
                    this.currType = 1
                    this.headBanner = it
                }
                newCentreList.add(newCentreBanner)
            }

            // A non-empty topNews adds a fixed title row, then one type-4 row holding the whole
            // list.
            data.topNews?.takeIf { it.isNotEmpty() }?.let {
                newCentreList.add(createTileType("热门资讯"))
                val newCentreBanner = NewCentreInfo().apply {
                    this.currType = 4
                    this.hotNews = it
                }
                newCentreList.add(newCentreBanner)
            }

            data.newsCate?.let {
                for (dataNews in it) {
                    // A null category name becomes an empty title; a category with no news still
                    // gets its title row.
                    val cateName = dataNews.cateName ?: ""
                    newCentreList.add(createTileType(cateName))
                    dataNews.news?.forEachIndexed { index, newsDetail ->
                        val newCenter = NewCentreInfo().apply {
                            this.currType = 3
                            this.news = newsDetail
                        }
                        newCentreList.add(newCenter)
                        // Separators go between cards only: three news give news, line, news,
                        // line, news, five rows after the title.
                        if (index != dataNews.news?.lastIndex) {
                            val line = NewCentreInfo().apply {
                                this.currType = 6
                            }
                            newCentreList.add(line)
                        }
                    }
                }
            }

            // The footer appears only when at least one category exists.
            if (!data.newsCate.isNullOrEmpty()) {
                val footer = NewCentreInfo().apply {
                    this.currType = 5
                }
                newCentreList.add(footer)
            }

            // The whole rebuilt list is handed over in one AddItemsAction.
            contentLivaData.setValueProperty(AddItemsAction(newCentreList))
        }

    }

    /**
     * Builds a type-2 row, the type NewsCentreAdapter binds to tvTitle with a tvMore click.
     */
    private fun createTileType(title: String): NewCentreInfo {
        return NewCentreInfo().apply { currType = 2
            this.title = title}
    }

}
