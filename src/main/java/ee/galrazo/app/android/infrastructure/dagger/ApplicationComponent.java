/*
 * Dagger component interface that joins AndroidModule and ApplicationModule and lists each class
 * whose @Inject fields it can fill. Dagger supplies the implementation. A caller obtains the
 * component and calls inject(this), as AuthenticatorService does in onCreate before it reads its
 * injected field. With @Singleton, singleton-scoped bindings are created once per component
 * instance and shared by all these targets.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.Component;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.application.chat.ChatView;
import ee.galrazo.app.android.application.dog.DogCreateScreenView;
import ee.galrazo.app.android.application.dog.DogCreateView;
import ee.galrazo.app.android.application.dog.DogInfoScreenView;
import ee.galrazo.app.android.application.dog.DogInfoView;
import ee.galrazo.app.android.application.dog.DogListScreenView;
import ee.galrazo.app.android.application.dog.DogListView;
import ee.galrazo.app.android.application.dog.DogScreenView;
import ee.galrazo.app.android.application.dog.DogUpdateScreenView;
import ee.galrazo.app.android.application.dog.DogUpdateView;
import ee.galrazo.app.android.application.dog.DogView;
import ee.galrazo.app.android.application.geofence.GeoFenceListScreen;
import ee.galrazo.app.android.application.geofence.GeoFenceListScreenView;
import ee.galrazo.app.android.application.geofence.GeoFenceListView;
import ee.galrazo.app.android.application.home.CompassView;
import ee.galrazo.app.android.application.home.HomeScreenView;
import ee.galrazo.app.android.application.home.LocaleScreenView;
import ee.galrazo.app.android.application.home.MapLayersView;
import ee.galrazo.app.android.application.home.PermissionsScreenView;
import ee.galrazo.app.android.application.hunt.HuntInfoView;
import ee.galrazo.app.android.application.hunt.HuntScreenView;
import ee.galrazo.app.android.application.hunt.HuntService;
import ee.galrazo.app.android.application.hunt.HuntView;
import ee.galrazo.app.android.application.licence.LicenceScreen;
import ee.galrazo.app.android.application.licence.LicenceScreenView;
import ee.galrazo.app.android.application.licence.TrackerLicencesView;
import ee.galrazo.app.android.application.map.DogloService;
import ee.galrazo.app.android.application.map.HuntlocBackgroundService;
import ee.galrazo.app.android.application.map.MapContextMenuView;
import ee.galrazo.app.android.application.map.MapScaleView;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.application.place.PlaceListScreenView;
import ee.galrazo.app.android.application.place.PlaceListView;
import ee.galrazo.app.android.application.place.PlaceSharesPickerView;
import ee.galrazo.app.android.application.place.PlaceSharesScreenView;
import ee.galrazo.app.android.application.place.PlaceSharesView;
import ee.galrazo.app.android.application.place.PlaceTypeListView;
import ee.galrazo.app.android.application.place.PlaceTypeView;
import ee.galrazo.app.android.application.place.PlaceUpdateScreenView;
import ee.galrazo.app.android.application.place.PlaceUpdateView;
import ee.galrazo.app.android.application.settings.SettingsFragment;
import ee.galrazo.app.android.application.settings.SettingsScreenView;
import ee.galrazo.app.android.application.target.TargetScreenView;
import ee.galrazo.app.android.application.target.TargetView;
import ee.galrazo.app.android.application.team.TeamListScreen;
import ee.galrazo.app.android.application.team.TeamListScreenView;
import ee.galrazo.app.android.application.team.TeamListView;
import ee.galrazo.app.android.application.team.TeamScreen;
import ee.galrazo.app.android.application.team.TeamScreenView;
import ee.galrazo.app.android.application.team.TeamView;
import ee.galrazo.app.android.application.tracker.TrackerAddScreenView;
import ee.galrazo.app.android.application.tracker.TrackerAddView;
import ee.galrazo.app.android.application.tracker.TrackerCreateScreenView;
import ee.galrazo.app.android.application.tracker.TrackerCreateView;
import ee.galrazo.app.android.application.tracker.TrackerListScreenView;
import ee.galrazo.app.android.application.tracker.TrackerListView;
import ee.galrazo.app.android.application.tracker.TrackerLogView;
import ee.galrazo.app.android.application.tracker.TrackerScreenView;
import ee.galrazo.app.android.application.tracker.TrackerUpdateScreenView;
import ee.galrazo.app.android.application.tracker.TrackerUpdateView;
import ee.galrazo.app.android.application.tracker.TrackerView;
import ee.galrazo.app.android.application.user.PortalScreenView;
import ee.galrazo.app.android.application.user.PortalView;
import ee.galrazo.app.android.application.user.UserCreateView;
import ee.galrazo.app.android.application.user.UserLicenseScreenView;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.application.user.UserUpdateScreenView;
import ee.galrazo.app.android.application.user.UserUpdateView;
import ee.galrazo.app.android.application.user.UserVerifyScreenView;
import ee.galrazo.app.android.application.user.UserVerifyView;
import ee.galrazo.app.android.application.user.UserView;
import ee.galrazo.app.android.application.weather.ForecastView;
import ee.galrazo.app.android.infrastructure.android.account.AuthenticatorService;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.phone.RegionListView;
import ee.galrazo.app.android.widget.phone.RegionView;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidModule.class, ApplicationModule.class})
public interface ApplicationComponent {

    // The overload is chosen by the argument's static type, and only fields declared on that type
    // and its superclasses are injected; passing a subclass through a parent's overload leaves the
    // subclass's own fields null, which is why each concrete class is listed separately.
    void inject(Activity target);
    void inject(ChatView target);
    // Screen views and plain views each get their own entry; a class missing from this list cannot
    // call inject(this) with its own type, so the call either fails to compile or falls back to a
    // supertype overload if one exists.
    void inject(DogCreateScreenView target);
    void inject(DogCreateView target);
    void inject(DogInfoScreenView target);
    void inject(DogInfoView target);
    void inject(DogListScreenView target);
    void inject(DogListView target);
    void inject(DogScreenView target);
    void inject(DogUpdateScreenView target);
    void inject(DogUpdateView target);
    void inject(DogView target);
    // GeoFenceListScreen is listed next to its ScreenView, so the screen object itself also
    // receives injected fields, not only its view.
    void inject(GeoFenceListScreen target);
    void inject(GeoFenceListScreenView target);
    void inject(GeoFenceListView target);
    void inject(CompassView target);
    void inject(HomeScreenView target);
    void inject(LocaleScreenView target);
    void inject(MapLayersView target);
    void inject(PermissionsScreenView target);
    void inject(HuntInfoView target);
    void inject(HuntScreenView target);
    // HuntService goes through the same entry point as the views; as with AuthenticatorService,
    // its injected fields stay unset until it calls inject.
    void inject(HuntService target);
    void inject(HuntView target);
    void inject(LicenceScreen target);
    void inject(LicenceScreenView target);
    void inject(TrackerLicencesView target);
    // Every @Inject field of every listed type must be satisfiable from the two modules; one field
    // without a binding makes the component fail to build, so adding a field to one of these
    // classes may also need a new provides method.
    void inject(DogloService target);
    void inject(HuntlocBackgroundService target);
    void inject(MapContextMenuView target);
    void inject(MapScaleView target);
    void inject(MapView target);
    void inject(PlaceListScreenView target);
    void inject(PlaceListView target);
    void inject(PlaceSharesPickerView target);
    void inject(PlaceSharesScreenView target);
    void inject(PlaceSharesView target);
    void inject(PlaceTypeListView target);
    void inject(PlaceTypeView target);
    void inject(PlaceUpdateScreenView target);
    void inject(PlaceUpdateView target);
    // SettingsFragment receives its fields the same way, and its injection has to happen before
    // any code that reads them.
    void inject(SettingsFragment target);
    void inject(SettingsScreenView target);
    void inject(TargetScreenView target);
    void inject(TargetView target);
    void inject(TeamListScreen target);
    void inject(TeamListScreenView target);
    void inject(TeamListView target);
    void inject(TeamScreen target);
    void inject(TeamScreenView target);
    void inject(TeamView target);
    void inject(TrackerAddScreenView target);
    void inject(TrackerAddView target);
    void inject(TrackerCreateScreenView target);
    void inject(TrackerCreateView target);
    void inject(TrackerListScreenView target);
    void inject(TrackerListView target);
    void inject(TrackerLogView target);
    void inject(TrackerScreenView target);
    void inject(TrackerUpdateScreenView target);
    void inject(TrackerUpdateView target);
    void inject(TrackerView target);
    // The order of this list has no effect on behaviour; it only groups the overloads.
    void inject(PortalScreenView target);
    void inject(PortalView target);
    void inject(UserCreateView target);
    void inject(UserLicenseScreenView target);
    void inject(UserLicenseView target);
    void inject(UserUpdateScreenView target);
    void inject(UserUpdateView target);
    void inject(UserVerifyScreenView target);
    void inject(UserVerifyView target);
    void inject(UserView target);
    void inject(ForecastView target);
    // Fills AuthenticatorService.userRepository, which its onCreate then passes to the
    // AccountAuthenticator.
    void inject(AuthenticatorService target);
    // Widget classes use the same component, so they share its singleton-scoped instances with the
    // screens above.
    void inject(ProgressView target);
    void inject(RegionListView target);
    void inject(RegionView target);

}
