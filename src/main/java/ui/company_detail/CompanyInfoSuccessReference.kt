/*
 * Forwards company detail, possibly null, to the activity's getCompanyInfoSuc, so that method can
 * be passed wherever a function value is expected.
 */
package ui.company_detail

import model.CompanyDetail

// Function-reference form of activity::getCompanyInfoSuc
internal class CompanyInfoSuccessReference(private val activity: CompanyDetailActivity) : (CompanyDetail?) -> Unit {
    override fun invoke(p1: CompanyDetail?) {
        this.onCompanyInfo(p1)
    }

    private  fun onCompanyInfo(pc: CompanyDetail?) {
        activity.getCompanyInfoSuc(pc)
    }

}
