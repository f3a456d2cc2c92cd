/*
 * Shows and edits the basic section of a resume. initData copies the stored resume detail from
 * ModelStaticData into the form and into local state: gender, marital flag, phone, avatar and home
 * place. Clicks and returning screens then update that state. Saving builds a new ResumeDetail
 * from the fields and state and hands it to the view model with success and error handlers.
 * Changing the avatar runs from a permission request to the camera or gallery, then the system
 * crop screen and an upload, with onActivityResult request codes linking each step; the home place
 * instead arrives as an event-bus event.
 */
package ui.basic_info

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import com.briteria.main.R

import contants.Constants

import dialog.DateSelectDialog
import dialog.YearMonthSelectDialog

import java.io.File

import kotlinx.android.synthetic.main.basic_info_layout.*

import model.Event
import model.ModelStaticData
import model.ResumeCityDetail
import model.ResumeDetail

import ui.edit_phone.EditPhoneActivity
import ui.resume_city_list.ResumeCityListActivity

import unnamed.MainBaseActivity

import util.DeviceUtil
import util.FileUtil
import util.GlideUtils
import util.NoneDoubleClick
import util.PictureUtil
import util.toast
import util.rxpermissions.requestRxPermission

import widget.LoadingDialog

class BasicInfoActivity : MainBaseActivity<BasicInfoViewModel>() , NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Stays 0 when no stored resume exists; it is passed to the phone editor and copied into the
     * save request.
     */
    private var mResumeId : Int = 0

    private var isMarital: Int = 0          // 是否已婚（1：已婚，0：未婚）
    private var gender: Int = 1            // 性别（1：男，2：女）
    private var mPhone : String = ""

    /**
     * Snapshot read once in initData. Saving does not mutate it but builds a new ResumeDetail, so
     * any field not set in the save branch is not carried into the request.
     */
    private var mResumeDetail : ResumeDetail? = null   // 简历详情

    /**
     * Built in initData from the stored name and adcode, then replaced on each NOW_LIVE_CITY
     * event. Its name and adcode both go into the save request.
     */
    private var homePlace : ResumeCityDetail? = null   // 居住地

    /**
     * Must differ from the image request codes 0, 1 and 2 so onActivityResult can tell the
     * returning screens apart.
     */
    private val EDIT_PHONE = 100            // 编辑手机号

    /**
     * Starts as the stored avatar, is loaded into ivHeadImage in initData and is sent as the
     * avatar on save.
     */
    var mHeadImage : String = ""  // 用户头像


    /**
     * Created on first use; shown before the save request and before the avatar upload.
     */
    internal val loadingDialog by lazy { LoadingDialog(this) }

    /** 开启相机的请求码 */
    internal val REQUEST_IMAGE_CAPTURE = 1
    /** 开启图库的请求码 */
    private var REQUEST_IMAGE_GET = 0
    /** 开启截图的请求码 */
    private val REQUEST_SMALL_IMAGE_CUTTING = 2
    /** 图片名称 */
    internal val IMAGE_FILE_NAME = "user_head_image.jpg"

    /**
     * Returning true is what lets receiveEvent get the city chosen on the city list screen.
     */
    override fun isUseEventBus(): Boolean = true

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)

        // The cast assumes this event code always carries a ResumeCityDetail; only the name is
        // shown, and the adcode is kept for saving.
        if(event.code == Constants.EventCode.NOW_LIVE_CITY) {
            homePlace = event.data as ResumeCityDetail
            bvHomePlace.setContent(homePlace?.name?:"")
        }
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id) {
            // The avatar tap first asks for write-storage permission. On grant it runs
            // ShowChangeHeadImageDialog; on denial it runs the toast handlers.
            R.id.ivHeadImage -> requestRxPermission(this,arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), ShowChangeHeadImageDialog(this),StorageDeniedToast, StorageDeniedToastAlt)
            // Started without a result code because the chosen city comes back through
            // receiveEvent, not onActivityResult.
            R.id.bvHomePlace -> startActivity(Intent(this,ResumeCityListActivity::class.java).apply {
                putExtra(Constants.Key.FROM_PAGE,1)
            })
            // The edited phone comes back in onActivityResult under EDIT_PHONE.
            R.id.bvPhone -> startActivityForResult(Intent(this, EditPhoneActivity::class.java).apply {
                putExtra(Constants.Key.RESUME_ID,mResumeId)
            }, EDIT_PHONE)
            R.id.bvWorkDate -> YearMonthSelectDialog(this,WorkDateDialogSetup(this)).show()
            R.id.bvBirthday -> DateSelectDialog(this,BirthdayDialogSetup(this)).show()
            // Each toggle branch sets its state value and swaps the orange and gray styles, so
            // exactly one of the pair looks selected. Save reads the state field, not the styling.
            R.id.flGirl -> {
                gender = 2
                tvGirl.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
                tvGirl.setTextColor(resources.getColor(R.color.main_color))
                tvBoy.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
                tvBoy.setTextColor(resources.getColor(R.color.color_777777))
            }
            R.id.flBoy -> {
                gender = 1
                tvBoy.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
                tvBoy.setTextColor(resources.getColor(R.color.main_color))
                tvGirl.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
                tvGirl.setTextColor(resources.getColor(R.color.color_777777))
            }
            R.id.flUnmarried -> {
                isMarital = 0
                tvUnmarried.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
                tvUnmarried.setTextColor(resources.getColor(R.color.main_color))
                tvMarried.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
                tvMarried.setTextColor(resources.getColor(R.color.color_777777))
            }
            R.id.flMarried ->  {
                isMarital = 1
                tvMarried.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
                tvMarried.setTextColor(resources.getColor(R.color.main_color))
                tvUnmarried.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
                tvUnmarried.setTextColor(resources.getColor(R.color.color_777777))
            }
            R.id.tvSave -> {
                hideKeyBoard()
                // The name is the only required field: null or empty content stops the save with a
                // toast, while the other fields may be empty.
                if(bvName.getContent()?.length == 0 || bvName.getContent() == null) {
                    toast("请填写姓名")
                } else {
                    // 发送修改简历基本信息请求
                     val resumeDetail = ResumeDetail()
                    resumeDetail.resumeId = mResumeId                         // 简历ID

                    resumeDetail.avatar = mHeadImage                ///  头像
                    resumeDetail.realname = bvName.getContent()              /// 姓名
                    resumeDetail.gender = gender                        /// 性别
                    resumeDetail.email = bvMail.getContent()                 /// 邮箱
                    resumeDetail.birthday = bvBirthday.getContent()          /// 出生年月
                    resumeDetail.workDate = bvWorkDate.getContent()          /// 工作年限
                    // With no home place the name becomes an empty string, while the adcode may
                    // stay null.
                    resumeDetail.residenceCity = homePlace?.name?:""         /// 居住地 - 名字
                    resumeDetail.residenceAdcode = homePlace?.adcode         /// 居住地 - 编码
                    resumeDetail.annualIncome = bvIncome?.getContent()        /// 年收入
                    resumeDetail.isMarital = isMarital                       /// 是否结婚

                    loadingDialog.show()
                    mViewModel.editResumeBaseInfo(resumeDetail, SaveSuccessHandler(this), SaveErrorHandler(this))
                }
            }
        }
    }


    override fun getLayoutID(): Int = R.layout.basic_info_layout


    override fun initData() {
        // If no resume is stored, everything falls back to defaults: id 0, empty strings, the
        // female option (through the gender else branch) and unmarried.
        mResumeDetail = ModelStaticData.getResumeDetail()
        mResumeId = mResumeDetail?.resumeId?:0
        mPhone = mResumeDetail?.phone?:""
        mHeadImage = mResumeDetail?.avatar?:""
        val cityAdcode = mResumeDetail?.residenceAdcode
        val cityName = mResumeDetail?.residenceCity

        homePlace = ResumeCityDetail(name = cityName, adcode = cityAdcode)

        GlideUtils.loadImage(this,mHeadImage,ivHeadImage)


        bvName.setContent(mResumeDetail?.realname?:"")

        // Any gender other than 1, including null, selects the female option and sets gender to 2.
        if(mResumeDetail?.gender == 1) {
            gender = 1
            tvBoy.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
            tvBoy.setTextColor(resources.getColor(R.color.main_color))
            tvGirl.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
            tvGirl.setTextColor(resources.getColor(R.color.color_777777))
        } else {
            gender = 2
            tvGirl.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
            tvGirl.setTextColor(resources.getColor(R.color.main_color))
            tvBoy.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
            tvBoy.setTextColor(resources.getColor(R.color.color_777777))
        }

        // Only 1 counts as married; null or any other value shows unmarried.
        if(mResumeDetail?.isMarital == 1) {
            isMarital = 1
            tvMarried.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
            tvMarried.setTextColor(resources.getColor(R.color.main_color))
            tvUnmarried.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
            tvUnmarried.setTextColor(resources.getColor(R.color.color_777777))
        } else {
            isMarital = 0
            tvUnmarried.setBackgroundResource(R.drawable.orange_box_radius_15_bg)
            tvUnmarried.setTextColor(resources.getColor(R.color.main_color))
            tvMarried.setBackgroundResource(R.drawable.gray_box_radius_15_bg)
            tvMarried.setTextColor(resources.getColor(R.color.color_777777))
        }

        bvBirthday.setContent(mResumeDetail?.birthday?:"")
        // The label uses the same stored city name that homePlace was built from above, so display
        // and saved value start in sync.
        bvHomePlace.setContent(mResumeDetail?.residenceCity?:"")
        bvPhone.setContent(mPhone)
        bvMail.setContent(mResumeDetail?.email?:"")


        bvWorkDate.setContent(mResumeDetail?.workDate?:"")
        bvIncome.setContent(mResumeDetail?.annualIncome?:"")
    }

    override fun initViews() {
        // Every listed view is routed to onNoDoubleClick. A new clickable view must be added here,
        // or its branch there never runs.
        val clickViews = arrayOf(tvSave,flGirl,flBoy,flUnmarried,flMarried,bvBirthday
                    ,bvWorkDate,bvPhone,bvHomePlace,ivHeadImage)
        setOnClickListener(this,*clickViews)
    }

    /**
     * Nothing is observed here; view-model results come back through the handler objects passed
     * into each call.
     */
    override fun regObserver() {

    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard of all three text inputs when the screen loses focus.
        hideKeyBoard()
    }

    private fun hideKeyBoard() {
        bvName.hideKeyBoard()
        bvIncome.hideKeyBoard()
        bvMail.hideKeyBoard()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled phone edit, pick, photo or crop leaves all
        // state unchanged.
        when(resultCode) {
            Activity.RESULT_OK -> {
                when(requestCode) {
                    EDIT_PHONE -> {
                       // A missing extra clears the phone to an empty string rather than keeping
                       // the old one.
                       mPhone = data?.getStringExtra(Constants.Key.RESUME_PHONE)?:""
                       bvPhone.setContent(mPhone)
                    }
                    // startPhotoZoom sets return-data to false and EXTRA_OUTPUT to crop_image.jpg,
                    // so the cropped image is read back from that file rather than from the result
                    // intent.
                    REQUEST_SMALL_IMAGE_CUTTING -> {
                        val fileName = "crop_image.jpg"
                        val cropFileDirectory = File(PictureUtil.getBriteriaRootDirectory(),fileName)
                        val uCorp = Uri.fromFile(cropFileDirectory)
                        uCorp?.let {
                            val bitmap = contentResolver.openInputStream(uCorp).use { BitmapFactory.decodeStream(it) }
                            /// 裁剪后图片保存到本地
                            val uri = FileUtil.saveBitmap2Box(fileName, bitmap)
                            // The upload starts only if saving the decoded bitmap produced a uri.
                            uri?.let {
                                loadingDialog.show()
                                mViewModel.editAvatar(it,HeadImageLoader(this@BasicInfoActivity),ErrorToastHandler(this@BasicInfoActivity))
                            }
                        }
                    }
                    // A gallery pick is resolved to a uri and goes straight into cropping.
                    REQUEST_IMAGE_GET -> {
                        val selectedImageUri = PictureUtil.getImageUri(this, data)
                        startPhotoZoom(selectedImageUri)
                    }
                    // A camera result is read from IMAGE_FILE_NAME in the root directory. On API
                    // 24 and up, a FileProvider uri with the package name plus ".fileprovider"
                    // authority is used, because file uris may not be shared with other apps
                    // there; older versions use a plain file uri.
                    REQUEST_IMAGE_CAPTURE -> {
                        val tempFile = File(PictureUtil.getBriteriaRootDirectory(), IMAGE_FILE_NAME)
                        val imageUri: Uri
                        imageUri = if (Build.VERSION.SDK_INT >= 24) {
                            FileProvider.getUriForFile(
                                this@BasicInfoActivity,
                                DeviceUtil.getPackageName().toString() + ".fileprovider", tempFile
                            )
                        } else {
                            Uri.fromFile(tempFile)
                        }
                        startPhotoZoom(imageUri)
                    }
                }

            }

        }
    }


    /**
     * 打开相机拍照
     */
    internal fun takePhoto() {
        // Asks for camera permission; LaunchCamera runs on grant and the toast handlers run on
        // denial.
        requestRxPermission(this,arrayOf("android.permission.CAMERA"),LaunchCamera(this),CameraDeniedToast,CameraDeniedToastAlt)
    }

    /**
     * 打开图库选择图片
     */
    internal fun openAlbum() {
        val getIntent = Intent(Intent.ACTION_PICK)
        getIntent.type = "image/*"
        // A null resolveActivity means no app handles ACTION_PICK, so a toast is shown instead of
        // starting an activity that cannot be found.
        if (getIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(getIntent, REQUEST_IMAGE_GET)
        } else {
            toast("未找到图片查看器")
        }
    }

    /**
     * Sends the given image uri to the system crop screen. The output always goes to
     * crop_image.jpg in the root directory, and the result returns as REQUEST_SMALL_IMAGE_CUTTING.
     */
    private fun startPhotoZoom(uri: Uri) {
        var tempFile: File? = null
        /**
         * 华为手机使用 9998:9999 的裁剪比例
         */
        val isHuawei = Build.MANUFACTURER == "HUAWEI"
        val fileName = "crop_image.jpg"
        tempFile = File(PictureUtil.getBriteriaRootDirectory(), fileName)
        try {
            // Removes any earlier crop so a failed crop cannot leave a stale image to be read in
            // onActivityResult.
            if (tempFile.exists()){
                tempFile.delete()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        val uCrop = Uri.fromFile(tempFile)
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up the input may be a FileProvider content uri, and the crop app needs
            // read permission for it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")// 可裁剪

        // 设置裁剪区域的宽高比例
        if (isHuawei) {
            intent.putExtra("aspectX", 9998)
            intent.putExtra("aspectY", 9999)
        } else {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        }

        // 设置裁剪区域的宽度和高度
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)

        // 是否将数据保留在Bitmap中返回
        intent.putExtra("scale", true)
        // False makes the crop app write to the EXTRA_OUTPUT file instead of returning a bitmap in
        // the intent, which the result branch depends on.
        intent.putExtra("return-data", false)

        // 设置输出的格式
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uCrop)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true) // no face detection
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING)
    }

}
