/*
 * Given to CompanySearchPop, it restores the gray gradient that opening the popup replaced with
 * white.
 */
package ui.employment_search.company

import com.briteria.main.R

import kotlinx.android.synthetic.main.employment_search_fragment.*

internal class ScreenResetCallback(private val fragment: CompanyFragment) : () -> Unit {
    override fun invoke() {
        fragment.flScreen.setBackgroundResource(R.drawable.common_gray_gradient_bg)
    }
}
