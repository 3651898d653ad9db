/*
 * Immutable record of a dog, holding an ownerTelNo, descriptive and registration strings, two
 * optional tracker strings and six lists of DogTableObject entries. Instances are made only
 * through the nested Builder. Its setters fill mutable fields, and build checks that every
 * required value is set before calling the private constructor, which stores the values without
 * further checks. equals and hashCode cover all eighteen properties, treating the two tracker
 * values as nullable and the rest as present.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Dog extends Dog {

    private final String ownerTelNo;
    private final String fullName;
    private final String nickName;
    private final String breed;
    private final String description;
    private final String gender;
    private final String birthDate;
    private final String registrationCode;
    private final String isHuntingDog;
    private final String chipTattooNr;
    /**
     * trackerTelNo and trackerIMEI are the only two properties allowed to be null, and build does
     * not require them.
     */
    private final String trackerTelNo;
    private final String trackerIMEI;
    private final List<DogTableObject> vaccines;
    private final List<DogTableObject> medicalCases;
    private final List<DogTableObject> shows;
    private final List<DogTableObject> huntTests;
    private final List<DogTableObject> huntResults;
    private final List<DogTableObject> offSpring;

    /**
     * Private, so Builder.build is the only caller, and build is what guarantees the sixteen
     * required values are non-null. This constructor assigns all eighteen as given, with no
     * checks, and keeps the list references without copying them.
     */
    private AutoValue_Dog(
            String ownerTelNo,
            String fullName,
            String nickName,
            String breed,
            String description,
            String gender,
            String birthDate,
            String registrationCode,
            String isHuntingDog,
            String chipTattooNr,
            @Nullable String trackerTelNo,
            @Nullable String trackerIMEI,
            List<DogTableObject> vaccines,
            List<DogTableObject> medicalCases,
            List<DogTableObject> shows,
            List<DogTableObject> huntTests, List<DogTableObject> huntResults, List<DogTableObject> offSpring) {
        this.ownerTelNo = ownerTelNo;
        this.fullName = fullName;
        this.nickName = nickName;
        this.breed = breed;
        this.description = description;
        this.gender = gender;
        this.birthDate = birthDate;
        this.registrationCode = registrationCode;
        this.isHuntingDog = isHuntingDog;
        this.chipTattooNr = chipTattooNr;
        this.trackerTelNo = trackerTelNo;
        this.trackerIMEI = trackerIMEI;
        this.vaccines = vaccines;
        this.medicalCases = medicalCases;
        this.shows = shows;
        this.huntTests = huntTests;
        this.huntResults = huntResults;
        this.offSpring = offSpring;
    }

    /**
     * Accessors return the stored values directly; the lists are the same objects that were handed
     * to the builder.
     */
    @Override
    public String ownerTelNo() {
        return ownerTelNo;
    }

    @Override
    public String fullName() {
        return fullName;
    }

    @Override
    public String nickName() {
        return nickName;
    }

    @Override
    public String breed() {
        return breed;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String gender() {
        return gender;
    }

    @Override
    public String birthDate() {
        return birthDate;
    }

    @Override
    public String registrationCode() {
        return registrationCode;
    }

    /**
     * isHuntingDog is held as a String, so equals compares its text rather than a boolean.
     */
    @Override
    public String isHuntingDog() {
        return isHuntingDog;
    }

    @Override
    public String chipTattooNr() {
        return chipTattooNr;
    }

    /**
     * May return null when no tracker number was set.
     */
    @Override
    @Nullable
    public String trackerTelNo() {
        return trackerTelNo;
    }

    @Override
    @Nullable
    public String trackerIMEI() {
        return trackerIMEI;
    }

    @Override
    public List<DogTableObject> vaccines() {
        return vaccines;
    }

    @Override
    public List<DogTableObject> medicalCases() {
        return medicalCases;
    }

    @Override
    public List<DogTableObject> shows() {
        return shows;
    }

    @Override
    public List<DogTableObject> huntTests() {
        return huntTests;
    }

    @Override
    public List<DogTableObject> huntResults() {
        return huntResults;
    }

    @Override
    public List<DogTableObject> offSpring() {
        return offSpring;
    }

    /**
     * Lists print through their own toString, and an unset tracker value prints as null.
     */
    @Override
    public String toString() {
        return "Dog{"
                + "ownerTelNo=" + ownerTelNo + ", "
                + "fullName=" + fullName + ", "
                + "nickName=" + nickName + ", "
                + "breed=" + breed + ", "
                + "description=" + description + ", "
                + "gender=" + gender + ", "
                + "birthDate=" + birthDate + ", "
                + "registrationCode=" + registrationCode + ", "
                + "isHuntingDog=" + isHuntingDog + ", "
                + "chipTattooNr=" + chipTattooNr + ", "
                + "trackerTelNo=" + trackerTelNo + ", "
                + "trackerIMEI=" + trackerIMEI + ", "
                + "vaccines=" + vaccines + ", "
                + "medicalCases=" + medicalCases + ", "
                + "shows=" + shows + ", "
                + "huntTests=" + huntTests + ", "
                + "huntResults=" + huntResults + ", "
                + "offSpring=" + offSpring
                + "}";
    }

    /**
     * The identity check comes first and avoids comparing eighteen properties with themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Dog implementation can match, since the other side is read through its accessors.
        if (o instanceof Dog) {
            Dog that = (Dog) o;
            // Required fields on this side are dereferenced directly because build rejected null
            // for them, while the two tracker fields get a null-aware comparison. Lists compare
            // with List.equals, so the same entries in a different order make two dogs unequal.
            return (this.ownerTelNo.equals(that.ownerTelNo()))
                    && (this.fullName.equals(that.fullName()))
                    && (this.nickName.equals(that.nickName()))
                    && (this.breed.equals(that.breed()))
                    && (this.description.equals(that.description()))
                    && (this.gender.equals(that.gender()))
                    && (this.birthDate.equals(that.birthDate()))
                    && (this.registrationCode.equals(that.registrationCode()))
                    && (this.isHuntingDog.equals(that.isHuntingDog()))
                    && (this.chipTattooNr.equals(that.chipTattooNr()))
                    && (this.trackerTelNo == null ? that.trackerTelNo() == null : this.trackerTelNo.equals(that.trackerTelNo()))
                    && (this.trackerIMEI == null ? that.trackerIMEI() == null : this.trackerIMEI.equals(that.trackerIMEI()))
                    && (this.vaccines.equals(that.vaccines()))
                    && (this.medicalCases.equals(that.medicalCases()))
                    && (this.shows.equals(that.shows()))
                    && (this.huntTests.equals(that.huntTests()))
                    && (this.huntResults.equals(that.huntResults()))
                    && (this.offSpring.equals(that.offSpring()));
        }
        // Anything that is not a Dog, including null, is unequal.
        return false;
    }

    /**
     * Mixes each property in the same order as equals, multiplying by 1000003 before XORing in
     * that property's hash, which keeps equal dogs at equal hashes.
     */
    @Override
    public int hashCode() {
        // Starting from 1 rather than 0 means the first multiply already yields a nonzero base of
        // 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= ownerTelNo.hashCode();
        h$ *= 1000003;
        h$ ^= fullName.hashCode();
        h$ *= 1000003;
        h$ ^= nickName.hashCode();
        h$ *= 1000003;
        h$ ^= breed.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= gender.hashCode();
        h$ *= 1000003;
        h$ ^= birthDate.hashCode();
        h$ *= 1000003;
        h$ ^= registrationCode.hashCode();
        h$ *= 1000003;
        h$ ^= isHuntingDog.hashCode();
        h$ *= 1000003;
        h$ ^= chipTattooNr.hashCode();
        h$ *= 1000003;
        // A null tracker value contributes 0, matching equals, where two nulls count as equal.
        h$ ^= (trackerTelNo == null) ? 0 : trackerTelNo.hashCode();
        h$ *= 1000003;
        h$ ^= (trackerIMEI == null) ? 0 : trackerIMEI.hashCode();
        h$ *= 1000003;
        // List.hashCode depends on element order and on each element's hashCode, which is
        // consistent with the order-sensitive List.equals above.
        h$ ^= vaccines.hashCode();
        h$ *= 1000003;
        h$ ^= medicalCases.hashCode();
        h$ *= 1000003;
        h$ ^= shows.hashCode();
        h$ *= 1000003;
        h$ ^= huntTests.hashCode();
        h$ *= 1000003;
        h$ ^= huntResults.hashCode();
        h$ *= 1000003;
        h$ ^= offSpring.hashCode();
        return h$;
    }

    /**
     * Mutable builder behind Dog.Builder; its fields stay null until set, and nothing is validated
     * before build.
     */
    static final class Builder implements Dog.Builder {

        /**
         * These mirror the dog's properties but may hold null at any point until build runs.
         */
        private String ownerTelNo;
        private String fullName;
        private String nickName;
        private String breed;
        private String description;
        private String gender;
        private String birthDate;
        private String registrationCode;
        private String isHuntingDog;
        private String chipTattooNr;
        private String trackerTelNo;
        private String trackerIMEI;
        private List<DogTableObject> vaccines;
        private List<DogTableObject> medicalCases;
        private List<DogTableObject> shows;
        private List<DogTableObject> huntTests;
        private List<DogTableObject> huntResults;
        private List<DogTableObject> offSpring;

        /**
         * Starts with every property null, so all sixteen required setters must be called before
         * build succeeds.
         */
        Builder() {
        }

        /**
         * Copies every property of an existing dog, including null tracker values, so a caller can
         * change a few fields and build a modified copy. The lists are shared with source, not
         * copied.
         */
        Builder(Dog source) {
            this.ownerTelNo = source.ownerTelNo();
            this.fullName = source.fullName();
            this.nickName = source.nickName();
            this.breed = source.breed();
            this.description = source.description();
            this.gender = source.gender();
            this.birthDate = source.birthDate();
            this.registrationCode = source.registrationCode();
            this.isHuntingDog = source.isHuntingDog();
            this.chipTattooNr = source.chipTattooNr();
            this.trackerTelNo = source.trackerTelNo();
            this.trackerIMEI = source.trackerIMEI();
            this.vaccines = source.vaccines();
            this.medicalCases = source.medicalCases();
            this.shows = source.shows();
            this.huntTests = source.huntTests();
            this.huntResults = source.huntResults();
            this.offSpring = source.offSpring();
        }

        /**
         * Each setter stores its value, null included, and returns this so calls can be chained. A
         * null for a required property is only reported by build.
         */
        @Override
        public Dog.Builder setOwnerTelNo(String ownerTelNo) {
            this.ownerTelNo = ownerTelNo;
            return this;
        }

        @Override
        public Dog.Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        @Override
        public Dog.Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        @Override
        public Dog.Builder setBreed(String breed) {
            this.breed = breed;
            return this;
        }

        @Override
        public Dog.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public Dog.Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public Dog.Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        @Override
        public Dog.Builder setRegistrationCode(String registrationCode) {
            this.registrationCode = registrationCode;
            return this;
        }

        @Override
        public Dog.Builder setIsHuntingDog(String isHuntingDog) {
            this.isHuntingDog = isHuntingDog;
            return this;
        }

        @Override
        public Dog.Builder setChipTattooNr(String chipTattooNr) {
            this.chipTattooNr = chipTattooNr;
            return this;
        }

        /**
         * Null is a valid value here and survives build unchanged.
         */
        @Override
        public Dog.Builder setTrackerTelNo(@Nullable String trackerTelNo) {
            this.trackerTelNo = trackerTelNo;
            return this;
        }

        /**
         * An IMEI left unset stays null in the built dog, and in equals it is matched only by
         * another null.
         */
        @Override
        public Dog.Builder setTrackerIMEI(@Nullable String trackerIMEI) {
            this.trackerIMEI = trackerIMEI;
            return this;
        }

        /**
         * The list reference is kept as given and ends up in the built dog.
         */
        @Override
        public Dog.Builder setVaccines(List<DogTableObject> vaccines) {
            this.vaccines = vaccines;
            return this;
        }

        @Override
        public Dog.Builder setMedicalCases(List<DogTableObject> medicalCases) {
            this.medicalCases = medicalCases;
            return this;
        }

        @Override
        public Dog.Builder setShows(List<DogTableObject> shows) {
            this.shows = shows;
            return this;
        }

        @Override
        public Dog.Builder setHuntTests(List<DogTableObject> huntTests) {
            this.huntTests = huntTests;
            return this;
        }

        @Override
        public Dog.Builder setHuntResults(List<DogTableObject> huntResults) {
            this.huntResults = huntResults;
            return this;
        }

        @Override
        public Dog.Builder setOffSpring(List<DogTableObject> offSpring) {
            this.offSpring = offSpring;
            return this;
        }

        /**
         * Checks all sixteen required properties before creating the dog, so one failing call
         * reports every gap at once rather than only the first.
         */
        @Override
        public Dog build() {
            // Each missing name is appended with a leading space: with only breed and shows unset,
            // the message becomes "Missing required properties: breed shows".
            String missing = "";
            if (this.ownerTelNo == null) {
                missing += " ownerTelNo";
            }
            if (this.fullName == null) {
                missing += " fullName";
            }
            if (this.nickName == null) {
                missing += " nickName";
            }
            if (this.breed == null) {
                missing += " breed";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.gender == null) {
                missing += " gender";
            }
            if (this.birthDate == null) {
                missing += " birthDate";
            }
            if (this.registrationCode == null) {
                missing += " registrationCode";
            }
            if (this.isHuntingDog == null) {
                missing += " isHuntingDog";
            }
            if (this.chipTattooNr == null) {
                missing += " chipTattooNr";
            }
            // The six lists must be non-null, though an empty list passes.
            if (this.vaccines == null) {
                missing += " vaccines";
            }
            if (this.medicalCases == null) {
                missing += " medicalCases";
            }
            if (this.shows == null) {
                missing += " shows";
            }
            if (this.huntTests == null) {
                missing += " huntTests";
            }
            if (this.huntResults == null) {
                missing += " huntResults";
            }
            if (this.offSpring == null) {
                missing += " offSpring";
            }
            // Nothing is built when any name was collected. The builder keeps its state, so the
            // caller may set the missing values and call build again.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The tracker values are passed through unchecked and may be null; every other
            // argument is known to be non-null at this point.
            return new AutoValue_Dog(
                    this.ownerTelNo,
                    this.fullName,
                    this.nickName,
                    this.breed,
                    this.description,
                    this.gender,
                    this.birthDate,
                    this.registrationCode,
                    this.isHuntingDog,
                    this.chipTattooNr,
                    this.trackerTelNo,
                    this.trackerIMEI,
                    this.vaccines,
                    this.medicalCases,
                    this.shows,
                    this.huntTests,
                    this.huntResults,
                    this.offSpring);
        }
    }

}
