/*
 * Supplies a new, empty, mutable ArrayList of city items on every call.
 */
package ui.resume_city_list

import model.SelectResumeCityItem

object EmptyListFactory : () -> List<SelectResumeCityItem> {

    override fun invoke(): List<SelectResumeCityItem> {
        return ArrayList<SelectResumeCityItem>()
    }
}
