/*
 * Groups three optional lists of categories, top articles and topics, each defaulting to null.
 */
package model

data class CircleHomeCateResp(
        val categoryVo: List<CircleCategory>? = null,
        val topArticleVo: List<CircleTopArticle>? = null,
        val topicVo: List<CircleHomeTopic>? = null
)
