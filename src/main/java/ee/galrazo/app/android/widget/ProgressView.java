/*
 * Full-screen overlay that shows a progress layout while the window service reports work in
 * progress, and answers back requests meanwhile. The constructor injects both services, uses the
 * theme's action bar height as top padding and starts hidden. Attaching to a window registers the
 * view as a back listener and subscribes to windowService.isInProgress(). Each emitted value goes
 * through setInProgress, which keeps the inProgress flag and the visibility in step. Detaching
 * disposes the subscription and then unregisters the listener.
 */
package ee.galrazo.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ProgressView extends FrameLayout implements NavigationService.OnGoBackListener {

    @Inject WindowService windowService;

    @Inject NavigationService navigationService;

    /**
     * Subscription made in onAttachedToWindow and disposed in onDetachedFromWindow; it is null
     * until the first attach.
     */
    private Disposable progressDisposable;

    /**
     * Mirrors the last value from isInProgress and is read by onGoBack.
     */
    private boolean inProgress = false;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection must happen here, because onAttachedToWindow reads windowService and
        // navigationService.
        Application.getApplicationComponent(context).inject(this);
        final TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        // Index 0 is the single attribute requested above; the value falls back to 0 pixels when
        // the theme defines no actionBarSize.
        final int actionBarSize = styledAttributes.getDimensionPixelSize(0, 0);
        styledAttributes.recycle();
        // A clickable view consumes touches, so taps on the overlay do not reach the views beneath
        // it.
        setClickable(true);
        setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.overlay, null));
        setBackgroundColor(Color.argb(100, 255, 255, 255));
        // Top padding equal to the action bar height keeps the inflated progress content below the
        // action bar area.
        setPadding(0, actionBarSize, 0, 0);
        setVisibility(GONE);
        inflate(context, R.layout.progress, this);
    }

    /**
     * The flag and the visibility are set together, so onGoBack always matches what is on screen.
     */
    void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        setVisibility(inProgress ? VISIBLE : GONE);
    }

    @Override
    public boolean onGoBack() {
        return inProgress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        navigationService.addOnGoBackListener(this);
        // Each emitted true shows the overlay and each false hides it.
        progressDisposable = windowService.isInProgress().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean visible) throws Exception {
                setInProgress(visible);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // The field is null if detach happens without a preceding attach.
        if(progressDisposable != null)
            progressDisposable.dispose();
        // Pairs with the add in onAttachedToWindow, so a detached view is no longer registered for
        // back requests.
        navigationService.removeOnGoBackListener(this);
        super.onDetachedFromWindow();
    }

}
