/*
 * Chat storage contract: a stream of message transactions, a one-time lookup per hunt, and
 * sending.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ChatRepository {

  Observable<Transaction<ChatMessage>> getMessages();

  Single<List<ChatMessage>> findMessages(Hunt hunt);

  void sendMessage(ChatMessage message);
}
