/*
 * Groups the created, updated and deleted items of one change set as an immutable value with
 * field-by-field equality; the package-private constructor is the only way to build one, and it
 * rejects null lists.
 */
package ee.galrazo.app.android.model;

import java.util.List;

/**
 * The three change lists of one transaction. All are required; empty lists pass.
 */
final class AutoValue_Transaction<T> extends Transaction<T> {

  private final List<T> created;
  private final List<T> updated;
  private final List<T> deleted;

  AutoValue_Transaction(
      List<T> created,
      List<T> updated,
      List<T> deleted) {
    // Checked in parameter order, so when several are null the message names the first one:
    // created, then updated, then deleted.
    if (created == null) {
      throw new NullPointerException("Null created");
    }
    this.created = created;
    if (updated == null) {
      throw new NullPointerException("Null updated");
    }
    this.updated = updated;
    if (deleted == null) {
      throw new NullPointerException("Null deleted");
    }
    this.deleted = deleted;
  }

  @Override
  public List<T> created() {
    return created;
  }

  @Override
  public List<T> updated() {
    return updated;
  }

  @Override
  public List<T> deleted() {
    return deleted;
  }

  @Override
  public String toString() {
    return "Transaction{"
        + "created=" + created + ", "
        + "updated=" + updated + ", "
        + "deleted=" + deleted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors against any Transaction, so equal lists in equal order make
    // two values equal whatever their type parameter.
    if (o instanceof Transaction) {
      Transaction<?> that = (Transaction<?>) o;
      return (this.created.equals(that.created()))
           && (this.updated.equals(that.updated()))
           && (this.deleted.equals(that.deleted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and xors in each list in turn, wrapping on int overflow; list hashCode
    // follows list equals, so equal transactions hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= created.hashCode();
    h$ *= 1000003;
    h$ ^= updated.hashCode();
    h$ *= 1000003;
    h$ ^= deleted.hashCode();
    return h$;
  }

}
