/*
 * Shows a scrolling log of status readings for one tracker. The constructor combines the latest
 * location, settings, tracker transactions and hunt locations into a LocationData and merges its
 * trackers into a map keyed by device id. It then schedules a runnable on a Handler that looks up
 * the shown tracker in that map and prepends a time row and a signal, battery and position row to
 * two parallel lists backing the list adapter. The runnable repeats every ten seconds; attaching
 * the view reposts it at once and detaching cancels it, while task manager results keep feeding
 * the same map.
 */
package ee.galrazo.app.android.application.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The view is only built in code with a Tracker argument, so lint's warning about lacking the
 * standard inflation constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public class TrackerLogView extends CoordinatorLayout {

    /**
     * Subscription to the combined stream; the refresh runnable disposes it when it runs.
     */
    private Disposable disposable;
    /**
     * Random ids created per instance, under which this view attaches its consumer and completion
     * action to the task manager.
     */
    private String getTrackersTaskId = UUID.randomUUID().toString();
    private String refreshTrackersTaskId = UUID.randomUUID().toString();
    /**
     * Shared by the combined-stream callback and the task-manager consumer; update() reads the
     * shown tracker from it by device id.
     */
    private final Map<String, Tracker> trackers = new HashMap<>();
    /**
     * Parallel lists where index i of timeArray and infoArray form one log row, newest at index 0;
     * update() only ever prepends to both together.
     */
    private LinkedList<String> timeArray = new LinkedList<String>();
    private LinkedList<String> infoArray = new LinkedList<>();
    /**
     * Refresh period in milliseconds, so one run every ten seconds.
     */
    private final int DELAY_TIME = 10000;
    /**
     * Created on the first emission of the combined stream and null until then, which is why the
     * attach and detach hooks check it.
     */
    private Handler handler;
    private Runnable refreshRunnable;

    @Inject
    NavigationService navigationService;

    @Inject
    ActivityService activityService;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    LocationService locationService;

    @Inject
    DeviceSettings deviceSettings;

    @Inject
    HuntLocationRepository huntLocationRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    TaskManager taskManager;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    @BindView(R.id.trackerLogList)
    ListView listView;

    public TrackerLogView(Context context, final Tracker tracker) {
        super(context);

        // Injection runs first because the listeners and streams set up below use the injected
        // services.
        Application.getApplicationComponent(context).inject(this);

        inflate(getContext(), R.layout.tracker_log, this);
        // Binding fills toolbarView and listView from the layout inflated just above, so it must
        // come after inflate().
        ButterKnife.bind(this);

        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });

        toolbarView.setTitle(tracker.name());

        // combineLatest emits only once each of the four sources has emitted at least once, and
        // after that on every emission of any of them.
        disposable = Observable.combineLatest(
                locationService.getLocation(),
                deviceSettings.getSettings(),
                trackerRepository.getTrackers(),
                huntLocationRepository.getLocations(),
                new Function4<Location, Settings, Transaction<Tracker>, List<HuntLocation>, LocationData>() {
                    @Override
                    public LocationData apply(@NonNull Location location, @NonNull Settings settings, @NonNull Transaction<Tracker> trackers, @NonNull List<HuntLocation> huntLocations) throws Exception {
                        return LocationData.create(location, settings, trackers, huntLocations);
                    }
                }).subscribe(new Consumer<LocationData>() {
            @Override
            public void accept(@NonNull final LocationData data) throws Exception {
                // Each new emission cancels the pending run of the previous runnable on the
                // previous handler before replacing both, so only one refresh loop is scheduled.
                if (handler != null) {
                    handler.removeCallbacks(refreshRunnable);
                }
                // The map is merged once, before any run, so that update() can find the shown
                // tracker by its device id.
                updateTrackers(data.trackers());
                handler = new Handler();
                // Stops listening after the first emission and re-renders the log periodically.
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println(data.trackers().created().size());
                        System.out.println(trackers);
                        update(data, tracker);
                        // Once disposed, new trackers reach the map only through the task-manager
                        // consumer; update() renders from that map, not from the fixed snapshot in
                        // data.
                        disposable.dispose();
                        // Rescheduling itself gives one run every DELAY_TIME ms until detach
                        // removes the callback.
                        handler.postDelayed(this, DELAY_TIME);
                    }
                };
                // The first render comes 100 ms after the emission; later ones follow at
                // ten-second intervals.
                handler.postDelayed(refreshRunnable, 100);

            }
        });

        // Trackers delivered under this task id are merged into the same map that update() reads.
        taskManager.attachObservable(getTrackersTaskId, new Consumer<Transaction<Tracker>>() {
            @Override
            public void accept(@NonNull Transaction<Tracker> trackers) throws Exception {
                updateTrackers(trackers);
            }
        });

        // Completion of the refresh task id is accepted with no action.
        taskManager.attachCompletable(refreshTrackersTaskId, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a single pending run; re-attaching renders immediately and
        // restarts the loop, and before the first emission nothing is scheduled.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.post(refreshRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while off-window; the lists and map are kept for the next attach.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Applies created, then updated, then deleted entries, so a device id present in both updated
     * and deleted ends up removed, and a repeated id in created or updated keeps the last one.
     */
    private void updateTrackers(Transaction<Tracker> transaction) {
        for (Tracker tracker : transaction.created()) {
            trackers.put(tracker.deviceId(), tracker);
        }

        for (Tracker tracker : transaction.updated()) {
            trackers.put(tracker.deviceId(), tracker);
        }

        for (Tracker tracker : transaction.deleted()) {
            trackers.remove(tracker.deviceId());
        }
    }

    /**
     * Immutable snapshot of one combined emission; AutoValue generates the implementing class
     * holding the four values.
     */
    @AutoValue
    static abstract class LocationData {
        abstract Location location();

        abstract Settings settings();

        abstract Transaction<Tracker> trackers();

        abstract List<HuntLocation> locations();

        static LocationData create(Location location, Settings settings, Transaction<Tracker> trackers, List<HuntLocation> locations) {
            return new AutoValue_TrackerLogView_LocationData(location, settings, trackers, locations);
        }
    }

    /**
     * Renders using the map entry with the same device id as sentTracker, which can hold newer
     * data than sentTracker itself.
     */
    private void update(LocationData data, Tracker sentTracker) {
        Tracker tracker = trackers.get(sentTracker.deviceId());
        TrackerLogAdapter adapter = new TrackerLogAdapter((Activity) activityService.getActivity(), timeArray, infoArray);
        listView = (ListView) this.findViewById(R.id.trackerLogList);
        listView.setAdapter(adapter);
        String location;
        // A latitude of exactly 0 is taken as no position; longitude is not checked.
        if (tracker.location().location().getLatitude() != 0){
            location = convert(tracker.location().location().getLatitude(), tracker.location().location().getLongitude());

        } else {
            location = "no location";
        }
        // Rows are keyed by the formatted status time, so a run whose statusUpdatedAt formats to a
        // string already listed adds nothing: a status at 12:00:05 adds a row, and the next run
        // still showing 12:00:05 adds none.
        if (!timeArray.contains(DateFormat.getTimeInstance().format(tracker.statusUpdatedAt()))) {
            timeArray.addFirst(DateFormat.getTimeInstance().format(tracker.statusUpdatedAt()));
            // The battery text keeps the first three characters of voltage, so "3.87" is shown as
            // "3.8".
            infoArray.addFirst("GPS: " + tracker.location().gpsSignal() + ", GSM: " + tracker.location().gsmSignal() + ", BAT: " + tracker.location().voltage().substring(0, 3) + "\n" + location);
        }
        listView.setAdapter(adapter);
        // Passing the lists again and notifying makes the adapter redraw with the prepended row,
        // and scrolling to 0 brings the newest entry into view.
        adapter.setTimeData(timeArray);
        adapter.setInfoData(infoArray);
        adapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(0);
    }

    /**
     * Builds a hemisphere letter from each sign and passes the absolute value to Location.convert,
     * whose colon-separated degrees, minutes and seconds are split into three parts and re-joined
     * with degree, minute and second marks; (-58.5, 24.25) gives S 58°30'0" E 24°15'0".
     */
    private static String convert(double latitude, double longitude) {
        StringBuilder builder = new StringBuilder();

        if (latitude < 0) {
            builder.append("S ");
        } else {
            builder.append("N ");
        }

        String latitudeDegrees = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
        String[] latitudeSplit = latitudeDegrees.split(":");
        builder.append(latitudeSplit[0]);
        builder.append("°");
        builder.append(latitudeSplit[1]);
        builder.append("'");
        builder.append(latitudeSplit[2]);
        builder.append("\"");
        builder.append(" ");

        if (longitude < 0) {
            builder.append("W ");
        } else {
            builder.append("E ");
        }

        String longitudeDegrees = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
        String[] longitudeSplit = longitudeDegrees.split(":");
        builder.append(longitudeSplit[0]);
        builder.append("°");
        builder.append(longitudeSplit[1]);
        builder.append("'");
        builder.append(longitudeSplit[2]);
        builder.append("\"");

        return builder.toString();
    }

}
