/*
 * Handles taps inside the feedback image grid. The delete icon removes an image and brings back
 * the "add" placeholder, which is an entry with currType 1. A tap on the placeholder asks for
 * permissions and then opens the picker, while a tap on a real image opens every chosen image in
 * PhotoviewActivity. The listener changes the activity's imageList, CAN_SELECTED_IMAGE_COUNT and
 * imageAdapter directly, so it depends on state held by the activity it was built with.
 */
package ui.feedback

import android.Manifest
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.FeedbackImage
import ui.photoview.PhotoviewActivity
import util.extended.toJson
import util.rxpermissions.requestRxPermission
import util.toast

/**
 * 反馈图片点击事件
 */
class FeedbackImageClickListener(internal val activity: FeedBackActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        when (view.id) {
            //如果点击的是删除,则显示那个加图片的
            R.id.ivDelete -> {
                activity.imageList.removeAt(position)
                // The placeholder is put back at the end only if the list is below MAX_IMAGE_COUNT
                // and its last entry is not one already. Example: with a limit of 3 and three
                // photos, deleting one leaves size 2 with a photo last, so a placeholder is
                // appended.
                val size = activity.imageList.size
                //判断并添加显示添加图片的逻辑
                if (size < activity.MAX_IMAGE_COUNT && activity.imageList[size - 1].currType != 1) {
                    val image = FeedbackImage()
                    image.currType = 1
                    activity.imageList.add(image)
                }
                //可以选择的照片加一
                activity.CAN_SELECTED_IMAGE_COUNT++
                activity.imageAdapter?.notifyDataSetChanged()
            }
            //如果点击的是图片,则看是浏览大图还是打开图库
            R.id.ivImage -> {

                //如果是加照片,则打开图库
                if (activity.imageList[position].currType == 1) {
                    // Needs camera and both storage permissions before OpenImagePickerAction runs
                    // with this listener. Both denial callbacks show the same toast.
                    requestRxPermission(activity,
                            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            OpenImagePickerAction(this), { toast("您必须授权相机和存储权限") }, { toast("您必须授权相机和存储权限") })
                } else {
                    //获取图片地址列表
                    val imagePathList = ArrayList<String>()
                    // Only entries with a non-empty imagePath are collected, in list order, so the
                    // placeholder is left out.
                    activity.imageList.forEach {
                        if (!it.imagePath.isNullOrEmpty()) {
                            imagePathList.add(it.imagePath ?: "")
                        }
                    }
                    // The viewer gets the paths as JSON, the tapped index as its start position,
                    // and a flag marking the paths as local files.
                    val intent = Intent(activity, PhotoviewActivity::class.java)
                    intent.putExtra(Constants.Key.PHOTOVIEW_IMAGE_PATH, imagePathList.toJson())
                    intent.putExtra(Constants.Key.PHOTOVIEW_CURRENT_POSITION, position)
                    intent.putExtra(Constants.Key.PHOTOVIEW_IS_FILE, true)
                    activity.startActivity(intent)
                }
            }
        }

    }

}
