/*
 * Collects feedback: a type picked from a server-loaded grid, required text, an optional phone
 * number and up to MAX_IMAGE_COUNT images. Type clicks store the choice in the view model's
 * typeLiveData. Picked images come back in onActivityResult and go into imageList, which the image
 * grid renders. On submit, each image is compressed to a file and everything goes to addFeedback.
 */
package ui.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R
import com.zhihu.matisse.Matisse

import java.io.File

import model.FeedbackImage

import unnamed.MainBaseActivity

import util.DeviceUtil
import util.ImageUtil
import util.KeyBoardHelper
import util.NoneDoubleClick
import util.toast

import widget.LoadingDialog

/**
 * 意见反馈
 */
class FeedBackActivity : MainBaseActivity<FeedBackViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    internal var imageAdapter: FeedbackImageAdapter? = null
    /**
     * Holds the picked images (currType 2), then one add tile (currType 1) whenever fewer than
     * MAX_IMAGE_COUNT items are held.
     */
    internal var imageList = ArrayList<FeedbackImage>()
    val REQUEST_CODE_CHOOSE = 10
    val MAX_IMAGE_COUNT = 6
    /**
     * Cap on how many images the picker may return; recomputed after each accepted pick result.
     */
    var CAN_SELECTED_IMAGE_COUNT = MAX_IMAGE_COUNT
    val loadingDialog: LoadingDialog by lazy(LoadingDialogFactory(this))

    // Lets the type list callbacks reach the protected view model
    internal val feedBackViewModel: FeedBackViewModel
        get() = mViewModel

    override fun getLayoutID(): Int {
        return R.layout.feedback_layout
    }

    override fun initViews() {
        val helper = KeyBoardHelper.attachToActivity(this)
        val content = findViewById<LinearLayout>(R.id.llContent)
        helper.bind(content, findViewById(R.id.etPhone))
        // Submit clicks arrive in onNoDoubleClick through the NoneDoubleClick listener this
        // activity implements.
        setOnClickListener(this, *arrayOf<View>(findViewById(R.id.submitBtn)))
    }

    override fun initData() {
        val rvType = findViewById<RecyclerView>(R.id.rv_type)
        val layoutManager = GridLayoutManager(rvType.context, 4)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rvType.layoutManager = layoutManager
        // This grid's adapter is built only when FeedbackTypeListCallback receives the list.
        mViewModel.getFeedbackType(FeedbackTypeListCallback(this))

        // The add tile goes in before the adapter is built, so the empty grid still shows it.
        val addImage = FeedbackImage()
        addImage.currType = 1
        imageList.add(addImage)
        val rvImage = findViewById<RecyclerView>(R.id.rv_image)
        val imageLayoutManager = GridLayoutManager(rvImage.context, 3)
        imageLayoutManager.orientation = GridLayoutManager.VERTICAL
        rvImage.layoutManager = imageLayoutManager

        imageAdapter = FeedbackImageAdapter(imageList)
        imageAdapter?.onItemChildClickListener =
            FeedbackImageClickListener(this)
        imageAdapter?.bindToRecyclerView(findViewById(R.id.rv_image))
    }

    override fun regObserver() {

    }

    override fun onNoDoubleClick(v: View) {
        if (v.id == R.id.submitBtn) {
            val content = findViewById<EditText>(R.id.etContent).text.toString()
            val phone = findViewById<EditText>(R.id.etPhone).text.toString()
            val phoneModel = DeviceUtil.getModel()
            // Only empty content blocks submit; an empty phone number is sent as is.
            if (content.isEmpty()) {
                "请输入您要选择的问题".toast()
                return
            }

            loadingDialog.show()
            //文件整合
            val fileList = ArrayList<File>()
            // Entries with no path, like the add tile, are skipped, but index still counts them,
            // so the second entry is named feedback1.
            imageList.forEachIndexed { index, feedbackImage ->
                if (feedbackImage.imagePath.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                val pictureFile = File(feedbackImage.imagePath)
                // From API 24 the file goes through FileProvider, using the same authority the
                // picker uses for capture.
                val pictureUri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(
                        this,
                        DeviceUtil.getPackageName() + ".fileprovider", pictureFile!!
                    )
                } else {
                    Uri.fromFile(pictureFile)
                }
                val photo =
                    contentResolver.openInputStream(pictureUri).use { BitmapFactory.decodeStream(it) }
                // A null compression result is dropped, so fileList can be shorter than the list
                // of picked images.
                val file = ImageUtil.compressImage(photo, "feedback" + index)
                if (file != null) {
                    fileList.add(file)
                }
            }
            // With no type chosen, the dialog closes and nothing is sent or shown.
            val type = mViewModel.typeLiveData.value
            if (type != null) {
                mViewModel.addFeedback(
                    type,
                    content,
                    phone,
                    phoneModel,
                    fileList,
                    SubmitSuccessCallback(type, this, fileList, content, phone, phoneModel),
                    SubmitFailureCallback(type, this, fileList, content, phone, phoneModel)
                )
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or any other request code leaves the list and the cap unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val pathList = Matisse.obtainPathResult(data)
            // Earlier picks stay; only the add tile is removed, so new images go before it.
            imageList.removeAll { it.currType == 1 }
            pathList?.forEach {
                val image = FeedbackImage()
                image.currType = 2
                image.imagePath = it
                imageList.add(image)
            }
            var size = imageList.size
            // Example: 2 picked images plus the add tile give 3 items, so the cap is 6 - 3 + 1 =
            // 4; with 6 picked, no tile is added and the cap is 0.
            if (size < MAX_IMAGE_COUNT) {
                val addImage = FeedbackImage()
                addImage.currType = 1
                imageList.add(addImage)
                CAN_SELECTED_IMAGE_COUNT = MAX_IMAGE_COUNT - imageList.size + 1
            } else {
                CAN_SELECTED_IMAGE_COUNT = MAX_IMAGE_COUNT - imageList.size
            }
            imageAdapter?.notifyDataSetChanged()

        }
    }
}
