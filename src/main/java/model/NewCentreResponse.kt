/*
 * Top banners, news categories and top news; only topNews is declared non-null.
 */
package model

data class NewCentreResponse(
    val topPic: List<BannerBean>?,
    val newsCate: List<NewsCate>?,
    val topNews: List<NewsDetail>
)
