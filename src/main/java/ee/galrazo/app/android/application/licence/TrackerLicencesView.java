/*
 * Shows the user's trackers in a RecyclerView, each row with phone, name, SIM validity date and a
 * pay button. On attach it listens for location updates and attaches to two TaskManager tasks
 * keyed by UUID; only on a first attach does it start the task that loads trackers. Each loaded
 * Transaction is merged into the adapter's ItemManager, after which a ping subscription is started
 * or stopped depending on whether any trackers remain. Task ids and the list are saved in view
 * state, so a restored view reuses its ids and skips the initial load.
 */
package ee.galrazo.app.android.application.licence;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class TrackerLicencesView extends NestedScrollView implements Stateful {

    /**
     * Set from the current user in the constructor and read by row click listeners to allow clicks
     * only on the user's own trackers; being static, it is shared by every instance and holds the
     * value from the most recently built one.
     */
    private static String userPhone;
    @Inject TaskManager taskManager;
    @Inject TrackerRepository trackerRepository;
    @Inject Formatter formatter;
    @Inject NavigationService navigationService;
    @Inject UserRepository userRepository;
    @BindView(R.id.trackerLicenceRecycler) RecyclerView trackerLicenceListView;
    @Inject DeviceSettings deviceSettings;
    private final TrackerAdapter adapter;
    private CompositeDisposable disposables;
    /**
     * Random ids name the tasks in TaskManager; onRestoreState replaces them with the saved ids so
     * a recreated view uses the same keys.
     */
    private String getTrackersTaskId = UUID.randomUUID().toString();
    private String refreshTrackersTaskId = UUID.randomUUID().toString();
    /**
     * Cleared by onRestoreState, so a restored view skips the getTrackers load and only restarts
     * pinging from the saved list.
     */
    private boolean firstAttach = true;
    private Disposable pingTrackersDisposable;

    public TrackerLicencesView(Context context) {
        this(context, null);
    }

    public TrackerLicencesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Application.getApplicationComponent(context).inject(this);

        setFillViewport(true);
        inflate(context, R.layout.tracker_licence_list_screen, this);
        ButterKnife.bind(this);

        this.trackerLicenceListView.setLayoutManager(new LinearLayoutManager(context));
        this.trackerLicenceListView.setAdapter(this.adapter = new TrackerAdapter(formatter, context, deviceSettings));

        userPhone = userRepository.getCurrent().phoneNo();

    }

    /**
     * Created trackers are prepended, then updates and deletions are applied, in that order;
     * pinging is then reconsidered because the list may have gone from empty to non-empty or back.
     */
    void updateTrackers(Transaction<Tracker> transaction) {
        this.adapter.itemManager.prepend(transaction.created());
        this.adapter.itemManager.update(transaction.updated());
        this.adapter.itemManager.remove(transaction.deleted());
        this.adapter.notifyDataSetChanged();
        startOrStopPinging();
    }

    /**
     * Keeps one ping subscription alive only while the list has trackers. Example: 3 trackers and
     * no live subscription subscribes to pingTrackers() and returns; 3 trackers with a live one
     * just refreshes; 0 trackers disposes any subscription and nulls it.
     */
    void startOrStopPinging() {
        boolean hasTrackers = this.adapter.itemManager.size() > 0;

        if (hasTrackers) {
            if (pingTrackersDisposable == null || pingTrackersDisposable.isDisposed()) {
                pingTrackersDisposable = this.trackerRepository.pingTrackers().subscribe();
                this.adapter.notifyDataSetChanged();
                return;
            }
        }

        if (!hasTrackers) {
            if (pingTrackersDisposable != null) {
                pingTrackersDisposable.dispose();
                pingTrackersDisposable = null;
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Location updates only touch an already filled list; an empty update, or any update arriving
     * before the first load, is dropped.
     */
    void updateTrackerLocations(List<Tracker> trackers) {
        if (trackers.size() > 0 && this.adapter.itemManager.size() > 0) {
            this.adapter.itemManager.update(trackers);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a month, day and year pattern ordered as the locale prefers, for use with
     * SimpleDateFormat; getBestDateTimePattern needs API level 18.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getDateFormatNoTime(Locale locale) {
        return android.text.format.DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new CompositeDisposable is made on every attach because the one disposed in
        // onDetachedFromWindow would dispose anything added to it at once.
        disposables = new CompositeDisposable();

        disposables.add(this.trackerRepository.getTrackerLocationUpdates().subscribe(new Consumer<List<Tracker>>() {
            @Override
            public void accept(List<Tracker> trackers) throws Exception {
                updateTrackerLocations(trackers);
            }
        }));

        // Callbacks for both tasks are attached before start is called for them below.
        this.taskManager.attachCompletable(refreshTrackersTaskId, new Action() {
            @Override
            public void run() throws Exception {
                Timber.i("refreshed");
            }
        });

        this.taskManager.attachObservable(getTrackersTaskId, new Consumer<Transaction<Tracker>>() {
            @Override
            public void accept(Transaction<Tracker> transaction) throws Exception {
                updateTrackers(transaction);
            }
        });

        // Only a new view loads trackers; after a restore the saved list is already in the
        // adapter, so only pinging is restarted, since detaching stopped it.
        if (firstAttach) {
            this.taskManager.start(getTrackersTaskId, trackerRepository.getTrackers());
        } else {
            startOrStopPinging();
        }

        // refreshMyTrackers runs on every attach, and its completion only writes a log line.
        this.taskManager.start(refreshTrackersTaskId, this.trackerRepository.refreshMyTrackers());
    }

    @Override
    protected void onDetachedFromWindow() {
        this.taskManager.detach(refreshTrackersTaskId);
        this.taskManager.detach(getTrackersTaskId);

        if (disposables != null) {
            disposables.dispose();
        }

        if (pingTrackersDisposable != null) {
            pingTrackersDisposable.dispose();
            pingTrackersDisposable = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out) {
        out.writeString(this.getTrackersTaskId);
        out.writeString(this.refreshTrackersTaskId);
        out.writeTypedList(this.adapter.itemManager.get());
    }

    @Override
    public void onRestoreState(Parcel in) {
        this.getTrackersTaskId = in.readString();
        this.refreshTrackersTaskId = in.readString();
        this.adapter.itemManager.set(in.createTypedArrayList(Tracker.CREATOR));
        this.adapter.notifyDataSetChanged();
        this.firstAttach = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Adapter whose rows come from itemManager; each shows phone, name and SIM validity, its pay
     * button opens a payment URI, and a click on a row the user owns is emitted on clickSubject.
     */
    static class TrackerAdapter extends RecyclerView.Adapter<TrackerAdapter.TrackerViewHolder> {

        static class TrackerViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.trackerListItemPhoneNo) TextView phoneNoView;
            @BindView(R.id.trackerListItemName) TextView nameView;
            @BindView(R.id.trackerListItemSimInfo) TextView validUntilView;
            @BindView(R.id.trackerListItemButton) Button payButton;

            TrackerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        final Formatter formatter;
        final Context context;
        final DeviceSettings deviceSettings;
        final ItemManager<Tracker> itemManager = new ItemManager<>(this);
        final Subject<Tracker> clickSubject = PublishSubject.create();

        TrackerAdapter(Formatter formatter, Context context, DeviceSettings deviceSettings) {
            this.formatter = formatter;
            this.context = context;
            this.deviceSettings = deviceSettings;
        }

        @Override
        public TrackerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TrackerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tracker_licence_item, parent, false));
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(final TrackerAdapter.TrackerViewHolder holder, int position) {
            // The whole list is sorted by name on every bind before the row is read, so positions
            // follow name order; String.compareTo is case-sensitive, so "Zed" sorts before
            // "alpha".
            Collections.sort(itemManager.get(), new Comparator<Tracker>() {
                @Override
                public int compare(Tracker o1, Tracker o2) {
                    return o1.name().compareTo(o2.name());
                }
            });

            final Tracker tracker = itemManager.get(position);
            holder.phoneNoView.setText(tracker.phoneNo());
            holder.nameView.setText(tracker.name());

            String locale = getDateFormatNoTime(Locale.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(locale);

            // A simValidUntil of 0 means no date and gives empty text; any other value is read as
            // epoch milliseconds.
            if (tracker.simValidUntil() != 0) {
                Date validDate = new Date(tracker.simValidUntil());
                String date = simpleDateFormat.format(validDate);

                String simValidUntil = context.getResources().getString(R.string.tracker_licences_sim_valid_until_text);;
                String simLicence = String.format(simValidUntil, date);
                // Text starts green and turns red only once now is past the date; the colour is
                // set on every bind because the holder may be reused.
                boolean isExpired = new Date().after(validDate);

                holder.validUntilView.setText(simLicence);
                holder.validUntilView.setTextColor(context.getResources().getColor(R.color.material_color_green_primary_dark));

                if (isExpired) {
                    holder.validUntilView.setTextColor(context.getResources().getColor(R.color.material_color_red_primary_dark));
                }
            } else {
                holder.validUntilView.setText("");
            }

            holder.payButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trackerSimPayInfo = context.getResources().getString(R.string.tracker_sim_pay_info);
                    // The payment link is built from the tracker's phone number, a string resource
                    // and the device locale, then opened with ACTION_VIEW.
                    Intent intent = new Intent(Intent.ACTION_VIEW, LegacyUtils.getTrackerSimUpdatePayUri(tracker.phoneNo(), trackerSimPayInfo, deviceSettings.getLocale()));
                    context.startActivity(intent);
                }
            });

            holder.itemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a tracker whose owner phone equals the user's phone emits a click; the
                    // position is read again at click time and NO_POSITION, as for a row being
                    // removed, is skipped.
                    if (tracker.ownerPhone().equals(userPhone) && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickSubject.onNext(itemManager.get(holder.getAdapterPosition()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.itemManager.size();
        }

    }

}
