/*
 * Holds one response's token, error text and request details, with every field nullable.
 */
package model

data class BizResp(
    val bizToken: String? = null,
    val error: String? = null,
    val isVerify: Int? = null,
    val requestId: String? = null,
    val timeUsed: String? = null
)
