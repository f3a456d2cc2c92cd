/*
 * Fetches the courses registered under a sid and reports through three caller-supplied callbacks.
 * In either outcome, refreshComplete runs before the success or no-network callback.
 */
package ui.registered_major

import api.ApiService

import model.RegisteredMajorInfo

import unnamed.MainBaseViewModel

class RegisteredMajorViewModel : MainBaseViewModel() {

    fun getCourseBySid(sid: Int, getInfoSuc: (MutableList<RegisteredMajorInfo>) -> Unit, loadNoNetView: (() -> Unit),
                         refreshComplete: (() -> Unit)) {
        http(getApiStores<ApiService>().getCourseBySid(sid)) {
            setOnSuccessFun { t, response ->
                refreshComplete()
                t?.let {
                    // Null entries are dropped before the list reaches getInfoSuc; a null body
                    // only ends the refresh.
                    getInfoSuc(it.filterNotNull().toMutableList())
                }
            }

            setOnLoadNoNetViewFun {
                refreshComplete()
                loadNoNetView()
            }
        }
    }
}
