/*
 * Shows the chat of the current hunt: a message list backed by ChatMessageAdapter, plus a text
 * field and a send button. While attached it subscribes to the hunt, user and hunt locations, to
 * adapter clicks and to incoming message transactions, and it drops all of these on detach.
 * Sending needs an active hunt and non-blank text. Tapping a message hands the author's hunt
 * location to the home screen view and navigates back. The saved state is the adapter's message
 * list.
 */
package ee.galrazo.app.android.application.chat;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreenView;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Class for chat functinality
 */

public class ChatView extends LinearLayout implements Stateful {
    @Inject
    Formatter formatter;
    @Inject
    ChatRepository chatRepository;
    @Inject
    HuntRepository huntRepository;
    @Inject
    HuntLocationRepository huntLocationRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    ActivityService activityService;
    @Inject
    DeviceSettings deviceSettings;
    @Inject
    NavigationService navigationService;
    @BindView(R.id.chatMessageList)
    RecyclerView messageListView;
    @BindView(R.id.chatMessageText)
    EditText messageTextView;

    /**
     * Latest values from the combined stream started in onAttachedToWindow; hunt stays null until
     * the first emission.
     */
    private Hunt hunt;
    private User user;
    /**
     * Starts empty and is the list handed to the adapter at construction; later emissions replace
     * it both here and in the adapter.
     */
    private List<HuntLocation> huntLocations = new ArrayList<>();
    private LinearLayoutManager messageLayoutManager;
    private ChatMessageAdapter messageAdapter;
    /**
     * Recreated on every attach, because a disposed CompositeDisposable immediately disposes
     * anything added to it.
     */
    private CompositeDisposable disposables;
    private HomeScreenView homeScreenView ;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChatView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ChatView(Context context, HomeScreenView homeScreenView) {
        // Only this constructor injects dependencies, inflates the chat layout, binds views and
        // creates the adapter; the other constructors leave all of these unset. Injection must
        // come first, because the adapter is built from formatter and deviceSettings.
        this(context);

        this.homeScreenView = homeScreenView;
        Application.getApplicationComponent(context).inject(this);

        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.chat, this);

        ButterKnife.bind(this);
        System.out.println(huntLocations.size());

        messageLayoutManager = new LinearLayoutManager(context);
        // Rows fill from the bottom, so the newest message, which sorts last, sits next to the
        // input field.
        messageLayoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(messageLayoutManager);
        messageListView.setAdapter(messageAdapter = new ChatMessageAdapter(formatter, context, deviceSettings.getCurrentSettings(),
                huntLocations));

    }

    void update(Hunt hunt, User user, List<HuntLocation> huntLocations) {
        this.hunt = hunt;
        this.user = user;
        this.huntLocations = huntLocations;
    }

    @OnClick(R.id.chatMessageSendButton)
    void onSendButtonClick() {
        // isNull marks the absence of a hunt; in that case the user gets a toast and no message is
        // sent.
        if (hunt.isNull()) {
            Toast.makeText(getContext(), R.string.messages_only_hunting, Toast.LENGTH_SHORT).show();
            return;
        }

        // Whitespace-only input trims to empty and is ignored. The field is cleared before the
        // message is handed to the repository.
        String text = messageTextView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        messageTextView.getText().clear();
        chatRepository.sendMessage(ChatMessage.createForSend(hunt, user, text));
    }

    void updateMessages(Transaction<ChatMessage> transaction) {
        // Measured before the update, because once rows are added the last visible position no
        // longer equals the new count minus one. With 10 rows and row 9 fully visible, adding 2
        // rows scrolls to row 11.
        boolean shouldScrollToBottom = shouldScrollToBottom();

        messageAdapter.update(transaction);

        int messagesCount = messageAdapter.getItemCount();

        // The count check avoids scrolling to position -1 when every message was removed or
        // filtered out.
        if (shouldScrollToBottom && messagesCount > 0) {
            messageListView.smoothScrollToPosition(messagesCount - 1);
        }
    }

    void onChatClick(HuntLocation huntLocation) {
        homeScreenView.getData(huntLocation);
        navigationService.goBack(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        disposables = new CompositeDisposable();

        // combineLatest emits only after each of the three sources has emitted once, and then
        // again on every later emission from any of them.
        disposables.add(
                Observable.combineLatest(
                        huntRepository.getHunt(), userRepository.getUser(), huntLocationRepository.getLocations(),
                        new Function3<Hunt, User, List<HuntLocation>, Object>() {
                            @Override
                            public Object apply(Hunt hunt, User user, List<HuntLocation> huntLocations) throws Exception {
                                ChatView.this.update(hunt, user, huntLocations);
                                messageAdapter.setData(huntLocations);
                                // The result is unused, but RxJava 2 rejects null values, so a
                                // fresh Object is returned.
                                return new Object();
                            }
                        }
                ).subscribe()
        );

        disposables.add(
                messageAdapter.getOnClick().subscribe(
                        new Consumer<HuntLocation>() {
                            @Override
                            public void accept(HuntLocation huntLocation) throws Exception {
                                onChatClick(huntLocation);
                            }
                        }));

        disposables.add(
                chatRepository.getMessages().subscribe(
                        new Consumer<Transaction<ChatMessage>>() {
                            @Override
                            public void accept(Transaction<ChatMessage> chatMessageTransaction) throws Exception {
                                updateMessages(chatMessageTransaction);
                            }
                        })
        );
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends all three subscriptions, so the view receives no updates while detached.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    private boolean shouldScrollToBottom() {
        int itemCount = messageAdapter.getItemCount();

        // An empty list counts as being at the bottom, so the first messages scroll into view.
        if (itemCount == 0) {
            return true;
        }

        return messageLayoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1;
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
     * Only the adapter's messages are saved; hunt, user and locations come back from the
     * repositories on the next attach.
     */
    @Override
    public void onSaveState(Parcel out) {
        messageAdapter.onSaveState(out);
    }

    @Override
    public void onRestoreState(Parcel in) {
        messageAdapter.onRestoreState(in);
    }
}
