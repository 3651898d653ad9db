/*
 * Holds an immutable User: seven final fields are set once by the private constructor and returned
 * by the overriding accessors, with toString, equals and hashCode based on their values. Instances
 * come only from the nested Builder. The Builder collects values through chained setters and can
 * start as a copy of another User. Before build calls the constructor, it checks that the two
 * primitive properties were set. The five String properties may be null, but the long and int ones
 * cannot be.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

final class AutoValue_User extends User {

  private final String phoneNo;

  private final String email;

  private final String name;

  private final String role;

  private final String token;

  private final long licenseValidTime;

  private final int licenseFunctions;

  private AutoValue_User(
      @Nullable String phoneNo,
      @Nullable String email,
      @Nullable String name,
      @Nullable String role,
      @Nullable String token,
      long licenseValidTime,
      int licenseFunctions) {
    this.phoneNo = phoneNo;
    this.email = email;
    this.name = name;
    this.role = role;
    this.token = token;
    this.licenseValidTime = licenseValidTime;
    this.licenseFunctions = licenseFunctions;
  }

  @Nullable
  @Override
  public String phoneNo() {
    return phoneNo;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String role() {
    return role;
  }

  @Nullable
  @Override
  public String token() {
    return token;
  }

  @Override
  public long licenseValidTime() {
    return licenseValidTime;
  }

  @Override
  public int licenseFunctions() {
    return licenseFunctions;
  }

  @Override
  public String toString() {
    return "User{"
        + "phoneNo=" + phoneNo + ", "
        + "email=" + email + ", "
        + "name=" + name + ", "
        + "role=" + role + ", "
        + "token=" + token + ", "
        + "licenseValidTime=" + licenseValidTime + ", "
        + "licenseFunctions=" + licenseFunctions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any User through its accessors, not only this class, so another User with
    // the same seven values is equal; a null string matches only a null string.
    if (o instanceof User) {
      User that = (User) o;
      return ((this.phoneNo == null) ? (that.phoneNo() == null) : this.phoneNo.equals(that.phoneNo()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.role == null) ? (that.role() == null) : this.role.equals(that.role()))
           && ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
           && (this.licenseValidTime == that.licenseValidTime())
           && (this.licenseFunctions == that.licenseFunctions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // that property's hash, using 0 for a null string; int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (phoneNo == null) ? 0 : phoneNo.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (role == null) ? 0 : role.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : token.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit value into 32 bits by XORing its high half into its low half; for
    // 0x100000002 the high half 1 XOR the low half 2 gives 3.
    h$ ^= (int) ((licenseValidTime >>> 32) ^ licenseValidTime);
    h$ *= 1000003;
    h$ ^= licenseFunctions;
    return h$;
  }

  static final class Builder implements User.Builder {
    private String phoneNo;
    private String email;
    private String name;
    private String role;
    private String token;
    /**
     * Boxed so that null can mean the property was never set; build relies on this to reject a
     * missing primitive value.
     */
    private Long licenseValidTime;
    private Integer licenseFunctions;
    Builder() {
    }
    /**
     * Copies every property of source, so the caller can change only some values with the setters
     * before calling build.
     */
    Builder(User source) {
      this.phoneNo = source.phoneNo();
      this.email = source.email();
      this.name = source.name();
      this.role = source.role();
      this.token = source.token();
      this.licenseValidTime = source.licenseValidTime();
      this.licenseFunctions = source.licenseFunctions();
    }
    @Override
    public User.Builder setPhoneNo(@Nullable String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }
    @Override
    public User.Builder setEmail(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public User.Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public User.Builder setRole(@Nullable String role) {
      this.role = role;
      return this;
    }
    @Override
    public User.Builder setToken(@Nullable String token) {
      this.token = token;
      return this;
    }
    @Override
    public User.Builder setLicenseValidTime(long licenseValidTime) {
      this.licenseValidTime = licenseValidTime;
      return this;
    }
    @Override
    public User.Builder setLicenseFunctions(int licenseFunctions) {
      this.licenseFunctions = licenseFunctions;
      return this;
    }
    @Override
    public User build() {
      // Collects the names of unset required properties; if neither was set the exception reads
      // "Missing required properties: licenseValidTime licenseFunctions". The string properties
      // are not checked and may stay null.
      String missing = "";
      if (this.licenseValidTime == null) {
        missing += " licenseValidTime";
      }
      if (this.licenseFunctions == null) {
        missing += " licenseFunctions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The two wrappers are unboxed here, and the checks above keep that unboxing from ever
      // meeting a null.
      return new AutoValue_User(
          this.phoneNo,
          this.email,
          this.name,
          this.role,
          this.token,
          this.licenseValidTime,
          this.licenseFunctions);
    }
  }

}
