package util.extended

/**
 * 增强方法
 * [yes] [otherwise] [invoke]
 */

sealed class BooleanExt<out T>

// 用于传递获得的数据
class WithData<out T>(val data: T) : BooleanExt<T>()

// 不成功的话，用于判断是否触发
object Otherwise : BooleanExt<Nothing>()
