/*
 * Shows a title and a detail text inside a RelativeLayout, both read from the title_info and
 * detail_info XML attributes when the view is built. The three-argument constructor, reached from
 * the other two, inflates the layout and applies both values. Afterwards only the detail text is
 * open to callers, and the title stays as set from XML.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.briteria.main.R

class PersonalInfoView : RelativeLayout {

    /**
     * title info
     */
    private var title: String = ""

    /**
     * detail info
     */
    private var detail: String = ""


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * init runs only from here, so each instance inflates its layout once whichever constructor is
     * used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.personal_info_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalInfoView)
        if (null != typedArray) {
            // Missing attributes become empty strings, so both TextViews always receive a non-null
            // value.
            title = typedArray.getString(R.styleable.PersonalInfoView_title_info) ?: ""
            detail = typedArray.getString(R.styleable.PersonalInfoView_detail_info) ?: ""
        }
        typedArray?.recycle()
        setTitle(title)
        setDetail(detail)
    }

    /**
     * set title info
     */
    private fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * set detail info
     */
    fun setDetail(detail: String) {
        findViewById<TextView>(R.id.tvDetail).text = detail
    }
}
