/*
 * Declares a single shared NullExt instance that adds no members.
 */
package util.extended

object YesExt : NullExt()
