/*
 * Covers registration with phone verification, the profile, licence codes, the payment link and
 * the portal login, each through the app's own screens. Unregistered runs begin with
 * startUnregistered, fill the form with fillCreateForm and read the sent code back from
 * PhoneAuthProvider. Registered runs begin with launchRegistered. Results are read from the
 * AccountManager, from toasts and field errors, and from the Activity's UserRepository.
 * activityField reaches that repository by reflection.
 */
package ee.galrazo.app.android.application.user;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.PhoneAuthProvider;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreen;
import ee.galrazo.app.android.application.home.PermissionsScreenView;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTest extends AppTestBase {

  /**
   * This is the expected account name: the region code +372 picked in fillCreateForm followed by
   * the typed number 5551234.
   */
  private static final String PHONE = "+3725551234";

  @Test
  public void registerGoesToVerify() {
    startUnregistered();
    assertTrue(screen() instanceof UserCreateScreen);
    // Only the local number is typed, because the region dialog supplies +372.
    fillCreateForm("Mati", "mati@example.com", "5551234");
    click(R.id.userVerifyButton);
    assertTrue(screen() instanceof UserVerifyScreen);
  }

  @Test
  public void emptyNumberIsRefused() {
    startUnregistered();
    fillCreateForm("Mati", "mati@example.com", "");
    click(R.id.userVerifyButton);
    assertTrue(screen() instanceof UserCreateScreen);
    assertEquals(activity.getString(R.string.user_create_phone_no_invalid),
        this.<TextInputLayout>find(R.id.phoneNumberLabel).getError().toString());
  }

  @Test
  public void verifyStoresAccountAndOpensHome() {
    registerAndVerify("Mati", "mati@example.com");
    waitFor(() -> screen() instanceof HomeScreen);
    Account[] accounts = AccountManager.get(activity).getAccountsByType(activity.getString(R.string.account_type));
    assertEquals(1, accounts.length);
    assertEquals(PHONE, accounts[0].name);
    assertEquals("Mati", repository().getCurrent().name());
  }

  @Test
  public void codeSentBeforeTheActivityIsRecreatedStillVerifies() {
    startUnregistered();
    fillCreateForm("Mati", "mati@example.com", "5551234");
    click(R.id.userVerifyButton);
    // The activity is recreated after the code is sent, to check that the pending verification
    // survives. The activity field is then refreshed from the controller because the old instance
    // is gone.
    controller.recreate();
    activity = controller.get();
    idle();
    this.<EditText>find(R.id.userVerifyCode).setText(PhoneAuthProvider.getLastCode());
    menu(R.id.doneButton);
    waitFor(() -> screen() instanceof HomeScreen);
  }

  @Test
  public void wrongCodeIsRefused() {
    startUnregistered();
    fillCreateForm("Mati", "mati@example.com", "5551234");
    click(R.id.userVerifyButton);
    String code = PhoneAuthProvider.getLastCode();
    // Any code other than the one sent will do: if the sent code is 000000, the test types 111111
    // instead.
    this.<EditText>find(R.id.userVerifyCode).setText(code.equals("000000") ? "111111" : "000000");
    menu(R.id.doneButton);
    idle();
    assertEquals(activity.getString(R.string.user_verify_code_invalid), ShadowToast.getTextOfLatestToast());
    assertTrue(screen() instanceof UserVerifyScreen);
    // A refused code must leave no account behind.
    assertEquals(0, AccountManager.get(activity).getAccountsByType(activity.getString(R.string.account_type)).length);
  }

  @Test
  public void profileIsSavedAndLoaded() {
    launchRegistered(PHONE);
    find(R.id.homeMenuUser).performClick();
    idle();
    assertTrue(screen() instanceof UserUpdateScreen);
    this.<EditText>find(R.id.userUpdateName).setText("Mari");
    this.<RolePickerView>find(R.id.userUpdateRole).check(R.id.roleBeater);
    menu(R.id.doneButton);
    waitFor(() -> screen() instanceof HomeScreen);
    // The activity is destroyed and a new one launched, so the profile must come from storage, not
    // from memory.
    controller.pause().stop().destroy();
    launch();
    User loaded = repository().getCurrent();
    assertEquals("Mari", loaded.name());
    // The beater radio button is stored as the role string "beater".
    assertEquals("beater", loaded.role());
    assertEquals(PHONE, loaded.phoneNo());
  }

  @Test
  public void profileWithoutNameIsRefused() {
    launchRegistered(PHONE);
    find(R.id.homeMenuUser).performClick();
    idle();
    this.<EditText>find(R.id.userUpdateName).setText(" ");
    menu(R.id.doneButton);
    assertTrue(screen() instanceof UserUpdateScreen);
    assertEquals(activity.getString(R.string.user_update_name_invalid),
        this.<TextInputLayout>find(R.id.userUpdateNameLabel).getError().toString());
  }

  @Test
  public void licenceCodeMakesLicenceValid() {
    launchRegistered(PHONE);
    // For an unlicensed user, the measure button leads to the licence screen, which the rest of
    // the test uses.
    click(R.id.homeMapMeasureButton);
    assertTrue(screen() instanceof UserLicenseScreen);
    assertEquals(View.VISIBLE, find(R.id.userLicenseInvalidText).getVisibility());
    server.addLicenceCode("123456", 30);
    enterLicenceCode("123456");
    // The licence is checked on the repository's current user, and then idle lets the view show
    // the change.
    waitFor(() -> repository().getCurrent().hasValidLicense());
    idle();
    assertEquals(View.VISIBLE, find(R.id.userLicenseValidText).getVisibility());
  }

  @Test
  public void unknownLicenceCodeIsRefused() {
    launchRegistered(PHONE);
    click(R.id.homeMapMeasureButton);
    enterLicenceCode("654321");
    // The refusal arrives as a toast, which is polled for because the server answers later.
    waitFor(() -> activity.getString(R.string.licence_error_code).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(repository().getCurrent().hasValidLicense());
  }

  @Test
  public void payButtonOpensPaymentLink() {
    launchRegistered(PHONE);
    click(R.id.homeMapMeasureButton);
    click(R.id.userLicensePayButton);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The payment link carries the phone number without its plus.
    assertTrue(intent.getData().toString().contains("3725551234"));
  }

  @Test
  public void portalLogsInWithPin() {
    launchRegistered(PHONE);
    openPortal();
    server.addLicenceCode("123456", 30);
    enterLicenceCode("123456");
    // Once the licence is active, the portal screen replaces the licence view with the pin field,
    // and the wait holds until then.
    waitFor(() -> screenView().findViewById(R.id.portalCode) != null);
    // The test server issues the pin that the login then sends.
    this.<EditText>find(R.id.portalCode).setText(server.issuePortalPin());
    click(R.id.portalLoginButton);
    waitFor(() -> screen() instanceof HomeScreen);
    assertEquals(activity.getString(R.string.portal_login_success_message), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void portalNeedsLicenceAndRefusesUnknownPin() {
    launchRegistered(PHONE);
    openPortal();
    assertNull(screenView().findViewById(R.id.portalCode));
    assertNotNull(screenView().findViewById(R.id.userLicense));
    server.addLicenceCode("123456", 30);
    enterLicenceCode("123456");
    waitFor(() -> screenView().findViewById(R.id.portalCode) != null);
    // This pin was never issued, so the label must show the invalid-code error and the portal must
    // stay open.
    this.<EditText>find(R.id.portalCode).setText("0000");
    click(R.id.portalLoginButton);
    TextInputLayout label = find(R.id.portalCodeLabel);
    waitFor(() -> label.getError() != null);
    assertEquals(activity.getString(R.string.portal_code_invalid), label.getError().toString());
    assertTrue(screen() instanceof PortalScreen);
  }

  // --- helpers ---

  /** Language chosen and permissions granted, no account: the app opens the registration. */
  private void startUnregistered() {
    // The permissions listed by the permissions screen are granted up front, so the start goes
    // past that screen.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsScreenView.PERMISSIONS);
    launch();
    // The language is written into the injected DeviceSettings. The activity is then destroyed and
    // launched again, so the second start finds the language set.
    this.<DeviceSettings>activityField("deviceSettings").setLanguage("English");
    controller.pause().stop().destroy();
    launch();
  }

  private void registerAndVerify(String name, String email) {
    startUnregistered();
    fillCreateForm(name, email, "5551234");
    click(R.id.userVerifyButton);
    this.<EditText>find(R.id.userVerifyCode).setText(PhoneAuthProvider.getLastCode());
    menu(R.id.doneButton);
  }

  /** Types name and e-mail, picks Estonia in the region dialog and types the number. */
  private void fillCreateForm(String name, String email, String number) {
    this.<EditText>find(R.id.userCreateName).setText(name);
    this.<EditText>find(R.id.userCreateEmail).setText(email);
    click(R.id.phoneRegion);
    Dialog dialog = ShadowDialog.getLatestDialog();
    RecyclerView list = dialog.findViewById(R.id.phoneRegionPickerList);
    // The filter is set only once the region list has rows, and the next wait holds until Estonia
    // is the single match.
    waitFor(() -> list.getAdapter().getItemCount() > 0);
    SearchView filter = dialog.findViewById(R.id.phoneRegionPickerFilter);
    filter.setQuery("Estonia", false);
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    // A RecyclerView creates row views only during layout, so it is measured and laid out by hand
    // before row 0 is clicked.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    list.getChildAt(0).performClick();
    idle();
    // Picking the region must put its +372 code into the region field.
    assertTrue(this.<TextView>find(R.id.phoneRegion).getText().toString().contains("+372"));
    this.<EditText>find(R.id.phoneNumber).setText(number);
  }

  private void openPortal() {
    NavigationView menu = find(R.id.homeMenu);
    menu.getMenu().performIdentifierAction(R.id.homeMenuPortal, 0);
    idle();
    assertTrue(screen() instanceof PortalScreen);
  }

  /** Types the code in the licence view's code dialog and presses OK. */
  private void enterLicenceCode(String code) {
    click(R.id.userLicenseCodeButton);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // This dialog reuses the huntJoinCode id for its code field.
    EditText codeView = dialog.findViewById(R.id.huntJoinCode);
    codeView.setText(code);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private UserRepository repository() {
    return activityField("userRepository");
  }

  /** A member the Dagger graph injected into the Activity (package-private there). */
  @SuppressWarnings("unchecked")
  private <T> T activityField(String name) {
    try {
      // The field is looked up on Activity itself, and getDeclaredField does not search
      // superclasses, so the field must be declared there.
      Field field = Activity.class.getDeclaredField(name);
      field.setAccessible(true);
      return (T) field.get(activity);
    } catch (ReflectiveOperationException e) {
      // A missing or unreadable field fails the test with the reflection error as its cause.
      throw new AssertionError(e);
    }
  }

  private void click(int id) {
    // The click is followed by idle, so a screen change has happened before the next check.
    find(id).performClick();
    idle();
  }

  private void menu(int id) {
    Toolbar toolbar = screenView().findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(id, 0);
    idle();
  }

  @SuppressWarnings("unchecked")
  private <T extends View> T find(int id) {
    T view = screenView().findViewById(id);
    // A missing id fails here with an assertion, instead of a later NullPointerException at the
    // caller.
    assertNotNull(view);
    return view;
  }
}
