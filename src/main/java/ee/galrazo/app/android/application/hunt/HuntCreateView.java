/*
 * Builds in code a padded vertical stack of three centred text lines shown for a newly created
 * hunt: a title string, the hunt's code in large bold text, and a hint string. All setup happens
 * in the four-argument constructor, which the shorter constructors delegate to. The hunt is read
 * only for its code and is not kept, so the view does not change if the hunt later changes.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Hunt;

public class HuntCreateView extends TextInputLayout {
    private LinearLayout linearLayout;
    private final TextView huntTextView;
    private final TextView huntTitleView;
    private final TextView huntDescriptionView;

    public HuntCreateView(Context context, Hunt hunt) {
        this(context, hunt, null);
    }

    public HuntCreateView(Context context, Hunt hunt, @Nullable AttributeSet attrs) {
        this(context, hunt, attrs, 0);
    }

    public HuntCreateView(Context context, Hunt hunt, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.huntJoin);

        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_horizontal);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_vertical);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding comes from the material dialog content-area dimensions, so the content is inset
        // like dialog body text.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        addView(linearLayout);

        huntTitleView = new TextView(context);
        huntTitleView.setId(R.id.huntJoinText);
        huntTitleView.setGravity(Gravity.CENTER);
        huntTitleView.setTextSize(16);
        huntTitleView.setText(R.string.create_hunt_title);
        // These paddings are raw pixels, 5 left and right and 10 top and bottom, unlike the
        // container's dimension-based padding.
        huntTitleView.setPadding(5, 10, 5, 10);
        linearLayout.addView(huntTitleView);

        huntTextView = new TextView(context);
        huntTextView.setId(R.id.huntJoinText);
        // Sizes use TextView's default sp unit: 24 for the code against 16 for the title and hint.
        huntTextView.setTextSize(24);
        huntTextView.setGravity(Gravity.CENTER);
        huntTextView.setTypeface(null, Typeface.BOLD);
        // hunt must be non-null here, and its code is read only once, at construction.
        huntTextView.setText(hunt.code());
        huntTextView.setPadding(5, 10, 5, 10);
        linearLayout.addView(huntTextView);

        huntDescriptionView = new TextView(context);
        huntDescriptionView.setId(R.id.huntJoinText);
        huntDescriptionView.setTextSize(16);
        huntDescriptionView.setGravity(Gravity.CENTER);
        huntDescriptionView.setText(R.string.create_hunt_hint);
        huntDescriptionView.setPadding(5, 10, 5, 10);
        linearLayout.addView(huntDescriptionView);
    }
}
