/*
 * Draws text and then strokes an outline around its glyphs. onLayout turns the text into a Path
 * placed at the first line's left edge and baseline. onDraw strokes that path in white while
 * clipping out the glyph interiors, so only the outer half of the stroke shows. setStrokeWidth
 * sets both the width check and the paint, then requests a redraw. The width starts at zero, and
 * any width of zero or less draws no outline.
 */
package ee.galrazo.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OutlineTextView extends AppCompatTextView {
    private final Paint mOutlinePaint = new Paint();
    private final Path mOutlinePath = new Path();

    private float mStrokeWidth = 0f;

    public OutlineTextView(Context context) {
        super(context);
        init();
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mOutlinePaint.setStrokeWidth(0f);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout coordinates leave out padding, so padding is added to line the path up with the
        // text that super.onDraw draws.
        float x = getLayout().getLineLeft(0) + getPaddingLeft();
        float y = getLayout().getLineBaseline(0) + getPaddingTop();
        getPaint().getTextPath(getText().toString(), 0, getText().length(), x, y, mOutlinePath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mStrokeWidth > 0.0f) {
            canvas.save();
            // Exclude the glyph interiors so only the outer part of the stroke is drawn
            if (Build.VERSION.SDK_INT < 26) {
                canvas.clipPath(mOutlinePath, Region.Op.DIFFERENCE);
            } else {
                canvas.clipOutPath(mOutlinePath);
            }
            canvas.drawPath(mOutlinePath, mOutlinePaint);
            canvas.restore();
        }
    }

    /**
     * A null argument throws a NullPointerException when it is unboxed here.
     */
    public void setStrokeWidth(Float strokeWidth) {
        mStrokeWidth = strokeWidth;
        mOutlinePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
