/*
 * Function object that passes a CircleHomeCateResp to the fragment's getCircleHomeCategoryInfoSuc,
 * in the callback shape that getCircleHomeCategoryInfo takes.
 */
package ui.circle_home

import model.CircleHomeCateResp

internal class CategoryInfoSucRef(private val fragment: CircleHomeFragment) : (CircleHomeCateResp) -> Unit {
    override fun invoke(response: CircleHomeCateResp) {
        onCategoryInfo(response)
    }

    fun onCategoryInfo(response: CircleHomeCateResp) {
        fragment.getCircleHomeCategoryInfoSuc(response)
    }
}
