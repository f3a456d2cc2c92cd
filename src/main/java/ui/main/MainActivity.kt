/*
 * Hosts the main screen, where five bottom tabs each show one fragment inside mainFlContent. A tab
 * tap records the tab number, restyles the status and navigation bars for it, hides every tagged
 * fragment, then adds that tab's fragment on first use or shows the one already held. Fragment
 * fields and tags work together so that fragments the FragmentManager restored are reused rather
 * than added a second time. Startup also initializes the push and IM SDKs and requests the app
 * version for a possible update dialog. Leaving needs two back presses within two seconds, and an
 * EMPLOYMENT_PAGE event switches to the employment tab.
 */
package ui.main

import android.view.KeyEvent
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R
import com.igexin.sdk.PushManager
import com.qiniu.droid.imsdk.QNIMClient

import contants.Constants

import im.floo.floolib.BMXClientType
import im.floo.floolib.BMXLogLevel
import im.floo.floolib.BMXPushEnvironmentType
import im.floo.floolib.BMXSDKConfig

import java.io.File

import model.Event

import ui.employment.EmploymentFragment
import ui.mine.MineFragment
import ui.new_home2_3.NewHomeFragment2_3
import ui.new_study_center.NewStudyCenterFragment
import ui.question_bank.QuestionBankFragment

import unnamed.MainBaseActivity

import user.HyUserUtil

import util.ActivityManager
import util.NoneDoubleClick
import util.toast

import widget.BottomTabView

