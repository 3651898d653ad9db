/*
 * Caches the user's dogs in SQLite and mirrors changes to the server. Transactions from
 * server-confirmed changes are pushed to dogSubject, which getDogs joins after emitting a snapshot
 * of the table. Create, update and delete change the table as soon as they are called, before
 * anyone subscribes. They then make the server call on the io scheduler and repeat the table
 * change once it completes.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.infrastructure.sqlite.DogTable;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogRepository;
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

public class RetrofitDogRepository implements DogRepository {
    private final DogService dogService;
    private final UserRepository userRepository;
    /**
     * As a PublishSubject it reaches only subscribers attached at the time of onNext.
     */
    private final Subject<Transaction<Dog>> dogSubject = PublishSubject.create();
    private final SQLiteDatabase db;
    private final Gson gson;

    public RetrofitDogRepository(Retrofit retrofit, UserRepository userRepository, DatabaseHelper helper, Gson gson) {
        this.dogService = retrofit.create(DogService.class);
        this.userRepository = userRepository;
        this.db = helper.getWritableDatabase();
        this.gson = gson;
    }

    @Override
    public Observable<Transaction<Dog>> getDogs() {
        // The table snapshot is read on the io scheduler and emitted as a created transaction
        // before any subject event.
        return dogSubject.startWith(Single.fromCallable(new Callable<Transaction<Dog>>() {
            @Override
            public Transaction<Dog> call() throws Exception {
                return Transaction.createCreated(DogTable.query(db));
            }
        }).subscribeOn(Schedulers.io()).toObservable()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable refreshDogs() {
        // The current user is read when refreshDogs is called, not when the Completable is
        // subscribed.
        User user = userRepository.getCurrent();
        return dogService.findDogs(user.phoneNo()).map(new Function<DataResponse<List<Dog>>, Object>() {
            @Override
            public Object apply(DataResponse<List<Dog>> listDataResponse) throws Exception {
                // The server list is written to the table and broadcast; the returned object only
                // satisfies map and is dropped by toCompletable.
                Transaction<Dog> dogTransaction = DogTable.put(db, listDataResponse.data);
                dogSubject.onNext(dogTransaction);
                return new Object();
            }
        }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable createDog(final Dog dog) {
        // The dog is written locally at call time, so the row exists even if the returned
        // Completable is never subscribed or the post fails.
        DogTable.put(db, dog);
        // toSingleDefault turns the post's completion into the dog value, so map can store and
        // broadcast it.
        return dogService.postDog(dog).toSingleDefault(dog).map(new Function<Dog, Dog>() {
            @Override
            public Dog apply(Dog dog) throws Exception {
                Transaction<Dog> dogTransaction = DogTable.put(db, dog);
                dogSubject.onNext(dogTransaction);
                return dog;
            }
        }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable updateDog(final Dog dog) {
        // Same flow as createDog: the server receives the same POST for new and changed dogs.
        DogTable.put(db, dog);
        return dogService.postDog(dog).toSingleDefault(dog).map(new Function<Dog, Dog>() {
            @Override
            public Dog apply(Dog dog) throws Exception {
                Transaction<Dog> dogTransaction = DogTable.put(db, dog);
                dogSubject.onNext(dogTransaction);
                return dog;
            }
        }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deleteDog(final Dog dog) {
        // Removed locally at once. After the server confirms, it is removed again and the deletion
        // is broadcast to getDogs subscribers.
        DogTable.delete(db, dog);
        // The dog's fullName fills the {imei} path segment of the delete call.
        return dogService.deleteDog(dog.fullName()).toSingleDefault(dog).map(new Function<Dog, Dog>() {
            @Override
            public Dog apply(Dog dog) throws Exception {
                DogTable.delete(db, dog);
                dogSubject.onNext(Transaction.createDeleted(dog));
                return dog;
            }
        }).toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    interface DogService {
        @GET("pet/list_by_phone_no/{phoneNo}")
        Single<DataResponse<List<Dog>>> findDogs(@Path("phoneNo") String phoneNo);

        @POST("pet")
        Completable postDog(@Body Dog dog);

        @DELETE("pet/{imei}")
        Completable deleteDog(@Path("imei") String imei);
    }
}
