/*
 * Describes the forecast screen for the app's screen flow. It is an AutoValue value holding an
 * optional map coordinate. createView builds a ForecastView for that coordinate, and getId reports
 * the forecast screen id. Instances come from create, since the AutoValue_MapForecast subclass
 * supplies latLng().
 */
package ee.galrazo.app.android.application.weather;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.utils.task.TaskManager;

@AutoValue
public abstract class MapForecast extends BaseViewScreen {

    public static MapForecast create(LatLng latLng) { return new AutoValue_MapForecast(latLng); }

    /**
     * May be null; the value is passed to ForecastView as it is.
     */
    @Nullable
    protected abstract LatLng latLng();

    protected TaskManager taskManager;

    @Override
    public View createView(Context context) {
        return createView(context, latLng());
    }

    public View createView(Context context, LatLng latLng) {
        return new ForecastView(context, latLng);
    }

    @Override
    public int getId() {
        return R.id.forecastScreen;
    }

    /**
     * The plain createFromParcel delegates to the ClassLoader form with a null loader. That form
     * builds the screen through create, using the creator's own latLng field, and reads nothing
     * from the parcel.
     */
    public static final Parcelable.Creator<MapForecast> CREATOR = new Parcelable.ClassLoaderCreator<MapForecast>() {
        private LatLng latLng;

        @Override
        public MapForecast createFromParcel(Parcel in, ClassLoader loader) {
            return MapForecast.create(latLng);
        }

        @Override
        public MapForecast createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        @Override
        public MapForecast[] newArray(int size) {
            return new MapForecast[size];
        }
    };
}
