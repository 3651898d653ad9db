/*
 * Keeps the device's one active hunt in step between a REST backend, a private file cache and app
 * subscribers. Every hunt change goes through saveHuntToCache, which writes or deletes the file
 * and pushes the hunt into a BehaviorSubject. The changes it handles are create, join, leave,
 * destroy and a server 404. The subject starts or stops the app's background hunt service, and the
 * mapped observable handed out by getHunt records currentHunt. At construction the cached hunt is
 * read on an IO thread and emitted. Location calls are keyed by the hunt code, and a 404 from them
 * is treated as the hunt having ended.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import ee.galrazo.app.android.infrastructure.gson.HuntLocationJsonSerializer;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import timber.log.Timber;

public class RetrofitHuntRepository implements HuntRepository {
  /**
   * The cache file name is the fully qualified name of Hunt. It is used with openFileOutput,
   * openFileInput and deleteFile, so the file lives in the app's private storage.
   */
  private static final String HUNT_FILE_NAME = Hunt.class.getName();
  private final Application application;
  private final AnalyticsService analyticsService;
  private final ChatRepository chatRepository;
  private final UserRepository userRepository;
  private final DeviceSettings deviceSettings;
  private final HuntService huntService;
  private final Gson gson;
  /**
   * Being a BehaviorSubject, it replays the latest hunt to each new subscriber of getHunt,
   * including the one loaded from the cache.
   */
  private final Subject<Hunt> getHuntSubject;
  private final Observable<Hunt> getHuntObservable;
  /**
   * Starts as Hunt.NULL and is reassigned only inside the map of getHuntObservable, so it changes
   * only while something is subscribed to getHunt().
   */
  private Hunt currentHunt = Hunt.NULL;

  public RetrofitHuntRepository(Retrofit retrofit,
                                UserRepository userRepository,
                                DeviceSettings deviceSettings,
                                Application application,
                                Gson gson,
                                ChatRepository chatRepository,
                                AnalyticsService analyticsService) {
    // Retrofit generates the implementation of the nested HuntService interface below, not the
    // Android service started in the constructor.
    this.huntService = retrofit.create(HuntService.class);
    this.userRepository = userRepository;
    this.deviceSettings = deviceSettings;
    this.application = application;
    this.gson = gson;
    this.chatRepository = chatRepository;
    this.analyticsService = analyticsService;

    getHuntSubject = BehaviorSubject.create();
    // This subscription lasts for the repository's lifetime. It reacts to every emission,
    // including the cached hunt loaded at startup, on the main thread.
    getHuntSubject
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<Hunt>() {
        @Override
        public void accept(Hunt hunt) throws Exception {
          // The fully qualified name selects the app's Android service, which shares its simple
          // name with the nested Retrofit interface.
          Intent intent = new Intent(application, ee.galrazo.app.android.application.hunt.HuntService.class);
          // Hunt.NULL means no active hunt, so the service is stopped; any real hunt (re)starts
          // it.
          if (hunt.isNull()) {
            application.stopService(intent);
          } else {
            application.startService(intent);
          }
        }
      });
    // The side effect in map runs once per subscriber per emission, so currentHunt is set even if
    // only one screen observes.
    getHuntObservable = getHuntSubject
      .map(new Function<Hunt, Hunt>() {
        @Override
        public Hunt apply(Hunt hunt) throws Exception {
          currentHunt = hunt;
          return hunt;
        }
      })
      .observeOn(AndroidSchedulers.mainThread());
    // Reads the file off the main thread. The dummy Object exists only because fromCallable needs
    // a non-null result.
    Single.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        getHuntSubject.onNext(getHuntFromCache());
        return new Object();
      }
    }).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public Hunt getCurrent() {
    return currentHunt;
  }

  @Override public Observable<Hunt> getHunt() {
    return getHuntObservable;
  }

  /**
   * Takes the first user emitted; firstOrError fails if getUser completes without one. It then
   * creates the hunt under that name and this device's id, caches it, and only then sends the chat
   * message and analytics.
   */
  @Override public Single<Hunt> createHunt() {
    return userRepository
      .getUser()
      .firstOrError()
      .flatMap(new Function<User, SingleSource<? extends Hunt>>() {
        @Override
        public SingleSource<? extends Hunt> apply(User user) throws Exception {
          return huntService.create(user.name(), deviceSettings.getDeviceId())
            .subscribeOn(Schedulers.io());
        }
      })
      .map(new Function<Hunt, Hunt>() {
        @Override
        public Hunt apply(Hunt hunt) throws Exception {
          saveHuntToCache(hunt);
          return hunt;
        }
      })
      .doOnSuccess(new Consumer<Hunt>() {
        @Override
        public void accept(@NonNull Hunt hunt) throws Exception {
          // Re-reads the cache rather than using the argument. By this point the map step has
          // already written and emitted the new hunt.
          chatRepository.sendMessage(ChatMessage.createHuntCreatedMessage(getHuntFromCache()));
          analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_START_SUCCESS);
        }
      })
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(@NonNull Throwable e) throws Exception {
          analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_START_FAILURE);
        }
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Same cache, chat and analytics sequence as createHunt, but the pin alone identifies the hunt
   * and no user lookup is needed.
   */
  @Override public Single<Hunt> joinHunt(String pin) {
    return huntService.join(pin, deviceSettings.getDeviceId())
      .map(new Function<Hunt, Hunt>() {
        @Override
        public Hunt apply(Hunt hunt) throws Exception {
          saveHuntToCache(hunt);
          return hunt;
        }
      })
      .doOnSuccess(new Consumer<Hunt>() {
        @Override
        public void accept(@NonNull Hunt hunt) throws Exception {
          chatRepository.sendMessage(ChatMessage.createHuntJoinedMessage(getHuntFromCache()));
          analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_JOIN_SUCCESS);
        }
      })
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(@NonNull Throwable e) throws Exception {
          analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_JOIN_FAILURE);
        }
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The owner destroys the hunt using the creator's name, phone, code and creation time; anyone
   * else leaves it by device id. The chat message is sent immediately when this method is called,
   * before subscription and regardless of the server result.
   */
  @Override public Single<Hunt> deleteHunt(Hunt hunt) {
    Completable completable;
    if (hunt.isMyHunt(userRepository.getCurrent())) {
      chatRepository.sendMessage(ChatMessage.createDestroyHuntMessage(hunt));
      completable = huntService.destroy(
        hunt.user().name(),
        hunt.user().phoneNo(),
        hunt.code(),
        hunt.createdAt()
      )
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_FINISH_SUCCESS);
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(@NonNull Throwable e) throws Exception {
            analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_FINISH_FAILURE);
          }
        });
    } else {
      chatRepository.sendMessage(ChatMessage.createLeaveHuntMessage(hunt));
      completable = huntService.leave(hunt.code(), deviceSettings.getDeviceId())
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_LEAVE_SUCCESS);
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(@NonNull Throwable e) throws Exception {
            analyticsService.sendEvent(AnalyticsService.EVENT_HUNT_LEAVE_FAILURE);
          }
        });
    }
    // This callable runs only when the server call completes. On error the cache and currentHunt
    // keep the old hunt.
    return completable.toSingle(new Callable<Hunt>() {
      @Override
      public Hunt call() throws Exception {
        saveHuntToCache(Hunt.NULL);
        return Hunt.NULL;
      }
    })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * currentHunt.code() is read when this method is called, not on subscription or retry. 100 is
   * sent as the v query parameter.
   */
  @Override
  public Maybe<List<HuntLocation>> getHuntLocations() {
    return huntService
      .getLocations(currentHunt.code(), 100)
      .map(new Function<JsonObject, List<HuntLocation>>() {
        @Override
        public List<HuntLocation> apply(JsonObject jsonObject) throws Exception {
          List<HuntLocation> list = new ArrayList<>();
          // The server returns lastLocation either as one object or as an array. A JSON primitive
          // or null element leaves the list empty.
          JsonElement element = jsonObject.get("lastLocation");
          if (element.isJsonObject()) {
            list.add(gson.fromJson(element, HuntLocation.class));
          } else if (element.isJsonArray()) {
            list.addAll(gson.<List<HuntLocation>>fromJson(element, HuntLocationJsonSerializer.HUNT_LOCATION_LIST_TYPE));
          }
          return list;
        }
      })
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // A 404 means the hunt no longer exists on the server. onHuntDestroyed clears the cache,
          // which also stops the service, and the error still reaches retryWhen.
          if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
            onHuntDestroyed();
          }
        }
      })
      .retryWhen(new RetryFunction())
      .subscribeOn(Schedulers.io());
  }

  /**
   * The server returns no body, so the posted huntLocation itself is emitted once the POST
   * completes.
   */
  @Override public Single<HuntLocation> postLocation(final HuntLocation huntLocation) {
    return huntService.postLocation(huntLocation.huntCode(), huntLocation)
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
            onHuntDestroyed();
          }
        }
      })
      .retryWhen(new RetryFunction())
      .andThen(Single.just(huntLocation))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The call completes without data; the empty list only gives map something to turn back into the
   * argument.
   */
  @Override public Single<HuntLocation> deleteLocation(final HuntLocation huntLocation) {
    return huntService
      .deleteLocation(huntLocation.deviceId(), huntLocation.huntCode())
      .toSingleDefault(Collections.<HuntLocation>emptyList())
      .map(new Function<List<HuntLocation>, HuntLocation>() {
        @Override
        public HuntLocation apply(List<HuntLocation> huntLocations) throws Exception {
          return huntLocation;
        }
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The path segment is "mypath" when the location belongs to the current user and the hunt code
   * otherwise. If the Maybe ends empty, toSingle emits the unchanged huntLocation.
   */
  @Override
  public Single<HuntLocation> getLocationPath(HuntLocation huntLocation, long timestamp) {
    User user = userRepository.getCurrent();
    String huntCode = huntLocation.huntCode();
    return huntService
      .getPath(
        huntLocation.deviceId(),
        huntLocation.phoneNo(),
        huntLocation.isCurrentUser(user) ? "mypath" : huntCode,
        timestamp
      )
      .map(new HuntLocationPathMap(huntLocation))
      .retryWhen(new RetryFunction())
      .toSingle(huntLocation)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Reads the cache before clearing it, so the destroyed message describes the hunt that ended.
   */
  private void onHuntDestroyed() {
    chatRepository.sendMessage(ChatMessage.createHuntDestroyedMessage(getHuntFromCache()));
    saveHuntToCache(Hunt.NULL);
  }

  /**
   * Hunt.NULL deletes the file; any other hunt is written as JSON in the platform default charset.
   * A failed write is only logged, and the hunt is emitted on the calling thread either way.
   */
  private void saveHuntToCache(Hunt hunt) {
    if (hunt.isNull()) {
      application.deleteFile(HUNT_FILE_NAME);
    } else {
      FileOutputStream outputStream = null;
      try {
        outputStream = application.openFileOutput(HUNT_FILE_NAME, Context.MODE_PRIVATE);
        outputStream.write(gson.toJson(hunt, Hunt.class).getBytes());
      } catch (IOException e) {
        Timber.e(e, "Unable to write %s to %s", hunt, HUNT_FILE_NAME);
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException e) {
            Timber.e(e, "Unable to close FileOutputStream");
          }
        }
      }
    }
    getHuntSubject.onNext(hunt);
  }

  /**
   * A successful read of an empty file makes Gson return null, which is mapped to Hunt.NULL like a
   * missing file.
   */
  private Hunt getHuntFromCache() {
    FileInputStream inputStream = null;
    try {
      inputStream = application.openFileInput(HUNT_FILE_NAME);
      // The reader uses the platform default charset, the same one getBytes() used when writing.
      Hunt hunt = gson.fromJson(new InputStreamReader(inputStream), Hunt.class);
      return hunt != null ? hunt : Hunt.NULL;
    } catch (IOException | JsonParseException e) {
      // A missing file (never written or deleted) or unreadable JSON surfaces here and means no hunt.
      return Hunt.NULL;
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          Timber.e(e, "Unable to close FileInputStream");
        }
      }
    }
  }

  /**
   * Endpoints are relative to the Retrofit base URL. Every imei parameter receives
   * deviceSettings.getDeviceId(), and pin carries the hunt code.
   */
  interface HuntService {
    @GET("hunt/join") Single<Hunt> join(
      @Query("pin") String pin,
      @Query("imei") String imei
    );

    @GET("hunt/create") Single<Hunt> create(
      @Query("creatorName") String name,
      @Query("imei") String imei
    );

    @GET("hunt/leave") Completable leave(
      @Query("pin") String pin,
      @Query("imei") String imei
    );

    @GET("hunt/destroy")
    @Headers("Ignore-Auth-Interceptor: True")
    Completable destroy(
      @Query("creatorName") String creatorName,
      @Query("creatorPhone") String creatorPhone,
      @Query("pin") String pin,
      @Query("createdTime") long createdTime
    );

    @GET("hl") Maybe<JsonObject> getLocations(
      @Query("pin") String pin,
      @Query("v") int version
    );

    @POST("hl") Completable postLocation(
      @Query("pin") String huntCode,
      @Body HuntLocation huntLocation
    );

    @DELETE("hl/{imei}") Completable deleteLocation(
      @Path("imei") String imei,
      @Query("pin") String huntCode
    );

    /**
     * Device id, phone number and either the hunt code or "mypath" are path segments; t is the
     * timestamp passed to getLocationPath.
     */
    @GET("hl/hunterpath/{imei}/{phoneNo}/{pin}")
    @Headers("Ignore-Auth-Interceptor: True")
    Maybe<JsonElement> getPath(
      @Path("imei") String imei,
      @Path("phoneNo") String phoneNo,
      @Path("pin") String pin,
      @Query("t") long timestamp
    );
  }
}
