/*
 * Opens CompanyDetailActivity with the given id stored under the CROP_ID extra key, and does
 * nothing when the Context is null.
 */
package util

import android.content.Context
import android.content.Intent

import contants.Constants

import ui.company_detail.CompanyDetailActivity

class CompanyDetailNavigator(private val context: Context?) : (Int) -> Unit {

    override fun invoke(id: Int) {
        openCompanyDetail(id)
    }

    private fun openCompanyDetail(id: Int) {
        // Returning here means no Intent is built when there is no Context.
        context ?: return
        val companyDetail = Intent(context, CompanyDetailActivity::class.java)
        companyDetail.putExtra(Constants.Key.CROP_ID, id)
        context?.startActivity(companyDetail)
    }
}
