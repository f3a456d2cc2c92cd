/*
 * Exercises the employment features (home, cities, job and company lists, search history,
 * collections, applications, fairs and interviews), mostly by calling the screens' view models
 * directly against a BackendServer started fresh for each test. `call` turns a callback-style
 * request into a blocking result by waiting in TestBackend.await until a callback stores a value.
 * Screen tests open activities by class name through their own AppDriver, read texts, toasts and
 * dialogs, and close the driver themselves. Tests that need other data stop the default server and
 * start one whose seed is edited in a lambda, and calls that need a user run after
 * TestBackend.login.
 */
package jobs

import backend.BackendServer
import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver
import ui.company_detail.CompanyDetailActivity
import ui.company_detail.CompanyDetailViewModel
import ui.company_list.CompanyListViewModel
import ui.delivery_records.RecordsViewModel
import ui.employment.EmploymentViewModel
import ui.employment_search.EmploymentSearchViewModel
import ui.interview_detail.InterviewDetailViewModel
import ui.interview_list.InterviewItemViewModel
import ui.meet_detail.MeetDetailViewModel
import ui.meet_detail.meet_post.MeetPostViewModel
import ui.meet_list.MeetListViewModel
import ui.post_detail.PostDetailViewModel
import ui.post_list.PostListViewModel
import ui.resume_city_list.ResumeCityListViewModel

/**
 * Jobs 49-58 (employment) through the screens' own view models and http code against the backend
 * stand-in with the sample seed; the signed-in user is the seed's user 1 (one resume, one
 * application, two interview invitations).
 */
@RunWith(RobolectricTestRunner::class)
class EmploymentTest {
    /**
     * Reassigned by tests that reseed, so tearDown always stops the current server.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    /**
     * Only the server is stopped here; each test that creates an AppDriver closes it itself.
     */
    @After
    fun tearDown() = server.stop()

