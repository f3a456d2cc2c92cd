/*
 * Collects the fields of a new resume, checks them on save and hands a filled ResumeDetail to the
 * view model's addResume call. Values arrive by three routes: activity results for job, industries
 * and the cropped avatar, event-bus events for the two cities, and picker dialogs set up by
 * initializer objects. The avatar goes from camera or gallery, through a system crop into a fixed
 * file, then is decoded, saved with FileUtil and uploaded with editAvatar. Shared state such as
 * mHeadImage, the salary bounds and the apply status is internal, so other code in the module can
 * read and assign it.
 */
package ui.create_resume

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.briteria.main.R
import contants.Constants
import dialog.ApplyStatusSelectDialog
import dialog.DateSelectDialog
import dialog.SalarySelectDialog
import dialog.YearMonthSelectDialog
import java.io.File
import java.util.ArrayList
import model.Event
import model.IndustryList
import model.ResumeCityDetail
import model.ResumeDetail
import rx.rxCountDown
import ui.post_select.PostSelectActivity
import ui.resume_city_list.ResumeCityListActivity
import ui.select_trade_multi.SelectTradeMultiActivity
import unnamed.MainBaseActivity
import user.HyUserUtil
import util.DeviceUtil
import util.FileUtil
import util.GlideUtils
import util.GsonUtil
import util.NoneDoubleClick
import util.PictureUtil
import util.SharePreferenceUtil
import util.extended.hideKeyBoard
import util.extended.toJson
import util.rxpermissions.requestRxPermission
import util.toast
import widget.BasicInfoEditItemView
import widget.BasicInfoItemView
import widget.CircleImageView
import widget.LoadingDialog
import widget.content

/**
 * Clicks on the registered views reach onNoDoubleClick through the NoneDoubleClickListener this
 * class implements.
 */
class CreateResumeActivity : MainBaseActivity<CreateResumeViewModel>(), NoneDoubleClick.NoneDoubleClickListener {
    /**
     * Starts at 1 and changes only when flBoy or flGirl is tapped; it is copied into the bean on
     * save.
     */
    private var gender: Int = 1//1 男  2女
    /**
     * The request codes 0, 1, 2, 100 and 200 must all differ, since onActivityResult picks its
     * branch by requestCode alone.
     */
    private var REQUEST_IMAGE_GET: Int = 0
    private val SELECT_JOB: Int = 100
    private val SELECT_TRADE: Int = 200
    private var mJobName: String = ""
    private var mJobCateId: Int = 0
    /**
     * Holds the ids of the chosen industries, kept in step with mSelectTradeInfo. It stays empty
     * when nothing is chosen, and save does not require a choice.
     */
    private val mSelectTrade: MutableList<Int> = ArrayList()
    /**
     * Holds the full chosen industry objects, which are sent back to the picker as JSON when it is
     * reopened.
     */
    private val mSelectTradeInfo: MutableList<IndustryList> = ArrayList()
    /**
     * The salary bounds and apply status stay 0 until other code in the module assigns them.
     */
    internal var mMinSalary: Int = 0
    internal var mMaxSalary: Int = 0
    internal var mApplyStatus: Int = 0
    /**
     * Both cities are null until the matching event arrives in receiveEvent; the bean then gets a
     * null adcode or cityId.
     */
    private var mLiveCity: ResumeCityDetail? = null
    private var mWorkCity: ResumeCityDetail? = null
    /**
     * Stays null until something assigns it; tapping bvStatus before then shows nothing, because
     * of the ?. call.
     */
    internal var statusSelectDialog: ApplyStatusSelectDialog? = null
    /**
     * Built on first access and reused for the code request, the avatar upload and the resume
     * submission.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Returning true is what lets the city events reach receiveEvent.
     */
    override fun isUseEventBus(): Boolean = true

    override fun getLayoutID(): Int = R.layout.create_resume_layout

