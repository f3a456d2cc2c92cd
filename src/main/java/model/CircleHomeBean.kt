/*
 * Wraps one feed row holding an ad, article or vote, plus cached native ad state for the adapter.
 */
package model

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CircleHomeBean(
    var adFlowVo: CircleHomeAdFlow? = null,
    var articleFlowVo: CircleDetail? = null,
    var voteFlowVo: VoteDataList? = null,
    val type: Int? = null
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Type 1, 2, 3 or 9 passes through; null or anything else, e.g. 5, yields 0.
        return when (type) {
            3 -> 3
            9 -> 9
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    var isLoadAd: Boolean = false //是否加载广告
    var feedAd: TTNativeExpressAd? = null  //信息流广告
}
