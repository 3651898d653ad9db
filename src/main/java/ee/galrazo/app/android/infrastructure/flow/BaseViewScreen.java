/*
 * Gives ViewScreen implementations default behaviour: screens are not persistent, slide in from
 * the bottom when moving forward, slide out to the bottom when moving back, and write nothing to a
 * parcel.
 */
package ee.galrazo.app.android.infrastructure.flow;

import android.animation.Animator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ee.galrazo.app.android.utils.AnimatorUtils;

public abstract class BaseViewScreen implements ViewScreen, Parcelable {

    @Override
    public AnimatorUtils.AnimatorFactory getForwardAnimatorFactory() {
        // When moving forward, only the entering view is animated; the old view stays still
        // underneath, and ActivityDispatcher removes it once the animator ends.
        return new AnimatorUtils.AnimatorFactory() {
            @Override
            public Animator create(View root, View oldScreen, View newScreen) {
                return AnimatorUtils.screenEnterFromBottom(root, newScreen);
            }
        };
    }

    @Override
    public AnimatorUtils.AnimatorFactory getBackwardAnimatorFactory() {
        // When moving back, only the leaving view is animated; ActivityDispatcher has already
        // inserted the returning view below it, so that view shows as the old one slides away.
        return new AnimatorUtils.AnimatorFactory() {
            @Override
            public Animator create(View root, View oldScreen, View newScreen) {
                return AnimatorUtils.screenExitToBottom(root, oldScreen);
            }
        };
    }

    @Override
    public boolean isPersistent() {
        // Returning false makes the dispatcher build a new view on each entry and remove the view
        // on exit.
        return false;
    }

    @Override
    public void onEnterPersistentView(View persistentView) {
        // no-op
    }

    @Override
    public void onExitPersistentView(View persistentView) {
        // no-op
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No fields are written, so a subclass with state to keep must override this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // no-op
    }
}