    /**
     * Requests the apply-status list first. For a logged-in user it then fills the name from the
     * nickname, or empty when that is null, and reuses a stored avatar so the avatar check on save
     * already passes.
     */
    override fun initData() {
        mViewModel.getApplyStatus(ApplyStatusListReadyHandler(this))
        if (HyUserUtil.get().isLogin) {
            findViewById<BasicInfoEditItemView>(R.id.bvName).content = HyUserUtil.get().hyUser.nickname ?: ""
            val head = SharePreferenceUtil.getInstance().getValue(Constants.Key.USER_HEAD_IMAGE, "")
            if (head.isNotEmpty()) {
                mHeadImage = head
                GlideUtils.loadImage(this, head, findViewById<CircleImageView>(R.id.ivHeadImage))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyBoard()
    }

    /**
     * Closes the soft keyboard for all three text inputs, so it does not stay open once the
     * activity is paused.
     */
    private fun hideKeyBoard() {
        findViewById<BasicInfoEditItemView>(R.id.bvName).hideKeyBoard()
        findViewById<BasicInfoEditItemView>(R.id.bvPhone).hideKeyBoard()
        findViewById<EditText>(R.id.etCode).hideKeyBoard()
    }

    override fun regObserver() {
    }

    /**
     * Passes 60 to rxCountDown and sends each tick and the completion to helper objects bound to
     * this activity.
     */
    internal fun countDown() {
        rxCountDown(60L, next = CountdownTickUpdater(this)::updateCountdown, complete = CountdownFinishedResetter(this)::resetCountdown)
    }

    /**
     * For these two codes, event.data must be a ResumeCityDetail, or the as cast throws. Any other
     * code is left to the base class.
     */
    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        if (event.code == Constants.EventCode.CREATE_EXPECT_WORK_CITY) {
            mWorkCity = event.data as ResumeCityDetail
            findViewById<BasicInfoItemView>(R.id.bvWorkPlace).content = mWorkCity?.name ?: ""
        } else if (event.code == Constants.EventCode.CREATE_NOW_LIVE_CITY) {
            mLiveCity = event.data as ResumeCityDetail
            findViewById<BasicInfoItemView>(R.id.bvHomePlace).content = mLiveCity?.name ?: ""
        }
    }

    /**
     * An empty value means there is no avatar, and save refuses to submit.
     */
    internal var mHeadImage = ""
    internal val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_SMALL_IMAGE_CUTTING = 2
    /**
     * The camera branch of onActivityResult reads the photo back from this file name in the root
     * directory.
     */
    internal val IMAGE_FILE_NAME = "user_head_image.jpg"


    /**
     * Asks for the CAMERA permission. Only when it is granted is the camera launched; the other
     * two callbacks only show toasts.
     */
    internal fun takePhoto() {
        requestRxPermission(this, arrayOf(Manifest.permission.CAMERA),
                CameraCaptureLauncher(this)::launchCamera, CameraPermissionToast::show,
                CameraPermissionDeniedToast::show)
    }

    /**
     * resolveActivity checks that some app can handle ACTION_PICK before starting it; otherwise a
     * toast is shown instead of an exception being thrown.
     */
    internal fun openAlbum() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        if (pickPhoto.resolveActivity(packageManager) != null) {
            startActivityForResult(pickPhoto, REQUEST_IMAGE_GET)
        } else
            toast("未找到图片查看器")
    }

