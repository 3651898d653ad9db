/*
 * Describes the portal login screen as a navigation value: it supplies the R.id.portalScreen id
 * and builds a PortalScreenView for a given Context. The class carries no data, so restoring it
 * from a parcel simply creates a new instance.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

/**
 * Portal login screen.
 */
@AutoValue
public abstract class PortalScreen extends BaseViewScreen {

  /**
   * Nothing is read from the parcel, in either overload, so every restored instance is a fresh
   * screen built by create.
   */
  public static final Parcelable.Creator<PortalScreen> CREATOR = new Parcelable.ClassLoaderCreator<PortalScreen>() {
    @Override
    public PortalScreen createFromParcel(Parcel in, ClassLoader loader) {
      return PortalScreen.create();
    }

    @Override
    public PortalScreen createFromParcel(Parcel in) {
      return createFromParcel(in, null);
    }

    @Override
    public PortalScreen[] newArray(int size) {
      return new PortalScreen[size];
    }
  };

  public static PortalScreen create() {
    return new AutoValue_PortalScreen();
  }

  @Override
  public int getId() {
    return R.id.portalScreen;
  }

  @Override
  public View createView(Context context) {
    return new PortalScreenView(context);
  }
}
