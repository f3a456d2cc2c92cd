/*
 * Runs one-click phone login through the PhoneNumberAuthHelper SDK, whose auth page is the visible
 * screen. initData creates the helper with a token listener, requests a token, then registers a
 * custom close button, a WeChat extension layout and the page style. A token success triggers the
 * view model's login; a failure can open phone login and always tears the page down. WeChat login
 * results arrive as bus events that call the view model. The loading dialog is shared across these
 * paths, and each path shows or dismisses it around its network step.
 */
package ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.fastjson.JSON
import com.briteria.main.R
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.ta.utdid2.device.UTDevice
import contants.Constants
import model.Event
import ui.login.phone.PhoneLoginActivity
import unnamed.MainBaseActivity
import util.DisplayUtils
import widget.LoadingDialog

//  一键登录界面，只有手机号和登录按钮、其它方式登录
class LoginActivity : MainBaseActivity<LoginViewModel>() {
    /**
     * No layout id of its own is given, because the screen the user sees is the SDK auth page
     * configured below.
     */
    override fun getLayoutID(): Int = 0

    /**
     * Created in sdkInit and also read by CloseClickListener and WeChatClickListener. Every call
     * goes through ?., so a call made before sdkInit does nothing.
     */
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * 初始化控件
     */
    override fun initViews() {}

    @SuppressLint("HardwareIds")
    override fun initData() {
        // Device id that is later sent as the key of oneClickLogin.
        utDid = UTDevice.getUtdid(this@LoginActivity)
        Log.e(TAG, "Utdid-->$utDid")
        sdkInit()
        getLoginToken()
        configLoginTokenPort()
    }

    override fun regObserver() {}

    /**
     * 获取登录token
     */
    private fun getLoginToken() {
        // The result comes back through mTokenResultListener, not as a return value.
        mPhoneNumberAuthHelper?.getLoginToken(this, 5000)
        loadingDialog.show()  // 在tokenResultListener里  dismiss()
    }

