/*
 * Turns jump descriptors into screen launches. dealJumpUrl splits a numeric jump type and a URL
 * into a route, a value and an optional parameter. action then sends them either to the in-app
 * router or to the web view, and actionNative maps each Constants.ActionValue to an activity. Many
 * in-app routes check HyUserUtil's login state first and open LoginActivity when signed out.
 * Routes that need a numeric id pass through dealValue, and course routes call
 * getCourseDetailByCourseId, which posts to the server with headers from getCommonHeads and uses
 * the reply to pick the player or the detail page.
 */
package util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import contants.Constants

import http.OkHttpUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import ui.circle.CircleActivity
import ui.company_list.CompanyListActivity
import ui.course_detail.CourseDetailActivity
import ui.course_list.CourseListActivity
import ui.excellent_course.ExcellentCourseActivity
import ui.feedback.FeedBackActivity
import ui.home_more.HomeMoreActivity
import ui.home_search.HomeSearchActivity
import ui.job_training.JobTrainingActivity
import ui.login.LoginActivity
import ui.main.MainActivity
import ui.major_list_1.MajorListActivity1
import ui.meet_list.MeetListActivity
import ui.message.MessageActivity
import ui.my_downloads.MyDownloadsActivity
import ui.native_home.NativeHomeActivity
import ui.news_centre.NewsCentreActivity
import ui.news_list.NewsListActivity
import ui.personal_info.PersonalInfoActivity
import ui.polyv_play_back.PolyvPlayerActivity
import ui.post.PostActivity
import ui.post_list.PostListActivity
import ui.school_list.SchoolListActivity
import ui.schoole_special_list.SchoolSpecialListActivity
import ui.web.WebViewActivity

import user.HyUserUtil

import widget.LoadingDialog

/**
 * Holds no mutable state; only the two route constants are stored, so each call depends only on
 * its arguments and HyUserUtil's login state.
 */
object ActionUtil {
    /**
     * Route keys compared by action(); dealJumpUrl passes NATIVE for jump type 1 and BROWSER for
     * jump type 2.
     */
    const val NATIVE = "NATIVE"   //APP内页面
    const val BROWSER = "BROWSER" //浏览器

