/*
 * Payment-option row inflated from pay_type_layout, with its icon, name and selectable state taken
 * from attributes. ivSelectedStatus has two writers. isSelectedPay toggles selected and not
 * selected. isCanSelectPayType sets the enabled or disabled look and resets the indicator, so
 * calling it after isSelectedPay overwrites the selection image.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briteria.main.R
import kotlinx.android.synthetic.main.pay_type_layout.view.*

class PayTypeView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    private var payTypeName: String = ""
    private var payTypeIcon: Int = 0
    // Defaults to true so rows without the isCanClick attribute start selectable.
    private var isCanClick: Boolean = true

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.pay_type_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.PayTypeView)
        typedArray?.let {
            payTypeIcon = it.getResourceId(R.styleable.PayTypeView_payTypeIcon, 0)
            payTypeName = it.getString(R.styleable.PayTypeView_payTypeName) ?: ""
            isCanClick = it.getBoolean(R.styleable.PayTypeView_isCanClick, true)
        }
        typedArray?.recycle()

        setPayTypeName(payTypeName)
        setPayTypeIcon(payTypeIcon)
        // Runs last in init, so its indicator image is the initial one.
        isCanSelectPayType(isCanClick)
    }

    fun setPayTypeName(name: String) {
        tvPayTypeName.text = name
    }

    // Colors only the first occurrence of spanStr red. For name "Balance (12.00)" and spanStr
    // "12.00", the span covers indices 9 to 14.
    fun setSpanPayTypeName(name: String, spanStr: String) {
        val ssb = SpannableString(name)
        val startIndex = name.indexOf(spanStr)
        val endIndex = startIndex + spanStr.length
        var redSpan = ForegroundColorSpan(Color.parseColor("#FF4242"))
        ssb.setSpan(redSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPayTypeName.text = ssb
    }

    fun setPayTypeIcon(icon: Int) {
        ivPayIcon.setImageResource(icon)
    }


    fun isSelectedPay(isSelected: Boolean) {
        if (isSelected) {
            ivSelectedStatus.setImageResource(R.drawable.pay_type_selected)
        } else {
            ivSelectedStatus.setImageResource(R.drawable.pay_type_not_selected)
        }
    }

    // Changes only rlContent's focusability, the name color and the indicator image. It adds and
    // removes no click listeners.
    fun isCanSelectPayType(isCanClick: Boolean){
        if(isCanClick){
            rlContent.isFocusable = true
            tvPayTypeName.setTextColor(Color.parseColor("#101001"))
            ivSelectedStatus.setImageResource(R.drawable.pay_type_not_selected)
        }else {
            rlContent.isFocusable = false
            tvPayTypeName.setTextColor(Color.parseColor("#818181"))
            ivSelectedStatus.setImageResource(R.drawable.pay_type_can_not_select)
        }

    }


}
