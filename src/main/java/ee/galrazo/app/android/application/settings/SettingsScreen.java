/*
 * Describes the settings screen as a stateless value for screen navigation. Parceling restores it
 * by building a fresh instance through create, createView supplies a SettingsScreenView, and getId
 * returns the settings screen resource id.
 */
package ee.galrazo.app.android.application.settings;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class SettingsScreen extends BaseViewScreen {

  /**
   * Reads nothing from the parcel because the screen has no fields; the one-argument form
   * delegates with a null class loader, which the two-argument form ignores.
   */
  public static final Parcelable.Creator<SettingsScreen> CREATOR =
      new Parcelable.ClassLoaderCreator<SettingsScreen>() {
        public SettingsScreen createFromParcel(Parcel in) {
          return createFromParcel(in, null);
        }

        public SettingsScreen createFromParcel(Parcel in, ClassLoader loader) {
          return SettingsScreen.create();
        }

        public SettingsScreen[] newArray(int size) {
          return new SettingsScreen[size];
        }
      };

  public static SettingsScreen create() {
    return new AutoValue_SettingsScreen();
  }

  @Override
  public View createView(Context context) {
    return new SettingsScreenView(context);
  }

  @Override
  public int getId() {
    return R.id.settingsScreen;
  }
}
