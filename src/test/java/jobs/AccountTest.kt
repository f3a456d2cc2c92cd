package jobs

import android.content.Intent
import android.widget.EditText
import backend.BackendServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import ui.add_idcard.AddIdCardViewModel
import ui.input_code.InputCodeViewModel
import ui.login.LoginActivity
import ui.login.LoginViewModel
import ui.login.input_phone.InputPhoneActivity
import ui.login.phone.PhoneLoginActivity
import ui.personal_info.PersonalInfoViewModel
import ui.setting.SettingActivity
import ui.setting.SettingViewModel
import user.HyUserUtil
import model.PersonalInfo
import contants.Constants
import util.SharePreferenceUtil

/**
 * Jobs 2, 3, 4, 5, 8, 9 and 10: one-click, SMS code, captcha and WeChat login, logging out, and the account changes made
 * from the personal-info page, read back from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() {
        System.clearProperty("app.oneClickPhone")
        app.close()
        server.stop()
    }

    private fun personalInfo(): PersonalInfo {
        var info: PersonalInfo? = null
        PersonalInfoViewModel().getPersonalInfo { info = it }
        TestBackend.await { info != null }
        return info!!
    }

    /** Runs one view-model call that answers ok or a message, and returns what it answered. */
    private fun call(block: (() -> Unit, (String) -> Unit) -> Unit): String {
        var answer: String? = null
        block({ answer = "ok" }, { answer = it })
        TestBackend.await { answer != null }
        return answer ?: "no answer"
    }

    @Test
    fun job2OneClickLoginWithCarrierNumber() {
        System.setProperty("app.oneClickPhone", "13900000000")
        app.open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        assertTrue(app.texts().toString(), "139****0000" in app.texts())
        app.step("click 一键登录")
        app.settle(1500)
        assertTrue(HyUserUtil.get().isLogin())
        assertTrue(app.top().isFinishing)
        assertEquals("李老师", personalInfo().nickname)
    }

    @Test
    fun job2NoSimFallsBackToPhoneLogin() {
        app.open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        app.settle(500)
        assertEquals("ui.login.phone.PhoneLoginActivity", app.top().javaClass.name)
        assertTrue(!HyUserUtil.get().isLogin())
    }

    /** Job 3: without a fixed code in the seed, the code that the stand-in logs logs in on the four-box code page. */
    @Test
    fun job3SmsLoginWithTheLoggedCode() {
        server.stop()
        server = BackendServer.start("stubs/backend/sample-seed.json", 0).also { System.setProperty("app.baseUrl", it.baseUrl()) }
        app.open(Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity::class.java))
        app.step("type etPhone ${TestBackend.PHONE}")
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            app.step("click getCodeBtn")
            app.settle(1000)
        } finally {
            System.setOut(out)
        }
        val code = Regex("SMS code for ${TestBackend.PHONE}: (\\d+)").find(log.toString())!!.groupValues[1]
        val boxes = app.views(app.find("verifyCodeView")).filterIsInstance<EditText>()
        code.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        app.settle(1500)
        assertTrue(HyUserUtil.get().isLogin())
    }

    @Test
    fun job4WeChatLoginKnownUserAndNewUserBindsPhone() {
        val login = LoginViewModel()
        assertEquals("ok", call { ok, fail -> login.weChatLogin("demo", { fail("bind:$it") }, ok, fail) })
        assertEquals("学员小王", personalInfo().nickname)
        HyUserUtil.get().logout()
        // A code the server has not seen: the user must bind a phone, then is registered and in.
        var openid: String? = null
        assertEquals("bind", call { _, fail -> login.weChatLogin("newbie", { openid = it; fail("bind") }, { fail("in") }, fail) })
        val codes = InputCodeViewModel()
        assertEquals("ok", call { ok, fail -> codes.getCodeThird("13600000000", openid!!, { ok() }, fail) })
        assertEquals("ok", call { ok, fail -> codes.weChatRegister("13600000000", TestBackend.SMS_CODE, openid!!, ok, fail) })
        assertTrue(HyUserUtil.get().isLogin())
        assertEquals("13600000000", personalInfo().phone)
        assertEquals("已绑定", personalInfo().isWeinxin_2())
    }

    /** Job 3 on a phone that got no push client id: the code request asks an image captcha first, whose answer sends the SMS. */
    @Test
    fun job3CodeLoginThroughImageCaptcha() {
        SharePreferenceUtil.getInstance().setValue(Constants.Key.CID, "")
        app.open(Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java))
        app.step("click checkBox")
        app.step("click loginBtn")
        app.step("type etPhone 13700000000")
        app.step("click getCodeBtn")
        app.settle(1000)
        val boxes = app.views(app.dialog()!!.window!!.decorView).filterIsInstance<android.widget.EditText>()
        TestBackend.CAPTCHA.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        app.settle(1500)
        assertEquals("操作成功", app.toast())
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("重新发送") })
    }

    /** Job 4 from the phone login screen: its WeChat button asks WeChat (not on this phone, the app says so); WeChat's answer logs in. */
    @Test
    fun job4WeChatButtonThenWeChatsAnswer() {
        app.open(Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java))
        app.step("click ivWechatLogin")
        assertEquals("您未安装微信或者当前安装微信版本过低，请升至最新版", app.toast())
        app.step("wechat-auth demo 3")
        app.settle(1000)
        assertTrue(HyUserUtil.get().isLogin())
    }

    /** Job 4, a first-time WeChat user from the phone-input page: once the phone is bound the user is in and the login pages have closed. */
    @Test
    fun job4NewWeChatUserBindsPhoneAndLoginPagesClose() {
        app.open(Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java))
        val phoneLogin = app.top()
        app.step("click checkBox")
        app.step("click loginBtn")
        val inputPhone = app.top()
        app.step("wechat-auth newbie 4")
        app.settle(1000)
        app.step("type etPhone 13600000000")
        app.step("click getCodeBtn")
        app.settle(1000)
        val boxes = app.views(app.find("verifyCodeView")).filterIsInstance<EditText>()
        TestBackend.SMS_CODE.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        app.settle(1500)
        assertTrue(HyUserUtil.get().isLogin())
        assertTrue(phoneLogin.isFinishing && inputPhone.isFinishing)
    }

    @Test
    fun job5LogOut() {
        TestBackend.login()
        app.open(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        app.step("click tvExitLogin")
        app.settle(1000)
        assertTrue(!HyUserUtil.get().isLogin())
        assertTrue(app.top().isFinishing)
    }

    @Test
    fun job5ExpiredSessionLogsOutOnNextCall() {
        TestBackend.login()
        // The server ends the session (logout answered), but the app still holds the token.
        assertEquals("ok", call { ok, _ -> SettingViewModel().logout(ok) })
        assertTrue(HyUserUtil.get().isLogin())
        PersonalInfoViewModel().getPersonalInfo {}
        TestBackend.await { !HyUserUtil.get().isLogin() }
        assertTrue(!HyUserUtil.get().isLogin())
    }

    @Test
    fun job8ChangeBoundPhone() {
        TestBackend.login()
        val codes = InputCodeViewModel()
        assertEquals("ok", call { ok, fail -> codes.editGetCode("13500000000", { ok() }, fail) })
        assertTrue(call { ok, fail -> codes.editPhone("13500000000", "000000", ok, fail) } != "ok")
        assertEquals("ok", call { ok, fail -> codes.editPhone("13500000000", TestBackend.SMS_CODE, ok, fail) })
        assertEquals("13500000000", personalInfo().phone)
        // A number that belongs to another account is refused before any code is sent.
        assertEquals("该手机号已被绑定", call { ok, fail -> codes.editGetCode("13900000000", { ok() }, fail) })
    }

    @Test
    fun job9BindAndUnbindWeChat() {
        // User 3 has no WeChat bound in the seed.
        TestBackend.login("13700000000")
        assertEquals("未绑定", personalInfo().isWeinxin_2())
        val info = PersonalInfoViewModel()
        assertEquals("ok", call { ok, fail -> info.bindWX("code-3", ok, fail) })
        assertEquals("已绑定", personalInfo().isWeinxin_2())
        assertEquals("ok", call { ok, fail -> info.unBindWX(ok, fail) })
        assertEquals("未绑定", personalInfo().isWeinxin_2())
    }

    @Test
    fun job10BindIdCard() {
        TestBackend.login()
        assertEquals("身份证号格式错误", call { ok, fail -> AddIdCardViewModel().editCardnumber("12345", "王小明", ok, fail) })
        assertEquals(0, personalInfo().isCardnumber)
        assertEquals("ok", call { ok, fail -> AddIdCardViewModel().editCardnumber("110101199001011234", "王小明", ok, fail) })
        assertEquals(1, personalInfo().isCardnumber)
    }
}
