/*
 * Shows a row of two text labels with an optional divider below it, filled from XML attributes
 * when the view is built. Each constructor chains into the three-argument one, which inflates the
 * layout and applies the attributes. After that, only the right-hand text can be changed at
 * runtime, through setRightDesc.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.briteria.main.R

class PaymentTextView : LinearLayout {
    /**
     * 左边描述
     */
    private var leftDesc: String = ""

    /**
     * 右边描述
     */
    private var rightDesc: String = ""

    /**
     * 是否显示底部分割线
     */
    private var isShowLine: Boolean = false


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Only this constructor calls init, so the layout is inflated exactly once whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.payment_textview_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentTextView)
        if (null != typedArray) {
            leftDesc = typedArray.getString(R.styleable.PaymentTextView_leftDesc) ?: ""
            rightDesc = typedArray.getString(R.styleable.PaymentTextView_rightDesc) ?: ""
            // A missing isShowLine attribute defaults to false, so the divider stays GONE and
            // takes no space unless the XML asks for it.
            isShowLine = typedArray.getBoolean(R.styleable.PaymentTextView_isShowLine, false)
        }
        typedArray?.recycle()
        findViewById<TextView>(R.id.tvLeft).text = leftDesc
        if (isShowLine)
            findViewById<View>(R.id.line).visibility = View.VISIBLE
        else
            findViewById<View>(R.id.line).visibility = View.GONE

        setRightDesc(rightDesc)
    }

    /**
     * Callers can use this after construction to replace the text that was read from the rightDesc
     * attribute.
     */
    fun setRightDesc(title: String) {
        findViewById<TextView>(R.id.tvRight).text = title
    }
}
