/*
 * Decorates outgoing OkHttp requests with data from the first account of the configured type. With
 * such an account it adds an auth-token header from the account's "token" user data. Unless the
 * request carries the ignore header, it also appends phone number, platform, device and timestamp
 * query parameters. With no account the request goes out unchanged.
 */
package ee.galrazo.app.android.infrastructure.okhttp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;

import ee.galrazo.app.android.utils.AccountManagerUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AuthInterceptor implements Interceptor {

    /**
     * This is a full header line in "Name: Value" form, while intercept checks only for the header
     * name.
     */
    public static final String HEADER_IGNORE = "Ignore-Auth-Interceptor: True";
    private static final java.lang.String HEADER_IGNORE_NAME = "Ignore-Auth-Interceptor";
    private static final java.lang.String HEADER_IGNORE_VALUE = "True";

    private final AccountManager accountManager;
    private final String accountType;

    public AuthInterceptor(AccountManager accountManager, String accountType) {
        this.accountManager = accountManager;
        this.accountType = accountType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Account account = AccountManagerUtils.getFirstAccount(accountManager, accountType);
        if (account != null) {
            Request.Builder requestBuilder = originalRequest.newBuilder();

            String authToken = accountManager.getUserData(account, "token");
            Timber.i("intercept");

            if (authToken != null) {
                requestBuilder.addHeader("auth-token", authToken);
            }

            HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
            String phoneNo = accountManager.getUserData(account, "phoneNo");
            // Locale.US keeps the digits ASCII, e.g. SDK level 28 gives "and_28".
            String platform = String.format(Locale.US, "and_%d", Build.VERSION.SDK_INT);
            String device = getDeviceName();
            // Milliseconds since the epoch, taken once per request.
            String timestamp = String.valueOf(System.currentTimeMillis());
            // requests marked with the ignore header get no identifying query parameters
            if (phoneNo != null && !originalRequest.headers().names().contains(HEADER_IGNORE_NAME)) {
                urlBuilder.addQueryParameter("pn", phoneNo);
                urlBuilder.addQueryParameter("p", platform);
                urlBuilder.addQueryParameter("d", device);
                urlBuilder.addQueryParameter("t", timestamp);
            }

            // The request is rebuilt with the possibly extended URL, so a request with no stored
            // phone number keeps its original URL but still gets the token header.
            originalRequest = requestBuilder.url(urlBuilder.build()).build();
        }

        return chain.proceed(originalRequest);
    }

    /**
     * Builds a readable name: manufacturer "acme" with model "X1" gives "Acme X1", and model "acme
     * X1", which already starts with the manufacturer, also gives "Acme X1" without doubling. The
     * prefix test is case-sensitive.
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input yields an empty string instead of throwing.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
