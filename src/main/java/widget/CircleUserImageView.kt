/*
 * Avatar-and-name block that inflates its layout and is filled by setData, which passes the image
 * URL and the CircleImageView to GlideUtils.loadImage and puts the nickname in the text view.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

import util.GlideUtils

class CircleUserImageView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.circle_user_image_view, this, true)
    }

    /**
     * Can be called again for a new user; each call starts a fresh image load and replaces the
     * name.
     */
    fun setData(imageUrl: String, nickName: String) {
        findViewById<CircleImageView>(R.id.ivImage).let {
            GlideUtils.loadImage(context, imageUrl, it)
        }
        findViewById<TextView>(R.id.tvDesc).let {
            it.text = nickName
        }
    }
}
