/*
 * Builds a row of single-digit number boxes that collects a short code. The constructor inflates
 * the container layout and reads attributes. onFinishInflate then creates the EditTexts, tags each
 * with its position, attaches text, key and touch listeners that receive this view, and adds them
 * to the container. onSelectNext moves focus to the first empty box after input and, once all are
 * filled, schedules a task on a Timer; onKeyDelete clears text and moves focus backwards.
 * currentEditext is the box the keyboard helpers target, and the Timer is cancelled on detach.
 */
package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.briteria.main.R;

import java.lang.reflect.Field;
import java.util.Timer;

import util.DisplayUtils;

public class VerificationCodeView extends LinearLayout {
    private LinearLayout lyVerificationCode;
    /**
     * Box i carries tag i, which onKeyDelete uses to find its left neighbour.
     */
    EditText[] mEditTexts;

    /**
     * 输入框数量
     */
    private int mCheckCodeEtCount;

    /**
     * 输入框宽度
     */
    private int mCheckCodeEtWidth;

    /**
     * 输入框背景
     */
    private Drawable mCheckCodeEtBg;
    /**
     * 输入框右边距
     */
    private int mCheckCodeEtMarginRight;

    /**
     * 输入框字体颜色
     */
    private int mCheckCodeEtTxtColor;

