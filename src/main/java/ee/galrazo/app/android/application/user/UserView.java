/*
 * Shows the repository's user as a padded horizontal header with name, phone number and role icon,
 * and republishes taps as a stream of the user shown at the time. While attached, it subscribes to
 * the repository's user stream and refreshes its widgets on each emission. The subscription is
 * created in onAttachedToWindow and disposed in onDetachedFromWindow, so updates arrive only while
 * the view is on screen.
 */
package ee.galrazo.app.android.application.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public class UserView extends LinearLayout {

    /**
     * A PublishSubject, so subscribers get only taps made after they subscribe; nothing is
     * replayed.
     */
    private final Subject<User> onClickSubject = PublishSubject.create();
    @BindView(R.id.userName)
    TextView nameView;
    @BindView(R.id.userPhoneNo)
    TextView phoneNoView;
    @BindView(R.id.userRole)
    ImageView roleView;

    /**
     * Starts as User.NULL rather than null, so a tap before the first emission publishes the null
     * object.
     */
    private User user = User.NULL;
    private CompositeDisposable disposables;

    @Inject
    UserRepository userRepository;
    @Inject
    Formatter formatter;

    public UserView(Context context) {
        this(context, null);
    }

    public UserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection runs first, so userRepository and formatter are set before any attach;
     * content_padding is applied to all four sides.
     */
    public UserView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Application.getApplicationComponent(context).inject(this);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.content_padding);
        setPaddingRelative(padding, padding, padding, padding);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.header));

        inflate(context, R.layout.user, this);
        ButterKnife.bind(this);
    }

    public Observable<User> getOnClick() {
        return onClickSubject;
    }

    @OnClick
    void onClick() {
        onClickSubject.onNext(user);
    }

    /**
     * For User.NULL the user is still stored, so taps publish it, but the widgets keep whatever
     * they showed last.
     */
    void setUser(User user) {
        this.user = user;
        if (!user.isNull()) {
            nameView.setText(user.name());
            phoneNoView.setText(user.phoneNo());
            roleView.setImageResource(formatter.roleDrawableRes(user.role()));
            roleView.setContentDescription(getResources().getString(formatter.roleStringRes(user.role())));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh CompositeDisposable is needed on each attach, because a disposed one also
        // disposes anything added later, which would drop the new subscription after a reattach.
        disposables = new CompositeDisposable();
        disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                setUser(user);
            }
        }));
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.dispose();
        super.onDetachedFromWindow();
    }

}
