/*
 * Inflates excellent_course_item_type_title as a header row and fills tvTitle from the titleTxt
 * attribute. Callers can attach an action to tvMore's clicks.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briteria.main.R
import kotlinx.android.synthetic.main.excellent_course_item_type_title.view.*

class CommonTitleView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private var title: String = ""

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.excellent_course_item_type_title, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        typedArray?.let {
            // A missing attribute gives null, which is stored as an empty string so tvTitle never
            // receives null.
            title = it.getString(R.styleable.CommonTitleView_titleTxt) ?: ""
        }
        typedArray?.recycle()
        tvTitle.text = title
    }

    // Each call replaces the earlier listener on tvMore. The lambda gets no details about the
    // click.
    fun setOnMoreClick(onMoreBtnClick: () -> Unit) {
        tvMore.setOnClickListener { onMoreBtnClick() }
    }

}
