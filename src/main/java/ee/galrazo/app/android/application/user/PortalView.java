/*
 * Collects a portal code from the user and runs the login as a TaskManager task under a random
 * task id. The login button starts userRepository.portalLogin(code) under that id. While attached,
 * the view registers success and error callbacks and the window progress for the same id. The id
 * is written to saved state and read back, so a restored view attaches to the same id as before.
 * On success it shows a toast and goes back; on failure it marks the code field as invalid.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class PortalView extends NestedScrollView implements Stateful {

  @Inject NavigationService navigationService;
  @Inject TaskManager taskManager;
  @Inject UserRepository userRepository;

  @BindView(R.id.portalText) TextView textView;
  @BindView(R.id.portalCode) EditText codeView;
  @BindView(R.id.portalCodeLabel) TextInputLayout codeLabelView;

  /**
   * Random for each new view. onRestoreState replaces it with the saved id.
   */
  private String portalLoginTaskId = UUID.randomUUID().toString();

  public PortalView(Context context) {
    this(context, null);
  }

  public PortalView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PortalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Application.getApplicationComponent(context).inject(this);

    inflate(context, R.layout.portal, this);
    ButterKnife.bind(this);

    textView.setText(context.getString(R.string.portal_login_text1) + "\n" +
      context.getString(R.string.portal_login_text2) + "\n" +
      context.getString(R.string.portal_login_text3));
  }

  @OnClick(R.id.portalLoginButton) void onLoginButtonClick() {
    // The code is trimmed, so input made only of spaces counts as empty and no task is started.
    String code = codeView.getText().toString().trim();

    if (TextUtils.isEmpty(code)) {
      return;
    }

    // The login result is not handled here. It goes to the callbacks registered under this id in
    // onAttachedToWindow.
    taskManager.start(portalLoginTaskId, userRepository.portalLogin(code));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    taskManager.attachSingle(portalLoginTaskId, new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        Toast.makeText(
          getContext(), R.string.portal_login_success_message, Toast.LENGTH_SHORT).show();
        navigationService.goBack(getContext());
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable o) throws Exception {
        // Every failure shows the same invalid-code message whatever its cause, and this view
        // never clears that error.
        codeLabelView.setError(getResources().getString(R.string.portal_code_invalid));
      }
    });
    taskManager.windowProgress(portalLoginTaskId);
  }

  @Override protected void onDetachedFromWindow() {
    // Pairs with the attachSingle call in onAttachedToWindow, using the same task id.
    taskManager.detach(portalLoginTaskId);
    super.onDetachedFromWindow();
  }

  @Override public void onSaveState(Parcel destination) {
    // Writes only the task id. onRestoreState must read back exactly this one string.
    destination.writeString(portalLoginTaskId);
  }

  @Override public void onRestoreState(Parcel source) {
    portalLoginTaskId = source.readString();
  }

  @Override protected Parcelable onSaveInstanceState() {
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
  }
}
