/*
 * Models one chat line in a hunt, with its author, timestamp, text and three flags: currentUser,
 * pending and read. Ordinary messages come from createForSend or from the parcel CREATOR. Hunt
 * events are sent as messages whose text is exactly one of five reserved marker strings, and the
 * is...Message checks recognise them by exact text match. Because instances are immutable,
 * createWithPending and createWithCurrentUser return copies with one flag changed. Parceling
 * writes and reads the fields in the same fixed order.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.utils.ParcelUtils;

import java.util.UUID;

@AutoValue
public abstract class ChatMessage implements Parcelable {

  /**
   * Reserved texts that mark hunt events; they differ only in the number of dashes and only an
   * exact match counts, so an ordinary text equal to one of them is classed as that event by the
   * checks below.
   */
  private static final String MESSAGE_LEAVE_HUNT = " - ";
  private static final String MESSAGE_DESTROY_HUNT = " -- ";
  private static final String MESSAGE_HUNT_DESTROYED = " --- ";
  private static final String MESSAGE_HUNT_CREATED = " ---- ";
  private static final String MESSAGE_HUNT_JOINED = " ----- ";

  public abstract String id();

  public abstract String huntCode();

  public abstract User user();

  public abstract long createdAt();

  public abstract String text();

  public abstract boolean currentUser();

  public abstract boolean pending();

  public abstract boolean read();

  /**
   * True when the text equals any of the five markers; TextUtils.equals returns false for a null
   * text here because no marker is null.
   */
  public boolean isSpecialMessage() {
    return isLeaveHuntMessage() || isDestroyHuntMessage() || isHuntDestroyedMessage() || isHuntCreatedMessage() || isHuntJoinedMessage();
  }

  public boolean isLeaveHuntMessage() {
    return TextUtils.equals(MESSAGE_LEAVE_HUNT, text());
  }

  public boolean isDestroyHuntMessage() {
    return TextUtils.equals(MESSAGE_DESTROY_HUNT, text());
  }

  public boolean isHuntDestroyedMessage() {
    return TextUtils.equals(MESSAGE_HUNT_DESTROYED, text());
  }

  public boolean isHuntCreatedMessage() {
    return TextUtils.equals(MESSAGE_HUNT_CREATED, text());
  }

  public boolean isHuntJoinedMessage() {
    return TextUtils.equals(MESSAGE_HUNT_JOINED, text());
  }

  /**
   * Builds an outgoing message with a fresh random UUID id and the current time, flagged as the
   * current user's, pending and already read.
   */
  public static ChatMessage createForSend(Hunt hunt, User user, String text) {
    return create(
        UUID.randomUUID().toString(),
        hunt.code(),
        user,
        System.currentTimeMillis(),
        text,
        true,
        true,
        true);
  }

  /**
   * Copies every field of rawMessage except pending, which takes the given value.
   */
  public static ChatMessage createWithPending(ChatMessage rawMessage, boolean pending) {
    return create(
        rawMessage.id(),
        rawMessage.huntCode(),
        rawMessage.user(),
        rawMessage.createdAt(),
        rawMessage.text(),
        rawMessage.currentUser(),
        pending,
        rawMessage.read());
  }

  public static ChatMessage createWithCurrentUser(ChatMessage rawMessage, boolean currentUser) {
    return create(
        rawMessage.id(),
        rawMessage.huntCode(),
        rawMessage.user(),
        rawMessage.createdAt(),
        rawMessage.text(),
        currentUser,
        rawMessage.pending(),
        rawMessage.read());
  }

  /**
   * Leave and destroy notices are authored by User.NULL and marked as the current user's, not
   * pending and read. The three event messages below instead carry the hunt owner's user and have
   * currentUser false.
   */
  public static ChatMessage createLeaveHuntMessage(Hunt hunt) {
    return ChatMessage.create(
        UUID.randomUUID().toString(),
        hunt.code(),
        User.NULL,
        System.currentTimeMillis(),
        MESSAGE_LEAVE_HUNT,
        true,
        false,
        true);
  }

  public static ChatMessage createDestroyHuntMessage(Hunt hunt) {
    return ChatMessage.create(
        UUID.randomUUID().toString(),
        hunt.code(),
        User.NULL,
        System.currentTimeMillis(),
        MESSAGE_DESTROY_HUNT,
        true,
        false,
        true);
  }

  public static ChatMessage createHuntDestroyedMessage(Hunt hunt) {
    return ChatMessage.create(
        UUID.randomUUID().toString(),
        hunt.code(),
        hunt.user(),
        System.currentTimeMillis(),
        MESSAGE_HUNT_DESTROYED,
        false,
        false,
        true);
  }

  public static ChatMessage createHuntCreatedMessage(Hunt hunt) {
    return ChatMessage.create(
        UUID.randomUUID().toString(),
        hunt.code(),
        hunt.user(),
        System.currentTimeMillis(),
        MESSAGE_HUNT_CREATED,
        false,
        false,
        true);
  }

  public static ChatMessage createHuntJoinedMessage(Hunt hunt) {
    return ChatMessage.create(
        UUID.randomUUID().toString(),
        hunt.code(),
        hunt.user(),
        System.currentTimeMillis(),
        MESSAGE_HUNT_JOINED,
        false,
        false,
        true);
  }

  public static ChatMessage create(
      String id,
      String huntCode,
      User user,
      long createdAt,
      String text,
      boolean currentUser,
      boolean pending,
      boolean read) {
    return new AutoValue_ChatMessage(id, huntCode, user, createdAt, text, currentUser, pending, read);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id());
    dest.writeString(this.huntCode());
    // The User writes itself inline, so the reader must call User.CREATOR at the same position;
    // the three booleans follow in the order currentUser, pending, read.
    user().writeToParcel(dest, flags);
    dest.writeLong(this.createdAt());
    dest.writeString(this.text());
    ParcelUtils.writeBoolean(this.currentUser(), dest);
    ParcelUtils.writeBoolean(this.pending(), dest);
    ParcelUtils.writeBoolean(this.read(), dest);
  }

  public static final Parcelable.Creator<ChatMessage> CREATOR = new ClassLoaderCreator<ChatMessage>() {
    @Override
    public ChatMessage createFromParcel(Parcel source, ClassLoader classLoader) {
      // Java evaluates arguments left to right, so each read takes the next value in the order
      // written above.
      return ChatMessage.create(
          source.readString(),
          source.readString(),
          User.CREATOR.createFromParcel(source),
          source.readLong(),
          source.readString(),
          ParcelUtils.readBoolean(source),
          ParcelUtils.readBoolean(source),
          ParcelUtils.readBoolean(source)
      );
    }

    @Override
    public ChatMessage createFromParcel(Parcel source) {
      return createFromParcel(source, null);
    }

    @Override
    public ChatMessage[] newArray(int size) {
      return new ChatMessage[size];
    }
  };
}
