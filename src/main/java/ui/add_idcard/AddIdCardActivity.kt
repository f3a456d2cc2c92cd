/*
 * Collects a real name and an ID card number and checks the number with RegexUtils.isIDCard18. It
 * then sends both through the view model while a loading dialog shows, and AddIdCardSuccessAction
 * or AddIdCardFailAction dismisses that dialog.
 */
package ui.add_idcard

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.briteria.main.R
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.RegexUtils
import util.toast
import widget.LoadingDialog

class AddIdCardActivity : MainBaseActivity<AddIdCardViewModel>() , NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Built on first access by AddIdCardLoadingFactory. It is public so the success and fail
     * actions can dismiss it.
     */
    val loadingDialog: LoadingDialog by lazy ( AddIdCardLoadingFactory ( this ) )

    override fun getLayoutID() = R.layout.add_idcard_layout

    override fun onNoDoubleClick(v: View) {
        if( v.id == R.id.saveBtn ){
            val name = findViewById<EditText>(R.id.etName).text.toString()
            val idCardNum = findViewById<EditText>(R.id.etCardNum).text.toString()
            // Checks run in order and stop at the first failure. For example, if the name and
            // number are both empty, only the name prompt is shown.
            when  {
                name.isEmpty() -> toast( "请输入真实姓名" )
                idCardNum.isEmpty() -> toast( "请输入身份证号信息" )
                !RegexUtils.isIDCard18( idCardNum ) -> toast( "身份证输入不合法" )
                else -> {
                    loadingDialog.show()
                    getMViewModel().editCardnumber ( idCardNum , name , AddIdCardSuccessAction(this) , AddIdCardFailAction(this) )
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initViews() {
        setOnClickListener ( this , findViewById<TextView>(R.id.saveBtn))
    }

    override fun regObserver() {

    }

}
