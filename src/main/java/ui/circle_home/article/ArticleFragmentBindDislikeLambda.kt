package ui.circle_home.article

/** The row of [fragment] that a disliked ad is removed from. */
internal class ArticleFragmentBindDislikeLambda(val fragment: ArticleFragment, val index: Int)
