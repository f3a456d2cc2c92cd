/*
 * Holds one Int and returns it unchanged on every invoke call.
 */
package ui.course_list

import kotlin.jvm.internal.Lambda

internal class CapturedIntLambdaB(internal val value: Int) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return value
    }
}
