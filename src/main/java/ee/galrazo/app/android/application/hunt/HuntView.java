/*
 * Shows a scrollable list of hunt locations and turns taps on it into navigation or path toggles.
 * The constructor injects dependencies, inflates the layout, binds the list, applies the stored
 * locale and installs one adapter. While attached, five streams (device location, settings, user,
 * hunt and hunt locations) are combined and each combined value is pushed into the adapter. A tap
 * on an item stores it as navigation temp data and goes back; a secondary tap either opens the
 * license screen or flips that location's show-path flag. Every subscription lives in a
 * CompositeDisposable that exists from attach to detach.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserLicenseScreen;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class HuntView extends NestedScrollView {

  /**
   * Built once in the constructor and shared by all three subscriptions; the secondary-action
   * handler also reads the last user pushed into it.
   */
  private final HuntLocationAdapter adapter;

  @BindView(R.id.huntLocationList)
  RecyclerView huntLocationListView;
  @Inject
  Formatter formatter;
  @Inject
  LocationService locationService;
  @Inject
  DeviceSettings deviceSettings;
  @Inject
  UserRepository userRepository;
  @Inject
  HuntRepository huntRepository;
  @Inject
  HuntLocationRepository huntLocationRepository;
  @Inject
  NavigationService navigationService;

  /**
   * Replaced on every attach because RxJava disposes anything added to a CompositeDisposable that
   * is already disposed.
   */
  private CompositeDisposable disposables;

  public HuntView(Context context) {
    // Chains down to the three-argument constructor with no attributes and a default style of 0.
    this(context, null);
  }

  public HuntView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HuntView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Must come first: updateLocale reads deviceSettings and the adapter needs formatter, both
    // filled in by this injection.
    Application.getApplicationComponent(context).inject(this);

    // Stretches the content to at least the viewport height when the list is short.
    setFillViewport(true);

    inflate(context, R.layout.hunt, this);

    // Runs after inflate so the view with id huntLocationList already exists when ButterKnife
    // looks it up.
    ButterKnife.bind(this);

    this.updateLocale(context);

    this.huntLocationListView.setLayoutManager(new LinearLayoutManager(context));
    this.huntLocationListView.setAdapter(this.adapter = new HuntLocationAdapter(0, formatter, context));
  }

  @Override
  protected void onDetachedFromWindow() {
    // Ends all three subscriptions so the adapter gets no data and clicks are not handled once the
    // view leaves the window.
    this.disposables.dispose();

    super.onDetachedFromWindow();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    this.disposables = new CompositeDisposable();

    // combineLatest emits nothing until each of the five sources has emitted at least once; after
    // that any new value from one source re-sends the latest values of all five. The returned
    // Object is unused, since the work happens inside apply.
    this.disposables.add(Observable.combineLatest(locationService.getLocation(), deviceSettings.getSettings(), userRepository.getUser(), huntRepository.getHunt(), huntLocationRepository.getLocations(), new Function5<Location, Settings, User, Hunt, List<HuntLocation>, Object>() {
      @Override
      public Object apply(Location location, Settings settings, User user, Hunt hunt, List<HuntLocation> huntLocations) throws Exception {
        Timber.i(huntLocations.toString());
        adapter.setData(location, settings, user, hunt, huntLocations);
        return new Object();
      }
    }).subscribe());

    this.disposables.add(adapter.getOnClick().subscribe(new Consumer<HuntLocation>() {
      @Override
      public void accept(HuntLocation huntLocation) throws Exception {
        onHuntLocationClick(huntLocation);
      }
    }));

    this.disposables.add(adapter.getOnSecondaryActionClickSubject().subscribe(new Consumer<HuntLocation>() {
      @Override
      public void accept(HuntLocation huntLocation) throws Exception {
        // Checks the user that the last combined emission stored in the adapter; without a valid
        // license the method returns before touching the path flag.
        if (!adapter.getUser().hasValidLicense()) {
          navigationService.go(getContext(), UserLicenseScreen.create());
          return;
        }

        // Flips the flag by passing the negation of the tapped item's current showPath value,
        // keyed by its deviceId.
        huntLocationRepository.setLocationShowPath(huntLocation.deviceId(), !huntLocation.showPath());
      }
    }));
  }

  void onHuntLocationClick(HuntLocation huntLocation) {
    // Temp data is set before goBack so it is already in place when the navigation runs.
    navigationService.setTempData(huntLocation);
    navigationService.goBack(this.getContext());
  }

  /**
   * Sets the JVM default locale and updates this context's resources to a configuration holding
   * the locale from deviceSettings.
   */
  private void updateLocale(Context context) {
    Locale locale = deviceSettings.getLocale();

    Locale.setDefault(locale);

    Configuration config = new Configuration();
    config.locale = locale;

    Resources resources = context.getResources();
    resources.updateConfiguration(config, resources.getDisplayMetrics());
  }
}
