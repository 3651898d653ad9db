/*
 * Phone number input made of a region picker and a number field with an error label. After
 * widget_phone is inflated, ButterKnife binds the three child views. getFullPhoneNumber joins the
 * chosen region's country code with the typed digits, and setNumberError shows or clears an error
 * on the number field's label.
 */
package ee.galrazo.app.android.widget.phone;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Region;

import java.util.Locale;

public class PhoneView extends LinearLayout {

    @BindView(R.id.phoneRegion) RegionView regionView;

    @BindView(R.id.phoneNumberLabel) TextInputLayout numberLabelView;

    @BindView(R.id.phoneNumber) EditText numberView;

    public PhoneView(Context context) {
        this(context, null);
    }

    public PhoneView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_phone, this);
        // Binding must follow the inflate so that the ids can be found among the new children.
        ButterKnife.bind(this);
    }

    @Nullable
    public String getFullPhoneNumber() {
        final Region region = regionView.getRegion();
        final String phoneNumber = numberView.getText().toString();
        // Returns null unless a region is chosen and the text is non-empty. Locale.US keeps %d in
        // ASCII digits. Example: countryCode 372 and text 5551234 give +3725551234, with the text
        // appended unchanged.
        return (region == null || TextUtils.isEmpty(phoneNumber)) ? null : String.format(Locale.US, "+%d%s", region.countryCode(), phoneNumber);
    }

    public void setNumberError(@StringRes int resId) {
        // Resource id 0 clears the error; any other id is looked up as a string and shown.
        if (resId == 0)
            numberLabelView.setError(null);
        else
            numberLabelView.setError(getContext().getString(resId));
    }

}
