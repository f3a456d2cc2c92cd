/*
 * Supplies the fixed page number 1, used to load the first page.
 */
package ui.interview_list

internal object FirstPageProvider : ()->Int{

    override fun invoke() = 1

}
