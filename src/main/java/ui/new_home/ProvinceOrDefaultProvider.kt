/*
 * Yields the response's province, or a new default TopProvince when the response or its province
 * is null.
 */
package ui.new_home

import model.TopCourseResponse
import model.TopProvince

internal class ProvinceOrDefaultProvider(private val response: TopCourseResponse?) :
    () -> TopProvince {
    override fun invoke(): TopProvince = response?.province ?: TopProvince()
}
