/*
 * A labelled single-line edit row: it inflates its layout, reads a title, initial text, hint,
 * required-marker flag and an input-type code from XML, then wires a clear button and sets the
 * EditText's keyboard type and filters from that code. The typed value lives only in the EditText;
 * getContent and setContent read and write it directly, and the content extension property at the
 * end wraps them. The private fields only carry attribute values from init into this setup.
 */
package widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.briteria.main.R

import util.MyInputFilter
import util.extended.gone
import util.extended.hideKeyBoard
import util.extended.visible
import util.obj.TextWatcherObj

class BasicInfoEditItemView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * These fields are filled once from attributes in init; changing them later does not reach the
     * views.
     */
    private var isShowMust: Boolean = false
    /**
     * Input-type code from basic_edit_input_type; 0, the default, and any value other than 1 to 4
     * give plain text in initInputType.
     */
    private var type: Int = 0
    private var title: String = ""
    private var content: String = ""
    private var hintText: String = ""

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.basic_info_edit_item_layout, this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BasicInfoEditItemView)
        typedArray?.apply {
            title = getString(R.styleable.BasicInfoEditItemView_basic_edit_title) ?: ""
            content = getString(R.styleable.BasicInfoEditItemView_basic_edit_content) ?: ""
            type = getInt(R.styleable.BasicInfoEditItemView_basic_edit_input_type, 0)
            isShowMust = getBoolean(R.styleable.BasicInfoEditItemView_basic_edit_isShowMust, false)
            hintText = getString(R.styleable.BasicInfoEditItemView_basic_edit_hint_text) ?: ""
        }
        typedArray?.recycle()
        findViewById<TextView>(R.id.tvTitle).text = title
        // The initial text is set before the watcher is attached, so it does not toggle the delete
        // icon; until the user edits, the icon keeps the visibility set by the layout.
        setContent(content)
        findViewById<EditText>(R.id.etContent).hint = hintText
        if (isShowMust) {
            findViewById<TextView>(R.id.tvMust).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvMust).visibility = View.GONE
        }
        val textWatcher = TextWatcherObj()
        // The delete icon shows while the field holds any text.
        textWatcher._onTextChanged { s, start, before, count ->
            if (s.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.ivDelete).gone()
            } else {
                findViewById<ImageView>(R.id.ivDelete).visible()
            }
        }
        findViewById<EditText>(R.id.etContent).addTextChangedListener(textWatcher)
        // Runs after the initial text is set, so a pre-filled value is not cut to the length
        // limits or digit rules applied here.
        initInputType()
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // Clearing the text fires the watcher with empty text, which hides the icon again.
            findViewById<EditText>(R.id.etContent).setText("")
        }
    }

    private fun initInputType() {
        when (type) {
            1 -> {
                findViewById<EditText>(R.id.etContent).apply {
                    // Phone entry is capped at 11 characters, and the key listener accepts only
                    // the digits 0 to 9.
                    inputType = InputType.TYPE_CLASS_PHONE
                    filters = arrayOf(InputFilter.LengthFilter(11))
                    keyListener = DigitsKeyListener.getInstance("0123456789")
                }
            }
            2 -> {
                findViewById<EditText>(R.id.etContent).apply {
                    inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // Decimal number input; MyInputFilter is built with 2, and what that limits is
                    // defined in that class.
                    filters = arrayOf(MyInputFilter(2))
                }
            }
            3 -> {
                findViewById<EditText>(R.id.etContent).apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                    // Plain text capped at 20 characters.
                    filters = arrayOf(InputFilter.LengthFilter(20))
                }
            }
            // Email keyboard variant with no length cap.
            4 -> {
                findViewById<EditText>(R.id.etContent).apply {
                    inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            }
            else -> {
                findViewById<EditText>(R.id.etContent).apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }

    }

    /**
     * Replaces the field's text; once init has finished, the watcher reacts and shows or hides the
     * delete icon to match the new value.
     */
    fun setContent(title: String) {
        findViewById<EditText>(R.id.etContent).setText(title)
    }

    fun getContent(): String {
        return findViewById<EditText>(R.id.etContent).text.toString()
    }

    fun hideKeyBoard() {
        findViewById<EditText>(R.id.etContent).hideKeyBoard()
    }
}


// Callers read and write the shown text as a property.
var BasicInfoEditItemView.content: String
    get() = getContent()
    set(value) = setContent(value)
