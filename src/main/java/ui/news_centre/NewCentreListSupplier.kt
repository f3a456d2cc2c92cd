/*
 * Gives a new, empty ArrayList of news-centre items on each call.
 */
package ui.news_centre

import model.NewCentreInfo

/**
 * 提供资讯中心集合
 */
object NewCentreListSupplier : () -> MutableList<NewCentreInfo> {
    override fun invoke(): MutableList<NewCentreInfo> {
        return ArrayList()
    }
}
