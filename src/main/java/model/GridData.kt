/*
 * Describes one grid cell; image and background are Ints, and every field defaults to null.
 */
package model

data class GridData(val image: Int? = null, val text: String? = null, val type: Int? = null,
                    val dayPaperId: Int? = null, val desc: String? = null,
                    val background: Int? = null)
