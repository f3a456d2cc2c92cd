/*
 * Drives the mine page. It fills a list from the view model's item data, reloads that data
 * whenever the page becomes visible or an event asks for it, and runs the staff face verification
 * flow. That flow runs in this order: staffCertify, a biz token request, a permission check,
 * liveness pre-detection, detection, writing the captured data to a file, and an HTTP upload whose
 * response goes back to the view model. staffCertify stores the request signature in a field that
 * verify reads later, and one loading dialog is shown and dismissed at several steps.
 */
package ui.mine

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.briteria.main.R
import com.megvii.meglive_sdk.listener.DetectCallback
import com.megvii.meglive_sdk.listener.PreCallback
import com.megvii.meglive_sdk.manager.MegLiveManager
import contants.Constants
import http.OkHttpUtil
import java.io.File
import java.io.IOException
import model.BizResp
import model.Event
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import ui.add_idcard.AddIdCardActivity
import ui.staff_training.StaffTrainingActivity
import unnamed.MainBaseFragment
import user.HyUserUtil
import util.GenerateSign
import util.file.FileUtils
import util.rxpermissions.requestRxPermission
import util.toast
import widget.LoadingDialog

/**
 * 我的界面
 */
internal class MineFragment : MainBaseFragment<MineViewModel>(), DetectCallback, PreCallback {

    /**
     * Created in initViews. Callers use safe calls, so nothing is shown before that.
     */
    internal var loadingDialog : LoadingDialog? = null

    //初期化活体检测SDK
    private var megLiveManager: MegLiveManager? = null

    private val API_KEY = "YOUR_API_KEY"
    private val SECRET = "YOUR_API_SECRET"

    private var headLayout: View? = null

    /**
     * Set in staffCertify and sent later by verify, so each upload carries the signature from the
     * most recent certification attempt.
     */
    private var sign = ""
    private val SIGN_VERSION = "hmac_sha1"
    /**
     * onDetectFinish writes the captured liveness data here, and verify uploads it from here.
     */
    private val PATH = Environment.getExternalStorageDirectory()
            .toString() + "/Briteria/megliveData.txt"
    /**
     * The base host comes from the app.megviiUrl system property and falls back to a local address
     * when that property is unset.
     */
    private val VERIFY_URL = System.getProperty("app.megviiUrl", "http://127.0.0.1") + "/faceid/v3/sdk/verify"

    override fun getLayoutID(): Int = R.layout.mine_layout

    override fun initViews(view: View) {
        val ctx = context ?: return
        loadingDialog = LoadingDialog(ctx)
        //初期化活体检测SDK
        megLiveManager = MegLiveManager.getInstance()
        megLiveManager?.setManifestPack(ctx, "com.briteria.main")
    }

