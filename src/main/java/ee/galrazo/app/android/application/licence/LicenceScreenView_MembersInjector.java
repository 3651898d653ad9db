/*
 * Fills the navigationService field of a LicenceScreenView from a Provider; injectMembers does
 * this for a whole instance and rejects null, while injectNavigationService sets the same field on
 * its own.
 */
package ee.galrazo.app.android.application.licence;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class LicenceScreenView_MembersInjector implements MembersInjector<LicenceScreenView> {

    private final Provider<NavigationService> navigationServiceProvider;

    public LicenceScreenView_MembersInjector(
            Provider<NavigationService> navigationServiceProvider) {
        this.navigationServiceProvider = navigationServiceProvider;
    }

    @Override
    public void injectMembers(LicenceScreenView instance) {
        // A null target is refused with an exception rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() is made on each injection, so whether views share one service depends on
        // the provider's scope.
        instance.navigationService = navigationServiceProvider.get();
    }

    public static MembersInjector<LicenceScreenView> create(
            Provider<NavigationService> navigationServiceProvider) {
        return new LicenceScreenView_MembersInjector(navigationServiceProvider);
    }

    public static void injectNavigationService(
            LicenceScreenView instance, Provider<NavigationService> navigationServiceProvider) {
        instance.navigationService = navigationServiceProvider.get();
    }
}
