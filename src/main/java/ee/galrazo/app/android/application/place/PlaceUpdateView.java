/*
 * Editor for a place's type, location, owner, notes and shared phone numbers, used for both plain
 * places and hunting locations. setLatLng or setPlace fills the fields and snapshots them as Data;
 * on back navigation the snapshot is compared with the current fields to decide whether to show an
 * unsaved-changes dialog. Done and delete start repository tasks through TaskManager under this
 * view's task ids, and while the view is attached a finished task navigates back. The user and
 * hunt come from repository streams subscribed on attach.
 */
package ee.galrazo.app.android.application.place;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.DialogUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.LatLngView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class PlaceUpdateView extends NestedScrollView implements Stateful, NavigationService.OnGoBackListener {

  private final CompositeDisposable disposables = new CompositeDisposable();
  private final Dialog deleteConfirmationDialog;
  private final Dialog unsavedChangesDialog;
  @Inject DeviceSettings deviceSettings;
  @BindView(R.id.placeUpdateLatLng) LatLngView latLngView;
  @Inject NavigationService navigationService;
  @BindView(R.id.placeUpdateNotes) EditText notesView;
  @BindView(R.id.placeUpdateOwner) EditText ownerView;
  @BindView(R.id.placeUpdateOwnerLabel) TextInputLayout ownerLabelView;
  @Inject HuntRepository huntRepository;
  @Inject PlaceRepository placeRepository;
  @BindView(R.id.placeUpdateType) PlaceTypeView typeView;
  @BindView(R.id.placeUpdateShares) PlaceSharesView placeSharesView;
  @Inject TaskManager taskManager;
  @Inject UserRepository userRepository;
  private Hunt hunt;
  /**
   * Snapshot taken by setLatLng or setPlace; while it is null, onGoBack never reports unsaved
   * changes.
   */
  private Data initialData;
  /**
   * Null when creating from a LatLng; it decides whether done makes a new id and whether delete
   * does anything.
   */
  private Place place;
  private User user;
  private boolean isHuntingLocation = false;
  /**
   * Each instance starts with random task ids. onRestoreState replaces the update, post and delete
   * ids with saved ones so a running task can be attached again.
   */
  private String placeUpdateTaskId = UUID.randomUUID().toString();
  private String huntLocationPostTaskId = UUID.randomUUID().toString();
  private String huntLocationDeleteTaskId = UUID.randomUUID().toString();

  public PlaceUpdateView(Context context) {
    this(context, null);
  }

  public PlaceUpdateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlaceUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Application.getApplicationComponent(context).inject(this);
    setFillViewport(true);

    inflate(context, R.layout.place_update, this);
    ButterKnife.bind(this);

    // OK runs deletePlace; cancel only closes the dialog.
    deleteConfirmationDialog = new AlertDialog.Builder(context)
        .setMessage(R.string.place_update_delete_confirm_message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            deletePlace();
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    // Confirming discards the edits by leaving through goBack.
    unsavedChangesDialog = DialogUtils.unsavedChangesDialog(context, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        goBack();
      }
    });
  }

  public void setLatLng(boolean isHuntingLocation, LatLng latLng) {
    setIsHuntingLocation(isHuntingLocation);
    latLngView.setLatLng(latLng);
    // A new place starts with no shares; the snapshot is taken after the fields are set, so an
    // untouched form compares equal to it.
    placeSharesView.setPhoneNos(Collections.<String>emptyList());
    initialData = Data.create(this);
  }

  public void setPlace(boolean isHuntingLocation, Place place) {
    setIsHuntingLocation(isHuntingLocation);
    this.place = place;
    typeView.setType(place.type());
    latLngView.setLatLng(place.latLng());
    ownerView.setText(place.owner());
    notesView.setText(place.notes());
    placeSharesView.setPhoneNos(place.sharedPhoneNos());
    // Taken after every field is filled, so later edits are measured against the loaded place.
    initialData = Data.create(this);
  }

  void setIsHuntingLocation(boolean isHuntingLocation) {
    this.isHuntingLocation = isHuntingLocation;
    // Hunting locations hide owner and shares, but onDoneButtonClick still reads both fields.
    this.ownerLabelView.setVisibility(isHuntingLocation ? GONE : VISIBLE);
    this.placeSharesView.setVisibility(isHuntingLocation ? GONE : VISIBLE);
  }

  void setUser(User user) {
    this.user = user;
  }

  public void setHunt(Hunt hunt) {
    this.hunt = hunt;
  }

  public void onDoneButtonClick() {
    Place.Type type = typeView.getType();
    // A type is required; without one the view flags the error and nothing is saved.
    if (type == null) {
      typeView.setError();
      return;
    }

    final LatLng latLng = latLngView.getLatLng();
    // Owner and notes are trimmed for saving, while Data compares the untrimmed text.
    final String owner = ownerView.getText().toString().trim();
    final String notes = notesView.getText().toString().trim();
    final List<String> phoneNos = placeSharesView.getPhoneNos();
    // For a new place, the id is a random UUID, the creator is the current user and the creation
    // time is now; an existing place keeps all three. The new-place branch needs the user stream
    // to have delivered a user.
    final String id = place == null ? UUID.randomUUID().toString() : place.id();
    final String creatorPhoneNo = place == null ? user.phoneNo() : place.creatorPhoneNo();
    long createdAt = place == null ? System.currentTimeMillis() : place.createdAt();
    // This local place shadows the field, so this.place still refers to the loaded place, whose
    // geoJson is carried over.
    final Place place = Place.create(id, creatorPhoneNo, createdAt,phoneNos, owner, notes, type, latLng, this.place == null ? null : this.place.geoJson());

    // Hunting mode posts a HuntLocation built from the hunt's code and the device id, so hunt must
    // already be set.
    if (isHuntingLocation) {
      final HuntLocation huntLocation = HuntLocation.createHuntEvent(hunt.code(),
          place,
          user,
          deviceSettings.getDeviceId());
      taskManager.start(huntLocationPostTaskId, huntRepository.postLocation(huntLocation));
    } else {
      // Both creating and editing a plain place go through updatePlace.
      taskManager.start(placeUpdateTaskId, placeRepository.updatePlace(place));
    }
  }

  public void onDeleteButtonClick() {
    // A new place has nothing to delete, so the confirmation is not shown.
    if (place == null) {
      return;
    }
    deleteConfirmationDialog.show();
  }

  void deletePlace() {
    if (place == null) {
      return;
    }

    // For a plain place, deleting is an update with a delete-marked copy under the update task id,
    // so the same completion handler navigates back.
    final Place place = Place.createForDelete(this.place);
    if (isHuntingLocation) {
      final HuntLocation huntLocation = HuntLocation.createHuntEvent(hunt.code(),
          this.place,
          user,
          deviceSettings.getDeviceId());
      taskManager.start(huntLocationDeleteTaskId, huntRepository.deleteLocation(huntLocation));
    } else {
      taskManager.start(placeUpdateTaskId, placeRepository.updatePlace(place));
    }
  }

  void goBack() {
    // Removes this view as a back listener before navigating, so the unsaved-changes check in
    // onGoBack stays out of this exit.
    navigationService.removeOnGoBackListener(this);
    navigationService.goBack(getContext());
  }

  @Override public boolean onGoBack() {
    // For example, typing one character into the notes makes the snapshot differ, so the dialog
    // opens and true consumes the back press; false lets navigation continue.
    if (initialData != null && !initialData.equals(Data.create(this))) {
      unsavedChangesDialog.show();
      return true;
    }
    return false;
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    navigationService.addOnGoBackListener(this);
    disposables.add(userRepository.getUser()
        .subscribe(new Consumer<User>() {
          @Override public void accept(User user) throws Exception {
            setUser(user);
          }
        }));

    disposables.add(huntRepository.getHunt()
        .subscribe(new Consumer<Hunt>() {
          @Override public void accept(Hunt hunt) throws Exception {
            setHunt(hunt);
          }
        }));

    // Tasks are looked up by id, so a task started before recreation, under ids restored by
    // onRestoreState, is attached again and still navigates back when it succeeds.
    taskManager.attachSingle(placeUpdateTaskId, new Consumer<Place>() {
      @Override public void accept(Place place) throws Exception {
        goBack();
      }
    });
    taskManager.windowProgress(placeUpdateTaskId);

    taskManager.attachSingle(huntLocationPostTaskId, new Consumer<HuntLocation>() {
      @Override
      public void accept(HuntLocation huntLocation) throws Exception {
        goBack();
      }
    });
    taskManager.windowProgress(huntLocationPostTaskId);

    taskManager.attachSingle(huntLocationDeleteTaskId, new Consumer<HuntLocation>() {
      @Override
      public void accept(HuntLocation huntLocation) throws Exception {
        goBack();
      }
    });
    taskManager.windowProgress(huntLocationDeleteTaskId);
  }

  @Override protected void onDetachedFromWindow() {
    // Closes both dialogs and detaches the three tasks without cancelling them, then ends the
    // streams and the back listener.
    deleteConfirmationDialog.dismiss();
    unsavedChangesDialog.dismiss();
    taskManager.detach(placeUpdateTaskId);
    taskManager.detach(huntLocationDeleteTaskId);
    taskManager.detach(huntLocationPostTaskId);
    disposables.dispose();
    navigationService.removeOnGoBackListener(this);
    super.onDetachedFromWindow();
  }

  @Override public void onSaveState(Parcel parcel) {
    // Order matters: three task ids, then two dialog bundles, read back the same way in
    // onRestoreState.
    parcel.writeString(placeUpdateTaskId);
    parcel.writeString(huntLocationPostTaskId);
    parcel.writeString(huntLocationDeleteTaskId);
    parcel.writeBundle(deleteConfirmationDialog.onSaveInstanceState());
    parcel.writeBundle(unsavedChangesDialog.onSaveInstanceState());
  }

  @Override public void onRestoreState(Parcel parcel) {
    placeUpdateTaskId = parcel.readString();
    huntLocationPostTaskId = parcel.readString();
    huntLocationDeleteTaskId = parcel.readString();
    deleteConfirmationDialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));
    unsavedChangesDialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));
  }

  @Override protected Parcelable onSaveInstanceState() {
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
  }

  /**
   * Value snapshot of the editable fields. Equality compares every field, including the phone list
   * and untrimmed text, so even an added trailing space counts as a change.
   */
  @AutoValue
  static abstract class Data {
    static Data create(PlaceUpdateView view) {
      return new AutoValue_PlaceUpdateView_Data(
          view.typeView.getType(),
          view.latLngView.getLatLng(),
          view.ownerView.getText().toString(),
          view.notesView.getText().toString(),
          view.placeSharesView.getPhoneNos()
      );
    }

    @Nullable abstract Place.Type type();

    abstract LatLng latLng();

    abstract String owner();

    abstract String notes();

    abstract List<String> sharedPhoneNos();
  }
}
