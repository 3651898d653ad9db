/*
 * Keeps the signed-in user in the Android account manager and calls a REST backend through a
 * Retrofit service for phone activation, profile updates, portal login and license checks. Every
 * stored change goes through saveUserToCache, which writes the account's user data and then pushes
 * the user into a behavior subject. getUser exposes that subject after a mapping step that fits
 * device settings and map layers to the license state and records the user as current. The
 * constructor seeds the subject from the stored account before migrating any legacy
 * shared-preferences user, so a migrated user is emitted after the cached one. Network calls
 * subscribe on the io scheduler and deliver on the main thread.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.sinch.verification.InitiationResult;
import com.sinch.verification.SinchVerification;
import com.sinch.verification.VerificationListener;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.AccountManagerUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.UUID;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import timber.log.Timber;

public class RetrofitUserRepository implements UserRepository {

	/**
	 * Account user-data keys. saveUserToCache and getUserFromCache must use the same key for each
	 * field, or stored values stop being read back.
	 */
	private static final String KEY_EMAIL = "email";
	private static final String KEY_LICENSE_FUNCTIONS = "licenseFunctions";
	private static final String KEY_LICENSE_VALID_TIME = "licenseValidTime";
	private static final String KEY_NAME = "name";
	public static final String KEY_PHONE_NO = "phoneNo";
	private static final String KEY_ROLE = "role";
	public static final String KEY_TOKEN = "token";

	private final UserService userService;
	private final Application application;
	private final AccountManager accountManager;
	private final String accountType;
	private final DeviceSettings deviceSettings;
	/**
	 * Derived from getUserSubject by the license-settings mapping. The chain is not shared, so the
	 * map runs once per subscriber for each emission.
	 */
	private final Observable<User> getUserObservable;
	private final Subject<User> getUserSubject;
	private final Formatter formatter;
	/**
	 * Assigned only inside the getUser mapping. It stays User.NULL until something subscribes to
	 * getUser and a user passes through.
	 */
	private User currentUser = User.NULL;

	public RetrofitUserRepository(
		Retrofit retrofit,
		Application application,
		AccountManager accountManager,
		String accountType,
		DeviceSettings deviceSettings,
		Formatter formatter
	) {
		// Retrofit builds a proxy that turns each annotated UserService method into an HTTP call
		// returning the declared Rx type.
		this.userService = retrofit.create(UserService.class);
		this.application = application;
		this.accountManager = accountManager;
		this.accountType = accountType;
		this.deviceSettings = deviceSettings;
		this.formatter = formatter;

		// Every user change passes through here and adjusts the device settings to the license state
		this.getUserSubject = BehaviorSubject.createDefault(getUserFromCache());
		this.getUserObservable = getUserSubject
			.map(new Function<User, User>() {
				@Override
				public User apply(User user) throws Exception {

					final Settings currentSettings = deviceSettings.getCurrentSettings();
					final MapLayers currentMapLayers = deviceSettings.getCurrentMapLayers();

					// A registered, licensed user whose send and poll intervals are both still 60
					// is moved to send 10, poll 5, chat history 7 and marker text on. After that
					// change the check no longer matches, so later emissions leave those settings
					// alone.
					if (user.isRegistered() && user.hasValidLicense() && currentSettings.locationIntervalSend() == 60 && currentSettings.locationIntervalPoll() == 60 ) {

						final Settings settings = Settings.builder(currentSettings)
							.setLocationIntervalSend(10)
							.setLocationIntervalPoll(5)
							.setChatHistoryTime(7)
							.setMarkerText(true)
							.build();
						deviceSettings.setSettings(settings);
					}

					// For a registered user without a valid license, this check and the ones below
					// restore the limited values: marker text off, poll and send at 60, 15 map
					// markers and chat history 1. Each one writes only when its value differs.
					if (user.isRegistered() && !user.hasValidLicense() && currentSettings.markerText()) {
						Settings modified = Settings.builder(currentSettings)
							.setMarkerText(false)
							.build();
						deviceSettings.setSettings(modified);
					}

					if (user.isRegistered() && !user.hasValidLicense() && currentSettings.locationIntervalPoll() != 60) {
						Settings modified = Settings.builder(currentSettings)
							.setLocationIntervalPoll(60)
							.build();
						deviceSettings.setSettings(modified);
					}

					if (user.isRegistered() && !user.hasValidLicense() && currentSettings.locationIntervalSend() != 60) {
						Settings modified = Settings.builder(currentSettings)
							.setLocationIntervalSend(60)
							.build();
						deviceSettings.setSettings(modified);
					}

					if (user.isRegistered() && !user.hasValidLicense() && currentMapLayers.markers() != 15) {
						// Keeps the current tile layer and sets the marker layer to 15.
						MapLayers newMapLayers = MapLayers.create(currentMapLayers.tiles(), 15);
						deviceSettings.setMapLayers(newMapLayers);
					}

					if (user.isRegistered() && !user.hasValidLicense() && currentSettings.chatHistoryTime() != 1) {
						Settings modified = Settings.builder(currentSettings)
							.setChatHistoryTime(1)
							.build();
						deviceSettings.setSettings(modified);
					}

					// Recording the user here is how getCurrent learns the latest value.
					RetrofitUserRepository.this.currentUser = user;
					return user;
				}
			})
			.observeOn(AndroidSchedulers.mainThread());

		checkLegacyUser();

	}

	@Override
	public User getCurrent() {
		// Returns the value last mapped by getUser, not a fresh read from the account manager.
		return currentUser;
	}

	@Override
	public Observable<User> getUser() {
		return getUserObservable;
	}

	@Override
	public Completable sinchVerification(final User user) {
		// Runs a flash-call verification through the Sinch SDK. On success the user comes back
		// with the random token created for this call, and that user is stored and emitted. An
		// initiation or verification failure reaches the Completable as the SDK's exception.
		return Single.create(new SinchVerificationOnSubscribe(application, user))
			.map(new Function<User, Object>() {
				@Override
				public Object apply(User user) throws Exception {
					// The verified user carries the new token and is stored
					saveUserToCache(user);
					return new Object();
				}
			})
			.toCompletable();
	}

	@Override
	public Completable requestActivationCode(String phone) {
		// Asks the backend to send an activation code to the phone. The locale goes as
		// Locale.toString text, for example en_US.
		return userService.authStart(phone, deviceSettings.getLocale().toString())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Single<User> activateAccount(final User user, String pin) {
		// The PIN is sent with the user's phone number. The response's phone, token and license
		// expiry replace those on the passed user, and its other fields are kept.
		final AuthFinishRequest request = new AuthFinishRequest(user.phoneNo(), pin);
		return userService.authFinish(request)
			.map(new Function<AuthFinishResponse, User>() {
				@Override
				public User apply(AuthFinishResponse authResponse) throws Exception {
					final User localUser = User.builder(user)
						.setPhoneNo(authResponse.phone)
						.setToken(authResponse.token)
						.setLicenseValidTime(authResponse.licenseValidUntil)
						.build();
					saveUserToCache(localUser);
					return localUser;
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Single<User> updateUser(final User user) {
		// The request carries name, email and a Device describing the handset. The response
		// license's expiry and function mask are copied onto the passed user before it is stored.
		final PostUserRequest postUserRequest = new PostUserRequest(
			user.name(),
			user.email(),
			new Device(
				deviceSettings.getDeviceId(),
				deviceSettings.getLocale().toString()
			)
		);

		return userService.postUser(postUserRequest)
			.map(new Function<PostUserResponse, User>() {
				@Override
				public User apply(PostUserResponse postUserResponse) throws Exception {
					final User localUser = User.builder(user)
						.setLicenseValidTime(postUserResponse.license.validUntil)
						.setLicenseFunctions(postUserResponse.license.funcMask)
						.build();
					saveUserToCache(localUser);
					return localUser;
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Single<Object> portalLogin(String pin) {
		// The portal endpoint yields only completion, so a placeholder Object is emitted to make
		// it a Single.
		return userService.portal(new PortalRequest(pin))
			.toSingleDefault(new Object())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Completable logout() {
		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				// Saving User.NULL removes the stored account and clears the remembered account
				// name, then emits User.NULL to getUser subscribers.
				saveUserToCache(User.NULL);
			}
		})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Completable refreshLicense() {
		return userService.getLicense()
			.map(new Function<License, Object>() {
				@Override
				public Object apply(License license) throws Exception {
					// Starts from the stored user rather than currentUser, so the update works
					// even when nothing subscribes to getUser. Only the license expiry and
					// function mask change.
					User user = User.builder(getUserFromCache())
						.setLicenseValidTime(license.validUntil)
						.setLicenseFunctions(license.funcMask)
						.build();
					saveUserToCache(user);
					return new Object();
				}
			})
			.toCompletable()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Completable postLicenseCode(final String code) {
		// Sends the code with the current time in milliseconds, then refreshes the license so the
		// new state is stored and emitted. If posting fails, refreshLicense never runs and the
		// error is passed on.
		return userService.postLicenseCode(code, System.currentTimeMillis())
			.andThen(refreshLicense())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Looks up the account by the remembered name. If none matches, it falls back to the first
	 * account of this type and remembers that name. If there are no accounts at all, it clears the
	 * name and returns User.NULL.
	 */
	private User getUserFromCache() {
		final String accountName = deviceSettings.getAccountName();

		Account account = AccountManagerUtils.getAccount(accountManager, accountType, accountName);
		if (account == null && (account = AccountManagerUtils.getFirstAccount(accountManager, accountType)) != null) {
			deviceSettings.setAccountName(account.name);
		} else if (account == null) {
			deviceSettings.setAccountName(null);
			return User.NULL;
		}

		// Account user data holds only strings, so the long license time and int function mask go
		// through AccountManagerUtils helpers.
		return User.builder()
			.setPhoneNo(accountManager.getUserData(account, KEY_PHONE_NO))
			.setEmail(accountManager.getUserData(account, KEY_EMAIL))
			.setName(accountManager.getUserData(account, KEY_NAME))
			.setRole(accountManager.getUserData(account, KEY_ROLE))
			.setToken(accountManager.getUserData(account, KEY_TOKEN))
			.setLicenseValidTime(AccountManagerUtils.getUserDataLong(accountManager, account, KEY_LICENSE_VALID_TIME))
			.setLicenseFunctions(AccountManagerUtils.getUserDataInt(accountManager, account, KEY_LICENSE_FUNCTIONS))
			.build();
	}

	@Override
	public Single<User> saveFirebaseUser(final User user) {
		Timber.i("saveFirebaseUser...");
		// The user's token goes in the custom field and the phone number in the identity endpoint
		// of a verification request event.
		SinchCallback sc = new SinchCallback(user.token(), user.phoneNo());

		return userService.authFirebaseVerify(sc)
			.map(new Function<SinchEndpointResponse, User>() {
				@Override
				public User apply(SinchEndpointResponse verifyResponse) throws Exception {
					Timber.i("verifyResponse.action = " + verifyResponse.action);
					// The response action is only logged. The passed user is stored unchanged
					// after any successful response.
					saveUserToCache(user);
					return user;
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * A null user removes the account named in device settings. Otherwise the account named by
	 * user.getAccountName is created if absent and all seven fields are rewritten. Emitting last
	 * means subscribers see a user only after it is stored.
	 */
	private void saveUserToCache(User user) {
		if (user.isNull()) {
			final String accountName = deviceSettings.getAccountName();
			deviceSettings.setAccountName(null);
			AccountManagerUtils.removeAccount(accountManager, accountType, accountName);
		} else {
			Account account = AccountManagerUtils.getAccount(accountManager, accountType, user.getAccountName());

			if (account == null) {
				account = new Account(user.getAccountName(), accountType);
				// Created with no password and empty extras; the user data is filled in below.
				accountManager.addAccountExplicitly(account, null, Bundle.EMPTY);
			}

			accountManager.setUserData(account, KEY_PHONE_NO, user.phoneNo());
			accountManager.setUserData(account, KEY_EMAIL, user.email());
			accountManager.setUserData(account, KEY_NAME, user.name());
			accountManager.setUserData(account, KEY_ROLE, user.role());
			accountManager.setUserData(account, KEY_TOKEN, user.token());
			AccountManagerUtils.setUserData(accountManager, account, KEY_LICENSE_VALID_TIME, user.licenseValidTime());
			AccountManagerUtils.setUserData(accountManager, account, KEY_LICENSE_FUNCTIONS, user.licenseFunctions());
		}
		getUserSubject.onNext(user);
	}

	// Migrates a user stored by the old shared-preferences storage into the account manager
	private void checkLegacyUser() {
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences sp = application.getSharedPreferences("UserDataStorage", 0);
		String phone = sp.getString("validCellNumber", null);
		String name = sp.getString("name", null);
		// The legacy role is not read; every migrated user gets the role normalized from "other".
		String selectedRoleName = formatter.normalizeRole("other");
		String token = sp.getString("SECRET_TOKEN", null);
		long licenseValidTime = sp.getLong("LICENCE_EXP_TIMESTAMP", 0);
		long licenseFunctions = sp.getLong("LICENCE_FUNC_MASK", 0);

		// Only a stored phone number triggers migration. Missing name or token become null, and
		// missing license values become 0.
		if (phone != null) {
			User user = User.builder()
				.setPhoneNo(phone)
				.setName(name)
				.setRole(selectedRoleName)
				.setToken(token)
				.setLicenseValidTime(licenseValidTime)
				.setLicenseFunctions((int) licenseFunctions)
				.build();

			saveUserToCache(user);

			// The legacy keys are removed only after the account is written, so the migration runs
			// at most once per stored user. apply persists asynchronously.
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("validCellNumber");
			editor.remove("name");
			editor.remove("selectedRoleId");
			editor.remove("SECRET_TOKEN");
			editor.remove("LICENCE_EXP_TIMESTAMP");
			editor.remove("LICENCE_FUNC_MASK");
			editor.apply();
		}
	}



	// --- Retrofit data classes ---

	private static final class AuthFinishRequest {
		/**
		 * Gson serializes field names as JSON keys, so renaming a field in these classes changes
		 * the request or response format.
		 */
		final String phone;
		final String pin;
		AuthFinishRequest(String phone, String pin) {
			this.phone = phone;
			this.pin = pin;
		}
	}

	private static final class PostUserRequest {
		final String name;
		final String email;
		final Device device;
		PostUserRequest(String name, String email, Device device) {
			this.name = name;
			this.email = email;
			this.device = device;
		}
	}

	/**
	 * Describes the handset for the user update. Manufacturer, model and SDK level come from
	 * android.os.Build, the app version is fixed text, and the imei field receives
	 * deviceSettings.getDeviceId.
	 */
	private static final class Device {
		final String opSys;
		final int opSysVersion;
		final String manufacturer = Build.MANUFACTURER;
		final String model = Build.MODEL;
		final String appVersion;
		final String imei;
		final String appLanguage;

		Device(String imei, String appLanguage) {
			this.opSys = "android";
			this.opSysVersion = Build.VERSION.SDK_INT;
			this.appVersion = "2.3.19.11";
			this.imei = imei;
			this.appLanguage = appLanguage;
		}
	}

	private static final class PostUserResponse {
		/**
		 * The response's JSON key is licence; the annotation maps it onto this field.
		 */
		@SerializedName("licence") final License license;
		PostUserResponse(License license) {
			this.license = license;
		}
	}

	private static final class AuthFinishResponse {
		final long licenseValidUntil;
		final String phone;
		final String token;
		AuthFinishResponse(long licenseValidUntil, String phone, String token) {
			this.licenseValidUntil = licenseValidUntil;
			this.phone = phone;
			this.token = token;
		}
	}

	/**
	 * Body for the verify endpoint. The event is always VerificationRequestEvent, and the endpoint
	 * sits nested inside an identity object.
	 */
	private static final class SinchCallback {
		String custom;
		String event;
		SinchIdentity identity;
		SinchCallback(String custom, String endpoint) {
			this.custom = custom;
			this.event = "VerificationRequestEvent";
			this.identity = new SinchIdentity(endpoint);

		}
	}


	private static final class SinchIdentity {
		String endpoint;
		SinchIdentity(String endpoint) {
			this.endpoint = endpoint;
		}
	}

	private static final class SinchEndpointResponse {
		String action;
		SinchEndpointResponse(String action) {
			this.action = action;
		}
	}

	/**
	 * funcMask is stored as the user's license functions and validUntil as the license valid time.
	 */
	private static final class License {
		final int funcMask;
		final long validUntil;
		License(int functionMask, long validUntil) {
			this.funcMask = functionMask;
			this.validUntil = validUntil;
		}
	}

	private static final class PortalRequest {
		final String pin;
		PortalRequest(String pin){
			this.pin = pin;
		}
	}

	/**
	 * All endpoints except postLicenseCode carry the Ignore-Auth-Interceptor header.
	 */
	interface UserService {
		@Headers("Ignore-Auth-Interceptor: True")
		@POST("auth/start")
		Completable authStart(@Query("phone") String phone, @Query("locale") String locale);

		@Headers("Ignore-Auth-Interceptor: True")
		@POST("auth/sinch/verify")
		Single<SinchEndpointResponse> authFirebaseVerify(@Body SinchCallback sc);

		@Headers("Ignore-Auth-Interceptor: True")
		@POST("auth/finish")
		Single<AuthFinishResponse> authFinish(@Body AuthFinishRequest request);

		@Headers("Ignore-Auth-Interceptor: True")
		@POST("user/v2")
		Single<PostUserResponse> postUser(@Body PostUserRequest request);

		@Headers("Ignore-Auth-Interceptor: True")
		@POST("auth/portal")
		Completable portal(@Body PortalRequest portal);

		@Headers("Ignore-Auth-Interceptor: True")
		@GET("lic/v2")
		Single<License> getLicense();

		@POST("lic/activateByCode")
		Completable postLicenseCode(
			@Query("code") String code,
			@Query("createdTime") long createdTime
		);
	}

	/**
	 * Bridges the callback-based flash-call verification into a Single.
	 */
	private static final class SinchVerificationOnSubscribe implements SingleOnSubscribe<User> {

		/**
		 * Created once per instance, so the same value is passed to the SDK and set as the
		 * verified user's token.
		 */
		private final String customToken = UUID.randomUUID().toString();
		private final Application application;
		private final User user;

		SinchVerificationOnSubscribe(Application application, User user) {
			this.application = application;
			this.user = user;
		}

		@Override
		public void subscribe(final SingleEmitter<User> emitter) throws Exception {
			// Initiation and fallback only log. The Single stays pending until verification
			// succeeds or either failure callback fires.
			final VerificationListener listener = new VerificationListener() {
				@Override
				public void onInitiated(InitiationResult initiationResult) {
					Timber.i(".... onInitiated ....");
				}

				@Override
				public void onInitiationFailed(Exception cause) {
					emitter.onError(cause);
				}

				@Override
				public void onVerified() {
					Timber.i(".... onVerified ....");
					emitter.onSuccess(
						User.builder(user).setToken(customToken).build()
					);
				}

				@Override
				public void onVerificationFailed(Exception cause) {
					Timber.i(".... onVerificationFailed ...." + cause.getMessage());
					emitter.onError(cause);
				}

				@Override
				public void onVerificationFallback() {
					Timber.i(".... onVerificationFallback ....");
				}
			};
			// The application key is read from string resources, and initiate starts the flash
			// call to the user's phone number.
			SinchVerification.createFlashCallVerification(
				SinchVerification.config()
					.context(application)
					.applicationKey(application.getString(ee.galrazo.app.android.R.string.sinch_application_key))
					.build(),
				user.phoneNo(),
				customToken,
				listener).initiate();
		}
	}

}
