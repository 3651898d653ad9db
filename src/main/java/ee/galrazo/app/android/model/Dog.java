/*
 * Describes a dog with its owner's phone number, its identity and registration details, an
 * optional tracker, and six lists of DogTableObject records such as vaccines and shows. Instances
 * are built through the nested Builder, either empty or copied from an existing Dog. Parceling
 * writes the twelve strings and then the six lists. CREATOR rebuilds the dog through the Builder
 * by reading them in the same sequence.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class Dog implements Parcelable {

  public abstract String ownerTelNo();

  public abstract String fullName();

  public abstract String nickName();

  public abstract String breed();

  public abstract String description();

  public abstract String registrationCode();

  public abstract String gender();

  public abstract String isHuntingDog();

  public abstract String birthDate();

  public abstract String chipTattooNr();

  @Nullable
  public abstract String trackerTelNo();

  @Nullable
  public abstract String trackerIMEI();

  public abstract List<DogTableObject> vaccines();

  public abstract List<DogTableObject> medicalCases();

  public abstract List<DogTableObject> shows();

  public abstract List<DogTableObject> huntTests();

  public abstract List<DogTableObject> huntResults();

  public abstract List<DogTableObject> offSpring();

  public static Builder builder() {
    return new AutoValue_Dog.Builder();
  }
  /**
   * Starts a Builder that holds all of source's values, so a caller can change a few setters and
   * build an edited copy.
   */
  public static Builder builder(Dog source) {
    return new AutoValue_Dog.Builder(source);
  }

  @AutoValue.Builder
  public interface Builder {

    Builder setOwnerTelNo(String value);
    Builder setFullName(String value);
    Builder setNickName(String value);
    Builder setBreed(String value);
    Builder setDescription(String value);
    Builder setRegistrationCode(String value);
    Builder setGender(String value);
    Builder setIsHuntingDog(String value);
    Builder setBirthDate(String value);
    Builder setChipTattooNr(String value);
    Builder setTrackerTelNo(String value);
    Builder setTrackerIMEI(String value);
    Builder setVaccines(List<DogTableObject> value);
    Builder setMedicalCases(List<DogTableObject> value);
    Builder setShows(List<DogTableObject> value);
    Builder setHuntTests(List<DogTableObject> value);
    Builder setHuntResults(List<DogTableObject> value);
    Builder setOffSpring(List<DogTableObject> value);

    Dog build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.ownerTelNo());
    dest.writeString(this.fullName());
    dest.writeString(this.nickName());
    dest.writeString(this.breed());
    dest.writeString(this.description());
    dest.writeString(this.registrationCode());
    // The write order puts birthDate, isHuntingDog and gender after registrationCode, unlike the
    // declaration order. createFromParcel reads in this write order, and the two must stay in step
    // or values land in the wrong fields.
    dest.writeString(this.birthDate());
    dest.writeString(this.isHuntingDog());
    dest.writeString(this.gender());
    dest.writeString(this.chipTattooNr());
    dest.writeString(this.trackerTelNo());
    dest.writeString(this.trackerIMEI());
    // writeTypedList stores each list's size and then every DogTableObject; createTypedArrayList
    // below reads them back as new ArrayLists.
    dest.writeTypedList(this.vaccines());
    dest.writeTypedList(this.medicalCases());
    dest.writeTypedList(this.shows());
    dest.writeTypedList(this.huntTests());
    dest.writeTypedList(this.huntResults());
    dest.writeTypedList(this.offSpring());
  }

  public static final Parcelable.Creator<Dog> CREATOR = new ClassLoaderCreator<Dog>() {
    @Override
    public Dog createFromParcel(Parcel source, ClassLoader classLoader) {
      // Setters are called in the parcel's order so that each readString consumes the next written
      // value; build then assembles the Dog.
      return Dog.builder()
          .setOwnerTelNo(source.readString())
          .setFullName(source.readString())
          .setNickName(source.readString())
          .setBreed(source.readString())
          .setDescription(source.readString())
          .setRegistrationCode(source.readString())
          .setBirthDate(source.readString())
          .setIsHuntingDog(source.readString())
          .setGender(source.readString())
          .setChipTattooNr(source.readString())
          .setTrackerTelNo(source.readString())
          .setTrackerIMEI(source.readString())
          .setVaccines(source.createTypedArrayList(DogTableObject.CREATOR))
          .setMedicalCases(source.createTypedArrayList(DogTableObject.CREATOR))
          .setShows(source.createTypedArrayList(DogTableObject.CREATOR))
          .setHuntTests(source.createTypedArrayList(DogTableObject.CREATOR))
          .setHuntResults(source.createTypedArrayList(DogTableObject.CREATOR))
          .setOffSpring(source.createTypedArrayList(DogTableObject.CREATOR))
          .build();
    }

    @Override
    public Dog createFromParcel(Parcel source) {
      // The one-argument form passes a null class loader, which the two-argument method never
      // uses.
      return createFromParcel(source, null);
    }

    @Override
    public Dog[] newArray(int size) {
      return new Dog[size];
    }
  };
}
