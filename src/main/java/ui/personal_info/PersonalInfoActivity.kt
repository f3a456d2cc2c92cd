/*
 * Shows the user's profile rows and lets the user change them, reloading the data through
 * mViewModel on every resume so that edits made in the nickname, phone and card screens appear on
 * return. Row clicks open those screens or a gender dialog, or start a storage-permission request
 * for the avatar. The avatar path runs in a fixed order through onActivityResult: an album pick or
 * camera capture goes to startPhotoZoom, and the crop result is decoded, saved with FileUtil and
 * sent through editAvatar behind loadingDialog. isBindWx, set by getPersonalInfoSuc, decides
 * whether the wx row unbinds or starts a login, and a BIND_WECHAT event finishes the binding.
 */
package ui.personal_info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import com.briteria.education.wxapi.WXEntryActivity
import com.briteria.main.R

import contants.Constants

import dialog.ChangeSexDialog
import dialog.WeChatUnBindDialog

import java.io.File

import kotlinx.android.synthetic.main.personal_info_layout.*

import model.Event
import model.PersonalInfo

import ui.add_idcard.AddIdCardActivity
import ui.bind_phone.BindPhoneActivity
import ui.nickname.NickNameActivity

import unnamed.MainBaseActivity

import util.DeviceUtil
import util.FileUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.PictureUtil
import util.toast
import util.rxpermissions.requestRxPermission

import widget.LoadingDialog

