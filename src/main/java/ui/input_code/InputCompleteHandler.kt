/*
 * When every code digit is entered, shows loading and submits the code through the activity's view
 * model, choosing login, phone change or WeChat binding from the page that opened the screen.
 */
package ui.input_code

import widget.VerificationCodeView

class InputCompleteHandler(internal val activity : InputCodeActivity) : VerificationCodeView.InputCompleteListener {
    override fun inputComplete(it: String) {
        activity.showLoading()
        // A fromPage other than 1, 2 or 3 starts no request.
        when(activity.fromPage){
            1 -> activity.mViewModel
                    .login(activity.phone , it , LoginSuccessReference(activity) , LoginFailReference(activity))
            2->activity.mViewModel
                    .editPhone(activity.phone , it , ModifySuccessHandler(this) , activity::editFail)
            3 -> activity.mViewModel
                    .weChatRegister(activity.phone , it , activity.openid , BindPhoneSuccessHandler(this) , activity::editFail)
        }
    }
}
