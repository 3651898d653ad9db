/*
 * Shows the hunt locations that can be chosen as a navigation target, plus a card for the current
 * target, inside a scroll view. While attached, it combines six streams (location, settings, user,
 * hunt, target and hunt locations). On each combined emission it refreshes the list adapter and
 * the current-target card. List clicks become new targets through the target repository, and the
 * delete button resets the target to Target.NULL. The subscriptions share one CompositeDisposable
 * that is cleared on detach and reused on the next attach.
 */
package ee.galrazo.app.android.application.target;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntLocationAdapter;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.TintUtils;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TargetView extends NestedScrollView {
	@BindView(R.id.targetList)
	RecyclerView listView;

	@BindView(R.id.targetCurrentSubHeader)
	View currentSubHeaderView;
	@BindView(R.id.targetCurrentCard)
	View currentCardView;
	@BindView(R.id.targetCurrentDeleteButton)
	ImageButton currentDeleteButton;
	@BindView(R.id.targetCurrentText)
	TextView currentTextView;
	@BindView(R.id.targetCurrentDistance)
	TextView currentDistanceView;

	@Inject
	DeviceSettings deviceSettings;
	@Inject
	UserRepository userRepository;
	@Inject
	HuntRepository huntRepository;
	@Inject
	TargetRepository targetRepository;
	@Inject
	LocationService locationService;
	@Inject
	HuntLocationRepository huntLocationRepository;
	@Inject
	Formatter formatter;
	@Inject
	NavigationService navigationService;

	/**
	 * Created once in the constructor; its click stream is subscribed again on each attach.
	 */
	private final HuntLocationAdapter adapter;
	/**
	 * Cleared rather than disposed on detach, so the same container can take new subscriptions
	 * after a later attach.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	public TargetView(final Context context) {
		this(context, null);
	}

	public TargetView(final Context context,
	                  @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TargetView(final Context context,
					  @Nullable final AttributeSet attrs,
					  final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		Application.getApplicationComponent(context).inject(this);

		// Stretches the content to the scroll view's height when the content is shorter.
		setFillViewport(true);

		inflate(context, R.layout.target, this);

		ButterKnife.bind(this);

		// Must come after bind, which is what makes currentDeleteButton non-null.
		TintUtils.tint(context, currentDeleteButton.getDrawable(), android.R.attr.textColorSecondary);

		// Must follow injection because updateLocale reads deviceSettings.
		updateLocale(context);

		listView.setLayoutManager(new LinearLayoutManager(context));
		// Uses the injected formatter, so it must stay after the inject call.
		adapter = new HuntLocationAdapter(1, formatter, context);
		listView.setAdapter(adapter);
	}

	private void updateLocale(Context context) {
		// Applies the locale from settings both as the JVM default and to the context's resources,
		// so later resource lookups and formatting use it; text already inflated above is not
		// re-read.
		Locale locale = deviceSettings.getLocale();
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
	}

	@OnClick(R.id.targetCurrentDeleteButton)
	void onCurrentDeleteButtonClick() {
		// The result is ignored and not tracked in disposables; with no error callback, a failure
		// goes to RxJava's global error handler.
		targetRepository.setTarget(Target.NULL).subscribe();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// combineLatest emits only once all six sources have each emitted, then again whenever any
		// one of them emits, using the latest values of the others. Nothing is shown until
		// location, settings, user, hunt, target and locations are all known.
		disposables.add(
				Observable.combineLatest(
						locationService.getLocation(),
						deviceSettings.getSettings(),
						userRepository.getUser(),
						huntRepository.getHunt(),
						targetRepository.getTarget(),
						huntLocationRepository.getLocations(), new Function6<Location, Settings, User, Hunt, Target, List<HuntLocation>, Object>() {
							@Override
							public Object apply(Location location, Settings settings, User user, Hunt hunt, Target target, List<HuntLocation> huntLocations) throws Exception {
								// The adapter receives every value except the target, which only
								// drives the card below.
								adapter.setData(location, settings, user, hunt, huntLocations);

								// A Target.NULL value hides both the sub header and the card,
								// which is how the delete button ends up clearing the card.
								currentSubHeaderView.setVisibility(target.isNull() ? View.GONE : View.VISIBLE);
								currentCardView.setVisibility(target.isNull() ? View.GONE : View.VISIBLE);

								if (!target.isNull()) {
									HuntLocation targetLocation = target.huntLocation();
									int drawableRes;
									CharSequence text;
									// A target tied to a hunt location shows that location's name
									// and icon: the role icon for a user, otherwise the place
									// type's icon. A target with only coordinates shows the goal
									// marker and the formatted coordinates.
									if (targetLocation != null) {
										drawableRes = targetLocation.isUser() ? formatter.roleDrawableRes(targetLocation.getUserRole()) : targetLocation.getPlaceType().drawable();
										text = targetLocation.name();
									} else {
										drawableRes = R.drawable.ic_goal_marker;
										text = formatter.latLng(target.getLatLng());
									}
									currentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
									currentTextView.setText(text);
									// Distance runs from the device location to the target's
									// coordinates, converted to a Location, in the unit chosen in
									// settings.
									currentDistanceView.setText(formatter.distance(location, Formatter.latLngToLocation(target.getLatLng()), settings.distanceUnit()));
								}
								// The combiner works only through side effects; the returned
								// object is discarded by the empty subscribe.
								return new Object();
							}
						})
						.subscribe());

		// Each clicked hunt location becomes a new target. flatMapSingle does not wait for one
		// setTarget to finish before handling the next click, and an error from setTarget ends
		// this click subscription until the next attach.
		disposables.add(adapter.getOnClick()
				.flatMapSingle(new Function<HuntLocation, SingleSource<Target>>() {
					@Override
					public SingleSource<Target> apply(HuntLocation huntLocation) throws Exception {
						return targetRepository.setTarget(Target.create(huntLocation));
					}
				})
				.subscribe());
	}

	@Override
	protected void onDetachedFromWindow() {
		// clear disposes the current subscriptions but leaves the container usable, which matters
		// because the field is final and reused on the next attach.
		disposables.clear();
		super.onDetachedFromWindow();
	}
}
