/*
 * Sends one Permission result to exactly one of three callbacks, checked in order. Granted comes
 * first. Rationale runs when the denial can still be asked about again. Otherwise toSetting runs,
 * for a denial the user asked not to see again.
 */
package util.rxpermissions

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

internal class ActivityPermissionCallback<T>(private val granted: () -> Unit,
                                             private val rationale: () -> Unit,
                                             private val toSetting: () -> Unit) : Consumer<Permission> {

    override fun accept(it: Permission) {
        if (it.granted) {
            // 用户接受了
            granted()
        } else if (it.shouldShowRequestPermissionRationale) {
            // 用户拒绝了, 但没有选择"不再询问"
            rationale()
        } else {
            // 用户拒绝了, 并且选择"不再询问"
            toSetting()
        }
    }

}
