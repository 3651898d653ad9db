/*
 * Lists phone regions with their calling codes and guesses the device's own region. find wraps
 * libphonenumber's supported-region set in a Single that builds the list on the io scheduler and
 * delivers it on the main thread. getDefaultRegion runs synchronously on the caller's thread,
 * using the network country reported by TelephonyManager.
 */
package ee.galrazo.app.android.infrastructure.libphonenumber;

import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import ee.galrazo.app.android.model.Region;
import ee.galrazo.app.android.model.RegionRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class PhoneNumberUtilRegionRepository implements RegionRepository {
    /**
     * A single libphonenumber instance serves both methods.
     */
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final TelephonyManager telephonyManager;

    public PhoneNumberUtilRegionRepository(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Single<List<Region>> find() {
        return Single.fromCallable(new Callable<List<Region>>() {
            @Override
            public List<Region> call() throws Exception {
                Set<String> supportedRegions = phoneNumberUtil.getSupportedRegions();
                List<Region> list = new ArrayList<>();
                for (String region : supportedRegions) {
                    // Each region code maps to its calling code; the list keeps the set's
                    // iteration order and is not sorted.
                    list.add(Region.create(region, phoneNumberUtil.getCountryCodeForRegion(region)));
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Region getDefaultRegion() {
        String countryCode = telephonyManager.getNetworkCountryIso();
        if (countryCode == null) {
            return null;
        }
        // TelephonyManager reports lowercase ISO codes while libphonenumber expects uppercase,
        // e.g. "ee" becomes "EE", which maps to 372.
        countryCode = countryCode.toUpperCase();

        int callingCode = phoneNumberUtil.getCountryCodeForRegion(countryCode);
        // libphonenumber returns 0 for a region it does not know, so such codes produce null
        // rather than a Region.
        if (callingCode == 0) {
            return null;
        }
        return Region.create(countryCode, callingCode);
    }
}
