/*
 * Home screen payload of banner, news, job, circle-user and live lists plus a price. Every field
 * defaults to null, so callers must handle each missing section.
 */
package model

data class HomeResponse(
    val registerUrl: String? = null,
    val topNews: List<TopNews>? = null,
    val topJobs: List<TopJobs>? = null,
    val topPic: List<BannerBean>? = null,
    val kongPic: List<BannerBean>? = null,
    val livePic: List<BannerBean>? = null,
    val specialtyPic: List<BannerBean>? = null,
    val testPic: List<BannerBean>? = null,
    val articleFlow:CircleDetail?=null,
    val hotUserInfo:List<CircleUserInfo>?=null,
    val newUserInfo:List<CircleUserInfo>?=null,
    val chosenLive:List<ChosenLive>?=null,
    val coursePrice:Int?=null
)
