/*
 * Screen for composing a post from a title, body text, up to nine images and an optional topic.
 * Images live in imageList: a currType 1 entry is the add-image tile and currType 2 entries hold
 * picked paths. onActivityResult rebuilds that list after each pick and keeps
 * CAN_SELECTED_IMAGE_COUNT for the next one. publish() checks the text, compresses the images and
 * hands everything to the view model. The topic arrives separately through the event bus.
 */
package ui.publish_post

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R
import com.zhihu.matisse.Matisse

import contants.Constants

import java.io.File

import model.Event
import model.FeedbackImage
import model.TopicListDetail

import ui.circle_topic.CircleTopicActivity

import unnamed.MainBaseActivity

import util.DeviceUtil
import util.ImageUtil
import util.NoneDoubleClick
import util.toast
import util.obj.TextWatcherObj

import widget.LoadingDialog

class PublishPostActivity : MainBaseActivity<PublishPostViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID(): Int = R.layout.publish_post_layout

    /**
     * The back arrow closes the screen, the right-hand text submits and the topic row opens
     * CircleTopicActivity; topic choices are handled in receiveEvent.
     */
    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvRight -> {
                // isCanSubmit only gates the click; publish() repeats the empty-body check along
                // with the length limits.
                when (isCanSubmit) {
                    true -> {
                        publish()
                    }
                    false -> toast("请输入正文")
                }
            }
            R.id.llTopic -> {
                startActivity(Intent(this, CircleTopicActivity::class.java))
            }
        }
    }

    override fun initData() {
        setOnClickListener(this, findViewById<LinearLayout>(R.id.llTopic), findViewById<TextView>(R.id.tvRight), findViewById<ImageView>(R.id.ivBack))


        // Seeds the list with the add-image tile, so the grid starts as one cell with no picked
        // images.
        imageList.add(FeedbackImage().apply {
            this.currType = 1
        })

        findViewById<RecyclerView>(R.id.rv_image).layoutManager = GridLayoutManager(findViewById<RecyclerView>(R.id.rv_image).context, 3, LinearLayoutManager.VERTICAL, false)
        imageAdapter = PublishPostImageAdapter(imageList)
        // Taps on a cell's image or delete button go to PublishImageClickListener, which is given
        // this activity.
        imageAdapter?.onItemChildClickListener = PublishImageClickListener(this)
        imageAdapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_image))
    }

    /**
     * 判断EditText是否可以竖向滑动
     *
     * @param editText
     * 需要判断的EditText
     *
     * @return true：可以滑动 false：不可以滑动
     */
    fun canVerticalScroll(editText: EditText): Boolean {
        // 滚动的距离
        val scrollY = editText.scrollY
        // 控件内容的总高度
        val scrollRange = editText.layout.height
        // 控件实际显示的高度
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        // 控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent

        // Content exactly as tall as the visible area cannot scroll.
        if (scrollDifference == 0) {
            return false
        }

        // True when the text is scrolled away from the top or has not reached the bottom. Example:
        // content 300 px and visible 200 px give a difference of 100; at scrollY 0 the test 0 < 99
        // holds, and at scrollY 99 the first test holds.
        return scrollY > 0 || scrollY < scrollDifference - 1
    }

    override fun initViews() {

        // While a finger is on a field that can scroll its own text, the parent is told not to
        // intercept the gesture; returning false keeps normal EditText touch handling.
        findViewById<EditText>(R.id.etTitle).setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(canVerticalScroll(v as EditText))
            false
        }
        findViewById<EditText>(R.id.etContent).setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(canVerticalScroll(v as EditText))
            false
        }
        // The counters follow the typing; the body decides whether 发布 can submit.
        findViewById<EditText>(R.id.etTitle).addTextChangedListener(TextWatcherObj().also {
            it._onTextChanged(TitleTextWatcher(this))
        })
        findViewById<EditText>(R.id.etContent).addTextChangedListener(TextWatcherObj().also {
            it._onTextChanged(ContentTextWatcher(this))
        })

        // A missing category id stays 0.
        intent?.let {
            mCategoryId = it.getIntExtra(Constants.Key.CIRCLET_CATEGORY_ID, 0)
            mCategoryName = it.getStringExtra(Constants.Key.CIRCLET_CATEGORY_NAME)
        }

        // Ids 0 through 4 never show the category label; any other id shows it only with a
        // non-empty name.
        if (mCategoryId != 0 && mCategoryId != 1 && mCategoryId != 2 && mCategoryId != 3 && mCategoryId != 4 && mCategoryName.isNotEmpty()) {
            findViewById<TextView>(R.id.tvType).text = mCategoryName
            findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvType).visibility = View.GONE
        }
    }

    /**
     * 发布
     */
    private fun publish() {

        val content: String = findViewById<EditText>(R.id.etContent).text.toString()
        val title: String = findViewById<EditText>(R.id.etTitle).text.toString()

        // Checks run as title length, body length, then empty body; each failure stops after its
        // toast, before the dialog appears.
        if (title.length > 50) {
            toast("标题最多为50个字")
            return
        }

        if (content.length > 1000) {
            toast("正文最多为1000个字")
            return
        }
        if (content.isEmpty()) {
            toast("请输入正文")
        } else {

            // The dialog goes up before decoding and compressing, which run here before
            // publishPost is called.
            loadingDialog.show()

            val fileList: MutableList<File> = mutableListOf()
            // index also counts the add-image tile, so compressed files are named by list
            // position, such as feedback0 for the first pick.
            imageList.forEachIndexed { index, feedbackImage ->
                if (!feedbackImage.imagePath.isNullOrEmpty()) {
                    val pictureFile = File(feedbackImage.imagePath!!)
                    // From Android N on, the file is opened through a content Uri from the app's
                    // FileProvider; older versions use a plain file Uri.
                    val pictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this, "${DeviceUtil.getPackageName()}.fileprovider", pictureFile);//通过FileProvider创建一个content类型的Uri
                    } else {
                        Uri.fromFile(pictureFile);
                    }
                    val bitmap = contentResolver.openInputStream(pictureUri).use { BitmapFactory.decodeStream(it) }
                    // An image whose compression returns null is left out of the upload instead of
                    // stopping the post.
                    val file = ImageUtil.compressImage(bitmap, "feedback$index")
                    if (file != null) {
                        fileList.add(file)
                    }
                }
            }

            mViewModel.publishPost(
                    categoryId = mCategoryId,
                    title = title,
                    content = content,
                    files = fileList,
                    topicList = (mTopicListDetail?.topicId ?: 0).toString(),
                    submitSuc = PublishSuccessAction(this),
                    submitFail = PublishFailureAction(this)
            )
        }
    }

    private var mCategoryId: Int = 0
    private var mCategoryName: String = ""
    /**
     * Last topic received in receiveEvent; null until one arrives.
     */
    private var mTopicListDetail: TopicListDetail? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted picker result is handled; a cancelled pick leaves the list as it was.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val tmpList = Matisse.obtainPathResult(data)
            // 移除“添加图片”占位项
            imageList.removeAll { it.currType == 1 }
            tmpList?.forEach {
                imageList.add(FeedbackImage().apply {
                    this.currType = 2
                    this.imagePath = it
                })
            }

            if (imageList.size < MAX_IMAGE_COUNT) {
                imageList.add(FeedbackImage().apply {
                    this.currType = 1
                })
                // The +1 discounts the tile just added. Example: three picks make a list of four,
                // so 9 - 4 + 1 = 6 more may be picked and the counter reads 3/9; nine picks fill
                // the list, no tile is added and the count becomes 0.
                CAN_SELECTED_IMAGE_COUNT = MAX_IMAGE_COUNT - imageList.size + 1
            } else {
                CAN_SELECTED_IMAGE_COUNT = MAX_IMAGE_COUNT - imageList.size
            }

            findViewById<TextView>(R.id.tvPicCount).text = "${MAX_IMAGE_COUNT - CAN_SELECTED_IMAGE_COUNT}/${MAX_IMAGE_COUNT}"
            imageAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 图片适配器
     */
    internal var imageAdapter: PublishPostImageAdapter? = null

    var isCanSubmit = false//发布按钮是否可操作

    var imageList = ArrayList<FeedbackImage>()
    internal val REQUEST_CODE_CHOOSE = 10
    val MAX_IMAGE_COUNT = 9
    /**
     * Passed to the picker as maxSelectable.
     */
    var CAN_SELECTED_IMAGE_COUNT = 9

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun isUseEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        // A topic with a null or empty name resets the row to the default icon and grey add-topic
        // text; otherwise the name is shown between # marks in blue.
        if (event.code == Constants.EventCode.SELECTED_CIRCLE_TOPIC) {
            mTopicListDetail = event.data as TopicListDetail
            val topicName: String? = mTopicListDetail?.name ?: ""
            if (topicName.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.ivTopic).setImageResource(R.drawable.icon_topic)
                findViewById<TextView>(R.id.tvTopic).text = "添加话题"
                findViewById<TextView>(R.id.tvTopic).setTextColor(Color.parseColor("#787878"))
            } else {
                findViewById<ImageView>(R.id.ivTopic).setImageResource(R.drawable.icon_topic_selected)
                findViewById<TextView>(R.id.tvTopic).text = "#$topicName#"
                findViewById<TextView>(R.id.tvTopic).setTextColor(Color.parseColor("#7798FF"))
            }
        }
    }

    override fun regObserver() {
    }

}
