/*
 * Keeps chat messages in a SortedList ordered by creation time and shows each one as a
 * RecyclerView row. update filters each incoming transaction by the history window in Settings and
 * applies it as one batch, and the list's callback turns each change into adapter notifications.
 * getItemViewType picks a layout resource per message, and onCreateViewHolder inflates that same
 * id and picks the holder type from it. Tapping a message's text or time emits the matching hunt
 * location through getOnClick. The sorted messages can be written to a Parcel and read back.
 */
package ee.galrazo.app.android.application.chat;

import android.content.Context;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.utils.state.Stateful;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for handling SortedList data model
 */

final class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Stateful {
    private final Formatter formatter;
    private final Context context;
    private final Settings settings;
    /**
     * Receives this adapter so each change the SortedList makes is passed on as a RecyclerView
     * notification. It must be declared before data, because data's initializer uses it.
     */
    private final SortedListCallback dataCallback = new SortedListCallback(this);
    private final SortedList<ChatMessage> data = new SortedList<>(ChatMessage.class, dataCallback);
    /**
     * setData replaces this reference, and it is read only when a row is tapped, so clicks see the
     * latest list.
     */
    private List<HuntLocation> huntLocations;
    /**
     * A PublishSubject delivers a click only to observers subscribed at that moment and replays
     * nothing.
     */
    private final Subject<HuntLocation> onClickSubject = PublishSubject.create();


    ChatMessageAdapter(Formatter formatter, Context context, Settings settings, List<HuntLocation> huntLocations) {
        this.formatter = formatter;
        this.context = context;
        this.settings = settings;
        this.huntLocations = huntLocations;
    }

    public void setData(List<HuntLocation> huntLocations) {
        this.huntLocations = huntLocations;
    }

