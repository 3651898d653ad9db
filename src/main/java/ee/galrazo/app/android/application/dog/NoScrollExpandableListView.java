package ee.galrazo.app.android.application.dog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NoScrollExpandableListView extends ExpandableListView {
    public NoScrollExpandableListView(Context context) {
        super(context);
    }

    public NoScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits,
     * and the full Integer.MAX_VALUE would not fit.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Measure with a very large height limit so every row is laid out, then take the full height
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        // Needs layout params to exist, so the view must already have a parent. The parent then
        // sizes the list to all its rows, and the list never scrolls by itself.
        getLayoutParams().height = getMeasuredHeight();
    }

}
