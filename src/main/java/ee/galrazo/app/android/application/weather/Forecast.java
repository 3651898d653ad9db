package ee.galrazo.app.android.application.weather;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

/**
 * Forecast screen for the user's own position, opened from the home screen's weather footer. The
 * creator reads nothing from the parcel, so a restored screen is a fresh create().
 */
@AutoValue
public abstract class Forecast extends BaseViewScreen {

    public static final Parcelable.Creator<Forecast> CREATOR = new Parcelable.ClassLoaderCreator<Forecast>() {

        @Override
        public Forecast createFromParcel(Parcel source, ClassLoader loader) {
            return create();
        }

        @Override
        public Forecast createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        @Override
        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };

    /**
     * With no position given, the view takes the first location fix.
     */
    @Override
    public View createView(Context context) {
        return new ForecastView(context, null);
    }

    @Override
    public int getId() {
        return R.id.forecastScreen;
    }

    public static Forecast create() {
        return new AutoValue_Forecast();
    }
}