    /** Runs one call whose callbacks set the result, and waits for it. */
    private fun <T> call(block: ((T) -> Unit) -> Unit): T {
        // Starts as the Unset marker instead of null, because some callbacks deliver null as a
        // real answer; the wait must end only when a callback actually ran.
        var result: Any? = Unset
        block { result = it }
        TestBackend.await { result !== Unset }
        // If the wait gives up while the marker is still set, this fails with "no answer" instead
        // of handing the marker back as a T.
        assertTrue("no answer", result !== Unset)
        // Unchecked: the caller's T must match what the callback delivers, or the mismatch only
        // shows when the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Compared by identity with `!==`, so no value a callback delivers can be mistaken for it.
     */
    private object Unset

    private fun jobs(list: PostListViewModel): List<String?> {
        // Success and failure both end the wait and the third callback is ignored; the names are
        // then read from the list the view model stored.
        call<Any> { done -> list.getPostListInfo({ done(it) }, { done(it) }, {}) }
        return list.contentLivaData.value!!.map { it.jobTitle }
    }

    @Test
    fun job49_employmentHome() {
        val home = EmploymentViewModel()
        // The index for the first argument comes back with city 北京, and its job, internship,
        // company and fair lists come from the seed.
        val index = call<model.EmploymentIndexResp?> { done -> home.getIndexInfo("110000", "", "", done, {}) }!!
        assertEquals("北京", index.city?.name)
        assertEquals(listOf("会计", "出纳"), index.fulltime!!.map { it.jobTitle })
        assertEquals(listOf("财务实习生"), index.internship!!.map { it.jobTitle })
        assertTrue(index.corpList!!.map { it.corpName }.contains("星辰科技"))
        assertTrue(index.meetList!!.map { it.meetTitle }.contains("2024春季校园招聘会"))
        val banners = call<List<model.BannerBean>?> { done -> home.getBannerInfo(done) }!!
        assertTrue(banners.map { it.subject }.contains("热门岗位"))
    }

    @Test
    fun job50_pickCityAndListFollows() {
        val cities = ResumeCityListViewModel()
        val rows = call<ArrayList<model.SelectResumeCityItem>> { done -> cities.getCityInfo(done) }
        // No wait follows, so the search filters the rows already fetched and stores the matches
        // at once; "shanghai" is expected to match only 上海.
        cities.search("shanghai", rows)
        val found = cities.dataLiveData.value!!
        assertEquals(listOf("上海"), found.map { it.city?.name })
        val list = PostListViewModel()
        // The city id is held as text and converted to Int; the next `jobs` call fetches the list
        // for that city.
        list.refreshCityId(found[0].city!!.cityId!!.toInt())
        assertEquals(listOf("人事专员"), jobs(list))
    }

    @Test
    fun job51_filterJobList() {
        val list = PostListViewModel()
        // Unfiltered, the seed's five jobs all come back.
        assertEquals(5, jobs(list).size)
        list.refreshScreenData(4, 0, 0)
        assertEquals(listOf("人事专员", "财务实习生"), jobs(list))
        // The category filter adds to the screen filter set just before it, narrowing two jobs
        // down to one.
        list.refreshJobCateId(121)
        assertEquals(listOf("人事专员"), jobs(list))
    }

    @Test
    fun job52_searchJobsWithHistory() {
        EmploymentSearchViewModel().setHistoryRecord("出纳")
        // A second, new view model reads the same history, so the record outlives the instance
        // that wrote it.
        assertEquals(listOf("出纳"), EmploymentSearchViewModel().getHistoryRecord())
        val search = ui.employment_search.job.JobViewModel()
        search.keyWordsLiveData.setValue { "出纳" }
        // This search view model takes only success and failure callbacks; both end the wait.
        call<Any> { done -> search.getPostListInfo({ done(it) }, { done(it) }) }
        assertEquals(listOf("出纳"), search.contentLivaData.value!!.map { it.jobTitle })
    }

    /** The texts of page [index] of the screen's pager (a fragment's list). */
    private fun pageTexts(app: AppDriver, index: Int): List<String> {
        // Takes the first ViewPager in the top screen; requireView throws if the fragment has no
        // view yet, so call this only after the page has been settled.
        val pager = app.views(app.top().window.decorView).filterIsInstance<ViewPager>().first()
        return app.texts((pager.adapter as FragmentPagerAdapter).getItem(index).requireView())
    }

    @Test
    fun searchScreenOpensWithoutHistoryAndSendsTheKeywordToBothResultPages() {
        // Clears the stored history first, since the preference singleton keeps values from
        // earlier tests.
        util.SharePreferenceUtil.getInstance().setValue(contants.Constants.Key.EMPLOYMENTT_HISTORY_SEARCH_RECORD, "")
        val app = AppDriver()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.employment_search.EmploymentSearchActivity")
            .putExtra(contants.Constants.Key.CITY_NAME, ""))
        app.settle(1000)
        app.step("type edSearch 星辰")
        // The keyboard's Enter sends the search (the start command has no key step).
        val field = app.find("edSearch")
        // A key-down and key-up pair of Enter on the field starts the search.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        app.settle(1500)
        // Page 0 holds the job results: 星辰 matches that company's jobs 会计 and 出纳 but not 人事专员,
        // while page 1 lists only the matching company.
        val jobs = pageTexts(app, 0)
        assertTrue(jobs.toString(), jobs.containsAll(listOf("会计", "出纳")) && !jobs.contains("人事专员"))
        val companies = pageTexts(app, 1)
        assertTrue(companies.toString(), companies.contains("星辰科技") && !companies.contains("远航物流"))
        app.close()
    }

    @Test
    fun searchHistoryKeepsFifteenWithoutRepeats() {
        val search = EmploymentSearchViewModel()
        (1..15).forEach { search.setHistoryRecord("词$it") }
        // Repeating 词3 neither adds it again nor moves it, and an empty word is ignored, so the
        // list is unchanged.
        search.setHistoryRecord("词3")
        search.setHistoryRecord("")
        assertEquals((1..15).map { "词$it" }, EmploymentSearchViewModel().getHistoryRecord())
        // A sixteenth word drops the oldest, 词1, so the history stays at 15: 词2 to 词16.
        search.setHistoryRecord("词16")
        assertEquals((2..16).map { "词$it" }, EmploymentSearchViewModel().getHistoryRecord())
    }

    @Test
    fun employmentHomeWithServerDownStopsRefreshingAndShowsNothing() {
        // With the server stopped before the request, the failure path still delivers a non-null
        // index, with its lists and city left null, and the refresh-ending callback runs.
        server.stop()
        val home = EmploymentViewModel()
        var refreshed = false
        val index = call<model.EmploymentIndexResp?> { done -> home.getIndexInfo("110000", "", "", done, { refreshed = true }) }!!
        assertTrue(refreshed)
        assertEquals(null, index.fulltime)
        assertEquals(null, index.city)
    }

