/*
 * Base Fragment mirroring BaseActivity: once the view exists, it gets the ViewModel named by the
 * subclass's type argument, optionally registers with EventBus, then runs initViews, regObserver
 * and initData. Everything is tied to the view's lifetime rather than the fragment's. The observe
 * helpers use viewLifecycleOwner, and EventBus is unregistered in onDestroyView. So when the view
 * is rebuilt, observers and the registration are set up again without duplicates.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import eventbus.EventBusUtil
import java.lang.reflect.ParameterizedType
import model.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.NoneDoubleClick

/**
 * The subclass must extend BaseFragment with a concrete ViewModel class directly, as the
 * reflection in onViewCreated reads it back.
 */
abstract class BaseFragment<T : BaseViewModel<*>> : Fragment() {

    lateinit var mViewModel: T
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating against the container keeps the layout_* attributes of the layout root.
        return inflater.inflate(getLayoutID(), container, false)
    }

    /**
     * mViewModel is first set here, so it cannot be used before the view exists. of(this) scopes
     * it to this fragment, not the Activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val entityClass = type as Class<T>
        mViewModel = ViewModelProviders.of(this).get(entityClass)
        // Registration here pairs with unregistration in onDestroyView, so each view lifetime
        // registers once.
        if (isUseEventBus()) {
            EventBusUtil.register(this)
        }
        initViews(view)
        regObserver()
        initData()
    }

    abstract fun getLayoutID(): Int
    /**
     * 初始化Views
     */
    abstract fun initViews(view: View)

    abstract fun regObserver()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        if (isUseEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    fun setOnClickListener(listener: NoneDoubleClick.NoneDoubleClickListener, vararg views: View) {
        val noneDoubleClick = NoneDoubleClick(listener)
        for (view in views) {
            view.setOnClickListener(noneDoubleClick)
        }
    }

    /**
     * viewLifecycleOwner removes these observers when the view is destroyed, which matters because
     * regObserver runs again on every onViewCreated.
     */
    protected fun <T> LiveData<T>.observe(function: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer(function))
    }

    /**
     * observe(liveData) { }: the block sees the value both as it and as this.
     */
    protected fun <T> observe(liveData: LiveData<T>, block: T.(T) -> Unit) {
        // The block gets the value as both receiver and argument.
        liveData.observe(viewLifecycleOwner, Observer { it.block(it) })
    }

    /**
     * observe(liveData, handler) with a (T) -> Unit object; a lambda goes to the member above.
     */
    protected fun <T> BaseFragment<*>.observe(liveData: LiveData<T>, function: (T) -> Unit) {
        liveData.observe(this@BaseFragment.viewLifecycleOwner, Observer(function))
    }

    protected fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(viewLifecycleOwner, observer)
    }

    /** mViewModel for Kotlin callers that write getMViewModel(). */
    @JvmName("viewModelOf")
    fun getMViewModel(): T = mViewModel

    open fun isUseEventBus(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: Event<*>?) {
        event?.run {
            receiveEvent(this)
        }
    }

    /**
     * Sticky events posted earlier arrive at registration, which may be on each view recreation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEventBusCome(event: Event<*>?) {
        event?.run {
            receiveStickyEvent(this)
        }
    }

    open fun receiveEvent(event: Event<*>) {

    }

    /**
     * Unlike BaseActivity's version this is not generic, and both handlers are no-ops by default.
     */
    open fun receiveStickyEvent(event: Event<*>) {

    }


}
