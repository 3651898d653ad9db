package ee.galrazo.app.android.infrastructure.flow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import ee.galrazo.app.android.utils.AnimatorUtils;
import ee.galrazo.app.android.utils.InputMethodUtils;

import flow.Direction;
import flow.Dispatcher;
import flow.Flow;
import flow.Traversal;
import flow.TraversalCallback;

/**
 * Flow dispatcher for an activity whose container view shows one screen view at a time
 * (only its last child is treated as the current screen view).
 * <p>On a traversal it:
 * </p><ul>
 * <li>Saves the state of the origin view when moving forward.</li>
 * <li>Creates the destination view with a context for it, or reuses a persistent one.</li>
 * <li>Restores the saved state of the destination view when moving backward.</li>
 * <li>Adds the destination view to the container.</li>
 * <li>Animates out or removes the origin view.</li>
 * <li>Completes the traversal.</li>
 * </ul>
 */
public class ActivityDispatcher implements Dispatcher {
    /**
     * The activity.
     */
    private final Activity activity;
    /**
     * The id of the container to dispatch within.
     */
    @IdRes
    private final int containerViewId;

    public ActivityDispatcher(Activity activity, @IdRes int containerViewId) {
        this.activity = activity;
        this.containerViewId = containerViewId;
    }

    @Override
    public void dispatch(@NonNull Traversal traversal, @NonNull TraversalCallback callback) {
        // dispatch new screen to container view
        ViewGroup parentView = (ViewGroup) activity.findViewById(containerViewId);

        // Only the last child counts as the current screen view; it is null when the container is
        // empty.
        int currentChildCount = parentView.getChildCount();
        View currentChild = currentChildCount > 0 ? parentView.getChildAt(currentChildCount - 1) : null;

        // Reads the theme's window background resource id, or 0 when the theme sets none. The
        // TypedArray must be recycled once read.
        TypedArray resources = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background_ = resources.getResourceId(0, 0);
        resources.recycle();

        Direction direction = traversal.direction;

        // The origin is null when there is no previous history, so every later use checks it.
        ViewScreen originViewScreen = traversal.origin == null ? null : ((ViewScreen)traversal.origin.top());
        ViewScreen destinationViewScreen = ((ViewScreen)traversal.destination.top());

        // Nothing changes when the destination equals the origin or is already the last child. The
        // traversal is still completed so Flow is not left waiting.
        if (!destinationViewScreen.equals(originViewScreen) && (currentChild == null || !destinationViewScreen.equals(Flow.getKey(currentChild)))) {

            // There is a view to remove only when the traversal had an origin screen.
            View originViewToBeRemoved = originViewScreen != null ? currentChild : null;

            if (direction == Direction.FORWARD) {
                // State of the origin view is saved only when moving forward

                if (originViewToBeRemoved != null && !originViewScreen.isPersistent()) {
                    // Persistent views stay attached and keep their own state, so only
                    // non-persistent views are saved.
                    traversal.getState(originViewScreen).save(originViewToBeRemoved);
                }
            }

            View destinationView;
            if (destinationViewScreen.isPersistent()) {
                // A persistent view is not created here. It must already be a descendant of the
                // container with the screen's id.
                destinationView = parentView.findViewById(destinationViewScreen.getId());
                destinationViewScreen.onEnterPersistentView(destinationView);
            } else {

                destinationView = destinationViewScreen.createView(traversal.createContext(destinationViewScreen, parentView.getContext()));
                destinationView.setId(destinationViewScreen.getId());

                // Views without a background of their own get the theme's window background.
                if (destinationView.getBackground() == null) {
                    destinationView.setBackgroundResource(background_);
                }

                if (direction == Direction.BACKWARD) {
                    // when moving backwards, restore saved state if needed
                    traversal.getState(destinationViewScreen).restore(destinationView);
                }

                // Going back inserts below the current child, so the exiting view stays on top.
                // Going forward appends on top. With 2 children, back inserts at 1 and forward at
                // 2. In an empty container, back gives -1, which ViewGroup treats as appending.
                parentView.addView(destinationView, direction == Direction.BACKWARD ? currentChildCount - 1 : currentChildCount, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            if (direction != Direction.REPLACE && originViewScreen != null) {

                // Going forward uses the destination's factory. Going back uses the factory of the
                // screen being left.
                AnimatorUtils.AnimatorFactory
                        animatorFactory = direction == Direction.FORWARD
                        ? destinationViewScreen.getForwardAnimatorFactory()
                        : originViewScreen.getBackwardAnimatorFactory();

                Animator animator = animatorFactory.create(parentView, originViewToBeRemoved, destinationView);
                ViewScreen finalOriginViewScreen = originViewScreen;
                View finalOriginViewToBeRemoved = originViewToBeRemoved;
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The origin view is removed only when the animation ends, so both views
                        // are attached while it runs.
                        removeOriginView(parentView, finalOriginViewToBeRemoved, finalOriginViewScreen);
                        // Completion is reported only once the animation has ended.
                        callback.onTraversalCompleted();
                    }
                });
                animator.start();
            } else {
                // REPLACE, or a traversal without an origin, removes the origin view at once
                // without animating.
                removeOriginView(parentView, originViewToBeRemoved, originViewScreen);
                callback.onTraversalCompleted();
            }
        } else {
            callback.onTraversalCompleted();
        }
    }

    /**
     * Hides the keyboard, then detaches a non-persistent view or notifies a persistent one, which
     * stays attached. It does nothing when either argument is null.
     */
    private void removeOriginView(ViewGroup parentView, View originViewToBeRemoved, ViewScreen originViewScreen) {
        if (originViewScreen != null && originViewToBeRemoved != null) {
            InputMethodUtils.hideSoftKeyboard(originViewToBeRemoved);
            if (originViewScreen.isPersistent()) {
                originViewScreen.onExitPersistentView(originViewToBeRemoved);
            } else {
                parentView.removeView(originViewToBeRemoved);
            }
        }
    }
}
