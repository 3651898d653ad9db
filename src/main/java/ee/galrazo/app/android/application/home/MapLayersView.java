/*
 * Shows map-layer choices (one tile type from a radio group and four marker checkboxes) and
 * converts between them and a MapLayers value. The constructor injects dependencies, inflates the
 * layout, binds views and applies the current user's license. setMapLayers and getMapLayers read
 * those bound views, so they only work after that. While attached to a window, the view follows
 * the user stream and enables or disables the licensed tile options and all markers to match.
 * Clicks on the license text are passed on through onLicenseTextClick for an outside listener.
 */
package ee.galrazo.app.android.application.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.Action;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

public class MapLayersView extends NestedScrollView {

    // Maps tile radio button ids to MapLayers tile type codes
    private static final SparseIntArray TILES = new SparseIntArray();

    static {
        // The codes must stay distinct, because setMapLayers finds a button by searching for its
        // code.
        TILES.put(R.id.mapLayersTilesNormal, 0);
        TILES.put(R.id.mapLayersTilesSatellite, 1);
        TILES.put(R.id.mapLayersTilesTerrain, 2);
        TILES.put(R.id.mapLayersTilesHybrid, 3);
        TILES.put(R.id.mapLayersTilesEstoniaLandBoard, 4);
        TILES.put(R.id.mapLayersTilesEstoniaLandBoardOrto, 5);
        TILES.put(R.id.mapLayersTilesEstoniaLandBoardOrtoBlank, 6);
        TILES.put(R.id.mapLayersTilesLatviaLandBoard, 7);
        TILES.put(R.id.mapLayersTilesLatviaLandBoardOrto, 8);
    }

    /**
     * A PublishSubject replays nothing, so a subscriber only sees clicks made after it subscribes.
     */
    private final Subject<Object> onLicenseTextClickSubject = PublishSubject.create();

    @BindView(R.id.mapLayersTiles)
    RadioGroup tilesView;

    @BindView(R.id.mapLayersTilesEstoniaLandBoard)
    RadioButton tilesEstoniaLandBoardView;

    @BindView(R.id.mapLayersTilesEstoniaLandBoardOrto)
    RadioButton tilesEstoniaLandBoardOrtoView;

    @BindView(R.id.mapLayersTilesEstoniaLandBoardOrtoBlank)
    RadioButton tilesEstoniaLandBoardOrtoViewBlank;

    @BindView(R.id.mapLayersTilesLatviaLandBoard)
    RadioButton tilesLatviaLandBoardView;

    @BindView(R.id.mapLayersTilesLatviaLandBoardOrto)
    RadioButton tilesLatviaLandBoardOrtoView;

    @BindView(R.id.mapLayersMarkersPlaces)
    CheckBox markerPlaces;

    @BindView(R.id.mapLayersMarkersPaths)
    CheckBox markerPaths;

    @BindView(R.id.mapLayersMarkersAreas)
    CheckBox markerAreas;

    @BindView(R.id.mapLayersMarkersBusinesses)
    CheckBox markerBusinesses;

    @BindViews({R.id.mapLayersMarkersPlaces,
            R.id.mapLayersMarkersPaths,
            R.id.mapLayersMarkersAreas,
            R.id.mapLayersMarkersBusinesses})
    List<CheckBox> markers;

    @BindView(R.id.mapLayersLicenseText)
    View licenseTextView;

    @Inject
    UserRepository userRepository;

    @Inject
    NavigationService navigationService;

    /**
     * A new container is created on each attach, so one disposed by an earlier detach is never
     * reused.
     */
    private CompositeDisposable disposables;

    public MapLayersView(Context context) {
        this(context, null);
    }

    public MapLayersView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: injection must come before setUser, which reads userRepository, and
     * ButterKnife.bind must follow inflate, because binding looks up the inflated ids.
     */
    public MapLayersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Application
                .getApplicationComponent(context)
                .inject(this);
        inflate(context, R.layout.map_layers, this);
        ButterKnife.bind(this);
        setUser(userRepository.getCurrent());
    }

    public void setMapLayers(MapLayers mapLayers) {
        // This is a reverse lookup: the index of the tile code in the array, then the radio button
        // id at that index. For example, code 1 selects mapLayersTilesSatellite.
        tilesView.check(TILES.keyAt(TILES.indexOfValue(mapLayers.tiles())));
        // Marker flags: 1 places, 2 paths, 4 areas, 8 businesses
        markerPlaces.setChecked(mapLayers.hasMarker(1));
        markerPaths.setChecked(mapLayers.hasMarker(2));
        markerAreas.setChecked(mapLayers.hasMarker(4));
        markerBusinesses.setChecked(mapLayers.hasMarker(8));
    }

    public MapLayers getMapLayers() {
        int tiles = tilesView.getCheckedRadioButtonId();
        // -1 means no radio button is checked, so normal tiles are used, which gives code 0.
        if (tiles == -1) {
            tiles = R.id.mapLayersTilesNormal;
        }
        // Marker bits are ORed together. For example, places and areas checked gives 1 | 4 = 5.
        int markers = 0;
        if (markerPlaces.isChecked()) {
            markers |= 1;
        }
        if (markerPaths.isChecked()) {
            markers |= 2;
        }
        if (markerAreas.isChecked()) {
            markers |= 4;
        }
        if (markerBusinesses.isChecked()) {
            markers |= 8;
        }
        return MapLayers.create(TILES.get(tiles), markers);
    }

    public Observable<Object> onLicenseTextClick() {
        return onLicenseTextClickSubject;
    }

    @OnClick(R.id.mapLayersLicenseText)
    void onLicenseTextViewClick() {
        // Each click emits a fresh placeholder object; only the event matters, not its value.
        onLicenseTextClickSubject.onNext(new Object());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposables = new CompositeDisposable();
        // The live user stream replaces the one-time setUser call from the constructor while the
        // view is on screen, so a license change updates the options at once.
        disposables.add(userRepository
                .getUser()
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        setUser(user);
                    }
                }));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The null check covers a detach that happens without an earlier attach.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Without a valid license, the five land-board tile buttons and every marker checkbox are
     * disabled and the license text is shown; with one, the reverse. Checked state is not changed,
     * so an option that was checked stays checked even when disabled.
     */
    void setUser(User user) {
        final boolean hasValidLicense = user.hasValidLicense();
        tilesEstoniaLandBoardView.setEnabled(hasValidLicense);
        tilesEstoniaLandBoardOrtoView.setEnabled(hasValidLicense);
        tilesEstoniaLandBoardOrtoViewBlank.setEnabled(hasValidLicense);
        tilesLatviaLandBoardView.setEnabled(hasValidLicense);
        tilesLatviaLandBoardOrtoView.setEnabled(hasValidLicense);
        licenseTextView.setVisibility(hasValidLicense ? GONE : VISIBLE);
        ViewCollections.run(markers, new Action<CheckBox>() {
            @Override
            public void apply(@NonNull CheckBox view, int index) {
                view.setEnabled(hasValidLicense);
            }
        });
    }

}
