/*
 * Finds the home screen's child views by resource id inside a source view, stores them in
 * HomeScreenView fields, and connects nine clickable views to handler methods on that view through
 * debouncing click listeners. The constructor does all of the binding. unbind reverses it by
 * nulling the target's fields and detaching every listener. This object keeps the target and each
 * clicked view so unbind can reach them later. A second unbind call throws.
 */
package ee.galrazo.app.android.application.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.map.MapScaleView;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.widget.ProgressView;

/**
 * Binding object for one HomeScreenView. The caller keeps it in order to call unbind later, and it
 * can be used only once because unbind cannot be repeated.
 */
public class HomeScreenView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value as a repeated
   * call.
   */
  private HomeScreenView target;

  /**
   * Each of these fields keeps a view that received a click listener so unbind can remove it. For
   * huntCreate, huntJoin and weatherInfoHolder these are the only references, since the target has
   * no field for them.
   */
  private View measureButtonView;

  private View mapInteractionButtonView;

  private View mapLayersButtonView;

  private View huntZoomButtonView;

  private View zoomInButtonView;

  private View zoomOutButtonView;

  private View huntCreateButtonView;

  private View huntJoinButtonView;

  private View weatherInfoHolderButtonView;

  @UiThread
  public HomeScreenView_ViewBinding(HomeScreenView target) {
    // Uses the target as its own search root, which compiles only because HomeScreenView is itself
    // a View; ids are then looked up within its own hierarchy.
    this(target, target);
  }

  @UiThread
  public HomeScreenView_ViewBinding(HomeScreenView target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets a listener, so the same found view is cast,
    // stored and given a listener.
    View view;
    // findRequiredViewAsType fails with an exception whose message includes the quoted field
    // description if the id is absent from source or the view is not of the given class. Binding
    // stops at the first such failure and leaves later fields unset.
    target.coordinatorView = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorView'", CoordinatorLayout.class);
    target.appBarView = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarView'", AppBarLayout.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.huntMenuButton = Utils.findRequiredViewAsType(source, R.id.homeMapHuntMenu, "field 'huntMenuButton'", FloatingActionMenu.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.homeNavigation, "field 'navigationView'", BottomNavigationView.class);
    target.mapToolbarView = Utils.findRequiredViewAsType(source, R.id.homeMapToolbar, "field 'mapToolbarView'", LinearLayout.class);
    // Views with handlers are found and cast in two steps, so one View object can be stored in the
    // typed field and also kept for listener removal. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.homeMapMeasureButton, "field 'measureButton' and method 'onMeasureButtonClick'");
    target.measureButton = Utils.castView(view, R.id.homeMapMeasureButton, "field 'measureButton'", ImageButton.class);
    measureButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and re-enables it by
    // posting to the view's queue. A burst of taps on any of these buttons before that post runs
    // therefore reaches only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's target parameter, not the field, so this listener would
        // still reach the view after unbind clears this.target; that is why unbind detaches every
        // listener.
        target.onMeasureButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeMapInteractionButton, "field 'mapInteractionButton' and method 'onHomeMapInteractionButtonClick'");
    target.mapInteractionButton = Utils.castView(view, R.id.homeMapInteractionButton, "field 'mapInteractionButton'", ImageButton.class);
    mapInteractionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMapInteractionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeMapMapLayersButton, "field 'mapLayersButton' and method 'onMapLayersButtonClick'");
    target.mapLayersButton = Utils.castView(view, R.id.homeMapMapLayersButton, "field 'mapLayersButton'", ImageButton.class);
    mapLayersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapLayersButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeMapHuntZoomButton, "field 'huntZoomButton' and method 'onHuntZoomButtonClick'");
    target.huntZoomButton = Utils.castView(view, R.id.homeMapHuntZoomButton, "field 'huntZoomButton'", ImageButton.class);
    huntZoomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuntZoomButtonClick();
      }
    });
    // These views are only stored and get no listener, so unbind just clears the fields.
    target.measureDistanceView = Utils.findRequiredViewAsType(source, R.id.homeMapMeasureDistance, "field 'measureDistanceView'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.homeMenu, "field 'menuView'", NavigationView.class);
    target.mapScaleView = Utils.findRequiredViewAsType(source, R.id.homeMapMapScale, "field 'mapScaleView'", MapScaleView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
    target.mapCrosshair = Utils.findRequiredViewAsType(source, R.id.mapCrosshair, "field 'mapCrosshair'", ImageView.class);
    target.mapZoomToolbarView = Utils.findRequiredViewAsType(source, R.id.homeMapZoomToolbar, "field 'mapZoomToolbarView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.homeMapZoomInButton, "field 'zoomInButton' and method 'onHomeMapZoomInButtonClick'");
    target.zoomInButton = Utils.castView(view, R.id.homeMapZoomInButton, "field 'zoomInButton'", ImageButton.class);
    zoomInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMapZoomInButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeMapZoomOutButton, "field 'zoomOutButton' and method 'onHomeMapZoomOutButtonClick'");
    target.zoomOutButton = Utils.castView(view, R.id.homeMapZoomOutButton, "field 'zoomOutButton'", ImageButton.class);
    zoomOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeMapZoomOutButtonClick();
      }
    });
    // Handler-only binding: the view is checked to exist but is not cast or stored on the target,
    // so any View type works for this id.
    view = Utils.findRequiredView(source, R.id.homeMapHuntCreateButton, "method 'onHuntCreateButtonClick'");
    huntCreateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuntCreateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeMapHuntJoinButton, "method 'onHuntJoinButtonClick'");
    huntJoinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuntJoinButtonClick();
      }
    });
    // Ninth and last listener; unbind detaches it along with the other eight.
    view = Utils.findRequiredView(source, R.id.weatherInfoHolderButton, "method 'onWeatherClick'");
    weatherInfoHolderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeatherClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenView target = this.target;
    // A second call throws instead of doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above trips on any later call even if
    // something below throws.
    this.target = null;

    // Nulls every field the constructor set, so the target drops its view references; target code
    // that reads these fields after unbind sees null.
    target.coordinatorView = null;
    target.appBarView = null;
    target.toolbarView = null;
    target.mapView = null;
    target.huntMenuButton = null;
    target.navigationView = null;
    target.mapToolbarView = null;
    target.measureButton = null;
    target.mapInteractionButton = null;
    target.mapLayersButton = null;
    target.huntZoomButton = null;
    target.measureDistanceView = null;
    target.menuView = null;
    target.mapScaleView = null;
    target.progressView = null;
    target.mapCrosshair = null;
    target.mapZoomToolbarView = null;
    target.zoomInButton = null;
    target.zoomOutButton = null;

    // Each kept view loses its listener before its reference is dropped. Removing the listeners
    // here is what stops the target's handlers from running after unbind.
    measureButtonView.setOnClickListener(null);
    measureButtonView = null;
    mapInteractionButtonView.setOnClickListener(null);
    mapInteractionButtonView = null;
    mapLayersButtonView.setOnClickListener(null);
    mapLayersButtonView = null;
    huntZoomButtonView.setOnClickListener(null);
    huntZoomButtonView = null;
    zoomInButtonView.setOnClickListener(null);
    zoomInButtonView = null;
    zoomOutButtonView.setOnClickListener(null);
    zoomOutButtonView = null;
    huntCreateButtonView.setOnClickListener(null);
    huntCreateButtonView = null;
    huntJoinButtonView.setOnClickListener(null);
    huntJoinButtonView = null;
    weatherInfoHolderButtonView.setOnClickListener(null);
    weatherInfoHolderButtonView = null;
  }
}
