/*
 * On banner failure, shows the error text as a toast, ignores the code, and still loads courses
 * through the view model.
 */
package ui.excellent_course

import util.toast

class BannerFailCallback(requestCallback: BannerRequestCallback):(String, Int)->Unit{
    private val requestCallback: BannerRequestCallback
    init {
        this.requestCallback = requestCallback
    }
    override fun invoke(error:String, code:Int){error.toast()
        requestCallback.viewModel.getExcellentCourse()
    }
}
