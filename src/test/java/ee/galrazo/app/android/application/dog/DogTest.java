/*
 * Tests the dog screens end to end against the backend replacement. Each test signs a user in and,
 * in most cases, activates a licence by typing a server code. It then drives the dog list, the
 * create form, the dog screen, the info screen and the update screen through clicks and toolbar
 * menu actions, and checks both what the screens show and what the server holds. The helpers build
 * on one another: openDogScreen runs openDogList and then createDog. serverDogs and http go
 * straight to the server with the signed-in user's token, so `user` must already be set.
 */
package ee.galrazo.app.android.application.dog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import ee.galrazo.app.android.AppTestBase;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.User;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DogTest extends AppTestBase {

  /**
   * The owner number on every dog posted here and the path serverDogs reads by, so a posted dog
   * belongs to this user's list.
   */
  private static final String PHONE = "+37255500701";

  /**
   * Set by openDogList; http reads its token, so a server call made before openDogList throws a
   * NullPointerException.
   */
  private User user;

  @Test
  public void dogListShowsServerDogsAfterRefresh() throws IOException {
    openDogList();
    RecyclerView list = screenView().findViewById(R.id.dogListRecycler);
    // A freshly registered user has no dogs, so the list starts empty before the server gets one.
    assertEquals(0, list.getAdapter().getItemCount());
    // The body is lenient JSON with single quotes; http re-parses it and sends the strict form.
    // The vaccine text holds a semicolon and a comma, to check that it comes back unchanged from
    // the phone's store.
    http("POST", "pet", "{ownerTelNo:'" + PHONE + "',fullName:'Bella of Parnu',nickName:'Bella',"
        + "breed:'Setter',description:'',registrationCode:'',gender:'Female',isHuntingDog:'',"
        + "birthDate:'1.2.2020',chipTattooNr:'',vaccines:[{field1:'3.4.2021',field2:'Rabies; booster, 2nd',field3:''}]}");
    // The dog was put on the server by another client, so the list only learns of it through a
    // refresh; the helper repeats the refresh until the row shows.
    RecyclerView shown = refreshedListWithOneDog();
    assertEquals("Bella", text(shown, R.id.dogListItemName));
    // Opened again, the list reads the dog back from the phone's own store.
    navigation().goBack(activity);
    idle();
    // listRows' default leave is goBack, so the list is closed and opened again until its single
    // row is read from the store.
    RecyclerView stored = listRows(this::openDogListScreen, R.id.dogListRecycler, rows -> rows.getChildCount() == 1);
    // Reads the Dog model behind row 0 rather than the row's text, so a field the row doesn't show
    // can be compared.
    Dog dog = ((DogListView.DogListAdapter) stored.getAdapter()).itemManager.get(0);
    assertEquals("Rabies; booster, 2nd", dog.vaccines().get(0).getField2());
  }

  @Test
  public void createdDogIsPostedStoredAndListed() throws IOException {
    openDogList();
    createDog("Rex of Tartu", "Rex", "Beagle");
    RecyclerView list = screenView().findViewById(R.id.dogListRecycler);
    assertEquals("Rex", text(list, R.id.dogListItemName));
    // get(0) is this user's only dog, the one the form just posted.
    JsonObject posted = serverDogs().get(0).getAsJsonObject();
    assertEquals("Rex of Tartu", posted.get("fullName").getAsString());
    assertEquals("Beagle", posted.get("breed").getAsString());
  }

  @Test
  public void dogScreenShowsDogAndSavesAddedVaccine() throws IOException {
    // Leaves the DogScreen open for the dog named "Rex of Tartu", with kennel code FI-123.
    openDogScreen();
    assertEquals("Rex of Tartu", text(screenView(), R.id.dogName));
    assertEquals("Beagle", text(screenView(), R.id.dogBreed));
    ExpandableListView tables = screenView().findViewById(R.id.dog_expandable);
    // The first child of the expandable list is the vaccine group's header; its add icon opens the
    // vaccine dialog.
    tables.getChildAt(0).findViewById(R.id.dogListItemAddIcon).performClick();
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The dialog's fields are found by their hint text in its view tree. Clicking the first-date
    // field opens a DatePickerDialog, whose positive button accepts the date it already shows.
    withHint(dialog.getWindow().getDecorView(), R.string.dog_vaccine_first_date).performClick();
    idle();
    ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ((EditText) withHint(dialog.getWindow().getDecorView(), R.string.dog_vaccine_input_hint)).setText("Rabies");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(screen() instanceof DogScreen);
    // The save reaches the server on another thread, so the vaccine count is polled instead of
    // being read at once.
    waitFor(() -> serverDogs().get(0).getAsJsonObject().getAsJsonArray("vaccines").size() == 1);
    JsonObject vaccine = serverDogs().get(0).getAsJsonObject().getAsJsonArray("vaccines").get(0).getAsJsonObject();
    assertEquals("Rabies", vaccine.get("field2").getAsString());
    // A vaccine without a first date is not added: the list is sorted by that date.
    ExpandableListView shown = screenView().findViewById(R.id.dog_expandable);
    shown.getChildAt(0).findViewById(R.id.dogListItemAddIcon).performClick();
    idle();
    AlertDialog undated = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) withHint(undated.getWindow().getDecorView(), R.string.dog_vaccine_input_hint)).setText("Distemper");
    undated.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(screen() instanceof DogScreen);
    // Going back saves the dog as it is, its kennel code too.
    RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
    try {
      navigateUp();
    } finally {
      RxJavaPlugins.setIoSchedulerHandler(null);
    }
    assertTrue(screen() instanceof DogListScreen);
    // FI-123 is the kennel code createDog typed; it has to survive the save made on the way back.
    assertEquals("FI-123", serverDogs().get(0).getAsJsonObject().get("registrationCode").getAsString());
  }

  @Test
  public void dogInfoShowsDetailsAndLeadsBackToDogScreen() {
    openDogScreen();
    // A tap on the info container opens the dog's info screen.
    screenView().findViewById(R.id.dogInfoContainer).performClick();
    idle();
    assertTrue(screen() instanceof DogInfoScreen);
    assertEquals("Rex of Tartu", text(screenView(), R.id.dogFullName));
    assertEquals("Beagle", text(screenView(), R.id.dogBreed));
    assertEquals("FI-123", text(screenView(), R.id.dogKennelCode));
    navigateUp();
    assertTrue(screen() instanceof DogScreen);
  }

  @Test
  public void updatedDogIsSavedAndShownAndDeleteRemovesIt() throws IOException {
    openDogScreen();
    screenView().findViewById(R.id.dogInfoContainer).performClick();
    idle();
    ((DogInfoScreenView) screenView()).toolbarView.getMenu().performIdentifierAction(R.id.updateButton, 0);
    idle();
    assertTrue(screen() instanceof DogUpdateScreen);
    DogUpdateScreenView update = screenView();
    ((EditText) update.findViewById(R.id.dogCreateBreed)).setText("Basset");
    update.toolbarView.getMenu().performIdentifierAction(R.id.doneButton, 0);
    // Saved: back to the info screen, then, a second later, forward to one with the saved dog.
    waitFor(() -> screen() instanceof DogInfoScreen);
    // Without this one-second step, the assertion below would read the info screen shown before
    // the saved dog was loaded.
    later();
    assertEquals("Basset", text(screenView(), R.id.dogBreed));
    assertEquals("Basset", serverDogs().get(0).getAsJsonObject().get("breed").getAsString());

    navigateUp();
    assertTrue(screen() instanceof DogScreen);
    ((DogScreenView) screenView()).toolbarView.getMenu().performIdentifierAction(R.id.deleteButton, 0);
    // Both halves are needed: the list screen can show up before the server has processed the
    // delete.
    waitFor(() -> screen() instanceof DogListScreen && serverDogs().size() == 0);
    RecyclerView list = screenView().findViewById(R.id.dogListRecycler);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  public void updateKeepsTheDogsTrackerAndHuntingFlag() throws IOException {
    openDogList();
    // This dog carries a tracker IMEI, a tracker phone and a hunting flag that the update below
    // never types, so the test can check that they survive the save.
    http("POST", "pet", "{ownerTelNo:'" + PHONE + "',fullName:'Bella of Parnu',nickName:'Bella',"
        + "breed:'Setter',description:'',registrationCode:'',gender:'Female',isHuntingDog:'yes',"
        + "birthDate:'1.2.2020',chipTattooNr:'',trackerIMEI:'351000000000001',trackerTelNo:'+37255599999'}");
    RecyclerView list = refreshedListWithOneDog();
    list.getChildAt(0).performClick();
    idle();
    screenView().findViewById(R.id.dogInfoContainer).performClick();
    idle();
    ((DogInfoScreenView) screenView()).toolbarView.getMenu().performIdentifierAction(R.id.updateButton, 0);
    idle();
    DogUpdateScreenView update = screenView();
    ((EditText) update.findViewById(R.id.dogCreateBreed)).setText("Pointer");
    update.toolbarView.getMenu().performIdentifierAction(R.id.doneButton, 0);
    // The breed changing on the server is the sign that the save arrived; only then are the other
    // fields read.
    waitFor(() -> "Pointer".equals(serverDogs().get(0).getAsJsonObject().get("breed").getAsString()));
    JsonObject saved = serverDogs().get(0).getAsJsonObject();
    assertEquals("351000000000001", saved.get("trackerIMEI").getAsString());
    assertEquals("+37255599999", saved.get("trackerTelNo").getAsString());
    assertEquals("yes", saved.get("isHuntingDog").getAsString());
  }

  @Test
  public void deletedDogIsAnnouncedToWhatObservesTheDogs() {
    openDogScreen();
    DogScreenView screen = screenView();
    List<Dog> deleted = new ArrayList<>();
    // The subscription is made before delete is pressed, so the emission that carries the deleted
    // dog is caught.
    Disposable observing = screen.dogView.dogRepository.getDogs().subscribe(dogs -> deleted.addAll(dogs.deleted()));
    screen.toolbarView.getMenu().performIdentifierAction(R.id.deleteButton, 0);
    waitFor(() -> deleted.size() == 1);
    observing.dispose();
    assertEquals("Rex of Tartu", deleted.get(0).fullName());
  }

  @Test
  public void dogListWithoutLicenceShowsLicenceInstead() {
    // No licence code is entered here, so the list screen keeps its licence view.
    launchRegistered(PHONE);
    openDogListScreen();
    // Without a licence the dog list view is absent, and the licence view takes its place.
    assertNull(screenView().findViewById(R.id.dogList));
    assertNotNull(screenView().findViewById(R.id.userLicense));
    assertEquals(View.GONE, screenView().findViewById(R.id.dogCreateButton).getVisibility());
  }

  @Test
  public void renamedDogReplacesTheOldRecord() {
    openDogScreen();
    screenView().findViewById(R.id.dogInfoContainer).performClick();
    idle();
    ((DogInfoScreenView) screenView()).toolbarView.getMenu().performIdentifierAction(R.id.updateButton, 0);
    idle();
    DogUpdateScreenView update = screenView();
    ((EditText) update.findViewById(R.id.dogCreateName)).setText("Rex II of Tartu");
    // A busy phone: the requests' background work starts a little after the save starts them.
    Executor later = work -> new Thread(() -> {
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        return;
      }
      work.run();
    }).start();
    // Set only around the done action, so only the io work that the save schedules goes to the
    // delaying executor; the finally restores the default.
    RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(later));
    try {
      update.toolbarView.getMenu().performIdentifierAction(R.id.doneButton, 0);
    } finally {
      RxJavaPlugins.setIoSchedulerHandler(null);
    }
    waitFor(() -> screen() instanceof DogInfoScreen);
    later();
    assertEquals("Rex II of Tartu", text(screenView(), R.id.dogFullName));
    // The old record's delete and the new record's save both reach the server.
    waitFor(() -> serverDogs().size() == 1
        && "Rex II of Tartu".equals(serverDogs().get(0).getAsJsonObject().get("fullName").getAsString()));
    // After the rename, the list must show one row, not both the old record and the new one.
    listRows(this::openDogListScreen, R.id.dogListRecycler, rows -> rows.getChildCount() == 1);
  }

  /**
   * Nothing in the app opens the dog list: it is opened the way the navigation would open it. On
   * the list already, nothing changes.
   */
  private void openDogListScreen() {
    // If the dog list is already shown, this call changes nothing.
    navigation().go(activity, DogListScreen.create());
    idle();
  }

  /** The dog list after a pull to refresh, once it shows the one dog the server holds. */
  private RecyclerView refreshedListWithOneDog() {
    // The open step also calls onRefresh directly in place of a pull gesture, and listRows repeats
    // both each time it reopens the list.
    return listRows(() -> {
      openDogListScreen();
      ((DogListView) screenView().findViewById(R.id.dogList)).onRefresh();
    }, R.id.dogListRecycler, rows -> rows.getChildCount() == 1);
  }

  /** Home screen, the dog list, and a licence activated with a code through the list's licence view. */
  private void openDogList() {
    // Sets `user`, which every later http call needs for its token.
    user = launchRegistered(PHONE);
    // The code must be on the server before it is typed in the dialog below.
    server.addLicenceCode("4711", 30);
    openDogListScreen();
    idle();
    // Without a licence the list screen shows the licence view; its code button opens the dialog
    // where the code is typed.
    screenView().findViewById(R.id.userLicenseCodeButton).performClick();
    idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.huntJoinCode)).setText("4711");
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Once the licence is active, the screen swaps the licence view for the dog list's recycler.
    waitFor(() -> screenView().findViewById(R.id.dogListRecycler) != null);
  }

  /** A dog made with the app's form, then its row tapped in the list. */
  private void openDogScreen() {
    openDogList();
    // Needs openDogList first: createDog starts from the dog list's create button.
    createDog("Rex of Tartu", "Rex", "Beagle");
    // The form's own back, one second after saving, finds it gone and does nothing.
    later();
    RecyclerView list = listRows(this::openDogListScreen, R.id.dogListRecycler, rows -> rows.getChildCount() == 1);
    list.getChildAt(0).performClick();
    idle();
    assertTrue(screen() instanceof DogScreen);
  }

  /**
   * Must start on the dog list, and it waits for exactly one row, so it only works while the user
   * has no other dog. The kennel code is always FI-123.
   */
  private void createDog(String name, String nickName, String breed) {
    screenView().findViewById(R.id.dogCreateButton).performClick();
    idle();
    DogCreateScreenView form = screenView();
    ((EditText) form.findViewById(R.id.dogCreateName)).setText(name);
    ((EditText) form.findViewById(R.id.dogCreateNickname)).setText(nickName);
    ((EditText) form.findViewById(R.id.dogCreateBreed)).setText(breed);
    ((EditText) form.findViewById(R.id.dogCreateKennel)).setText("FI-123");
    form.toolbarView.getMenu().performIdentifierAction(R.id.doneButton, 0);
    // Saving returns to the dog list; listRows then waits until the new dog's row shows.
    waitFor(() -> screen() instanceof DogListScreen);
    listRows(this::openDogListScreen, R.id.dogListRecycler, rows -> rows.getChildCount() == 1);
  }

  /** Taps the toolbar's navigation button. */
  private void navigateUp() {
    Toolbar toolbar = screenView().findViewById(R.id.toolbar);
    // The navigation button has no id of its own; it is found as an ImageButton child of the
    // toolbar, and every such child gets the click.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    idle();
  }

  /** Lets the screens' one-second delayed navigation run. */
  private void later() {
    // idleFor moves the main clock one second ahead and runs what falls due; the following idle
    // runs whatever those tasks posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    idle();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static View withHint(View view, int hint) {
    // String.valueOf turns a missing hint into "null", so a view without a hint is compared and
    // skipped without an exception.
    if (view instanceof TextView && view.getResources().getString(hint).equals(String.valueOf(((TextView) view).getHint()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // A depth-first search that returns the first match; it returns null when no view has the
        // hint, and a caller that clicks the result then throws.
        View found = withHint(((ViewGroup) view).getChildAt(i), hint);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The user's dogs as the server keeps them. */
  private JsonArray serverDogs() {
    try {
      // The server answers with an object whose "data" array lists the dogs for this owner number.
      return JsonParser.parseString(http("GET", "pet/list_by_phone_no/" + PHONE, null))
          .getAsJsonObject().getAsJsonArray("data");
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private String http(String method, String path, String json) throws IOException {
    // Re-parsing turns the lenient single-quoted JSON into standard JSON; a null body stays null,
    // so GET requests send none.
    return request(user.token(), method, path, json == null ? null : JsonParser.parseString(json).toString());
  }
}
