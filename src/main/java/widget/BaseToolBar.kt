/*
 * Wraps an inflated toolbar layout in a FrameLayout, fills its title and right-hand text (with
 * colour) from XML attributes, and offers chainable setters for the title, the right button, the
 * share button and back handling. The one- and two-argument constructors delegate to the
 * three-argument one, which inflates first and then reads attributes, because initAttrs writes
 * into the views that init looks up. The navigation click reads onBackListener when it fires, so a
 * listener set later through setOnBackListener still takes effect; with none set, a back press
 * finishes the hosting Activity.
 */
package widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.briteria.main.R

import util.extended.gone
import util.extended.setOnClick
import util.extended.visible

class BaseToolBar : FrameLayout {

    private var toolbar: Toolbar? = null
    private var tvTitle: TextView? = null
    private var tvRight: TextView? = null
    private var ivShare: ImageView? = null
    /**
     * Null means the back arrow finishes the Activity instead, so passing null to
     * setOnBackListener brings that default back.
     */
    private var onBackListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar)
            val title = typedArray.getString(R.styleable.BaseToolBar_common_title)
            val rightText =
                typedArray.getString(R.styleable.BaseToolBar_common_right_text)
            // Falls back to R.color.main_color when the attribute is not set in XML.
            val rightTextColor = typedArray.getColor(
                R.styleable.BaseToolBar_common_right_text_color,
                resources.getColor(R.color.main_color)
            )
            // The values are copied out before recycle, because the TypedArray must not be read
            // once it is recycled.
            typedArray.recycle()
            tvTitle?.text = title
            tvRight?.text = rightText
            tvRight?.setTextColor(rightTextColor)
        }
    }

    private fun init(context: Context) = LayoutInflater.from(context).inflate(
            R.layout.toolbar_layout, this, true
    ).let {
        toolbar = it.findViewById<View>(R.id.toolBar) as Toolbar
        tvTitle = it.findViewById<View>(R.id.tvTitle) as TextView
        tvRight = it.findViewById<View>(R.id.tvRight) as TextView
        ivShare = it.findViewById<View>(R.id.ivShare) as ImageView
        toolbar?.setNavigationIcon(R.drawable.view_back_left)
        toolbar?.setNavigationOnClickListener {
            if (onBackListener == null) {
                // When the view's context is not an Activity and no listener is set, a back press
                // does nothing.
                if (context is Activity) {
                    context.finish()
                }
            } else {
                onBackListener?.invoke()
            }
        }
    }

    /**
     * Description:  设置右边按钮样式以及其点击事件监听
     */
    fun setRightBtnClickListener(onRightBtnClick: () -> Unit) = apply {
        // Making the right text visible is tied to attaching its click handler here, not to the
        // title or text attributes.
        tvRight?.visible()
        tvRight?.setOnClick {
            onRightBtnClick()
        }
    }

    fun setOnBackListener(onBackListener: (() -> Unit)? = null) = apply {
        this.onBackListener = onBackListener
    }

    /**
     * Description:设置标题
     */
    fun setTitle(text: String) = apply {
        tvTitle?.apply {
            // Titles up to 16 characters show whole; longer ones keep the first 14 and add "...",
            // so a 20-character title shows as 17 characters.
            this.text = if (text.length > 16) {
                text.substring(0, 14) + "..."
            } else {
                text
            }
        }
    }

    /**
     * Only attaches the click handler; whether the icon is shown is controlled separately by
     * setShareBtnGone and setShareBtnVisible.
     */
    fun setShareBtnClickListener(onShareBtnClick: () -> Unit) = apply {
        ivShare?.setOnClick {
            onShareBtnClick()
        }
    }

    fun setShareBtnGone() = apply {
        ivShare?.gone()
    }

    fun setShareBtnVisible() = apply {
        ivShare?.visible()
    }
}
