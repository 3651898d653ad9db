/*
 * Keeps business markers on a Google map in step with a stream of created, updated and deleted
 * business transactions and a map-layer setting. It shows a business's notes in the info window
 * and opens its link when the window is clicked. onAttach attaches consumers to the task manager
 * and, when processInBackground is true, starts a combined layers-and-transactions stream plus an
 * hourly refresh; otherwise it replays the cached businesses as newly created. update applies each
 * transaction to the shared markers and businesses maps. Task ids, layers and cached businesses go
 * to and from a Parcel in one fixed order.
 */
package ee.galrazo.app.android.application.map;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.Business;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class BusinessMapUtils implements MapUtils {
    private final Context context;
    private final Formatter formatter;
    private final TaskManager taskManager;
    private final DeviceSettings deviceSettings;
    private final PlaceRepository placeRepository;
    private final AnalyticsService analyticsService;
    /**
     * Markers added to the map, keyed by business id; entries are removed when their business is
     * deleted.
     */
    private final Map<String, Marker> markers = new HashMap<>();
    /**
     * Cached businesses by id. Info-window lookups read it, and onAttach rebuilds markers from it
     * when not processing in the background.
     */
    private final Map<String, Business> businesses = new HashMap<>();
    /**
     * These random ids are replaced by onRestoreState, so a later onAttach uses the saved ids.
     */
    private String businessDataTaskId = UUID.randomUUID().toString();
    private String businessRefreshTaskId = UUID.randomUUID().toString();
    /**
     * Stays DEFAULT until the first BusinessData arrives or state is restored.
     */
    private MapLayers mapLayers = MapLayers.DEFAULT;

    private BusinessMapUtils(Context context, Formatter formatter, TaskManager taskManager,
                             DeviceSettings deviceSettings, PlaceRepository placeRepository, AnalyticsService analyticsService) {
        this.context = context;
        this.formatter = formatter;
        this.taskManager = taskManager;
        this.deviceSettings = deviceSettings;
        this.placeRepository = placeRepository;
        this.analyticsService = analyticsService;
    }

    /**
     * Ignores its argument.
     */
    @Override
    public void setObject(Object object) {
    }

    /**
     * Applies created, then updated, then deleted businesses, then sets the visibility of every
     * marker from layer 8. Because visibility is applied to all markers on each call, an empty
     * transaction still re-applies the current layers. Each updated business must already have a
     * marker from an earlier created entry, since its marker is fetched from the markers map by
     * id.
     */
    private void update(@NonNull GoogleMap googleMap, @NonNull BusinessData businessData) {
        mapLayers = businessData.mapLayers();

        Transaction<Business> transaction = businessData.transaction();

        for (Business business : transaction.created()) {
            String businessId = business.id();
            businesses.put(businessId, business);

            // getIdentifier returns 0 when no drawable is named after the business type, so the
            // resId > 0 test falls back to the default marker.
            int resId = context.getResources().getIdentifier(business.type(), "drawable", context.getPackageName());
            BitmapDescriptor businessIcon = resId > 0 ? BitmapDescriptorFactory.fromResource(resId) : BitmapDescriptorFactory.defaultMarker();
            MarkerOptions markerOptions = new MarkerOptions().position(business.latLng());
            Marker marker = googleMap.addMarker(markerOptions);
            marker.setTag(BusinessTag.create(businessId));
            marker.setIcon(businessIcon);
            markers.put(businessId, marker);
        }

        for (Business business : transaction.updated()) {
            String businessId = business.id();
            businesses.put(businessId, business);

            Marker marker = markers.get(businessId);
            int resId = context.getResources().getIdentifier(business.type(), "drawable", context.getPackageName());
            BitmapDescriptor businessIcon = resId > 0 ? BitmapDescriptorFactory.fromResource(resId) : BitmapDescriptorFactory.defaultMarker();
            marker.setPosition(business.latLng());
            marker.setIcon(businessIcon);
            // Hiding and re-showing makes the map ask for the contents again, and getInfoContents
            // then reads the business that was just stored.
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                marker.showInfoWindow();
            }
        }

        for (Business business : transaction.deleted()) {
            String businessId = business.id();
            businesses.remove(businessId);

            // The containsKey guard lets a delete for an id without a marker still drop it from
            // the cache.
            if (markers.containsKey(businessId)) {
                markers.get(businessId).remove();
                markers.remove(businessId);
            }
        }

        // A single layer flag shows or hides all business markers together.
        boolean map8On = mapLayers.hasMarker(8);

        for (String id : markers.keySet()) {
            Marker marker = markers.get(id);
            marker.setVisible(map8On);
        }
    }

    @Override
    public void refreshGeoFences(HLGeoFence hlGeoFence, Circle circle) {

    }

    @Override
    public void showGeoFenceAlertDialog(LatLng latLng) {

    }

    @Override
    public boolean canHandleInfoWindow(Object tag) {
        return tag instanceof BusinessTag;
    }

    /**
     * Callers must pass a tag for which canHandleInfoWindow is true, or the cast throws. The
     * method returns null when the id is no longer cached, and sends an analytics event each time
     * contents are built.
     */
    @Override
    public View getInfoContents(Object tag) {
        BusinessTag businessTag = (BusinessTag) tag;

        Business business = businesses.get(businessTag.id());

        if (business == null) {
            return null;
        }

        analyticsService.sendEvent(
                AnalyticsService.Event.createBusinessMarkerClick(business)
        );

        TextView textView = new TextView(context);
        textView.setText(formatter.html(business.notes()));

        return textView;
    }

    /**
     * Opens the business uri with an ACTION_VIEW intent from the stored context after logging the
     * link click; unknown ids are ignored.
     */
    @Override
    public void onInfoWindowClick(Object tag) {
        BusinessTag businessTag = (BusinessTag) tag;

        Business business = businesses.get(businessTag.id());

        if (business == null) {
            return;
        }

        analyticsService.sendEvent(
                AnalyticsService.Event.createBusinessLinkClick(business)
        );

        Intent intent = new Intent(Intent.ACTION_VIEW, business.uri());
        context.startActivity(intent);
    }

    /**
     * Both consumers are attached on every call, but the streams are started only when
     * processInBackground is true.
     */
    @Override
    public void onAttach(final GoogleMap googleMap, boolean processInBackground) {
        taskManager.attachObservable(businessDataTaskId, new Consumer<BusinessData>() {
            @Override
            public void accept(BusinessData businessData) throws Exception {
                update(googleMap, businessData);
            }
        });
        taskManager.attachCompletable(businessRefreshTaskId, new Action() {
            @Override
            public void run() throws Exception { }
        });

        if (processInBackground) {
            taskManager.start(businessDataTaskId, Observable.combineLatest(
                    deviceSettings.getMapLayers(),
                    placeRepository.getBusinesses(), new BiFunction<MapLayers, Transaction<Business>, BusinessData>() {
                        // Compared by identity, not equals, so a new but equal transaction
                        // instance is still applied. For example, (L1, T1) applies T1; a later
                        // layer change gives (L2, T1), which yields an empty transaction, and
                        // update only recomputes visibility with L2.
                        private Transaction<Business> latestTransaction = Transaction.createEmpty();

                        @Override
                        public BusinessData apply(MapLayers mapLayers, Transaction<Business> transaction) throws Exception {
                            // A transaction already applied is not applied again when only the layers change
                            Transaction<Business> result = latestTransaction == transaction
                                    ? Transaction.<Business>createEmpty() : transaction;
                            latestTransaction = transaction;
                            return BusinessData.create(mapLayers, result);
                        }
                    }
            ));
            // The refresh runs again one hour after each completion, and once more one hour after
            // an error.
            taskManager.start(businessRefreshTaskId, placeRepository.refreshBusinesses()
                    .repeatWhen(new Function<Flowable<Object>, Publisher<Object>>() {
                        @Override
                        public Publisher<Object> apply(@NonNull Flowable<Object> objectFlowable) throws Exception {
                            // Each completion signal is delayed by one hour before it triggers the
                            // next subscription to the refresh.
                            return objectFlowable.delay(1L, TimeUnit.HOURS).onBackpressureDrop()
                                    .cast(Object.class);
                        }
                    }).retryWhen(new Function<Flowable<Throwable>, Publisher<Object>>() {
                        @Override
                        public Publisher<Object> apply(@NonNull Flowable<Throwable> throwableFlowable) throws Exception {
                            // Do one more attempt in one hour
                            return Flowable.timer(1L, TimeUnit.HOURS).onBackpressureDrop()
                                    .cast(Object.class);
                        }
                    }));
        } else {
            // Uses the current mapLayers and treats every cached business as newly created so that
            // markers are drawn again on this map.
            update(googleMap, BusinessData.create(mapLayers,
                    Transaction.createCreated(new ArrayList<>(businesses.values()))));
        }
    }

    /**
     * Only detaches the tasks; markers and the business cache are left as they are.
     */
    @Override
    public void onDetach() {
        taskManager.detach(businessDataTaskId);
        taskManager.detach(businessRefreshTaskId);
    }

    /**
     * The write order here must match the read order in onRestoreState: both task ids, then
     * layers, then businesses.
     */
    @Override
    public void onSaveState(Parcel parcel) {
        parcel.writeString(businessDataTaskId);
        parcel.writeString(businessRefreshTaskId);
        mapLayers.writeToParcel(parcel, 0);
        ParcelUtils.writeCollection(parcel, businesses.values(), 0);
    }

    /**
     * The local businesses variable shadows the field, hence this.businesses. A null collection
     * leaves the cache empty, and the markers map is not touched.
     */
    @Override
    public void onRestoreState(Parcel parcel) {
        businessDataTaskId = parcel.readString();
        businessRefreshTaskId = parcel.readString();

        mapLayers = MapLayers.CREATOR.createFromParcel(parcel);

        businesses.clear();
        Collection<Business> businesses = ParcelUtils.readCollection(parcel, Business.CREATOR);
        if (businesses != null) {
            for (Business business : businesses) {
                this.businesses.put(business.id(), business);
            }
        }
    }


    /**
     * Holds the shared dependencies. Each create call returns a new instance with its own maps and
     * task ids for the given Context.
     */
    public static final class Factory implements MapUtils.Factory<BusinessMapUtils> {
        private final Formatter formatter;
        private final TaskManager taskManager;
        private final DeviceSettings deviceSettings;
        private final PlaceRepository placeRepository;
        private final AnalyticsService analyticsService;

        public Factory(Formatter formatter, TaskManager taskManager, DeviceSettings deviceSettings,
                       PlaceRepository placeRepository, AnalyticsService analyticsService) {
            this.formatter = formatter;
            this.taskManager = taskManager;
            this.deviceSettings = deviceSettings;
            this.placeRepository = placeRepository;
            this.analyticsService = analyticsService;
        }

        @Override
        public BusinessMapUtils create(Context context) {
            return new BusinessMapUtils(context, formatter, taskManager, deviceSettings,
                    placeRepository, analyticsService);
        }
    }


    /**
     * Pairs layers with a transaction as combined by onAttach and consumed by update.
     */
    @AutoValue
    static abstract class BusinessData {
        static BusinessData create(MapLayers mapLayers, Transaction<Business> transaction) {
            return new AutoValue_BusinessMapUtils_BusinessData(mapLayers, transaction);
        }

        abstract MapLayers mapLayers();
        abstract Transaction<Business> transaction();
    }

    /**
     * Set as each marker's tag. Its id keys into the businesses map for info-window lookups.
     */
    @AutoValue
    static abstract class BusinessTag {
        static BusinessTag create(String id) {
            return new AutoValue_BusinessMapUtils_BusinessTag(id);
        }

        abstract String id();
    }
}
