/*
 * Describes the team list as a navigable screen that carries no data. create() makes each
 * instance, and parceling restores it by calling create() without reading the parcel. createView
 * builds a TeamListScreenView, and getId returns the screen's resource id.
 */
package ee.galrazo.app.android.application.team;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class TeamListScreen extends BaseViewScreen {

  public static final Parcelable.Creator<TeamListScreen> CREATOR = new Parcelable.ClassLoaderCreator<TeamListScreen>() {
    @Override
    public TeamListScreen createFromParcel(Parcel source, ClassLoader loader) {
      // The parcel is not read; restoring always yields a fresh instance from create().
      return create();
    }

    @Override
    public TeamListScreen createFromParcel(Parcel source) {
      // Delegates to the loader form with a null loader, which that form does not use anyway.
      return createFromParcel(source, null);
    }

    @Override
    public TeamListScreen[] newArray(int size) {
      return new TeamListScreen[size];
    }
  };

  public static TeamListScreen create() {
    return new AutoValue_TeamListScreen();
  }

  @Override
  public View createView(Context context) {
    return new TeamListScreenView(context);
  }

  @Override
  public int getId() {
    return R.id.teamListScreen;
  }

}
