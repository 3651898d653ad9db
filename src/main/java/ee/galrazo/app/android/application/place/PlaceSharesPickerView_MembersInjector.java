/*
 * Fills the navigation service and activity service fields of a PlaceSharesPickerView from one
 * Provider each. injectMembers sets both after rejecting a null view; each static inject method
 * sets one field.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class PlaceSharesPickerView_MembersInjector implements MembersInjector<PlaceSharesPickerView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  public PlaceSharesPickerView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  public static MembersInjector<PlaceSharesPickerView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider) {
    return new PlaceSharesPickerView_MembersInjector(
        navigationServiceProvider, activityServiceProvider);
  }

  @Override
  public void injectMembers(PlaceSharesPickerView instance) {
    // A null view throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so the view keeps whatever each provider returns at that
    // moment.
    instance.navigationService = navigationServiceProvider.get();
    instance.activityService = activityServiceProvider.get();
  }

  /**
   * Sets only the navigation service and leaves the activity service as it is.
   */
  public static void injectNavigationService(
      PlaceSharesPickerView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectActivityService(
      PlaceSharesPickerView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }
}