    /**
     * Sends the picked image to the system crop action, which writes its output to crop_image.jpg.
     * The REQUEST_SMALL_IMAGE_CUTTING branch later reads that same path.
     */
    private fun startPhotoZoom(uri: Uri) {
        val cropFile = File(PictureUtil.getBriteriaRootDirectory(), "crop_image.jpg")
        try {
            // Removes the previous crop so the result branch cannot read a stale image. A failed
            // delete is only printed, and the crop still starts.
            if (cropFile.exists()) {
                cropFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val cropUri = Uri.fromFile(cropFile)
        val intent = Intent("com.android.camera.action.CROP")
        // On API 24 and later the input can be a FileProvider content URI, so the crop app needs
        // read permission on it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        // HUAWEI devices get their own aspect extras; all other makers get a 1:1 ratio.
        if (Build.MANUFACTURER == "HUAWEI") {
            intent.putExtra("aspectX", 9998)
            intent.putExtra("aspectY", 9999)
        } else {
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
        }
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra("scale", true)
        // With return-data false the bitmap is not put in the result extras. It is taken only from
        // the output URI below.
        intent.putExtra("return-data", false)
        intent.putExtra("output", cropUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING)
    }

    /**
     * Results other than RESULT_OK, such as a cancel, are ignored, and earlier selections stay as
     * they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_JOB) {//职位
                // When data is null the job id falls back to 0 and the name to an empty string.
                mJobCateId = data?.getIntExtra(Constants.Key.SELECT_JOB_JOBCATEID, 0) ?: 0
                mJobName = data?.getStringExtra(Constants.Key.SELECT_JOB_NAME) ?: ""
                findViewById<BasicInfoItemView>(R.id.bvPost).content = mJobName

            } else if (requestCode == SELECT_TRADE) {//行业
                // Both lists are cleared first, so a new selection replaces the old one instead of
                // adding to it.
                mSelectTrade.clear()
                mSelectTradeInfo.clear()
                val selectStr = data?.getStringExtra(Constants.Key.SELECT_TRADE)
                var result: List<IndustryList>? = null
                if (selectStr != null) {
                    result = GsonUtil.jsonToList(selectStr, IndustryList::class.java)
                }
                // A missing or unparsable result shows the fixed label and leaves both lists
                // empty.
                if (result.isNullOrEmpty()) {
                    findViewById<BasicInfoItemView>(R.id.bvIndustry).content = "不限"
                } else {
                    var mSelectTradeStr = ""
                    mSelectTradeInfo.addAll(result)
                    // Joins the names with the separator and strips the leading one. For names A
                    // and B: "、A" becomes "A", then "A、B". A null industryCateId is stored as 0.
                    mSelectTradeInfo.forEach { trade ->
                        mSelectTrade.add(trade.industryCateId ?: 0)
                        mSelectTradeStr += ("、" + trade.name)
                        if (mSelectTradeStr.startsWith("、")) {
                            mSelectTradeStr = mSelectTradeStr.substring(1)
                        }
                    }
                    findViewById<BasicInfoItemView>(R.id.bvIndustry).content = mSelectTradeStr
                }
            } else if (requestCode == REQUEST_SMALL_IMAGE_CUTTING) {

                val cropFile = File(PictureUtil.getBriteriaRootDirectory(), "crop_image.jpg")
                val cropUri = Uri.fromFile(cropFile)
                if (cropUri != null) {
                    val resolver = contentResolver
                    // use closes the stream after decoding, whether or not decodeStream produces a
                    // bitmap.
                    val photo = resolver.openInputStream(cropUri).use { BitmapFactory.decodeStream(it) }
                    val small = FileUtil.saveBitmap2Box(cropFile.name, photo)
                    // The loading dialog is shown before the upload starts; if saveBitmap2Box
                    // returns null neither the dialog nor an upload is started.
                    small?.let {
                        loadingDialog.show()
                        mViewModel.editAvatar(it, HeadImageLoadedHandler(this), UploadErrorHandler(this))
                    }
                }

            } else if (requestCode == REQUEST_IMAGE_GET) {//从图库
                // A gallery image is not used as it is; it goes through the same crop step as a
                // camera photo.
                val resultUri = PictureUtil.getImageUri(this, data)
                startPhotoZoom(resultUri)
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {//打开相机
                val pictureFileAll = File(PictureUtil.getBriteriaRootDirectory(), IMAGE_FILE_NAME)
                val resultUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(this, DeviceUtil.getPackageName() + ".fileprovider", pictureFileAll)
                } else
                    Uri.fromFile(pictureFileAll)
                startPhotoZoom(resultUri)
            }
        }
    }

    override fun initViews() {

        // Every tappable field is routed to onNoDoubleClick through this activity.
        setOnClickListener(this,
                findViewById<TextView>(R.id.tvSave), findViewById<FrameLayout>(R.id.flGirl), findViewById<FrameLayout>(R.id.flBoy),
                findViewById<BasicInfoItemView>(R.id.bvBirthday),
                findViewById<BasicInfoItemView>(R.id.bvHomePlace),
                findViewById<BasicInfoItemView>(R.id.bvPost),
                findViewById<BasicInfoItemView>(R.id.bvWorkPlace),
                findViewById<BasicInfoItemView>(R.id.bvIndustry),
                findViewById<BasicInfoItemView>(R.id.bvSalary),
                findViewById<BasicInfoItemView>(R.id.bvStatus),
                findViewById<BasicInfoItemView>(R.id.bvWorkDate),
                findViewById<TextView>(R.id.tvGetCode),
                findViewById<CircleImageView>(R.id.ivHeadImage))
        // FOCUS_BEFORE_DESCENDANTS lets the ScrollView take focus before its children; the touch
        // listener set next works with this.
        findViewById<ScrollView>(R.id.scroll).descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        findViewById<ScrollView>(R.id.scroll).setOnTouchListener(FocusOnTouchListener())
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            // The fields are checked in fixed order, and the first empty one shows its prompt and
            // stops. For example, a filled name with an empty birthday only shows the birthday
            // prompt, and nothing is sent.
            R.id.tvSave -> {
                if (mHeadImage.isNullOrEmpty()) {
                    toast("请上传头像")
                } else if (findViewById<BasicInfoEditItemView>(R.id.bvName).content.isNullOrEmpty()) {
                    toast("请填写姓名")
                } else if (findViewById<BasicInfoItemView>(R.id.bvBirthday).content.isNullOrEmpty()) {
                    toast("请选择出生日期")
                } else if (findViewById<BasicInfoItemView>(R.id.bvHomePlace).content.isNullOrEmpty()) {
                    toast("请选择现居住地")
                } else if (findViewById<BasicInfoItemView>(R.id.bvPost).content.isNullOrEmpty()) {
                    toast("请选择期望职位")
                } else if (findViewById<BasicInfoItemView>(R.id.bvWorkPlace).content.isNullOrEmpty()) {
                    toast("请选择期望工作地点")
                } else if (findViewById<BasicInfoItemView>(R.id.bvSalary).content.isNullOrEmpty()) {
                    toast("请选择期望薪资")
                } else if (findViewById<BasicInfoItemView>(R.id.bvStatus).content.isNullOrEmpty()) {
                    toast("请选择当前求职状态")
                } else if (findViewById<BasicInfoItemView>(R.id.bvWorkDate).content.isNullOrEmpty()) {
                    toast("请选择开始工作时间")
                } else if (findViewById<BasicInfoEditItemView>(R.id.bvPhone).content.isNullOrEmpty()) {
                    toast("请填写手机号")
                } else if (findViewById<EditText>(R.id.etCode).text.toString().isNullOrEmpty()) {
                    toast("请填写验证码")
                } else {
                    // Text fields are read from the views, while ids, salary, status and gender
                    // come from the fields set by the pickers.
                    val bean = ResumeDetail()
                    bean.avatar = mHeadImage
                    bean.realname = findViewById<BasicInfoEditItemView>(R.id.bvName).content
                    bean.gender = gender
                    bean.birthday = findViewById<BasicInfoItemView>(R.id.bvBirthday).content
                    bean.residenceCity = mLiveCity?.name ?: ""
                    bean.residenceAdcode = mLiveCity?.adcode
                    bean.jobCateIdThree = mJobCateId
                    bean.industryCateIdList = mSelectTrade
                    bean.workCityId = mWorkCity?.cityId
                    bean.salaryMin = mMinSalary
                    bean.salaryMax = mMaxSalary
                    bean.applyStatus = mApplyStatus
                    bean.workDate = findViewById<BasicInfoItemView>(R.id.bvWorkDate).content
                    bean.phone = findViewById<BasicInfoEditItemView>(R.id.bvPhone).content
                    bean.code = findViewById<EditText>(R.id.etCode).text.toString()
                    // The loading dialog is shown before the request; the two handlers get this
                    // activity for the success and error paths.
                    loadingDialog.show()
                    mViewModel.addResume(bean, ResumeIdSelectedHandler(this), LoadErrorHandler(this))
                }
            }
            R.id.ivHeadImage -> {
                // The storage permission must be granted before the avatar source dialog is shown;
                // the two other objects handle the refusal cases.
                requestRxPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), ChangeHeadImageDialogShower(this), AvatarStoragePermissionToast(),
                        AvatarStoragePermissionRetryToast())
            }
            // Only the gender value and the two tabs' styles change here; the value is read again
            // on save.
            R.id.flGirl -> {
                gender = 2
                findViewById<TextView>(R.id.tvGirl).setBackgroundResource(R.drawable.orange_box_radius_15_bg)
                findViewById<TextView>(R.id.tvGirl).setTextColor(resources.getColor(R.color.main_color))
                findViewById<TextView>(R.id.tvBoy).setBackgroundResource(R.drawable.gray_box_radius_15_bg)
                findViewById<TextView>(R.id.tvBoy).setTextColor(resources.getColor(R.color.color_777777))

            }
            R.id.flBoy -> {
                gender = 1
                findViewById<TextView>(R.id.tvBoy).setBackgroundResource(R.drawable.orange_box_radius_15_bg)
                findViewById<TextView>(R.id.tvBoy).setTextColor(resources.getColor(R.color.main_color))
                findViewById<TextView>(R.id.tvGirl).setBackgroundResource(R.drawable.gray_box_radius_15_bg)
                findViewById<TextView>(R.id.tvGirl).setTextColor(resources.getColor(R.color.color_777777))
            }
            R.id.bvBirthday -> {
                // The birthday dialog's setup and result handling live in
                // BirthdayDialogInitializer, which is bound to this activity.
                DateSelectDialog(this, BirthdayDialogInitializer(this)).show()
            }

            // The city list is started without a result code, because the chosen city comes back
            // through receiveEvent. The FROM_PAGE value differs from the work-place one.
            R.id.bvHomePlace -> {
                val it = Intent(this, ResumeCityListActivity::class.java)
                it.putExtra(Constants.Key.FROM_PAGE, 4)
                startActivity(it)
            }

            R.id.bvPost -> {
                startActivityForResult(Intent(this, PostSelectActivity::class.java), SELECT_JOB)
            }

            R.id.bvIndustry -> {
                val it = Intent(this, SelectTradeMultiActivity::class.java)
                // The current industry selection is passed to the picker as JSON, and the new one
                // returns under the SELECT_TRADE request code.
                it.putExtra(Constants.Key.SELECT_TRADE, mSelectTradeInfo.toJson())
                startActivityForResult(it, SELECT_TRADE)
            }

            R.id.bvWorkPlace -> {
                val it = Intent(this, ResumeCityListActivity::class.java)
                it.putExtra(Constants.Key.FROM_PAGE, 5)
                startActivity(it)
            }

            // As with the other pickers, the salary dialog gets an initializer bound to this
            // activity.
            R.id.bvSalary -> {
                SalarySelectDialog(this, SalaryDialogInitializer(this)).show()
            }
            R.id.bvStatus -> {
                statusSelectDialog?.show()
            }
            R.id.bvWorkDate -> {
                YearMonthSelectDialog(this, WorkDateDialogInitializer(this)).show()
            }
            // A code is only requested when a phone number has been typed; the loading dialog
            // covers the getCode call.
            R.id.tvGetCode -> {
                val phoneStr = findViewById<BasicInfoEditItemView>(R.id.bvPhone).content
                if (phoneStr.isNullOrEmpty())
                    toast("请输入手机号")
                else {
                    loadingDialog.show()
                    mViewModel.getCode(phoneStr, VerificationCodeSentHandler(this), ErrorToastHandler(this))
                }
            }
        }
    }

}
