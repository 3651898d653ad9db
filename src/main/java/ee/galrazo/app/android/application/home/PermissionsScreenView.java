/*
 * Shows the location permission request, a terms-of-service checkbox and a language button. The
 * permission button first applies the stored locale. If the terms are accepted, it then either
 * opens the app's system settings page (when the do-not-ask-again flag is set) or requests fine
 * and coarse location; if they are not accepted, a toast is shown. Tapping the terms text fetches
 * a web page in the background and shows its main element in a dialog. Services are injected in
 * the constructor, before any click handler can use them.
 */
package ee.galrazo.app.android.application.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressLint("ViewConstructor")
public class PermissionsScreenView extends CoordinatorLayout {
    private final Context context;

    /**
     * In onButtonClick, this chooses between opening the app settings page and requesting the
     * permissions directly.
     */
    private boolean isDoNotAskAgain;

    public PermissionsScreenView(final Context context, boolean isDoNotAskAgain) {
        super(context);
        this.context = context;
        Application.getApplicationComponent(context).inject(this);
        inflate(context, R.layout.permissions_screen, this);
        ButterKnife.bind(this);
        this.isDoNotAskAgain = isDoNotAskAgain;

        final TextView termsConditionsAlert = findViewById(R.id.terms_and_condition_text);
        // LinkMovementMethod makes links inside the text clickable, and the listener below also
        // opens the terms dialog on a tap anywhere on the text.
        termsConditionsAlert.setMovementMethod(LinkMovementMethod.getInstance());
        termsConditionsAlert.setHighlightColor(getContext().getResources().getColor(R.color.accent));
        termsConditionsAlert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                createAlert(getContext());
            }
        });
    }

    @OnClick(R.id.permissions_button)
    void onButtonClick() {
        // The locale is reapplied first so that anything shown next, such as the toast, uses the
        // stored language.
        updateLocale();
        CheckBox privacyPolicy = findViewById(R.id.accept_terms_and_conditions);

        final Activity activity = activityService.getActivity();
        // Without a current activity the method returns early, so not even the toast appears.
        if (activity == null) {
            return;
        }
        if (isDoNotAskAgain && privacyPolicy.isChecked()) {
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            activity.startActivity(intent);
        } else if (privacyPolicy.isChecked()) {
            // The request code is 0, and the result is delivered to the activity, not to this
            // view.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        }

        if (!privacyPolicy.isChecked()) {
            Toast.makeText(context, context.getResources().getString(R.string.privacy_policy_error), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.permissions_language)
    void onLanguageButtonClick() {
        navigationService.go(context, LocaleScreen.create());
    }

    /**
     * Sets both the JVM default locale and the resources configuration to the locale from
     * DeviceSettings, so later resource lookups use it.
     */
    private void updateLocale() {
        final Locale locale = deviceSettings.getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Both location permissions are requested together in one call.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Inject
    ActivityService activityService;
    @Inject
    DeviceSettings deviceSettings;
    @Inject
    NavigationService navigationService;


    private boolean firstAttach = true;

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        firstAttach = false;
    }


    /**
     * Builds a dialog with a spinner centred in a layout together with a WebView, starts loading
     * the terms page, and shows the dialog straight away. The page fills in when the background
     * task finishes.
     */
    private void createAlert(Context context) {
        WebView termsOfServiceWebView = new WebView(context);
        updateLocale();
        RelativeLayout alertLayout = new RelativeLayout(context);
        final ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progress.setIndeterminate(true);
        progress.setVisibility(View.VISIBLE);
        // The spinner gets a fixed size of 100 by 200 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 200);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        alertLayout.addView(progress, params);
        new AsyncTask<Void, Void, String>() {

            Document document = null;

            @Override
            protected String doInBackground(Void... voids) {

                progress.setVisibility(View.VISIBLE);
                try {
                    // The URL comes from the terms_of_service string resource, read after
                    // updateLocale, so a localized value can apply.
                    document = Jsoup.connect(context.getResources().getString(R.string.terms_of_service)).get();

                    // Only the first main element is kept, so parts of the page outside it are
                    // dropped.
                    Elements elements = document.select("main");
                    Element element = elements.first();

                    if (element != null) {
                        // toString gives the element's outer HTML, including the main tag itself.
                        return element.toString();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On an IO error, or when the page has no main element, the empty string is loaded,
                // giving a blank page with the spinner hidden.
                return "";
            }


            @Override
            protected void onPostExecute(String html) {
                // onPostExecute runs on the main thread, where the WebView and the spinner can be
                // changed.
                termsOfServiceWebView.loadData(html, "text/html; charset=utf-8", "utf-8");
                progress.setVisibility(View.GONE);
            }
        }.execute();

        // The WebView is added after the spinner, so it is drawn above it.
        alertLayout.addView(termsOfServiceWebView);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setView(alertLayout);
        // With a null listener, the OK button only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