    override fun initData() {
        // Without an initial list value, no adapter is built.
        val dataList = mViewModel.dataLiveData.value ?: return

        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
        }
        val ctx = context ?: return
        //设置Adapter
        mineAdapter = MineAdapter(ctx, dataList).apply {
            setOnItemChildClickListener(MineItemChildClickListener(dataList, this@MineFragment))
            bindToRecyclerView(requireView().findViewById(R.id.rv_list))

            //头部布局
            headLayout = getViewByPosition(0, R.id.topLayout)

            // Loads the data for the current login state right after binding.
            setView()
        }
    }

    //点击员工权限认证
    internal fun staffCertify() {
        if (mViewModel.isCardNumber.value == true) {
            // Both times are in seconds. The expiry is 360000 ms later, so a start of 1000 gives
            // an expiry of 1360.
            val curr_t = System.currentTimeMillis() / 1000
            val expire_t = (System.currentTimeMillis() + 360000) / 1000
            sign = GenerateSign.appSign(API_KEY, SECRET, curr_t, expire_t)
            loadingDialog?.show()
            mViewModel.getBizToken(BizSuccessReference(this@MineFragment), BizFailReference(this@MineFragment))
        } else {
            //跳转到实名认证的页面
            startActivity(Intent(context, AddIdCardActivity::class.java))
        }
    }

    //人脸认证 数据源获取成功
    internal fun getBizSuccess(bizResp: BizResp) {
        loadingDialog?.dismiss()
        // An isVerify of 1 starts liveness pre-detection once camera and storage permissions are
        // granted. Any other value opens training directly. A denied request runs one of the two
        // permission toasts.
        if (bizResp.isVerify == 1) {
            requestRxPermission(this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    {
                        val bizToken = bizResp.bizToken ?: ""
                        val ctx = context
                        if (ctx != null) {
                            megLiveManager?.preDetect(ctx, bizToken, "zh", "https://api.megvii.com", this)
                        }
                    },
                    CameraPermissionToast.instance, StoragePermissionToast.instance)
        } else {
            startActivity(Intent(context, StaffTrainingActivity::class.java))
        }
    }

    internal fun getBizFail(error: String) {
        loadingDialog?.dismiss()
        toast(error)
    }

    override fun onDetectFinish(token: String?, errorCode: Int, errorMessage: String?, data: String?) {
        // Only code 1000 continues. Any other result ends the flow without a message.
        if (errorCode == 1000) {
            // Shows the dialog only if it is not already showing. A null dialog is skipped by the
            // safe call.
            if (loadingDialog == null || !loadingDialog!!.isShowLoading) {
                loadingDialog?.show()
            }
            // A failed write stops the flow before any upload.
            val bln = FileUtils.string2File(data ?: "", PATH)
            if (bln) {
                verify(token ?: "")
            } else {
                toast("获取人脸数据出错，请重试")
            }
        }
    }

    //进行网络验证
    private fun verify(token: String) {
        val MEDIA_TYPE = "text/plain; charset=utf-8".toMediaTypeOrNull()
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("biz_token", token)
                .addFormDataPart("sign_version", SIGN_VERSION)
                .addFormDataPart("sign", sign)
                .addFormDataPart("meglive_data", "megliveData.txt",
                        RequestBody.create(MEDIA_TYPE, File(PATH)))
                .build()
        val builder = Request.Builder()
        val request = builder.url(VERIFY_URL)
                .post(requestBody).build()

        // OkHttp runs these callbacks off the main thread once the request completes.
        OkHttpUtil.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                loadingDialog?.dismiss()
                toast("人脸验证失败")
            }

            override fun onResponse(call: Call, response: Response) {
                // The raw response text goes unparsed to the view model, together with one action
                // for success and one for failure.
                val resultStr = response.body!!.string()
                mViewModel.verify(resultStr, OpenStaffTrainingAction(MineVerifyCallback(this@MineFragment)), ShowVerifyErrorAction(MineVerifyCallback(this@MineFragment)))
            }
        })
    }

    override fun onPreFinish(token: String?, errorCode: Int, errorMessage: String?) {
        loadingDialog?.dismiss()
        // Pre-detection success starts the actual detection with this fragment as the
        // DetectCallback, which leads to onDetectFinish.
        if (errorCode == 1000) {
            megLiveManager?.setVerticalDetectionType(0)
            megLiveManager?.startDetect(this)
        }
    }

    override fun onPreStart() {
        if (loadingDialog == null || !loadingDialog!!.isShowLoading) {
            loadingDialog?.show()
        }
    }

    override fun regObserver() {
        observe(mViewModel.dataLiveData, UpdateMineAdapterAction(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again reloads the data, so login changes made elsewhere appear. Page
        // statistics start and end with visibility.
        if (!hidden) {
            setView()
            StatService.onPageStart(context, "我的")
        } else {
            StatService.onPageEnd(context, "我的")
        }

    }

    override fun onResume() {
        super.onResume()
        //统计 我的页面打点
        setView()
        StatService.onPageStart(context, "我的")
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(context, "我的")
    }


    /**
     * 设置登录类型布局
     */
    private fun setView() {
        // Logged-out users get only the placeholder row. Otherwise the default items are shown and
        // refreshed by requests.
        if (!HyUserUtil.get().isLogin()) {
            mViewModel.noLoginView()
        } else {
            mViewModel.initData()
        }
    }


    override fun isUseEventBus(): Boolean = true

    override fun receiveEvent(event: Event<*>) {
        super.receiveEvent(event)
        when (event.code) {
            Constants.EventCode.ADD_ID_CARD_SUC -> {
                // Marks the ID card as present, so the next staffCertify goes to face
                // verification.
                mViewModel.isCardNumber.setValue(AlwaysTrueSupplier)
            }
            Constants.EventCode.REFRESH_MINE_PAGE_DATA -> {
                mViewModel.initData()
            }
        }
    }

    /**
     * Assigned in initData.
     */
    var mineAdapter : MineAdapter? = null





}
