/*
 * Draws a vertical column of index items (A to Z unless setIndexItems replaces them) and reports
 * which item the finger is over. onMeasure derives one slot height from the paint's font metrics
 * and sizes the view to the widest item plus padding and mMaxOffset, with 20px added above and
 * below the items. onDraw lays the items out from mFirstItemBaseLineY, marks selectItem with a
 * circle, and draws a larger bubble at the left while mStartTouching is set. onTouchEvent maps
 * each y to an index through getSelectedIndex and accepts a gesture only when ACTION_DOWN lands in
 * mStartTouchingArea. It calls the listener on each change, or once on release when lazy respond
 * is set.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.briteria.main.R;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class SideBar extends View {
    private float mBarHeight;
    private float mBarWidth;
    /**
     * Font line height (bottom minus top) plus 10px, set in onMeasure; every item gets a slot of
     * exactly this height.
     */
    private float mIndexItemHeight;
    private Paint mPaint;
    private Paint mBgPaint;
    // 右侧索引文本颜色
    private int mTextColor;
    private float mTextSize;
    /**
     * Pixel strip to the left of the letters; it is the touch area's left edge and is added to the
     * measured width.
     */
    private float mMaxOffset;
    private String[] mIndexItems;
    private OnSelectIndexItemListener onSelectIndexItemListener;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Baseline of item 0; item i is drawn at this value plus mIndexItemHeight * i.
     */
    private float mFirstItemBaseLineY;
    private static final int DEFAULT_MAX_OFFSET = 30;
    private static final int DEFAULT_TEXT_SIZE = 12;
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Compared with equals in onDraw, so if replaced items do not contain this string, no item is
     * highlighted.
     */
    private String selectItem = DEFAULT_INDEX_ITEMS[0];
    /**
     * Recomputed from the finger's y on every event and set to -1 when a gesture is rejected or
     * ends without the tap delay.
     */
    int mCurrentIndex = -1;
    private float mCurrentY = -1;
    // 触摸监听区域
    private RectF mStartTouchingArea = new RectF();
    /**
     * True from an accepted ACTION_DOWN until reset; onDraw shows the large bubble only while it
     * is true.
     */
    boolean mStartTouching = false;
    /**
     * 选中索引项的颜色
     */
    private int mSelectColor;
    /**
     * 如果设置为true,那么触发手势的时候取消回调{@link OnSelectIndexItemListener}
     * 而是在触发抬起手势的时候才回调{@link OnSelectIndexItemListener#onSelectIndexItem(String)}
     */
    private boolean mLazyRespond = false;
    /**
     * Pending reset after a short tap; it is disposed when a new gesture starts or another tap
     * replaces it.
     */
    private Disposable delay;
    private Rect rect;
    /**
     * Clock time of the accepted ACTION_DOWN, used on release to tell a tap of 300 ms or less from
     * a longer press.
     */
    private long downTime;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute defaults are gray text, black selection, 12sp text, a 30dp offset and eager
     * callbacks. initPaint runs last because it reads mTextSize and mSelectColor.
     */
    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        mLazyRespond = typedArray.getBoolean(R.styleable.SideBar_sidebar_lazy_respond, false);
        mTextColor = typedArray.getColor(R.styleable.SideBar_sidebar_text_color, Color.GRAY);
        mSelectColor = typedArray.getColor(R.styleable.SideBar_sidebar_select_color, Color.BLACK);
        mTextSize = typedArray.getDimension(R.styleable.SideBar_sidebar_text_size, sp2px(DEFAULT_TEXT_SIZE));
        mMaxOffset = typedArray.getDimension(R.styleable.SideBar_sidebar_max_offset, dp2px(DEFAULT_MAX_OFFSET));
        typedArray.recycle();
        mIndexItems = DEFAULT_INDEX_ITEMS;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mBgPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBgPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        // Centre alignment lets onDraw pass the column's centre x for every item.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mBgPaint.setColor(mSelectColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Example: if top is -11 and bottom is 3, the slot height is 14 + 10 = 24px, so 26 items
        // give a bar height of 624px.
        mIndexItemHeight = (fontMetrics.bottom - fontMetrics.top) + 10;
        mBarHeight = mIndexItemHeight * mIndexItems.length;

        for (String mIndexItem : mIndexItems) {
            // mBarWidth is never reset, so it keeps the widest item measured on any pass.
            mBarWidth = Math.max(mBarWidth, mPaint.measureText(mIndexItem));
        }
        mStartTouchingArea.set(mMaxOffset, 20, getPaddingLeft() + mMaxOffset + mBarWidth + getPaddingRight(), 20 + mBarHeight);
        // The first two terms cancel because mBarHeight equals length * mIndexItemHeight. Example:
        // slot 24, descent minus ascent 14, ascent -11 gives 12 - 7 + 11 + 20 = 36.
        mFirstItemBaseLineY = mBarHeight / 2 - mIndexItems.length * mIndexItemHeight / 2 + (mIndexItemHeight / 2 - (fontMetrics.descent - fontMetrics.ascent) / 2) - fontMetrics.ascent + 20;
        setMeasuredDimension((int) mBarWidth + getPaddingRight() + getPaddingLeft() + (int) mMaxOffset, (int) mBarHeight + 40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = mIndexItems.length;
        for (int i = 0; i < length; i++) {
            String indexItem = mIndexItems[i];
            float baseLineY = mFirstItemBaseLineY + mIndexItemHeight * i;
            // Measured from the right edge, so the mMaxOffset strip stays on the left.
            float baseLineX = getWidth() - getPaddingRight() - mBarWidth / 2;
            if (indexItem.equals(selectItem)) {
                mPaint.setColor(Color.parseColor("#FFFFFF"));
                if (rect == null) rect = new Rect();
                // Bounds come from mBgPaint, whose text size is never set, so the circle is raised
                // by that default glyph height plus 2px above the baseline.
                mBgPaint.getTextBounds(indexItem, 0, indexItem.length(), rect);
                int i1 = rect.height() + 2;
                canvas.drawCircle(baseLineX, baseLineY - i1, 20, mBgPaint);
                if (mStartTouching) {
                    mPaint.setTextSize(sp2px(20));
                    mBgPaint.getTextBounds(indexItem, 0, indexItem.length(), rect);
                    int height = rect.height() + 10;
                    // The bubble is a radius-60 circle at x = 60, and the item is drawn inside it
                    // at 20sp.
                    canvas.drawCircle(60, baseLineY - height, 60, mBgPaint);
                    canvas.drawText(indexItem, 60, baseLineY, mPaint);
                }
            } else {
                mPaint.setColor(mTextColor);
            }
            // Restores the normal size after a possible bubble, then draws the item in the colour
            // chosen above.
            mPaint.setTextSize(mTextSize);
            canvas.drawText(indexItem, baseLineX, baseLineY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to index.
        if (mIndexItems.length == 0) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        float x = event.getX();

        // Computed before the switch so every action uses the finger's current position.
        mCurrentIndex = getSelectedIndex(y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means the rest of that gesture is not delivered
                // to this view.
                if (mStartTouchingArea.contains(x, y)) {
                    downTime = System.currentTimeMillis();
                    mStartTouching = true;
                    if (!mLazyRespond) {
                        if (onSelectIndexItemListener != null) {
                            String nowString = mIndexItems[mCurrentIndex];
                            // The listener fires only when the item changes, so sliding within one
                            // slot does not repeat the callback.
                            if (!selectItem.equals(nowString)) {
                                onSelectIndexItemListener.onSelectIndexItem(nowString);
                                selectItem = nowString;
                            }
                        }
                    }
                    // Cancels the reset left by an earlier tap so that it cannot hide the bubble
                    // of this gesture.
                    if (delay != null && !delay.isDisposed()) delay.dispose();
                    invalidate();
                    return true;
                } else {
                    mCurrentIndex = -1;
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                if (mStartTouching && !mLazyRespond) {
                    if (onSelectIndexItemListener != null) {
                        String nowString = mIndexItems[mCurrentIndex];
                        if (!selectItem.equals(nowString)) {
                            onSelectIndexItemListener.onSelectIndexItem(nowString);
                            selectItem = nowString;

                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lazy mode reports the final item once on release, even if it equals the current
                // selection.
                if (mLazyRespond) {
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                        selectItem = mIndexItems[mCurrentIndex];
                    }
                }
                long l = System.currentTimeMillis();
                // A tap of 300 ms or less keeps the bubble and schedules DelayedResetAction with
                // this view 400 ms later. A longer press clears the touch state and redraws at
                // once.
                if (l - downTime <= 300) {
                    if (delay != null && !delay.isDisposed()) delay.dispose();
                    delay = RxJavaUtils.delay(400, TimeUnit.MILLISECONDS, new DelayedResetAction(this), new DelayErrorHandler(this));
                } else {
                    mCurrentIndex = -1;
                    mStartTouching = false;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 通过手指相对于控件的y坐标获取索引项的下标
     *
     * @param y 手指相对于控件的y坐标
     * @return {@link #mIndexItems}的下标
     */
    private int getSelectedIndex(float y) {
        // Converts y to an offset from the top of a vertically centred bar. Example: height 664
        // and bar 624 give an offset of 20, so y = 70 becomes 50, and 50 / 24 gives index 2 ("C").
        mCurrentY = y - (getHeight() / 2 - mBarHeight / 2);

        // Positions above the bar clamp to the first item, and the next check clamps positions
        // below it to the last.
        if (mCurrentY <= 0) return 0;

        int index = (int) (mCurrentY / mIndexItemHeight);
        if (index >= mIndexItems.length) index = mIndexItems.length - 1;
        return index;
    }

    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    private float sp2px(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mDisplayMetrics);
    }

    public void setIndexItems(String... items) {
        // Copies the array so later changes to the caller's array do not reach the bar.
        // requestLayout makes onMeasure recompute the slot height, the touch area and the first
        // baseline.
        mIndexItems = Arrays.copyOf(items, items.length);
        requestLayout();
    }

    /**
     * Only redraws, and only on change; it does not call the listener.
     */
    public void setSelectItem(String selectItem) {
        if (!this.selectItem.equals(selectItem)) {
            this.selectItem = selectItem;
            invalidate();
        }
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    /**
     * Receives the item string taken from mIndexItems.
     */
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String indexItem);
    }
}