    @Test
    fun job53_collectAndApply() {
        TestBackend.login()
        val detail = PostDetailViewModel()
        // Success answers 1 and failure passes its own value, so either way the wait ends;
        // isCollect then reads 1, and 0 after the cancel.
        call<Any> { done -> detail.jobCollect(2, { done(1) }, { done(it) }) }
        assertEquals(1, call<model.JobDetail?> { done -> detail.getJobInfo(2, done, {}) }!!.isCollect)
        call<Any> { done -> detail.cancelJobCollect(2, { done(1) }, { done(it) }) }
        assertEquals(0, call<model.JobDetail?> { done -> detail.getJobInfo(2, done, {}) }!!.isCollect)
        // Only the second argument of the three-argument callback, the list, is kept.
        val resumes = call<ArrayList<model.ResumeListInfo>?> { done -> detail.getResumeList { _, list, _ -> done(list) } }!!
        // single() throws unless the user has exactly one résumé, as the seed's user 1 does.
        val resumeId = resumes.single().resumeId!!
        // The failure callback is `done` itself, so a refusal's message becomes the result instead
        // of "ok".
        assertEquals("ok", call<String> { done -> detail.deliver(resumeId, 1, { done("ok") }, done) })
        assertEquals(1, call<model.JobDetail?> { done -> detail.getJobInfo(1, done, {}) }!!.isDeliver)
        // Applying twice for one job is refused with the server's message.
        assertEquals("您已投递过该岗位", call<String> { done -> detail.deliver(resumeId, 1, { done("ok") }, done) })
    }

