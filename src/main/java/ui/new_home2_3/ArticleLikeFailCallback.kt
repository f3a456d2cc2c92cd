/*
 * Forwards an article-like failure message to the owning block's onFail and drops the integer
 * second argument.
 */
package ui.new_home2_3

/**
 * 文章点赞失败回调
 */
class ArticleLikeFailCallback(private val owner: ArticleLikeRequestBlock) : (String, Int) -> Unit {
    override fun invoke(t: String, u: Int) {
        handleFail(t, u)
    }

    private fun handleFail(t: String, u: Int) {
        owner.onFail(t)
    }
}
