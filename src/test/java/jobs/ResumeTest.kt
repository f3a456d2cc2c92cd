/*
 * Tests the resume features by calling the screens' view models straight against a backend started
 * for each test, and drives the screens with AppDriver where wheels, pickers and lists matter.
 * Every change is checked by reading the resume back through detail, which wraps
 * ResumeDetailViewModel.getResumeDetail in call. call turns any request with a single result
 * callback into a blocking return value. create chains an SMS code request and addResume,
 * returning the new id or the server's refusal message. onDetailScreen opens resume 1's detail
 * screen with its own driver, runs steps with pauses and closes that driver after collecting the
 * visible texts.
 */
package jobs

import backend.BackendServer
import model.CertificateDetail
import model.EducateDetail
import model.ProjectDetail
import model.ResumeDetail
import model.WorkDetail
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import ui.basic_info.BasicInfoViewModel
import ui.certificate.CertificateViewModel
import ui.create_resume.CreateResumeViewModel
import ui.edit_phone.EditPhoneViewModel
import ui.educate_experience.EducateExperienceViewModel
import ui.job_expect.JobExpectViewModel
import ui.personal_profile.PersonalProfileViewModel
import ui.project_experience.ProjectExperienceViewModel
import ui.resume_detail.ResumeDetailViewModel
import ui.resume_list.ResumeListViewModel
import ui.work_experience.WorkExperienceViewModel

