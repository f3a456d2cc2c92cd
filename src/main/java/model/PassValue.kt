/*
 * Pairs a value of type T with a callback taking an unrelated type R.
 */
package model

class PassValue<T, R>(val t: T, val function: (R) -> Unit) {
}
