package ui.mock_examination

import http.api.QueryData
import model.PaperListInfo

class PaperListRequestBlock(
    private val viewModel: MockExaminationViewModel,
    private val page: Int,
    private val onData: (Any?) -> Unit,
    private val onFinished: () -> Unit,
    private val onError: (String) -> Unit
) : (QueryData<PaperListInfo>) -> Unit {

    /**
     * invoke delegates to configure so an instance can be passed wherever a QueryData setup lambda
     * is expected.
     */
    override fun invoke(query: QueryData<PaperListInfo>) = configure(query)

    fun configure(query: QueryData<PaperListInfo>) {
        query.onSuccessFun = { record, _ ->
            viewModel.dataLiveData.setValueProperty {
                // The record goes to onData unchanged as Any? and may be null.
                onData(record)
            }
            query.onFailFun = { s, _ ->
                onError(s)
                onFinished()
            }
        }
    }
}
