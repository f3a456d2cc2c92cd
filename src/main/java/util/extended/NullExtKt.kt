/*
 * Chains null-or-empty checks. notNE runs its block and returns YesExt for a value that is
 * non-null and, for a String or List, non-empty; otherwise it returns NoExt. other runs its block
 * only on NoExt, and isNE joins the two.
 */
@file:JvmName("NullExtKt")

package util.extended

/**
 * Kotlin可空值的处理
 * 非空、非空字符串、非空列表时执行block：notNE
 */
fun <T> T?.notNE(block: T.() -> Unit): NullExt {
    // 可空，没结果
    return when (this) {
        null -> NoExt
        // 不空，准备执行
        else ->
            when (this) {
                is String -> if(this.isNotEmpty()){
                    apply{ block() }
                    // 执行成功！
                    YesExt
                }
                else NoExt // 字符串为空时，返回NoExt
                is List<*> -> if(this.isNotEmpty()){
                    apply{ block() }
                    // 执行成功！
                    YesExt
                }
                else NoExt // 列表为空时，返回NoExt
                else ->{
                    apply{ block() }
                    // 执行成功！
                    YesExt
                }
            }
    }
}

/**
 * 检测是否为空、空字符串、空列表
 * 为空时执行block
 */
infix fun <T> T?.isNE(block: () -> Unit) = this.notNE {}.other { block() }


infix fun NullExt.other(block: () -> Unit) {
    // 不空，没结果
    return when (this) {
        is NoExt -> block()
        else ->
            Unit
    }
}
