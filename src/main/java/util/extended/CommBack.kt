package util.extended

/**
 * Callback that Activity.startAct(key, param) stores with the passed value (base.CommApplication
 * putData): it receives that value.
 */
typealias CommBack = (Any?) -> Unit
