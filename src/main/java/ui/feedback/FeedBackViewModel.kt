package ui.feedback


import base.BaseLiveData

import java.io.File

import model.FeedbackType

import unnamed.MainBaseViewModel

class FeedBackViewModel : MainBaseViewModel() {
    /**
     * Holds the chosen feedback type id; the activity submits nothing while this is null.
     */
    val typeLiveData = BaseLiveData<Int?>()
    fun getFeedbackType(getFeedbackTypeSuc: (List<FeedbackType>) -> Unit) {
        // The type list goes straight to getFeedbackTypeSuc through the configurer, not through
        // LiveData.
        // The API declares nullable items; the configurer takes the list as the server sends it.
        @Suppress("UNCHECKED_CAST")
        val call = apiStores.getFeedbackType() as http.request.BaseRequest<http.api.BaseResponse<List<FeedbackType>>>
        http(
            call,
            FeedbackTypesRequestConfigurer(this, getFeedbackTypeSuc)
        )
    }

    fun addFeedback(
        type: Int,
        content: String,
        phone: String,
        phoneModel: String,
        files: List<File>,
        submitSuc: () -> Unit,
        submitFail: (fail: String) -> Unit
    ) {
        http(
            apiStores.addFeedback(
                type,
                content,
                phone,
                phoneModel,
                files
            ),
            FeedbackRequestConfigurer(submitSuc, submitFail)
        )
    }
}
