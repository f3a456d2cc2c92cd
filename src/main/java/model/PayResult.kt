package model

/**
 * Alipay's pay result map, with its resultStatus and result entries as fields.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
}
