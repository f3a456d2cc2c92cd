/*
 * Routes the app launch by the intent action. A normal launch checks whether the user agreement
 * was accepted, showing the agreement dialog if it was not, and then asks SplashViewModel whether
 * to open the guide or the main screen. A push-notification launch reads the Extra payload, hands
 * its url and type to ActionUtil, and closes.
 */
package ui.splash

import android.content.Intent
import com.baidu.mobstat.StatService
import com.briteria.main.R
import contants.Constants
import dialog.UserAgreementDialog
import push.Extra
import ui.guide.GuideActivity
import ui.main.MainActivity
import unnamed.MainBaseActivity
import util.ActionUtil
import util.SharePreferenceUtil

/**
 * 启动页的实现
 */
class SplashActivity : MainBaseActivity<SplashViewModel>() {
    override fun getLayoutID(): Int = R.layout.splash_layout

    override fun regObserver() {
    }

    override fun initViews() {
        if(intent != null){
            // Any other action matches neither branch, so the splash stays open without
            // navigating.
            when(intent.action){
                Intent.ACTION_MAIN -> initPage()
                "notification_message_playload" ->{
                    dealAction()
                }
            }
        }
    }

    private fun initPage(){
        val isAgree =
            SharePreferenceUtil.getInstance().getValue(Constants.Key.IS_AGREE_USER_AGREEMENT, false)
        if (isAgree){
            isShowGuide()
        }else{
            // Disagreeing closes the app's entry screen; agreeing continues into the same
            // guide-or-main decision as an earlier acceptance.
            UserAgreementDialog(this) {
                disAgreeFun = {
                    finish()
                }
                agreeFun = {
                    isShowGuide()
                }
            }.show()
        }
    }

    fun isShowGuide() {
        mViewModel.isShowGuide({
            startActivity(Intent(this, GuideActivity::class.java))
            this@SplashActivity.finish()
        },{
            startActivity(Intent(this, MainActivity::class.java))
            this@SplashActivity.finish()
        })
    }

    /** 处理推送数据 */
    private fun dealAction() {
        // The !! throws if the intent lacks the PUSH_DATA extra. A null url is passed as "" and a
        // null type as 0.
        val pushData: Extra = intent.getParcelableExtra(Constants.Key.PUSH_DATA)!!
        pushData.url
        ActionUtil.dealJumpUrl(
            this,pushData.url ?: "",pushData.type?: 0)
        finish()
    }

    override fun initData() {
        StatService.start(this)
    }
}
