package ui.login

import android.content.Context
import com.mobile.auth.gatewayauth.CustomInterface

/**
 * 阿里云授权页控件SDK接入
 * 关闭按钮点击：退出授权页并关闭界面
 */
internal class CloseClickListener(private val activity: LoginActivity): CustomInterface {
    /**
     * Leaves the SDK page, finishes, then releases the helper's listeners and custom views.
     */
    override fun onClick(context: Context?) {
        activity.mPhoneNumberAuthHelper?.quitLoginPage()
        activity.finish()
        activity.release()
    }
}
