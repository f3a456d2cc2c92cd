/*
 * Plays a live stream from a pull address passed in the intent, with a two-tab pager below the
 * video and a toggle between portrait and landscape. initViews creates the player, initialises it
 * with default settings, attaches the event listener and the QNSurfaceView render target, builds
 * the pager, and only then starts playback of PULL_URL. PlayerEventListener shows and hides the
 * loading view from player callbacks, and onDestroy releases the player. Two public methods sign a
 * user in to the IM service and join the chat room held by UserInfoManager.
 */
package ui.qiniu_live

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.briteria.main.R
import com.qiniu.droid.imsdk.QNIMClient
import com.qiniu.droid.rtplayer.QNConfiguration
import com.qiniu.droid.rtplayer.QNError
import com.qiniu.droid.rtplayer.QNRTPlayer
import com.qiniu.droid.rtplayer.QNRTPlayerFactory
import com.qiniu.droid.rtplayer.QNRTPlayerSetting
import com.qiniu.droid.rtplayer.QNRTPlayerUrl
import com.qiniu.droid.rtplayer.render.QNSurfaceView

import contants.Constants

import im.floo.floolib.BMXErrorCode
import im.floo.floolib.BMXUserProfile

import kotlinx.android.synthetic.main.qn_live_view.*

import ui.qiniu.detail.DetailFragment
import ui.qiniu_live.qndroidimsdk.IMUser
import ui.qiniu_live.qndroidimsdk.InputMsgReceiver
import ui.qiniu_live.qndroidimsdk.UserInfoManager

import unnamed.MainBaseActivity

import util.DisplayUtils
import util.NoneDoubleClick
import util.PolyvScreenUtils
import util.toast

