package ui.circle_home.article

/** The row of [fragment] that a loaded ad replaces. */
internal class ArticleFragmentInitAdLambda(val fragment: ArticleFragment, val position: Int)