    /**
     * 配置登陆页
     */
    private fun configLoginTokenPort() {
        // 自定义UI
        mPhoneNumberAuthHelper?.addAuthRegistViewConfig(
            "close_btn", // 控件元素ID
            AuthRegisterViewConfig.Builder()
                .setView(initCloseView()) // 添加自定义控件
                .setRootViewId(1) // 控件添加的位置
                .setCustomInterface(CloseClickListener(this))
                .build()
        )
        // onViewCreated runs once the extension layout is created. It wires the WeChat icon to
        // WeChatClickListener and moves the WeChat block down by a top margin of 490 dp converted
        // to pixels.
        mPhoneNumberAuthHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.wechat_login, // 自定义扩展布局
                    object : AbstractPnsViewDelegate() {
                        // 自定义扩展布局加载完成回调
                        override fun onViewCreated(view: View) {
                            findViewById(R.id.ivWechatLogin).setOnClickListener(WeChatClickListener(this@LoginActivity))
                            //UI中顶部的Y值
                            val topY: Int = DisplayUtils.dp2px(490F)
                            // The cast assumes the block's parent is a FrameLayout; any other
                            // parent type throws a ClassCastException here.
                            val weChatLayout = findViewById(R.id.weChatLogin).layoutParams as FrameLayout.LayoutParams
                            weChatLayout.topMargin = topY
                        }
                    }
                ).build()
        )
        // The page orientation value is 7 by default and 3 only when the device runs exactly API
        // level 26.
        var authPageOrientation = 7
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            authPageOrientation = 3
        }

        // UI样式
        mPhoneNumberAuthHelper?.setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setNavReturnHidden(true)  // 返回按钮隐藏
                    .setNavColor(Color.WHITE)  // 导航栏背景色
                    .setNavText("") // 导航栏标题
                    .setPrivacyState(false) // 设置协议选框勾选状态
                    .setStatusBarColor(Color.WHITE) // 设置状态栏颜色
                    .setLightColor(true) // 状态栏字体颜色
                    .setVendorPrivacyPrefix("【") // 运营商协议前缀修饰
                    .setVendorPrivacySuffix("】") // 运营商协议后缀修饰
                    .setAppPrivacyOne("【用户协议与隐私策略】", Constants.CommonStr.REGISTER_URL) // 第一份协议
                    .setCheckboxHidden(false) // 不隐藏协议选框
                    .setPrivacyTextSize(12) // 隐私栏字体大小
                    .setLogoImgPath("login_icon")

                    // 中间的手机号码框
                    .setNumberSize(16) // 号码字体大小

                    // 登录按钮
                    .setLogBtnHeight(45)
                    .setSloganTextSize(12) // Slogan字体大小
                    .setLogBtnBackgroundPath("common_orange_gradient_btn_radius_22") // 自定义登录按钮的背景图片drawable
                    .setSwitchAccHidden(true) // 隐藏切换账号按钮
                    .setWebNavColor(Color.WHITE)
                    .setWebNavTextColor(Color.BLACK)
                    .setWebNavReturnImgPath("view_back_left")
                    // 切换到其它登录方式
                    .setSwitchAccHidden(false)
                    .setSwitchAccText("切换到其他方式") // 文案
                    .setSwitchAccTextSize(12) // 字体大小
                    .setScreenOrientation(authPageOrientation)
                    .create()
            )
    }

    /**
     * Builds the close button as an 80 by 45 dp image with its drawable centred. The
     * RelativeLayout params pin it to the parent's right edge with no margins.
     */
    private fun initCloseView(): ImageView {
        val pImageView = ImageView(this)
        pImageView.setImageResource(R.drawable.view_close_gray)
        pImageView.scaleType = ImageView.ScaleType.CENTER
        val pParams = RelativeLayout.LayoutParams(DisplayUtils.dp2px(80F),
            DisplayUtils.dp2px(45F))
        pParams.setMargins(0, 0, 0, 0)
        pParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        pImageView.layoutParams = pParams
        return pImageView
    }

    /**
     * Holds the listener that was passed to getInstance in sdkInit.
     */
    private var mTokenResultListener: TokenResultListener? = null

    //  一键登录初始化
    private fun sdkInit() {
        // Every token callback first dismisses the dialog shown in getLoginToken.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                loadingDialog.dismiss()
                try {
                    // If parsing fails or yields null, the exception is caught below and only
                    // printed, so the screen stays as it is.
                    val tokenRet: TokenRet? = JSON.parseObject(s, TokenRet::class.java)
                    if ("600001" == tokenRet!!.code) { Log.i(TAG, "唤起授权页成功：$s") }
                    // Only code 600000 carries a token; the dialog is shown again for the server
                    // login, with SdkLoginSuccess and SdkLoginError as the outcomes. Any other
                    // code does nothing here.
                    if ("600000" == tokenRet.code) {
                        Log.i(TAG, "获取token成功")
                        val token = tokenRet.token
                        loadingDialog.show()
                        mViewModel.oneClickLogin(utDid, token, SdkLoginSuccess(this@LoginActivity), SdkLoginError(this@LoginActivity))
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }

            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                loadingDialog.dismiss()
                try {
                    // Phone login opens for every code except 700000. A parse error skips the
                    // opening, but the teardown below still runs.
                    if ("700000" != JSON.parseObject(s, TokenRet::class.java)!!.code) startActivity(Intent(this@LoginActivity, PhoneLoginActivity::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The auth page is always closed, the activity finished and the helper's listeners
                // and views released, whatever the failure code.
                mPhoneNumberAuthHelper?.quitLoginPage()
                finish()
                release()
            }
        }
        // The same listener field is bound to the helper here. setAuthSDKInfo must run before any
        // token request.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener)
        mPhoneNumberAuthHelper?.apply {
            setAuthSDKInfo(Constants.OneKeyLoginParam.KEY)
            reporter?.setLoggerEnable(false) // 避免输出敏感信息
        }
    }

    /**
     * Clears the helper's listeners and both registered custom view configs. It is called after
     * finish, from the close button and from token failure.
     */
    internal fun release() {
        mPhoneNumberAuthHelper?.apply {
            setAuthListener(null)
            setUIClickListener(null)
            removeAuthRegisterViewConfig()
            removeAuthRegisterXmlConfig()
        }
    }

    /**
     * Created on first access, which first happens in getLoginToken.
     */
    internal val loadingDialog: LoadingDialog by lazy(LoadingDialogFactory(this))

    override fun isUseEventBus(): Boolean = true

    /**
     * The base handling runs first. A WeChat failure or a completed phone binding finishes the
     * screen, and a WeChat auth code starts the server login.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.WECHAT_LOGIN_FAIL, Constants.EventCode.WECHAT_LOGIN_BIND_PHONE_SUC  -> finish()
            Constants.EventCode.WECHAT_LOGIN_CODE  -> {  //  微信登录
                // The check avoids a second show when the dialog is already visible.
                if (!loadingDialog.isShowLoading) loadingDialog.show()
                // Throws if the event data is not a String.
                val thirdCode = event.data as String
                mViewModel.weChatLogin(
                    thirdCode,  // code
                    BindPhoneNavigator(this),
                    RefreshAfterLogin(this),
                    LoginErrorToast(this),
                )
            }
            else  -> {}
        }
    }

    /**
     * Stays empty until initData reads the device id.
     */
    private var utDid: String = ""
    private val TAG = LoginActivity::class.java.simpleName
}
