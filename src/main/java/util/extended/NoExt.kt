/*
 * Declares NoExt as one shared instance of NullExt, adding no members of its own.
 */
package util.extended

object NoExt : NullExt()
