package ui.new_home1_3

/**
 * Returns the page after the one in pageLiveData, or 2 when it holds no value; for example 3 gives
 * 4.
 */
class NextPageFun(val viewModel: NewHomeViewModel1_3): () -> Int {
    override fun invoke(): Int {
        return viewModel.pageLiveData.value?.inc()?:2
    }

}
