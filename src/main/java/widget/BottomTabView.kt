/*
 * One tab of a bottom bar, pairing an icon and a label that switch between a normal and a selected
 * look. The two colours and two icon resources come from XML, with fixed fallback colours, and
 * init applies the starting look from the select attribute. selected and normal only restyle the
 * views and never update the select field, so nothing here tracks which tab is active after init.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

class BottomTabView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var normalImgResId = 0
    private var select = false
    private var selectImgResId = 0
    private var selectColor = Color.parseColor("#ff8129")
    private var normalColor = Color.parseColor("#777777")
    private var title: String = ""

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.tab_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTabView)
        normalColor = typedArray.getColor(
                R.styleable.BottomTabView_normalColor,
                Color.parseColor("#777777")
        )
        selectColor = typedArray.getColor(
                R.styleable.BottomTabView_selectColor,
                Color.parseColor("#ff8129")
        )
        // A missing icon attribute leaves 0, and setImageResource(0) leaves the ImageView with no
        // image.
        selectImgResId = typedArray.getResourceId(R.styleable.BottomTabView_selectImgRes, 0)
        normalImgResId = typedArray.getResourceId(R.styleable.BottomTabView_normalImgRes, 0)
        select = typedArray.getBoolean(R.styleable.BottomTabView_select, false)
        this.title = typedArray.getString(R.styleable.BottomTabView_title) ?: ""
        typedArray?.recycle()

        setTitle(title)
        if (select) {
            selected()
        } else {
            normal()
        }
    }

    fun selected() {
        findViewById<TextView>(R.id.tvTab).setTextColor(selectColor)
        findViewById<ImageView>(R.id.ivTab).setImageResource(selectImgResId)
    }

    fun normal() {
        findViewById<TextView>(R.id.tvTab).setTextColor(normalColor)
        findViewById<ImageView>(R.id.ivTab).setImageResource(normalImgResId)
    }

    /**
     * Changes the label and switches it to the selected colour, but keeps the current icon.
     */
    fun setSelectedTitle(text: String) {
        title = text
        findViewById<TextView>(R.id.tvTab).text = title
        findViewById<TextView>(R.id.tvTab).setTextColor(selectColor)
    }

    fun setTitle(text: String) {
        title = text
        findViewById<TextView>(R.id.tvTab).text = title
    }

    /**
     * Reads the TextView rather than the title field; the two match because every setter writes
     * both.
     */
    fun getTitle(): String {
        return findViewById<TextView>(R.id.tvTab).text.toString()
    }

    /**
     * Replaces the selected icon and shows it at once; a later normal() still shows
     * normalImgResId, while selected() reuses this icon.
     */
    fun setIcon(icon: Int) {
        selectImgResId = icon
        findViewById<ImageView>(R.id.ivTab).setImageResource(selectImgResId)
    }
}
