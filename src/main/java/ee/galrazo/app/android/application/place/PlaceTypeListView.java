/*
 * Shows place types in a five-column grid, marks the current type as selected and publishes taps
 * as a stream of types. The type list is loaded through TaskManager under findTypesTaskId. The
 * result callback is attached when the view enters the window and detached when it leaves. The id
 * and the loaded list are saved, so a restored view either reattaches under the same id or reuses
 * the list instead of querying again. setType should be called before the list arrives, because
 * the selection is applied only inside setTypes.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ItemManager;
import ee.galrazo.app.android.widget.SelectionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class PlaceTypeListView extends RecyclerView implements Stateful {
  private final PlaceTypeAdapter adapter;

  private List<Place.Type> types;
  private Place.Type type;

  /**
   * This is random for a new view, but restore replaces it with the saved id so a load already
   * started can be picked up again.
   */
  private String findTypesTaskId = UUID.randomUUID().toString();

  @Inject PlaceRepository placeRepository;
  @Inject TaskManager taskManager;

  public PlaceTypeListView(Context context) {
    this(context, null);
  }

  public PlaceTypeListView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlaceTypeListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    Application.getApplicationComponent(context).inject(this);
    setLayoutManager(new GridLayoutManager(context, 5));
    adapter = new PlaceTypeAdapter();
    setAdapter(adapter);
  }

  void setTypes(List<Place.Type> types) {
    this.types = types;
    adapter.itemManager.set(types);
    // Selects the cell of the current type, leaving it to getPosition to handle a type that is
    // null or missing from the list.
    adapter.selectionManager.setSelected(adapter.itemManager.getPosition(type), true);
  }

  public void setType(Place.Type type) {
    this.type = type;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The consumer is attached before start is called, so it is already in place when the task
    // runs.
    taskManager.attachSingle(findTypesTaskId, new Consumer<List<Place.Type>>() {
      @Override
      public void accept(List<Place.Type> types) throws Exception {
        setTypes(types);
      }
    });

    // A null list means nothing has been loaded or restored yet; otherwise the kept list is shown
    // again without a new query.
    if (types == null) {
      taskManager.start(findTypesTaskId, placeRepository.findTypes());
    } else {
      setTypes(types);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Detaches before the superclass call so results stop reaching this view while it is off the
    // window.
    taskManager.detach(findTypesTaskId);
    super.onDetachedFromWindow();
  }

  /**
   * Because the subject is a PublishSubject, subscribers receive only taps that happen after they
   * subscribe.
   */
  public Observable<Place.Type> getOnClick() {
    return adapter.clickSubject;
  }

  @Override
  public void onSaveState(Parcel dest) {
    // The write order is id, then type, then list, and it must match the read order in
    // onRestoreState.
    dest.writeString(findTypesTaskId);
    ParcelUtils.writeParcelable(type, dest, 0);
    dest.writeTypedList(types);
  }

  @Override
  public void onRestoreState(Parcel in) {
    findTypesTaskId = in.readString();
    type = ParcelUtils.readParcelable(Place.Type.CREATOR, in);
    types = in.createTypedArrayList(Place.Type.CREATOR);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
  }

  static final class PlaceTypeAdapter extends RecyclerView.Adapter<PlaceTypeAdapter.PlaceTypeViewHolder> {
    final Subject<Place.Type> clickSubject = PublishSubject.create();
    final ItemManager<Place.Type> itemManager = new ItemManager<>(this);
    final SelectionManager selectionManager = new SelectionManager(this);

    @Override
    public PlaceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_type_list_item, parent, false);
      return new PlaceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlaceTypeViewHolder holder, int position) {
      Place.Type placeType = itemManager.get(position);

      // Refreshes the selection state of the holder on every bind, because holders are reused
      // across positions.
      selectionManager.update(holder);

      holder.imageView.setImageResource(placeType.drawable());
      holder.imageView.setContentDescription(placeType.key());

      holder.itemView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clears every current selection and rebinds those cells before selecting the tapped
          // one, so only the tapped cell stays selected.
          for (Integer position : selectionManager.get()) {
            selectionManager.setSelected(position, false);
            itemManager.update(position);
          }

          selectionManager.setSelected(holder, true);
          // The tapped holder may have no adapter position, for example while the list is
          // changing, and then no type is emitted.
          if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            clickSubject.onNext(itemManager.get(holder.getAdapterPosition()));
          }
        }
      });
    }

    @Override
    public int getItemCount() {
      return itemManager.size();
    }

    static final class PlaceTypeViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.placeTypeListItemImage) ImageView imageView;

      PlaceTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