    @Test
    fun applyWithoutResumeIsRefusedOnTheJobScreen() {
        // Logs in with another number, which the test expects to have no résumé; 投递 then only
        // shows the toast.
        TestBackend.login("13700000000")
        val app = AppDriver()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.post_detail.PostDetailActivity")
            .putExtra(contants.Constants.Key.JOB_ID, 1))
        app.settle(1500)
        assertTrue(app.texts().toString(), app.texts().contains("会计"))
        app.step("click tvDeliver")
        assertEquals("您暂无可用简历", app.toast())
        app.close()
    }

    /** Logged out, 投递 asks for a login; back on the job after a one-click login, 投递 offers the user's résumé. */
    @Test
    fun applyAfterLoggingInFromTheJobScreenOffersTheResume() {
        // Set only for the one-click login below and cleared right after it, so later tests do not
        // see it.
        System.setProperty("app.oneClickPhone", TestBackend.PHONE)
        val app = AppDriver()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.post_detail.PostDetailActivity")
            .putExtra(contants.Constants.Key.JOB_ID, 1))
        app.settle(1500)
        app.step("click tvDeliver")
        app.step("click 一键登录")
        app.settle(1500)
        System.clearProperty("app.oneClickPhone")
        // After the login the job screen is on top again, not a login screen.
        assertEquals("ui.post_detail.PostDetailActivity", app.top().javaClass.name)
        app.step("click tvDeliver")
        // The dialog must be the résumé picker; the last toast goes in the failure message to show
        // what happened instead.
        assertTrue("${app.toast()}", app.dialog() is dialog.ResumeSelectDialog)
        app.step("click tvdDetermine")
        app.settle(1000)
        assertTrue(app.texts().toString(), app.texts().contains("已投递"))
        app.close()
    }

    @Test
    fun job54_companiesFilterProfileCollect() {
        val list = CompanyListViewModel()
        // Reruns the request with whatever filters are currently set and returns the company
        // names.
        fun names(): List<String?> {
            call<Any> { done -> list.getCompanyListInfo({ done(it) }, { done(it) }, {}) }
            return list.dataLiveData.value!!.map { it.corpName }
        }
        assertEquals(3, names().size)
        list.refreshIndustryCateId(2)
        assertEquals(listOf("远航物流"), names())
        // Resets the industry filter first, so the screen filter below is not combined with it.
        list.refreshIndustryCateId(0)
        list.refreshScreenData(2, 1)
        assertEquals(listOf("青禾教育"), names())
        // Only collecting needs a user; the company lists above ran logged out.
        TestBackend.login()
        val company = CompanyDetailViewModel()
        call<Any> { done -> company.companyCollect(1, { done(1) }, { done(it) }) }
        val info = call<model.CompanyDetail> { done -> company.getCorpInfo(1, done, {}) }
        assertEquals("星辰科技", info.corpName)
        assertEquals(1, info.isCollect)
        call<Any> { done -> company.getPostListInfo(1, { done(it) }, { done(it) }) }
        assertEquals(listOf("会计", "出纳", "财务实习生"), company.contentLivaData.value!!.map { it.jobTitle })
    }

    /** The server's route to the company list (a banner of the employment home) names no city: it lists every company. */
    @Test
    fun companyListByRouteWithoutCity() {
        val app = AppDriver()
        TestBackend.toMain(app)
        // The route is opened from the main screen with no city, and the list shows every seeded
        // company.
        util.ActionUtil.dealJumpUrl(app.top(), "jobCorpList", 1)
        app.settle(1500)
        assertEquals("ui.company_list.CompanyListActivity", app.top().javaClass.name)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("星辰科技", "远航物流")))
        app.close()
    }

    /** The employment home's rows: a company opens its profile with its three jobs loaded once, a fair opens that fair. */
    @Test
    fun employmentHomeRowsOpenTheirCompanyAndFair() {
        val app = AppDriver()
        TestBackend.toMain(app)
        // Tab 3 of the main screen holds the employment home.
        app.step("tab 3")
        app.settle(1500)
        app.step("click rlCompanyContent")
        app.settle(1500)
        assertEquals("ui.company_detail.CompanyDetailActivity", app.top().javaClass.name)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("星辰科技", "会计", "出纳", "财务实习生")))
        // A short page ends the list: no further page is asked for.
        assertEquals(1, (app.top() as CompanyDetailActivity).getMViewModel().pageLiveData.value)
        app.step("back")
        app.step("click rlMeetContent")
        app.settle(1000)
        assertEquals("ui.meet_detail.MeetDetailActivity", app.top().javaClass.name)
        assertTrue(app.texts().toString(), app.texts().contains("2024春季校园招聘会"))
        app.close()
    }

    @Test
    fun job55_jobFairs() {
        val meets = MeetListViewModel()
        call<Any> { done -> meets.getMeetList({ done(it) }, { done(it) }, {}) }
        assertEquals(listOf("2024春季校园招聘会", "线上双选会"), meets.dataLiveData.value!!.map { it.meetTitle })
        val meet = call<model.MeetDetail?> { done -> MeetDetailViewModel().getMeetDetail(2, done, {}) }!!
        assertEquals("足不出户找工作。", meet.meetDesc)
        val posts = MeetPostViewModel()
        call<Any> { done -> posts.getPostListInfo(2, { done(it) }, { done(it) }) }
        assertEquals(listOf("人事专员", "课程助教（实习）"), posts.contentLivaData.value!!.map { it.jobTitle })
    }

    @Test
    fun job56_collectedJobsAndCompanies() {
        TestBackend.login()
        call<Any> { done -> PostDetailViewModel().jobCollect(1, { done(1) }, { done(it) }) }
        call<Any> { done -> CompanyDetailViewModel().companyCollect(2, { done(1) }, { done(it) }) }
        val jobs = ui.employment_collect.job.JobViewModel()
        call<Any> { done -> jobs.getJobList({ done(it) }, { done(it) }, {}) }
        assertEquals(listOf("会计"), jobs.dataLiveData.value!!.map { it.jobInfo?.jobTitle })
        val companies = ui.employment_collect.company.CompanyViewModel()
        call<Any> { done -> companies.getCompanyList({ done(it) }, { done(it) }, {}) }
        assertEquals(listOf("远航物流"), companies.dataLiveData.value!!.map { it.companyInfo?.corpName })
        call<Any> { done -> jobs.deleteJob(1, { done(1) }, { done(it) }) }
        call<Any> { done -> companies.deleteCompany(2, { done(1) }, { done(it) }) }
        jobs.refresh()
        call<Any> { done -> jobs.getJobList({ done(it) }, { done(it) }, {}) }
        assertTrue(jobs.dataLiveData.value!!.isEmpty())
        companies.refresh()
        call<Any> { done -> companies.getCompanyList({ done(it) }, { done(it) }, {}) }
        assertTrue(companies.dataLiveData.value!!.isEmpty())
    }

    @Test
    fun collectionTabsShowTheirOwnLists() {
        // Job 1 and company 2 have expired.
        server.stop()
        // Flags the first job and the second company of the seed as invalid.
        server = TestBackend.start { seed -> listOf("jobs" to 0, "companies" to 1).forEach { (k, i) -> seed.getAsJsonArray(k)[i].asJsonObject.addProperty("isInvalid", 1) } }
        TestBackend.login()
        call<Any> { done -> PostDetailViewModel().jobCollect(1, { done(1) }, { done(it) }) }
        call<Any> { done -> CompanyDetailViewModel().companyCollect(2, { done(1) }, { done(it) }) }
        val app = AppDriver()
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), "ui.employment_collect.EmploymentCollectActivity"))
        app.settle(1500)
        // The pager is found once; each check reads the page that is currently in front.
        val pager = app.views(app.top().window.decorView).filterIsInstance<ViewPager>().first()
        // Each page loads its list when it comes to the front.
        app.step("click flCompany")
        app.settle(1000)
        assertTrue(pageTexts(app, pager.currentItem).toString(), pageTexts(app, pager.currentItem).contains("远航物流"))
        app.step("click flJob")
        app.settle(1000)
        assertTrue(pageTexts(app, pager.currentItem).toString(), pageTexts(app, pager.currentItem).containsAll(listOf("已失效岗位", "会计")))
        // An expired row asks before 删除; once it is deleted its dialog is gone, and so is the title above the expired
        // rows, without a crash: the delete's answer runs in a coroutine, which hands an exception to the thread's handler
        // (on a phone the app's crash handler ends the app).
        val crashes = mutableListOf<Throwable>()
        // Errors thrown on this thread during the deletes are collected instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        app.step("click 会计")
        app.step("click 删除")
        app.settle(1000)
        assertEquals(null, app.dialog())
        app.step("click flCompany")
        app.step("click 远航物流")
        app.step("click 删除")
        app.settle(1000)
        assertEquals(null, app.dialog())
        // The handler is removed before the assertion, so a failure does not leave it installed
        // for later tests.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        // With its only expired row deleted, the company page no longer shows the title above the
        // expired rows.
        assertTrue(pageTexts(app, pager.currentItem).toString(), !pageTexts(app, pager.currentItem).contains("已失效企业"))
        app.close()
    }

    @Test
    fun job57_myApplications() {
        TestBackend.login()
        val records = RecordsViewModel()
        call<Any> { done -> records.getListInfo(1, { done(it) }, { done(it) }, {}) }
        assertEquals(listOf("人事专员"), records.dataLiveData.value!!.map { it.jobTitle })
        // The application's second status field shows 待查阅.
        assertEquals("待查阅", records.dataLiveData.value!![0].status_2)
    }

    @Test
    fun job58_interviews() {
        TestBackend.login()
        val list = InterviewItemViewModel()
        call<Any> { done -> list.getListInfo(1, { done(it) }, { done(it) }, {}) }
        assertEquals(listOf("会计"), list.dataLiveData.value!!.map { it.jobTitle })
        // The invitation with id 1 names its contact and company.
        val detail = call<model.InterviewDetail?> { done -> InterviewDetailViewModel().getInterviewDetail(1, done, {}) }!!
        assertEquals("王经理", detail.contactName)
        assertEquals("星辰科技", detail.corpName)
    }

    /** Job 56: 16 collected jobs and companies, one of each expired: the first page of 15 (and its title row above the expired one) is not the whole list. */
    @Test
    fun collectedListsWithAnExpiredOneAskForTheLastPage() {
        server.stop()
        // In each of the two tables, 16 copies of the first row get ids 501 to 516, and only the
        // eighth copy, 508, is marked invalid.
        server = TestBackend.start { seed ->
            listOf("jobs" to "jobId", "companies" to "corpId").forEach { (rows, id) ->
                val list = seed.getAsJsonArray(rows)
                val first = list[0].asJsonObject
                for (i in 1..16) list.add(first.deepCopy().apply { addProperty(id, 500 + i); addProperty("isInvalid", if (i == 8) 1 else 0) })
            }
        }
        TestBackend.login()
        // Each collect waits for its answer before the next starts, so all 32 finish in order.
        for (i in 1..16) {
            call<Any> { done -> PostDetailViewModel().jobCollect(500 + i, { done(1) }, { done(it) }) }
            call<Any> { done -> CompanyDetailViewModel().companyCollect(500 + i, { done(1) }, { done(it) }) }
        }
        val jobs = ui.employment_collect.job.JobViewModel()
        // The first page's success callback delivers false for both lists, which tells that more
        // pages remain.
        assertEquals(false, call<Any> { done -> jobs.getJobList({ done(it) }, { done(it) }, {}) })
        val companies = ui.employment_collect.company.CompanyViewModel()
        assertEquals(false, call<Any> { done -> companies.getCompanyList({ done(it) }, { done(it) }, {}) })
    }

    /** Job 56: with the server gone, the collected companies' list reports the failure and ends its refresh. */
    @Test
    fun collectedCompaniesReportAFailedRequest() {
        TestBackend.login()
        val companies = ui.employment_collect.company.CompanyViewModel()
        // The server stops after the view model exists but before its request, so the failure
        // callback runs first and the refresh-ending one second.
        server.stop()
        val failed = mutableListOf<String>()
        companies.getCompanyList({}, { failed.add("fail") }, { failed.add("done") })
        TestBackend.await { failed.size == 2 }
        assertEquals(listOf("fail", "done"), failed)
    }
}
