/*
 * Looks up the three child views of a LicenceScreenView by id, stores them in its fields, and
 * clears them again on unbind. Each lookup checks both presence and type, so a layout missing an
 * id or holding the wrong class fails when binding rather than on first use.
 */
package ee.galrazo.app.android.application.licence;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserLicenseView;

public class LicenceScreenView_ViewBinding implements Unbinder {
  private LicenceScreenView target;

  @UiThread
  public LicenceScreenView_ViewBinding(LicenceScreenView target) {
      // With one argument the view itself is searched for its children.
      this(target, target);
    }

    @UiThread
    public LicenceScreenView_ViewBinding(LicenceScreenView target, View source) {
        this.target = target;

        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
        target.userLicenseView = Utils.findRequiredViewAsType(source, R.id.userLicense, "field 'userLicenseView'", UserLicenseView.class);
        target.trackerLicencesView = Utils.findRequiredViewAsType(source, R.id.trackerLicence, "field 'trackerLicencesView'", TrackerLicencesView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LicenceScreenView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarView = null;
        target.userLicenseView = null;
        target.trackerLicencesView = null;
    }
}
