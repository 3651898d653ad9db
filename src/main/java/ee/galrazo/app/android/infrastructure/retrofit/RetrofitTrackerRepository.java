/*
 * Mirrors trackers and their locations between a REST API and a local SQLite table, publishing
 * changes on two streams. trackersSubject carries per-write Transactions for tracker lists.
 * trackerLocationsSubject, a BehaviorSubject, carries the latest list of trackers whose location
 * or status changed and replays it to each new subscriber. pingTrackers polls the server every
 * five seconds and feeds location updates into that second stream. getAllTrackers also caches its
 * result in the trackers field, which getTrackerLocationPath reads, so that call must run first
 * for the cached list to hold anything.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import ee.galrazo.app.android.infrastructure.gson.HuntLocationJsonSerializer;
import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.infrastructure.sqlite.TrackerTable;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import timber.log.Timber;

public class RetrofitTrackerRepository implements TrackerRepository {

    private final TrackerService trackerService;
    private final UserRepository userRepository;
    private final SQLiteDatabase db;
    private final Gson gson;

    /**
     * PublishSubject: only subscribers present at emission see a transaction, so getTrackers backs
     * it with a fresh table read.
     */
    private final Subject<Transaction<Tracker>> trackersSubject = PublishSubject.create();
    /**
     * BehaviorSubject keeps the last list, so a screen that subscribes after a poll still gets the
     * most recent locations immediately.
     */
    private final Subject<List<Tracker>> trackerLocationsSubject = BehaviorSubject.create();
    /**
     * Built once, so every caller of getTrackerLocationUpdates shares the same main-thread view of
     * trackerLocationsSubject.
     */
    private final Observable<List<Tracker>> trackerLocationsObservable;

    /**
     * Written only by getAllTrackers and read by getTrackerLocationPath; it starts as an empty
     * list.
     */
    private List<Tracker> trackers = new ArrayList<>();

    public RetrofitTrackerRepository(Retrofit retrofit, UserRepository userRepository, DatabaseHelper dbHelper,
                                     Gson gson) {
        this.trackerService = retrofit.create(TrackerService.class);
        this.userRepository = userRepository;
        this.db = dbHelper.getWritableDatabase();
        this.gson = gson;
        this.trackerLocationsObservable = trackerLocationsSubject
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each subscriber first receives the whole table as a created-transaction, read on the io
     * thread at subscription time, followed by every later write transaction.
     */
    @Override
    public Observable<Transaction<Tracker>> getTrackers() {
        return trackersSubject
                .startWith(Single.fromCallable(new Callable<Transaction<Tracker>>() {
                    @Override
                    public Transaction<Tracker> call() throws Exception {
                        return Transaction.createCreated(TrackerTable.query(db));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .toObservable())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the allbyphone endpoint, while refreshMyTrackers uses byphone. Both store the returned
     * list in one TrackerTable.put call and publish the resulting transaction, and a failed
     * request skips the table write.
     */
    @Override
    public Completable refreshTrackers() {
        User user = userRepository.getCurrent();
        return trackerService.findAllTrackers(user.phoneNo())
                .map(new Function<DataResponse<List<Tracker>>, Object>() {
                    @Override
                    public Object apply(DataResponse<List<Tracker>> listDataResponse) throws Exception {
                        Transaction<Tracker> trackerTransaction = TrackerTable.put(db, listDataResponse.data);
                        trackersSubject.onNext(trackerTransaction);

                        return new Object();
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable refreshMyTrackers() {
        User user = userRepository.getCurrent();
        // The phone number is taken from the current user when the method is called, not when the
        // Completable is subscribed.
        return trackerService.findTrackers(user.phoneNo())
                .map(new Function<DataResponse<List<Tracker>>, Object>() {
                    @Override
                    public Object apply(DataResponse<List<Tracker>> listDataResponse) throws Exception {
                        Transaction<Tracker> trackerTransaction = TrackerTable.put(db, listDataResponse.data);
                        trackersSubject.onNext(trackerTransaction);
                        return new Object();
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The POST completes without a body, so toSingleDefault substitutes the tracker that was sent,
     * and that object is what gets stored locally.
     */
    @Override
    public Completable createTracker(final Tracker tracker) {
        return trackerService.postTracker(tracker)
                .toSingleDefault(tracker)
                .map(new Function<Tracker, Tracker>() {
                    @Override
                    public Tracker apply(Tracker tracker) throws Exception {
                        Transaction<Tracker> trackerTransaction = TrackerTable.put(db, tracker);
                        trackersSubject.onNext(trackerTransaction);
                        return tracker;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Performs the same POST, store and publish steps as createTracker.
     */
    @Override
    public Completable addTracker(final Tracker tracker) {
        return trackerService.postTracker(tracker)
                .toSingleDefault(tracker)
                .map(new Function<Tracker, Tracker>() {
                    @Override
                    public Tracker apply(Tracker tracker) throws Exception {
                        Transaction<Tracker> trackerTransaction = TrackerTable.put(db, tracker);
                        trackersSubject.onNext(trackerTransaction);
                        return tracker;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deleteTracker(final Tracker tracker) {
        // The server identifies the tracker by deviceId, sent as the imei path segment. The local
        // delete and the deleted-transaction follow only a successful response.
        return trackerService.deleteTracker(tracker.deviceId())
                .toSingleDefault(tracker)
                .map(new Function<Tracker, Tracker>() {
                    @Override
                    public Tracker apply(Tracker tracker) throws Exception {
                        TrackerTable.delete(db, tracker);
                        trackersSubject.onNext(Transaction.createDeleted(tracker));
                        return tracker;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Tracker>> getTrackerLocationUpdates() {
        return trackerLocationsObservable;
    }

    /**
     * Unlike refreshTrackers, this returns the stored transaction to the caller and caches its
     * updated list in trackers for the owner-phone check in getTrackerLocationPath.
     */
    @Override
    public Observable<Transaction<Tracker>> getAllTrackers() {
        User user = userRepository.getCurrent();
        return trackerService.findAllTrackers(user.phoneNo())
                .map(new Function<DataResponse<List<Tracker>>, Transaction<Tracker>>() {
                    @Override
                    public Transaction<Tracker> apply(DataResponse<List<Tracker>> listDataResponse) throws Exception {
                        Transaction<Tracker> trackerTransaction = TrackerTable.put(db, listDataResponse.data);
                        // Replaces the cache wholesale with the updated list from this write.
                        trackers = trackerTransaction.updated();
                        trackersSubject.onNext(trackerTransaction);
                        return trackerTransaction;
                    }
                })
                .subscribeOn(Schedulers.io())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an endless stream: each successful ping emits a placeholder Object and the Single is
     * resubscribed five seconds later, so subscribers receive one tick per poll until they
     * dispose. Errors are handed to RetryFunction, which decides whether polling resumes.
     */
    @Override
    public Observable<Object> pingTrackers() {
        return trackerService.pingTrackers(100)
                .map(new Function<JsonElement, Object>() {
                    @Override
                    public Object apply(JsonElement jsonElement) throws Exception {
                        // Only an object response is processed. Any other shape skips the table
                        // update and emits nothing on trackerLocationsSubject, though a tick is
                        // still emitted.
                        if (jsonElement != null && jsonElement.isJsonObject()) {
                            List<HuntLocation> locations = new ArrayList<>();

                            JsonElement lastLocationElement = jsonElement.getAsJsonObject().get("lastLocation");
                            // lastLocation may be a single object or an array, and both become a
                            // list. A missing or other-typed value leaves the list empty, so
                            // updateLocations is then called with no locations.
                            if (lastLocationElement != null && lastLocationElement.isJsonObject()) {
                                locations.add(gson.fromJson(lastLocationElement, HuntLocation.class));
                            } else if (lastLocationElement != null && lastLocationElement.isJsonArray()) {
                                locations.addAll(gson.<List<HuntLocation>>fromJson(
                                        lastLocationElement, HuntLocationJsonSerializer.HUNT_LOCATION_LIST_TYPE));
                            }

                            List<Tracker> updatedTrackers = TrackerTable.updateLocations(db, locations);
                            trackerLocationsSubject.onNext(updatedTrackers);
                        }

                        return new Object();
                    }
                })
                .repeatWhen(new Function<Flowable<Object>, Publisher<Object>>() {
                    @Override
                    public Publisher<Object> apply(@NonNull Flowable<Object> objectFlowable) throws Exception {
                        // delay shifts each completion signal by five seconds, and each delayed
                        // signal triggers one resubscription. With a one-second response time, a
                        // new request starts about every six seconds.
                        return objectFlowable.delay(5, TimeUnit.SECONDS).cast(Object.class);
                    }
                })
                .retryWhen(new RetryFunction())
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the updated tracker immediately. The table write and the trackersSubject emission
     * happen later on the io thread, so a caller reading the table right away may still see the
     * old interval.
     */
    @Override
    public Tracker updateTrackerInterval(Tracker tracker, Integer seconds) {
        Tracker currentTracker = Tracker.builder(tracker)
                .setInterval(seconds)
                .build();
        Single.just(currentTracker)
                .map(new Function<Tracker, Object>() {
                    @Override
                    public Object apply(Tracker tracker) throws Exception {
                        trackersSubject.onNext(TrackerTable.put(db, tracker));
                        return new Object();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
        return currentTracker;
    }

    /**
     * Synchronous full-table scan on the calling thread, matching on deviceId; returns null when
     * nothing matches.
     */
    @Override
    public Tracker getTrackerById(String trackerId) {
        for (Tracker tracker : TrackerTable.query(db)) {
            if (tracker.deviceId().equals(trackerId)) {
                return tracker;
            }
        }
        return null;
    }

    @Override
    public void updateTrackerStatus(Tracker tracker, String status) {
        // The status timestamp is taken from the device clock, in milliseconds, at the moment this
        // method is called.
        Single.just(Tracker.builder(tracker).setStatus(status).setStatusUpdatedAt(System.currentTimeMillis()).build())
                .map(new Function<Tracker, Object>() {
                    @Override
                    public Object apply(@NonNull Tracker tracker) throws Exception {
                        // Publishes on the location stream rather than on trackersSubject, so
                        // status changes reach getTrackerLocationUpdates subscribers together with
                        // location changes.
                        trackerLocationsSubject.onNext(TrackerTable.put(db, tracker).updated());
                        return new Object();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * One-shot fetch that touches neither the table nor any subject. A non-object response yields
     * an empty list, and if the Maybe completes without a value, toSingle supplies an empty list.
     * There is no observeOn, so subscribers receive the result on the io thread.
     */
    @Override
    public Single<List<HuntLocation>> getTrackersLocations() {
        return trackerService.trackerLocations(100)
                .map(new Function<JsonElement, List<HuntLocation>>() {
                    @Override
                    public List<HuntLocation> apply(JsonElement jsonElement) throws Exception {
                        List<HuntLocation> locations = new ArrayList<>();
                        if (!jsonElement.isJsonObject()) {
                            return locations;
                        }

                        JsonElement lastLocationElement = jsonElement.getAsJsonObject().get("lastLocation");
                        // Accepts lastLocation as one object or as an array; any other JSON type
                        // leaves the list empty.
                        if (lastLocationElement.isJsonObject()) {
                            locations.add(gson.fromJson(lastLocationElement, HuntLocation.class));
                        } else if (lastLocationElement.isJsonArray()) {
                            locations.addAll(gson.<List<HuntLocation>>fromJson(lastLocationElement,
                                    HuntLocationJsonSerializer.HUNT_LOCATION_LIST_TYPE));
                        }
                        return locations;
                    }
                })
                .retryWhen(new RetryFunction())
                .toSingle(Collections.<HuntLocation>emptyList())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Requests the path for one tracker location at time t and maps it through
     * HuntLocationPathMap. When the Maybe completes empty, the original location is emitted
     * instead.
     */
    @Override
    public Single<HuntLocation> getTrackerLocationPath(HuntLocation trackerLocation, long time) {
        // Log trackers whose owner phone differs from the location's owner phone
        List<Tracker> knownTrackers = this.trackers;
        // The cache comes from getAllTrackers; before that call it is an empty list and the loop
        // does nothing.
        if (knownTrackers != null) {
            for (Tracker tracker : knownTrackers) {
                // Only owner phones containing a plus sign are compared, so a tracker stored
                // without one never produces these log lines.
                if ((tracker != null) && tracker.ownerPhone().contains("+")
                        && !tracker.ownerPhone().equals(trackerLocation.ownerPhone())) {
                    Timber.i("changed ownerphone from");
                    Timber.i(trackerLocation.ownerPhone());
                    Timber.i("to");
                    Timber.i(tracker.ownerPhone());
                    HuntLocation.builder(trackerLocation).setOwnerPhone(tracker.ownerPhone()).build();
                }
            }
        }

        Timber.i(trackerLocation.ownerPhone());

        return trackerService
                .trackerPath(trackerLocation.deviceId(), trackerLocation.phoneNo(), trackerLocation.ownerPhone(), time )
                .map(new HuntLocationPathMap(trackerLocation))
                .retryWhen(new RetryFunction())
                .toSingle(trackerLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrofit interface whose paths have no leading slash, so they resolve under the base URL's
     * path. The v query fixes the data version at 100 for both location endpoints.
     */
    interface TrackerService {

        @GET("tracker/byphone/{phoneNo}")
        Single<DataResponse<List<Tracker>>> findTrackers(@Path("phoneNo") String phoneNo);

        @GET("tracker/allbyphone/{phoneNo}")
        Single<DataResponse<List<Tracker>>> findAllTrackers(@Path("phoneNo") String phoneNo);

        @POST("tracker")
        Completable postTracker(@Body Tracker tracker);

        @DELETE("tracker/{imei}")
        Completable deleteTracker(@Path("imei") String deviceId);

        @GET("hl/trackersping")
        Single<JsonElement> pingTrackers(@Query("v") int dataVersion);

        @GET("hl/alltrackers")
        Maybe<JsonElement> trackerLocations(@Query("v") int dataVersion);

        /**
         * The Ignore-Auth-Interceptor header is added to this request only; every other call in
         * this interface is sent without it.
         */
        @GET("tracker/trackerpath/{imei}/{trackerPhone}/{ownerPhone}")
        @Headers("Ignore-Auth-Interceptor: True")
        Maybe<JsonElement> trackerPath(@Path("imei") String deviceId, @Path("trackerPhone") String trackerPhone, @Path("ownerPhone") String ownerPhone, @Query("t") long time);

    }

}
