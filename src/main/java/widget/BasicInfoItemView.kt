/*
 * A read-only labelled row, the display counterpart of the edit row above: it inflates its layout,
 * reads a title, initial text, hint and two visibility flags from XML, and shows its value in a
 * TextView that getContent and setContent access directly. The private fields only carry attribute
 * values into init, and the content extension property at the end wraps the two accessors.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

class BasicInfoItemView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context, attrs)
    }

    private var isShowBack = false
    private var isShowMust: Boolean = false
    private var title: String = ""
    private var content: String = ""
    private var hintText: String = ""

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.basic_info_item_layout, this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BasicInfoItemView)
        typedArray?.apply {
            title = getString(R.styleable.BasicInfoItemView_basic_info_title) ?: ""
            content = getString(R.styleable.BasicInfoItemView_basic_info_content) ?: ""
            isShowBack = getBoolean(R.styleable.BasicInfoItemView_basic_info_isShowBack, false)
            isShowMust = getBoolean(R.styleable.BasicInfoItemView_basic_info_isShowMust, false)
            hintText = getString(R.styleable.BasicInfoItemView_basic_info_hint_text) ?: ""
        }
        typedArray?.recycle()
        if (isShowBack) {
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the arrow's space in the layout, whereas the required marker below
            // is removed with GONE.
            findViewById<ImageView>(R.id.ivBack).visibility = View.INVISIBLE
        }
        if (isShowMust) {
            findViewById<TextView>(R.id.tvMust).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvMust).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        // The hint shows whenever the text is empty, including when basic_info_content is not set
        // and content stays "".
        findViewById<TextView>(R.id.tvContent).hint = hintText
        setContent(content)
    }

    /**
     * Leaves the hint untouched, so setting an empty string makes the hint show again.
     */
    fun setContent(title: String) {
        findViewById<TextView>(R.id.tvContent).text = title
    }

    fun getContent(): String {
        return findViewById<TextView>(R.id.tvContent).text.toString()
    }
}


// Callers read and write the shown text as a property.
var BasicInfoItemView.content: String
    get() = getContent()
    set(value) = setContent(value)
