/*
 * Pairs image with key; key lacks a default, so every construction must supply it.
 */
package model

data class ImageCodeInfo(
    val image: String? = null,
    val key: String?
)
