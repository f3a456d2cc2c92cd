/*
 * Handles taps inside each image grid item. Delete removes that image, appends an add slot
 * (currType 1) if one is missing, raises CAN_SELECTED_IMAGE_COUNT, and refreshes the label and the
 * adapter. Tapping the add slot requests camera and storage permissions before
 * OpenImagePickerAction runs. Tapping an image opens PhotoviewActivity over all image paths.
 */
package ui.publish_post

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R
import contants.Constants
import model.FeedbackImage
import ui.photoview.PhotoviewActivity
import util.extended.toJson
import util.rxpermissions.requestRxPermission

internal class PublishImageClickListener(private val activity: PublishPostActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.ivDelete -> {    //删除
                activity.imageList.removeAt(position)
                val size = activity.imageList.size
                // The last entry is checked after removal. With N as MAX_IMAGE_COUNT and a full
                // list of N images, deleting one leaves N-1 images and no add slot, so one is
                // appended. If the last entry is already the add slot, nothing is added.
                if (size < activity.MAX_IMAGE_COUNT && activity.imageList[size - 1].currType != 1) {
                    val mImageFile = FeedbackImage()
                    mImageFile.currType = 1
                    activity.imageList.add(mImageFile)
                }
                // The label shows images chosen as MAX_IMAGE_COUNT minus the remaining allowance,
                // so raising the allowance lowers the shown count by one.
                activity.CAN_SELECTED_IMAGE_COUNT++
                activity.findViewById<TextView>(R.id.tvPicCount).text = "${activity.MAX_IMAGE_COUNT - activity.CAN_SELECTED_IMAGE_COUNT}/${activity.MAX_IMAGE_COUNT}"

                activity.imageAdapter?.notifyDataSetChanged()
            }
            R.id.ivImage -> {    //选择或预览图片
                val currType = activity.imageList[position].currType

                when (currType) {
                    1 -> activity.requestRxPermission(
                            arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), OpenImagePickerAction(activity), PermissionDeniedToastAlt, PermissionDeniedToast)
                    else -> {
                        val pathList = ArrayList<String>()
                        activity.imageList.forEach { image ->
                            val imagePath = image.imagePath
                            // Entries without a path, such as the add slot, are skipped, so
                            // pathList holds only real images.
                            if (imagePath.isNullOrEmpty()) return@forEach
                            pathList.add(image.imagePath ?: "")
                        }
                        Intent(activity, PhotoviewActivity::class.java).also {
                            val json = pathList.toJson()
                            it.putExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH, json)
                            // position is the index in the grid. It matches the index in pathList
                            // only while every earlier entry has a path, which holds when the add
                            // slot comes last.
                            it.putExtra(Constants.Key.PHOTOVIEW_CURRENT_POSITION, position)
                            it.putExtra(Constants.Key.PHOTOVIEW_IS_FILE, true)
                            activity.startActivity(it)
                        }
                    }
                }
            }
        }
    }

}
