package start

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.JavascriptInterface
import android.webkit.WebView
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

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
    private val shown = mutableSetOf<String>()

    @Test
    fun run() {
        out = File(System.getProperty("start.out")!!).apply { mkdirs() }
        val app = AppDriver(screenOnly = true)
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
        println("   activity: ${app.top().javaClass.name}" + if (app.top().isFinishing) " (finished: the app has exited)" else "")
        app.windows().dropLast(1).reversed().forEach { w -> println("   ${if (app.popup(w)) "popup" else "dialog"}: " + app.texts(w).joinToString(" | ")) }
        app.toast()?.let { println("   toast: $it") }
        app.playing().forEach { println("   playing: $it") }
        app.notifications().filter { shown.add(it.key) }.forEach { println("   notification: ${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}") }
        ShadowToast.reset()
        println("   texts: " + app.texts(app.top().window.decorView).joinToString(" | "))
        val file = File(out, "step-%02d.png".format(stepNumber))
        app.screenshot(file)
        println("   screenshot: ${file.path}")
    }
}

/**
 * VideoView as on a phone (named in robolectric.properties): its own code plays over Robolectric's media player, where
 * Robolectric's default shadow of it plays nothing; its surface is there while it is in a window.
 */
@Implements(android.widget.VideoView::class)
class PlainVideoView : ShadowSurfaceView() {
    @Implementation
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(fakeSurfaceHolder) }
        // its surface goes with its window, and the VideoView lets its player go
        realView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceDestroyed(fakeSurfaceHolder) }
            }
        })
    }
}

/**
 * Drives the app as the system and a user would: launches it from the manifest, clicks, types,
 * goes back, starts what the app starts and hands results back, and answers for the outside apps.
 * The start command and the job tests use it.
 */
