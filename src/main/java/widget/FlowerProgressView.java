/*
 * Horizontal row of star images whose padding, size, total count (default 5) and full, half and
 * empty drawables come from styled attributes. setStarCount clears the row and rebuilds it as full
 * stars, at most one half star, then empty stars up to the total. For example, 3.5 with a total of
 * 5 gives three full, one half and one empty; 3.0 gives three full and two empty. Each star is an
 * ImageView of fixed size with equal side margins.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briteria.main.R;

/**
 * 五角星列表
 */
public class FlowerProgressView extends LinearLayout {
    private int starCount;
    private float starPadding, starImageSize;
    private Drawable starEmptyDrawable, starFillDrawable, starHalfDrawable;

    public FlowerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowerProgressView);

        // When an attribute is absent, getDimension returns the default as is, so 10 and 20 are
        // raw pixels, not dp.
        starPadding = mTypedArray.getDimension(R.styleable.FlowerProgressView_starNewPadding, 10);
        starImageSize = mTypedArray.getDimension(R.styleable.FlowerProgressView_starNewImageSize, 20);
        starCount = mTypedArray.getInteger(R.styleable.FlowerProgressView_starNewCount, 5);
        starEmptyDrawable = mTypedArray.getDrawable(R.styleable.FlowerProgressView_starNewEmpty);
        starFillDrawable = mTypedArray.getDrawable(R.styleable.FlowerProgressView_starNewFill);
        starHalfDrawable = mTypedArray.getDrawable(R.styleable.FlowerProgressView_starNewHalf);


        // Recycled after all reads; no value may be read from the array after this.
        mTypedArray.recycle();
    }


    /**
     * 设置星星总数 x.5个星星 即XabcHalf 中间插入半个星星
     *
     * @param starCount 满星数量，可带小数
     */
    public void setStarCount(float starCount) {
        removeAllViews();
        int xabc = (int) Math.floor(starCount);
        // Any fractional part, even 3.1, yields a half star.
        boolean XabcHalf = xabc < starCount;
        //画满星
        drawImage(xabc, 1);
        if (XabcHalf) {
            //画半星
            drawImage(1, 2);
            //画空星
            drawImage(this.starCount - xabc - 1, 3);
        } else {
            //画空星
            drawImage(this.starCount - xabc, 3);
        }
    }

    /**
     * type 1 adds count full stars, type 2 adds one half star whatever count is, type 3 adds count
     * empty stars.
     */
    private void drawImage(int count, int type) {
        switch (type) {
            case 1:
                for (int i = 0; i < count; i++) {
                    addImageView(starFillDrawable);
                }
                break;
            case 2:
                addImageView(starHalfDrawable);
                break;
            case 3:
                for (int i = 0; i < count; i++) {
                    addImageView(starEmptyDrawable);
                }
                break;
            default:
                break;
        }
    }

    private void addImageView(Drawable drawable) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams((int) starImageSize, (int) starImageSize);
        // Margins sit on both sides, so the gap between two stars is twice starPadding.
        layout.setMargins((int) starPadding, 0, (int) starPadding, 0);
        imageView.setLayoutParams(layout);
        // CENTER places the drawable unscaled inside the size set above.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageDrawable(drawable);
        addView(imageView);
    }
}