    /**
     * Set to the first box on build and in clearAll, moved by onSelectNext and showLastKeyboard,
     * and read by showKeyboard().
     */
    EditText currentEditext = null;
    private float mCheckCodeEtTxtSize;
    /**
     * Created lazily by hideKeyboard(EditText), then cancelled and dropped on detach.
     */
    private Timer timer;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs first because it sets the default background that initAttrs replaces only
        // when the attribute is present.
        initView();
        initAttrs(getContext(), attrs, defStyleAttr);

    }

    /**
     * 获取当前手机的宽度（px）
     *
     * @return 当前手机的宽度（px）
     */
    protected int getScreenWidth() {
        // Full display width in pixels, used to space the boxes.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The boxes are created only here, after inflation, from fields initAttrs filled in the
        // constructor.
        initAllTextViews(getContext(), mCheckCodeEtCount, mCheckCodeEtWidth, mCheckCodeEtBg, mCheckCodeEtTxtColor, mCheckCodeEtTxtSize);
        initEtContainer(mEditTexts);
    }

    InputCompleteListener inputCompleteListener;

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    final String getVerificationCode() {
        // Each box is trimmed, so empty boxes add nothing. Example: "1", "", "3", "" yields "13".
        StringBuffer result = new StringBuffer();
        for (EditText et : mEditTexts) {
            result.append(et.getText().toString().trim());
        }
        return result.toString();
    }

    /** The code typed so far, as the image-code dialog reads it. */
    public String getEditContent() {
        return getVerificationCode();
    }

    public int getCheckCodeEtCount() {
        return mCheckCodeEtCount;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAllTextViews(Context context, int mCheckCodeEtCount, int mCheckCodeEtWidth, Drawable mCheckCodeEtBg, int mCheckCodeEtTxtColor, float mCheckCodeEtTxtSize) {
        mEditTexts = new EditText[mCheckCodeEtCount];
        // The gap always assumes four 54dp boxes and 30dp outer margins, whatever the box count.
        // Example: if dp2px gives 90 and 162 on a 1080px screen, the result is (1080 - 180 - 648)
        // / 3 = 84.
        int Margin = (getScreenWidth() - DisplayUtils.dp2px(30.0F) * 2 - DisplayUtils.dp2px(54.0F) * 4) / 3;
        for (int i = 0; i < mEditTexts.length; i++) {
            EditText editText = new EditText(context);

            //设置光标
            try {
                // Sets TextView's private cursor resource field by reflection. If that fails, the
                // exception is ignored and the default cursor stays.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(editText, R.drawable.code_ed_cursor);
            } catch (Exception ignored) {
            }
            //设置属性
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mCheckCodeEtWidth, mCheckCodeEtWidth);
            // Adjacent half gaps add up to one full gap. The outer boxes get the 30dp screen
            // margin instead, and a single box takes the first branch.
            if (i == 0) {
                layoutParams.setMargins(DisplayUtils.dp2px(30.0F), 0, Margin / 2, 0);
            } else if (i == mEditTexts.length - 1) {
                layoutParams.setMargins(Margin / 2, 0, DisplayUtils.dp2px(30.0F), 0);
            } else {
                layoutParams.setMargins(Margin / 2, 0, Margin / 2, 0);
            }
            editText.setLayoutParams(layoutParams);
            // Pixel units match getDimension, which already returns pixels.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCheckCodeEtTxtSize);
            editText.setTextColor(mCheckCodeEtTxtColor);
            // Each box accepts one numeric character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setBackgroundDrawable(mCheckCodeEtBg);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(0, DisplayUtils.dp2px(5.0F), 0, DisplayUtils.dp2px(5.0F));
            editText.setTag(i);
            editText.addTextChangedListener(new InputTextWatcher(this, editText));
            editText.setOnKeyListener(new DeleteKeyListener(this, editText));
            editText.setOnTouchListener(new CodeBoxTouchListener(this));
            mEditTexts[i] = editText;
        }
        // Typing starts in the first box.
        currentEditext = mEditTexts[0];
    }

    public void showKeyboard(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //显示输入框
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            // Failures are printed and not rethrown.
            e.printStackTrace();
        }
    }

    protected void hideKeyboard(EditText editText) {
        if (timer == null) {
            timer = new Timer();
        }
        // Runs ShowKeyboardTask on the view's Timer thread after 300 ms.
        timer.schedule(new ShowKeyboardTask(this, editText), 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * On a non-empty box, deletion clears it and focuses the previous one. On an empty box, it
     * focuses the previous box and clears that instead. Example: "1", "2", "" with delete on box 2
     * clears "2". Box 0 has no previous box.
     */
    final void onKeyDelete(String content, EditText editText) {
        if (!TextUtils.isEmpty(content)) {
            editText.setText("");
            int index = (int) editText.getTag();
            if (index - 1 >= 0) {
                EditText et = mEditTexts[index - 1];
                et.setFocusable(true);
                et.requestFocus();
            }

        } else {
            int index = (int) editText.getTag();
            if (index - 1 >= 0) {
                EditText preEditText = mEditTexts[index - 1];
                preEditText.setFocusable(true);
                preEditText.requestFocus();
                preEditText.setText("");
            }
        }
    }

    final void onSelectNext(String content, EditText editText) {
        // Whitespace-only content is ignored. The scan starts at box 0, so focus goes to the
        // earliest empty box even if it lies before the edited one. When every box is filled, the
        // delayed task is scheduled on the edited box.
        if (!content.trim().equals("")) {   //输入字符
            for (EditText et : mEditTexts) {
                if (et.getText().toString().trim().equals("")) {
                    et.setFocusable(true);
                    et.requestFocus();
                    currentEditext = et;
                    return;
                }
            }
            hideKeyboard(editText);
        }
    }

    /**
     * 初始化容器
     */
    private void initEtContainer(EditText[] pwds) {
        for (int i = 0; i < pwds.length; i++) {
            // Added in array order, so tag order matches left-to-right order.
            lyVerificationCode.addView(pwds[i]);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
        // Defaults are 4 boxes, a 48px width and an 18px text size; the margin attribute is read
        // but unused.
        mCheckCodeEtCount = ta.getInteger(R.styleable.VerificationCodeView_check_code_ed_number, 4);
        mCheckCodeEtWidth = ta.getDimensionPixelOffset(R.styleable.VerificationCodeView_check_code_et_width, 48);//默认指定宽度
        mCheckCodeEtMarginRight = ta.getDimensionPixelOffset(R.styleable.VerificationCodeView_check_code_margin_right, 12);
        // 未设置背景属性时保留 initView 中的默认背景
        Drawable etBg = ta.getDrawable(R.styleable.VerificationCodeView_check_code_et_bg);
        if (etBg != null) {
            mCheckCodeEtBg = etBg;
        }
        mCheckCodeEtTxtSize = ta.getDimension(R.styleable.VerificationCodeView_check_code_et_txt_size, 18);
        mCheckCodeEtTxtColor = ta.getColor(R.styleable.VerificationCodeView_check_code_et_txt_color, Color.parseColor("#d124e5"));

        ta.recycle();
    }

    public void initView() {
        // Passing this as root attaches the inflated layout to this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.verification_code_view, this);
        lyVerificationCode = (LinearLayout) view.findViewById(R.id.ly_verification_code);
        mCheckCodeEtBg = this.getContext().getResources().getDrawable(R.drawable.verification_edit_bg_focus);

    }

    public interface InputCompleteListener {
        void inputComplete(String code);
    }

    public void clearAll() {
        // Empties every box, then puts focus and the keyboard on the first one.
        for (EditText editText : mEditTexts) {
            editText.setText("");
        }
        currentEditext = mEditTexts[0];
        mEditTexts[0].setFocusable(true);
        mEditTexts[0].requestFocus();
        showKeyboard(mEditTexts[0]);
    }


    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses this view's window token, so it has an effect only while the view is attached.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showLastKeyboard() {
        // Retargets the last box; it requests no focus.
        currentEditext = mEditTexts[mEditTexts.length - 1];
        showKeyboard(currentEditext);
    }

    public void showKeyboard() {
        showKeyboard(currentEditext);
    }
}
