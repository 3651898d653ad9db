/*
 * Feeds a RecyclerView with hunt locations split into a user section and a place section, each led
 * by a sub-header showing its count. setData rebuilds the whole item list and stores the viewer's
 * location, settings, user and hunt. onBindViewHolder later reads these to colour leaders, hide
 * the current user's distance and format other distances, so setData must run before rows are
 * bound. Row taps and path-button taps are pushed into two subjects that callers subscribe to. The
 * mode decides whether the current user is listed and whether the path button is shown.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.utils.TintUtils;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class HuntLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_HUNT = 0;
    public static final int MODE_TARGET = 1;

    /**
     * Holds the flat list of header and location rows that position lookups, the item count and
     * the view types all read. setData replaces its contents with one set call.
     */
    private final ItemManager<Item> itemManager = new ItemManager<>(this);
    /**
     * Emits the HuntLocation of a tapped row; getOnClick exposes it only as an Observable.
     */
    private final Subject<HuntLocation> onClickSubject = PublishSubject.create();
    /**
     * Emits the HuntLocation whose path button was tapped. It is exposed as a Subject, so callers
     * can also push values into it.
     */
    private final Subject<HuntLocation> onSecondaryActionClickSubject = PublishSubject.create();
    private final @Mode int mode;
    private final Formatter formatter;
    private Context context;
    private Location location;
    private Settings settings;
    private User user;
    private Hunt hunt;
    /**
     * Zero means the colour is not resolved yet. onCreateViewHolder fills it from the theme's
     * primary text colour when the first holder is created.
     */
    @ColorInt private int textColorNormal = 0;
    @ColorInt private int textColorLeader = Color.RED;

    public HuntLocationAdapter(@Mode int mode, Formatter formatter, Context context) {
        this.mode = mode;
        this.formatter = formatter;
        this.context = context;
    }

    /**
     * Rebuilds the rows in a fixed order: user header, unique users, place header, places. For
     * example, user X with device id A, user Y also with device id A, and place P give four rows:
     * header(1), X, header(1), P.
     */
    public void setData(
            Location location, Settings settings, User user, Hunt hunt, List<HuntLocation> huntLocations) {
        this.location = location;
        this.settings = settings;
        this.user = user;
        this.hunt = hunt;

        List<Item> items = new ArrayList<>();
        List<Item> userItems = new ArrayList<>();
        List<Item> placeItems = new ArrayList<>();

        for (HuntLocation huntLocation : huntLocations) {
            // dont show myself in targets
            if (mode == MODE_TARGET && huntLocation.isCurrentUser(user)) {
                continue;
            }

            if (huntLocation.isUser()) {
                Timber.i("added user/tracker item");
                // A user is skipped when an already added user has the same non-null device id, so
                // the first entry per device wins. Entries with a null device id are never treated
                // as duplicates.
                boolean deviceIdAlreadyAdded = false;
                for (Item item : userItems) {
                    if (item.huntLocation.deviceId() != null
                            && huntLocation.deviceId() != null
                            && item.huntLocation.deviceId().equals(huntLocation.deviceId())) {
                        deviceIdAlreadyAdded = true;
                    }
                }
                if (!deviceIdAlreadyAdded) {
                    userItems.add(new Item(huntLocation));
                }
            } else {
                Timber.i("added place item");
                placeItems.add(new Item(huntLocation));
            }
        }

        String userSubHeader = context.getResources().getString(R.string.hunt_location_list_user_sub_header);
        String placeSubHeader = context.getResources().getString(R.string.hunt_location_list_places_sub_header);

        // Headers are formatted with the section sizes after deduplication, so each count matches
        // the rows shown. Each size is passed as the single format argument.
        items.add(new Item(String.format(userSubHeader, userItems.size())));
        items.addAll(userItems);
        items.add(new Item(String.format(placeSubHeader, placeItems.size())));
        items.addAll(placeItems);

        itemManager.set(items);
    }

    public Observable<HuntLocation> getOnClick() {
        return onClickSubject;
    }

    public Subject<HuntLocation> getOnSecondaryActionClickSubject() {
        return onSecondaryActionClickSubject;
    }

    public User getUser() {
        return user;
    }

    public Hunt getHunt() {
        return hunt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The colour is resolved from the parent's theme once and then cached. A theme colour that
        // itself equals 0 would be looked up again on every call.
        if (textColorNormal == 0) {
            textColorNormal = TintUtils.getColorIntByAttr(parent.getContext(), android.R.attr.textColorPrimary);
        }
        // viewType comes from getItemViewType: the sub-header layout id selects a header holder,
        // and any other value gets a location-row holder.
        if (viewType == R.layout.sub_header) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_header, parent, false);
            return new SubHeaderViewHolder(itemView);
        } else {
            View parentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hunt_location_list_item, parent, false);
            return new HuntLocationViewHolder(parentView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = itemManager.get(position);

        // The casts below rely on getItemViewType having given this position the matching holder
        // type.
        if (item.subHeader) {
            SubHeaderViewHolder subHeaderViewHolder = (SubHeaderViewHolder) holder;
            subHeaderViewHolder.textView.setText(item.subHeaderText);
        } else {
            HuntLocationViewHolder viewHolder = (HuntLocationViewHolder) holder;
            HuntLocation huntLocation = item.huntLocation;

            @DrawableRes int resId;
            // Users get an icon for their role from the formatter, while places use their place
            // type's drawable. Leaders of the hunt get the red name colour and everyone else the
            // cached theme colour.
            if (huntLocation.isUser()) {
                resId = formatter.roleDrawableRes(huntLocation.getUserRole());
            } else {
                resId = huntLocation.getPlaceType().drawable();
            }

            // name
            viewHolder.userNameView.setTextColor(huntLocation.isLeader(hunt) ? textColorLeader : textColorNormal);
            viewHolder.userNameView.setText(huntLocation.name());
            // The icon goes in the start slot of the name, which follows layout direction in both
            // left-to-right and right-to-left layouts.
            viewHolder.userNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);

            // distance
            if (huntLocation.isCurrentUser(user)) {
                // The current user's own row shows no distance. Other rows show the distance to
                // the location given to setData, in that call's distance unit.
                viewHolder.distanceToView.setText(null);
            } else {
                viewHolder.distanceToView.setText(
                        formatter.distance(
                                huntLocation.location(),
                                location,
                                settings.distanceUnit()
                        )
                );
            }

            // clicks
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                // At tap time the position captured during binding is looked up again, and the
                // entry found there is emitted.
                @Override public void onClick(View v) {
                    onClickSubject.onNext(itemManager.get(position).huntLocation);
                }
            });

            // Only users in hunt mode get the path button, and its icon reflects whether that
            // user's path is currently shown.
            if (mode == MODE_HUNT && huntLocation.isUser()) {
                viewHolder.pathButton.setVisibility(View.VISIBLE);
                viewHolder.pathButton.setImageResource(
                        huntLocation.showPath() ? R.drawable.ic_map_path_on : R.drawable.ic_map_path
                );
                viewHolder.pathButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == -1) {
                            return;
                        }
                        HuntLocation huntLocation = itemManager.get(position).huntLocation;
                        onSecondaryActionClickSubject.onNext(huntLocation);
                    }
                });
            } else {
                // GONE is set explicitly because holders are recycled, so a row reused from a user
                // would otherwise keep a visible button.
                viewHolder.pathButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemManager.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = itemManager.get(position);
        // Sub-headers use their layout id as the view type. All other rows get the base adapter's
        // default type of 0, which onCreateViewHolder treats as a location row.
        return item.subHeader ? R.layout.sub_header : super.getItemViewType(position);
    }

    /**
     * Restricts mode values to MODE_HUNT or MODE_TARGET for lint checks; the annotation is kept in
     * source only.
     */
    @IntDef({MODE_HUNT, MODE_TARGET})
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    static final class HuntLocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.huntLocationListItemUserName) TextView userNameView;
        @BindView(R.id.huntLocationListItemDistanceTo) TextView distanceToView;
        @BindView(R.id.huntLocationListItemPathButton) ImageButton pathButton;

        HuntLocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static final class SubHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listSubHeader) TextView textView;

        SubHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A single row holds either sub-header text with no location, or a location with no text.
     * subHeader tells which of the two fields is set.
     */
    private static final class Item {
        final boolean subHeader;
        final String subHeaderText;
        final HuntLocation huntLocation;

        private Item(String subHeader) {
            this(true, subHeader, null);
        }

        private Item(HuntLocation huntLocation) {
            this(false, null, huntLocation);
        }

        private Item(boolean subHeader, String subHeaderText, HuntLocation huntLocation) {
            this.subHeader = subHeader;
            this.subHeaderText = subHeaderText;
            this.huntLocation = huntLocation;
        }
    }
}
