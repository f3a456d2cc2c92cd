/*
 * Mutation that appends the held items to a list and keeps its existing entries.
 */
package ui.resume_city_list

import model.SelectResumeCityItem

private class ListAppender(private val items: ArrayList<SelectResumeCityItem>) :
    (MutableList<SelectResumeCityItem>) -> Unit {
    override fun invoke(list: MutableList<SelectResumeCityItem>) {
        list.addAll(items)
    }
}
