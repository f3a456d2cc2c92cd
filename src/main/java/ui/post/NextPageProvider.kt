package ui.post

/**
 * 下一页页码提供类
 */
class NextPageProvider(private val viewModel: PostViewModel) : () -> Int {

    /**
     * 表明页码输出逻辑为下一页
     */
    override fun invoke(): Int = (viewModel.pageLiveData.value ?: 0) + 1
}