class MainActivity : MainBaseActivity<MainViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Tags passed to add() and later to findFragmentByTag(); each fragment must keep the same tag
     * in both places, or hideFragment and initData will not find it.
     */
    private val HOME_TAG = "HOME_TAG"
    private val MINE_TAG = "MINE_TAG"
    private val STUDY_CENTER_TAG = "STUDY_CENTER_TAG"
    private val QUESTION_BANK_TAG = "QUESTION_BANK_TAG"
    private val EMPLOYMENT_TAG = "EMPLOYMENT_TAG"

    /**
     * Null until the tab is first opened or a restored fragment is found by tag; a non-null value
     * means the next tap calls show() instead of add().
     */
    private var homeFragment: NewHomeFragment2_3? = null
    private var mineFragment: MineFragment? = null
    private var studyFragment: NewStudyCenterFragment? = null
    private var questionBankFragment: QuestionBankFragment? = null
    private var employmentFragment: EmploymentFragment? = null

    /**
     * Numbers the selected tab for setStartsBarColor: 1 home, 2 study center, 3 question bank, 4
     * employment, 5 mine.
     */
    private var curSelectedTab = 1
    private var mImmersionBar: ImmersionBar? = null
    /**
     * Set once initData has styled the bars and cleared by onPause, so onResume restyles only
     * after the screen has been paused.
     */
    private var isInitStatusBar = false
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 at start, so the
     * first press always shows the hint.
     */
    private var firstTimeExit: Long = 0

    override fun getLayoutID() = R.layout.main_layout

    override fun isUseEventBus() = true

    /**
     * Wires the tab views, styles the bars, picks up fragments already in the FragmentManager,
     * opens the home tab and starts the version check.
     */
    override fun initData() {
        val tabViews = arrayOf(
            findViewById<BottomTabView>(R.id.homeTab),
            findViewById<BottomTabView>(R.id.studyTab),
            findViewById<BottomTabView>(R.id.questionBankTab),
            findViewById<BottomTabView>(R.id.mineTab),
            findViewById<BottomTabView>(R.id.employmentTab)
        )
        // Registers this activity as the listener for all five tabs, so taps and performClick
        // calls arrive at onNoDoubleClick.
        setOnClickListener(this, *tabViews)
        // The same ImmersionBar instance is kept and reconfigured by setStartsBarColor on each tab
        // change.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
            ?.autoDarkModeEnable(true)
            ?.navigationBarColor("#ffffff")  //导航栏颜色
            ?.navigationBarDarkIcon(true)    //导航栏图标是深色，不写默认为亮色
            ?.init()
        isInitStatusBar = true
        // After the activity is recreated, the FragmentManager may already hold these fragments;
        // reusing them by tag keeps a tab from adding a second copy over a restored one.
        homeFragment = supportFragmentManager.findFragmentByTag(HOME_TAG) as? NewHomeFragment2_3
        studyFragment = supportFragmentManager.findFragmentByTag(STUDY_CENTER_TAG) as? NewStudyCenterFragment
        questionBankFragment = supportFragmentManager.findFragmentByTag(QUESTION_BANK_TAG) as? QuestionBankFragment
        employmentFragment = supportFragmentManager.findFragmentByTag(EMPLOYMENT_TAG) as? EmploymentFragment
        mineFragment = supportFragmentManager.findFragmentByTag(MINE_TAG) as? MineFragment
        // Goes through the listener registered above, so it runs the homeTab branch of
        // onNoDoubleClick and selects tab 1.
        findViewById<BottomTabView>(R.id.homeTab).performClick()  //默认打开首页
        //检查更新   每次打开app时触发update检测
        mViewModel.getVersion(UpdateDialogCallback(this))
    }

    override fun initViews() {
        initGetui()
        initQNIMClient()
    }

    /**
     * Builds the IM SDK config with data and cache folders under the app's private files
     * directory, then initializes the client.
     */
    private fun initQNIMClient() {
        val sdkPath = filesDir.path
        val dataDir = File("$sdkPath/data_dir")
        val cacheDir = File("$sdkPath/cache_dir")
        // The folders are created before they are handed to the SDK config; mkdirs also creates
        // any missing parents.
        if (!dataDir.exists()) {
            dataDir.mkdirs()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // 初始化 SDK 配置
        val config = BMXSDKConfig(
            BMXClientType.Android,
            "1",
            dataDir.absolutePath,
            cacheDir.absolutePath,
            "MaxIM"
        )
        // 设置控制台日志输出开关
        config.setConsoleOutput(true)
        // 设置 native log 等级
        config.setLogLevel(BMXLogLevel.Debug)
        config.setAppID("YOUR_QNIM_APP_ID")
        config.setEnvironmentType(BMXPushEnvironmentType.Production)
        QNIMClient.init(config)
    }

    private fun initGetui() {
        PushManager.getInstance().initialize(getContext().applicationContext);//传Application的context
    }

    /**
     * Each branch repeats the same order: set curSelectedTab, restyle the bars, hide all
     * fragments, highlight the tapped tab, then add or show its fragment in one transaction.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            //点击首页
            R.id.homeTab -> {
                curSelectedTab = 1
                setStartsBarColor()
                // Hiding runs before the transaction below, so after this tap only the chosen
                // fragment is left visible.
                hideFragment()
                supportFragmentManager.beginTransaction().apply {
                    selectTab(
                        findViewById(R.id.homeTab),
                        findViewById(R.id.studyTab),
                        findViewById(R.id.questionBankTab),
                        findViewById(R.id.mineTab),
                        findViewById(R.id.employmentTab)
                    )
                    // add() is used only the first time; afterwards show() brings back the same
                    // instance with its state.
                    if (homeFragment == null) {
                        //使用add不影响一个Fragment生命周期
                        homeFragment = NewHomeFragment2_3().also { add(R.id.mainFlContent, it, HOME_TAG) }
                    } else {
                        homeFragment?.let { show(it) }
                    }
                    // commit() schedules the transaction asynchronously, so the fragment appears
                    // after this method returns.
                    commit()
                }
            }
            //点击学习中心
            R.id.studyTab -> {
                curSelectedTab = 2
                setStartsBarColor()
                hideFragment()
                supportFragmentManager.beginTransaction().apply {
                    selectTab(
                        findViewById(R.id.studyTab),
                        findViewById(R.id.homeTab),
                        findViewById(R.id.questionBankTab),
                        findViewById(R.id.mineTab),
                        findViewById(R.id.employmentTab)
                    )
                    if (studyFragment == null) {
                        //使用add不影响一个Fragment生命周期
                        studyFragment = NewStudyCenterFragment().also { add(R.id.mainFlContent, it, STUDY_CENTER_TAG) }
                    } else {
                        studyFragment?.let { show(it) }
                    }
                    commit()
                }
            }
            //题库
            R.id.questionBankTab -> {
                curSelectedTab = 3
                setStartsBarColor()
                hideFragment()
                supportFragmentManager.beginTransaction().apply {
                    selectTab(
                        findViewById(R.id.questionBankTab),
                        findViewById(R.id.homeTab),
                        findViewById(R.id.studyTab),
                        findViewById(R.id.mineTab),
                        findViewById(R.id.employmentTab)
                    )
                    if (questionBankFragment == null) {
                        questionBankFragment = QuestionBankFragment().also { add(R.id.mainFlContent, it, QUESTION_BANK_TAG) }
                    } else {
                        questionBankFragment?.let { show(it) }
                    }
                    commit()
                }
            }
            // 就业
            R.id.employmentTab -> {
                curSelectedTab = 4
                setStartsBarColor()
                hideFragment()
                supportFragmentManager.beginTransaction().apply {
                    // Only the first argument matters here: selectTab highlights it and resets the
                    // rest in whatever order they are passed.
                    selectTab(
                        findViewById(R.id.employmentTab),
                        findViewById(R.id.mineTab),
                        findViewById(R.id.homeTab),
                        findViewById(R.id.studyTab),
                        findViewById(R.id.questionBankTab)
                    )
                    if (employmentFragment == null) {
                        employmentFragment = EmploymentFragment().also { add(R.id.mainFlContent, it, EMPLOYMENT_TAG) }
                    } else {
                        employmentFragment?.let { show(it) }
                    }
                    commit()
                }
            }
            // 点击我的
            R.id.mineTab -> {
                curSelectedTab = 5
                setStartsBarColor()
                hideFragment()
                supportFragmentManager.beginTransaction().apply {
                    selectTab(
                        findViewById(R.id.mineTab),
                        findViewById(R.id.homeTab),
                        findViewById(R.id.studyTab),
                        findViewById(R.id.questionBankTab),
                        findViewById(R.id.employmentTab)
                    )
                    if (mineFragment == null) {
                        //使用add不影响一个Fragment生命周期
                        mineFragment = MineFragment().also { add(R.id.mainFlContent, it, MINE_TAG) }
                    } else {
                        mineFragment?.let { show(it) }
                    }
                    commit()
                }
            }
        }
    }

    /**
     * 隐藏fragment
     */
    private fun hideFragment() {
        // Looks each fragment up by tag rather than by field, so restored fragments the fields do
        // not yet hold are hidden too; each hide is committed in its own transaction.
        val homeFragment = supportFragmentManager.findFragmentByTag(HOME_TAG)
        if (homeFragment != null) {
            supportFragmentManager.beginTransaction().hide(homeFragment).commit()
        }
        val studyFragment = supportFragmentManager.findFragmentByTag(STUDY_CENTER_TAG)
        if (studyFragment != null) {
            supportFragmentManager.beginTransaction().hide(studyFragment).commit()
        }
        // 题库
        val questionBankFragment = supportFragmentManager.findFragmentByTag(QUESTION_BANK_TAG)
        if (questionBankFragment != null) {
            supportFragmentManager.beginTransaction().hide(questionBankFragment).commit()
        }
        // 就业
        val employmentFragment = supportFragmentManager.findFragmentByTag(EMPLOYMENT_TAG)
        if (employmentFragment != null) {
            supportFragmentManager.beginTransaction().hide(employmentFragment).commit()
        }

        val mineFragment = supportFragmentManager.findFragmentByTag(MINE_TAG)
        if (mineFragment != null) {
            supportFragmentManager.beginTransaction().hide(mineFragment).commit()
        }
    }

    /**
     * Left empty; this activity observes no data from its view model.
     */
    override fun regObserver() {

    }

    override fun setStartsBar() {

    }

    /**
     * Restyles the bars only when onPause has cleared isInitStatusBar, so returning from another
     * screen restores the look of the current tab.
     */
    override fun onResume() {
        super.onResume()
        if (!isInitStatusBar) {
            setStartsBarColor()
        }
    }

    override fun onPause() {
        super.onPause()
        isInitStatusBar = false
    }

    /**
     * Tabs 1 and 4 use a white status bar with automatic dark mode; tab 5, and tabs 2 and 3 when
     * logged in, use a transparent status bar with a white navigation bar and dark icons.
     */
    private fun setStartsBarColor() {
        when (curSelectedTab) {
            1 -> mImmersionBar?.statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                ?.autoDarkModeEnable(true)
                ?.init()
            2 -> {
                // Login is checked on every tab change, so logging in or out changes the style on
                // the next visit to this tab.
                if (HyUserUtil.get().isLogin) {
                    mImmersionBar?.statusBarDarkFont(false)   //状态栏暗色模式
                        ?.navigationBarColor("#FFFFFF")  //导航栏颜色
                        ?.navigationBarDarkIcon(true)    //导航栏图标是深色，不写默认为亮色
                        ?.transparentStatusBar()
                        ?.init()
                } else {
                    mImmersionBar?.statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                        ?.autoDarkModeEnable(true)
                        ?.init()
                }
            }
            3 -> {
                // Differs from tab 2 only in using dark status bar text.
                if (HyUserUtil.get().isLogin) {
                    mImmersionBar?.statusBarDarkFont(true)    //状态栏暗色模式
                        ?.navigationBarColor("#FFFFFF")  //导航栏颜色
                        ?.navigationBarDarkIcon(true)    //导航栏图标是深色，不写默认为亮色
                        ?.transparentStatusBar()
                        ?.init()
                } else {
                    mImmersionBar?.statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                        ?.autoDarkModeEnable(true)
                        ?.init()
                }
            }
            4 -> mImmersionBar?.statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                ?.autoDarkModeEnable(true)
                ?.init()
            5 -> mImmersionBar?.statusBarDarkFont(false)   //状态栏暗色模式
                ?.navigationBarColor("#FFFFFF")  //导航栏颜色
                ?.navigationBarDarkIcon(true)    //导航栏图标是深色，不写默认为亮色
                ?.transparentStatusBar()
                ?.init()
        }
    }

    /**
     * 点亮tab
     *
     * @param selectedTab tab
     * @param normalTabs  tabs
     */
    private fun selectTab(selectedTab: BottomTabView, vararg normalTabs: BottomTabView) {
        // Highlights one tab and resets all the others.
        selectedTab.selected()
        normalTabs.forEach {
            it.normal()
        }
    }

    /**
     * Every back press is consumed by exitFun; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitFun()
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * For example, a press at 10000 ms shows the hint and stores 10000; a press at 11500 ms (1500
     * ≤ 2000) finishes all activities; a press at 12500 ms instead shows the hint again and stores
     * the new time.
     */
    private fun exitFun(): Boolean {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTimeExit > 2000) {
            "再按一次返回键退出程序".toast()
            firstTimeExit = secondTime
        } else {
            ActivityManager.get().finishAllActivity()
        }
        // Always returns true, so the system never handles the back press itself.
        return true
    }

    /**
     * An EMPLOYMENT_PAGE event switches tabs through performClick, which runs the same path as a
     * user tapping the employment tab.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            // 跳转就业
            Constants.EventCode.EMPLOYMENT_PAGE -> {
                findViewById<BottomTabView>(R.id.employmentTab).performClick()
            }
        }
    }
}
