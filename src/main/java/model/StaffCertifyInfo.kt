/*
 * Mutable record of five nullable strings, each defaulting to null and reassignable after
 * construction.
 */
package model

data class StaffCertifyInfo(
        var bizeCode: String? = null,
        var idCardNo: String? = null,
        var name: String? = null,
        var certifyId: String? = null,
        var certifyUrl: String? = null
)
