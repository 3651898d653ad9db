/*
 * Builds the app's settings screen from a preferences XML, fills each list's choices from resource
 * arrays, and saves every user change to DeviceSettings as a new Settings object.
 * onCreatePreferences injects the dependencies, finds the preferences by key and sets their
 * choices. onViewCreated then subscribes to the settings and user streams: each Settings emitted
 * rebinds the change listeners and displayed values, and each User enables or disables the
 * licensed options. The subscriptions are held in a CompositeDisposable that is created per view
 * and disposed in onDestroyView. The privacy-policy entry opens a dialog that downloads a terms
 * page and shows its first main element in a WebView.
 */
package ee.galrazo.app.android.application.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.LocaleScreen;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Inject
    DeviceSettings deviceSettings;
    @Inject
    NavigationService navigationService;
    @Inject
    UserRepository userRepository;
    @Inject
    Formatter formatter;

    /**
     * Maps distance-unit codes to their label strings: 0 is metric and 1 is imperial. For a code
     * with no entry, SparseIntArray.get returns 0, and getString(0) would then fail.
     */
    private static final SparseIntArray DISTANCE_UNIT_ENTRIES = new SparseIntArray(2);

    static {
        DISTANCE_UNIT_ENTRIES.put(0, R.string.settings_distance_unit_metric);
        DISTANCE_UNIT_ENTRIES.put(1, R.string.settings_distance_unit_imperial);
    }

    /**
     * These preference fields are filled in onCreatePreferences, which PreferenceFragmentCompat
     * calls from onCreate. That is before onViewCreated, so they are set by the time setSettings
     * and setUser first run.
     */
    Preference localePreference;
    ListPreference locationIntervalSendPreference;
    ListPreference locationIntervalPollPreference;
    ListPreference trackingDistanceTimePreference;
    ListPreference chatHistoryTimePreference;
    ListPreference idleTimePreference;
    ListPreference distanceUnitPreference;
    CheckBoxPreference markerTextPreference;
    Preference versionPreference;
    Preference privacyPolicyPreference;

    /**
     * A new instance is made for every view, because a disposed CompositeDisposable immediately
     * disposes anything added to it later.
     */
    private CompositeDisposable disposables;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Injection must come first, since deviceSettings and navigationService are read further
        // down in this method.
        Application.getApplicationComponent(getContext()).inject(SettingsFragment.this);
        // The XML has to be loaded before the findPreference calls. A key missing from it makes
        // findPreference return null, and the dereferences below would then throw.
        addPreferencesFromResource(R.xml.settings);
        localePreference = findPreference(getString(R.string.settings_locale_key));
        locationIntervalSendPreference = findPreference(getString(R.string.settings_location_interval_send_key));
        locationIntervalPollPreference = findPreference(getString(R.string.settings_location_interval_poll_key));
        trackingDistanceTimePreference = findPreference(getString(R.string.settings_distance_tracking_time));
        chatHistoryTimePreference = findPreference(getString(R.string.settings_chat_history_time));
        idleTimePreference = findPreference(getString(R.string.settings_idle_time));
        distanceUnitPreference = findPreference(getString(R.string.settings_distance_unit_key));
        markerTextPreference = findPreference(getString(R.string.settings_marker_text_key));
        versionPreference = findPreference(getString(R.string.settings_version_key));

        // The language summary is set once here, and nothing in this fragment refreshes it.
        localePreference.setSummary(deviceSettings.getLanguage());
        localePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                navigationService.go(getContext(), LocaleScreen.create());
                return true;
            }
        });

        // Pair.first holds the stored values and Pair.second the visible labels. ListPreference
        // matches them by index, and each builder sizes both arrays from the same values array.
        Pair<CharSequence[], CharSequence[]> locationIntervalSendEntries = this.getLocationIntervalSendEntries();
        locationIntervalSendPreference.setEntryValues(locationIntervalSendEntries.first);
        locationIntervalSendPreference.setEntries(locationIntervalSendEntries.second);

        Pair<CharSequence[], CharSequence[]> locationIntervalPollEntries = this.getLocationIntervalPollEntries();
        locationIntervalPollPreference.setEntryValues(locationIntervalPollEntries.first);
        locationIntervalPollPreference.setEntries(locationIntervalPollEntries.second);

        Pair<CharSequence[], CharSequence[]> trackingTimeEntries = this.getTrackingDistanceTimeEntries();
        trackingDistanceTimePreference.setEntryValues(trackingTimeEntries.first);
        trackingDistanceTimePreference.setEntries(trackingTimeEntries.second);

        Pair<CharSequence[], CharSequence[]> chatHistoryTimeEntries = this.getChatHistoryTimeEntries();
        chatHistoryTimePreference.setEntryValues(chatHistoryTimeEntries.first);
        chatHistoryTimePreference.setEntries(chatHistoryTimeEntries.second);

        Pair<CharSequence[], CharSequence[]> idleTimeEntries = this.getIdleTimeEntries();
        idleTimePreference.setEntryValues(idleTimeEntries.first);
        idleTimePreference.setEntries(idleTimeEntries.second);

        Pair<CharSequence[], CharSequence[]> distanceUnitEntries = this.getDistanceUnitEntries();
        distanceUnitPreference.setEntryValues(distanceUnitEntries.first);
        distanceUnitPreference.setEntries(distanceUnitEntries.second);

        versionPreference.setSummary(String.format(Locale.US, "%s (%d)", "2.3.19.11", 100));
        // This preference is found by a literal key rather than a string resource. Its click
        // listener is attached only in setSettings, so taps do nothing until the first Settings
        // has been emitted.
        privacyPolicyPreference = findPreference("privacyPolicy");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        disposables = new CompositeDisposable();
        // Each Settings emitted is passed to setSettings. Only an onNext consumer is given, so an
        // error from the stream goes to RxJava's global error handler.
        disposables.add(deviceSettings.getSettings().subscribe(new Consumer<Settings>() {
            @Override
            public void accept(Settings settings) throws Exception {
                setSettings(settings);
            }
        }));

        disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                setUser(user);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops further Settings or User emissions from
        // reaching setSettings and setUser.
        disposables.dispose();
        super.onDestroyView();
    }

    /**
     * Each listener captures the settings snapshot from this call and saves a copy of it with one
     * field replaced. A later change therefore starts from a newer snapshot only after
     * deviceSettings has emitted again and this method has rebound the listeners.
     */
    void setSettings(final Settings settings) {
        this.locationIntervalSendPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // ListPreference passes the chosen entry value as a string, for example "30",
                // which becomes the int 30. The entry values all come from String.valueOf of ints,
                // so they parse. Returning true lets the preference store the new value.
                deviceSettings.setSettings(Settings.builder(settings)
                        .setLocationIntervalSend(Integer.parseInt(newValue.toString()))
                        .build());
                return true;
            }
        });

        this.locationIntervalPollPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                deviceSettings.setSettings(Settings.builder(settings)
                        .setLocationIntervalPoll(Integer.parseInt(newValue.toString()))
                        .build());
                return true;
            }
        });

        this.trackingDistanceTimePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                deviceSettings.setSettings(Settings.builder(settings)
                        .setTrackingDistanceTime(Integer.parseInt(newValue.toString()))
                        .build());
                return true;
            }
        });

        this.chatHistoryTimePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                deviceSettings.setSettings(Settings.builder(settings)
                        .setChatHistoryTime(Integer.parseInt(newValue.toString()))
                        .build());
                return true;
            }
        });

        this.idleTimePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                deviceSettings.setSettings(Settings.builder(settings)
                        .setIdleTime(Integer.parseInt(newValue.toString()))
                        .build());
                return true;
            }
        });

        this.distanceUnitPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                deviceSettings.setSettings(Settings.builder(settings)
                        .setDistanceUnit(Integer.parseInt(newValue.toString()))
                        .build());
                return true;
            }
        });

        this.markerTextPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // CheckBoxPreference passes a Boolean, and the toString and parseBoolean round
                // trip gives back the same value.
                deviceSettings.setSettings(Settings.builder(settings)
                        .setMarkerText(Boolean.parseBoolean(newValue.toString()))
                        .build());
                return true;
            }
        });

        // The value is set as a string so it can match the entry values. getEntry returns the
        // label at the matching index, or null when the stored number is not among the choices,
        // which leaves the summary blank. Setting the value in code does not call the change
        // listener, so this does not write back to deviceSettings.
        this.locationIntervalSendPreference.setValue(String.valueOf(settings.locationIntervalSend()));
        this.locationIntervalSendPreference.setSummary(this.locationIntervalSendPreference.getEntry());

        this.locationIntervalPollPreference.setValue(String.valueOf(settings.locationIntervalPoll()));
        this.locationIntervalPollPreference.setSummary(this.locationIntervalPollPreference.getEntry());

        this.trackingDistanceTimePreference.setValue(String.valueOf(settings.trackingDistanceTime()));
        this.trackingDistanceTimePreference.setSummary(this.trackingDistanceTimePreference.getEntry());

        this.chatHistoryTimePreference.setValue(String.valueOf(settings.chatHistoryTime()));
        this.chatHistoryTimePreference.setSummary(this.chatHistoryTimePreference.getEntry());

        this.idleTimePreference.setValue(String.valueOf(settings.idleTime()));
        this.idleTimePreference.setSummary(this.idleTimePreference.getEntry());

        this.distanceUnitPreference.setValue(String.valueOf(settings.distanceUnit()));
        this.distanceUnitPreference.setSummary(this.distanceUnitPreference.getEntry());

        // setChecked also bypasses the change listener, so only a tap by the user saves the marker
        // flag.
        this.markerTextPreference.setChecked(settings.markerText());

        // This listener is replaced on every Settings emission, which keeps a single click handler
        // in place.
        this.privacyPolicyPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showTermsAndServices();
                return true;
            }
        });
    }
    /**
     * Five preferences follow the user's license state. The tracking-time and distance-unit
     * preferences are not touched and keep whatever enabled state the XML gave them.
     */
    void setUser(User user) {
        locationIntervalPollPreference.setEnabled(user.hasValidLicense());
        locationIntervalSendPreference.setEnabled(user.hasValidLicense());
        chatHistoryTimePreference.setEnabled(user.hasValidLicense());
        idleTimePreference.setEnabled(user.hasValidLicense());
        markerTextPreference.setEnabled(user.hasValidLicense());
    }

    /**
     * Builds a layout with a large indeterminate spinner centred in a 100 by 200 pixel box, starts
     * a background fetch of the terms page, and shows the dialog right away. The WebView is added
     * after the spinner, so RelativeLayout draws it above the spinner. The page content replaces
     * the empty WebView once the fetch finishes.
     */
    private void showTermsAndServices() {
        final Context context = getContext();
        // Applying the stored locale first means the terms_of_service string is read below in the
        // language chosen in DeviceSettings.
        updateLocale(context);
        final WebView webView = new WebView(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 200);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(progressBar, params);
        AsyncTask<Void, Void, String> mytask = new AsyncTask<Void, Void, String>() {
            Document document = null;

            @Override
            protected String doInBackground(Void... url) {
                progressBar.setVisibility(View.VISIBLE);
                String result = "";
                try {

                    // Jsoup fetches and parses the page at the URL held in that string resource.
                    // On an IOException the result stays "", so the WebView loads an empty page
                    // and the spinner is still hidden afterwards.
                    document = Jsoup.connect(context.getResources().getString(R.string.terms_of_service)).get();

                    // select returns every main element. Only the first one is kept, and its
                    // toString gives the element's outer HTML; an empty selection gives "".
                    Elements elements = document.select("main");

                    result = elements.isEmpty() ? "" : elements.get(0).toString();

                } catch (IOException e) {
                    e.printStackTrace();

                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute runs on the UI thread, which is where the WebView and spinner may
                // be changed.
                webView.loadData(result, "text/html; charset=utf-8", "utf-8");
                progressBar.setVisibility(View.GONE);
            }

        };

        mytask.execute();

        relativeLayout.addView(webView);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setView(relativeLayout);
        // A null listener means the OK button only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sets both the JVM default locale and the resource configuration of the given context to the
     * locale from deviceSettings, so later lookups through that context resolve in that language.
     * The Configuration passed carries only the locale.
     */
    private void updateLocale(Context context) {
        Locale locale = deviceSettings.getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads an int array resource and builds parallel arrays of value strings and formatted
     * labels. For example, values {15, 60} give the entry values {"15", "60"} and labels from the
     * summary template filled with 15 and 60. An empty array gives a list with no choices. The
     * next four builders do the same with their own array and template.
     */
    private Pair<CharSequence[], CharSequence[]> getLocationIntervalSendEntries() {
        int[] values = this.getResources().getIntArray(R.array.settings_location_interval_send_values);
        CharSequence[] entryValues = new CharSequence[values.length];
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; ++i) {
            int value = values[i];
            entryValues[i] = String.valueOf(value);
            entries[i] = this.getString(R.string.settings_location_interval_send_summary, value);
        }
        return new Pair<>(entryValues, entries);
    }

    @SuppressLint("StringFormatInvalid")
    private Pair<CharSequence[], CharSequence[]> getLocationIntervalPollEntries() {
        int[] values = this.getResources().getIntArray(R.array.settings_location_interval_poll_values);
        CharSequence[] entryValues = new CharSequence[values.length];
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; ++i) {
            int value = values[i];
            entryValues[i] = String.valueOf(value);
            entries[i] = this.getString(R.string.settings_location_interval_poll_summary, value);
        }
        return new Pair<>(entryValues, entries);
    }

    private Pair<CharSequence[], CharSequence[]> getTrackingDistanceTimeEntries() {
        int[] values = this.getResources().getIntArray(R.array.settings_distance_tracking_time_values);
        CharSequence[] entryValues = new CharSequence[values.length];
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; ++i) {
            int value = values[i];
            entryValues[i] = String.valueOf(value);
            entries[i] = this.getString(R.string.settings_tracking_distance_time_summary, value);
        }
        return new Pair<>(entryValues, entries);
    }

    private Pair<CharSequence[], CharSequence[]> getChatHistoryTimeEntries() {
        int[] values = this.getResources().getIntArray(R.array.settings_chat_history_time_values);
        CharSequence[] entryValues = new CharSequence[values.length];
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; ++i) {
            int value = values[i];
            entryValues[i] = String.valueOf(value);
            entries[i] = this.getString(R.string.settings_chat_history_time_summary, value);
        }
        return new Pair<>(entryValues, entries);
    }

    private Pair<CharSequence[], CharSequence[]> getIdleTimeEntries() {
        int[] values = this.getResources().getIntArray(R.array.settings_idle_time_values);
        CharSequence[] entryValues = new CharSequence[values.length];
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; ++i) {
            int value = values[i];
            entryValues[i] = String.valueOf(value);
            entries[i] = this.getString(R.string.settings_idle_time_summary, value);
        }
        return new Pair<>(entryValues, entries);
    }

    private Pair<CharSequence[], CharSequence[]> getDistanceUnitEntries() {
        // 0 = metric, 1 = imperial (see DISTANCE_UNIT_ENTRIES)
        int[] values = new int[] { 0, 1 };
        CharSequence[] entryValues = new CharSequence[values.length];
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; ++i) {
            int value = values[i];
            entryValues[i] = String.valueOf(value);
            // Each code's label comes from DISTANCE_UNIT_ENTRIES, so code 1 resolves to
            // settings_distance_unit_imperial.
            entries[i] = this.getString(DISTANCE_UNIT_ENTRIES.get(value));
        }
        return new Pair<>(entryValues, entries);
    }

}
