/*
 * Combines the two TextViews from two_textview_layout into one LinearLayout. They are filled from
 * the top_title and bottom_title XML attributes, or later through the two setters. The layout must
 * be inflated first in init, because each setter looks up its TextView by id on every call.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.briteria.main.R

/**
 * description：一个widget组合的Layout
 */
class TwoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    :LinearLayout(context,attrs,defStyleAttr){

    private var topTitle = ""
    private var bottomTitle = ""

    init{
        // 1. 加载layout
        LayoutInflater.from(context).inflate(R.layout.two_textview_layout, this,true)
        // 2. 读取xml属性的参数
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.TwoTextView)
        typedArray?.let{
            // A missing attribute becomes an empty string, so both titles are always non-null.
            topTitle = it.getString(R.styleable.TwoTextView_top_title) ?: ""
            bottomTitle = it.getString(R.styleable.TwoTextView_bottom_title) ?: ""
        }
        // The TypedArray is recycled as soon as both values are read, as the Android API requires
        // after obtainStyledAttributes.
        typedArray?.recycle()
        // 3. 设置对应的属性
        setTopTitle(topTitle)
        setBottomTitle(bottomTitle)
    }

    /**
     * 用于设置第一个标题的值
     */
    fun setTopTitle(title: String) { findViewById<TextView>(R.id.tvTop).text = title}

    /**
     * 用于设置第二个标题的值
     */
    fun setBottomTitle(title:String) { findViewById<TextView>(R.id.tvBottom).text = title}
}
