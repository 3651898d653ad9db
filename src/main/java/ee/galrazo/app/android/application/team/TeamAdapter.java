/*
 * Shows team permissions as rows with the member's phone number, a permission spinner and a delete
 * button, and reports user actions through two streams instead of acting on them. Rows are read
 * from itemManager by position. A delete tap emits the row's TeamPermission on getClick. Choosing
 * spinner entry 0 or 1 emits a permission built from the row's one with "admin" or "view" on
 * getSpinnerClick. Both streams are PublishSubjects, so subscribers only see events that happen
 * after they subscribe.
 */
package ee.galrazo.app.android.application.team;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.TeamPermission;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

final class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamPermissionViewHolder> {
  /**
   * Holds the permission rows; itemManager is given this adapter, and getItemCount and
   * onBindViewHolder both read through it.
   */
  final ItemManager<TeamPermission> itemManager = new ItemManager<>(this);

  final Formatter formatter;
  final Context context;
  final DeviceSettings deviceSettings;
  /**
   * Emits the permission whose delete button was tapped.
   */
  final Subject<TeamPermission> clickSubject = PublishSubject.create();
  final Subject<TeamPermission> spinnerClickSubject = PublishSubject.create();


  TeamAdapter(Formatter formatter, Context context, DeviceSettings deviceSettings) {
    this.formatter = formatter;
    this.context = context;
    this.deviceSettings = deviceSettings;
  }

  @NonNull
  @Override
  public TeamPermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflates without attaching to parent, since RecyclerView adds the row view itself.
    View view = inflater.inflate(R.layout.team_permission_item, parent, false);
    return new TeamPermissionViewHolder(view);
  }

  @SuppressLint("ResourceAsColor")
  @Override
  public void onBindViewHolder(@NonNull TeamPermissionViewHolder holder, int position) {
    final TeamPermission teamPermission = itemManager.get(position);
    holder.numberView.setText(teamPermission.user().phoneNo());
    // A new listener on every bind captures this row's permission and replaces the previous one,
    // so a recycled view reports the item it now shows.
    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clickSubject.onNext(teamPermission);
      }
    });

    holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }

      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only positions 0 and 1 map to permissions; any other selection emits nothing. For
        // example, picking position 1 emits a permission built from the row's one with permission
        // set to "view".
        if (i == 0) {
          TeamPermission tempPermission = TeamPermission.builder(teamPermission).setPermission("admin").build();
          spinnerClickSubject.onNext(tempPermission);
        }
        if (i == 1) {
          TeamPermission tempPermission = TeamPermission.builder(teamPermission).setPermission("view").build();
          spinnerClickSubject.onNext(tempPermission);
        }
      }
    });
  }

  Observable<TeamPermission> getClick() {
    // hide() gives callers an Observable that cannot be cast back to the Subject to push events of
    // their own.
    return clickSubject.hide();
  }

  @Override
  public int getItemCount() {
    return itemManager.size();
  }

  public Observable<TeamPermission> getSpinnerClick() {
    return spinnerClickSubject.hide();
  }

  static class TeamPermissionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.teamPermissionNumber) TextView numberView;
    @BindView(R.id.edit_team_permission) Spinner spinner;
    @BindView(R.id.delete_team_member_button) ImageButton deleteButton;

    TeamPermissionViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

  }

}
