/*
 * Binds the forecast screen under a LinearLayout root: an app bar with a toolbar, a ListView for
 * forecast rows, a loading panel and an inner forecastScreen layout. inflate creates the tree,
 * optionally attaches it to a parent, and passes it to bind. bind searches the root's descendants
 * for five views and reuses the root itself as trackerContainer. It throws a NullPointerException
 * naming the first absent id.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.Toolbar;

public final class ForecastScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ListView forecastList;

  @NonNull
  public final RelativeLayout forecastLoadingPanel;

  /**
   * Found by id below the root, so it is a different view from both trackerContainer and
   * getRoot().
   */
  @NonNull
  public final LinearLayout forecastScreen;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as the private root; bind assigns it from a cast, not from a search.
   */
  @NonNull
  public final LinearLayout trackerContainer;

  private ForecastScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ListView forecastList, @NonNull RelativeLayout forecastLoadingPanel,
      @NonNull LinearLayout forecastScreen, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trackerContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.forecastList = forecastList;
    this.forecastLoadingPanel = forecastLoadingPanel;
    this.forecastScreen = forecastScreen;
    this.toolbar = toolbar;
    this.trackerContainer = trackerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned screen is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the screen itself; attaching through
    // addView keeps bind working on the screen rather than on the parent.
    View root = inflater.inflate(R.layout.forecast_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastScreenBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in the order appBar, forecastList, forecast_loading_panel, forecastScreen,
    // toolbar, and id holds the current one. If forecastList and toolbar are both absent, the
    // message names forecastList.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.forecastList;
      ListView forecastList = ViewBindings.findChildViewById(rootView, id);
      if (forecastList == null) {
        break missingId;
      }

      id = R.id.forecast_loading_panel;
      RelativeLayout forecastLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (forecastLoadingPanel == null) {
        break missingId;
      }

      id = R.id.forecastScreen;
      LinearLayout forecastScreen = ViewBindings.findChildViewById(rootView, id);
      if (forecastScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // trackerContainer needs no lookup and cannot be missing; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout trackerContainer = (LinearLayout) rootView;

      return new ForecastScreenBinding((LinearLayout) rootView, appBar, forecastList,
          forecastLoadingPanel, forecastScreen, toolbar, trackerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
