/*
 * Supplies page 1 as the view model's starting page number.
 */
package ui.meet_list

object InitialPageProvider: () -> Int {
  override fun invoke(): Int {
    return 1
  }
}
