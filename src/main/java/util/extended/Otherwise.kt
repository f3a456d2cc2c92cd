/*
 * Declares Otherwise as one shared BooleanExt instance typed with Nothing, Kotlin's bottom type,
 * adding no members.
 */
package util.extended

object Otherwise : BooleanExt<Nothing>()
