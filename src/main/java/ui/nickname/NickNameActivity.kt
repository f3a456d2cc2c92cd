/*
 * Lets the user enter a nickname and save it. A save click, filtered by NoneDoubleClick, rejects
 * empty text, shows the loading dialog and calls the view model; success closes the screen and
 * failure shows the error text.
 */
package ui.nickname

import android.view.View

import com.briteria.main.R

import kotlinx.android.synthetic.main.nickname_layout.*

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast

import widget.LoadingDialog

class NickNameActivity: MainBaseActivity<NickNameViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    private val loadingDialog : LoadingDialog by lazy {
        LoadingDialog(context)
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.saveBtn -> {

                val nickName: String? = etNickName.text.toString()

                if (nickName.isNullOrEmpty()){
                    toast("请输入昵称")
                } else{

                    loadingDialog.show()

                    // Both callbacks dismiss the dialog first, so it never stays up after either
                    // outcome.
                    getMViewModel().editNickname(nickName,{
                        loadingDialog.dismiss()
                        this.finish()

                    },{ error ->
                        loadingDialog.dismiss()
                        toast(error)
                    })
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initViews() {
        // Only saveBtn is registered, so onNoDoubleClick has just this one id to handle.
        setOnClickListener(this,saveBtn)
    }

    override fun regObserver() {

    }

    override fun getLayoutID(): Int {
        return R.layout.nickname_layout
    }
}
