/*
 * Shows the languages from a string array resource and applies the one the user taps. The
 * constructor injects the services, inflates the layout and binds the views. The adapter pushes
 * each tapped language string into a PublishSubject, and the view subscribes to it only while
 * attached to a window. A chosen language is written to DeviceSettings; if an Activity is
 * available, that activity is finished and started again from its own intent.
 */
package ee.galrazo.app.android.application.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public class LocaleScreenView extends CoordinatorLayout {

    /**
     * Created once in the constructor and kept for the view's life, so the same subject is
     * subscribed to again on every attach.
     */
    private final LocaleAdapter adapter;

    @Inject
    ActivityService activityService;

    @Inject
    DeviceSettings deviceSettings;

    @Inject
    NavigationService navigationService;

    @BindView(R.id.locale)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    private CompositeDisposable disposables;

    public LocaleScreenView(Context context) {
        super(context);

        // Injection must come first, because deviceSettings is read below and the injected fields
        // are null until this call.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.locale_screen, this);
        // Binding fills recyclerView and toolbarView, which the following lines use; it must
        // follow inflate so the ids exist.
        ButterKnife.bind(this);

        // With no stored language the toolbar shows no back arrow, though the navigation click
        // listener is still set below.
        if (deviceSettings.getLanguage() == null) {
            toolbarView.setNavigationIcon(null);
        }

        toolbarView.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationService.goBack(getContext());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LocaleAdapter(getResources());
        recyclerView.setAdapter(adapter);
    }

    /* package */
    void setLanguage(String language) {
        // Stored before the restart so the restarted activity can read the new value.
        deviceSettings.setLanguage(language);

        Activity activity = activityService.getActivity();

        // Without a current Activity the language is stored but nothing is restarted.
        if (activity != null) {
            // Restart
            Intent intent = activity.getIntent();
            // Reuses the activity's own launch intent, so the new instance gets the same action
            // and extras; it is started from this view's context after finish.
            activity.finish();
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new CompositeDisposable is created on each attach, because the previous one was
        // disposed on detach and a disposed composite disposes anything added to it later.
        disposables = new CompositeDisposable();
        // PublishSubject does not replay, so taps made while the view is detached are never
        // delivered.
        disposables.add(adapter.onClickSubject.subscribe(new Consumer<String>() {
            @Override
            public void accept(String language) throws Exception {
                setLanguage(language);
            }
        }));
    }

    @Override
    public void onDetachedFromWindow() {
        // Guards against a detach with no matching attach.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        super.onDetachedFromWindow();
    }

    /* package */
    static class LocaleAdapter extends RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder> {

        static class LocaleViewHolder extends RecyclerView.ViewHolder {

            @BindView(android.R.id.text1)
            TextView localeView;

            LocaleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        private final String[] languages;
        /**
         * Package-visible so the view can subscribe; it emits the tapped language string, not its
         * position.
         */
        final Subject<String> onClickSubject = PublishSubject.create();

        LocaleAdapter(Resources resources) {
            languages = resources.getStringArray(R.array.languages);
        }

        @Override
        public LocaleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            return new LocaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_selectable_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final LocaleViewHolder holder, int position) {
            holder.localeView.setText(languages[position]);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than the position captured at bind
                    // time. NO_POSITION means the item is no longer placed in the adapter, so that
                    // tap is ignored.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onClickSubject.onNext(languages[holder.getAdapterPosition()]);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the resource array, which is read once and never changed.
            return languages.length;
        }
    }
}
