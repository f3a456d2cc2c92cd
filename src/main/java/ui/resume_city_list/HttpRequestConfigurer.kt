/*
 * Sets up a city list query: on success the response goes through the view model's dealData and
 * that result is handed to the callback; on failure the message is shown through
 * ErrorToastHandler.
 */
package ui.resume_city_list

import http.api.QueryData
import model.ResumeCityList
import model.SelectResumeCityItem

private class HttpRequestConfigurer(
    private val viewModel: ResumeCityListViewModel,
    private val callback: (ArrayList<SelectResumeCityItem>) -> Unit,
) : (QueryData<List<ResumeCityList>>) -> Unit {
    override fun invoke(queryData: QueryData<List<ResumeCityList>>) {
        queryData.setOnSuccessFun { response, _ ->
            viewModel
                .dealData(response)
                .apply(callback)
        }
        queryData.setOnFailFun(ErrorToastHandler)
    }
}
