/*
 * Pairs a nullable numeric code with a name, both null by default.
 */
package model

data class EducationInfo(var code: Int? = null,
                 var name: String? = null)
