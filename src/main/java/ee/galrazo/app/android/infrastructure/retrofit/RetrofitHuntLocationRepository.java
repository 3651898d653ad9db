/*
 * Keeps a live, name-sorted list of hunt or tracker locations and builds up movement paths for
 * devices whose path display is switched on. GetLocationsOnSubscribe follows the current hunt.
 * When a hunt is set it polls hunt locations, and when the hunt is null it polls tracker
 * locations; each list goes into a BehaviorSubject. getLocations maps every list through the
 * showPath flags, the stored paths and the tracker owner phones. A second poll on the same
 * settings interval fetches path points newer than the last seen timestamp and merges them into
 * the paths map, which the next mapped list picks up.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.annotation.SuppressLint;
import android.location.Location;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RetrofitHuntLocationRepository implements HuntLocationRepository {
    /**
     * A BehaviorSubject replays its latest list to each new subscriber, so a subscriber gets the
     * current locations at once; setLocationShowPath also pushes into it to force the mapping to
     * run again.
     */
    private final Subject<List<HuntLocation>> locationsSubject = BehaviorSubject.create();
    private final Observable<List<HuntLocation>> locationObservable;
    /**
     * Device ids whose path is shown; only setLocationShowPath changes this set, and the mapping
     * step and the path poll both read it through the showPath flag.
     */
    private final Set<String> showPathDeviceIds = new HashSet<>();
    /**
     * Accumulated path points keyed by device id, written by the path poll and read by the mapping
     * step; turning a path off does not clear its entry here.
     */
    private final Map<String, List<Location>> paths = new HashMap<>();
    /**
     * Last mapped list, overwritten by each run of the mapping function; the path poll reads it to
     * decide which devices to fetch, so no paths are fetched until some subscriber has received a
     * mapped list.
     */
    private List<HuntLocation> locations = Collections.emptyList();
    /**
     * Timestamp of the newest path point seen, keyed by phone number, used as the start of the
     * next tracker path request; a missing key means 0.
     */
    private Map<String, Long> trackerTsMap = new HashMap<>();
    /**
     * Same cursor for hunt (non-tracker) locations, kept apart so the two sources do not share
     * timestamps.
     */
    private Map<String, Long> huntTsMap = new HashMap<>();
    private Disposable trackersDisposable;
    private Boolean previousValue;
    @SuppressLint("CheckResult")
    public RetrofitHuntLocationRepository(DeviceSettings deviceSettings,
                                          HuntRepository huntRepository,
                                          TrackerRepository trackerRepository) {
        // Subscribing in the constructor starts the hunt and location polling right away, whether
        // or not anything calls getLocations.
        Observable.create(new GetLocationsOnSubscribe(deviceSettings, huntRepository, trackerRepository))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationsSubject);
        // The map is not shared, so it runs once per subscriber for each emission, and each run
        // overwrites the locations field.
        locationObservable = locationsSubject.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<HuntLocation>, List<HuntLocation>>() {
                    @Override
                    public List<HuntLocation> apply(@NonNull List<HuntLocation> huntLocations) throws Exception {
                        // Sorts the incoming list in place and ignores case, so "bravo", "Alpha"
                        // becomes "Alpha", "bravo".
                        Collections.sort(huntLocations, new Comparator<HuntLocation>() {
                            @Override
                            public int compare(HuntLocation location1, HuntLocation location2) {
                                return location1.name().compareToIgnoreCase(location2.name());
                            }
                        });
                        final List<HuntLocation> nLocations = new ArrayList<>(huntLocations.size());
                        for (final HuntLocation location : huntLocations) {
                            // Rebuilds each location with the current flag, so toggling a path
                            // takes effect when setLocationShowPath re-emits.
                            HuntLocation.Builder nLocation = HuntLocation.builder(location)
                                    .setShowPath(showPathDeviceIds.contains(location.deviceId()));
                            if (paths.containsKey(location.deviceId())) {
                                nLocation.setPath(paths.get(location.deviceId()));
                            }
                            // A tracker's stored owner phone takes priority only if it contains
                            // "+" and differs; for example, a tracker "+123" over a location "123"
                            // sets "+123", while a tracker "123" is ignored.
                            Tracker tracker = trackerRepository.getTrackerById(location.deviceId());
                            if (tracker != null) {
                                if (tracker.ownerPhone().contains("+") && !tracker.ownerPhone().equals(location.ownerPhone()))
                                    nLocation = nLocation.setOwnerPhone(tracker.ownerPhone());
                            }
                            nLocations.add(nLocation.build());
                        }
                        locations = nLocations;
                        return nLocations;
                    }
                });


        // Independent path poll; switchMap restarts the interval whenever settings change, and the
        // first tick fires immediately because the initial delay is 0.
        deviceSettings.getSettings()
                .switchMap(new Function<Settings, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Settings settings) throws Exception {
                        return Observable.interval(0, settings.locationIntervalPoll(), TimeUnit.SECONDS);
                    }
                })
                .flatMapSingle(new Function<Long, SingleSource<? extends Object>>() {
                    @Override
                    public SingleSource<? extends Object> apply(@NonNull Long value) throws Exception {
                        List<Single<HuntLocation>> list = new ArrayList<>();
                        for (HuntLocation location : locations) {
                            // Trackers with a shown path query the tracker repository, other shown
                            // paths query the hunt repository, and locations without showPath are
                            // skipped.
                            if (location.showPath() && location.isTracker()) {
                                HuntLocation.Builder nLocation = HuntLocation.builder(location);
                                Tracker tracker = trackerRepository.getTrackerById(location.deviceId());
                                if (tracker != null) {
                                    if (tracker.ownerPhone().contains("+") && !tracker.ownerPhone().equals(location.ownerPhone()))
                                        nLocation = HuntLocation.builder(location).setOwnerPhone(tracker.ownerPhone());
                                }
                                // A phone number with no stored cursor starts at 0, so its whole
                                // path is requested; later ticks ask only from the newest known
                                // time.
                                Long ts = (trackerTsMap.get(location.phoneNo()) == null) ? Long.valueOf(0) : trackerTsMap.get(location.phoneNo());
                                if (ts != null)
                                    list.add(trackerRepository.getTrackerLocationPath(nLocation.build(), ts.longValue()));
                            } else if (location.showPath()) {
                                Long ts = (huntTsMap.get(location.phoneNo()) == null) ? Long.valueOf(0) : huntTsMap.get(location.phoneNo());
                                if (ts != null)
                                    list.add(huntRepository.getLocationPath(location, ts.longValue()));
                            }
                        }
                        // With nothing to fetch, a placeholder keeps the tick from producing an
                        // empty Single, since zip over zero sources would complete without a
                        // value.
                        if (list.size() == 0) {
                            return Single.just(new Object());
                        } else {
                            // zip waits for every path request; if any one of them fails, the
                            // error ends this whole poll chain and goes to the error consumer
                            // below.
                            return Single.zip(list, new Function<Object[], Object>() {
                                @Override
                                public Object apply(@NonNull Object[] objects) throws Exception {
                                    for (Object object : objects) {
                                        // The cast holds because the list above contains only
                                        // Single<HuntLocation> sources.
                                        HuntLocation nLocation = (HuntLocation) object;
                                        Tracker tracker = trackerRepository.getTrackerById(nLocation.deviceId());
                                        if (tracker != null) {
                                            if (tracker.ownerPhone().contains("+") && !tracker.ownerPhone().equals(nLocation.ownerPhone()))
                                                nLocation = HuntLocation.builder(nLocation).setOwnerPhone(tracker.ownerPhone()).build();
                                        }
                                        // A null or empty path leaves both the cursor and the
                                        // stored path unchanged.
                                        if (nLocation.path() != null && nLocation.path().size() > 0) {
                                            // The last element becomes the cursor for the next
                                            // request, so the repositories' path order decides
                                            // which points are fetched again.
                                            Location latest = nLocation.path().get(nLocation.path().size() - 1);
                                            if (nLocation.isTracker()) {
                                                trackerTsMap.put(nLocation.phoneNo(), latest.getTime());
                                            } else {
                                                huntTsMap.put(nLocation.phoneNo(), latest.getTime());
                                            }
                                            // The first non-empty batch is stored as the returned
                                            // list itself, and later batches are appended to that
                                            // same list.
                                            if (paths.get(nLocation.deviceId()) == null || Objects.requireNonNull(paths.get(nLocation.deviceId())).size() <= 0) {
                                                paths.put(nLocation.deviceId(), nLocation.path());
                                            } else {
                                                // Each incoming point is appended unless a stored
                                                // point has the same time; stored times 10, 20 and
                                                // incoming 20, 30 append only 30.
                                                for (final Location location : nLocation.path()) {
                                                    boolean exists = false;
                                                    final List<Location> locations = paths.get(nLocation.deviceId());
                                                    if (locations != null) {
                                                        for (Location l : locations) {
                                                            if (l.getTime() == location.getTime()) {
                                                                exists = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (!exists) {
                                                        if (nLocation.deviceId() != null && paths.get(nLocation.deviceId()) != null && location != null) {
                                                            paths.get(nLocation.deviceId()).add(location);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The value is discarded; only the side effects on the maps
                                    // and cursors matter.
                                    return new Object();
                                }
                            });
                        }
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object object) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // After an error the chain is finished, so no further path polls run in
                        // this instance.
                        Timber.e(throwable, "location path poll failed");
                    }
                });
    }

    @Override
    public Observable<List<HuntLocation>> getLocations() {
        // Returns the same mapped observable to every caller; each subscription triggers its own
        // sort and rebuild.
        return locationObservable;
    }

    /**
     * Updates the flag set, then re-emits the cached list so subscribers see the change before the
     * next poll.
     */
    @Override
    public void setLocationShowPath(String deviceId, boolean showPath) {
        if (showPath) {
            showPathDeviceIds.add(deviceId);
        } else {
            showPathDeviceIds.remove(deviceId);
        }
        // Emits the last mapped list, which is already sorted and rebuilt, so the mapping step
        // reapplies the flags to it.
        locationsSubject.onNext(locations);
    }

    @Override
    public boolean isLocationShowPath(String deviceId) {
        return showPathDeviceIds.contains(deviceId);
    }

    /**
     * Builds a device-id map from tracker transactions by applying creations, updates and
     * deletions in order. Because the subscription is disposed as soon as subscribe returns, only
     * transactions delivered during that call reach the map, which may therefore be empty.
     */
    public Map<String, Tracker> getTrackers(TrackerRepository trackerRepository) {
        final Map<String, Tracker> trackers = new HashMap<>();
        trackerRepository.getAllTrackers().subscribe(new Consumer<Transaction<Tracker>>() {
            @Override
            public void accept(@NonNull Transaction<Tracker> trackerTransaction) throws Exception {
                Timber.i("accepted trackers");
                for (Tracker tracker : trackerTransaction.created()) {
                    trackers.put(tracker.deviceId(), tracker);
                }
                for (Tracker tracker : trackerTransaction.updated()) {
                    trackers.put(tracker.deviceId(), tracker);
                }
                for (Tracker tracker : trackerTransaction.deleted()) {
                    trackers.remove(tracker.deviceId());
                }
            }
        }).dispose();
        return trackers;
    }

    /**
     * Turns the tracker transaction stream into a Boolean that tells whether any tracker exists.
     * It emits only when that answer changes, so createTrackerLocationsObservable restarts its
     * polling only on real transitions.
     */
    private final class TrackersExistOnSubscribe implements ObservableOnSubscribe<Boolean>, Cancellable {
        private final TrackerRepository trackerRepository;
        /**
         * Running view of the known trackers, kept only to count them.
         */
        private final Map<String, Tracker> trackers = new HashMap<>();
        private Disposable trackersDisposable;
        /**
         * Null until the first transaction, so the first answer is always emitted, even false.
         */
        private Boolean previousValue;

        TrackersExistOnSubscribe(TrackerRepository trackerRepository) {
            this.trackerRepository = trackerRepository;
        }

        @Override
        public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
            // Registering this object as the cancellable makes downstream disposal, including
            // switchMap switching away, dispose the repository subscription.
            emitter.setCancellable(this);

            trackersDisposable = trackerRepository.getAllTrackers()
                    .subscribe(new Consumer<Transaction<Tracker>>() {
                        @Override
                        public void accept(@NonNull Transaction<Tracker> trackerTransaction) throws Exception {
                            for (Tracker tracker : trackerTransaction.created()) {
                                trackers.put(tracker.deviceId(), tracker);
                            }
                            for (Tracker tracker : trackerTransaction.updated()) {
                                trackers.put(tracker.deviceId(), tracker);
                            }
                            for (Tracker tracker : trackerTransaction.deleted()) {
                                trackers.remove(tracker.deviceId());
                            }

                            // Example: a transaction that deletes the last tracker makes this
                            // false; it is emitted once, and further empty transactions are
                            // suppressed.
                            final boolean value = trackers.size() > 0;
                            if (previousValue == null || !previousValue.equals(value)) {
                                emitter.onNext(value);
                                previousValue = value;
                            }
                        }
                    });
        }

        @Override
        public void cancel() throws Exception {

            // Nulling after dispose lets cancel run more than once without effect.
            if (trackersDisposable != null) {
                trackersDisposable.dispose();
                trackersDisposable = null;
            }
        }
    }

    /**
     * Source of the raw location lists. It listens to the current hunt and keeps exactly one of
     * two polling subscriptions alive, hunt locations or tracker locations. Each switch first
     * emits an empty list, and cancel tears down the hunt subscription and whichever poll is
     * active.
     */
    private final class GetLocationsOnSubscribe implements ObservableOnSubscribe<List<HuntLocation>>, Cancellable {
        private final HuntRepository huntRepository;
        private final TrackerRepository trackerRepository;
        private final Observable<Long> pollObservable;
        private Disposable huntDisposable;
        private Disposable trackerLocationsDisposable;
        private Disposable huntLocationsDisposable;

        GetLocationsOnSubscribe(DeviceSettings deviceSettings, HuntRepository huntRepository, TrackerRepository trackerRepository) {
            this.huntRepository = huntRepository;
            this.trackerRepository = trackerRepository;

            // share lets subscribers use one interval; once all of them unsubscribe, the next
            // subscription starts a fresh interval with an immediate tick.
            this.pollObservable = deviceSettings.getSettings()
                    .switchMap(new Function<Settings, ObservableSource<Long>>() {
                        @Override
                        public ObservableSource<Long> apply(Settings settings) throws Exception {
                            return Observable.interval(0, settings.locationIntervalPoll(), TimeUnit.SECONDS);
                        }
                    })
                    .share();
        }

        @Override
        public void subscribe(final ObservableEmitter<List<HuntLocation>> emitter) throws Exception {
            emitter.setCancellable(this);

            // Every hunt emission, including a repeat of the same hunt, clears the list and
            // resubscribes the matching poll from scratch.
            huntDisposable = huntRepository.getHunt()
                    .subscribe(new Consumer<Hunt>() {
                        @Override
                        public void accept(@NonNull Hunt hunt) throws Exception {
                            // clear the shown locations before switching the source
                            emitter.onNext(Collections.<HuntLocation>emptyList());

                            // A null hunt selects tracker mode.
                            if (hunt.isNull()) {
                                // Both polls are disposed before subscribing so that only one
                                // source feeds the emitter at a time.
                                disposeHuntLocations();
                                disposeTrackerLocations();
                                trackerLocationsDisposable = createTrackerLocationsObservable()
                                        .subscribe(new Consumer<List<HuntLocation>>() {
                                            @Override
                                            public void accept(@NonNull List<HuntLocation> locations) throws Exception {
                                                emitter.onNext(locations);
                                            }
                                        }, new Consumer<Throwable>() {
                                            // An error ends this poll; a new one is created only
                                            // on the next hunt emission.
                                            @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                Timber.e(throwable, "tracker locations poll failed");
                                            }
                                        });
                            } else {
                                disposeTrackerLocations();
                                disposeHuntLocations();
                                huntLocationsDisposable = createHuntLocationsObservable()
                                        .subscribe(new Consumer<List<HuntLocation>>() {
                                            @Override
                                            public void accept(@NonNull List<HuntLocation> locations) throws Exception {
                                                emitter.onNext(locations);
                                            }
                                        }, new Consumer<Throwable>() {
                                            // Same as the tracker case: a failure stops hunt
                                            // polling until the hunt stream emits again.
                                            @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                Timber.e(throwable, "hunt locations poll failed");
                                            }
                                        });
                            }
                        }
                    });
        }

        private Observable<List<HuntLocation>> createTrackerLocationsObservable() {
            // When trackers appear, switchMap starts polling their locations on each tick; when
            // none remain it drops that poll and emits one empty list.
            return Observable.create(new TrackersExistOnSubscribe(trackerRepository))
                    .switchMap(new Function<Boolean, ObservableSource<List<HuntLocation>>>() {
                        @Override
                        public ObservableSource<List<HuntLocation>> apply(@NonNull Boolean trackersExist) throws Exception {
                            if (trackersExist) {
                                return pollObservable
                                        .flatMapSingle(new Function<Long, SingleSource<List<HuntLocation>>>() {
                                            @Override
                                            public SingleSource<List<HuntLocation>> apply(@NonNull Long tick) throws Exception {
                                                return trackerRepository.getTrackersLocations();
                                            }
                                        });
                            } else {
                                return Observable.just(Collections.emptyList());
                            }
                        }
                    });
        }

        private Observable<List<HuntLocation>> createHuntLocationsObservable() {
            // flatMapMaybe ignores ticks whose Maybe completes empty, so the previously emitted
            // list stays in place until real data arrives.
            return pollObservable
                    .flatMapMaybe(new Function<Long, MaybeSource<List<HuntLocation>>>() {
                        @Override
                        public MaybeSource<List<HuntLocation>> apply(@NonNull Long tick) throws Exception {
                            return huntRepository.getHuntLocations();
                        }
                    });
        }

        /**
         * Safe to call when nothing is active; the null check and reset make repeated calls
         * no-ops.
         */
        private void disposeTrackerLocations() {
            if (trackerLocationsDisposable != null) {
                trackerLocationsDisposable.dispose();
                trackerLocationsDisposable = null;
            }
        }

        private void disposeHuntLocations() {
            if (huntLocationsDisposable != null) {
                huntLocationsDisposable.dispose();
                huntLocationsDisposable = null;
            }
        }

        /**
         * Called when the emitter is disposed; it disposes the hunt subscription first so that no
         * new poll can be started during teardown.
         */
        @Override
        public void cancel() throws Exception {
            if (huntDisposable != null) {
                huntDisposable.dispose();
                huntDisposable = null;
            }
            if (trackersDisposable != null) {
                trackersDisposable.dispose();
                trackersDisposable = null;
            }
            disposeTrackerLocations();
            disposeHuntLocations();
        }
    }
}
