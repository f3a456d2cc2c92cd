/*
 * On a click, starts WeChat login through WXEntryActivity and then closes the SDK auth page.
 */
package ui.login

import android.view.View
import com.briteria.education.wxapi.WXEntryActivity

/**
 * 阿里云授权页控件SDK接入
 * 第三方登录，微信
 */
internal class WeChatClickListener(private val outer: LoginActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        WXEntryActivity().wxLogin("1")
        outer.mPhoneNumberAuthHelper?.quitLoginPage()
    }
}
