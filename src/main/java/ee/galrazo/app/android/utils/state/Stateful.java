/*
 * ViewSavedState supplies the parcel for both calls, filled on save and rewound before restore.
 */
package ee.galrazo.app.android.utils.state;

import android.os.Parcel;

/**
 * Something that writes its own state into a parcel and reads it back in the same order.
 */
public interface Stateful {

  void onSaveState(Parcel parcel);

  void onRestoreState(Parcel parcel);
}
