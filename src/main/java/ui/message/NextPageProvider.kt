package ui.message

/**
 * 下一页提供者
 */
internal class NextPageProvider(private val viewModel: MessageViewModel) : () -> Int {
    override fun invoke(): Int {
        // An unset page counts as 0, so the first call yields page 1.
        return (viewModel.pageLiveData.value ?: 0) + 1
    }

}
