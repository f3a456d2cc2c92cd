/*
 * Builds an if/else expression from a Boolean. yes and invoke run their block when the value is
 * true and wrap the result in WithData, and no does the same when it is false. otherwise then
 * unwraps that data, or runs its fallback on Otherwise.
 */
@file:JvmName("BooleanExtKt")

package util.extended

//***Boolean的扩展方法***/

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return when {
        // 成立的话，执行函数，使用数据包装器包装
        this -> WithData(block())
        // 不成立的话，没有数据返回，同时，判定标准也无法执行
        else -> Otherwise
    }
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return when {
        // 成立的话，没有数据返回，同时，判定标准也无法执行
        this -> Otherwise
        // 不成立的话，执行函数，使用数据包装器包装
        else -> WithData(block())
    }
}
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is WithData -> data
    }
}

/** 与yes()相同 */
inline fun <T> Boolean.invoke(block: () -> T): BooleanExt<T> = when {
    this -> WithData(block())
    else -> Otherwise
}
