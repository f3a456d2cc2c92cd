package jobs

import android.Manifest
import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import contants.Constants
import model.PersonalInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import ui.circle.CircleActivity
import ui.main.MainActivity
import ui.personal_info.PersonalInfoViewModel

/** Job 11 and the outside services' paths that other tests do not run. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private lateinit var server: BackendServer
    private val app = AppDriver()

    @Before
    fun setUp() {
        server = TestBackend.start()
        System.setProperty("app.megviiUrl", server.rootUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.megliveData")
        System.clearProperty("app.megviiUrl")
        System.clearProperty("app.location")
        // The located address is a process-wide static that later tests would see.
        model.ModelStaticData.setAddressInfo(model.AddressInfo())
        app.close()
        server.stop()
    }

    private fun personalInfo(): PersonalInfo {
        var info: PersonalInfo? = null
        PersonalInfoViewModel().getPersonalInfo { info = it }
        TestBackend.await { info != null }
        return info!!
    }

    private fun screen() = app.top().javaClass.simpleName

    /** Lets the app run until [done] holds (10 s at most). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) app.settle(200)
    }

    /**
     * Job 11: user 1 (staff, no ID card) is sent to add one; then a failed face check keeps the
     * training locked, a passed one is verified by the backend and opens the training courses, which play.
     */
    @Test
    fun job11StaffCertificationByFaceCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestBackend.login()
        app.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        app.settle(1000)
        app.step("tab 4")
        app.settle(1000)
        app.step("click mvStaff")
        assertEquals("AddIdCardActivity", screen())
        app.step("type etName 王小明")
        app.step("type etCardNum 110101199001011237")
        app.step("click saveBtn")
        until { screen() == "MainActivity" }
        assertEquals(1, personalInfo().isCardnumber)
        // No liveness result: the check fails and the training stays locked.
        app.settle(600)
        app.step("click mvStaff")
        app.settle(1500)
        assertEquals("MainActivity", screen())
        // A liveness result: the vendor's verify (this machine) passes it, the backend records it.
        System.setProperty("app.megliveData", "meglive-data-of-user-1")
        app.settle(600)
        app.step("click mvStaff")
        until { screen() == "StaffTrainingActivity" && app.texts().contains("新员工入职培训") }
        assertTrue(app.texts().toString(), app.texts().contains("新员工入职培训"))
        app.step("click rlCourse")
        until { screen() == "PolyvPlayerActivity" }
        assertEquals("PolyvPlayerActivity", screen())
    }

    private fun location() = (app.find("tvLocation") as TextView).text.toString()

    /** Location: a located device shows its province on home; without a fix home still loads. */
    @Test
    fun homeWithAndWithoutLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        TestBackend.toMain(app)
        // No fix: the label keeps its hint, the feed loads all the same.
        assertEquals("", location())
        assertTrue(app.texts().containsAll(listOf("会计入门公开课", "免费课程")))
        app.close()
        System.setProperty("app.location", "31.230,121.473,上海市,上海市,黄浦区,310101")
        TestBackend.toMain(app)
        assertEquals("上海市", location())
        assertTrue(app.texts().containsAll(listOf("会计入门公开课", "免费课程")))
    }

    /** Ads: the feed's ad slot asks the ad SDK, which has none; the slot stays empty and the posts show. */
    @Test
    fun circleFeedWithoutAds() {
        app.open(Intent(RuntimeEnvironment.getApplication(), CircleActivity::class.java).putExtra(Constants.Key.CIRCLET_DETAIL_POSITION, 0))
        app.settle(1500)
        app.step("click 学习交流")
        app.settle(1000)
        val circle = app.top() as CircleActivity
        val pager = app.find("mViewPager") as androidx.viewpager.widget.ViewPager
        val feed = circle.fragments[pager.currentItem].adapter!!.data
        val slot = feed.single { it.type == 9 }
        assertNull(slot.feedAd)
        assertTrue(app.texts().containsAll(listOf("每天两小时，坚持三个月，分享我的备考计划。", "你更喜欢什么时候学习？")))
    }
}
