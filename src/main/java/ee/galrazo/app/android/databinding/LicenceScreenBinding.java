/*
 * Holds typed references to the views of the licence screen so callers reach the app bar, progress
 * view, toolbar and the two licence views without repeated id lookups. inflate adds the layout
 * into a given parent and hands that parent to bind. bind searches beneath it for each required
 * view and builds the binding only when all five are found. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a layout lacking one of these views fails
 * at bind time rather than later, when the field is used.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.licence.TrackerLicencesView;
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

/**
 * A view binding class for the elements in layout "licence_screen.xml".
 */
public final class LicenceScreenBinding implements ViewBinding {
    /**
     * The view passed to bind; when the binding comes from inflate this is the parent itself, not
     * a newly inflated view, because the layout is added into that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TrackerLicencesView trackerLicence;

    @NonNull
    public final UserLicenseView userLicense;

    private LicenceScreenBinding(
        @NonNull final View rootView,
        @NonNull final AppBarLayout appBar,
        @NonNull final ProgressView progress,
        @NonNull final Toolbar toolbar,
        @NonNull final TrackerLicencesView trackerLicence,
        @NonNull final UserLicenseView userLicense
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.progress = progress;
        this.toolbar = toolbar;
        this.trackerLicence = trackerLicence;
        this.userLicense = userLicense;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LicenceScreenBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // The parent is required because the layout is inflated directly into it and the parent
        // then becomes the root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, this two-argument inflate attaches the inflated content to
        // parent and returns parent, which is why bind is given the parent below.
        inflater.inflate(R.layout.licence_screen, parent);
        return bind(parent);
    }

    @NonNull
    public static LicenceScreenBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.progress;
                ProgressView progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.trackerLicence;
                        TrackerLicencesView trackerLicence = ViewBindings.findChildViewById(rootView, id);
                        if (trackerLicence != null) {
                            id = R.id.userLicense;
                            UserLicenseView userLicense = ViewBindings.findChildViewById(rootView, id);
                            if (userLicense != null) {
                                return new LicenceScreenBinding(rootView, appBar, progress, toolbar,
                                    trackerLicence, userLicense);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, since every fully successful path returns
            // from inside the nested checks.
            break missingId;
        }
        // Only the first missing id is reported. If both toolbar and userLicense are absent, the
        // search stops at toolbar and the message carries that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
