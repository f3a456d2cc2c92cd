package ui.circle_detail

/** The two callbacks of an article comment request, shared by its response handlers. */
internal class ArticleCommentRequest(
        val successFun: (String) -> Unit,
        val failFun: (String) -> Unit
)
