/*
 * A text field that shows a region's formatted name and holds the Region itself. Its dependencies
 * are injected in the constructor before the default region is set. A click opens the picker
 * dialog, and the chosen region replaces the current one. The region is kept across recreation
 * through onSaveState and onRestoreState.
 */
package ee.galrazo.app.android.widget.phone;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.Region;
import ee.galrazo.app.android.model.RegionRepository;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Read-only field showing the chosen region. It starts on the repository's default region, and a
 * click opens a RegionPickerDialog whose choice replaces it.
 */
public class RegionView extends TextInputEditText implements Stateful {

    @Inject RegionRepository regionRepository;

    @Inject Formatter formatter;

    private Region region;

    public RegionView(Context context) {
        this(context, null);
    }

    public RegionView(Context context, @Nullable AttributeSet attrs) {
        // Uses the theme's edit text style as the default, as a plain TextInputEditText would.
        this(context, attrs, R.attr.editTextStyle);
    }

    public RegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come first: setRegion below uses regionRepository and formatter, which are null
        // until injected.
        Application.getApplicationComponent(context).inject(this);
        // Not typed into: the region only changes through the picker.
        setFocusable(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        setRegion(regionRepository.getDefaultRegion());
    }

    @Nullable
    public Region getRegion() {
        return region;
    }

    public void setRegion(@Nullable Region region) {
        this.region = region;
        // A null region clears the text, and getRegion then returns null as well.
        setText(region == null ? null : formatter.region(region));
    }

    void showPicker() {
        final RegionPickerDialog dialog = new RegionPickerDialog(getContext());
        // The first click picks the region and closes the dialog; closing it ends the subscription.
        final Disposable clickDisposable = dialog.getClickObservable().subscribe(region -> {
            setRegion(region);
            dialog.dismiss();
        });
        // Also covers a dialog closed without a pick, such as by Back, so the subscription never
        // outlives the dialog.
        dialog.setOnDismissListener(d -> clickDisposable.dispose());
        dialog.show();
    }

    @Override
    public void onSaveState(Parcel out) {
        ParcelUtils.writeParcelable(region, out, 0);
    }

    @Override
    public void onRestoreState(Parcel in) {
        // Goes through setRegion so the shown text matches the restored region, replacing the
        // default set in the constructor.
        setRegion(ParcelUtils.readParcelable(Region.CREATOR, in));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

}
