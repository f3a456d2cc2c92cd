/*
 * Opens CompanyDetailActivity for one company when its view is clicked, passing the company's
 * corpId under Constants.Key.CROP_ID.
 */
package ui.employment

import android.content.Intent
import android.view.View
import contants.Constants
import model.EmploymentCompanyList
import ui.company_detail.CompanyDetailActivity

internal class CompanyClickListener(
    val fragment: EmploymentFragment, val companyList: EmploymentCompanyList,
    val flag: Boolean
) : View.OnClickListener {

    override fun onClick(it: View) {
        val intent = Intent(fragment.context, CompanyDetailActivity::class.java)
        // A null corpId is sent as 0.
        intent.putExtra(Constants.Key.CROP_ID, companyList.corpId ?: 0)
        fragment.startActivity(intent)
    }

}
