/*
 * Sets the success and failure handlers of a home-data query: a non-null result goes to the given
 * callback, and an error is shown as a toast.
 */
package ui.new_home

import contants.Constants
import eventbus.EventBusUtil
import http.api.QueryData
import model.Event
import model.HomeResponse
import util.toast

class HomeQueryConfigurer(
    private val callback: (HomeResponse) -> Unit
) : (QueryData<HomeResponse>) -> Unit {

    override fun invoke(query: QueryData<HomeResponse>) {
        configure(query)
    }

    private fun configure(data: QueryData<HomeResponse>) {
        data.setOnSuccessFun { homeResponse, response ->
            if (homeResponse != null) {
                callback(homeResponse)
            }
            // The refresh-finished event is sent on every outcome, including a null result, so it
            // fires once per finished query.
            EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_REFRESH_FINISH))
        }

        data.setOnFailFun { error, code ->
            error.toast()
            EventBusUtil.sendEvent(Event(Constants.EventCode.HOME_REFRESH_FINISH))
        }
    }
}
