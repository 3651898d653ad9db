/*
 * Binds the locale screen layout to typed fields for its app bar, the RecyclerView named locale
 * and the toolbar. inflate places the layout inside a required parent and passes that parent to
 * bind, so the parent becomes the binding's root. bind resolves the three views in order and
 * builds the binding only when all of them exist. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.Toolbar;

/**
 * A view binding class for the elements in layout "locale_screen.xml".
 */
public final class LocaleScreenBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView locale;

    @NonNull
    public final Toolbar toolbar;

    private LocaleScreenBinding(
        @NonNull final View rootView,
        @NonNull final AppBarLayout appBar,
        @NonNull final RecyclerView locale,
        @NonNull final Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.locale = locale;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocaleScreenBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // The layout has no root of its own to return here, so without a parent there would be
        // nothing for bind to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the content to parent and returns parent, which is why
        // parent, not the inflated layout, is given to bind.
        inflater.inflate(R.layout.locale_screen, parent);
        return bind(parent);
    }

    @NonNull
    public static LocaleScreenBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.locale;
                RecyclerView locale = ViewBindings.findChildViewById(rootView, id);
                if (locale != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new LocaleScreenBinding(rootView, appBar, locale, toolbar);
                    }
                }
            }
            // Reached only when a lookup returned null. id then names that failed lookup; for
            // example, it holds the locale id when appBar was found but the list was not.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
