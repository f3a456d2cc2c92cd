package unnamed

import api.ApiService

import base.BaseViewModel

/**
 * Binds ApiService and its base URL for every subclass. The system property `app.baseUrl`
 * points the app at another server (the backend stand-in on this machine).
 */
abstract class MainBaseViewModel :
    BaseViewModel<ApiService>(ApiService::class.java, System.getProperty("app.baseUrl", "https://api.school.example/api")) {

    // Property-style reads of the ApiService calls without arguments.
    protected val ApiService.jobOption get() = getJobOption()
    protected val ApiService.specialty get() = getSpecialty()
    protected val ApiService.beforeCourses get() = getBeforeCourses()
    protected val ApiService.publicCourseList get() = getPublicCourseList()
}