    /**
     * 外部跳转地址
     * @param context 上下文
     * @param jumpUrl    跳转url or APP
     * @param jumpType   跳转类型
     */
    fun dealJumpUrl(context: Context, jumpUrl: String, jumpType: Int) {
        // Jump types other than 1 and 2 match no branch and nothing is launched.
        when (jumpType) {
            1 -> try {
                var key: String? = null
                // Everything before the first '?' names the route, e.g. "homeSearch?id=12" gives
                // actionValue "homeSearch" and key "12".
                val actionValue = jumpUrl.split("?")[0]
                if (jumpUrl.contains("=")) {
                    // The key is the text between the first and second '=', so "x?a=1&b=2" yields
                    // key "1&b"; a URL with no '=' leaves key null.
                    key = jumpUrl.split("=")[1]
                }
                action(context, NATIVE, actionValue, key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The whole jumpUrl is passed unchanged as the web address.
            2 -> action(context, BROWSER, jumpUrl)

        }
    }

    /**
     * 数据跳转处理
     * @param context       上下文
     * @param actionKey     type类型
     * @param actionValue   actionValue
     * @param key           参数
     */
    fun action(context: Context?, actionKey: String, actionValue: String, key: String? = null) {
        // An actionKey that is neither NATIVE nor BROWSER matches no branch and opens nothing.
        when (actionKey) {
            NATIVE -> actionNative(context, actionValue, key)
            BROWSER -> actionUrl(context, actionValue)
        }
    }

    /**
     * Each branch launches at most one screen, and a null context skips the launch. A value that
     * no branch lists falls to the last branch and opens MainActivity, so an unknown route lands
     * on the main screen rather than doing nothing.
     */
    private fun actionNative(context: Context?, actionValue: String, key: String?) {
        when (actionValue) {
            //userInfo
            Constants.ActionValue.userInfo -> if (HyUserUtil.get().isLogin) {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            PersonalInfoActivity::class.java
                        )
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            Constants.ActionValue.feedback -> if (HyUserUtil.get().isLogin) {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            FeedBackActivity::class.java
                        )
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            Constants.ActionValue.downloadCourseManager -> if (HyUserUtil.get().isLogin) {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            MyDownloadsActivity::class.java
                        )
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            //messageRoot
            Constants.ActionValue.messageRoot -> if (HyUserUtil.get().isLogin) {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            MessageActivity::class.java
                        )
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            Constants.ActionValue.readMessageNet ->
                if (HyUserUtil.get().isLogin) {
                    // dealValue parses key as an Int and passes it to the navigator; a null or
                    // non-numeric key leaves the current screen unchanged.
                    dealValue(
                        key
                    ) { MessageDetailNavigator(context)(it) }
                } else {
                    if (context != null) {
                        context.startActivity(
                            Intent(
                                context,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
            Constants.ActionValue.academyDetail     //职业院校
            -> if (HyUserUtil.get().isLogin) {
                dealValue(
                    key
                ) { SchoolMajorNavigator(context)(it) }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            Constants.ActionValue.majorList     //我的专业
            -> if (HyUserUtil.get().isLogin) {
                // Returning here ends actionNative for a null context before the intent is built.
                if (context == null) return
                val intentMajors = Intent(context, HomeMoreActivity::class.java)
                // key is passed as the name of the course tab to select and may be null.
                intentMajors.putExtra(
                    Constants.Key.SELECTED_COURSE_NAME,
                    key
                )//找到对应的顶部标签
                if (context != null) {
                    context.startActivity(intentMajors)
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            Constants.ActionValue.autoLogout     //退出登录
            -> if (HyUserUtil.get().isLogin) {
                // The session is cleared before LoginActivity opens; when no one is logged in,
                // LoginActivity opens without a logout call.
                HyUserUtil.get().logout()
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            // Home, search and excellent-course routes open without any login check.
            Constants.ActionValue.homeRoot -> if (context != null) {
                context.startActivity(Intent(context, NativeHomeActivity::class.java))
            }
            Constants.ActionValue.homeSearch -> if (context != null) {
                context.startActivity(Intent(context, HomeSearchActivity::class.java))
            }
            Constants.ActionValue.excellentCourse -> if (context != null) {
                context.startActivity(Intent(context, ExcellentCourseActivity::class.java))
            }

            //onlineCourse
            Constants.ActionValue.videoPlayMp4Net -> if (HyUserUtil.get().isLogin) {
                if (context != null) {
                    // A null key becomes course id 0; the server reply then decides whether the
                    // player or the detail page opens.
                    getCourseDetailByCourseId(context, key?.toInt() ?: 0)
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // Unlike videoPlayMp4Net, this route has no login gate, so a signed-out user's request
            // carries only the headers getCommonHeads adds without a token.
            Constants.ActionValue.onlineDetails -> if (context != null) {
                getCourseDetailByCourseId(context, key?.toInt() ?: 0)
            }

            Constants.ActionValue.onlineList -> if (context != null) {
                context.startActivity(Intent(context, CourseListActivity::class.java))
            }

            //articleIndex
            Constants.ActionValue.articleIndex -> if (context != null) {
                context.startActivity(Intent(context, NewsCentreActivity::class.java))
            }
            Constants.ActionValue.articleList -> if (context != null) {
                context.startActivity(Intent(context,
                    NewsListActivity::class.java))
            }
            //jobs
            Constants.ActionValue.jobsLists -> if (context != null) {
                context.startActivity(Intent(context, PostActivity::class.java))
            }

            //    学校信息
            Constants.ActionValue.nschoolList     //院校库列表
            -> if (context != null) {
                context.startActivity(Intent(context,
                    SchoolListActivity::class.java))
            }

            Constants.ActionValue.nspecialtyList -> if (context != null) {
                context.startActivity(Intent(context,
                    MajorListActivity1::class.java))
            }


            // nschoolDetail and academyDetail share SchoolMajorNavigator, but only academyDetail
            // requires a login.
            Constants.ActionValue.nschoolDetail -> dealValue(
                key
            ) { SchoolMajorNavigator(context)(it) }

            //            就业专栏
            Constants.ActionValue.jobCorpList     //      企业列表
            -> if (context != null) {
                context.startActivity(Intent(context,
                    CompanyListActivity::class.java))
            }

            Constants.ActionValue.jobMeetList     //招聘会列表
            -> if (context != null) {
                context.startActivity(Intent(context,
                    MeetListActivity::class.java))
            }

            // The company and job-fair detail routes need no login; the id must still parse as an
            // Int, or dealValue drops the jump.
            Constants.ActionValue.jobCorpDetail     //企业详情
            -> dealValue(
                key
            ) { CompanyDetailNavigator(context)(it) }

            Constants.ActionValue.jobMeetDetail     //招聘会详情
            -> dealValue(
                key
            ) { MeetDetailNavigator(context)(it) }


            Constants.ActionValue.jobTraining     //我的刷题
            -> if (HyUserUtil.get().isLogin) {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            JobTrainingActivity::class.java
                        )
                    )
                }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // Opens the question screen only for a logged-in user and a key that parses as an Int.
            Constants.ActionValue.jobTrainingQuestion     //考题详情
            -> if (HyUserUtil.get().isLogin) {
                dealValue(
                    key
                ) { JobTrainingNavigator(context)(it) }
            } else {
                if (context != null) {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            Constants.ActionValue.xueyeCircle     //我的社区
            -> if (context != null) {
                context.startActivity(Intent(context, CircleActivity::class.java))
            }
            Constants.ActionValue.schoolSpecialList     //院校专业库
            -> if (context != null) {
                context.startActivity(Intent(context, SchoolSpecialListActivity::class.java))
            }
            Constants.ActionValue.employmentJobsLists     //就业岗位列表
            -> {
                if (context == null) return
                val intent = Intent(context, PostListActivity::class.java)
                // CITY_NAME is always an empty string on this route.
                intent.putExtra(Constants.Key.CITY_NAME, "")
                if (context != null) {
                    context.startActivity(intent)
                }
            }

            else -> if (context != null) {
                context.startActivity(Intent(context, MainActivity::class.java))
            }
        }
    }

    /**
     * 跳转课程视频播放页
     */
    fun toVideoPlayPage(
        context: Context, courseId: Int, courseName: String,
        courseCover: String, courseType: String,
        isShowShare: Boolean, isShowCollect: Boolean, shareUrl: String,
        courseIntro: String,
        isFave: Boolean
    ) {

        // Each argument is copied into an extra under its Constants.Key key, and the screen starts
        // at once from the given context.
        val videoIntent = Intent(context, PolyvPlayerActivity::class.java)
        videoIntent.putExtra(Constants.Key.COURSE_ID, courseId)
        videoIntent.putExtra(Constants.Key.COURSE_NAME, courseName)
        videoIntent.putExtra(Constants.Key.COURSE_COVER, courseCover)
        videoIntent.putExtra(Constants.Key.COURSE_TYPE, courseType)
        videoIntent.putExtra(Constants.Key.IS_SHOW_SHARE, isShowShare)
        videoIntent.putExtra(Constants.Key.IS_SHOW_COLLECT, isShowCollect)
        videoIntent.putExtra(Constants.Key.SHARE_URL, shareUrl)
        videoIntent.putExtra(Constants.Key.COURSE_INTRO, courseIntro)
        videoIntent.putExtra(Constants.Key.COURSE_IS_COLLECT, isFave)
        context.startActivity(videoIntent)
    }

    fun getCourseDetailByCourseId(context: Context, courseId: Int) {
        // The base address comes from the app.baseUrl system property, with a built-in default
        // when the property is unset.
        val urlPath = System.getProperty("app.baseUrl", "https://api.example/api") + "/courseService/online/isSign"

        // The dialog is shown before the call and dismissed at the start of both callbacks, so it
        // closes on network failure, on any server code and on bad JSON.
        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()
        val formBody = FormBody.Builder()
            .add("courseId", "" + courseId)
            .build()

        val headBuilder = Request.Builder()
            .url(urlPath)
        val commonHeaders = getCommonHeads()
        // The non-null assertion holds because each key is read from the same map that supplies
        // it.
        for (key in commonHeaders.keys) {
            headBuilder.addHeader(key, commonHeaders[key]!!)
        }
        val request = headBuilder
            .post(formBody)
            .build()
        // enqueue returns at once; OkHttp runs the callbacks later on one of its worker threads,
        // not on the caller's thread.
        OkHttpUtil.instance!!.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure only closes the dialog; no screen opens and no message is
                // shown.
                loadingDialog.dismiss()
            }

            override fun onResponse(call: Call, response: Response) {
                loadingDialog.dismiss()
                // string() reads the whole body into memory and can be called only once per
                // response.
                val string = response.body!!.string()
                try {
                    val jsonObject = JSONObject(string)
                    val code = jsonObject.optInt("code")
                    // Any code other than 200 ends the call with only the dialog closed.
                    if (code == 200) {
                        val data = jsonObject.optJSONObject("data")
                        val h5Url = data.optString("h5Url")
                        val courseName = data.optString("courseName")
                        val courseCover = data.optString("courseCover")
                        val intro = data.optString("intro")
                        val isSign = data.optInt("isSign")
                        val type = data.optInt("type")
                        val courseType = data.optInt("courseType")
                        val isFave = data.optInt("isFave")
                        // This label, not the numeric type, is what toVideoPlayPage receives as
                        // its courseType argument.
                        val videoType = if (type == 1) "直播" else "视频"//1直播,其他视频
                        // courseType 0 opens the player with share and collect hidden, no share
                        // URL or intro and not favourited, whatever isSign holds.
                        if (courseType == 0) {
                            toVideoPlayPage(
                                context, courseId, courseName, courseCover,
                                videoType, false, false, "", "", false
                            )
                        } else {
                            // For other course types, isSign 0 opens CourseDetailActivity with
                            // only the id; any other isSign opens the player with sharing and
                            // collecting on, h5Url as the share link, and isFave 1 marking it
                            // favourited.
                            if (isSign == 0) {
                                val onLineIntent =
                                    Intent(context, CourseDetailActivity::class.java)
                                onLineIntent.putExtra(
                                    Constants.Key.COURSE_ID,
                                    courseId
                                )
                                context.startActivity(onLineIntent)
                            } else {
                                toVideoPlayPage(
                                    context, courseId, courseName, courseCover,
                                    videoType, true, true, h5Url, intro, isFave == 1
                                )
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Malformed JSON is printed and ignored; the dialog has already been closed.
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 构建请求头
     */
    private fun getCommonHeads(): HashMap<String, String> {
        // A new map is built on each call, so the token is read afresh for every request.
        val commonHeads = HashMap<String, String>()
        val token = HyUserUtil.get().hyUser.access_token
        // The bearer header is added only when the user is logged in and the token is neither null
        // nor empty; otherwise only appType and version are sent.
        if (HyUserUtil.get().isLogin && !(token.isNullOrEmpty())) {
            commonHeads["Authorization"] = "Bearer $token"
        }
        commonHeads["appType"] = "2"
        commonHeads["version"] = DeviceUtil.getVersionName()
        return commonHeads
    }

    private fun actionUrl(context: Context?, url: String?) {
        // A null or empty url, or a null context, opens nothing.
        if (url != null && url.isNotEmpty() && context != null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(Constants.Key.URL, url)
            if (context != null) {
                context.startActivity(intent)
            }
        }
    }

    /**
     * 传入的key 为Int 类型  一部分
     */
    private fun dealValue(key: String?, toPageFun: (Int) -> Unit) {
        // A null key means the lambda never runs. For example, "12" calls toPageFun(12), while
        // "abc" throws while parsing and the exception is swallowed.
        key?.apply {
            try {
                // The catch also swallows any exception thrown inside toPageFun, so a failed
                // launch gives no sign.
                toPageFun(key.toInt())
            } catch (ignored: Exception) {

            }
        }
    }

    fun toQQChat(context: Context?, qq: String) {
        try {
            //给qq号发送消息
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1&src_type=web&web_src=oicqzone.com"
            val uri = Uri.parse(url)
            // This is an implicit view intent. When no installed app handles the scheme,
            // startActivity throws and the catch passes the install message to toast().
            val it = Intent(Intent.ACTION_VIEW, uri)
            if (context != null) {
                context.startActivity(it)
            }
        } catch (e: Exception) {
            "您未安装QQ或者当前安装QQ版本过低，请升至最新版后使用该功能!".toast()

        }
    }

    fun toWeChat(context: Activity) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // Names a fixed package and launcher activity explicitly, so the system does not offer
            // a chooser.
            val cmp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI"
            )
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK starts the target in its own task instead of on top of the caller's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            // A missing package or activity makes startActivity throw, and the catch turns that
            // into a toast() message.
            context.startActivity(intent)
        } catch (e: Exception) {
            "检查到您手机没有安装微信或微信版本过低，请升至最新版后使用该功能!".toast()
        }
    }
}
