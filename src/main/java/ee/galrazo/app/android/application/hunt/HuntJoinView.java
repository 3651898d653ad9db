/*
 * Builds in code a padded vertical form with an explanatory line and a numeric field where the
 * user types a hunt code. Callers read the typed text with getCode, which returns it unparsed as a
 * string, and reset the field with clearCode.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class HuntJoinView extends TextInputLayout {
    private LinearLayout linearLayout;
    private final TextView textView;
    private final EditText codeView;

    public HuntJoinView(Context context) {
        this(context, null);
    }

    public HuntJoinView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuntJoinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.huntJoin);

        // The insets come from the material dialog content-area dimensions, the same values
        // HuntCreateView uses.
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_horizontal);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.material_dialog_content_area_padding_vertical);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        addView(linearLayout);

        textView = new TextView(context);
        textView.setId(R.id.huntJoinText);
        textView.setText(R.string.join_hunt_text);
        // Raw pixel padding, 5 on the left and 20 below, which separates the text from the field.
        textView.setPadding(5, 0, 0, 20);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        codeView = new TextInputEditText(context);
        codeView.setId(R.id.huntJoinCode);
        codeView.setHint(R.string.insert_code);
        // The signed flag lets the keyboard offer a minus sign. The result is still free text, so
        // getCode may return an empty string or a lone "-".
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // IME_FLAG_NO_EXTRACT_UI stops the full-screen extract editor from covering the form in
        // landscape.
        codeView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        linearLayout.addView(codeView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public String getCode() {
        // Returns an empty string when nothing has been typed.
        return codeView.getText().toString();
    }

    public void clearCode() {
        // setText treats null as empty text, so this leaves the field blank.
        codeView.setText(null);
    }
}
