/*
 * Serves hunting places and business markers from a local SQLite database and refreshes them from
 * the server. getPlaces and getBusinesses first emit the stored rows as a created Transaction.
 * After that they emit each Transaction pushed by refreshes or updates through PublishSubjects,
 * which keep no history. Every server result is written to its table before the matching
 * Transaction is emitted. findTypes builds the place type list by reflection over the generated
 * drawable resources.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.database.sqlite.SQLiteDatabase;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.sqlite.BusinessTable;
import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.infrastructure.sqlite.PlaceTable;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.Business;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.Transaction;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import timber.log.Timber;

public class RetrofitPlaceRepository implements PlaceRepository {
  /**
   * Types that lead the list returned by findTypes, in this order. Names with no matching
   * ic_place_<name>_ui drawable are ignored.
   */
  private static final String[] FIRST_TYPES = new String[] {"feedingplace", "feedingstand", "camera", "huntingstand", "saline", "other", "mushroom", "berry", "trapbox", "beavercone", "beavertrap", "beaverdam", "hunthouse", "hunterposition", "cave"};
  /**
   * A PublishSubject delivers a Transaction only to observers subscribed at the moment it is
   * pushed.
   */
  private final Subject<Transaction<Place>> placesSubject;
  private final Subject<Transaction<Business>> businessesSubject;
  private final PlaceService placeService;
  private final SQLiteDatabase db;
  private final DeviceSettings deviceSettings;

  public RetrofitPlaceRepository(Retrofit retrofit,
                                DeviceSettings deviceSettings,
                                DatabaseHelper databaseHelper) {
    this.placesSubject = PublishSubject.create();
    this.businessesSubject = PublishSubject.create();
    this.placeService = retrofit.create(PlaceService.class);
    this.deviceSettings = deviceSettings;
    // The writable database is opened once here and shared by every query and put below.
    this.db = databaseHelper.getWritableDatabase();
  }

  @Override
  public Observable<Transaction<Place>> getPlaces() {
    return placesSubject
      .startWith(Single.fromCallable(new Callable<Transaction<Place>>() {
        @Override
        public Transaction<Place> call() throws Exception {
          return Transaction.createCreated(PlaceTable.query(db));
        }
      }).subscribeOn(Schedulers.io()).toObservable())
      .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public Completable refreshPlaces() {
    // The server is asked for places relative to the last place sync timestamp stored in the
    // device settings.
    return placeService.findPlaces(deviceSettings.getLastPlaceSync())
      .map(new Function<DataResponse<List<Place>>, Object>() {
        @Override
        public Object apply(DataResponse<List<Place>> response) throws Exception {
          Transaction<Place> transaction = PlaceTable.put(db, response.data);
          placesSubject.onNext(transaction);
          // The dummy Object only satisfies map; toCompletable discards it and keeps completion or
          // error.
          return new Object();
        }
      })
      .toCompletable()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The POST returns no body, so the given place is stored locally and emitted only after the
   * server accepts it. On error nothing is written.
   */
  @Override public Single<Place> updatePlace(final Place place) {
    return placeService.postPlace(place)
      .toSingleDefault(place)
      .map(new Function<Place, Place>() {
        @Override
        public Place apply(Place place) throws Exception {
          Transaction<Place> transaction = PlaceTable.put(db, place);
          placesSubject.onNext(transaction);
          return place;
        }
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Runs the reflection scan on an IO thread and delivers the result on the main thread.
   */
  @Override public Single<List<Place.Type>> findTypes() {
    return Single.fromCallable(new Callable<List<Place.Type>>() {
      @Override
      public List<Place.Type> call() throws Exception {
        return getPlaceTypes();
      }
    })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  @Override public Observable<Transaction<Business>> getBusinesses() {
    return businessesSubject
      .startWith(Single.fromCallable(new Callable<Transaction<Business>>() {
        @Override
        public Transaction<Business> call() throws Exception {
          return Transaction.<Business>createCreated(BusinessTable.query(db));
        }
      }).subscribeOn(Schedulers.io()).toObservable())
      .observeOn(AndroidSchedulers.mainThread());
  }

  @Override public Completable refreshBusinesses() {
    return placeService.findBusinesses()
      .map(new Function<DataResponse<List<Business>>, Object>() {
        @Override
        public Object apply(DataResponse<List<Business>> response) throws Exception {
          // Logs the count before the rows are written and the Transaction is emitted.
          Timber.i("Businesses response size =  " + response.data.size());
          Transaction<Business> transaction = BusinessTable.put(db, response.data);
          businessesSubject.onNext(transaction);
          return new Object();
        }
      })
      .toCompletable()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  // Builds place types from the "ic_place_<name>_ui" drawables, with FIRST_TYPES moved to the front in order.
  private static List<Place.Type> getPlaceTypes() {
    List<Place.Type> types = new ArrayList<>();
    // Only public static final fields of R.drawable are considered; these are the generated
    // resource ids.
    Field[] fields = R.drawable.class.getDeclaredFields();
    List<String> names = new ArrayList<>();
    for (Field field : fields) {
      int modifiers = field.getModifiers();
      if (Modifier.isPublic(modifiers)
        && Modifier.isStatic(modifiers)
        && Modifier.isFinal(modifiers)) {
        String fieldName = field.getName();
        if (fieldName.startsWith("ic_place_") && fieldName.endsWith("_ui")) {
          // Strips the 9-character "ic_place_" prefix and 3-character "_ui" suffix. For example,
          // "ic_place_camera_ui" becomes "camera".
          names.add(fieldName.substring(9, fieldName.length() - 3));
        }
      }
    }
    // Walking FIRST_TYPES backwards and inserting each at index 0 leaves them in their listed
    // order. For example, "cave" goes first, and finally "feedingplace" lands at index 0. Other
    // names follow in the order reflection returned them.
    for (int i = FIRST_TYPES.length - 1; i >= 0; i--) {
      String firstType = FIRST_TYPES[i];
      if (names.contains(firstType)) {
        names.remove(firstType);
        names.add(0, firstType);
      }
    }
    // Each type needs both ic_place_<name>_ui and ic_place_<name>. If either lookup throws, the
    // name is skipped.
    for (String name : names) {
      int uiRes;
      int iconRes;
      try {
        // getInt(null) reads the static field, giving the drawable resource id.
        uiRes = R.drawable.class.getField("ic_place_" + name + "_ui").getInt(null);
        iconRes = R.drawable.class.getField("ic_place_" + name).getInt(null);
      } catch (Exception e) {
        continue;
      }
      types.add(Place.Type.create(name, uiRes, iconRes));
    }
    return types;
  }

  interface PlaceService {
    @GET("pl/businessmarkers") Single<DataResponse<List<Business>>> findBusinesses();

    /**
     * The timestamp lets the server return only places relevant since that sync time.
     */
    @GET("pl/v2") Single<DataResponse<List<Place>>> findPlaces(@Query("timestamp") long timestamp);

    @POST("pl") Completable postPlace(@Body Place place);
  }
}