class PersonalInfoActivity : MainBaseActivity<PersonalInfoViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Request codes 0, 1 and 2 must stay distinct, because onActivityResult tells the album,
     * camera and crop results apart only by them.
     */
    val REQUEST_IMAGE_CAPTURE = 1
    /**
     * Name of the captured photo inside PictureUtil's root directory; onActivityResult rebuilds
     * the camera URI from it.
     */
    val IMAGE_FILE_NAME = "user_head_image.jpg"
    private val REQUEST_SMALL_IMAGE_CUTTING = 2
    private var REQUEST_IMAGE_GET = 0
    var isBindWx: Boolean = false
    /**
     * Built on first use, so no dialog exists until an avatar upload or a wx bind starts.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialogFactory(this)() }
    
    override fun getLayoutID() = R.layout.personal_info_layout

    override fun isUseEventBus() = true

    override fun initViews() {
        setOnClickListener(
            this,
            rlChangeImage,
            pvNickName,
            pvPhone,
            pvGender,
            pvWechat,
            pvCardNum
        )
    }

    override fun initData() {}

    override fun regObserver() {}

    override fun onResume() {
        super.onResume()
        mViewModel.getPersonalInfo(PersonalInfoSuccessRef(this))
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            // Avatar changes go through a write-storage permission request, with
            // ShowChangeHeadImageDialog passed as the action.
            R.id.rlChangeImage -> requestRxPermission(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                ShowChangeHeadImageDialog(this),
                StorageDeniedToast,
                StorageDeniedToastAlt
            )

            R.id.pvNickName -> startActivity(Intent(this, NickNameActivity::class.java))
            R.id.pvWechat -> showWxDialog()
            R.id.pvPhone -> startActivity(Intent(this, BindPhoneActivity::class.java))
            R.id.pvCardNum -> startActivity(Intent(this, AddIdCardActivity::class.java))
            R.id.pvGender -> ChangeSexDialog(this, ChangeSexDialogInit(this)).show()
        }
    }

    fun takePhoto() {
        requestRxPermission(
            arrayOf(Manifest.permission.CAMERA),
            LaunchCameraAction(this),
            CameraDeniedToast,
            CameraPermissionToast
        )
    }

    fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Without this check, a device with no ACTION_PICK handler would make
        // startActivityForResult throw; a toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_GET)
        } else {
            toast("未找到图片查看器")
        }
    }

    /**
     * 裁剪头像
     */
    private fun startPhotoZoom(uri: Uri) {
        // The crop output always goes to the same file, crop_image.jpg, and any old copy is
        // removed first so the crop app writes a fresh one; delete errors are only printed.
        val croppedImageFile = File(PictureUtil.getBriteriaRootDirectory(), "crop_image.jpg")
        try {
            if (croppedImageFile.exists()) {
                croppedImageFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val croppedUri = Uri.fromFile(croppedImageFile)

        val intent = Intent("com.android.camera.action.CROP")
        // From API 24 the input may be a FileProvider content URI (see the camera branch), so the
        // crop app is granted read access to it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        // Devices reporting this manufacturer get the aspect extras 9998 and 9999 instead of 1 and
        // 1; all other devices get a square crop box.
        if (Build.MANUFACTURER == "HUAWEI") {
            intent.putExtra("aspectX", 9998)
            intent.putExtra("aspectY", 9999)
        } else {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        }
        // The output is scaled to 300x300; with return-data false the cropped image is read back
        // from the EXTRA_OUTPUT file, not from the result Intent.
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, croppedUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is dropped for all three request codes, so a cancelled crop
        // uploads nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_SMALL_IMAGE_CUTTING) {
            // Must match the path that startPhotoZoom gave the crop app as EXTRA_OUTPUT.
            val croppedImageFile = File(PictureUtil.getBriteriaRootDirectory(), "crop_image.jpg")
            val croppedUri = Uri.fromFile(croppedImageFile)
            croppedUri?.let {
                // The file is decoded and saved again through saveBitmap2Box; only a non-null
                // saved result shows the loading dialog and calls editAvatar.
                val bitmap = contentResolver.openInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) }
                val saveImage = FileUtil.saveBitmap2Box("crop_image.jpg", bitmap)
                saveImage?.let {
                    loadingDialog.show()
                    mViewModel.editAvatar(saveImage, AvatarLoader(this), DismissAndToast(this))
                }
            }
        } else if (requestCode == REQUEST_IMAGE_GET) {
            val uri = PictureUtil.getImageUri(this, data)
            startPhotoZoom(uri)
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            val imageFile = File(PictureUtil.getBriteriaRootDirectory(), IMAGE_FILE_NAME)
            val imageUri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(
                    this, DeviceUtil.getPackageName() + ".fileprovider", imageFile
                )
            } else {
                Uri.fromFile(imageFile)
            }
            startPhotoZoom(imageUri)
        }
    }

    /**
     * A null info changes nothing, and an empty avatar leaves the current image in place.
     */
    fun getPersonalInfoSuc(personalInfo: PersonalInfo?) {
        personalInfo?.run {
            if (!avatar.isNullOrEmpty()) {
                GlideUtils.loadImage(this@PersonalInfoActivity, avatar, ivImage)
            }

            // showWxDialog reads this flag, which stays false until the first load succeeds.
            isBindWx = isWeinxin == 1

            pvNickName.setDetail(nickname ?: "")
            pvGender.setDetail(sex)
            pvWechat.setDetail(isWeinxin_2())
            pvPhone.setDetail(phone ?: "")
            // The card row is shown only when isEmployee is 1, and its detail text depends on
            // whether isCardnumber is 1.
            if (isEmployee == 1) {
                pvCardNum.visibility = View.VISIBLE
                pvCardNum.setDetail(
                    if (isCardnumber == 1) {
                        "已认证"
                    } else {
                        "未认证"
                    }
                )
            } else {
                pvCardNum.visibility = View.GONE
            }


        }
    }

    private fun showWxDialog() {
        // A bound account gets the unbind dialog; otherwise wxLogin("2") is called on a newly
        // constructed WXEntryActivity.
        if (isBindWx) {
            WeChatUnBindDialog(this, WeChatUnbindDialogInit(this)).show()
        } else {
            WXEntryActivity().wxLogin("2")
        }
    }

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.BIND_WECHAT -> {
                // event.data must be a String here, since any other type throws
                // ClassCastException.
                val thirdCode = event.data as String
                loadingDialog.show()
                mViewModel.bindWX(
                    thirdCode,
                    WeChatBindSuccess(this),
                    WeChatBindFailure(this)
                )
            }
        }
    }
}
