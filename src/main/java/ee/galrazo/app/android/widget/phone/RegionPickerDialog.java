/*
 * Dialog that hosts a RegionPickerView and relays its region clicks to its own subject. onCreate
 * builds the view and makes it the content. onAttachedToWindow subscribes to the view's click
 * stream and forwards next, error and completion events to clickSubject. onDetachedFromWindow
 * disposes that subscription. Callers subscribe through getClickObservable, which is not tied to
 * one attachment because the subject is a field of the dialog.
 */
package ee.galrazo.app.android.widget.phone;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Region;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RegionPickerDialog extends AppCompatDialog {

    /**
     * PublishSubject: subscribers only see clicks made after they subscribe, and a forwarded error
     * or completion ends the stream for all of them.
     */
    private final Subject<Region> clickSubject = PublishSubject.create();

    private RegionPickerView regionPickerView;

    private Disposable clickDisposable;

    public RegionPickerDialog(Context context) {
        super(context);
    }

    public Observable<Region> getClickObservable() {
        return clickSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regionPickerView = new RegionPickerView(getContext());
        regionPickerView.setId(R.id.phoneRegionPicker);
        setContentView(regionPickerView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs regionPickerView from onCreate, which Dialog runs before its window is attached.
        clickDisposable = regionPickerView.getClickObservable().subscribeWith(new DisposableObserver<Region>() {
            @Override
            public void onNext(Region region) {
                clickSubject.onNext(region);
            }

            @Override
            public void onError(Throwable throwable) {
                clickSubject.onError(throwable);
            }

            @Override
            public void onComplete() {
                clickSubject.onComplete();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops forwarding. clickSubject itself is not completed, so its subscribers stay
        // subscribed.
        if(clickDisposable != null)
            clickDisposable.dispose();
        super.onDetachedFromWindow();
    }

}
