/*
 * Replaces a list's contents with the held items; if both are one list, it ends empty.
 */
package ui.resume_city_list

import model.SelectResumeCityItem

private class ListReplacer(private val items: List<SelectResumeCityItem>) :
    (MutableList<SelectResumeCityItem>) -> Unit {
    override fun invoke(list: MutableList<SelectResumeCityItem>) {
        list.clear()
        list.addAll(items)
    }
}
