/*
 * Supplies page 1, the page a pull-to-refresh jumps back to.
 */
package ui.meet_list

object RefreshPageProvider:()->Int {
  override fun invoke(): Int {
    return 1
  }
}
