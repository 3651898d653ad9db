/*
 * Each mutating call writes to the table as soon as it is invoked, then makes its server request
 * on the io scheduler. The confirmation step runs on that thread as well: it writes again, emits
 * the transaction and only then restarts the service. Results are observed on the main thread.
 * removeGeoFence differs in that it only broadcasts after the server confirms and never touches
 * the service.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import ee.galrazo.app.android.application.map.DogloService;
import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.infrastructure.sqlite.GeoFenceTable;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Geofences are cached in SQLite and pushed to geoFenceSubject, deletions too. DogloService is
 * restarted after each successful add or refresh.
 */
public class RetrofitHLGeoFenceRepository implements HLGeoFenceRepository {

    private final Application application;
    /**
     * Holds the Intent most recently used to start or stop DogloService; each call builds a new
     * one.
     */
    private Intent serviceIntent;
    private final Subject<Transaction<HLGeoFence>> geoFenceSubject = PublishSubject.create();

    private final SQLiteDatabase db;
    private final HLGeoFenceService geoFenceService;
    private final UserRepository userRepository;

    public RetrofitHLGeoFenceRepository(Application application, Retrofit retrofit, DeviceSettings deviceSettings, TrackerRepository trackerRepository, DatabaseHelper helper, UserRepository userRepository) {
        this.db = helper.getWritableDatabase();
        this.geoFenceService = retrofit.create(HLGeoFenceService.class);
        this.application = application;
        this.userRepository = userRepository;
    }

    @Override
    public Observable<Transaction<HLGeoFence>> getGeoFences() {
        // The table snapshot is read on the io scheduler and emitted as a created transaction; the
        // subject is joined only after that.
        return geoFenceSubject.startWith(Single.fromCallable(new Callable<Transaction<HLGeoFence>>() {
            @Override
            public Transaction<HLGeoFence> call() throws Exception {
                return Transaction.createCreated(GeoFenceTable.query(db));
            }
        }).subscribeOn(Schedulers.io()).toObservable()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public HLGeoFence getGeoFenceByTrackerIMEI(String trackerIMEI) {
        return null;
    }

    @Override
    public Completable addGeoFence(final HLGeoFence geoFence) {
        // The geofence is written locally at call time, before subscription, so the row exists
        // even if the post fails.
        GeoFenceTable.put(db, geoFence);

        // toSingleDefault turns the post's completion into the geofence, so map can store it,
        // broadcast it and restart the service.
        return geoFenceService.postGeoFence(geoFence).toSingleDefault(geoFence)
                .map(new Function<HLGeoFence, HLGeoFence>() {
                    @Override
                    public HLGeoFence apply(HLGeoFence geoFence) throws Exception {
                        Transaction<HLGeoFence> transaction = GeoFenceTable.put(db, geoFence);
                        geoFenceSubject.onNext(transaction);
                        // Stopping first makes startService create the service anew instead of
                        // only delivering a new start command to a running instance.
                        stopGeoFenceBackgroundService();
                        startGeoFenceBackgroundService();
                        return geoFence;
                    }
                }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable removeGeoFence(HLGeoFence geoFence) {
        // The row is removed locally at call time; the deleted transaction is broadcast only when
        // the server call completes, and DogloService is not restarted.
        GeoFenceTable.delete(db, geoFence);
        return geoFenceService.deleteGeoFence(geoFence.id())
                .doOnComplete(() -> geoFenceSubject.onNext(Transaction.createDeleted(geoFence)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable refreshGeoFences() {
        // The current user is read at call time, and its phone number selects the server's list.
        User user = userRepository.getCurrent();
        return geoFenceService.findGeoFence(user.phoneNo()).map(new Function<DataResponse<List<HLGeoFence>>, Object>() {
            @Override
            public Object apply(DataResponse<List<HLGeoFence>> listDataResponse) throws Exception {
                // The whole server list goes to the table and out as one transaction before the
                // service restart.
                Transaction<HLGeoFence> geoFenceTransaction = GeoFenceTable.put(db, listDataResponse.data);
                geoFenceSubject.onNext(geoFenceTransaction);

                stopGeoFenceBackgroundService();
                startGeoFenceBackgroundService();

                return new Object();
            }
        }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void startGeoFenceBackgroundService() {
        // A fresh explicit Intent for DogloService is built each time and passed to startService
        // on the application.
        serviceIntent = new Intent(application, DogloService.class);
        application.startService(serviceIntent);
    }

    @Override
    public void stopGeoFenceBackgroundService() {
        serviceIntent = new Intent(application, DogloService.class);
        application.stopService(serviceIntent);
    }

    interface HLGeoFenceService {
        @GET("geofence/byphone/{phoneNo}")
        Single<DataResponse<List<HLGeoFence>>> findGeoFence(@Path("phoneNo") String phoneNo);

        @POST("geofence")
        Completable postGeoFence(@Body HLGeoFence geoFence);

        @DELETE("geofence/{id}")
        Completable deleteGeoFence(@Path("id") String id);
    }
}