class QNLiveActivity : MainBaseActivity<QNLiveViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Both stay null until initViews runs; every later use goes through ?., so calls made before
     * that do nothing.
     */
    private var mRTPlayerSetting: QNRTPlayerSetting? = null
    private var mRTPlayer: QNRTPlayer? = null
    /**
     * Reusable URL holder; initViews sets it to PULL_URL just before playUrl.
     */
    private val mRTUrl = QNRTPlayerUrl()
    private var PULL_URL = ""

    private val mInputMsgReceiver: InputMsgReceiver by lazy { InputMsgReceiver(this) }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivLand -> {
                // The current orientation decides the direction of the switch, so one button
                // toggles both ways.
                if (PolyvScreenUtils.isLandscape(this)) {
                    changeToFullPortrait()
                } else {
                    changeToFullScreen()
                }
            }
            R.id.llTab1 -> {
                refreshTabStatus(0)
                mViewPager.currentItem = 0
            }
            R.id.llTab2 -> {
                refreshTabStatus(1)
                mViewPager.currentItem = 1
            }
        }
    }

    /**
     * 切换到竖屏模式
     */
    private fun changeToFullPortrait() {
        // In portrait the video container takes the full width and a height of 220 dp, converted
        // to pixels, which leaves room for the tabs below.
        val vlp = view_layout.layoutParams
        vlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        vlp.height = DisplayUtils.dp2px(220f)
        ivLand.setImageResource(R.drawable.polyv_btn_fullscreen)
        // Sensor portrait lets the device turn between upright and upside-down portrait; the icon
        // set above shows the enter-full-screen image again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /**
     * 切换到横屏模式
     */
    private fun changeToFullScreen() {
        val vlp = view_layout.layoutParams
        vlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // In landscape the container fills both dimensions, and the icon changes to the
        // exit-full-screen image.
        vlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        ivLand.setImageResource(R.drawable.polyv_btn_exitfulls)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun initData() {

    }

    override fun initViews() {
        setOnClickListener(this,ivBack,ivLand,llTab1,llTab2)
        intent?.let {
            // The ?: fallback keeps PULL_URL non-null when the extra is absent, so setURL gets an
            // empty string rather than null.
            PULL_URL = it.getStringExtra(Constants.Key.PULL_DATA) ?: ""
        }

        // The player is built from the application context and is released in onDestroy.
        mRTPlayer = QNRTPlayerFactory.createQNRTPlayer(applicationContext)
        mRTPlayerSetting = QNRTPlayerSetting()
        // Initialisation comes before the listener, the render window and playUrl below.
        mRTPlayer?.initPlayer(mRTPlayerSetting)
        mRTPlayer?.setEventListener(PlayerEventListener());
        //播放界面
        val mRenderView = findViewById<QNSurfaceView>(R.id.render_view)
        //画面渲染界面
        mRTPlayer?.setSurfaceRenderWindow(mRenderView)

        initViewPager()

        // Playback starts last, after the render window and event listener are attached, so the
        // first state and info callbacks already reach loadingView.
        mRTUrl.setURL(PULL_URL)
        mRTPlayer?.playUrl(mRTUrl)

    }

    override fun setStartsBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.black)
                .statusBarColor(R.color.black)
                .autoDarkModeEnable(true)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                ?.init()
    }

    private fun initViewPager() {
        val fragments = arrayListOf<Fragment>(DetailFragment(), DetailFragment())
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes keep the tab header in sync, just as taps do in onNoDoubleClick.
                refreshTabStatus(position)
            }
        })
    }

    /**
     * Index 0 or 1 decides which tab gets the accent color and the visible underline; the other
     * tab is reset. Any other index changes nothing.
     */
    private fun refreshTabStatus(status: Int) {
        when (status) {
            0 -> {
                tvTab1.setTextColor(Color.parseColor("#FF8129"))
                line1.visibility = View.VISIBLE
                tvTab2.setTextColor(Color.parseColor("#333333"))
                line2.visibility = View.GONE
            }
            1 -> {
                tvTab2.setTextColor(Color.parseColor("#FF8129"))
                line2.visibility = View.VISIBLE
                tvTab1.setTextColor(Color.parseColor("#333333"))
                line1.visibility = View.GONE
            }
        }
    }


    override fun regObserver() {

    }

    /**
     *
     * @param name 用户名
     * @param pwd 密码
     *
     */
    fun loginToIM(name: String, pwd: String) {
        // The profile goes into signUpNewUser and is read back for the user id once sign-in
        // succeeds.
        val mBMXUserProfile = BMXUserProfile()
        val signCode = QNIMClient.signUpNewUser(name, pwd, mBMXUserProfile)
        // A user that signed up before signs in as well.
        if (signCode == BMXErrorCode.NoError || signCode == BMXErrorCode.UserAlreadyExist) {
            // Only a NoError sign-in saves the name, password and uid through UserInfoManager. A
            // failure at either step shows the same toast and stores nothing.
            val reLoginCode = QNIMClient.signInByName(name, pwd)
            if (reLoginCode == BMXErrorCode.NoError) {
                UserInfoManager.updateUserInfo(IMUser().also {
                    it.im_password = pwd
                    it.im_username = name
                    it.im_uid = mBMXUserProfile.userId()
                })
            } else {
                toast("聊天室登录失败")
            }
        } else {
            toast("聊天室登录失败")
        }
    }

    fun joinToIMRoom() {
        // UserInfoManager.mIMGroup must be set before this call, or the !! throws. The completion
        // callback is empty, so the result of the join is not checked.
        QNIMClient.getChatRoomManager().join(UserInfoManager.mIMGroup!!.im_group_id) { }

    }


    /**
     * Declared inner so it can reach mRTPlayer and loadingView of the enclosing activity.
     */
    private inner class PlayerEventListener : QNRTPlayer.EventListener {
        override fun onPlayerStateChanged(state: Int) {
            // State 3 sends the player a configuration with key QNPlayConfStat and value 2000L,
            // and state 2 shows the loading view. Every other state is ignored.
            if (state == 3) {
                val configuration = QNConfiguration()
                configuration.setConfigure("QNPlayConfStat", 2000L);
                mRTPlayer?.configurePlayer(configuration)
            } else if (state == 2) {
                loadingView.visibility = View.VISIBLE
            }
        }

        override fun onPlayerInfo(type: Int, obj: Any?) {
            // Info type 0 is the only callback in this class that hides loadingView.
            if (type == 0) {
                loadingView.visibility = View.GONE
            }
        }

        override fun onPlayerError(error: QNError?) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in initViews; the ?. skips the call if initViews never ran.
        mRTPlayer?.releasePlayer()
    }

    override fun getLayoutID(): Int = R.layout.qn_live_view


}
