/*
 * Returns the current pageLiveData value plus one, treating null as 0, so null gives 1.
 */
package ui.schoole_special_list.special

internal class NextPageSupplier(val viewModel: SpecialViewModel) :() -> Int{
    override fun invoke(): Int = (viewModel.pageLiveData.value ?: 0) + 1
}
