/*
 * Immutable value for one chat message tied to a hunt code, carrying its user, creation time, text
 * and three flags. The constructor rejects null for the four object fields. equals and hashCode
 * both cover all eight fields in the same order, so equal messages always hash alike.
 */
package ee.galrazo.app.android.model;

final class AutoValue_ChatMessage extends ChatMessage {

    private final String id;
    private final String huntCode;
    private final User user;
    private final long createdAt;
    private final String text;
    private final boolean currentUser;
    private final boolean pending;
    private final boolean read;

    /**
     * Only the reference fields are null-checked; createdAt and the three boolean flags are
     * primitives and accept any value, including a createdAt of 0.
     */
    AutoValue_ChatMessage(
            String id,
            String huntCode,
            User user,
            long createdAt,
            String text,
            boolean currentUser,
            boolean pending,
            boolean read) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (huntCode == null) {
            throw new NullPointerException("Null huntCode");
        }
        this.huntCode = huntCode;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.createdAt = createdAt;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.currentUser = currentUser;
        this.pending = pending;
        this.read = read;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String huntCode() {
        return huntCode;
    }

    @Override
    public User user() {
        return user;
    }

    @Override
    public long createdAt() {
        return createdAt;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public boolean currentUser() {
        return currentUser;
    }

    @Override
    public boolean pending() {
        return pending;
    }

    @Override
    public boolean read() {
        return read;
    }

    @Override
    public String toString() {
        return "ChatMessage{"
                + "id=" + id + ", "
                + "huntCode=" + huntCode + ", "
                + "user=" + user + ", "
                + "createdAt=" + createdAt + ", "
                + "text=" + text + ", "
                + "currentUser=" + currentUser + ", "
                + "pending=" + pending + ", "
                + "read=" + read
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChatMessage, not only this class, and reads the other side through its
        // accessors.
        if (o instanceof ChatMessage) {
            ChatMessage that = (ChatMessage) o;
            // Object fields on this side can be dereferenced directly because the constructor
            // guaranteed they are non-null.
            return (this.id.equals(that.id()))
                    && (this.huntCode.equals(that.huntCode()))
                    && (this.user.equals(that.user()))
                    && (this.createdAt == that.createdAt())
                    && (this.text.equals(that.text()))
                    && (this.currentUser == that.currentUser())
                    && (this.pending == that.pending())
                    && (this.read == that.read());
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in that field's
     * hash; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= huntCode.hashCode();
        h$ *= 1000003;
        h$ ^= user.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit time into 32 bits by XORing its high half into its low half: createdAt
        // 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which truncates to 3.
        h$ ^= (int) ((createdAt >>> 32) ^ createdAt);
        h$ *= 1000003;
        h$ ^= text.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= currentUser ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= pending ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= read ? 1231 : 1237;
        return h$;
    }
}
