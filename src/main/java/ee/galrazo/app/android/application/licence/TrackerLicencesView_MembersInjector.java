/*
 * Sets the six injected fields of a TrackerLicencesView (task manager, tracker and user
 * repositories, formatter, navigation service and device settings) from Providers held since
 * construction. injectMembers fills all six in one call after a null check, while each static
 * inject method sets a single field, so one field can be set without the others.
 */
package ee.galrazo.app.android.application.licence;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerLicencesView_MembersInjector implements MembersInjector<TrackerLicencesView> {

    /**
     * Providers are kept rather than values, so each injection calls get() and receives whatever
     * the provider's scope yields.
     */
    private final Provider<TaskManager> taskManagerProvider;
    private final Provider<TrackerRepository> trackerRepositoryProvider;
    private final Provider<Formatter> formatterProvider;
    private final Provider<NavigationService> navigationServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<DeviceSettings> deviceSettingsProvider;

    /**
     * Each provider has a distinct type, so passing arguments in the wrong order fails to compile.
     */
    public TrackerLicencesView_MembersInjector(
            Provider<TaskManager> taskManagerProvider,
            Provider<TrackerRepository> trackerRepositoryProvider,
            Provider<Formatter> formatterProvider,
            Provider<NavigationService> navigationServiceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DeviceSettings> deviceSettingsProvider) {
        this.taskManagerProvider = taskManagerProvider;
        this.trackerRepositoryProvider = trackerRepositoryProvider;
        this.formatterProvider = formatterProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
    }

    @Override
    public void injectMembers(TrackerLicencesView instance) {
        // A null target is refused up front, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // TrackerLicencesView's constructor reads formatter, deviceSettings and userRepository
        // right after its inject call, so these must be set by then.
        instance.taskManager = taskManagerProvider.get();
        instance.trackerRepository = trackerRepositoryProvider.get();
        instance.formatter = formatterProvider.get();
        instance.navigationService = navigationServiceProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.deviceSettings = deviceSettingsProvider.get();
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<TrackerLicencesView> create(
            Provider<TaskManager> taskManagerProvider,
            Provider<TrackerRepository> trackerRepositoryProvider,
            Provider<Formatter> formatterProvider,
            Provider<NavigationService> navigationServiceProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<DeviceSettings> deviceSettingsProvider) {
        return new TrackerLicencesView_MembersInjector(
                taskManagerProvider,
                trackerRepositoryProvider,
                formatterProvider,
                navigationServiceProvider,
                userRepositoryProvider,
                deviceSettingsProvider);
    }

    /**
     * Sets only taskManager; the static setters below follow the same pattern, one field each,
     * with no null check on the instance.
     */
    public static void injectTaskManager(
            TrackerLicencesView instance, Provider<TaskManager> taskManagerProvider) {
        instance.taskManager = taskManagerProvider.get();
    }

    public static void injectTrackerRepository(
            TrackerLicencesView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
        instance.trackerRepository = trackerRepositoryProvider.get();
    }

    public static void injectFormatter(
            TrackerLicencesView instance, Provider<Formatter> formatterProvider) {
        instance.formatter = formatterProvider.get();
    }

    public static void injectNavigationService(
            TrackerLicencesView instance, Provider<NavigationService> navigationServiceProvider) {
        instance.navigationService = navigationServiceProvider.get();
    }

    /**
     * userRepository must be set before the view's constructor reads the current user's phone
     * number.
     */
    public static void injectUserRepository(
            TrackerLicencesView instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * deviceSettings is handed to the adapter in the view's constructor and later supplies the
     * locale for the pay link.
     */
    public static void injectDeviceSettings(
            TrackerLicencesView instance, Provider<DeviceSettings> deviceSettingsProvider) {
        instance.deviceSettings = deviceSettingsProvider.get();
    }
}
