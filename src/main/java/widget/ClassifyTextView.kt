/*
 * Builds a compound row from classify_text_layout and reads its text, selected styling and content
 * alignment from ClassifyTextView XML attributes once, in init. The selected state sets both the
 * text style and the icon rotation. setIconOrientation turns only the icon.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briteria.main.R
import kotlinx.android.synthetic.main.classify_text_layout.view.*
import util.DisplayUtils

class ClassifyTextView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor runs init. The two shorter ones delegate here, so every creation path
     * inflates the layout exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private var title: String = ""
    private var textIsSelected: Boolean = false
    private var contentGravity:Int = 0

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating with attachToRoot true adds the children to this view, so llContent, tvText
        // and ivIcon exist before the attribute values are applied below.
        LayoutInflater.from(context).inflate(R.layout.classify_text_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassifyTextView)
        typedArray?.let {
            title = it.getString(R.styleable.ClassifyTextView_titleText) ?: ""
            textIsSelected = it.getBoolean(R.styleable.ClassifyTextView_textIsSelected, false)
            contentGravity = it.getInteger(R.styleable.ClassifyTextView_textGravity, 0)
            //根据内容区域宽度限制文字最大宽度
            val viewSize = DisplayUtils.getViewSize(llContent)
            // The first entry from getViewSize, less 36, goes through dp2px to become the text's
            // max width. For a size of 200 the cap is dp2px(164).
            val max = viewSize[0] - 36
            tvText.maxWidth = DisplayUtils.dp2px(max)
        }
        typedArray?.recycle()
        // These run after recycle because they use only the copied fields, not the TypedArray.
        setText(title)
        setTextSelected(textIsSelected)
        contentGravity(contentGravity)
    }

    /**
     * Maps the textGravity attribute: 1 centers, 2 aligns to end, and 0 or any other value falls
     * back to start.
     */
    private fun contentGravity(gravity:Int) {
        when(gravity){
            1->llContent.setGravity(Gravity.CENTER)
            2->llContent.setGravity(Gravity.END)
            else->llContent.setGravity(Gravity.START)
        }
    }

    /**
     * Selected gives dark bold text with the icon turned 180 degrees. Unselected gives grey normal
     * text with the icon at 0.
     */
    fun setTextSelected(isSelected: Boolean) {
        if (isSelected) {
            tvText.setTextColor(Color.parseColor("#333333"))
            tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            ivIcon.rotation = 180F
        } else {
            tvText.setTextColor(Color.parseColor("#777777"))
            tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            ivIcon.rotation = 0F
        }
    }

    fun setText(text: String) {
        tvText.text = text
    }

    /**
     * Changes only the icon rotation and leaves the text color and weight alone, so the icon can
     * differ from the last setTextSelected call.
     */
    fun setIconOrientation(isSelected:Boolean) {
        if (isSelected) {
            ivIcon.rotation = 180F
        } else {
            ivIcon.rotation = 0F
        }
    }


}
