/*
 * Mutable record tying a certificate to a resume, with every field defaulting to null.
 */
package model

data class CertificateDetail (
    var certificateId: Int? = null,
    var resumeId: Int? = null,
    var name:  String? = null,
    var startDate: String? = null
    )
