/*
 * Describes a navigation screen that shows one team. It holds the Team, builds a TeamScreenView
 * for it, and reports a fixed view id. CREATOR rebuilds a screen from a Parcel by reading a Team
 * with Team.CREATOR and wrapping it through create, so the parcel must hold just the team's data.
 */
package ee.galrazo.app.android.application.team;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Team;

@AutoValue
public abstract class TeamScreen extends BaseViewScreen {
    public static final Parcelable.Creator<TeamScreen> CREATOR
        = new Parcelable.ClassLoaderCreator<TeamScreen>() {
        @Override
        public TeamScreen createFromParcel(Parcel source, ClassLoader loader) {
            // The class loader is not used; the team is read straight from the parcel.
            return TeamScreen.create(Team.CREATOR.createFromParcel(source));
        }

        @Override
        public TeamScreen createFromParcel(Parcel source) {
            // Passes a null loader, so both paths build the screen the same way.
            return createFromParcel(source, null);
        }

        @Override
        public TeamScreen[] newArray(int size) {
            return new TeamScreen[size];
        }
    };

    public static TeamScreen create(Team team) {
        // AutoValue supplies the concrete class, which stores the team and implements team().
        return new AutoValue_TeamScreen(team);
    }

    @Override
    public View createView(Context context) {
        // setTeam returns the view itself, so the team is set before the view is handed back.
        return new TeamScreenView(context).setTeam(team());
    }

    @Override
    public int getId() {
        return R.id.teamScreen;
    }

    /**
     * Implemented by AutoValue; returns the team given to create.
     */
    protected abstract Team team();
}
