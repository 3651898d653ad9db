/*
 * Turns and draws a compass needle. rotationUpdate picks the shortest turn to a target angle and
 * then either animates the view rotation or sets it at once. Whenever no drawable is set, onDraw
 * paints a two-coloured needle around the centre. The paints and the path are created once and
 * reused on every draw.
 */
package ee.galrazo.app.android.application.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that CompassView turns to an angle in degrees clockwise from up. With no image set
 * it draws a needle whose red tip points up before turning, so the tip shows north on the dial
 * and the target on the destination arrow.
 */
public class CustomCompassView extends AppCompatImageView {

    /**
     * Length of each animated turn, in milliseconds.
     */
    private static final long ANIMATION_DURATION_MS = 200;

    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for both triangles and reset before each, so the tail does not carry the
     * tip's outline.
     */
    private final Path path = new Path();

    public CustomCompassView(Context context) {
        this(context, null);
    }

    public CustomCompassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipPaint.setColor(Color.RED);
        tailPaint.setColor(Color.LTGRAY);
    }

    /**
     * Turns the short way round: from 350 to 10 the view goes on through 360 (shown as 0) rather
     * than back through 180, so the rotation value may leave 0..360.
     */
    public void rotationUpdate(float angle, boolean animate) {
        float from = getRotation();
        // Java's % keeps the sign of the dividend, so turn lies in -360..360 before folding. For
        // example, from 350 to 10 gives -340, which the next branch lifts to 20, so the view ends
        // at 370.
        float turn = (angle - from) % 360f;
        if (turn > 180f) {
            turn -= 360f;
        } else if (turn < -180f) {
            turn += 360f;
        }

        // from was read before this cancel, so a turn that was mid-animation carries on from where
        // it stood, and the old animation cannot overwrite the new rotation.
        animate().cancel();
        if (animate) {
            animate().rotation(from + turn).setDuration(ANIMATION_DURATION_MS).start();
        } else {
            setRotation(from + turn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The needle spans 90% of the shorter half-side. For example, a 200 by 100 view gives a
        // centre of (100, 50), a length of 45 and a half-width of 7.5.
        float length = Math.min(centerX, centerY) * 0.9f;
        float halfWidth = length / 6f;

        path.reset();
        // Tip triangle: the apex sits above the centre and the base lies across the centre line.
        path.moveTo(centerX, centerY - length);
        path.lineTo(centerX + halfWidth, centerY);
        path.lineTo(centerX - halfWidth, centerY);
        path.close();
        canvas.drawPath(path, tipPaint);

        path.reset();
        // The tail triangle mirrors the tip below the centre and shares its base.
        path.moveTo(centerX, centerY + length);
        path.lineTo(centerX + halfWidth, centerY);
        path.lineTo(centerX - halfWidth, centerY);
        path.close();
        canvas.drawPath(path, tailPaint);
    }
}
