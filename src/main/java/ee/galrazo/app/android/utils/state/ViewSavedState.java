/*
 * Saves a view's own state by letting it write into a scratch Parcel and keeping that parcel as a
 * byte array next to the superclass state. On restore it unpacks the bytes into a fresh parcel for
 * the view to read. The byte array is what travels when the system parcels this object.
 */
package ee.galrazo.app.android.utils.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state that carries a Stateful's own parcel along with the superclass state. Views
 * call the two static methods from onSaveInstanceState and onRestoreInstanceState.
 */
public class ViewSavedState extends View.BaseSavedState {

  /**
   * The bytes of the parcel the Stateful wrote in onSaveState.
   */
  private final byte[] state;

  private ViewSavedState(Parcelable superState, byte[] state) {
    super(superState);
    this.state = state;
  }

  /**
   * Reads the superclass state first and then the bytes, matching the order writeToParcel uses.
   */
  private ViewSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    state = source.createByteArray();
  }

  public static Parcelable onSaveInstanceState(Stateful stateful, Parcelable superState) {
    Parcel parcel = Parcel.obtain();
    try {
      stateful.onSaveState(parcel);
      // The bytes are taken before recycle; finally returns the parcel to the pool even when
      // onSaveState throws.
      return new ViewSavedState(superState, parcel.marshall());
    } finally {
      parcel.recycle();
    }
  }

  /**
   * Hands the saved parcel to the Stateful and returns the superclass state. A state that was not
   * made here is returned as it is.
   */
  public static Parcelable onRestoreInstanceState(Stateful stateful, Parcelable state) {
    if (!(state instanceof ViewSavedState)) return state;
    ViewSavedState savedState = (ViewSavedState) state;
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(savedState.state, 0, savedState.state.length);
      // unmarshall leaves the position at the end, so without rewinding, onRestoreState would read
      // none of what was saved.
      parcel.setDataPosition(0);
      stateful.onRestoreState(parcel);
    } finally {
      parcel.recycle();
    }
    return savedState.getSuperState();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeByteArray(state);
  }

  public static final Parcelable.Creator<ViewSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ViewSavedState>() {
        @Override
        public ViewSavedState createFromParcel(Parcel source, ClassLoader loader) {
          return new ViewSavedState(source, loader);
        }

        @Override
        public ViewSavedState createFromParcel(Parcel source) {
          return new ViewSavedState(source, null);
        }

        @Override
        public ViewSavedState[] newArray(int size) {
          return new ViewSavedState[size];
        }
      };
}
