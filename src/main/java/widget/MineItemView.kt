/*
 * Inflates mine_item_view and fills its icon and caption from the mine_image and mine_text
 * attributes. setImage and setText can change them later.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briteria.main.R
import kotlinx.android.synthetic.main.mine_item_view.view.*

class MineItemView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    // Declared nullable, but init always assigns a non-null value, so title!! there cannot throw.
    private var title: String? = ""
    private var imgResId: Int = 0

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.mine_item_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        typedArray?.let {
            title = it.getString(R.styleable.MineItemView_mine_text) ?: ""
            // A missing image attribute yields 0, which is passed to setImageResource unchanged.
            imgResId = it.getResourceId(R.styleable.MineItemView_mine_image, 0)
        }
        typedArray?.recycle()

        setImage(imgResId)
        setText(title!!)
    }


    // Takes a drawable resource id; callers pass ids such as R.drawable values.
    fun setImage(imgResId: Int) {
        ivIcon.setImageResource(imgResId)
    }

    fun setText(text: String) {
        tvDesc.text = text
    }

}
