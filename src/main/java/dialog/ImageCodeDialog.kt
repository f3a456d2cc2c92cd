/*
 * Shows an image challenge decoded from base64Str above a code-entry view, and reports a
 * completed, non-empty entry through an event before closing. The setData lambda runs in init with
 * the dialog as receiver, so callers assign base64Str and refreshFun there. Taps on the close
 * icon, the refresh icon and the image all pass through one NoneDoubleClick wrapper to
 * onNoDoubleClick. Refresh and image taps hand the ImageView to refreshFun, which the caller uses
 * to load a new challenge into it.
 */
package dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import base.BaseDialog
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import kotlinx.android.synthetic.main.dialog_image_code.*
import model.Event
import util.NoneDoubleClick
import util.ScreenUtils
import util.file.FileUtils
import widget.VerificationCodeView

class ImageCodeDialog  constructor(ctx: Context  ,  setData: ImageCodeDialog.() -> Unit) : BaseDialog(ctx, R.style.currency_dialog)
        ,  NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Read only in initView for the first image load; assigning it later does not redraw the view.
     */
    var base64Str: String ? = null
    /**
     * Receives the live ImageView so the caller can put a new image straight into it; when null,
     * refresh taps do nothing.
     */
    var refreshFun: ((ImageView) -> Unit) ? = null

    init {
        setData()
    }
    override fun getLayoutID(): Int = R.layout.dialog_image_code

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setWindowSize()

        // The dialog passes itself as the listener, so every registered view's click ends up in
        // onNoDoubleClick.
        setOnClickListener(this , ivClose , ivRefresh , ivCodeImage)

        FileUtils.loadBase64Image(base64Str , ivCodeImage)

        verifyCodeView.setInputCompleteListener(VerificationCodeView.InputCompleteListener {
            var code = verifyCodeView.editContent
            // An empty entry neither sends the event nor dismisses, so the dialog stays open.
            if (!TextUtils.isEmpty(code)) {
                // InputCodeActivity sends the SMS code request with the typed answer.
                EventBusUtil.sendEvent(Event(Constants.EventCode.IMAGE_CODE_INPUT_COMPLETE, code))
                dismiss()
            }
        })
    }

    override fun initData() {

    }

    private fun setOnClickListener(listener: NoneDoubleClick.NoneDoubleClickListener , vararg views: View){
        // A single wrapper instance is shared by all the views passed in.
        val createNoneDoubleListener = NoneDoubleClick(listener)
        views.forEach {
            it.setOnClickListener(createNoneDoubleListener)
        }
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.ivClose -> dismiss()
            R.id.ivRefresh , R.id.ivCodeImage -> {
                refreshFun?.let {
                    it(ivCodeImage)
                }
            }
        }
    }

    private fun setWindowSize(){
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width is 85% of the screen, for example 1080 px gives 918 px. The height follows the
        // content.
        lp?.width = (ScreenUtils.getScreenWidth() * 0.85F).toInt()
        lp?.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }

}