class AppDriver(
    /**
     * Only views on the screen count as shown, and only their texts are read: the start command's rule. The job tests,
     * written on Robolectric's shorter default screen, count every visible view, on the screen or not.
     */
    private val screenOnly: Boolean = false
) {
    /** An Activity of the app as the system keeps it: its caller and the request code when it was started for a result. */
    private class Task(val controller: ActivityController<out Activity>, val caller: Activity, val intent: Intent, val requestCode: Int)
    private val activities = ArrayDeque<Task>()
    private var permissionRequest: Pair<Activity, Intent>? = null
    /** The outside Activity (image picker, camera, crop) that the app started last for a result. */
    private var outsideRequest: Pair<Activity, Intent>? = null

    private val players = mutableListOf<android.media.MediaPlayer>()

    init {
        // Robolectric's media player plays what the URL serves as audio or video (a minute of it); anything else fails as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider { source -> if (isMedia(source)) ShadowMediaPlayer.MediaInfo(60_000, 0) else null }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // the phone's gallery and camera, which answer the app's image requests (step `pick`)
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val gallery = android.content.ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery")
        packages.addActivityIfNotPresent(gallery)
        listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, "com.android.camera.action.CROP", MediaStore.ACTION_IMAGE_CAPTURE).forEach { action ->
            packages.addIntentFilterForActivity(gallery, android.content.IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE)
                if (action != MediaStore.ACTION_IMAGE_CAPTURE) addDataType("image/*")
            })
        }
    }

    /** What the app's media players play now. */
    fun playing() = players.map { shadowOf(it) }.filter { it.state == ShadowMediaPlayer.State.STARTED }.map { uri(it.dataSource) }

    /** Launches the launcher Activity that the manifest names, as Android does on ACTION_MAIN. */
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(app, info.name)
        open(launcher)
    }

    fun close() {
        while (activities.isNotEmpty()) activities.removeLast().controller.pause().stop().destroy()
    }

    /** Runs one line of a step script (README). */
    fun step(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        when (word) {
            "click" -> click(rest)
            "long-click" -> clickable(find(rest)) { it.isLongClickable }.performLongClick()
            "type" -> views(find(rest.substringBefore(' '))).filterIsInstance<EditText>().first().setText(rest.substringAfter(' '))
            // the keyboard's action key on the field: TextView hands an action that its listener leaves as KEYCODE_ENTER to the window
            "enter" -> (find(rest) as TextView).let { it.requestFocus(); it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
            "back" -> back()
            "tab" -> click(shown().filter { it.javaClass.simpleName == "BottomTabView" }[rest.toInt()])
            "swipe" -> shown().filterIsInstance<androidx.viewpager.widget.ViewPager>().first()
                .let { it.currentItem = it.currentItem + 1 }
            "scroll" -> scroll(find(rest.substringBefore(' ')), rest.substringAfter(' ', "").removePrefix("to ").ifEmpty { null })
            "touch" -> rest.split(' ').takeLast(2).let { (x, y) -> touch(find(rest.substringBeforeLast(' ').substringBeforeLast(' ')), x.toFloat(), y.toFloat()) }
            "wheel" -> wheel(find(rest.substringBefore(' ')), rest.substringAfter(' '))
            "wait" -> settle(rest.toLongOrNull() ?: 1000)
            "set" -> System.setProperty(rest.substringBefore(' '), rest.substringAfter(' '))
            // the state the app put in its request: 1 login, 2 bind in personal info, 3 phone login, 4 phone input
            "wechat-auth" -> wechat("com.briteria.education.wxapi.WXEntryActivity",
                com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply {
                    code = rest.substringBefore(' '); state = rest.substringAfter(' ', "1"); errCode = 0 })
            "wechat-pay" -> wechat("com.briteria.education.wxapi.WXPayEntryActivity",
                com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = rest.toIntOrNull() ?: -2 })
            "wechat" -> wechatInstalled(rest == "present")
            "push" -> push(rest)
            "notification" -> notification()
            "permissions" -> permissions(rest == "grant")
            "pick" -> pick(File(rest))
            "js" -> js(rest.substringBefore(' '), rest.substringAfter(' ', ""))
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

    /** WeChat is installed on the phone (signed as WeChat is, which the SDK checks) or removed. */
    private fun wechatInstalled(present: Boolean) {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        if (!present) return packages.deletePackage("com.tencent.mm")
        val signature = ReflectionHelpers.getStaticField<String>(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")
        packages.installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // WeChat names its pay entry in its metadata; the SDK sends a pay request there, and to nothing without it
                metaData = android.os.Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") }
            }
        })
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

    /**
     * The image picker, camera or crop that the app opened last answers with [file] of this machine: written where the
     * app asked, else put in the phone's pictures and handed back as the picked one.
     */
    private fun pick(file: File) {
        val (activity, request) = outsideRequest ?: error("no picker or camera is waiting")
        outsideRequest = null
        val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        val picked = output ?: Uri.fromFile(File(android.os.Environment.getExternalStorageDirectory(), "Pictures/" + file.name)
            .also { it.parentFile!!.mkdirs() })
        (if (picked.scheme == "file") FileOutputStream(picked.path!!)
        else FileOutputStream(activity.contentResolver.openFileDescriptor(picked, "w")!!.fileDescriptor)).use { file.inputStream().copyTo(it) }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** A push message reaches the app's push service, as the push SDK hands it on. */
    private fun push(payload: String) {
        val intent = Intent(com.igexin.sdk.GTIntentService.ACTION_MESSAGE)
            .putExtra(com.igexin.sdk.GTIntentService.EXTRA_PAYLOAD, payload.toByteArray())
        Robolectric.buildService(push.GetuiIntentService::class.java, intent).create().startCommand(0, 1)
    }

    /** The app's notifications that the phone shows. */
    fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).activeNotifications.sortedBy { it.postTime }

    /** The user taps the latest notification that the app posted: its PendingIntent is sent, and it goes if it cancels on tap. */
    private fun notification() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val latest = notifications().lastOrNull() ?: error("no notification is shown")
        latest.notification.contentIntent?.send()
        if (latest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(latest.tag, latest.id)
    }

    /** The WebView's own bridge thread, which has a Looper (a toast can show from it), as on a phone. */
    private val bridgeThread by lazy { android.os.HandlerThread("JavaBridge").apply { isDaemon = true; start() } }

    /** The shown page's script calls [method] of the object that the app gave it as its bridge, on the WebView's own thread, not the main one. */
    private fun js(method: String, argument: String) {
        val web = visible().filterIsInstance<WebView>().firstOrNull() ?: error("no web page is shown")
        val (bridge, call) = ReflectionHelpers.getField<Map<String, Any>>(shadowOf(web), "javascriptInterfaces").values.firstNotNullOfOrNull { b ->
            b.javaClass.methods.firstOrNull { it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) }?.let { b to it }
        } ?: error("the page's bridge has no $method")
        val before = shadowOf(web).lastLoadedUrl
        var failure: Throwable? = null
        val done = java.util.concurrent.CountDownLatch(1)
        android.os.Handler(bridgeThread.looper).post { try { call.invoke(bridge, *Array(call.parameterCount) { argument }) } catch (e: Throwable) { failure = e.cause ?: e } finally { done.countDown() } }
        done.await()
        failure?.let { throw it }
        settle(300)
        shadowOf(web).lastLoadedUrl.takeIf { it != before }?.let { println("   (the page gets: $it)") }
    }

    /** The back key goes to the uppermost window that takes keys; when nothing there takes it, the Activity goes back. */
    private fun back() {
        val window = windows().first { it.layoutParams !is WindowManager.LayoutParams || (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        val taken = window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) or
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        if (!taken) top().onBackPressed()
    }

    fun click(target: String) = click(find(target))

    /** A tap goes to the nearest view that takes it: the view or the row that holds it. */
    private fun click(view: View) {
        clickable(view) { it.isClickable }.performClick()
    }

    private fun clickable(view: View, takes: (View) -> Boolean): View =
        generateSequence(view) { it.parent as? View }.firstOrNull(takes) ?: error("nothing happened on click")

    /**
     * The shown view with this id name, else this text, else this description, else a text that holds it; `<target>@n` takes the n-th of them (from 1),
     * `<target>/<n>` the n-th shown child of the target (from 1), for views that have neither id nor text.
     */
    fun find(target: String): View {
        val child = Regex("(.+)/(\\d+)").matchEntire(target)?.groupValues
        return lookup(target, shown())
            ?: child?.let { (_, parent, n) -> (find(parent) as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filter { onScreen(it) }.getOrNull(n.toInt() - 1) } }
            ?: error("no view '$target' on ${top().javaClass.name}" +
                if (lookup(target, visible()) != null) " (it is off the screen: step `scroll`)" else "")
    }

    private fun lookup(target: String, views: List<View>): View? {
        val nth = Regex("(.+)@(\\d+)").matchEntire(target)?.groupValues
        val name = nth?.get(1) ?: target
        val id = top().resources.getIdentifier(name, "id", "com.briteria.education")
        val text = { v: View -> (v as? TextView)?.text?.toString() }
        val matches = listOf<(View) -> Boolean>({ id != 0 && it.id == id }, { text(it) == name }, { it.contentDescription?.toString() == name }, { text(it)?.contains(name) == true })
            .map { test -> views.filter(test) }.firstOrNull { it.isNotEmpty() }
        return matches?.getOrNull((nth?.get(2)?.toInt() ?: 1) - 1)
    }

    /** The shown views of the top Activity's windows, the uppermost window's first. */
    private fun shown() = visible().filter { onScreen(it) }

    /** The visible views of the top Activity's windows, on the screen or not. */
    private fun visible() = windows().flatMap { views(it) }.filter { it.isShown }

    /** A view is shown when it is visible and some of it lies on its window: not on a ViewPager's other page, nor scrolled out of its list. */
    private fun onScreen(view: View) = view.isShown && (!screenOnly || view.getGlobalVisibleRect(android.graphics.Rect()))

    /**
     * Scrolls the list or scroll view that is [view] or holds it: down (a row that scrolls sideways: on) by half its size, or,
     * with [text], on and then back until a view with that text (as a target names it) is on the screen, and on until all of
     * it is in the list.
     */
    private fun scroll(view: View, text: String?) {
        val list = generateSequence(view) { it.parent as? View }.firstOrNull { v -> listOf(1, -1).any { v.canScrollVertically(it) || v.canScrollHorizontally(it) } }
            ?: error("nothing scrolls at '${view.javaClass.simpleName}'")
        val across = !list.canScrollVertically(1) && !list.canScrollVertically(-1)
        val size = { v: View -> if (across) v.width else v.height }
        val by = { d: Int -> if (list is android.widget.AbsListView) list.scrollListBy(d) else if (across) list.scrollBy(d, 0) else list.scrollBy(0, d); settle(50) }
        if (text == null) return by(size(list) / 2)
        for (direction in listOf(1, -1)) for (page in 1..100) {
            lookup(text, views(list).filter { onScreen(it) })?.let { found ->
                val (at, frame) = listOf(found, list).map { IntArray(2).apply { it.getLocationInWindow(this) }[if (across) 0 else 1] }
                if (at + size(found) > frame + size(list)) by(minOf(at + size(found) - frame - size(list), at - frame))
                else if (at < frame) by(at - frame)
                return
            }
            if (!(if (across) list.canScrollHorizontally(direction) else list.canScrollVertically(direction))) break
            by(direction * size(list) / 2)
        }
        error("no view '$text' in the list")
    }

    /** A finger touches [view] at (x, y) of its own pixels: down, then up, sent to its window as the screen sends them. */
    private fun touch(view: View, x: Float, y: Float) = gesture(view, listOf(x to y, x to y))

    /** A finger goes down on [view] at the first point (its own pixels), moves through the others and lifts at the last. */
    private fun gesture(view: View, points: List<Pair<Float, Float>>) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = android.os.SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; points.size - 1 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            val event = android.view.MotionEvent.obtain(down, down + i * 16L, action, at[0] + x, at[1] + y, 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * A finger turns the wheel ([widget.WheelView]) to [item]: it drags the wheel up or down row by row, as many rows as lie
     * between, and lets go, so that the wheel tells its listener the pick.
     */
    private fun wheel(view: View, item: String) {
        val items = ReflectionHelpers.getField<List<String>>(view, "data")
        val index = items.indexOf(item).takeIf { it >= 0 } ?: error("the wheel has no '$item': ${items.joinToString()}")
        val row = ReflectionHelpers.getField<Int>(view, "itemHeight").toFloat()
        val position = { view.javaClass.getMethod("getCurrentPositon").invoke(view) as Int }
        val rows = index - position()
        val (x, y) = view.width / 2f to view.height / 2f
        gesture(view, (0..Math.abs(rows)).map { x to y - Math.signum(rows.toFloat()) * it * row } + (x to y - rows * row))
        if (position() != index) error("the wheel stopped at '${items.getOrNull(position())}'")
        println("   (the wheel is at: $item)")
    }

    /** The window on top: the top Activity's latest popup or dialog, else its own. */
    private fun window(): View = windows().first()

    /** The top Activity's windows that show, uppermost first: its open popups and dialogs (a window of no size shows nothing), then its own. */
    fun windows(): List<View> {
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === top() }.map { it.window!!.decorView }
        return WindowManagerGlobal.getInstance().windowViews
            .filter { it.isShown && it.width > 0 && it.height > 0 && (it in dialogs || popup(it) && owner(it.context) === top()) }
            .reversed() + top().window.decorView
    }

    fun popup(window: View) = window.javaClass.name == "android.widget.PopupWindow\$PopupDecorView"

    private fun owner(context: Context): Activity? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    /** The top Activity's latest showing dialog (one left by a finished Activity is not the user's). */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === top() }

    /** The view and all views below it, depth first. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The latest toast's text: the app's own toasts carry it in their view, Android's text toasts in the toast. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v -> views(v).filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.isNotEmpty() } }
        ?: ShadowToast.getTextOfLatestToast()

    fun top(): Activity = activities.last().controller.get()

    fun open(intent: Intent) = open(intent, activities.lastOrNull()?.controller?.get(), -1)

    private fun open(intent: Intent, caller: Activity?, requestCode: Int) {
        activities.lastOrNull()?.controller?.windowFocusChanged(false)?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // the top Activity's window has the focus, so keys from the keyboard reach it
        val controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true)
        activities.addLast(Task(controller, caller ?: controller.get(), intent, requestCode))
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

    /**
     * Starts the Activities and services that the app started and drops what it finished, handing its result to the
     * Activity that started it for one, as the system would.
     */
    private fun followActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: break
            // Robolectric keeps each start twice, once with its request code
            val requestCode = shadowOf(top()).nextStartedActivityForResult?.takeIf { it.intent === next }?.requestCode ?: -1
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                permissionRequest = top() to next
                println("   (the system asks for ${next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()}: step `permissions grant|deny`)")
            } else if (next.component?.packageName == RuntimeEnvironment.getApplication().packageName) open(next, top(), requestCode)
            else {
                val image = requestCode >= 0 && (next.type?.startsWith("image/") == true || next.action == MediaStore.ACTION_IMAGE_CAPTURE)
                if (image) outsideRequest = top() to next
                val extras = next.extras?.let { b -> b.keySet().mapNotNull { k -> b.get(k)?.takeIf { it is String || it is Number }?.let { "$k=$it" } } }.orEmpty()
                println("   (outside the app: ${next.component?.packageName ?: next.action} ${next.data ?: ""} ${extras.joinToString()}" +
                    (if (image) ": step `pick <file>` answers it" else "") + ")")
            }
        }
        while (true) {
            val service = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(service.component!!.className) as Class<android.app.Service>
            Robolectric.buildService(type, service).create().startCommand(0, 1)
        }
        while (activities.size > 1 && top().isFinishing) {
            val done = activities.removeLast()
            val back = activities.last().controller
            done.controller.pause()
            back.restart()
            if (done.requestCode >= 0 && done.caller === back.get())
                shadowOf(back.get()).receiveResult(done.intent, shadowOf(done.controller.get()).resultCode, shadowOf(done.controller.get()).resultIntent)
            back.resume().windowFocusChanged(true)
            done.controller.stop().destroy()
        }
        // a finished Activity below the top leaves the stack at once
        activities.filter { it !== activities.last() && it.controller.get().isFinishing }.forEach { activities.remove(it); it.controller.destroy() }
    }

    /** Whether a media source serves audio or video: a file that exists, or a URL whose answer says so. */
    private fun isMedia(source: DataSource): Boolean {
        val uri = uri(source)
        if (!uri.startsWith("http")) return File(uri.removePrefix("file://")).isFile
        val connection = URL(uri).openConnection() as HttpURLConnection
        return try { connection.contentType.orEmpty().let { it.startsWith("video/") || it.startsWith("audio/") } } catch (e: Exception) { false } finally { connection.disconnect() }
    }

    private fun uri(source: DataSource) = ReflectionHelpers.getField<String>(source, "dataSource")

    /** The visible texts of a window, in order (a hint where the text is empty). */
    fun texts(root: View = window()) = views(root).filter { it is TextView && onScreen(it) }
        .map { (it as TextView).let { t -> t.text?.toString().orEmpty().ifEmpty { t.hint?.toString().orEmpty() } } }
        .filter { it.isNotBlank() }

    fun screenshot(file: File) {
        val decor = top().window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        // the dialogs and popups over it, placed by their gravity and offsets as the window manager places them
        windows().dropLast(1).reversed().forEach { w ->
            val p = w.layoutParams as WindowManager.LayoutParams
            val at = android.graphics.Rect()
            android.view.Gravity.apply(p.gravity, w.width, w.height, android.graphics.Rect(0, 0, decor.width, decor.height), p.x, p.y, at, w.layoutDirection)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
