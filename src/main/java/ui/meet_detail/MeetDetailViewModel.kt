/*
 * Runs the meet-detail request through the base http helper. It passes the possibly null data to
 * success and only the message to fail, dropping the response and the code.
 */
package ui.meet_detail

import model.MeetDetail
import unnamed.MainBaseViewModel

class MeetDetailViewModel : MainBaseViewModel() {

    fun getMeetDetail(
        meetId: Int,
        success: (MeetDetail?) -> Unit,
        fail: (String) -> Unit
    ) {

        http(
            apiStores.getMeetDetail(meetId)
        ) {
            setOnSuccessFun { data, response ->
                success(data)
            }

            setOnFailFun { msg, code ->
                fail(msg)
            }
        }
    }

}
