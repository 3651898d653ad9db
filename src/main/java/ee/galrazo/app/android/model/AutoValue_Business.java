/*
 * Immutable holder for a business entry's six values, all of them required to be non-null, with
 * accessors that return the stored values and a toString that lists each one.
 */
package ee.galrazo.app.android.model;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

/**
 * Extends Business and backs its abstract accessors with plain final fields.
 */
final class AutoValue_Business extends Business {

    private final String id;
    private final LatLng latLng;
    private final String type;
    private final String title;
    private final String notes;
    private final Uri uri;

    /**
     * Fields are checked in declaration order, and the first null throws at once. With both type
     * and uri null, the message reads "Null type" and no later field is assigned.
     */
    AutoValue_Business(
            String id,
            LatLng latLng,
            String type,
            String title,
            String notes,
            Uri uri) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (latLng == null) {
            throw new NullPointerException("Null latLng");
        }
        this.latLng = latLng;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (notes == null) {
            throw new NullPointerException("Null notes");
        }
        this.notes = notes;
        if (uri == null) {
            throw new NullPointerException("Null uri");
        }
        this.uri = uri;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public LatLng latLng() {
        return latLng;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String notes() {
        return notes;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Builds the text from each field's own toString, so latLng and uri appear in whatever form
     * those classes print.
     */
    @Override
    public String toString() {
        return "Business{"
                + "id=" + id + ", "
                + "latLng=" + latLng + ", "
                + "type=" + type + ", "
                + "title=" + title + ", "
                + "notes=" + notes + ", "
                + "uri=" + uri
                + "}";
    }

}