    /**
     * Between beginBatchedUpdates and endBatchedUpdates, all adds and removes are merged into as
     * few adapter notifications as possible. Updated messages go through add, which lets
     * SortedList replace an entry it judges to be the same item by id.
     */
    void update(Transaction<ChatMessage> transaction) {
        data.beginBatchedUpdates();

        for (ChatMessage message : transaction.created()) {
            // Keeps only messages younger than chatHistoryTime days, counting one day as
            // 86,400,000 ms. With a value of 2 the window is 172,800,000 ms, so a message created
            // three days ago is skipped. The 1000L makes the product a long, so it cannot overflow
            // an int.
            if(System.currentTimeMillis() - message.createdAt() < settings.chatHistoryTime() * (1000L * 60 * 60 * 24)){
                data.add(message);
            }
        }

        for (ChatMessage message : transaction.updated()) {
            if(System.currentTimeMillis() - message.createdAt() < settings.chatHistoryTime() * (1000L * 60 * 60 * 24)){
                data.add(message);
            }
        }

        // Deletions pass the same age check, so only messages inside the window are removed.
        for (ChatMessage message : transaction.deleted()) {
            if(System.currentTimeMillis() - message.createdAt() < settings.chatHistoryTime() * (1000L * 60 * 60 * 24)){
                data.remove(message);
            }
        }

        data.endBatchedUpdates();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is itself a layout resource id returned by getItemViewType, so it can be
        // inflated as is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.chat_message_special_list_item) {
            return new SpecialViewHolder(view);
        }
        return new ChatMessageViewHolder(view);
    }

    public Observable<HuntLocation> getOnClick() {
        return onClickSubject.hide();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Message at this position in sorted order, oldest first.
        ChatMessage chatMessage = data.get(position);

        // A special row shows one formatted line and skips the user, time and click handling
        // below.
        if (holder instanceof SpecialViewHolder) {
            SpecialViewHolder specialViewHolder = (SpecialViewHolder) holder;

            if (chatMessage.isHuntCreatedMessage()) {
                // Builds the line from a string resource, the hunt code and the formatted creation
                // date-time with that string's last three characters cut off. The five branches
                // differ only in the string resource they use.
                String chatMessageText = context.getString(R.string.chat_message_start_hunt_text,
                        chatMessage.huntCode(), DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).substring(0,
                                DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).length() - 3));

                specialViewHolder.textView.setText(chatMessageText);
            } else if (chatMessage.isHuntJoinedMessage()) {
                String chatMessageText = context.getString(R.string.chat_message_joined_hunt_text,
                        chatMessage.huntCode(), DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).substring(0,
                                DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).length() - 3));

                specialViewHolder.textView.setText(chatMessageText);
            } else if (chatMessage.isLeaveHuntMessage()) {
                String chatMessageText = context.getString(R.string.chat_message_leave_hunt_text,
                        chatMessage.huntCode(), DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).substring(0,
                                DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).length() - 3));

                specialViewHolder.textView.setText(chatMessageText);
            } else if (chatMessage.isDestroyHuntMessage()) {
                String chatMessageText = context.getString(R.string.chat_message_destroy_hunt_text,
                        chatMessage.huntCode(), DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).substring(0,
                                DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).length() - 3));

                specialViewHolder.textView.setText(chatMessageText);
            } else if (chatMessage.isHuntDestroyedMessage()) {
                String chatMessageText = context.getString(R.string.chat_message_hunt_destroyed_text,
                        chatMessage.huntCode(), DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).substring(0,
                                DateFormat.getDateTimeInstance().format(chatMessage.createdAt()).length() - 3));

                specialViewHolder.textView.setText(chatMessageText);
            }

            return;
        }

        ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) holder;

        // A pending message shows an ellipsis in place of the formatted time.
        CharSequence createdAtLabel = chatMessage.pending() ? "..." : formatter.time(chatMessage.createdAt());
        @DrawableRes int userRoleIconResourceId = formatter.roleDrawableRes(chatMessage.user().role());

        // Self rows get no role icon. getItemViewType gives the self layout exactly to
        // current-user messages, so this check and the one before setting the name skip the same
        // rows, where userView, bound as optional, may be null.
        if (chatMessageViewHolder.getItemViewType() != R.layout.chat_message_self_list_item) {
            chatMessageViewHolder.userView.setCompoundDrawablesRelativeWithIntrinsicBounds(userRoleIconResourceId, 0, 0, 0);
        }

        // The listener captures this row's message but reads huntLocations only when tapped. Each
        // non-tracker location whose user name equals the author's name is emitted, so several
        // matches give several emissions and no match gives none. Each bind sets a new listener,
        // replacing the one left from a recycled row.
        chatMessageViewHolder.textView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (huntLocations != null) {
                            for (int i = 0; i < huntLocations.size(); i++) {
                                if (!huntLocations.get(i).isTracker() && huntLocations.get(i).getUserName().equals(chatMessage.user().name())) {
                                    System.out.println(huntLocations.get(i).getUserName());
                                    onClickSubject.onNext(huntLocations.get(i));
                                }

                            }
                        } else {
                            System.out.println("null");
                        }
                    }
                });

        // Tapping the time view runs the same lookup as tapping the text.
        chatMessageViewHolder.createdAtView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (huntLocations != null) {
                            for (int i = 0; i < huntLocations.size(); i++) {
                                if (!huntLocations.get(i).isTracker() && huntLocations.get(i).getUserName().equals(chatMessage.user().name())) {
                                    System.out.println(huntLocations.get(i).getUserName());
                                    onClickSubject.onNext(huntLocations.get(i));
                                }

                            }
                        } else {
                            System.out.println("null");
                        }
                    }
                });

        if (!chatMessage.currentUser()) {
            chatMessageViewHolder.userView.setText(chatMessage.user().name());

        }
        chatMessageViewHolder.createdAtView.setText(createdAtLabel);
        chatMessageViewHolder.textView.setText(chatMessage.text());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Special messages are checked first, so they get the special layout even when the current
     * user sent them.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage chatMessage = data.get(position);

        if(chatMessage.isSpecialMessage()) {
            return R.layout.chat_message_special_list_item;
        }
        else if(chatMessage.currentUser()) {
            return R.layout.chat_message_self_list_item;
        } else {
            return R.layout.chat_message_list_item;
        }
    }

    /**
     * Copies the entries in sorted order into a plain list, so they can be written as a typed list
     * that onRestoreState reads back.
     */
    @Override
    public void onSaveState(Parcel out) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        for (int i = 0; i < data.size(); ++i) {
            chatMessages.add(data.get(i));
        }
        out.writeTypedList(chatMessages);
    }

    @Override
    public void onRestoreState(Parcel in) {
        // addAll merges the restored messages into whatever the list already holds, placing them
        // by creation time.
        data.addAll(in.createTypedArrayList(ChatMessage.CREATOR));
    }

    private static class SortedListCallback extends SortedListAdapterCallback<ChatMessage> {
        SortedListCallback(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        /**
         * Orders by createdAt, oldest first. It compares the values instead of subtracting them,
         * so a large long difference cannot be cut to an int with the wrong sign; for example,
         * 5000 against 3000 gives 1.
         */
        @Override
        public int compare(ChatMessage o1, ChatMessage o2) {
            long o1Date = o1.createdAt();
            long o2Date = o2.createdAt();

            if (o1Date == o2Date) {
                return 0;
            }

            return o1Date > o2Date ? 1 : -1;
        }

        @Override
        public boolean areContentsTheSame(ChatMessage oldItem, ChatMessage newItem) {
            // Decides whether an item judged the same needs a change notification; what counts as
            // equal is whatever ChatMessage.equals defines.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(ChatMessage item1, ChatMessage item2) {
            // Identity is by id, which SortedList uses to tell an update of a message from a new
            // one.
            return item1.id().equals(item2.id());
        }
    }

    /**
     * ButterKnife.bind fills textView through ChatMessageAdapter$SpecialViewHolder_ViewBinding.
     */
    static class SpecialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chatMessageListItemText) TextView textView;

        SpecialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Nullable because the binding looks it up as optional; it is used only on rows from other
         * users.
         */
        @BindView(R.id.chatMessageListItemUser) @Nullable TextView userView;
        @BindView(R.id.chatMessageListItemCreatedAt) TextView createdAtView;
        @BindView(R.id.chatMessageListItemText) TextView textView;

        ChatMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