/**
 * Jobs 59-67 (resumes) through the screens' own view models and http code against the backend
 * stand-in with the sample seed; each change is read back through the resume detail screen's
 * view model. User 1 of the seed owns resume 1.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Runs one call whose callbacks set the result, and waits for it. */
    private fun <T> call(block: ((T) -> Unit) -> Unit): T {
        // The result starts at the Unset marker and not at null, since a callback may legitimately
        // pass null; only an identity check against Unset can tell that no answer has come yet.
        var result: Any? = Unset
        // The block receives a setter, and callers wire both success and failure to it with
        // different values, so the returned value shows which path ran.
        block { result = it }
        TestBackend.await { result !== Unset }
        // If await gives up, this fails with "no answer". The erased cast below would otherwise
        // let the Unset marker through as T and break later at the caller.
        assertTrue("no answer", result !== Unset)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private object Unset

    /**
     * resumeId defaults to 1, the resume the seed gives user 1.
     */
    private fun detail(resumeId: Int = 1) = call<ResumeDetail> { done -> ResumeDetailViewModel().getResumeDetail(resumeId, done) }

    /** Creates a resume the way the create screen submits it, after an SMS code to its phone. */
    private fun create(resume: ResumeDetail): Any {
        val create = CreateResumeViewModel()
        // The code must be sent first: success maps to "sent", and failure passes the server's
        // message to assertEquals. A null phone is sent as an empty string.
        assertEquals("sent", call<String> { done -> create.getCode(resume.phone ?: "", { done("sent") }, done) })
        // Success yields addResume's value, which callers use as the Int id, and failure yields
        // the server's String message; the return type is Any so callers can cast it or compare
        // it.
        return call { done -> create.addResume(resume, { done(it) }, { done(it) }) }
    }

    /** Runs the steps from resume 1's detail screen, as the resume list opens it; the texts shown at the end. */
    private fun onDetailScreen(vararg steps: String): List<String> {
        val app = AppDriver()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.resume_detail.ResumeDetailActivity")
            .putExtra(contants.Constants.Key.RESUME_ID, 1))
        app.settle(1000)
        // Each step gets 600 ms so that dialogs, pickers and saves finish before the next step
        // acts.
        steps.forEach { app.step(it); app.settle(600) }
        app.settle(1000)
        // The texts are read before close, and also returns them after the driver is closed.
        return app.texts().also { app.close() }
    }

    /** 至今 picked on the end-date wheel of a detail row's screen and saved. */
    private fun endsNow(row: String, dateRow: String) =
        onDetailScreen("click $row", "click $dateRow", "wheel year_wheel 至今", "click tvdDetermine", "click tvSave")

    /**
     * Only the fields the create request needs are set. The phone matches the login used by the
     * tests that create resumes, and code is TestBackend.SMS_CODE, the code these tests send with
     * every verification.
     */
    private fun newResume(name: String) = ResumeDetail(realname = name, gender = 2, phone = "13700000000",
        code = TestBackend.SMS_CODE, birthday = "2000-01-01", maxEdu = 4, applyStatus = 1, salaryMin = 5,
        salaryMax = 7, workCityId = 2, jobCateIdThree = 121)

    @Test
    fun job59_createResume() {
        // Logs in with the same number that newResume carries as its phone.
        TestBackend.login("13700000000")
        // getApplyStatus passes names plus a second value, and only the names are kept.
        val statuses = call<ArrayList<String>> { done -> CreateResumeViewModel().getApplyStatus { names, _ -> done(names) } }
        assertEquals("离职-随时到岗", statuses[0])
        // A resume without the name is refused with the server's message.
        assertEquals("姓名不能为空", create(newResume("").apply { realname = null }))
        // The cast throws ClassCastException if the server refused this resume and answered with a
        // message.
        val id = create(newResume("李新")) as Int
        val resume = detail(id)
        assertEquals("李新", resume.realname)
        assertEquals("13700000000", resume.phone)
        // The user's first resume is expected to be the default.
        assertEquals(1, resume.isDefault)
    }

    @Test
    fun createScreenTakesThePickedCategoryAndNamesTheFirstMissingField() {
        TestBackend.login("13700000000")
        // The preference singleton outlives a test: no head image stored by another test's avatar change.
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.USER_HEAD_IMAGE, "")
        val app = AppDriver()
        // The form is saved with only the category filled, and the head image was cleared above,
        // so the toast names the avatar as the first missing field.
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.create_resume.CreateResumeActivity"))
        // The category picker's result comes back into the form.
        app.step("click bvPost")
        // Gives the category picker time to load its options before one is clicked.
        app.step("wait 1000")
        app.step("click 会计/出纳")
        assertTrue(app.texts().contains("会计/出纳"))
        app.step("click tvSave")
        assertEquals("请上传头像", app.toast())
        app.close()
    }

    @Test
    fun job60_manageResumes() {
        TestBackend.login()
        val list = ResumeListViewModel()
        // The callback's value is ignored: done(1) only marks the load as finished, and the rows
        // are then read from the LiveData.
        call<Any> { done -> list.getResumeList { done(1) } }
        assertEquals(listOf(1), list.dataLiveData.value!!.map { it.resumeId })
        // The seed allows three resumes per user, which the list screen test below relies on.
        assertEquals(3, list.maxNumLiveData.value)
        val id = create(newResume("王小明二")) as Int
        val vm = ResumeDetailViewModel()
        call<Any> { done -> vm.defaultResume(id, { done(1) }, { done(it) }) }
        assertEquals(1, detail(id).isDefault)
        assertEquals(0, detail(1).isDefault)
        // The 0 passed to openResume makes the new resume private, as the isPublic read-back
        // shows.
        call<Any> { done -> vm.openResume(id, 0, { done(1) }, { done(it) }) }
        assertEquals(0, detail(id).isPublic)
        // Only a resume that failed the audit may be resubmitted.
        assertEquals("简历无需重新提交", call<Any> { done -> vm.resumeReSubmit(id, { done(1) }, done) })
        call<Any> { done -> vm.deleteResume(id, { done(1) }, { done(it) }) }
        // A fresh view model loads the list from scratch, so leftover rows from the first one
        // cannot hide a failed delete.
        val again = ResumeListViewModel()
        call<Any> { done -> again.getResumeList { done(1) } }
        assertEquals(listOf(1), again.dataLiveData.value!!.map { it.resumeId })
        // Resume 1 lost its default to the new resume and gets it back once the default resume is
        // deleted.
        assertEquals(1, detail(1).isDefault)
    }

    @Test
    fun resumeListReloadsWithoutRepeatingRowsOnReturn() {
        TestBackend.login()
        val app = AppDriver()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.resume_list.ResumeListActivity"))
        app.settle(1000)
        // The seed allows three resumes and the user has one: the list reloads on each return.
        repeat(3) {
            app.step("click llAddResume")
            // The create screen opens on every click, because the user stays under the limit of
            // three.
            assertEquals("ui.create_resume.CreateResumeActivity", app.top().javaClass.name)
            app.step("back")
            app.settle(800)
        }
        // Exactly one row for resume 1 means each reload on return replaced the list instead of
        // appending to it.
        assertEquals(1, app.texts().count { it == "[北京]会计/出纳" })
        app.close()
    }

    @Test
    fun job61_editBasicInfoAndPhone() {
        TestBackend.login()
        // Copying the current detail keeps every other field as stored, so only the name and email
        // change.
        val base = detail().copy(realname = "王晓明", email = "xiaoming@example.com")
        call<Any> { done -> BasicInfoViewModel().editResumeBaseInfo(base, { done(1) }, { done(it) }) }
        assertEquals("王晓明", detail().realname)
        assertEquals("xiaoming@example.com", detail().email)
        val phone = EditPhoneViewModel()
        assertEquals(1, call<Any> { done -> phone.getCode("13911112222", { done(1) }, done) })
        // The code 000000 is wrong, and any failure is mapped to "wrong"; the phone must stay
        // unchanged for the next call.
        assertEquals("wrong", call<Any> { done -> phone.resumeEditPhone(1, "13911112222", "000000", { done(1) }, { done("wrong") }) })
        // The same request with the accepted code succeeds, and the read-back shows the new
        // number.
        assertEquals(1, call<Any> { done -> phone.resumeEditPhone(1, "13911112222", TestBackend.SMS_CODE, { done(1) }, done) })
        assertEquals("13911112222", detail().phone)
        // The day wheel takes the days of the month picked after the year.
        onDetailScreen("click tvPhone", "click bvBirthday", "wheel year_wheel 2014", "wheel month_wheel 10", "wheel day_wheel 31",
            "click tvdDetermine", "click tvSave")
        assertEquals("2014-10-31", detail().birthday)
        // The year-month wheel of the work start offers the years up to this one.
        onDetailScreen("click tvPhone", "click bvWorkDate", "wheel year_wheel 2023", "wheel month_wheel 03",
            "click tvdDetermine", "click tvSave")
        // The work start is stored as year and month only.
        assertEquals("2023-03", detail().workDate)
    }

    @Test
    fun job62_editExpectation() {
        TestBackend.login()
        val vm = JobExpectViewModel()
        val names = call<List<String>> { done -> vm.getApplyStatus { n, _ -> done(n) } }
        // The job-expectation screen offers three apply statuses.
        assertEquals(3, names.size)
        // The salary picker's 6K-7K goes out in thousands and comes back as the resume's 6-7K.
        val expect = ResumeDetail(resumeId = 1, applyStatus = 3, salaryMin = 6, salaryMax = 7, workCityId = 2, jobCateIdThree = 111)
        call<Any> { done -> vm.editResumeExpect(expect, { done(1) }, { done(it) }) }
        val resume = detail()
        assertEquals(3, resume.applyStatus)
        assertEquals("6-7K", resume.salary)
        // The city ID sent in the request is kept as sent.
        assertEquals(2, resume.workCityId)
    }

    @Test
    fun job63_workExperience() {
        TestBackend.login()
        val vm = WorkExperienceViewModel()
        call<Any> { done -> vm.addWorkExperience(WorkDetail(resumeId = 1, corpName = "星辰科技", industryCateId = 1, startDate = "2024-01", endDate = "2024-06", jobCateId = 111, department = "财务部"), { done(1) }, { done(it) }) }
        // single() fails if the add created no row, or more than one, with that company name.
        val added = detail().workList!!.single { it.corpName == "星辰科技" }
        // copy keeps workId, so this edits the added row instead of adding another.
        call<Any> { done -> vm.editWorkExperience(added.copy(department = "审计部"), { done(1) }, { done(it) }) }
        assertEquals("审计部", detail().workList!!.single { it.workId == added.workId }.department)
        call<Any> { done -> vm.deleteWorkExperience(added.workId!!, { done(1) }, { done(it) }) }
        // Only the seed's own entry is left after the delete.
        assertEquals(listOf("远航物流"), detail().workList!!.map { it.corpName })
        // The row's text joins the job category, the start date and 至今, which shows the end date
        // was saved as open.
        assertTrue(endsNow("远航物流", "bvLeaveTime").contains("会计/出纳/2020-07-至今"))
        // The date wheels offer the years after 2020 too, an older year with all the days of its months.
        assertTrue(onDetailScreen("click 远航物流", "click bvEntryTime", "wheel year_wheel 2024", "wheel day_wheel 31", "wheel month_wheel 03",
            "click tvdDetermine", "click tvSave").contains("会计/出纳/2024-03-31-至今"))
    }

    @Test
    fun job64_education() {
        TestBackend.login()
        val vm = EducateExperienceViewModel()
        val degrees = call<ArrayList<String>> { done -> vm.getEducationList { n, _ -> done(n) } }
        // The degree names come back in this order.
        assertEquals(listOf("高中", "大专", "本科", "硕士"), degrees)
        call<Any> { done -> vm.addEduExperience(EducateDetail(resumeId = 1, school = "示范大学", degree = 4, startDate = "2020-09", endDate = "2022-06", specialty = "财务管理"), { done(1) }, { done(it) }) }
        val added = detail().eduList!!.single { it.school == "示范大学" }
        call<Any> { done -> vm.editEduExperience(added.copy(specialty = "审计学"), { done(1) }, { done(it) }) }
        // Education rows are keyed by reduId, which copy carries over.
        assertEquals("审计学", detail().eduList!!.single { it.reduId == added.reduId }.specialty)
        call<Any> { done -> vm.deleteEduExperience(added.reduId!!, { done(1) }, { done(it) }) }
        assertEquals(listOf("北方理工学院"), detail().eduList!!.map { it.school })
        // The saved row joins degree, specialty and start, ending in 至今.
        assertTrue(endsNow("北方理工学院", "bvLeaveTime").contains("大专/会计/2017-09-至今"))
    }

    @Test
    fun job65_projectExperience() {
        TestBackend.login()
        val vm = ProjectExperienceViewModel()
        call<Any> { done -> vm.addProjectExperience(ProjectDetail(resumeId = 1, projectName = "预算系统", startDate = "2023-01", endDate = "2023-05", role = "组长"), { done(1) }, { done(it) }) }
        val added = detail().projectList!!.single { it.projectName == "预算系统" }
        call<Any> { done -> vm.editProjectExperience(added.copy(role = "顾问"), { done(1) }, { done(it) }) }
        // The edit is matched by projectId, so a duplicate row would not pass.
        assertEquals("顾问", detail().projectList!!.single { it.projectId == added.projectId }.role)
        call<Any> { done -> vm.deleteProjectExperience(added.projectId!!, { done(1) }, { done(it) }) }
        assertEquals(listOf("财务系统上线"), detail().projectList!!.map { it.projectName })
        // For projects the end date is picked on bvEndTime, and the row text ends in 至今.
        assertTrue(endsNow("财务系统上线", "bvEndTime").contains("实施会计/2022-01-至今"))
    }

    @Test
    fun job66_certificates() {
        TestBackend.login()
        val vm = CertificateViewModel()
        call<Any> { done -> vm.addCertificate(CertificateDetail(resumeId = 1, name = "中级会计职称", startDate = "2024-05"), { done(1) }, { done(it) }) }
        val added = detail().certificateList!!.single { it.name == "中级会计职称" }
        call<Any> { done -> vm.editCertificate(added.copy(startDate = "2024-09"), { done(1) }, { done(it) }) }
        // Certificates carry a single date, and the edit replaces it.
        assertEquals("2024-09", detail().certificateList!!.single { it.certificateId == added.certificateId }.startDate)
        call<Any> { done -> vm.deleteCertificate(added.certificateId!!, { done(1) }, { done(it) }) }
        assertEquals(listOf("初级会计职称"), detail().certificateList!!.map { it.name })
    }

    @Test
    fun job67_selfIntroduction() {
        TestBackend.login()
        call<Any> { done -> PersonalProfileViewModel().editResumeDesc(1, "细心负责，熟悉财务软件。", { done(1) }, { done(it) }) }
        // The description is stored as sent, full-width punctuation included.
        assertEquals("细心负责，熟悉财务软件。", detail().descriptions)
    }
}
