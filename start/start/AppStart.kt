package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * The start command: hosts the app under Robolectric (the phone's stand-in here), from the
 * manifest's Application and launcher Activity, against the backend stand-in on this machine, and
 * drives it with a plain step script. After each step it prints the foreground Activity, the
 * dialog or toast shown and the visible texts, and saves a screenshot.
 *
 * mvn -q test-compile exec:exec@start -Dseed=stubs/backend/sample-seed.json -Dscript=start/first-run.steps
 */
object AppStart {
    @JvmStatic
    fun main(args: Array<String>) {
        val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
        val server = BackendServer.start(options["seed"] ?: "stubs/backend/sample-seed.json", 0)
        System.setProperty("app.baseUrl", server.baseUrl())
        System.setProperty("app.megviiUrl", server.rootUrl())
        System.setProperty("start.script", options["script"] ?: "start/first-run.steps")
        System.setProperty("start.out", options["out"] ?: "target/screens")
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: Robolectric's default one is too short for the course detail's tabs
class AppHost {
    private lateinit var out: File
    private var stepNumber = 0

    @Test
    fun run() {
        out = File(System.getProperty("start.out")!!).apply { mkdirs() }
        val app = AppDriver()
        app.launch()
        report(app, "start")
        File(System.getProperty("start.script")!!).readLines().map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .forEach { line ->
                app.step(line)
                report(app, line)
            }
        app.close()
    }

    private fun report(app: AppDriver, step: String) {
        stepNumber++
        println("== step $stepNumber: $step")
        println("   activity: ${app.top().javaClass.name}")
        app.dialog()?.let { d -> println("   dialog: " + app.texts(d.window!!.decorView).joinToString(" | ")) }
        app.toast()?.let { println("   toast: $it") }
        ShadowToast.reset()
        println("   texts: " + app.texts(app.top().window.decorView).joinToString(" | "))
        val file = File(out, "step-%02d.png".format(stepNumber))
        app.screenshot(file)
        println("   screenshot: ${file.path}")
    }
}

/**
 * Drives the app as the system and a user would: launches it from the manifest, clicks, types,
 * goes back, and starts what the app starts. The start command and the job tests use it.
 */
class AppDriver {
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private var permissionRequest: Pair<Activity, Intent>? = null

    /** Launches the launcher Activity that the manifest names, as Android does on ACTION_MAIN. */
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(app, info.name)
        open(launcher)
    }

    fun close() {
        while (activities.isNotEmpty()) activities.removeLast().pause().stop().destroy()
    }

    /** Runs one line of a step script (README). */
    fun step(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        when (word) {
            "click" -> click(rest)
            "type" -> (find(rest.substringBefore(' ')) as EditText).setText(rest.substringAfter(' '))
            "back" -> top().onBackPressed()
            "tab" -> click(views(window()).filter { it.javaClass.simpleName == "BottomTabView" }[rest.toInt()])
            "swipe" -> views(window()).filterIsInstance<androidx.viewpager.widget.ViewPager>().first { it.isShown }
                .let { it.currentItem = it.currentItem + 1 }
            "wait" -> settle(rest.toLongOrNull() ?: 1000)
            "set" -> System.setProperty(rest.substringBefore(' '), rest.substringAfter(' '))
            // the state the app put in its request: 1 login, 2 bind in personal info, 3 phone login, 4 phone input
            "wechat-auth" -> wechat("com.briteria.education.wxapi.WXEntryActivity",
                com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply {
                    code = rest.substringBefore(' '); state = rest.substringAfter(' ', "1"); errCode = 0 })
            "wechat-pay" -> wechat("com.briteria.education.wxapi.WXPayEntryActivity",
                com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = rest.toIntOrNull() ?: -2 })
            "push" -> push(rest)
            "permissions" -> permissions(rest == "grant")
            else -> error("unknown step: $line")
        }
        settle(300)
    }

    /** An outside app's answer reaches the app's own entry Activity, as WeChat delivers it. */
    private fun wechat(entry: String, resp: com.tencent.mm.opensdk.modelbase.BaseResp) {
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), entry)
        open(intent)
        (top() as com.tencent.mm.opensdk.openapi.IWXAPIEventHandler).onResp(resp)
    }

    /** The system's permission dialog is answered: the asking Activity gets the result, as Android delivers it. */
    private fun permissions(grant: Boolean) {
        val (activity, request) = permissionRequest ?: error("no permission request is waiting")
        permissionRequest = null
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (grant) 0 else -1 })
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    /** A push message reaches the app's push service, as the push SDK hands it on. */
    private fun push(payload: String) {
        val intent = Intent(com.igexin.sdk.GTIntentService.ACTION_MESSAGE)
            .putExtra(com.igexin.sdk.GTIntentService.EXTRA_PAYLOAD, payload.toByteArray())
        Robolectric.buildService(push.GetuiIntentService::class.java, intent).create().startCommand(0, 1)
    }

    fun click(target: String) = click(find(target))

    private fun click(view: View) {
        check(view.performClick() || view.isClickable || (view.parent as? View)?.performClick() == true) { "nothing happened on click" }
    }

    fun find(target: String): View {
        val root = window()
        val id = root.resources.getIdentifier(target, "id", "com.briteria.education")
        return (if (id != 0) views(root).firstOrNull { it.id == id && it.isShown } else null)
            ?: views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == target }
            ?: views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().contains(target) }
            ?: error("no view '$target' on ${top().javaClass.name}")
    }

    /** The window on top: the latest showing dialog, else the foreground Activity's. */
    private fun window(): View = dialog()?.window?.decorView ?: top().window.decorView

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The view and all views below it, depth first. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The latest toast's text: the app's own toasts carry it in their view, Android's text toasts in the toast. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v -> views(v).filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.isNotEmpty() } }
        ?: ShadowToast.getTextOfLatestToast()

    fun top(): Activity = activities.last().get()

    fun open(intent: Intent) {
        activities.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
        settle(300)
    }

    /** Runs the main looper and lets background work (requests to the stand-in) come back. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            // the looper's clock goes on with the wall clock, so timers and delayed posts fire
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            followActivities()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        followActivities()
    }

    /** Starts the Activities and services that the app started and drops what it finished, as the system would. */
    private fun followActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: break
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                permissionRequest = top() to next
                println("   (the system asks for ${next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()}: step `permissions grant|deny`)")
            } else if (next.component?.packageName == RuntimeEnvironment.getApplication().packageName) open(next)
            else println("   (outside the app: ${next.component?.packageName ?: next.action} ${next.data ?: ""})")
        }
        while (true) {
            val service = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(service.component!!.className) as Class<android.app.Service>
            Robolectric.buildService(type, service).create().startCommand(0, 1)
        }
        while (activities.size > 1 && activities.last().get().isFinishing) {
            activities.removeLast().pause().stop().destroy()
            activities.last().restart().resume()
        }
    }

    /** The visible texts of a window, in order (a hint where the text is empty). */
    fun texts(root: View = window()) = views(root).filter { it is TextView && it.isShown }
        .map { (it as TextView).let { t -> t.text?.toString().orEmpty().ifEmpty { t.hint?.toString().orEmpty() } } }
        .filter { it.isNotBlank() }

    fun screenshot(file: File) {
        val decor = top().window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
