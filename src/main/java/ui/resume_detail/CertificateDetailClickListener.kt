/*
 * Click handler for a certificate entry that opens CertificateActivity in edit mode, with
 * RESUME_INFO_IS_ADD set to false.
 */
package ui.resume_detail

import android.content.Intent
import android.view.View
import contants.Constants
import model.CertificateDetail
import model.ModelStaticData
import ui.certificate.CertificateActivity

internal class CertificateDetailClickListener(
  private val activity: ResumeDetailActivity,
  private val certificateDetail: CertificateDetail
) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.run {
      val intent = Intent(activity, CertificateActivity::class.java)
      // The entry is passed through the shared ModelStaticData holder, not through the intent.
      ModelStaticData.setCertificateDetail(certificateDetail)
      intent.putExtra(Constants.Key.RESUME_INFO_IS_ADD, false)
      startActivity(intent)
    }
  }
}
