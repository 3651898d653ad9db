/*
 * Converts Dog to and from a JSON object for Gson. Scalar properties are written as primitives,
 * and the six record tables go through Gson's own list handling. serialize and deserialize share
 * the key constants below, so a Dog written here reads back with the same properties. Reading
 * looks fields up through GsonUtils and fills Dog's builder, and getAsTable supplies empty tables
 * for absent keys.
 */
package ee.galrazo.app.android.infrastructure.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogTableObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson adapter for Dog, an AutoValue class Gson cannot build by itself. Keys are the Dog's own
 * property names; each table travels as an array of {field1, field2, field3}.
 */
public class DogJsonSerializer implements JsonSerializer<Dog>, JsonDeserializer<Dog> {

    /**
     * The anonymous TypeToken subclass keeps the List element type that erasure would drop, so
     * Gson converts each entry as a DogTableObject.
     */
    private static final Type TABLE = new TypeToken<List<DogTableObject>>() {
    }.getType();

    /**
     * These keys define the JSON format in both directions, so renaming one means JSON carrying
     * the old key no longer fills that property.
     */
    private static final String OWNER_TEL_NO = "ownerTelNo";
    private static final String FULL_NAME = "fullName";
    private static final String NICK_NAME = "nickName";
    private static final String BREED = "breed";
    private static final String DESCRIPTION = "description";
    private static final String REGISTRATION_CODE = "registrationCode";
    private static final String GENDER = "gender";
    private static final String IS_HUNTING_DOG = "isHuntingDog";
    private static final String BIRTH_DATE = "birthDate";
    private static final String CHIP_TATTOO_NR = "chipTattooNr";
    private static final String TRACKER_TEL_NO = "trackerTelNo";
    private static final String TRACKER_IMEI = "trackerIMEI";
    private static final String VACCINES = "vaccines";
    private static final String MEDICAL_CASES = "medicalCases";
    private static final String SHOWS = "shows";
    private static final String HUNT_TESTS = "huntTests";
    private static final String HUNT_RESULTS = "huntResults";
    private static final String OFF_SPRING = "offSpring";

    @Override
    public JsonElement serialize(Dog src, Type typeOfSrc, JsonSerializationContext context) {
        // A null Dog becomes JSON null rather than an empty object.
        if (src == null) return JsonNull.INSTANCE;

        JsonObject object = new JsonObject();
        // Gson's addProperty stores a null value as JsonNull, so a property without a value still
        // gets its key.
        object.addProperty(OWNER_TEL_NO, src.ownerTelNo());
        object.addProperty(FULL_NAME, src.fullName());
        object.addProperty(NICK_NAME, src.nickName());
        object.addProperty(BREED, src.breed());
        object.addProperty(DESCRIPTION, src.description());
        object.addProperty(REGISTRATION_CODE, src.registrationCode());
        object.addProperty(GENDER, src.gender());
        object.addProperty(IS_HUNTING_DOG, src.isHuntingDog());
        object.addProperty(BIRTH_DATE, src.birthDate());
        object.addProperty(CHIP_TATTOO_NR, src.chipTattooNr());
        object.addProperty(TRACKER_TEL_NO, src.trackerTelNo());
        object.addProperty(TRACKER_IMEI, src.trackerIMEI());
        // Each table is serialized with the explicit list type, and a null list becomes JSON null.
        object.add(VACCINES, context.serialize(src.vaccines(), TABLE));
        object.add(MEDICAL_CASES, context.serialize(src.medicalCases(), TABLE));
        object.add(SHOWS, context.serialize(src.shows(), TABLE));
        object.add(HUNT_TESTS, context.serialize(src.huntTests(), TABLE));
        object.add(HUNT_RESULTS, context.serialize(src.huntResults(), TABLE));
        object.add(OFF_SPRING, context.serialize(src.offSpring(), TABLE));

        return object;
    }

    @Override
    public Dog deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A missing element and JSON null both read as a null Dog, mirroring serialize.
        if (json == null || json.isJsonNull()) return null;
        // Any other non-object, such as an array or a string, is rejected with an
        // IllegalArgumentException that names the element.
        if (!json.isJsonObject()) throw new IllegalArgumentException("Dog has to be JsonObject, given: " + json);

        JsonObject object = json.getAsJsonObject();
        // Every property is set from its key whether or not the key is present; the table setters
        // get an empty list rather than null when a key is missing.
        return Dog.builder()
            .setOwnerTelNo(GsonUtils.getAsString(object, OWNER_TEL_NO))
            .setFullName(GsonUtils.getAsString(object, FULL_NAME))
            .setNickName(GsonUtils.getAsString(object, NICK_NAME))
            .setBreed(GsonUtils.getAsString(object, BREED))
            .setDescription(GsonUtils.getAsString(object, DESCRIPTION))
            .setRegistrationCode(GsonUtils.getAsString(object, REGISTRATION_CODE))
            .setGender(GsonUtils.getAsString(object, GENDER))
            .setIsHuntingDog(GsonUtils.getAsString(object, IS_HUNTING_DOG))
            .setBirthDate(GsonUtils.getAsString(object, BIRTH_DATE))
            .setChipTattooNr(GsonUtils.getAsString(object, CHIP_TATTOO_NR))
            .setTrackerTelNo(GsonUtils.getAsString(object, TRACKER_TEL_NO))
            .setTrackerIMEI(GsonUtils.getAsString(object, TRACKER_IMEI))
            .setVaccines(getAsTable(object, VACCINES, context))
            .setMedicalCases(getAsTable(object, MEDICAL_CASES, context))
            .setShows(getAsTable(object, SHOWS, context))
            .setHuntTests(getAsTable(object, HUNT_TESTS, context))
            .setHuntResults(getAsTable(object, HUNT_RESULTS, context))
            .setOffSpring(getAsTable(object, OFF_SPRING, context))
            .build();
    }

    /** A missing table reads as an empty one, like GsonUtils' other defaults. */
    private static List<DogTableObject> getAsTable(JsonObject object, String memberName, JsonDeserializationContext context) {
        JsonArray array = GsonUtils.getAsJsonArray(object, memberName);
        // A fresh list is made per call, so each Dog gets its own empty table instead of a shared
        // one.
        return array == null ? new ArrayList<DogTableObject>() : context.<List<DogTableObject>>deserialize(array, TABLE);
    }
}
