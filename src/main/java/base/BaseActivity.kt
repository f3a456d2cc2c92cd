/*
 * Base screen for Activities: onCreate picks the ViewModel class from the subclass's type
 * argument, gets it from ViewModelProviders, sets the layout and status bar, and registers the
 * Activity with ActivityManager and, when asked, with EventBus. It then calls initViews,
 * regObserver and initData in that order, and onDestroy undoes both registrations. The observe
 * helpers bind LiveData to this Activity's lifecycle. getResources forces the configuration back
 * to defaults whenever the font scale is not 1, so system font size changes do not scale the
 * layouts.
 */
package base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gyf.immersionbar.ImmersionBar
import com.julanling.common.R
import eventbus.EventBusUtil
import java.lang.reflect.ParameterizedType
import model.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ActivityManager
import util.KeyboardUtils
import util.NoneDoubleClick
import util.Rom
import util.extended.tryCatch

/**
 * T is read back by reflection, so a concrete subclass must extend BaseActivity with a concrete
 * ViewModel class as its direct type argument.
 */
abstract class BaseActivity<T : BaseViewModel<*>> : AppCompatActivity() {

    lateinit var mViewModel: T
        protected set

    lateinit var context: Context
        protected set
    private var mImmersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryCatch(PortraitLockAction(this))
        context=this
        // For class MainActivity : BaseActivity<MainViewModel>() this yields MainViewModel; a
        // subclass of a subclass, or a type variable here, breaks the casts on this line and the
        // next.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val entityClass = type as Class<T>
        // The provider hands back the same instance after a configuration change, and its default
        // factory must be able to construct the class.
        mViewModel = ViewModelProviders.of(this).get(entityClass)
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (getLayoutID() != 0) {
            setContentView(getLayoutID())
        }
        // The "ACTIVITY_ALL" key must match the one used to remove this Activity in onDestroy.
        ActivityManager.get().addActivity("ACTIVITY_ALL", this)
        // The builder is created before setStartsBar, which only works on it through safe calls.
        mImmersionBar = ImmersionBar.with(this)
        setStartsBar()
        if (isUseEventBus()) {
            EventBusUtil.register(this)
        }
        // Views exist before observers attach, and observers exist before initData loads anything,
        // so the first values reach them.
        initViews()
        regObserver()
        initData()
    }


    /**
     * One listener object serves every given view; with no views, nothing is set.
     */
    fun setOnClickListener(listener: NoneDoubleClick.NoneDoubleClickListener, vararg views: View) {
        val noneDoubleClick = NoneDoubleClick(listener)
        for (view in views) {
            view.setOnClickListener(noneDoubleClick)
        }
    }

    abstract fun getLayoutID(): Int

    /**
     * 初始化Views
     */
    abstract fun initViews()

    abstract fun regObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()



    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Reading resources runs the override below, which resets the font scale before the superclass
     * handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The reset goes through updateConfiguration with a fresh default Configuration, so the whole
     * configuration is replaced, not only the font scale.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }


    /**
     * The default gives a white status bar and a white navigation bar with dark icons, then init()
     * applies them; subclasses may override it for their own style.
     */
    open fun setStartsBar() {

        mImmersionBar?.fitsSystemWindows(true)?.statusBarColor(R.color.white)?.autoDarkModeEnable(true)
                ?.navigationBarColor("#ffffff")?.navigationBarDarkIcon(true)?.init()
    }

    /**
     * This returns the builder without init(), so the caller must apply it. Where
     * Rom.isSupportStatus() is false, the status bar also gets 0.5 alpha. The result is null when
     * no builder exists.
     */
    protected fun getTransitionStatusBackFont(): ImmersionBar? {
        mImmersionBar = mImmersionBar?.statusBarDarkFont(true)?.navigationBarColor("#FFFFFF")?.navigationBarDarkIcon(true)

        if (Rom.isSupportStatus()) {
            return mImmersionBar
        } else {
            return mImmersionBar?.statusBarAlpha(0.50f)
        }
    }

    /**
     * This keeps the stored builder, switches it to light status bar text, and leaves init() to
     * the caller.
     */
    protected fun getTransitionStatusBarWhiteFont(): ImmersionBar? {
        mImmersionBar = mImmersionBar?.statusBarDarkFont(false)
        return mImmersionBar
    }

    /**
     * Override to return true. It must give the same answer in onCreate and onDestroy, or
     * registration and unregistration will not pair.
     */
    open fun isUseEventBus(): Boolean {
        return false
    }

    protected fun <T> LiveData<T>.observe(function: (T) -> Unit) {
        observe(this@BaseActivity, Observer(function))
    }

    /**
     * observe(liveData) { }: the block sees the value both as it and as this.
     */
    protected fun <T> observe(liveData: LiveData<T>, block: T.(T) -> Unit) {
        // The block gets the value both as receiver and as argument, so this and it are the same
        // object.
        liveData.observe(this, Observer { it.block(it) })
    }

    /**
     * observe(liveData, handler) with a (T) -> Unit object; a lambda goes to the member above.
     */
    protected fun <T> BaseActivity<*>.observe(liveData: LiveData<T>, function: (T) -> Unit) {
        liveData.observe(this@BaseActivity, Observer(function))
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(this, observer)
    }

    /** mViewModel for Kotlin callers that write getMViewModel(). */
    @JvmName("viewModelOf")
    fun getMViewModel(): T = mViewModel

    /** context for Kotlin callers that write getContext(). */
    @JvmName("contextOf")
    fun getContext(): Context = context

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.get().delActivity("ACTIVITY_ALL", this)
        if (isUseEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    /**
     * Null events are dropped, and the handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: Event<*>?) {
        event?.run {
            receiveEvent(this)
        }
    }

    /**
     * A sticky event posted before registration is delivered as soon as register runs in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEventBusCome(event: Event<*>?) {
        event?.run {
            receiveStickyEvent(this)
        }
    }

    /**
     * This is a no-op by default and is called only for non-null events.
     */
    open fun receiveEvent(event: Event<*>) {

    }

    open fun <T> receiveStickyEvent(event: Event<T>) {

    }


}
