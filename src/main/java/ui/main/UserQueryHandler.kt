/*
 * Makes SaveUserDataCallback.instance the success handler of a user query. The companion object is
 * itself a handler that delegates to the single instance, so the class name can be passed where a
 * handler is expected.
 */
package ui.main

import http.api.QueryData
import model.HyUser

/**
 * 用户信息请求
 *
 */
class UserQueryHandler private constructor() : (QueryData<HyUser>) -> Unit {

    override fun invoke(queryData: QueryData<HyUser>) {
        configureQuery(queryData)
    }

    private fun configureQuery(queryData: QueryData<HyUser>) {
        queryData.setOnSuccessFun(SaveUserDataCallback.instance)
    }

    companion object : (QueryData<HyUser>) -> Unit {
        val instance = UserQueryHandler()

        override fun invoke(queryData: QueryData<HyUser>) = instance(queryData)
    }
}
