/*
 * Lenient readers for members of a Gson JsonObject: each looks a member up and returns a default
 * instead of throwing when it is absent or of the wrong JSON kind. The numeric getters go through
 * getAsNumber, which goes through getAsJsonPrimitive. Primitive results default to 0 or false,
 * boxed Short and Byte to null, strings to "", and the element getters to null.
 */
package ee.galrazo.app.android.infrastructure.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

final class GsonUtils {

    /**
     * Gson token for List<String>, needed because the element type is erased at runtime.
     */
    static final Type LIST_STRING = new TypeToken<List<String>>() {
    }.getType();

    static int getAsInt(JsonObject jsonObject, String memberName) {
        Number number = getAsNumber(jsonObject, memberName);
        // An absent member gives 0, which the caller cannot tell apart from a real 0.
        return number == null ? 0 : number.intValue();
    }

    static long getAsLong(JsonObject jsonObject, String memberName) {
        Number number = getAsNumber(jsonObject, memberName);
        return number == null ? 0 : number.longValue();
    }

    static Short getAsShort(JsonObject jsonObject, String memberName) {
        Number number = getAsNumber(jsonObject, memberName);
        // Boxed so that absence shows as null rather than 0.
        return number == null ? null : number.shortValue();
    }

    static float getAsFloat(JsonObject jsonObject, String memberName) {
        Number number = getAsNumber(jsonObject, memberName);
        return number == null ? 0 : number.floatValue();
    }

    static double getAsDouble(JsonObject jsonObject, String memberName) {
        Number number = getAsNumber(jsonObject, memberName);
        return number == null ? 0 : number.doubleValue();
    }

    static Byte getAsByte(JsonObject jsonObject, String memberName) {
        Number number = getAsNumber(jsonObject, memberName);
        // Narrowing keeps the low bits: 300 becomes 44 (300 − 256).
        return number == null ? null : number.byteValue();
    }

    static Number getAsNumber(JsonObject jsonObject, String memberName) {
        JsonPrimitive primitive = getAsJsonPrimitive(jsonObject, memberName);
        // Null only when the member is absent or not a primitive; a numeric string such as "12" is
        // accepted and read as 12.
        return primitive == null ? null : primitive.getAsNumber();
    }

    static boolean getAsBoolean(JsonObject jsonObject, String memberName) {
        JsonPrimitive primitive = getAsJsonPrimitive(jsonObject, memberName);
        // True only for a JSON boolean true; the string "true" gives false.
        return primitive != null && primitive.isBoolean() && primitive.getAsBoolean();
    }

    static Character getAsCharacter(JsonObject jsonObject, String memberName) {
        JsonPrimitive primitive = getAsJsonPrimitive(jsonObject, memberName);
        // Only a string of exactly one character is returned; "ab", "" or the number 5 give null.
        return primitive == null || !primitive.isString() || primitive.getAsString().length() != 1
                ? null
                : primitive.getAsCharacter();
    }

    static String getAsString(JsonObject jsonObject, String memberName) {
        JsonPrimitive primitive = getAsJsonPrimitive(jsonObject, memberName);
        // Only JSON strings are returned: {"name": 5} gives "", as does a missing or null member.
        return primitive == null || !primitive.isString() ? "" : primitive.getAsString();
    }

    static JsonPrimitive getAsJsonPrimitive(JsonObject jsonObject, String memberName) {
        JsonElement jsonElement = jsonObject.get(memberName);
        // An explicit JSON null member is not a primitive, so it gives null here too.
        return jsonElement == null || !jsonElement.isJsonPrimitive()
                ? null
                : jsonElement.getAsJsonPrimitive();
    }

    static JsonNull getAsJsonNull(JsonObject jsonObject, String memberName) {
        JsonElement jsonElement = jsonObject.get(memberName);
        // Returns JsonNull only for a member that is present and explicitly null; an absent member
        // gives a Java null, so the two cases can be told apart.
        return jsonElement == null || !jsonElement.isJsonNull()
                ? null
                : jsonElement.getAsJsonNull();
    }

    static JsonArray getAsJsonArray(JsonObject jsonObject, String memberName) {
        JsonElement jsonElement = jsonObject.get(memberName);
        // Any other kind of member, including JSON null, gives null.
        return jsonElement == null || !jsonElement.isJsonArray()
                ? null
                : jsonElement.getAsJsonArray();
    }

    static JsonObject getAsJsonObject(JsonObject jsonObject, String memberName) {
        JsonElement jsonElement = jsonObject.get(memberName);
        // Any other kind of member, including JSON null, gives null.
        return jsonElement == null || !jsonElement.isJsonObject()
                ? null
                : jsonElement.getAsJsonObject();
    }
}
