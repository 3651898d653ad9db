package ee.galrazo.app.android.infrastructure.flow;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;

import ee.galrazo.app.android.utils.AnimatorUtils;

/**
 * A screen shown by ActivityDispatcher as a single view in its container. The dispatcher compares
 * screens with equals to decide whether a traversal changes the view. getId must identify the view
 * within the container, because persistent views are looked up by it.
 */
public interface ViewScreen {

    /**
     * Returns the view id used to identify this screen's view.
     * Id can be found by {@code view.getId()}.
     *
     * @return a view id, to identify a view on screen
     */
    @IdRes
    int getId();

    /**
     * Instantiates view for this screen.
     *
     * @param context a context provided with the view by dispatcher
     * @return a new view instance
     */
    View createView(Context context);

    /**
     * Creates animator factory, used when moving forward to this view screen.
     * The created animator animates both the previous view screen's exit
     * and this view screen's entry.
     *
     * @return an animator factory
     * @see #getBackwardAnimatorFactory()
     */
    AnimatorUtils.AnimatorFactory getForwardAnimatorFactory();

    /**
     * Creates animator factory, used when moving backward away from this view screen.
     * The created animator animates both this view screen's exit
     * and the previous view screen's entry.
     *
     * @return an animator factory
     * @see #getForwardAnimatorFactory()
     */
    AnimatorUtils.AnimatorFactory getBackwardAnimatorFactory();

    /**
     * A view, that is not removed when a traversal moves away from it.
     * The view stays attached to the hierarchy and is found again by its id.
     *
     * @return whether the view is persistent or not.
     * @see #onEnterPersistentView(View)
     * @see #onExitPersistentView(View)
     */
    boolean isPersistent();

    /**
     * Called when a persistent view is about to enter the screen.
     *
     * @see #isPersistent()
     */
    void onEnterPersistentView(View persistentView);

    /**
     * Called when a persistent view is about to exit the screen.
     *
     * @see #isPersistent()
     */
    void onExitPersistentView(View persistentView);
}
