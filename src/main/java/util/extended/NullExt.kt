package util.extended

/**
 * 可空的扩展函数
 * [notNE] [isNE] [other]
 */

sealed class NullExt
/**
 * YesExt: notNE ran its block. NoExt: it was skipped.
 */
object YesExt : NullExt()
object NoExt : NullExt()
