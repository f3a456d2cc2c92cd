// Stand-in for WebProgress (me.jingbin.progress.WebProgress): a thin gradient bar showing a web page's
// loading progress.
package me.jingbin.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public class WebProgress extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStartColor = Color.parseColor("#3F51B5");
    private int mEndColor = Color.parseColor("#3F51B5");
    private int mProgress;
    private final int mHeight;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void setColor(int color) {
        setColor(color, color);
    }

    public void setColor(String color) {
        setColor(Color.parseColor(color));
    }

    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    public void setColor(String startColor, String endColor) {
        setColor(Color.parseColor(startColor), Color.parseColor(endColor));
    }

    /** Starts showing from zero. */
    public void show() {
        mProgress = 0;
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /** newProgress 0 to 100; at 100 the bar goes away. */
    public void setWebProgress(int newProgress) {
        // This stub draws the new value at once and hides the bar as soon as it reaches 100. The
        // library instead animates toward the value and fades the bar out.
        mProgress = Math.max(0, Math.min(100, newProgress));
        if (mProgress >= 100) {
            hide();
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            invalidate();
        }
    }

    public void hide() {
        mProgress = 100;
        setVisibility(View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth() * mProgress / 100f;
        mPaint.setShader(new LinearGradient(0, 0, Math.max(1f, right), 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, right, getHeight(), mPaint);
    }
}
