/*
 * Shows one tracker's details under a toolbar whose menu forwards edit and delete choices to the
 * embedded TrackerView. The constructor injects dependencies, inflates and binds the layout,
 * inflates the menu, wires the listeners and hands the tracker to the child view. Static methods
 * let other code retitle the toolbar or hide its first two menu items through a static field
 * shared by every instance, which the constructor and the attach and detach hooks keep pointing at
 * the current view's toolbar.
 */
package ee.galrazo.app.android.application.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Tracker;

import javax.inject.Inject;

/**
 * Built only in code with a Tracker argument, so lint's warning about the missing standard
 * inflation constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
public class TrackerScreenView extends CoordinatorLayout {

    @Inject
    NavigationService navigationService;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    /**
     * Static field that the static methods below act on. It holds the toolbar of the most recently
     * constructed or attached view, and is cleared when that view is detached from its window.
     */
    private static Toolbar toolbar;

    @BindView(R.id.tracker)
    TrackerView trackerView;

    public TrackerScreenView(Context context, final Tracker tracker) {
        super(context);

        Application.getApplicationComponent(context).inject(this);

        inflate(getContext(), R.layout.tracker_screen, this);
        ButterKnife.bind(this);
        // Taking ownership in the constructor lets the static methods act before the view is
        // attached.
        toolbar = toolbarView;

        // hideToolbarButtons() relies on the items inflated here being at positions 0 and 1.
        toolbar.inflateMenu(R.menu.tracker_screen);

        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationService.goBack(getContext());
            }
        });

        toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the click as consumed; other items return false.
                switch (item.getItemId()) {
                    case R.id.updateButton:
                        trackerView.onEditButtonClick();
                        return true;

                    case R.id.deleteButton:
                        trackerView.onDeleteButtonClick();
                        return true;

                    default:
                        return false;
                }
            }
        });

        toolbarView.setTitle(tracker.name());

        trackerView.setTracker(tracker);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching takes ownership back from any view constructed since.
        toolbar = toolbarView;
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing only when this view still owns the field keeps a newer view's toolbar: if view
        // A is built, then view B, then A detaches, the field stays on B.
        if (toolbar == toolbarView) {
            toolbar = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Changes the title of the current view's toolbar.
     */
    public static void setToolBarName(String imei) {
        // With no owning view the call is ignored.
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(imei);
    }

    /**
     * Hides the first two items by position in the menu inflated from R.menu.tracker_screen;
     * returns without effect when no view owns the toolbar.
     */
    public static void hideToolbarButtons() {
        if (toolbar == null) {
            return;
        }
        toolbar.getMenu().getItem(0).setVisible(false);
        toolbar.getMenu().getItem(1).setVisible(false);
    }

}
