/*
 * Wraps a value as a BooleanExt, exposing it through the read-only data property.
 */
package util.extended

class WithData<T>(val data: T) : BooleanExt<T>()
