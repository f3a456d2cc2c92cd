/*
 * Pairs an article id with its title, both defaulting to null.
 */
package model

data class CircleTopArticle(
        val articleId: Int? = null,
        val title: String? = null
)
