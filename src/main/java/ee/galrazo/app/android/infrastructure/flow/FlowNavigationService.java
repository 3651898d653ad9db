/*
 * Implements NavigationService over the Flow instance found from a Context. When going back,
 * registered listeners may consume the back request before Flow's history is popped, and history
 * is replaced only when nothing is left to go back to. The class also holds one temporary value
 * that is cleared when it is read.
 */
package ee.galrazo.app.android.infrastructure.flow;

import android.content.Context;

import ee.galrazo.app.android.interfaces.NavigationService;

import flow.Direction;
import flow.Flow;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link NavigationService} backed by Flow. Registered go-back listeners are asked,
 * newest first, before Flow's own history is used to go back.
 */
public class FlowNavigationService implements NavigationService {

    /**
     * Kept in registration order; the loop in onGoBackListeners walks it from the end, so the
     * listener added last is asked first.
     */
    private final List<OnGoBackListener> onGoBackListeners = new ArrayList<>();

    /**
     * Holds a single slot: a second setTempData overwrites the first value before it is read.
     */
    private Object tempData;

    @Override
    public void go(Context context, Object screen) {
        Flow.get(context).set(screen);
    }

    @Override
    public boolean goBack(Context context) {
        // Short-circuits: if a listener consumes the back request, Flow's history is left
        // untouched. False is returned only when no listener consumed it and Flow had nothing to
        // go back to.
        return onGoBackListeners() || Flow.get(context).goBack();
    }

    @Override
    public void goBack(Context context, Object screenIfNoMoreHistoryItems) {
        if (!goBack(context)) {
            set(context, screenIfNoMoreHistoryItems);
        }
    }

    @Override
    public void set(Context context, Object screen) {
        // Direction.REPLACE makes ActivityDispatcher skip both saving state and animating; the
        // origin view is removed at once.
        Flow.get(context).replaceHistory(screen, Direction.REPLACE);
    }


    @Override
    public Object getCurrentScreen(Context context) {
        return Flow.get(context).getHistory().top();
    }

    @Override
    public void addOnGoBackListener(OnGoBackListener onGoBackListener) {
        onGoBackListeners.add(onGoBackListener);
    }

    @Override
    public void removeOnGoBackListener(OnGoBackListener onGoBackListener) {
        // Removes by equals and only the first match, so a listener added twice needs two
        // removals.
        onGoBackListeners.remove(onGoBackListener);
    }

    private boolean onGoBackListeners() {
        for (int i = onGoBackListeners.size() - 1; i >= 0; i--) {
            if (onGoBackListeners.get(i).onGoBack()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public <T extends Object> void setTempData(T data) {
        tempData = data;
    }

    @Override
    public <T extends Object> T getTempData() {
        // The cast is unchecked; a caller expecting the wrong type gets a ClassCastException at
        // its own assignment.
        T data = (T) tempData;
        // Cleared so the value is handed out once; a second call returns null.
        tempData = null;
        return data;
    }


}
