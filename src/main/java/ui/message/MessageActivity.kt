package ui.message

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import model.Event
import unnamed.MainBaseActivity
import util.extended.inflate
import util.toast
import widget.BaseToolBar

class MessageActivity : MainBaseActivity<MessageViewModel>() {


    internal var adapter: MessageListAdapter? = null
    internal var typeAdapter: MessageTypeAdapter? = null

    internal val loadingDialog by lazy(LoadingDialogFactory(this))

    /**
     * 供同包回调类访问ViewModel
     */
    internal val messageViewModel: MessageViewModel
        get() = mViewModel

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.UPDATE_MESSAGE_COUNT -> {
                // The cast throws if the event data is not an Int.
                val msgId = event.data as Int
                // May be null when no type is selected yet; it is passed on as is.
                val mstType = mViewModel?.typeLiveData?.value
                //这里更新类型数量
                mViewModel?.typeListLiveData?.setValueProperty(TypeNumDecrementer(mstType))
                //这里更新消息列表项
                mViewModel?.msgListLiveData?.setValueProperty(ReadMarker(msgId))
            }
        }
    }


    override fun getLayoutID(): Int {
        return R.layout.message_layout
    }

    override fun initData() {
        findViewById<BaseToolBar>(R.id.titleBar).setRightBtnClickListener(MarkAllReadClick(this))
    }

    override fun initViews() {
        // The ViewModel sets both lists in init, so these are normally non-null. The adapters keep
        // these list instances.
        mViewModel?.typeListLiveData?.value?.let { data ->
            findViewById<RecyclerView>(R.id.rv_type).layoutManager =
                LinearLayoutManager(this).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            typeAdapter = MessageTypeAdapter(data).apply {
                setOnItemChildClickListener(TypeChildClickListener(data,this@MessageActivity))
                bindToRecyclerView(findViewById(R.id.rv_type))
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mViewModel?.msgListLiveData?.value?.let { data ->
            adapter = MessageListAdapter(data).apply {
                setOnItemClickListener(MessageItemClickListener(data, this@MessageActivity))
                bindToRecyclerView(findViewById(R.id.rv_list))
                setOnLoadMoreListener(LoadMoreListener(this@MessageActivity), findViewById(R.id.rv_list))
            }

        }


    }

    internal fun showLoading() {
        // This check stops a second show while the dialog is already up.
        if (!loadingDialog.isShowLoading)
            loadingDialog.show()
    }


    /**
     * Page changes go to MsgLoader. Type changes go through PageResetter.
     */
    override fun regObserver() {
        mViewModel?.run {
            observe(typeListLiveData, TypeAdapterUpdater(this@MessageActivity))
            observe(pageLiveData, MsgLoader(this@MessageActivity))
            observe(typeLiveData, PageResetter(this@MessageActivity))
            observe(msgListLiveData, DataListObserver(this@MessageActivity))
        }
    }

    internal fun setEmptyView() {
        // If inflate returns null, no empty view is set.
        val view = inflate(this, R.layout.common_no_data_view, null)
        view?.let {
            val tvText = it.findViewById<TextView>(R.id.tvText)
            val ivImage = it.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.NO_MESSAGE_DATA
            ivImage.setImageResource(R.drawable.no_message)
            // Keeps the header visible while the empty view is shown.
            adapter?.setHeaderAndEmpty(true)
            adapter?.emptyView = it
        }
    }

    internal fun loadDataSuccess(isComplete: Boolean) {
        // isComplete means there are no more pages. loadMoreEnd stops further load-more, while
        // loadMoreComplete allows the next page.
        if (isComplete)
            adapter?.loadMoreEnd()
        else
            adapter?.loadMoreComplete()
    }

    internal fun loadDataFail(error: String) {
        // Marks the load-more footer as failed, then shows the error text.
        adapter?.loadMoreFail()
        toast(error)
    }


}
