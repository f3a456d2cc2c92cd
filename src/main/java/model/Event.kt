package model

/**
 * EventBus message: code is one of Constants.EventCode (or HyUserUtil.LOGIN_OUT), data an
 * optional payload.
 */
class Event<T>(val code: Int, val data: T? = null)

/**
 * Event(code) and Event(code, null) without a type argument: their payload type is Any?.
 */
fun Event(code: Int, data: Nothing? = null): Event<Any?> = Event<Any?>(code, data)
