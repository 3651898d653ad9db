/*
 * Keeps hunt chat messages in a local SQLite table and syncs them with the server. Every write
 * goes through ChatMessageTable, and the resulting transaction is pushed to messagesSubject.
 * getMessages subscribers therefore see a snapshot of the table first and each later change after
 * it. findMessages pulls messages newer than the stored sync time and advances that time.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import ee.galrazo.app.android.infrastructure.gson.ChatMessageJsonSerializer;
import ee.galrazo.app.android.infrastructure.sqlite.ChatMessageTable;
import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.Transaction;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class RetrofitChatRepository implements ChatRepository {
    private final ChatService chatService;
    private final DeviceSettings deviceSettings;
    private final Gson gson;
    private final SQLiteDatabase db;

    public RetrofitChatRepository(Retrofit retrofit, DeviceSettings deviceSettings, Gson gson, DatabaseHelper helper) {
        this.chatService = retrofit.create(ChatService.class);
        this.deviceSettings = deviceSettings;
        this.gson = gson;
        this.db = helper.getWritableDatabase();
    }

    /**
     * As a PublishSubject it reaches only subscribers already attached when onNext is called.
     */
    private final Subject<Transaction<ChatMessage>> messagesSubject = PublishSubject.create();

    @Override
    public Observable<Transaction<ChatMessage>> getMessages() {
        // The table query runs on the io scheduler and is emitted as one created transaction; the
        // subject is joined only after that snapshot has been emitted.
        return messagesSubject.startWith(Single.fromCallable(new Callable<Transaction<ChatMessage>>() {
            @Override
            public Transaction<ChatMessage> call() throws Exception {
                return Transaction.createCreated(ChatMessageTable.query(db));
            }
        }).subscribeOn(Schedulers.io()).toObservable()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An empty Maybe from the server completes the Single with an empty list, and errors are
     * handed to RetryFunction.
     */
    @Override
    public Single<List<ChatMessage>> findMessages(Hunt hunt) {
        // The hunt code and the last sync time stored in DeviceSettings form the request path.
        return chatService.getMessages(hunt.code(), deviceSettings.getLastChatMessageSync())
                .map(new Function<JsonElement, List<ChatMessage>>() {
                    @Override
                    public List<ChatMessage> apply(JsonElement jsonElement) throws Exception {
                        List<ChatMessage> messages = new ArrayList<>();
                        // A reply that is not a JSON object yields an empty list without touching
                        // the table or the sync time.
                        if (!jsonElement.isJsonObject()) {
                            return messages;
                        }
                        // huntingMessage may hold a single message object or an array of them;
                        // anything else leaves the list empty.
                        JsonElement messagesJson = jsonElement.getAsJsonObject().get("huntingMessage");
                        if (messagesJson != null && messagesJson.isJsonObject()) {
                            messages.add(gson.fromJson(messagesJson, ChatMessage.class));
                        } else if (messagesJson != null && messagesJson.isJsonArray()) {
                            messages.addAll(gson.<List<ChatMessage>>fromJson(messagesJson,
                                    ChatMessageJsonSerializer.CHAT_MESSAGE_LIST_TYPE));
                        }

                        // The newest createdAt becomes the next sync time, e.g. messages created
                        // at 5, 9 and 7 store 9; an empty batch keeps the old value.
                        if (messages.size() > 0) {
                            long timestamp = 0;
                            for (ChatMessage message : messages) {
                                if (message.createdAt() > timestamp) {
                                    timestamp = message.createdAt();
                                }
                            }
                            deviceSettings.setLastChatMessageSync(timestamp);
                        }

                        // The batch is written and broadcast even when it is empty.
                        Transaction<ChatMessage> messageTransaction = ChatMessageTable.put(db, messages);
                        messagesSubject.onNext(messageTransaction);
                        return messages;
                    }
                })
                .retryWhen(new RetryFunction())
                .toSingle(Collections.<ChatMessage>emptyList()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void sendMessage(final ChatMessage chatMessage) {
        Completable put = Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                messagesSubject.onNext(ChatMessageTable.put(db, chatMessage));
            }
        });

        // Special messages are stored locally only, and the sync time is reset to 0, so the next
        // findMessages sends 0 in its path.
        if (chatMessage.isSpecialMessage()) {
            deviceSettings.setLastChatMessageSync(0);

            // put locally only
            put.subscribeOn(Schedulers.io()).subscribe();
        } else {
            // The local put, the post and the final put form one chain, so a resubscription
            // through RetryFunction repeats all three steps, including the first local write.
            put.andThen(chatService.postMessage(chatMessage))
                    .andThen(Completable.fromAction(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Once the server accepts the post, a copy with pending set to false
                            // is stored and broadcast.
                            messagesSubject.onNext(ChatMessageTable.put(db, ChatMessage.createWithPending(chatMessage, false)));
                        }
                    }))
                    .retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    private interface ChatService {
        @GET("msg/{pin}/{time}")
        Maybe<JsonElement> getMessages(@Path("pin") String huntCode, @Path("time") long lastMessageSync);

        @POST("msg")
        Completable postMessage(@Body ChatMessage chatMessage);
    }
}
