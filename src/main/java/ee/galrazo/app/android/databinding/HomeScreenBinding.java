/*
 * Binds the home_screen layout, which holds a map view with a crosshair, scale and distance label.
 * It also has map toolbars with zoom, measure, layers and interaction buttons, a floating action
 * menu with create and join buttons, a NavigationView, a BottomNavigationView, an app bar, a
 * toolbar and a progress view inside a coordinator. inflate merges the layout into a
 * caller-supplied parent and binds that parent, so the parent becomes the root. bind can also be
 * called on any view that already holds these children. It resolves all 23 children by id in a
 * fixed order and either returns a fully populated binding or throws.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.map.MapScaleView;
import ee.galrazo.app.android.application.map.MapView;
import ee.galrazo.app.android.widget.OutlineTextView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class HomeScreenBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever parent inflate received
   * or whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * These buttons and homeMapHuntMenu come from com.github.clans.fab, not the Material library, so
   * their methods follow that library's API.
   */
  @NonNull
  public final FloatingActionButton homeMapHuntCreateButton;

  @NonNull
  public final FloatingActionButton homeMapHuntJoinButton;

  @NonNull
  public final FloatingActionMenu homeMapHuntMenu;

  @NonNull
  public final ImageButton homeMapHuntZoomButton;

  @NonNull
  public final ImageButton homeMapInteractionButton;

  @NonNull
  public final ImageButton homeMapMapLayersButton;

  @NonNull
  public final MapScaleView homeMapMapScale;

  @NonNull
  public final ImageButton homeMapMeasureButton;

  @NonNull
  public final TextView homeMapMeasureDistance;

  @NonNull
  public final LinearLayout homeMapToolbar;

  @NonNull
  public final ImageButton homeMapZoomInButton;

  @NonNull
  public final ImageButton homeMapZoomOutButton;

  @NonNull
  public final LinearLayout homeMapZoomToolbar;

  @NonNull
  public final NavigationView homeMenu;

  @NonNull
  public final BottomNavigationView homeNavigation;

  @NonNull
  public final ImageView mapCrosshair;

  @NonNull
  public final OutlineTextView mapDistanceFromUser;

  /**
   * MapView here is the app's own class from application.map, not a platform or Google Maps view.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final LinearLayout spacerToBottom;

  /**
   * The app's own widget.Toolbar class, not android.widget.Toolbar or the androidx one.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. It stores references without checking them and
   * relies on bind having rejected every missing view.
   */
  private HomeScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator,
      @NonNull FloatingActionButton homeMapHuntCreateButton,
      @NonNull FloatingActionButton homeMapHuntJoinButton,
      @NonNull FloatingActionMenu homeMapHuntMenu, @NonNull ImageButton homeMapHuntZoomButton,
      @NonNull ImageButton homeMapInteractionButton, @NonNull ImageButton homeMapMapLayersButton,
      @NonNull MapScaleView homeMapMapScale, @NonNull ImageButton homeMapMeasureButton,
      @NonNull TextView homeMapMeasureDistance, @NonNull LinearLayout homeMapToolbar,
      @NonNull ImageButton homeMapZoomInButton, @NonNull ImageButton homeMapZoomOutButton,
      @NonNull LinearLayout homeMapZoomToolbar, @NonNull NavigationView homeMenu,
      @NonNull BottomNavigationView homeNavigation, @NonNull ImageView mapCrosshair,
      @NonNull OutlineTextView mapDistanceFromUser, @NonNull MapView mapview,
      @NonNull ProgressView progress, @NonNull LinearLayout spacerToBottom,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.homeMapHuntCreateButton = homeMapHuntCreateButton;
    this.homeMapHuntJoinButton = homeMapHuntJoinButton;
    this.homeMapHuntMenu = homeMapHuntMenu;
    this.homeMapHuntZoomButton = homeMapHuntZoomButton;
    this.homeMapInteractionButton = homeMapInteractionButton;
    this.homeMapMapLayersButton = homeMapMapLayersButton;
    this.homeMapMapScale = homeMapMapScale;
    this.homeMapMeasureButton = homeMapMeasureButton;
    this.homeMapMeasureDistance = homeMapMeasureDistance;
    this.homeMapToolbar = homeMapToolbar;
    this.homeMapZoomInButton = homeMapZoomInButton;
    this.homeMapZoomOutButton = homeMapZoomOutButton;
    this.homeMapZoomToolbar = homeMapZoomToolbar;
    this.homeMenu = homeMenu;
    this.homeNavigation = homeNavigation;
    this.mapCrosshair = mapCrosshair;
    this.mapDistanceFromUser = mapDistanceFromUser;
    this.mapview = mapview;
    this.progress = progress;
    this.spacerToBottom = spacerToBottom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the parent is the
    // root that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent instead of returning a
    // separate root.
    inflater.inflate(R.layout.home_screen, parent);
    // Binding the parent means the lookups search all of parent's children, those present before
    // this call as well as the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // homeMapZoomInButton is absent, id is R.id.homeMapZoomInButton at the break, and the twelve
    // views already found are dropped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.homeMapHuntCreateButton;
      // findChildViewById infers its return type from the assignment, so a view with this id but a
      // different class throws ClassCastException here rather than yielding null.
      FloatingActionButton homeMapHuntCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapHuntCreateButton == null) {
        break missingId;
      }

      id = R.id.homeMapHuntJoinButton;
      FloatingActionButton homeMapHuntJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapHuntJoinButton == null) {
        break missingId;
      }

      id = R.id.homeMapHuntMenu;
      FloatingActionMenu homeMapHuntMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMapHuntMenu == null) {
        break missingId;
      }

      id = R.id.homeMapHuntZoomButton;
      ImageButton homeMapHuntZoomButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapHuntZoomButton == null) {
        break missingId;
      }

      id = R.id.homeMapInteractionButton;
      ImageButton homeMapInteractionButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapInteractionButton == null) {
        break missingId;
      }

      id = R.id.homeMapMapLayersButton;
      ImageButton homeMapMapLayersButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapMapLayersButton == null) {
        break missingId;
      }

      id = R.id.homeMapMapScale;
      MapScaleView homeMapMapScale = ViewBindings.findChildViewById(rootView, id);
      if (homeMapMapScale == null) {
        break missingId;
      }

      id = R.id.homeMapMeasureButton;
      ImageButton homeMapMeasureButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapMeasureButton == null) {
        break missingId;
      }

      id = R.id.homeMapMeasureDistance;
      TextView homeMapMeasureDistance = ViewBindings.findChildViewById(rootView, id);
      if (homeMapMeasureDistance == null) {
        break missingId;
      }

      id = R.id.homeMapToolbar;
      LinearLayout homeMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeMapToolbar == null) {
        break missingId;
      }

      id = R.id.homeMapZoomInButton;
      ImageButton homeMapZoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapZoomInButton == null) {
        break missingId;
      }

      id = R.id.homeMapZoomOutButton;
      ImageButton homeMapZoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMapZoomOutButton == null) {
        break missingId;
      }

      id = R.id.homeMapZoomToolbar;
      LinearLayout homeMapZoomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeMapZoomToolbar == null) {
        break missingId;
      }

      id = R.id.homeMenu;
      NavigationView homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.homeNavigation;
      BottomNavigationView homeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigation == null) {
        break missingId;
      }

      id = R.id.mapCrosshair;
      ImageView mapCrosshair = ViewBindings.findChildViewById(rootView, id);
      if (mapCrosshair == null) {
        break missingId;
      }

      id = R.id.mapDistanceFromUser;
      OutlineTextView mapDistanceFromUser = ViewBindings.findChildViewById(rootView, id);
      if (mapDistanceFromUser == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This id is written in snake case, unlike its neighbours, and the lookup resolves only
      // while R.id.spacer_to_bottom keeps that spelling.
      id = R.id.spacer_to_bottom;
      LinearLayout spacerToBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerToBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Arguments are positional and six neighbouring
      // ones are ImageButtons, so swapping two of them still compiles but binds views to the wrong
      // fields.
      return new HomeScreenBinding(rootView, appBar, coordinator, homeMapHuntCreateButton,
          homeMapHuntJoinButton, homeMapHuntMenu, homeMapHuntZoomButton, homeMapInteractionButton,
          homeMapMapLayersButton, homeMapMapScale, homeMapMeasureButton, homeMapMeasureDistance,
          homeMapToolbar, homeMapZoomInButton, homeMapZoomOutButton, homeMapZoomToolbar, homeMenu,
          homeNavigation, mapCrosshair, mapDistanceFromUser, mapview, progress, spacerToBottom,
          toolbar);
    }
    // Reached only after a break; the id is turned into its resource name so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
