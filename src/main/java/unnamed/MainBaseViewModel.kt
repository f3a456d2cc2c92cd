package unnamed

import api.ApiService

import base.BaseViewModel

/**
 * Binds ApiService and its base URL for every subclass.
 */
abstract class MainBaseViewModel :
    BaseViewModel<ApiService>(ApiService::class.java, "https://api.school.example/api") {

}
