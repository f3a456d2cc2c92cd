/*
 * Sends three certificate requests through the base http helper and turns each response into the
 * caller's success or failure callback. The success result and message and the failure code are
 * all ignored. Callers get no data on success and only the error text on failure.
 */
package ui.certificate

import api.ApiService
import model.CertificateDetail
import unnamed.MainBaseViewModel

class CertificateViewModel : MainBaseViewModel() {

    fun deleteCertificate(
        certificateId: Int,
        deleteSuc: () -> Unit,
        deleteFail: (String) -> Unit,
    ) {
        // Only the id is sent. CertificateActivity calls this only when it holds a non-null id.
        http(apiStores.deleteCertificate(certificateId)) {
            onSuccessFun = { result, msg ->
                deleteSuc()
            }
            onFailFun = { error, failCode ->
                deleteFail(error)
            }
        }
    }

    fun addCertificate(
        certificate: CertificateDetail, addSuc: () -> Unit,
        addFail: (String) -> Unit,
    ) {
        // Used for new entries, whose certificateId is null. editCertificate sends the same
        // CertificateDetail shape with the id filled in.
        http(apiStores.addCertificate(certificate)) {
            onSuccessFun = { result, msg ->
                addSuc()
            }
            onFailFun = { error, failCode ->
                addFail(error)
            }
        }
    }

    fun editCertificate(
        certificate: CertificateDetail, editSuc: () -> Unit,
        editFail: (String) -> Unit,
    ) {
        http(apiStores.editCertificate(certificate)) {
            onSuccessFun = { result, msg ->
                editSuc()
            }
            onFailFun = { error, failCode ->
                editFail(error)
            }
        }
    }
}
