/*
 * A bottom-sheet dialog that opens one of two map apps, navigating to the destination that setData
 * writes into dname, dlat and dlon. initData appends a not-installed note to the label of any app
 * that is missing, but the tap handler still calls the jump and dismisses.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_jump_map.*
import util.MapUtil
import util.extended.setOnClick

class JumpMapDialog  constructor(ctx: Context , setData: (JumpMapDialog) ->Unit): BaseDialog(ctx) {
    override fun getLayoutID() = R.layout.dialog_jump_map

    private var mContext = ctx
    var dname = ""
    /**
     * Both coordinates stay 0.0 unless setData assigns them.
     */
    var dlon = 0.0
    var dlat = 0.0

    init {
        setData(this)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvGaode.setOnClick{
            // Latitude is passed before longitude here. The blank strings fill the remaining
            // parameters.
            MapUtil.jumpToGaode(mContext,"",dlat,dlon,"", dname)
            dismiss()
        }
        tvBaidu.setOnClick{
            MapUtil.jumpToBaiDu(mContext,dlat,dlon,"")
            dismiss()
        }
    }

    override fun initData() {
        if (MapUtil.isBaiduMapInstalled()) {
            tvBaidu.text = "百度地图"
        } else {
            tvBaidu.text = "百度地图（未安装）"
        }

        if (MapUtil.isGdMapInstalled()) {
            tvGaode.text = "高德地图"
        } else {
            tvGaode.text = "高德地图（未安装）"
        }
    }

    override fun show() {
        // The bottom style is applied before super.show() so the window opens already styled.
        setBottomStyle()
        super.show()
    }
}
